/*
 * Fills the four injected services of a BasicWebViewClient from their providers. injectMembers
 * asks each provider for an instance in field order and writes it with the matching static method.
 * Those static methods are public so a single field can be filled without an injector instance.
 * Because get() is called anew on every injection, whether two clients share a service depends on
 * the scope of its binding.
 */
package de.dravirix.app.activities.add;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.NativeViewBuildService;

/**
 * Injects the @Inject fields of BasicWebViewClient by writing them directly, so those fields must
 * not be private.
 */
public final class BasicWebViewClient_MembersInjector implements MembersInjector<BasicWebViewClient> {
  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<CookieService> cookieServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  /**
   * Private, so instances come only from create.
   */
  private BasicWebViewClient_MembersInjector(
      Provider<L10NService> l10NServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<CookieService> cookieServiceProvider,
      Provider<ContextService> contextServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.cookieServiceProvider = cookieServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
  }

  @Override
  public void injectMembers(BasicWebViewClient instance) {
    // Providers are asked only when injection runs, not when the injector is created, so each must
    // be usable by then.
    injectL10NService(instance, l10NServiceProvider.get());
    injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    injectCookieService(instance, cookieServiceProvider.get());
    injectContextService(instance, contextServiceProvider.get());
  }

  public static MembersInjector<BasicWebViewClient> create(
      Provider<L10NService> l10NServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<CookieService> cookieServiceProvider,
      Provider<ContextService> contextServiceProvider) {
    return new BasicWebViewClient_MembersInjector(
        l10NServiceProvider,
        nativeViewBuildServiceProvider,
        cookieServiceProvider,
        contextServiceProvider);
  }

  /**
   * A plain field write with no null check: the field must not be private, and a null from a
   * provider is stored as it is.
   */
  public static void injectL10NService(BasicWebViewClient instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectNativeViewBuildService(BasicWebViewClient instance,
      NativeViewBuildService nativeViewBuildService) {
    instance.nativeViewBuildService = nativeViewBuildService;
  }

  public static void injectCookieService(BasicWebViewClient instance, CookieService cookieService) {
    instance.cookieService = cookieService;
  }

  public static void injectContextService(BasicWebViewClient instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }
}

/*
 * Dagger member injector that fills the eleven injected fields of an existing PassTicketService.
 * injectMembers gets five values at once and wraps the other six providers in DoubleCheck lazies,
 * then hands each to a static setter. PassTicketService_Factory calls the same setters after
 * building an instance. The injector keeps only the providers, so one instance can inject any
 * number of targets.
 */
package de.dravirix.app.services;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.PassLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.services.oauth.OAuthService;

import javax.inject.Provider;

public final class PassTicketService_MembersInjector implements MembersInjector<PassTicketService> {
  /**
   * One provider per field, read again on each injectMembers call.
   */
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<TanValidateSharedPreferencesService> tanValidateSharedPreferencesServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<PassLoader> passLoaderProvider;

  private final Provider<SectionLoader> sectionLoaderProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<IntentBuilder> intentBuilderProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public PassTicketService_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<TanValidateSharedPreferencesService> tanValidateSharedPreferencesServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<PassLoader> passLoaderProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<TrackingService> trackingServiceProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<IntentBuilder> intentBuilderProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.tanValidateSharedPreferencesServiceProvider = tanValidateSharedPreferencesServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.passLoaderProvider = passLoaderProvider;
    this.sectionLoaderProvider = sectionLoaderProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.intentBuilderProvider = intentBuilderProvider;
  }

  /**
   * Static entry point taking the providers in constructor order.
   */
  public static MembersInjector<PassTicketService> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<TanValidateSharedPreferencesService> tanValidateSharedPreferencesServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<PassLoader> passLoaderProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<TrackingService> trackingServiceProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<IntentBuilder> intentBuilderProvider) {
    return new PassTicketService_MembersInjector(sharedPreferencesServiceProvider, tanValidateSharedPreferencesServiceProvider, contextServiceProvider, oAuthServiceProvider, passLoaderProvider, sectionLoaderProvider, trackingServiceProvider, busProvider, l10NServiceProvider, nativeViewBuildServiceProvider, intentBuilderProvider);
  }

  /**
   * Sets the fields in the declaration order of the providers; a provider that throws leaves the
   * later fields unset.
   */
  @Override
  public void injectMembers(PassTicketService instance) {
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectTanValidateSharedPreferencesService(instance, tanValidateSharedPreferencesServiceProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    // A new DoubleCheck per call: the OAuthService is built on the first Lazy.get() and the same
    // object is returned afterwards, so two injected targets each resolve their own.
    injectLazyOAuthService(instance, DoubleCheck.lazy(oAuthServiceProvider));
    injectLazyPassLoader(instance, DoubleCheck.lazy(passLoaderProvider));
    injectLazySectionLoader(instance, DoubleCheck.lazy(sectionLoaderProvider));
    injectLazyTrackingService(instance, DoubleCheck.lazy(trackingServiceProvider));
    // The bus is read eagerly even though it sits among the lazy fields.
    injectBus(instance, busProvider.get());
    injectLazyL10NService(instance, DoubleCheck.lazy(l10NServiceProvider));
    injectLazyNativeViewBuildService(instance, DoubleCheck.lazy(nativeViewBuildServiceProvider));
    injectIntentBuilder(instance, intentBuilderProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private in PassTicketService; the value is
   * stored without any null check.
   */
  public static void injectSharedPreferencesService(PassTicketService instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  public static void injectTanValidateSharedPreferencesService(PassTicketService instance,
      TanValidateSharedPreferencesService tanValidateSharedPreferencesService) {
    instance.tanValidateSharedPreferencesService = tanValidateSharedPreferencesService;
  }

  public static void injectContextService(PassTicketService instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  /**
   * Stores the wrapper, not the service; until its get() is called, no OAuthService exists for
   * this target.
   */
  public static void injectLazyOAuthService(PassTicketService instance,
      Lazy<OAuthService> lazyOAuthService) {
    instance.lazyOAuthService = lazyOAuthService;
  }

  /**
   * Lazy, as with lazyOAuthService; the PassLoader is created on the first get().
   */
  public static void injectLazyPassLoader(PassTicketService instance,
      Lazy<PassLoader> lazyPassLoader) {
    instance.lazyPassLoader = lazyPassLoader;
  }

  /**
   * Lazy as well, so a SectionLoader is built only if the service asks for one.
   */
  public static void injectLazySectionLoader(PassTicketService instance,
      Lazy<SectionLoader> lazySectionLoader) {
    instance.lazySectionLoader = lazySectionLoader;
  }

  public static void injectLazyTrackingService(PassTicketService instance,
      Lazy<TrackingService> lazyTrackingService) {
    instance.lazyTrackingService = lazyTrackingService;
  }

  /**
   * The bus instance set here depends on the binding of RxBus; this injector does not cache it.
   */
  public static void injectBus(PassTicketService instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectLazyL10NService(PassTicketService instance,
      Lazy<L10NService> lazyL10NService) {
    instance.lazyL10NService = lazyL10NService;
  }

  /**
   * Lazy, as with the other wrappers; the NativeViewBuildService is created on the first get().
   */
  public static void injectLazyNativeViewBuildService(PassTicketService instance,
      Lazy<NativeViewBuildService> lazyNativeViewBuildService) {
    instance.lazyNativeViewBuildService = lazyNativeViewBuildService;
  }

  /**
   * Last setter that injectMembers calls; the intent builder is obtained eagerly, like the bus.
   */
  public static void injectIntentBuilder(PassTicketService instance,
      IntentBuilder intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }
}

/*
 * Dagger members injector that writes the injected fields of L10NService from six providers. Each
 * field has a static setter that assigns the package-private field directly, which is why this
 * class sits in the same package and why L10NService_Factory can reuse the setters without an
 * injector instance. injectMembers applies all six in field order. Context, Resources and
 * StateService are resolved at once, while the other three are wrapped with DoubleCheck.lazy, so
 * their providers are not called until the service first asks for them, and then only once.
 */
package de.dravirix.app.l10n;

import android.content.Context;
import android.content.res.Resources;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.loader.StartupLoader;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.StateService;

import okhttp3.OkHttpClient;

public final class L10NService_MembersInjector implements MembersInjector<L10NService> {
  private final Provider<Context> appContextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<StartupLoader> startupLoaderProvider;

  /**
   * Private, so create() is the only way to build an injector; the providers are kept for each
   * later injectMembers call.
   */
  private L10NService_MembersInjector(Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider, Provider<OkHttpClient> clientProvider,
      Provider<StateService> stateServiceProvider, Provider<ContextService> contextServiceProvider,
      Provider<StartupLoader> startupLoaderProvider) {
    this.appContextProvider = appContextProvider;
    this.resourcesProvider = resourcesProvider;
    this.clientProvider = clientProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.startupLoaderProvider = startupLoaderProvider;
  }

  public static MembersInjector<L10NService> create(Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider, Provider<OkHttpClient> clientProvider,
      Provider<StateService> stateServiceProvider, Provider<ContextService> contextServiceProvider,
      Provider<StartupLoader> startupLoaderProvider) {
    return new L10NService_MembersInjector(appContextProvider, resourcesProvider, clientProvider, stateServiceProvider, contextServiceProvider, startupLoaderProvider);
  }

  @Override
  public void injectMembers(L10NService instance) {
    injectAppContext(instance, appContextProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectClient(instance, DoubleCheck.lazy(clientProvider));
    injectStateService(instance, stateServiceProvider.get());
    injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
    injectStartupLoader(instance, DoubleCheck.lazy(startupLoaderProvider));
  }

  public static void injectAppContext(L10NService instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectResources(L10NService instance, Resources resources) {
    instance.resources = resources;
  }

  /**
   * Stores the Lazy itself, so no OkHttpClient is created by this assignment.
   */
  public static void injectClient(L10NService instance, Lazy<OkHttpClient> client) {
    instance.client = client;
  }

  public static void injectStateService(L10NService instance, StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectContextService(L10NService instance,
      Lazy<ContextService> contextService) {
    instance.contextService = contextService;
  }

  public static void injectStartupLoader(L10NService instance, Lazy<StartupLoader> startupLoader) {
    instance.startupLoader = startupLoader;
  }
}

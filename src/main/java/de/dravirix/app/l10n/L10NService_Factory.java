/*
 * Dagger factory that builds L10NService. get() calls the no-argument constructor, which already
 * injects the service through the application component and runs init(), and then assigns every
 * injected field again from this factory's providers, using the members injector's static setters.
 * Context, Resources and StateService are fetched right away, while OkHttpClient, ContextService
 * and StartupLoader are wrapped with DoubleCheck.lazy, so each is created on its first Lazy.get()
 * and reused after that.
 */
package de.dravirix.app.l10n;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import de.dravirix.app.loader.StartupLoader;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.StateService;

import okhttp3.OkHttpClient;

public final class L10NService_Factory implements Factory<L10NService> {
  private final Provider<Context> appContextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<StartupLoader> startupLoaderProvider;

  /**
   * Private, so instances come only from create(), which keeps the six providers for later get()
   * calls.
   */
  private L10NService_Factory(Provider<Context> appContextProvider,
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

  @Override
  public L10NService get() {
    // The values assigned below replace the ones the constructor injected, but init() has already
    // run with those earlier values.
    L10NService instance = newInstance();
    L10NService_MembersInjector.injectAppContext(instance, appContextProvider.get());
    L10NService_MembersInjector.injectResources(instance, resourcesProvider.get());
    L10NService_MembersInjector.injectClient(instance, DoubleCheck.lazy(clientProvider));
    L10NService_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    L10NService_MembersInjector.injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
    L10NService_MembersInjector.injectStartupLoader(instance, DoubleCheck.lazy(startupLoaderProvider));
    return instance;
  }

  public static L10NService_Factory create(Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider, Provider<OkHttpClient> clientProvider,
      Provider<StateService> stateServiceProvider, Provider<ContextService> contextServiceProvider,
      Provider<StartupLoader> startupLoaderProvider) {
    return new L10NService_Factory(appContextProvider, resourcesProvider, clientProvider, stateServiceProvider, contextServiceProvider, startupLoaderProvider);
  }

  public static L10NService newInstance() {
    return new L10NService();
  }
}

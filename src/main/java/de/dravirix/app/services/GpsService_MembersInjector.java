/*
 * Injects the three dependency fields of a GpsService from Dagger providers. injectMembers fetches
 * one value from each provider and assigns it through a static helper, while create is the factory
 * that builds the injector.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GpsService_MembersInjector implements MembersInjector<GpsService> {
  private final Provider<Context> appContextProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<Context> applicationContextProvider;

  private GpsService_MembersInjector(Provider<Context> appContextProvider,
      Provider<StateService> stateServiceProvider,
      Provider<Context> applicationContextProvider) {
    this.appContextProvider = appContextProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public void injectMembers(GpsService instance) {
    // Each call asks every provider anew, so whether an instance is shared depends on how its
    // binding is scoped; the order is app context, state service, then application context.
    injectAppContext(instance, appContextProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  public static MembersInjector<GpsService> create(Provider<Context> appContextProvider,
      Provider<StateService> stateServiceProvider,
      Provider<Context> applicationContextProvider) {
    return new GpsService_MembersInjector(appContextProvider, stateServiceProvider, applicationContextProvider);
  }

  /**
   * Writes the field directly, which works because the field is package-private and both classes
   * share a package.
   */
  public static void injectAppContext(GpsService instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectStateService(GpsService instance, StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectApplicationContext(GpsService instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }
}

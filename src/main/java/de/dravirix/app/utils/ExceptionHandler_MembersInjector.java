/*
 * A Dagger members injector that fills the five @Inject fields of an ExceptionHandler. create
 * keeps the providers, and injectMembers fetches one value from each eagerly, in declaration
 * order. It passes each value to a static setter that assigns the package-visible field. The saved
 * default handler and the CrashlyticsUtils reference are not touched here; the handler sets those
 * up in its own constructor.
 */
package de.dravirix.app.utils;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.RegistryService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;

public final class ExceptionHandler_MembersInjector implements MembersInjector<ExceptionHandler> {
  private final Provider<Context> appContextProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<RegistryService> registryServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  /**
   * The constructor is private, so create is the only way to build an injector, and it forwards
   * the providers in the same order.
   */
  private ExceptionHandler_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<RegistryService> registryServiceProvider,
      Provider<ContextService> contextServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.registryServiceProvider = registryServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
  }

  @Override
  public void injectMembers(ExceptionHandler instance) {
    injectAppContext(instance, appContextProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectRegistryService(instance, registryServiceProvider.get());
    injectContextService(instance, contextServiceProvider.get());
  }

  /**
   * The providers are stored as given, with no null checks; a null provider fails only when
   * injectMembers calls it.
   */
  public static MembersInjector<ExceptionHandler> create(
      Provider<Context> appContextProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<RegistryService> registryServiceProvider,
      Provider<ContextService> contextServiceProvider) {
    return new ExceptionHandler_MembersInjector(
    	        appContextProvider, 
    	        trackingServiceProvider, 
    	        stateServiceProvider, 
    	        registryServiceProvider, 
    	        contextServiceProvider);
  }

  /**
   * These setters write the fields directly, so the fields in ExceptionHandler must stay
   * package-visible and non-final for this code to compile.
   */
  public static void injectAppContext(ExceptionHandler instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectTrackingService(
      ExceptionHandler instance, TrackingService trackingService) {
    instance.trackingService = trackingService;
  }

  public static void injectStateService(ExceptionHandler instance, StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectRegistryService(
      ExceptionHandler instance, RegistryService registryService) {
    instance.registryService = registryService;
  }

  public static void injectContextService(ExceptionHandler instance, ContextService contextService) {
    instance.contextService = contextService;
  }
}

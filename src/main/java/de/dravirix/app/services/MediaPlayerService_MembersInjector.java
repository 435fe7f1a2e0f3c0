/*
 * Sets MediaPlayerService's three injected fields from providers: injectMembers() reads each
 * provider once per call and hands the value to a static setter that assigns one field. The
 * constructor is private, so create() is the way to obtain an instance.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaPlayerService_MembersInjector implements MembersInjector<MediaPlayerService> {
  private final Provider<Context> appContextProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<RxBus> busProvider;

  private MediaPlayerService_MembersInjector(Provider<Context> appContextProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider) {
    this.appContextProvider = appContextProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(MediaPlayerService instance) {
    // Fields are set in the order context, state service, bus; if a provider throws, the fields
    // set before it stay set.
    injectAppContext(instance, appContextProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static MembersInjector<MediaPlayerService> create(Provider<Context> appContextProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider) {
    return new MediaPlayerService_MembersInjector(appContextProvider, stateServiceProvider, busProvider);
  }

  // The static setters can set a single field on their own, without going through the providers.
  public static void injectAppContext(MediaPlayerService instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectStateService(MediaPlayerService instance, StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectBus(MediaPlayerService instance, RxBus bus) {
    instance.bus = bus;
  }
}

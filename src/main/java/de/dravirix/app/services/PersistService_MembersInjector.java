/*
 * Dagger members injector for PersistService: injectMembers takes a Context and an
 * AndroidDeviceUtils from their providers and assigns them to the service's fields. Both are
 * obtained eagerly on each injection. The static create factory builds the injector, and the
 * static setters let the component set one field at a time.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.utils.AndroidDeviceUtils;

public final class PersistService_MembersInjector implements MembersInjector<PersistService> {
  private final Provider<Context> appContextProvider;

  private final Provider<AndroidDeviceUtils> deviceUtilsProvider;

  private PersistService_MembersInjector(Provider<Context> appContextProvider,
      Provider<AndroidDeviceUtils> deviceUtilsProvider) {
    this.appContextProvider = appContextProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public void injectMembers(PersistService instance) {
    // The provider's scope decides which Context this is; the service uses it for private file
    // access.
    injectAppContext(instance, appContextProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
  }

  public static MembersInjector<PersistService> create(Provider<Context> appContextProvider,
      Provider<AndroidDeviceUtils> deviceUtilsProvider) {
    return new PersistService_MembersInjector(appContextProvider, deviceUtilsProvider);
  }

  /**
   * Plain field assignments, so the two setters can run in either order.
   */
  public static void injectAppContext(PersistService instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectDeviceUtils(PersistService instance, AndroidDeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }
}

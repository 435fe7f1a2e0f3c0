/*
 * Fills the Context and DeviceInfo fields of a HintService from Dagger providers. injectMembers
 * pulls one value from each provider and stores it through the matching static helper, and create
 * builds the injector from the two providers.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.utils.DeviceInfo;

public final class HintService_MembersInjector implements dagger.MembersInjector<HintService> {
  private final Provider<Context> appContextProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private HintService_MembersInjector(Provider<Context> appContextProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.appContextProvider = appContextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public void injectMembers(HintService instance) {
    // Provider values are fetched on every call, context first and device info second; the static
    // helpers then write the package-private fields directly.
    injectAppContext(instance, appContextProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  public static MembersInjector<HintService> create(Provider<Context> appContextProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new HintService_MembersInjector(appContextProvider, deviceInfoProvider);
  }

  public static void injectAppContext(HintService instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectDeviceInfo(HintService instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}

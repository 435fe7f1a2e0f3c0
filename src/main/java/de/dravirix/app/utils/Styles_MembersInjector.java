/*
 * Dagger members injector that writes a DeviceInfo from its provider into the package-visible
 * deviceInfo field of a Styles instance, asking the provider again on every injection.
 */
package de.dravirix.app.utils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class Styles_MembersInjector implements MembersInjector<Styles> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private Styles_MembersInjector(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public void injectMembers(Styles instance) {
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  public static MembersInjector<Styles> create(Provider<DeviceInfo> deviceInfoProvider) {
    return new Styles_MembersInjector(deviceInfoProvider);
  }

  /**
   * The static form lets a caller set deviceInfo directly when it already holds one.
   */
  public static void injectDeviceInfo(Styles instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}

/*
 * Fills Tooltip's DeviceInfo field from a provider, asking it once per injectMembers call. Tooltip
 * needs this value before its constructor checks the orientation.
 */
package de.dravirix.app.tooltips;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.utils.DeviceInfo;

public final class Tooltip_MembersInjector implements MembersInjector<Tooltip> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private Tooltip_MembersInjector(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public void injectMembers(Tooltip instance) {
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  public static MembersInjector<Tooltip> create(Provider<DeviceInfo> deviceInfoProvider) {
    return new Tooltip_MembersInjector(deviceInfoProvider);
  }

  /**
   * Writes the package-visible field directly, replacing any earlier value.
   */
  public static void injectDeviceInfo(Tooltip instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}

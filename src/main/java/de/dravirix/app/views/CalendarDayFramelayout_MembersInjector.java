/*
 * Fills the DeviceInfo field of a CalendarDayFramelayout. create wraps a provider, and
 * injectMembers asks that provider for a value and writes it straight into the package-visible
 * field.
 */
package de.dravirix.app.views;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.utils.DeviceInfo;

public final class CalendarDayFramelayout_MembersInjector implements MembersInjector<CalendarDayFramelayout> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private CalendarDayFramelayout_MembersInjector(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public void injectMembers(CalendarDayFramelayout instance) {
    // get is called once per injected instance, so whether instances share one DeviceInfo depends
    // on the provider.
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  public static MembersInjector<CalendarDayFramelayout> create(Provider<DeviceInfo> deviceInfoProvider) {
      return new CalendarDayFramelayout_MembersInjector(deviceInfoProvider);
  }

  /**
   * Static, so a DeviceInfo can also be assigned directly without going through a provider.
   */
  public static void injectDeviceInfo(CalendarDayFramelayout instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}

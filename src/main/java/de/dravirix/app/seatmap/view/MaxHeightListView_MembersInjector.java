/*
 * Supplies MaxHeightListView with its DeviceInfo. create wraps a provider, and each injectMembers
 * call asks that provider for an instance and stores it in the view's package-visible field
 * through injectDeviceInfo, which can also be called directly with a ready instance.
 */
package de.dravirix.app.seatmap.view;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.utils.DeviceInfo;

public final class MaxHeightListView_MembersInjector implements MembersInjector<MaxHeightListView> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private MaxHeightListView_MembersInjector(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public void injectMembers(MaxHeightListView instance) {
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  public static MembersInjector<MaxHeightListView> create(Provider<DeviceInfo> deviceInfoProvider) {
    return new MaxHeightListView_MembersInjector(deviceInfoProvider);
  }

  public static void injectDeviceInfo(MaxHeightListView instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}

/*
 * Dagger members injector for AnimationHelper. Each injectMembers call fetches a DeviceInfo from
 * its provider and assigns it to the helper's deviceInfo field through injectDeviceInfo. Instances
 * are made only through create.
 */
package de.dravirix.app.utils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AnimationHelper_MembersInjector implements MembersInjector<AnimationHelper> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private AnimationHelper_MembersInjector(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public void injectMembers(AnimationHelper instance) {
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  public static MembersInjector<AnimationHelper> create(
      Provider<DeviceInfo> deviceInfoProvider) {
    return new AnimationHelper_MembersInjector(deviceInfoProvider);
  }

  public static void injectDeviceInfo(AnimationHelper instance,
      DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}

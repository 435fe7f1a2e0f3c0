/*
 * Dagger members injector for ComponentViewHolder: it fills the deviceInfo and bus fields from
 * their providers. Each injectMembers call fetches a fresh value from both providers. The static
 * inject methods write the fields directly, so those fields cannot be private.
 */
package de.dravirix.app.components.listcomponent;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.utils.DeviceInfo;

public final class ComponentViewHolder_MembersInjector implements MembersInjector<ComponentViewHolder> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<RxBus> busProvider;

  private ComponentViewHolder_MembersInjector(Provider<DeviceInfo> deviceInfoProvider,
      Provider<RxBus> busProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(ComponentViewHolder instance) {
    // Both fields are set before injectMembers returns, so the holder can use them right after
    // injection.
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static MembersInjector<ComponentViewHolder> create(
      Provider<DeviceInfo> deviceInfoProvider, Provider<RxBus> busProvider) {
    return new ComponentViewHolder_MembersInjector(deviceInfoProvider, busProvider);
  }

  public static void injectDeviceInfo(ComponentViewHolder instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectBus(ComponentViewHolder instance, RxBus bus) {
    instance.bus = bus;
  }
}

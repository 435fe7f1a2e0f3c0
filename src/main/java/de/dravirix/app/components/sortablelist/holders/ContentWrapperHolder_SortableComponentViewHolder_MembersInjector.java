/*
 * Fills the injected deviceInfo and bus fields of a SortableComponentViewHolder. create stores one
 * provider for each field. Each injectMembers call takes a value from both providers and assigns
 * deviceInfo first, then bus, through the static setters.
 */
package de.dravirix.app.components.sortablelist.holders;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.utils.DeviceInfo;

public final class ContentWrapperHolder_SortableComponentViewHolder_MembersInjector implements MembersInjector<ContentWrapperHolder.SortableComponentViewHolder> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<RxBus> busProvider;

  private ContentWrapperHolder_SortableComponentViewHolder_MembersInjector(
      Provider<DeviceInfo> deviceInfoProvider, Provider<RxBus> busProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(ContentWrapperHolder.SortableComponentViewHolder instance) {
    injectDeviceInfo(instance, deviceInfoProvider.get());
    // Assigns bus, which onClick needs in order to post ActionEvents.
    injectBus(instance, busProvider.get());
  }

  public static MembersInjector<ContentWrapperHolder.SortableComponentViewHolder> create(
      Provider<DeviceInfo> deviceInfoProvider, Provider<RxBus> busProvider) {
    return new ContentWrapperHolder_SortableComponentViewHolder_MembersInjector(
        deviceInfoProvider, busProvider);
  }

  public static void injectDeviceInfo(
      ContentWrapperHolder.SortableComponentViewHolder instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectBus(
      ContentWrapperHolder.SortableComponentViewHolder instance, RxBus bus) {
    // Direct assignment works because bus is package-private in the same package.
    instance.bus = bus;
  }
}

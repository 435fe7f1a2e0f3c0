package de.dravirix.app.views;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.utils.DeviceInfo;

import javax.annotation.processing.Generated;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SectionDialog_MembersInjector implements MembersInjector<SectionDialog> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<RxBus> busProvider;

  private SectionDialog_MembersInjector(Provider<DeviceInfo> deviceInfoProvider,
      Provider<RxBus> busProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SectionDialog> create(Provider<DeviceInfo> deviceInfoProvider,
      Provider<RxBus> busProvider) {
    return new SectionDialog_MembersInjector(deviceInfoProvider, busProvider);
  }

  @Override
  public void injectMembers(SectionDialog instance) {
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("de.dravirix.app.views.SectionDialog.deviceInfo")
  public static void injectDeviceInfo(SectionDialog instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  @InjectedFieldSignature("de.dravirix.app.views.SectionDialog.bus")
  public static void injectBus(SectionDialog instance, RxBus bus) {
    instance.bus = bus;
  }
}

package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.utils.DeviceInfo;

/**
 * Sets the dependency fields of a HasDeviceWidthOperation from seven Dagger providers. create
 * captures the providers, and injectMembers pulls a value from each one at call time. Five of them
 * feed the AbstractOperation fields through the static setters of
 * AbstractOperation_MembersInjector. The other two feed this class's own applicationContext and
 * deviceInfo fields. Two separate Context providers are kept: appContextProvider fills the
 * inherited field and applicationContextProvider fills the subclass field. Swapping their order in
 * create would swap which field gets which context.
 */
public final class HasDeviceWidthOperation_MembersInjector implements MembersInjector<HasDeviceWidthOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Distinct from appContextProvider, which serves the inherited context field.
   */
  private final Provider<Context> applicationContextProvider;

  /**
   * Supplies the DeviceInfo that execute compares widths against.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Private, so instances come only from create; the parameter order must match create's.
   */
  private HasDeviceWidthOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<Context> applicationContextProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public void injectMembers(HasDeviceWidthOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // Both subclass fields are set eagerly, after the inherited ones.
    injectApplicationContext(instance, applicationContextProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  public static MembersInjector<HasDeviceWidthOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<Context> applicationContextProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new HasDeviceWidthOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, applicationContextProvider, deviceInfoProvider);
  }

  /**
   * Static setter that overwrites the field directly; null is stored as is.
   */
  public static void injectApplicationContext(HasDeviceWidthOperation instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  /**
   * Static setter that overwrites the field directly; null is stored as is.
   */
  public static void injectDeviceInfo(HasDeviceWidthOperation instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}

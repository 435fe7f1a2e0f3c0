/*
 * Fills the injectable fields of an IsLandscapeOperation from six providers. injectMembers writes
 * the five AbstractOperation fields through AbstractOperation_MembersInjector, then deviceInfo
 * through injectDeviceInfo. The providers are only stored at construction, and get is called on
 * each once per injectMembers call.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.utils.DeviceInfo;

public final class IsLandscapeOperation_MembersInjector implements MembersInjector<IsLandscapeOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * The only provider beyond the five shared with the other AbstractOperation injectors.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Private, so instances come only from create; nothing is resolved here.
   */
  private IsLandscapeOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public void injectMembers(IsLandscapeOperation instance) {
    // Inherited fields first, deviceInfo last; each value is fetched right before its setter runs.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  /**
   * Parameter order must match the constructor, which assigns the providers in the same order.
   */
  public static MembersInjector<IsLandscapeOperation> create(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new IsLandscapeOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, deviceInfoProvider);
  }

  /**
   * Assigns the field directly, null included, which relies on this injector sharing the package
   * of IsLandscapeOperation.
   */
  public static void injectDeviceInfo(IsLandscapeOperation instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}

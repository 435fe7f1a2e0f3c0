/*
 * Supplies PriceCategoryDialog with its five injected services. create stores one provider per
 * service, and each injectMembers call asks every provider once and writes the results into the
 * dialog's package-visible fields. The dialog's init reads these fields, so injection has to
 * complete before init runs.
 */
package de.dravirix.app.seatmap.view;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;

public final class PriceCategoryDialog_MembersInjector implements MembersInjector<PriceCategoryDialog> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private PriceCategoryDialog_MembersInjector(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
  }

  /**
   * The providers are asked again on every call, so whether two dialogs share an instance depends
   * on how each provider was built.
   */
  @Override
  public void injectMembers(PriceCategoryDialog instance) {
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
  }

  /**
   * The constructor is private, so instances come only from this factory, which keeps the
   * providers in the order given.
   */
  public static MembersInjector<PriceCategoryDialog> create(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider) {
    return new PriceCategoryDialog_MembersInjector(deviceInfoProvider, trackingServiceProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider);
  }

  /**
   * Each static setter writes one field directly, without a provider, and can be used on its own
   * to set a single dependency.
   */
  public static void injectDeviceInfo(PriceCategoryDialog instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectTrackingService(PriceCategoryDialog instance,
      TrackingService trackingService) {
    instance.trackingService = trackingService;
  }

  public static void injectL10NService(PriceCategoryDialog instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectStateService(PriceCategoryDialog instance, StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectNativeViewBuildService(PriceCategoryDialog instance,
      NativeViewBuildService nativeViewBuildService) {
    instance.nativeViewBuildService = nativeViewBuildService;
  }
}

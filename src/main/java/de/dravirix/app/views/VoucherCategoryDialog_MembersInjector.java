/*
 * Fills the five injected fields of a VoucherCategoryDialog from their providers. create builds an
 * injector around the five providers. injectMembers takes one value from each provider per call
 * and hands it to a static setter that writes the field directly. The static setters can also be
 * called on their own to set a single field. They work because the dialog's fields are
 * package-visible and the setters sit in the same package.
 */
package de.dravirix.app.views;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;

public final class VoucherCategoryDialog_MembersInjector implements MembersInjector<VoucherCategoryDialog> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * Private; instances come only from create.
   */
  private VoucherCategoryDialog_MembersInjector(Provider<DeviceInfo> deviceInfoProvider,
      Provider<L10NService> l10NServiceProvider, Provider<ImageService> imageServiceProvider,
      Provider<RxBus> busProvider, Provider<TrackingService> trackingServiceProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.busProvider = busProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public void injectMembers(VoucherCategoryDialog instance) {
    // Each call asks every provider for a value, so whether instances are shared between dialogs
    // depends on how the providers are scoped.
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectImageService(instance, imageServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  public static MembersInjector<VoucherCategoryDialog> create(
      Provider<DeviceInfo> deviceInfoProvider, Provider<L10NService> l10NServiceProvider,
      Provider<ImageService> imageServiceProvider, Provider<RxBus> busProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new VoucherCategoryDialog_MembersInjector(deviceInfoProvider, l10NServiceProvider, imageServiceProvider, busProvider, trackingServiceProvider);
  }

  /**
   * A plain field assignment with no checks; a null argument leaves the field null.
   */
  public static void injectDeviceInfo(VoucherCategoryDialog instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectL10NService(VoucherCategoryDialog instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectImageService(VoucherCategoryDialog instance, ImageService imageService) {
    instance.imageService = imageService;
  }

  public static void injectBus(VoucherCategoryDialog instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectTrackingService(VoucherCategoryDialog instance,
      TrackingService trackingService) {
    instance.trackingService = trackingService;
  }
}

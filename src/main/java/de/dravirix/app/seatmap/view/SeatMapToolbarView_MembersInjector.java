/*
 * Fills the four injected fields of SeatMapToolbarView: the event bus, device info, localisation
 * service and tracking service. injectMembers calls get on each provider in turn and hands each
 * value to a static setter that writes the field directly. This is possible because the injector
 * shares the view's package and the fields are not private. Every field must be set before the
 * view calls initNumberSlider. initView reads deviceInfo and l10NService, and the listeners use
 * bus, l10NService and trackingService.
 */
package de.dravirix.app.seatmap.view;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;

public final class SeatMapToolbarView_MembersInjector implements MembersInjector<SeatMapToolbarView> {
  private final Provider<RxBus> busProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private SeatMapToolbarView_MembersInjector(Provider<RxBus> busProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<L10NService> l10NServiceProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.busProvider = busProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  /**
   * Sets the bus, then device info, then localisation, then tracking; none of the setters reads
   * another field.
   */
  @Override
  public void injectMembers(SeatMapToolbarView instance) {
    injectBus(instance, busProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  /**
   * The only way to build the injector, since the constructor is private.
   */
  public static MembersInjector<SeatMapToolbarView> create(Provider<RxBus> busProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<L10NService> l10NServiceProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new SeatMapToolbarView_MembersInjector(busProvider, deviceInfoProvider, l10NServiceProvider, trackingServiceProvider);
  }

  public static void injectBus(SeatMapToolbarView instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectDeviceInfo(SeatMapToolbarView instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectL10NService(SeatMapToolbarView instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectTrackingService(SeatMapToolbarView instance,
      TrackingService trackingService) {
    instance.trackingService = trackingService;
  }
}

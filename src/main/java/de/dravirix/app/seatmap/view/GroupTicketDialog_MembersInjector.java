/*
 * Fills the three injected fields of a GroupTicketDialog from providers. create builds an injector
 * around the given providers. injectMembers asks each provider for a value on every call and
 * assigns it through the static helpers. Those helpers set the package-visible fields directly and
 * can also be called on their own.
 */
package de.dravirix.app.seatmap.view;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;

@SuppressWarnings("all")
public final class GroupTicketDialog_MembersInjector implements MembersInjector<GroupTicketDialog> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<L10NService> l10NServiceProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private GroupTicketDialog_MembersInjector(Provider<DeviceInfo> deviceInfoProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<L10NService> l10NServiceProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.l10NServiceProvider = l10NServiceProvider;
  }

  @Override
  public void injectMembers(GroupTicketDialog instance) {
    // Device info, tracking and localization are set in that order, with one Provider.get per
    // field on each injection.
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
  }

  public static MembersInjector<GroupTicketDialog> create(
      Provider<DeviceInfo> deviceInfoProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<L10NService> l10NServiceProvider) {
    return new GroupTicketDialog_MembersInjector(
        deviceInfoProvider, trackingServiceProvider, l10NServiceProvider);
  }

  public static void injectDeviceInfo(GroupTicketDialog instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectTrackingService(
      GroupTicketDialog instance, TrackingService trackingService) {
    instance.trackingService = trackingService;
  }

  public static void injectL10NService(GroupTicketDialog instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }
}

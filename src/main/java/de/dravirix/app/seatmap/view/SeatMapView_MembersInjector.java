/*
 * Sets a SeatMapView's package-private seatMapService field, taking the service from the provider
 * on each injectMembers call.
 */
package de.dravirix.app.seatmap.view;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.seatmap.service.SeatMapService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeatMapView_MembersInjector implements MembersInjector<SeatMapView> {
  private final Provider<SeatMapService> seatMapServiceProvider;

  private SeatMapView_MembersInjector(Provider<SeatMapService> seatMapServiceProvider) {
    this.seatMapServiceProvider = seatMapServiceProvider;
  }

  public static MembersInjector<SeatMapView> create(
      Provider<SeatMapService> seatMapServiceProvider) {
    return new SeatMapView_MembersInjector(seatMapServiceProvider);
  }

  @Override
  public void injectMembers(SeatMapView instance) {
    injectSeatMapService(instance, seatMapServiceProvider.get());
  }

  // Static, so the field can be set without an injector object; direct field access works because
  // both classes share a package.
  public static void injectSeatMapService(SeatMapView instance, SeatMapService seatMapService) {
    instance.seatMapService = seatMapService;
  }
}

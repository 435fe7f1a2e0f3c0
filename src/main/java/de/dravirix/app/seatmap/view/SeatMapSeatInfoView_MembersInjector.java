/*
 * Fills the two injected fields of SeatMapSeatInfoView. injectMembers calls get on each provider
 * and passes the result to a static setter. The setters write the fields directly, which works
 * because this class is in the same package as the view and the fields are not private.
 */
package de.dravirix.app.seatmap.view;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.seatmap.service.SeatInfoService;

public final class SeatMapSeatInfoView_MembersInjector implements MembersInjector<SeatMapSeatInfoView> {
  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<SeatInfoService> seatInfoServiceProvider;

  private SeatMapSeatInfoView_MembersInjector(Provider<L10NService> l10NServiceProvider,
      Provider<SeatInfoService> seatInfoServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
    this.seatInfoServiceProvider = seatInfoServiceProvider;
  }

  @Override
  public void injectMembers(SeatMapSeatInfoView instance) {
    // The localisation service is set before the seat info service.
    injectL10NService(instance, l10NServiceProvider.get());
    injectSeatInfoService(instance, seatInfoServiceProvider.get());
  }

  /**
   * The only way to build the injector, since the constructor is private.
   */
  public static MembersInjector<SeatMapSeatInfoView> create(Provider<L10NService> l10NServiceProvider,
      Provider<SeatInfoService> seatInfoServiceProvider) {
    return new SeatMapSeatInfoView_MembersInjector(l10NServiceProvider, seatInfoServiceProvider);
  }

  public static void injectL10NService(SeatMapSeatInfoView instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectSeatInfoService(SeatMapSeatInfoView instance,
      SeatInfoService seatInfoService) {
    instance.seatInfoService = seatInfoService;
  }
}

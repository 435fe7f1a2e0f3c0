/*
 * Dagger members injector that fills the l10NService field of a CalendarView. create wraps the
 * provider, injectMembers fetches a value from it on each call, and injectL10NService sets the
 * field with a given one.
 */
package de.dravirix.app.views;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.l10n.L10NService;

/**
 * Injects the @Inject fields of CalendarView by writing them directly, so those fields must not be
 * private.
 */
public final class CalendarView_MembersInjector implements MembersInjector<CalendarView> {
  private final Provider<L10NService> l10NServiceProvider;

  private CalendarView_MembersInjector(Provider<L10NService> l10NServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
  }

  @Override
  public void injectMembers(CalendarView instance) {
    // A fresh get() is made for each view injected.
    injectL10NService(instance, l10NServiceProvider.get());
  }

  public static MembersInjector<CalendarView> create(Provider<L10NService> l10NServiceProvider) {
    return new CalendarView_MembersInjector(l10NServiceProvider);
  }

  public static void injectL10NService(CalendarView instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }
}

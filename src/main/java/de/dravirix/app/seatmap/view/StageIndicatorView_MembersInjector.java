/*
 * Sets the l10NService field of a StageIndicatorView. injectMembers asks the provider for a
 * service on each call and hands it to the static setter, which writes the package-visible field
 * directly.
 */
package de.dravirix.app.seatmap.view;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.l10n.L10NService;

public final class StageIndicatorView_MembersInjector implements MembersInjector<StageIndicatorView> {
  private final Provider<L10NService> l10NServiceProvider;

  private StageIndicatorView_MembersInjector(Provider<L10NService> l10NServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
  }

  @Override
  public void injectMembers(StageIndicatorView instance) {
    injectL10NService(instance, l10NServiceProvider.get());
  }

  /**
   * Factory used in place of the private constructor.
   */
  public static MembersInjector<StageIndicatorView> create(
      Provider<L10NService> l10NServiceProvider) {
    return new StageIndicatorView_MembersInjector(l10NServiceProvider);
  }

  public static void injectL10NService(StageIndicatorView instance,
      L10NService l10NService) {
    instance.l10NService = l10NService;
  }
}

/*
 * Dagger member injector that sets the localisation service field on an existing
 * WalletTextResourceMapper from a provider.
 */
package de.dravirix.app.wallet.i18n;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.l10n.L10NService;

public final class WalletTextResourceMapper_MembersInjector
    implements MembersInjector<WalletTextResourceMapper> {
  private final Provider<L10NService> l10NServiceProvider;

  private WalletTextResourceMapper_MembersInjector(Provider<L10NService> l10NServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
  }

  @Override
  public void injectMembers(WalletTextResourceMapper instance) {
    // The provider is asked for its value on each injectMembers call, not when the injector is
    // created.
    injectL10NService(instance, l10NServiceProvider.get());
  }

  public static MembersInjector<WalletTextResourceMapper> create(
      Provider<L10NService> l10NServiceProvider) {
    return new WalletTextResourceMapper_MembersInjector(l10NServiceProvider);
  }

  /**
   * Injects the {@link WalletTextResourceMapper#l10NService} field declared on {@link WalletTextResourceMapper}.
   */
  public static void injectL10NService(WalletTextResourceMapper instance,
      L10NService l10NService) {
    // Plain field write with no null check; it replaces any value already there.
    instance.l10NService = l10NService;
  }
}

/*
 * Fills BiometricViewModel's injected l10NService field. injectMembers takes a value from the
 * provider on each call and hands it to the static setter, which writes the package-visible field
 * directly, before the model's constructor reads its texts from it.
 */
package de.dravirix.app.services.biometric;

import dagger.MembersInjector;

import de.dravirix.app.l10n.L10NService;

import javax.inject.Provider;

public final class BiometricViewModel_MembersInjector implements MembersInjector<BiometricViewModel> {
  private final Provider<L10NService> l10NServiceProvider;

  public BiometricViewModel_MembersInjector(Provider<L10NService> l10NServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
  }

  public static MembersInjector<BiometricViewModel> create(
      Provider<L10NService> l10NServiceProvider) {
    return new BiometricViewModel_MembersInjector(l10NServiceProvider);
  }

  @Override
  public void injectMembers(BiometricViewModel instance) {
    injectL10NService(instance, l10NServiceProvider.get());
  }

  public static void injectL10NService(BiometricViewModel instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }
}

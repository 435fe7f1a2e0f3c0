/*
 * Fills BiometricManager's injected l10NService field. injectMembers takes a fresh value from the
 * provider on each call and passes it to the static setter, which assigns the field directly; that
 * needs the field to be non-private and in the same package.
 */
package de.dravirix.app.services.biometric;

import dagger.MembersInjector;

import de.dravirix.app.l10n.L10NService;

import javax.inject.Provider;

public final class BiometricManager_MembersInjector implements MembersInjector<BiometricManager> {
  private final Provider<L10NService> l10NServiceProvider;

  public BiometricManager_MembersInjector(Provider<L10NService> l10NServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
  }

  public static MembersInjector<BiometricManager> create(Provider<L10NService> l10NServiceProvider) {
    return new BiometricManager_MembersInjector(l10NServiceProvider);
  }

  @Override
  public void injectMembers(BiometricManager instance) {
    injectL10NService(instance, l10NServiceProvider.get());
  }

  public static void injectL10NService(BiometricManager instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }
}

/*
 * Fills BiometricDialog's injected l10NService field. injectMembers asks the provider for a value
 * on each call and hands it to the static setter, which writes the field directly; this works
 * because the field is not private and both classes share a package.
 */
package de.dravirix.app.services.biometric;

import dagger.MembersInjector;

import de.dravirix.app.l10n.L10NService;

import javax.inject.Provider;

public final class BiometricDialog_MembersInjector implements MembersInjector<BiometricDialog> {
  private final Provider<L10NService> l10NServiceProvider;

  public BiometricDialog_MembersInjector(Provider<L10NService> l10NServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
  }

  public static MembersInjector<BiometricDialog> create(
      Provider<L10NService> l10NServiceProvider) {
    return new BiometricDialog_MembersInjector(l10NServiceProvider);
  }

  @Override
  public void injectMembers(BiometricDialog instance) {
    injectL10NService(instance, l10NServiceProvider.get());
  }

  public static void injectL10NService(BiometricDialog instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }
}

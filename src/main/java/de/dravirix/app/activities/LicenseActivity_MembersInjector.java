/*
 * Fills LicenseActivity's one injected field. create wraps a provider, and injectMembers asks it
 * for an L10NService and writes the result through the static injectL10NService.
 */
package de.dravirix.app.activities;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.l10n.L10NService;

/**
 * Injects the @Inject fields of LicenseActivity by writing them directly, so those fields must not
 * be private.
 */
public final class LicenseActivity_MembersInjector implements MembersInjector<LicenseActivity> {
  private final Provider<L10NService> l10NServiceProvider;

  private LicenseActivity_MembersInjector(Provider<L10NService> l10NServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
  }

  @Override
  public void injectMembers(LicenseActivity instance) {
    // Calls get() afresh for every injection, so each activity receives whatever the provider's
    // scope hands out.
    injectL10NService(instance, l10NServiceProvider.get());
  }

  public static MembersInjector<LicenseActivity> create(Provider<L10NService> l10NServiceProvider) {
    return new LicenseActivity_MembersInjector(l10NServiceProvider);
  }

  public static void injectL10NService(LicenseActivity instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }
}

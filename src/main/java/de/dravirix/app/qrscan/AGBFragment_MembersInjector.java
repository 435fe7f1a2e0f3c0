/*
 * Sets AGBFragment's l10NService field from a Provider, either through injectMembers or by calling
 * the static setter directly with a ready value. The setter writes the field from this package, so
 * the field must stay non-private.
 */
package de.dravirix.app.qrscan;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import de.dravirix.app.l10n.L10NService;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class AGBFragment_MembersInjector implements MembersInjector<AGBFragment> {
  private final Provider<L10NService> l10NServiceProvider;

  public AGBFragment_MembersInjector(Provider<L10NService> l10NServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
  }

  public static MembersInjector<AGBFragment> create(Provider<L10NService> l10NServiceProvider) {
    return new AGBFragment_MembersInjector(l10NServiceProvider);
  }

  @Override
  public void injectMembers(AGBFragment instance) {
    // Asks the provider for a value on every call, so each injected fragment receives whatever the
    // provider yields at that moment.
    injectL10NService(instance, l10NServiceProvider.get());
  }

  @InjectedFieldSignature("de.dravirix.app.qrscan.AGBFragment.l10NService")
  public static void injectL10NService(AGBFragment instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }
}

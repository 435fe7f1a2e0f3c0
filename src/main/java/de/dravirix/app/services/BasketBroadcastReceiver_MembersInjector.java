/*
 * Sets the intentBuilder field of a BasketBroadcastReceiver. injectMembers takes a value from the
 * provider on each call and writes it straight into the package-visible field through the static
 * setter.
 */
package de.dravirix.app.services;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.IntentBuilder;

public final class BasketBroadcastReceiver_MembersInjector implements MembersInjector<BasketBroadcastReceiver> {
  private final Provider<IntentBuilder> intentBuilderProvider;

  private BasketBroadcastReceiver_MembersInjector(Provider<IntentBuilder> intentBuilderProvider) {
    this.intentBuilderProvider = intentBuilderProvider;
  }

  @Override
  public void injectMembers(BasketBroadcastReceiver instance) {
    injectIntentBuilder(instance, intentBuilderProvider.get());
  }

  /**
   * Factory standing in for the private constructor.
   */
  public static MembersInjector<BasketBroadcastReceiver> create(
      Provider<IntentBuilder> intentBuilderProvider) {
    return new BasketBroadcastReceiver_MembersInjector(intentBuilderProvider);
  }

  public static void injectIntentBuilder(BasketBroadcastReceiver instance,
      IntentBuilder intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }
}

/*
 * Sets the intentBuilder field of a PushStartAppService, either through injectMembers, which
 * resolves the provider on each call, or by passing a ready IntentBuilder to the static setter.
 */
package de.dravirix.app.services.gcm;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.IntentBuilder;

public final class PushStartAppService_MembersInjector implements MembersInjector<PushStartAppService> {
  private final Provider<IntentBuilder> intentBuilderProvider;

  /**
   * Private; instances come from create, which stores the provider as given.
   */
  private PushStartAppService_MembersInjector(Provider<IntentBuilder> intentBuilderProvider) {
    this.intentBuilderProvider = intentBuilderProvider;
  }

  @Override
  public void injectMembers(PushStartAppService instance) {
    injectIntentBuilder(instance, intentBuilderProvider.get());
  }

  public static MembersInjector<PushStartAppService> create(
      Provider<IntentBuilder> intentBuilderProvider) {
    return new PushStartAppService_MembersInjector(intentBuilderProvider);
  }

  public static void injectIntentBuilder(PushStartAppService instance,
      IntentBuilder intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }
}

/*
 * Fills the three injected fields of DravirixFirebaseMessagingService from providers.
 * injectMembers resolves each provider at the moment it is called, and the static setters each
 * write one field.
 */
package de.dravirix.app.services.gcm;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.PushRegistrationService;

public final class DravirixFirebaseMessagingService_MembersInjector implements MembersInjector<DravirixFirebaseMessagingService> {
  /**
   * The providers are stored at construction and read on every injectMembers call, so one injector
   * can serve each service instance the system creates.
   */
  private final Provider<IntentBuilder> intentBuilderProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<PushRegistrationService> pushRegistrationServiceProvider;

  /**
   * Private, so construction goes through create; the providers are kept as passed.
   */
  private DravirixFirebaseMessagingService_MembersInjector(
      Provider<IntentBuilder> intentBuilderProvider, Provider<L10NService> l10NServiceProvider,
      Provider<PushRegistrationService> pushRegistrationServiceProvider) {
    this.intentBuilderProvider = intentBuilderProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.pushRegistrationServiceProvider = pushRegistrationServiceProvider;
  }

  @Override
  public void injectMembers(DravirixFirebaseMessagingService instance) {
    // No field is lazy, so all three dependencies are built during injection, before onCreate goes
    // on to createNotificationChannel, which needs l10NService.
    injectIntentBuilder(instance, intentBuilderProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectPushRegistrationService(instance, pushRegistrationServiceProvider.get());
  }

  public static MembersInjector<DravirixFirebaseMessagingService> create(
      Provider<IntentBuilder> intentBuilderProvider, Provider<L10NService> l10NServiceProvider,
      Provider<PushRegistrationService> pushRegistrationServiceProvider) {
    return new DravirixFirebaseMessagingService_MembersInjector(intentBuilderProvider, l10NServiceProvider, pushRegistrationServiceProvider);
  }

  /**
   * The direct field write requires the target field to stay package-visible.
   */
  public static void injectIntentBuilder(DravirixFirebaseMessagingService instance,
      IntentBuilder intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }

  public static void injectL10NService(DravirixFirebaseMessagingService instance,
      L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectPushRegistrationService(DravirixFirebaseMessagingService instance,
      PushRegistrationService pushRegistrationService) {
    instance.pushRegistrationService = pushRegistrationService;
  }
}

/*
 * Dagger members injector for DravirixNotification.Builder. create stores one provider per
 * injected field. injectMembers takes a value from each provider and writes it into the builder's
 * non-private @Inject fields, intentBuilder first and then l10NService. The static inject methods
 * set a single field directly. Because Provider.get runs on every injection, the component's
 * scoping decides whether builders share the same instances.
 */
package de.dravirix.app.services.utils;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.l10n.L10NService;

public final class DravirixNotification_Builder_MembersInjector implements MembersInjector<DravirixNotification.Builder> {
  private final Provider<IntentBuilder> intentBuilderProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private DravirixNotification_Builder_MembersInjector(Provider<IntentBuilder> intentBuilderProvider,
      Provider<L10NService> l10NServiceProvider) {
    this.intentBuilderProvider = intentBuilderProvider;
    this.l10NServiceProvider = l10NServiceProvider;
  }

  @Override
  public void injectMembers(DravirixNotification.Builder instance) {
    injectIntentBuilder(instance, intentBuilderProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
  }

  public static MembersInjector<DravirixNotification.Builder> create(
      Provider<IntentBuilder> intentBuilderProvider, Provider<L10NService> l10NServiceProvider) {
    return new DravirixNotification_Builder_MembersInjector(intentBuilderProvider, l10NServiceProvider);
  }

  public static void injectIntentBuilder(DravirixNotification.Builder instance,
      IntentBuilder intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }

  public static void injectL10NService(DravirixNotification.Builder instance,
      L10NService l10NService) {
    instance.l10NService = l10NService;
  }
}

/*
 * Dagger members injector for LanguageUtils: create stores a provider for each dependency, and
 * injectMembers takes one value from each provider and writes it into the instance's
 * package-visible fields, Resources first, then L10NService. The static inject methods set a
 * single field directly, without providers.
 */
package de.dravirix.app.utils;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.l10n.L10NService;

public final class LanguageUtils_MembersInjector implements MembersInjector<LanguageUtils> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private LanguageUtils_MembersInjector(
      Provider<Resources> resourcesProvider, Provider<L10NService> l10NServiceProvider) {
    this.resourcesProvider = resourcesProvider;
    this.l10NServiceProvider = l10NServiceProvider;
  }

  @Override
  public void injectMembers(LanguageUtils instance) {
    // Each call asks the providers again, so the instance receives whatever they return at
    // injection time.
    injectResources(instance, resourcesProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
  }

  public static MembersInjector<LanguageUtils> create(
      Provider<Resources> resourcesProvider, Provider<L10NService> l10NServiceProvider) {
    return new LanguageUtils_MembersInjector(resourcesProvider, l10NServiceProvider);
  }

  public static void injectResources(LanguageUtils instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectL10NService(LanguageUtils instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }
}

/*
 * Populates the three injectable fields of an IntentBuilder from Dagger providers. injectMembers
 * resolves the application Context at once. It wraps the SectionLoader and L10NService providers
 * in DoubleCheck lazies, so each of those objects is obtained only on the first get() and the same
 * instance is returned afterwards. Each static inject method assigns one field and can be called
 * on its own. The constructor is private, so create is the only way to build the injector.
 */
package de.dravirix.app;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.SectionLoader;

public final class IntentBuilder_MembersInjector implements MembersInjector<IntentBuilder> {
  private final Provider<Context> appContextProvider;

  private final Provider<SectionLoader> sectionLoaderProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private IntentBuilder_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<L10NService> l10NServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.sectionLoaderProvider = sectionLoaderProvider;
    this.l10NServiceProvider = l10NServiceProvider;
  }

  @Override
  public void injectMembers(IntentBuilder instance) {
    injectAppContext(instance, appContextProvider.get());
    // Each injectMembers call builds a new Lazy, so two IntentBuilder instances get separate
    // caches and share a SectionLoader only if the provider itself returns a shared one.
    injectLazySectionLoader(instance, DoubleCheck.lazy(sectionLoaderProvider));
    injectL10NService(instance, DoubleCheck.lazy(l10NServiceProvider));
  }

  public static MembersInjector<IntentBuilder> create(
      Provider<Context> appContextProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<L10NService> l10NServiceProvider) {
    return new IntentBuilder_MembersInjector(
        appContextProvider, sectionLoaderProvider, l10NServiceProvider);
  }

  public static void injectAppContext(IntentBuilder instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectLazySectionLoader(
      IntentBuilder instance, Lazy<SectionLoader> lazySectionLoader) {
    instance.lazySectionLoader = lazySectionLoader;
  }

  public static void injectL10NService(IntentBuilder instance, Lazy<L10NService> l10NService) {
    instance.l10NService = l10NService;
  }
}

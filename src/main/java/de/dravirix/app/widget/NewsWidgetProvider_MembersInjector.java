/*
 * Sets the provider's two injected fields, the localization service and the news data service,
 * from Dagger providers. injectMembers asks each provider for a value on every call and assigns
 * the package-private fields directly through the static helpers.
 */
package de.dravirix.app.widget;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.widget.model.NewsDataService;

public final class NewsWidgetProvider_MembersInjector implements MembersInjector<NewsWidgetProvider> {
  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<NewsDataService> newsDataServiceProvider;

  private NewsWidgetProvider_MembersInjector(Provider<L10NService> l10NServiceProvider,
      Provider<NewsDataService> newsDataServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
    this.newsDataServiceProvider = newsDataServiceProvider;
  }

  public static MembersInjector<NewsWidgetProvider> create(
      Provider<L10NService> l10NServiceProvider,
      Provider<NewsDataService> newsDataServiceProvider) {
    return new NewsWidgetProvider_MembersInjector(l10NServiceProvider, newsDataServiceProvider);
  }

  @Override
  public void injectMembers(NewsWidgetProvider instance) {
    injectL10NService(instance, l10NServiceProvider.get());
    injectNewsDataService(instance, newsDataServiceProvider.get());
  }

  /**
   * Direct field assignment works only because this class shares the provider's package.
   */
  public static void injectL10NService(NewsWidgetProvider instance,
      L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectNewsDataService(NewsWidgetProvider instance,
      NewsDataService newsDataService) {
    instance.newsDataService = newsDataService;
  }
}

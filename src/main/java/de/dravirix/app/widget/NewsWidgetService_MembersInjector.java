/*
 * Sets the news widget service's data-service field from a Dagger provider; injectMembers asks the
 * provider for a value on each call, and the factory uses the static setter after construction.
 */
package de.dravirix.app.widget;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.widget.model.NewsDataService;

public final class NewsWidgetService_MembersInjector implements MembersInjector<NewsWidgetService> {
  private final Provider<NewsDataService> newsDataServiceProvider;

  private NewsWidgetService_MembersInjector(Provider<NewsDataService> newsDataServiceProvider) {
    this.newsDataServiceProvider = newsDataServiceProvider;
  }

  public static MembersInjector<NewsWidgetService> create(
      Provider<NewsDataService> newsDataServiceProvider) {
    return new NewsWidgetService_MembersInjector(newsDataServiceProvider);
  }

  @Override
  public void injectMembers(NewsWidgetService instance) {
    injectNewsDataService(instance, newsDataServiceProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the service's package.
   */
  public static void injectNewsDataService(NewsWidgetService instance,
      NewsDataService newsDataService) {
    instance.newsDataService = newsDataService;
  }
}

/*
 * Creates the news widget service for the component: get runs the public constructor, which itself
 * injects when an application component already exists, then sets the newsDataService field again
 * from the provider.
 */
package de.dravirix.app.widget;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.dravirix.app.widget.model.NewsDataService;

public final class NewsWidgetService_Factory implements Factory<NewsWidgetService> {
  private final Provider<NewsDataService> newsDataServiceProvider;

  private NewsWidgetService_Factory(Provider<NewsDataService> newsDataServiceProvider) {
    this.newsDataServiceProvider = newsDataServiceProvider;
  }

  @Override
  public NewsWidgetService get() {
    NewsWidgetService instance = newInstance();
    NewsWidgetService_MembersInjector.injectNewsDataService(instance, newsDataServiceProvider.get());
    return instance;
  }

  public static NewsWidgetService_Factory create(
      Provider<NewsDataService> newsDataServiceProvider) {
    return new NewsWidgetService_Factory(newsDataServiceProvider);
  }

  /**
   * Builds the service without injection; callers set its fields afterwards.
   */
  public static NewsWidgetService newInstance() {
    return new NewsWidgetService();
  }
}

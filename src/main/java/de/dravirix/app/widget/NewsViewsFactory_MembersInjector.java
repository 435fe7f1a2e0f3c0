/*
 * Dagger member injector that sets the context and news data service fields of an existing
 * NewsViewsFactory, each from its own provider.
 */
package de.dravirix.app.widget;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.widget.model.NewsDataService;

public final class NewsViewsFactory_MembersInjector
    implements MembersInjector<NewsViewsFactory> {
  /**
   * Both providers are only stored; they are queried inside injectMembers.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<NewsDataService> dataServiceProvider;

  private NewsViewsFactory_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<NewsDataService> dataServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public void injectMembers(NewsViewsFactory instance) {
    // Context is written first; if the data service provider throws, the context field is already
    // set.
    injectAppContext(instance, appContextProvider.get());
    injectDataService(instance, dataServiceProvider.get());
  }

  public static MembersInjector<NewsViewsFactory> create(
      Provider<Context> appContextProvider,
      Provider<NewsDataService> dataServiceProvider) {
    // Each call returns a new injector over the given providers.
    return new NewsViewsFactory_MembersInjector(appContextProvider, dataServiceProvider);
  }

  /**
   * Injects the {@link NewsViewsFactory#appContext} field declared on {@link NewsViewsFactory}.
   */
  public static void injectAppContext(NewsViewsFactory instance, Context appContext) {
    // Package-level field write with no null check; the value replaces whatever the field held.
    instance.appContext = appContext;
  }

  /**
   * Injects the {@link NewsViewsFactory#dataService} field declared on {@link NewsViewsFactory}.
   */
  public static void injectDataService(NewsViewsFactory instance, NewsDataService dataService) {
    instance.dataService = dataService;
  }
}

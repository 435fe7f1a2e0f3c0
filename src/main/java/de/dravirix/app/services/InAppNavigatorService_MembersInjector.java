/*
 * Fills the dependency fields of an InAppNavigatorService from seven providers. injectMembers
 * calls one static setter per field. The context, data loader, context service and intent builder
 * are fetched from their providers at injection time. The tracking service, memory cache and
 * localisation service are handed over as Lazy wrappers, whose providers are only consulted when
 * the service first calls get(). The static setters can also be called one at a time to set a
 * single field.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.utils.CrunchifyInMemoryCache;

public final class InAppNavigatorService_MembersInjector implements MembersInjector<InAppNavigatorService> {
  private final Provider<Context> appContextProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<IntentBuilder> intentBuilderProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<CrunchifyInMemoryCache> memoryCacheProvider;

  private final Provider<L10NService> l10NServiceProvider;

  /**
   * Private, so instances come only from create; the providers are stored as given and not called
   * until injectMembers runs.
   */
  private InAppNavigatorService_MembersInjector(Provider<Context> appContextProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<ContextService> contextServiceProvider,
      Provider<IntentBuilder> intentBuilderProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CrunchifyInMemoryCache> memoryCacheProvider,
      Provider<L10NService> l10NServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.intentBuilderProvider = intentBuilderProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.l10NServiceProvider = l10NServiceProvider;
  }

  @Override
  public void injectMembers(InAppNavigatorService instance) {
    // Each get() here is called once per injectMembers call, so the instance receives whatever its
    // provider hands out at that moment, assigned in the order shown.
    injectAppContext(instance, appContextProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectIntentBuilder(instance, intentBuilderProvider.get());
    // DoubleCheck.lazy defers the provider call to the first get() on the Lazy and returns that
    // same object on later calls, so the tracking service is not built while the navigator is
    // being injected.
    injectLazyTrackingService(instance, DoubleCheck.lazy(trackingServiceProvider));
    injectLazyMemoryCache(instance, DoubleCheck.lazy(memoryCacheProvider));
    // The l10NService field receives a Lazy rather than a ready L10NService, despite the setter's
    // name.
    injectL10NService(instance, DoubleCheck.lazy(l10NServiceProvider));
  }

  public static MembersInjector<InAppNavigatorService> create(
      Provider<Context> appContextProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<IntentBuilder> intentBuilderProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CrunchifyInMemoryCache> memoryCacheProvider,
      Provider<L10NService> l10NServiceProvider) {
    return new InAppNavigatorService_MembersInjector(appContextProvider, dataLoaderProvider, contextServiceProvider, intentBuilderProvider, trackingServiceProvider, memoryCacheProvider, l10NServiceProvider);
  }

  /**
   * The setters assign the fields directly, which requires those fields on InAppNavigatorService
   * to be visible within this package.
   */
  public static void injectAppContext(InAppNavigatorService instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectDataLoader(InAppNavigatorService instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectContextService(InAppNavigatorService instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectIntentBuilder(InAppNavigatorService instance,
      IntentBuilder intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }

  public static void injectLazyTrackingService(InAppNavigatorService instance,
      Lazy<TrackingService> lazyTrackingService) {
    instance.lazyTrackingService = lazyTrackingService;
  }

  public static void injectLazyMemoryCache(InAppNavigatorService instance,
      Lazy<CrunchifyInMemoryCache> lazyMemoryCache) {
    instance.lazyMemoryCache = lazyMemoryCache;
  }

  public static void injectL10NService(InAppNavigatorService instance,
      Lazy<L10NService> l10NService) {
    instance.l10NService = l10NService;
  }
}

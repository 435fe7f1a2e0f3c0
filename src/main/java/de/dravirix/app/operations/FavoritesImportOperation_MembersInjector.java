/*
 * Dagger members injector for FavoritesImportOperation. Like the other operation injectors here,
 * it stores a Provider per dependency and writes fields only in injectMembers, filling the base
 * fields first via AbstractOperation_MembersInjector. MediaLibService is handled differently:
 * instead of calling get(), the injector wraps the provider in DoubleCheck.lazy. As a result the
 * service is not created during injection but at the first get() of the stored Lazy, which then
 * returns the same object on later calls.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.MediaLibService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

public final class FavoritesImportOperation_MembersInjector implements MembersInjector<FavoritesImportOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * The service provider reaches the operation only in wrapped form.
   */
  private final Provider<MediaLibService> mediaLibServiceProvider;

  /**
   * The constructor is private, so instances are reached only through create.
   */
  private FavoritesImportOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MediaLibService> mediaLibServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.mediaLibServiceProvider = mediaLibServiceProvider;
  }

  @Override
  public void injectMembers(FavoritesImportOperation instance) {
    // The five inherited fields are resolved eagerly, unlike the media library service below.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy gives one memoizing, thread-safe Lazy per injected instance, so its
    // provider is called at most once for that instance.
    injectLazyMediaLibService(instance, DoubleCheck.lazy(mediaLibServiceProvider));
  }

  public static MembersInjector<FavoritesImportOperation> create(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MediaLibService> mediaLibServiceProvider) {
    return new FavoritesImportOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, mediaLibServiceProvider);
  }

  /**
   * The Lazy wrapper itself is stored, so callers must call get() on it to reach MediaLibService.
   */
  public static void injectLazyMediaLibService(FavoritesImportOperation instance,
      Lazy<MediaLibService> lazyMediaLibService) {
    instance.lazyMediaLibService = lazyMediaLibService;
  }
}

/*
 * Fills every injectable field of a LoadPlaySoundtracksOperation from providers. The static create
 * factory takes eleven providers. injectMembers first sets the fields declared by the base
 * operation classes through their own injectors, then the five fields of the operation itself
 * through the static inject methods. Service fields receive DoubleCheck.lazy wrappers, so a
 * service is fetched at most once per Lazy and only when first used; the other six values are
 * resolved immediately with get().
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.operations.builtin.AbstractAwaitOperation_MembersInjector;
import de.dravirix.app.services.MediaPlayerService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.HttpParametersUtil;

public final class LoadPlaySoundtracksOperation_MembersInjector
    implements MembersInjector<LoadPlaySoundtracksOperation> {
  /**
   * Feeds the base class's appContext; contextProvider below feeds this class's own context field
   * through a separate provider.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * errorHandlerProvider, mediaPlayerServiceProvider, dataLoaderProvider, trackingServiceProvider
   * and httpParametersUtilProvider are only wrapped into Lazy during injection and never called
   * directly.
   */
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<MediaPlayerService> mediaPlayerServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HttpParametersUtil> httpParametersUtilProvider;

  /**
   * Private: instances come from create, which takes the providers in the same order.
   */
  private LoadPlaySoundtracksOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<MediaPlayerService> mediaPlayerServiceProvider,
      Provider<DataLoader> dataLoaderProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Context> contextProvider,
      Provider<HttpParametersUtil> httpParametersUtilProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mediaPlayerServiceProvider = mediaPlayerServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.contextProvider = contextProvider;
    this.httpParametersUtilProvider = httpParametersUtilProvider;
  }

  @Override
  public void injectMembers(LoadPlaySoundtracksOperation instance) {
    // AbstractOperation fields are set first, then the AbstractAwaitOperation error handler, then
    // this class's own fields.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(
        instance, nativeViewBuildServiceProvider.get());
    // A new DoubleCheck Lazy is made per injection, so each operation instance gets its own
    // memoizing wrapper; whether the returned object is shared depends on the provider's scope.
    AbstractAwaitOperation_MembersInjector.injectLazyErrorHandler(
        instance, DoubleCheck.lazy(errorHandlerProvider));
    injectLazyMediaPlayerService(instance, DoubleCheck.lazy(mediaPlayerServiceProvider));
    injectLazyDataLoader(instance, DoubleCheck.lazy(dataLoaderProvider));
    injectLazyTrackingService(instance, DoubleCheck.lazy(trackingServiceProvider));
    // Resolved eagerly, so a Context must be available when injection runs.
    injectContext(instance, contextProvider.get());
    injectLazyHttpParametersUtil(instance, DoubleCheck.lazy(httpParametersUtilProvider));
  }

  /**
   * Arguments must come in exactly this order; the two Context providers sit at positions one and
   * ten, and swapping them would still compile.
   */
  public static MembersInjector<LoadPlaySoundtracksOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<MediaPlayerService> mediaPlayerServiceProvider,
      Provider<DataLoader> dataLoaderProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Context> contextProvider,
      Provider<HttpParametersUtil> httpParametersUtilProvider) {
    return new LoadPlaySoundtracksOperation_MembersInjector(
        appContextProvider,
        busProvider,
        l10NServiceProvider,
        stateServiceProvider,
        nativeViewBuildServiceProvider,
        errorHandlerProvider,
        mediaPlayerServiceProvider,
        dataLoaderProvider,
        trackingServiceProvider,
        contextProvider,
        httpParametersUtilProvider);
  }

  /**
   * The static setters write the package-visible fields directly, which is why the operation's
   * injected fields cannot be private.
   */
  public static void injectLazyMediaPlayerService(
      LoadPlaySoundtracksOperation instance, Lazy<MediaPlayerService> lazyMediaPlayerService) {
    instance.lazyMediaPlayerService = lazyMediaPlayerService;
  }

  public static void injectLazyDataLoader(
      LoadPlaySoundtracksOperation instance, Lazy<DataLoader> lazyDataLoader) {
    instance.lazyDataLoader = lazyDataLoader;
  }

  public static void injectLazyTrackingService(
      LoadPlaySoundtracksOperation instance, Lazy<TrackingService> lazyTrackingService) {
    instance.lazyTrackingService = lazyTrackingService;
  }

  /**
   * Eager counterpart of the Lazy setters: the Context is stored as given.
   */
  public static void injectContext(LoadPlaySoundtracksOperation instance, Context context) {
    instance.context = context;
  }

  public static void injectLazyHttpParametersUtil(
      LoadPlaySoundtracksOperation instance, Lazy<HttpParametersUtil> lazyHttpParametersUtil) {
    instance.lazyHttpParametersUtil = lazyHttpParametersUtil;
  }
}

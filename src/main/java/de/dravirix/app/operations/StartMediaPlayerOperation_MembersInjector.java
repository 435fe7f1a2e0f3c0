/*
 * Lets Dagger fill the fields of a StartMediaPlayerOperation from six providers. The five
 * base-class fields are resolved at once and set through AbstractOperation_MembersInjector. The
 * media player service is handed over as a Lazy handle, so its provider is not called during
 * injection. Instances are built only through create.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.MediaPlayerService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

public final class StartMediaPlayerOperation_MembersInjector implements MembersInjector<StartMediaPlayerOperation> {
  /**
   * Providers for the base-class fields; each is called with get() on every injectMembers call.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Never called directly during injection; only wrapped in a Lazy handle for the operation.
   */
  private final Provider<MediaPlayerService> mediaPlayerServiceProvider;

  /**
   * Private, so create is the only way to build the injector; both take the providers in the same
   * order.
   */
  private StartMediaPlayerOperation_MembersInjector(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MediaPlayerService> mediaPlayerServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.mediaPlayerServiceProvider = mediaPlayerServiceProvider;
  }

  @Override
  public void injectMembers(StartMediaPlayerOperation instance) {
    // Base-class fields come first; if one of these providers throws, the media service field
    // stays unset.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy calls the provider at most once, on the first get() of the handle, and
    // returns that same service on later calls.
    injectLazyMediaPlayerService(instance, DoubleCheck.lazy(mediaPlayerServiceProvider));
  }

  /**
   * Stores the providers as given without resolving them; resolution happens only in
   * injectMembers.
   */
  public static MembersInjector<StartMediaPlayerOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MediaPlayerService> mediaPlayerServiceProvider) {
    return new StartMediaPlayerOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, mediaPlayerServiceProvider);
  }

  /**
   * Writes the package-visible field directly, so this class has to stay in the operation's
   * package.
   */
  public static void injectLazyMediaPlayerService(StartMediaPlayerOperation instance,
      Lazy<MediaPlayerService> lazyMediaPlayerService) {
    instance.lazyMediaPlayerService = lazyMediaPlayerService;
  }
}

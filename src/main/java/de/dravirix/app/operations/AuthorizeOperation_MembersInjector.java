/*
 * Fills the injected fields of an AuthorizeOperation from Dagger providers. create stores one
 * provider per dependency; injectMembers sets the five fields inherited from AbstractOperation
 * through AbstractOperation_MembersInjector, then the lazily built SpotifyService.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.SpotifyService;
import de.dravirix.app.services.StateService;

/**
 * Keeps providers rather than instances, so dependencies are resolved only when injectMembers
 * runs.
 */
public final class AuthorizeOperation_MembersInjector
    implements MembersInjector<AuthorizeOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<SpotifyService> spotifyServiceProvider;

  private AuthorizeOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<SpotifyService> spotifyServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.spotifyServiceProvider = spotifyServiceProvider;
  }

  @Override
  public void injectMembers(AuthorizeOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy defers building SpotifyService until the operation's first get() and then
    // returns that same instance, so the service is only created when a spotify authorization
    // runs.
    injectLazySpotifyService(instance, DoubleCheck.lazy(spotifyServiceProvider));
  }

  public static MembersInjector<AuthorizeOperation> create(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<SpotifyService> spotifyServiceProvider) {
    // Factory that mirrors the private constructor's parameter order.
    return new AuthorizeOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, spotifyServiceProvider);
  }

  /**
   * Static so the field can be set on its own; it writes the protected field directly, which needs
   * the same package.
   */
  public static void injectLazySpotifyService(AuthorizeOperation instance,
      Lazy<SpotifyService> lazySpotifyService) {
    instance.lazySpotifyService = lazySpotifyService;
  }
}

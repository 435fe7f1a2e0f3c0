/*
 * Fills the injected fields of an IsMediaPlayingOperation from six providers that create stores in
 * a new injector. injectMembers first passes the five values shared by every AbstractOperation to
 * that class's own injector helpers, then sets the subclass's media player field. Unlike the other
 * five, the media player service is not fetched during injection. Its provider is wrapped in a
 * lazy holder, so the service is first requested when execute calls get() on it.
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

public final class IsMediaPlayingOperation_MembersInjector
        implements MembersInjector<IsMediaPlayingOperation> {
    private final Provider<Context> appContextProvider;

    private final Provider<RxBus> busProvider;

    private final Provider<L10NService> l10NServiceProvider;

    private final Provider<StateService> stateServiceProvider;

    private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

    /**
     * Read only through DoubleCheck.lazy and never with get() in this class, so injection neither
     * creates nor looks up the media player service.
     */
    private final Provider<MediaPlayerService> mediaPlayerServiceProvider;

    private IsMediaPlayingOperation_MembersInjector(
            Provider<Context> appContextProvider,
            Provider<RxBus> busProvider,
            Provider<L10NService> l10NServiceProvider,
            Provider<StateService> stateServiceProvider,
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
    public void injectMembers(IsMediaPlayingOperation instance) {
        AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
        AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
        AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
        AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
        AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
        // DoubleCheck.lazy calls the provider on the first get() and caches that result. execute
        // calls get() once, or twice when something is playing, and both calls return the same
        // service instance. Each injected operation gets its own holder and its own cache.
        injectLazyMediaPlayerService(instance, DoubleCheck.lazy(mediaPlayerServiceProvider));
    }

    public static MembersInjector<IsMediaPlayingOperation> create(
            Provider<Context> appContextProvider,
            Provider<RxBus> busProvider,
            Provider<L10NService> l10NServiceProvider,
            Provider<StateService> stateServiceProvider,
            Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
            Provider<MediaPlayerService> mediaPlayerServiceProvider) {
        return new IsMediaPlayingOperation_MembersInjector(
                appContextProvider,
                busProvider,
                l10NServiceProvider,
                stateServiceProvider,
                nativeViewBuildServiceProvider,
                mediaPlayerServiceProvider);
    }

    /**
     * Assigns the package-private field directly, which works because this class shares the
     * operation's package. No null check is made, so a null holder would only fail later, when
     * execute calls get().
     */
    public static void injectLazyMediaPlayerService(
            IsMediaPlayingOperation instance, Lazy<MediaPlayerService> lazyMediaPlayerService) {
        instance.lazyMediaPlayerService = lazyMediaPlayerService;
    }
}

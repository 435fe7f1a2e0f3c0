/*
 * Injects an IsOfflineOperation with seven values taken from the providers that create stores in a
 * new injector. injectMembers resolves each provider with get() at injection time. It passes the
 * first five values to AbstractOperation_MembersInjector, which sets the fields every operation
 * shares, then fills in the context service and network utilities that execute consults. Both
 * subclass dependencies are fetched eagerly, so if either provider throws, the failure appears
 * during injection and not on the first script call.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.utils.NetworkUtils;

public final class IsOfflineOperation_MembersInjector implements MembersInjector<IsOfflineOperation> {
    private final Provider<Context> appContextProvider;

    private final Provider<RxBus> busProvider;

    private final Provider<L10NService> l10NServiceProvider;

    private final Provider<StateService> stateServiceProvider;

    private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

    private final Provider<ContextService> contextServiceProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    /**
     * Private so that instances come only from create; the seven providers are stored as given and
     * are not resolved until injectMembers runs.
     */
    private IsOfflineOperation_MembersInjector(
            Provider<Context> appContextProvider,
            Provider<RxBus> busProvider,
            Provider<L10NService> l10NServiceProvider,
            Provider<StateService> stateServiceProvider,
            Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
            Provider<ContextService> contextServiceProvider,
            Provider<NetworkUtils> networkUtilsProvider) {
        this.appContextProvider = appContextProvider;
        this.busProvider = busProvider;
        this.l10NServiceProvider = l10NServiceProvider;
        this.stateServiceProvider = stateServiceProvider;
        this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
        this.contextServiceProvider = contextServiceProvider;
        this.networkUtilsProvider = networkUtilsProvider;
    }

    /**
     * May be called for several instances, and each call asks every provider again. Whether
     * operations share a service therefore depends on how the providers are scoped, not on this
     * class.
     */
    @Override
    public void injectMembers(IsOfflineOperation instance) {
        AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
        AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
        AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
        AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
        AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
        injectContextService(instance, contextServiceProvider.get());
        injectNetworkUtils(instance, networkUtilsProvider.get());
    }

    public static MembersInjector<IsOfflineOperation> create(
            Provider<Context> appContextProvider,
            Provider<RxBus> busProvider,
            Provider<L10NService> l10NServiceProvider,
            Provider<StateService> stateServiceProvider,
            Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
            Provider<ContextService> contextServiceProvider,
            Provider<NetworkUtils> networkUtilsProvider) {
        return new IsOfflineOperation_MembersInjector(
                appContextProvider,
                busProvider,
                l10NServiceProvider,
                stateServiceProvider,
                nativeViewBuildServiceProvider,
                contextServiceProvider,
                networkUtilsProvider);
    }

    /**
     * Static setter usable without an injector instance; it overwrites whatever value the field
     * already held.
     */
    public static void injectContextService(
            IsOfflineOperation instance, ContextService contextService) {
        instance.contextService = contextService;
    }

    /**
     * execute reads this field only when its optional argument evaluates to true, so this value
     * matters only for that call form.
     */
    public static void injectNetworkUtils(IsOfflineOperation instance, NetworkUtils networkUtils) {
        instance.networkUtils = networkUtils;
    }
}

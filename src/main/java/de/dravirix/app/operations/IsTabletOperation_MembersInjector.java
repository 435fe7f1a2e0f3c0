/*
 * Supplies an IsTabletOperation with the five values every AbstractOperation holds, set through
 * that class's injector helpers. It also supplies the DeviceInfo that execute queries for the
 * tablet check. create captures the providers, and injectMembers resolves all six with get() at
 * injection time and writes them into the instance in that order.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.utils.DeviceInfo;

public final class IsTabletOperation_MembersInjector implements MembersInjector<IsTabletOperation> {
    private final Provider<Context> appContextProvider;

    private final Provider<RxBus> busProvider;

    private final Provider<L10NService> l10NServiceProvider;

    private final Provider<StateService> stateServiceProvider;

    private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

    /**
     * Resolved eagerly in injectMembers rather than wrapped in a lazy holder, so the DeviceInfo
     * already exists before the first isTablet call.
     */
    private final Provider<DeviceInfo> deviceInfoProvider;

    private IsTabletOperation_MembersInjector(
            Provider<Context> appContextProvider,
            Provider<RxBus> busProvider,
            Provider<L10NService> l10NServiceProvider,
            Provider<StateService> stateServiceProvider,
            Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
            Provider<DeviceInfo> deviceInfoProvider) {
        this.appContextProvider = appContextProvider;
        this.busProvider = busProvider;
        this.l10NServiceProvider = l10NServiceProvider;
        this.stateServiceProvider = stateServiceProvider;
        this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    /**
     * Each call pulls fresh values from the providers. Calling it twice on one instance replaces
     * every injected field with whatever the providers return the second time.
     */
    @Override
    public void injectMembers(IsTabletOperation instance) {
        AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
        AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
        AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
        AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
        AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
        injectDeviceInfo(instance, deviceInfoProvider.get());
    }

    public static MembersInjector<IsTabletOperation> create(
            Provider<Context> appContextProvider,
            Provider<RxBus> busProvider,
            Provider<L10NService> l10NServiceProvider,
            Provider<StateService> stateServiceProvider,
            Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
            Provider<DeviceInfo> deviceInfoProvider) {
        return new IsTabletOperation_MembersInjector(
                appContextProvider,
                busProvider,
                l10NServiceProvider,
                stateServiceProvider,
                nativeViewBuildServiceProvider,
                deviceInfoProvider);
    }

    /**
     * Writes the package-private field directly without rejecting null. A null value would make
     * execute's call throw, and execute catches that, logs it and returns false.
     */
    public static void injectDeviceInfo(IsTabletOperation instance, DeviceInfo deviceInfo) {
        instance.deviceInfo = deviceInfo;
    }
}

/*
 * Dagger members injector for AddressDatabaseServiceJ256 that fills the service's three @Inject
 * fields from providers. injectMembers asks each provider for a value and assigns it straight to
 * the field, so those fields must stay visible within the package. The static inject methods
 * perform the same assignment one field at a time.
 */
package de.dravirix.app.qrscan.db;

import android.content.Context;

import dagger.MembersInjector;

import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.DeviceInfo;

import javax.inject.Provider;

public final class AddressDatabaseServiceJ256_MembersInjector implements MembersInjector<AddressDatabaseServiceJ256> {

    private final Provider<Context> appContextProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<AndroidDeviceUtils> deviceUtilsProvider;

    public AddressDatabaseServiceJ256_MembersInjector(
        Provider<Context> appContextProvider, Provider<DeviceInfo> deviceInfoProvider,
        Provider<AndroidDeviceUtils> deviceUtilsProvider) {
        this.appContextProvider = appContextProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.deviceUtilsProvider = deviceUtilsProvider;
    }

    /**
     * Factory that only wraps the three providers in a new injector.
     */
    public static MembersInjector<AddressDatabaseServiceJ256> create(
        Provider<Context> appContextProvider, Provider<DeviceInfo> deviceInfoProvider,
        Provider<AndroidDeviceUtils> deviceUtilsProvider) {
        return new AddressDatabaseServiceJ256_MembersInjector(
            appContextProvider, deviceInfoProvider, deviceUtilsProvider);
    }

    @Override
    public void injectMembers(AddressDatabaseServiceJ256 instance) {
        injectAppContext(instance, appContextProvider.get());
        injectDeviceInfo(instance, deviceInfoProvider.get());
        injectDeviceUtils(instance, deviceUtilsProvider.get());
    }

    public static void injectAppContext(AddressDatabaseServiceJ256 instance, Context appContext) {
        instance.appContext = appContext;
    }

    public static void injectDeviceInfo(AddressDatabaseServiceJ256 instance, DeviceInfo deviceInfo) {
        instance.deviceInfo = deviceInfo;
    }

    public static void injectDeviceUtils(AddressDatabaseServiceJ256 instance,
        AndroidDeviceUtils deviceUtils) {
        instance.deviceUtils = deviceUtils;
    }
}

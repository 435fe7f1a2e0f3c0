/*
 * Fills the three injected fields of DatabaseService from providers. The create method stores the
 * providers, and each injectMembers call asks every provider for a value and assigns the context,
 * device info and device utilities in that order. The assignment goes through the static setters,
 * which write the package-visible fields directly, so DatabaseService needs no setters of its own.
 * Its initDB reads all three fields, so injection must finish before that method runs.
 */
package de.dravirix.app.database;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.DeviceInfo;

public final class DatabaseService_MembersInjector implements MembersInjector<DatabaseService> {
  /**
   * Held as providers rather than values, so values are obtained when injectMembers runs, not when
   * the injector is created.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<AndroidDeviceUtils> deviceUtilsProvider;

  private DatabaseService_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AndroidDeviceUtils> deviceUtilsProvider) {
    this.appContextProvider = appContextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public void injectMembers(DatabaseService instance) {
    injectAppContext(instance, appContextProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
  }

  public static MembersInjector<DatabaseService> create(
      Provider<Context> appContextProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AndroidDeviceUtils> deviceUtilsProvider) {
    return new DatabaseService_MembersInjector(
        appContextProvider, deviceInfoProvider, deviceUtilsProvider);
  }

  public static void injectAppContext(DatabaseService instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectDeviceInfo(DatabaseService instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectDeviceUtils(DatabaseService instance, AndroidDeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }
}

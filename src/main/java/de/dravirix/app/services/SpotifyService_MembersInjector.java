/*
 * injectMembers sets appContext and then deviceUtils on a SpotifyService, reading each from its
 * provider on every call. The SpotifyService constructor calls inject before reading its string
 * resources through appContext, so this assignment must finish first. The static methods allow
 * either field to be set on its own.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.utils.AndroidDeviceUtils;

public final class SpotifyService_MembersInjector implements MembersInjector<SpotifyService> {
  private final Provider<Context> appContextProvider;

  private final Provider<AndroidDeviceUtils> deviceUtilsProvider;

  private SpotifyService_MembersInjector(Provider<Context> appContextProvider,
      Provider<AndroidDeviceUtils> deviceUtilsProvider) {
    this.appContextProvider = appContextProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  public static MembersInjector<SpotifyService> create(Provider<Context> appContextProvider,
      Provider<AndroidDeviceUtils> deviceUtilsProvider) {
    return new SpotifyService_MembersInjector(appContextProvider, deviceUtilsProvider);
  }

  @Override
  public void injectMembers(SpotifyService instance) {
    injectAppContext(instance, appContextProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
  }

  public static void injectAppContext(SpotifyService instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectDeviceUtils(SpotifyService instance, AndroidDeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }
}

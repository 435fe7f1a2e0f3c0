/*
 * Dagger members injector for AndroidDeviceUtils. Each injectMembers call takes a Context from the
 * provider and writes it into the instance's package-visible appContext field through
 * injectAppContext, which can also be called directly. Instances come only from create.
 */
package de.dravirix.app.utils;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AndroidDeviceUtils_MembersInjector implements MembersInjector<AndroidDeviceUtils> {
  private final Provider<Context> appContextProvider;

  private AndroidDeviceUtils_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public void injectMembers(AndroidDeviceUtils instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  public static MembersInjector<AndroidDeviceUtils> create(Provider<Context> appContextProvider) {
    return new AndroidDeviceUtils_MembersInjector(appContextProvider);
  }

  public static void injectAppContext(AndroidDeviceUtils instance, Context appContext) {
    instance.appContext = appContext;
  }
}

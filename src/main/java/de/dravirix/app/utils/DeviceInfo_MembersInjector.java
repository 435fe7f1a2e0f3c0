/*
 * Injects DeviceInfo's dependency for Dagger. It holds a Context provider, and each injectMembers
 * call fetches a Context from that provider and writes it into the instance's appContext field.
 */
package de.dravirix.app.utils;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DeviceInfo_MembersInjector implements MembersInjector<DeviceInfo> {
  private final Provider<Context> appContextProvider;

  private DeviceInfo_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public void injectMembers(DeviceInfo instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  public static MembersInjector<DeviceInfo> create(Provider<Context> appContextProvider) {
    return new DeviceInfo_MembersInjector(appContextProvider);
  }

  /**
   * Assigns the given context directly with no provider lookup; a null context is stored as is.
   */
  public static void injectAppContext(DeviceInfo instance, Context appContext) {
    instance.appContext = appContext;
  }
}

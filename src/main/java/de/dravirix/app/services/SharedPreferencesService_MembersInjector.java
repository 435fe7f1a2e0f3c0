/*
 * injectMembers assigns appContext and then rxShared to a SharedPreferencesService, reading each
 * from its own provider on every call. The service's constructor overwrites rxShared right after
 * injection, so only appContext stays as injected. The static methods let callers set each field
 * on its own.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SharedPreferencesService_MembersInjector implements MembersInjector<SharedPreferencesService> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxSharedPreferences> rxSharedProvider;

  private SharedPreferencesService_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxSharedPreferences> rxSharedProvider) {
    this.appContextProvider = appContextProvider;
    this.rxSharedProvider = rxSharedProvider;
  }

  public static MembersInjector<SharedPreferencesService> create(
      Provider<Context> appContextProvider, Provider<RxSharedPreferences> rxSharedProvider) {
    return new SharedPreferencesService_MembersInjector(appContextProvider, rxSharedProvider);
  }

  @Override
  public void injectMembers(SharedPreferencesService instance) {
    injectAppContext(instance, appContextProvider.get());
    injectRxShared(instance, rxSharedProvider.get());
  }

  public static void injectAppContext(SharedPreferencesService instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectRxShared(SharedPreferencesService instance,
      RxSharedPreferences rxShared) {
    instance.rxShared = rxShared;
  }
}

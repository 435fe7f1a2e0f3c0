/*
 * Sets the appContext field of an RxSharedPreferences instance from a Context provider, which is
 * read again on every injectMembers call. The no-argument constructor needs this field filled
 * before it opens its preferences file.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RxSharedPreferences_MembersInjector implements MembersInjector<RxSharedPreferences> {
  private final Provider<Context> appContextProvider;

  private RxSharedPreferences_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<RxSharedPreferences> create(
      Provider<Context> appContextProvider) {
    return new RxSharedPreferences_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(RxSharedPreferences instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectAppContext(RxSharedPreferences instance, Context appContext) {
    instance.appContext = appContext;
  }
}

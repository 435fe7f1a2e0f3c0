/*
 * Dagger members injector that writes a Context from its provider into the package-visible
 * appContext field of a NetworkUtils instance.
 */
package de.dravirix.app.utils;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NetworkUtils_MembersInjector implements MembersInjector<NetworkUtils> {
  private final Provider<Context> appContextProvider;

  private NetworkUtils_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public void injectMembers(NetworkUtils instance) {
    // Asks the provider for a Context again on every injection and does not keep it.
    injectAppContext(instance, appContextProvider.get());
  }

  public static MembersInjector<NetworkUtils> create(Provider<Context> appContextProvider) {
    return new NetworkUtils_MembersInjector(appContextProvider);
  }

  /**
   * The static form lets a caller set the field directly when it already holds a Context.
   */
  public static void injectAppContext(NetworkUtils instance, Context appContext) {
    instance.appContext = appContext;
  }
}

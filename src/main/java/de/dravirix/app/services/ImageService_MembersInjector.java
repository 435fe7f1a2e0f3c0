/*
 * Fills ImageService's appContext and networkUtils fields from two providers. create wraps the
 * providers in an injector, and each injectMembers call asks every provider for a value and
 * assigns it through the static per-field setters. Those setters can also be called directly to
 * set a single field.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.utils.NetworkUtils;

public final class ImageService_MembersInjector implements MembersInjector<ImageService> {
   private final Provider<Context> appContextProvider;

   private final Provider<NetworkUtils> networkUtilsProvider;

   private ImageService_MembersInjector(Provider<Context> appContextProvider, Provider<NetworkUtils> networkUtilsProvider) {
      this.appContextProvider = appContextProvider;
      this.networkUtilsProvider = networkUtilsProvider;
   }

   public void injectMembers(ImageService instance) {
      // Each call asks the providers again, so the values injected depend on each provider's own
      // scoping.
      injectAppContext(instance, this.appContextProvider.get());
      injectNetworkUtils(instance, this.networkUtilsProvider.get());
   }

   public static MembersInjector<ImageService> create(Provider<Context> appContextProvider,
                                                      Provider<NetworkUtils> networkUtilsProvider) {
      return new ImageService_MembersInjector(appContextProvider, networkUtilsProvider);
   }

   public static void injectAppContext(ImageService instance, Context appContext) {
      instance.appContext = appContext;
   }

   public static void injectNetworkUtils(ImageService instance, NetworkUtils networkUtils) {
      instance.networkUtils = networkUtils;
   }
}

/*
 * Assigns GoogleWalletService's single injected field, appContext, from a Dagger provider. create
 * builds the injector, and injectMembers resolves the provider at injection time and stores the
 * result through injectAppContext. That method writes the field directly, so the field must stay
 * non-private.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class GoogleWalletService_MembersInjector
    implements MembersInjector<GoogleWalletService> {
  private final Provider<Context> appContextProvider;

  private GoogleWalletService_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public void injectMembers(GoogleWalletService instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  public static MembersInjector<GoogleWalletService> create(Provider<Context> appContextProvider) {
    return new GoogleWalletService_MembersInjector(appContextProvider);
  }

  @InjectedFieldSignature("de.dravirix.app.services.GoogleWalletService.appContext")
  public static void injectAppContext(GoogleWalletService instance, Context appContext) {
    instance.appContext = appContext;
  }
}

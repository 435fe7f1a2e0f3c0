/*
 * Fills BiometricUtils' injected appContext field. injectMembers takes a value from the provider
 * on each call and passes it to the static setter, which writes the package-visible field
 * directly.
 */
package de.dravirix.app.services.biometric;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiometricUtils_MembersInjector implements MembersInjector<BiometricUtils> {
  private final Provider<Context> appContextProvider;

  public BiometricUtils_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<BiometricUtils> create(Provider<Context> appContextProvider) {
    return new BiometricUtils_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(BiometricUtils instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectAppContext(BiometricUtils instance, Context appContext) {
    instance.appContext = appContext;
  }
}

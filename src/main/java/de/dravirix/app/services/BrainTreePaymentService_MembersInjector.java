/*
 * Sets the appContext field of a BrainTreePaymentService. injectMembers asks the Context provider
 * on each call and assigns the result directly to the package-visible field.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BrainTreePaymentService_MembersInjector implements MembersInjector<BrainTreePaymentService> {
  private final Provider<Context> appContextProvider;

  private BrainTreePaymentService_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public void injectMembers(BrainTreePaymentService instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  public static MembersInjector<BrainTreePaymentService> create(
      Provider<Context> appContextProvider) {
    return new BrainTreePaymentService_MembersInjector(appContextProvider);
  }

  /**
   * Static setter that can be used alone; it writes the field with no checks.
   */
  public static void injectAppContext(BrainTreePaymentService instance, Context appContext) {
    instance.appContext = appContext;
  }
}

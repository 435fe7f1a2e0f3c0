/*
 * Lets Dagger obtain a BrainTreePaymentService from ApplicationModule through the Factory
 * interface: create binds a module instance, and get asks that module for a service on each call.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.BrainTreePaymentService;

public final class ApplicationModule_ProvicesBrainTreePaymentServiceFactory implements Factory<BrainTreePaymentService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvicesBrainTreePaymentServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BrainTreePaymentService get() {
    return provicesBrainTreePaymentService(module);
  }

  public static ApplicationModule_ProvicesBrainTreePaymentServiceFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvicesBrainTreePaymentServiceFactory(module);
  }

  /**
   * checkNotNullFromProvides rejects a null return with a NullPointerException; nothing is cached
   * here, so every call builds a fresh service.
   */
  public static BrainTreePaymentService provicesBrainTreePaymentService(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provicesBrainTreePaymentService());
  }
}

/*
 * Exposes ApplicationModule.provideABTestingService to Dagger as a Factory that holds one module
 * instance from create and calls it on every get.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.abtest.ABTestingService;

public final class ApplicationModule_ProvideABTestingServiceFactory implements Factory<ABTestingService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideABTestingServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ABTestingService get() {
    return provideABTestingService(module);
  }

  public static ApplicationModule_ProvideABTestingServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideABTestingServiceFactory(module);
  }

  /**
   * Can be called without a factory object; checkNotNullFromProvides turns a null provider result
   * into a NullPointerException, and no result is kept between calls.
   */
  public static ABTestingService provideABTestingService(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideABTestingService());
  }
}

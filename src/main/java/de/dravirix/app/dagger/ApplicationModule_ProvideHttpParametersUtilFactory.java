/*
 * Supplies HttpParametersUtil to Dagger through the Factory interface by calling
 * ApplicationModule.provideHttpParametersUtil on the module fixed at construction.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.utils.HttpParametersUtil;

public final class ApplicationModule_ProvideHttpParametersUtilFactory implements Factory<HttpParametersUtil> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideHttpParametersUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public HttpParametersUtil get() {
    return provideHttpParametersUtil(module);
  }

  /**
   * The constructor is private, so this is the only way to build the factory; it only stores the
   * module and does not call the provider yet.
   */
  public static ApplicationModule_ProvideHttpParametersUtilFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideHttpParametersUtilFactory(module);
  }

  public static HttpParametersUtil provideHttpParametersUtil(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpParametersUtil());
  }
}

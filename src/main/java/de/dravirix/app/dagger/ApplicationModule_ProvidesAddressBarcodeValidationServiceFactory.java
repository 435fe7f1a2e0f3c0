/*
 * Supplies a BarcodeValidationService by asking the ApplicationModule for one on every get call.
 * The factory keeps no instance of its own, so whether callers share one object is up to the
 * module or the surrounding scope.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.qrscan.services.BarcodeValidationService;

public final class ApplicationModule_ProvidesAddressBarcodeValidationServiceFactory implements Factory<BarcodeValidationService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesAddressBarcodeValidationServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BarcodeValidationService get() {
    return providesAddressBarcodeValidationService(module);
  }

  public static ApplicationModule_ProvidesAddressBarcodeValidationServiceFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesAddressBarcodeValidationServiceFactory(module);
  }

  public static BarcodeValidationService providesAddressBarcodeValidationService(
      ApplicationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null value never reaches the code being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesAddressBarcodeValidationService());
  }
}

/*
 * Supplies a PhoneNumberValidationService for injection by calling the ApplicationModule's
 * providesPhoneNumberValidationService whenever get is called.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.qrscan.services.PhoneNumberValidationService;

public final class ApplicationModule_ProvidesPhoneNumberValidationServiceFactory implements Factory<PhoneNumberValidationService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesPhoneNumberValidationServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PhoneNumberValidationService get() {
    // Nothing is stored between calls, so each get reaches the module again.
    return providesPhoneNumberValidationService(module);
  }

  public static ApplicationModule_ProvidesPhoneNumberValidationServiceFactory create(
      ApplicationModule module) {
    // The static creator wraps the given module without checking it; a null module fails only when
    // get runs.
    return new ApplicationModule_ProvidesPhoneNumberValidationServiceFactory(module);
  }

  public static PhoneNumberValidationService providesPhoneNumberValidationService(
      ApplicationModule instance) {
    // Stops a null service from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPhoneNumberValidationService());
  }
}

/*
 * Turns ApplicationModule.provideConsentService into a Dagger Factory so a component can ask for a
 * ConsentService on demand.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.consent.ConsentService;

public final class ApplicationModule_ProvideConsentServiceFactory implements Factory<ConsentService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideConsentServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module again and so yields a new ConsentService, because this factory
   * keeps no instance of its own.
   */
  @Override
  public ConsentService get() {
    return provideConsentService(module);
  }

  public static ApplicationModule_ProvideConsentServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideConsentServiceFactory(module);
  }

  public static ConsentService provideConsentService(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConsentService());
  }
}

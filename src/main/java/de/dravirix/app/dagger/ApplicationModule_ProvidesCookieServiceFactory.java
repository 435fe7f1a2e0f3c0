/*
 * Supplies CookieService values to Dagger by delegating to
 * ApplicationModule.providesCookieService. create wraps a module in a new factory; get forwards
 * that module to the static providesCookieService, which can also be called directly because it
 * needs no factory instance.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.CookieService;

/**
 * Factory for CookieService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesCookieServiceFactory implements Factory<CookieService> {
  /**
   * Fixed at construction; get reads it on every call and never replaces it.
   */
  private final ApplicationModule module;

  private ApplicationModule_ProvidesCookieServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CookieService get() {
    return providesCookieService(module);
  }

  public static ApplicationModule_ProvidesCookieServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesCookieServiceFactory(module);
  }

  public static CookieService providesCookieService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesCookieService());
  }
}

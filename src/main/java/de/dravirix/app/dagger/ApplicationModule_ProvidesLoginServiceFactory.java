/*
 * Supplies LoginService objects to Dagger by delegating to ApplicationModule.providesLoginService.
 * create wraps one module; get forwards that module to the static providesLoginService, which
 * invokes the module method and returns its checked value.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.LoginService;

/**
 * Factory for LoginService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesLoginServiceFactory implements Factory<LoginService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesLoginServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LoginService get() {
    return providesLoginService(module);
  }

  public static ApplicationModule_ProvidesLoginServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesLoginServiceFactory(module);
  }

  /**
   * Shared by get and by any caller that has only a module, so the null check is applied the same
   * way on both paths.
   */
  public static LoginService providesLoginService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginService());
  }
}

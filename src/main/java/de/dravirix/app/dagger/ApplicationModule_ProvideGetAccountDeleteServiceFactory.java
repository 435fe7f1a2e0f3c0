/*
 * Gives Dagger a Factory for AccountDeleteService backed by
 * ApplicationModule.provideGetAccountDeleteService; the module passed to create is stored and
 * reused.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.AccountDeleteService;

public final class ApplicationModule_ProvideGetAccountDeleteServiceFactory implements Factory<AccountDeleteService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideGetAccountDeleteServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AccountDeleteService get() {
    return provideGetAccountDeleteService(module);
  }

  public static ApplicationModule_ProvideGetAccountDeleteServiceFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideGetAccountDeleteServiceFactory(module);
  }

  /**
   * Null-checks the provider's result and throws NullPointerException on null; since the provider
   * constructs a new object each time, repeated calls return distinct instances.
   */
  public static AccountDeleteService provideGetAccountDeleteService(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetAccountDeleteService());
  }
}

/*
 * Presents ApplicationModule.provideGoogleWalletService to Dagger as a Factory of
 * GoogleWalletService, bound to a single module instance when create is called.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.GoogleWalletService;

public final class ApplicationModule_ProvideGoogleWalletServiceFactory implements Factory<GoogleWalletService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideGoogleWalletServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static helper, which calls the module and checks that the result is not null;
   * the factory stores no service between calls.
   */
  @Override
  public GoogleWalletService get() {
    return provideGoogleWalletService(module);
  }

  public static ApplicationModule_ProvideGoogleWalletServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGoogleWalletServiceFactory(module);
  }

  public static GoogleWalletService provideGoogleWalletService(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleWalletService());
  }
}

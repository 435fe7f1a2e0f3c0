/*
 * Hands out BiometricManager objects for injection; the factory stores only the module and calls
 * its providesBiometricManager method when asked.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.biometric.BiometricManager;

public final class ApplicationModule_ProvidesBiometricManagerFactory implements Factory<BiometricManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesBiometricManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BiometricManager get() {
    return providesBiometricManager(module);
  }

  /**
   * Builds a new factory on each call and stores the module unchanged; a null module only fails
   * later, when get runs.
   */
  public static ApplicationModule_ProvidesBiometricManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesBiometricManagerFactory(module);
  }

  public static BiometricManager providesBiometricManager(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesBiometricManager());
  }
}

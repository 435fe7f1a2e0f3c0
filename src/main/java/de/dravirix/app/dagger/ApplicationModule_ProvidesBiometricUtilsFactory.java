/*
 * Supplies BiometricUtils by forwarding each get call to the ApplicationModule.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.biometric.BiometricUtils;

public final class ApplicationModule_ProvidesBiometricUtilsFactory implements Factory<BiometricUtils> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesBiometricUtilsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BiometricUtils get() {
    // Delegates to the static method, so the module call and its null check sit in one place.
    return providesBiometricUtils(module);
  }

  public static ApplicationModule_ProvidesBiometricUtilsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesBiometricUtilsFactory(module);
  }

  public static BiometricUtils providesBiometricUtils(ApplicationModule instance) {
    // A module that returns null triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesBiometricUtils());
  }
}

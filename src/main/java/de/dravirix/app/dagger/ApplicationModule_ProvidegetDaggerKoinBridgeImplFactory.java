/*
 * Dagger Factory for ApplicationModule's DaggerKoinBridgeImpl binding. create keeps the module;
 * get forwards to providegetDaggerKoinBridgeImpl, which calls the module method of the same name
 * and fails on a null result.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.wallet.injection.DaggerKoinBridgeImpl;

/**
 * Factory for DaggerKoinBridgeImpl. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidegetDaggerKoinBridgeImplFactory implements Factory<DaggerKoinBridgeImpl> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidegetDaggerKoinBridgeImplFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DaggerKoinBridgeImpl get() {
    // Delegates to the static method, so both paths share the same null check.
    return providegetDaggerKoinBridgeImpl(module);
  }

  public static ApplicationModule_ProvidegetDaggerKoinBridgeImplFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidegetDaggerKoinBridgeImplFactory(module);
  }

  public static DaggerKoinBridgeImpl providegetDaggerKoinBridgeImpl(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providegetDaggerKoinBridgeImpl());
  }
}

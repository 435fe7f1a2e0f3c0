/*
 * Supplies RxSharedPreferences to the graph by forwarding each get to
 * ApplicationModule.providesRxSharedPreferences through the static helper of the same name. The
 * factory holds only the module it was created with, so it yields whatever that module returns.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.RxSharedPreferences;

/**
 * Factory for RxSharedPreferences. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesRxSharedPreferencesFactory implements Factory<RxSharedPreferences> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesRxSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RxSharedPreferences get() {
    // Nothing is cached here; two get calls mean two calls into the module.
    return providesRxSharedPreferences(module);
  }

  public static ApplicationModule_ProvidesRxSharedPreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesRxSharedPreferencesFactory(module);
  }

  public static RxSharedPreferences providesRxSharedPreferences(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesRxSharedPreferences());
  }
}

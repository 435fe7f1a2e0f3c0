/*
 * Exposes ApplicationModule.providesIntentBuilder as a Dagger Factory of IntentBuilder. The module
 * kept by create is forwarded on every get to the static providesIntentBuilder, which invokes it
 * and returns the checked value.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.IntentBuilder;

/**
 * Factory for IntentBuilder. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesIntentBuilderFactory implements Factory<IntentBuilder> {
  private final ApplicationModule module;

  /**
   * Private constructor; create is the only way in and performs no checks of its own.
   */
  private ApplicationModule_ProvidesIntentBuilderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IntentBuilder get() {
    return providesIntentBuilder(module);
  }

  public static ApplicationModule_ProvidesIntentBuilderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesIntentBuilderFactory(module);
  }

  public static IntentBuilder providesIntentBuilder(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesIntentBuilder());
  }
}

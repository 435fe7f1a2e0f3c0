/*
 * Delivers DefaultEnvironment objects to Dagger by calling
 * ApplicationModule.providesDefaultEnvironment. A factory from create holds one module; get hands
 * it to the static providesDefaultEnvironment, which invokes the module method and returns the
 * checked value, with nothing remembered between calls.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.scripting.runtime.DefaultEnvironment;

/**
 * Factory for DefaultEnvironment. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesDefaultEnvironmentFactory implements Factory<DefaultEnvironment> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesDefaultEnvironmentFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module again, so two calls may return different objects unless the
   * module or component reuses one.
   */
  @Override
  public DefaultEnvironment get() {
    return providesDefaultEnvironment(module);
  }

  public static ApplicationModule_ProvidesDefaultEnvironmentFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesDefaultEnvironmentFactory(module);
  }

  public static DefaultEnvironment providesDefaultEnvironment(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultEnvironment());
  }
}

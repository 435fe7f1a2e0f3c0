/*
 * Adapts ApplicationModule.providesComponentFactory to Dagger's Factory contract: create stores a
 * module instance, get passes it to the static providesComponentFactory helper, and that helper
 * calls the module and checks the result. Nothing is cached, so each get call runs the module
 * method again.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.ComponentFactory;

/**
 * Factory for ComponentFactory. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesComponentFactoryFactory implements Factory<ComponentFactory> {
  private final ApplicationModule module;

  /**
   * Private, so instances come only from create.
   */
  private ApplicationModule_ProvidesComponentFactoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ComponentFactory get() {
    return providesComponentFactory(module);
  }

  public static ApplicationModule_ProvidesComponentFactoryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesComponentFactoryFactory(module);
  }

  public static ComponentFactory providesComponentFactory(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesComponentFactory());
  }
}

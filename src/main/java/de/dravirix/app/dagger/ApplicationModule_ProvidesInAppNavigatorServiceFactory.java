/*
 * Adapts ApplicationModule.providesInAppNavigatorService to Dagger's Factory interface. create
 * stores the module; get passes it to the static providesInAppNavigatorService, which invokes the
 * module method and checks the result. Because get keeps nothing, sharing one navigator service
 * relies on the component's scoping.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.InAppNavigatorService;

/**
 * Factory for InAppNavigatorService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesInAppNavigatorServiceFactory implements Factory<InAppNavigatorService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesInAppNavigatorServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public InAppNavigatorService get() {
    return providesInAppNavigatorService(module);
  }

  public static ApplicationModule_ProvidesInAppNavigatorServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesInAppNavigatorServiceFactory(module);
  }

  /**
   * Static so it can be called with a bare module, without building a factory first.
   */
  public static InAppNavigatorService providesInAppNavigatorService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesInAppNavigatorService());
  }
}

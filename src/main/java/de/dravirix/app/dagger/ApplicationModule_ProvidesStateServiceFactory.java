/*
 * Supplies StateService to the graph: get hands its module to the static providesStateService,
 * which calls the module's method and refuses a null result. Nothing else is stored.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.StateService;

/**
 * Factory for StateService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesStateServiceFactory implements Factory<StateService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesStateServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public StateService get() {
    // No result is held between calls, so repeated gets reach the module each time.
    return providesStateService(module);
  }

  public static ApplicationModule_ProvidesStateServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesStateServiceFactory(module);
  }

  public static StateService providesStateService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesStateService());
  }
}

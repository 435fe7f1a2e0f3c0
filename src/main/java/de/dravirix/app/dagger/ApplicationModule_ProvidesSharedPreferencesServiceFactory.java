/*
 * Supplies SharedPreferencesService to the graph. get calls the static
 * providesSharedPreferencesService with the stored module, and that method calls the module and
 * checks the result for null, so code that already holds a module can use the static method
 * directly without a factory.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.SharedPreferencesService;

/**
 * Factory for SharedPreferencesService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesSharedPreferencesServiceFactory implements Factory<SharedPreferencesService> {
  /**
   * The factory's only state, fixed at construction through create.
   */
  private final ApplicationModule module;

  private ApplicationModule_ProvidesSharedPreferencesServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferencesService get() {
    return providesSharedPreferencesService(module);
  }

  public static ApplicationModule_ProvidesSharedPreferencesServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesSharedPreferencesServiceFactory(module);
  }

  public static SharedPreferencesService providesSharedPreferencesService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferencesService());
  }
}

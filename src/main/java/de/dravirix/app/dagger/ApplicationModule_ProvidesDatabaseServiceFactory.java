/*
 * Wraps ApplicationModule.providesDatabaseService so Dagger can request a DatabaseService through
 * the Factory interface. create binds one module to a new factory, and get routes through the
 * static providesDatabaseService, which calls the module method on every request.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.database.DatabaseService;

/**
 * Factory for DatabaseService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesDatabaseServiceFactory implements Factory<DatabaseService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesDatabaseServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DatabaseService get() {
    return providesDatabaseService(module);
  }

  public static ApplicationModule_ProvidesDatabaseServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesDatabaseServiceFactory(module);
  }

  /**
   * Static, so the same checked call serves both get and any caller that holds only a module.
   */
  public static DatabaseService providesDatabaseService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesDatabaseService());
  }
}

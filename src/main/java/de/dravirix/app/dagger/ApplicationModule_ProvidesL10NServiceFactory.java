/*
 * Routes Dagger's requests for L10NService to ApplicationModule.providesL10NService. create binds
 * a module to a new factory, and get delegates to the static providesL10NService, which calls the
 * module each time and returns its checked result.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.l10n.L10NService;

/**
 * Factory for L10NService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesL10NServiceFactory implements Factory<L10NService> {
  /**
   * Never reassigned after construction.
   */
  private final ApplicationModule module;

  private ApplicationModule_ProvidesL10NServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public L10NService get() {
    return providesL10NService(module);
  }

  public static ApplicationModule_ProvidesL10NServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesL10NServiceFactory(module);
  }

  public static L10NService providesL10NService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesL10NService());
  }
}

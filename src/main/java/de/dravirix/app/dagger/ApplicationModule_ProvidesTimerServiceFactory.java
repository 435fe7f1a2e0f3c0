/*
 * Supplies TimerService to the graph. get forwards to the static providesTimerService with the
 * stored module, and that method returns the module's result after a null check.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.TimerService;

/**
 * Factory for TimerService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesTimerServiceFactory implements Factory<TimerService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesTimerServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TimerService get() {
    // No result is cached here, so each call reaches the module again.
    return providesTimerService(module);
  }

  public static ApplicationModule_ProvidesTimerServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesTimerServiceFactory(module);
  }

  public static TimerService providesTimerService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesTimerService());
  }
}

/*
 * Supplies RxBus to the dependency graph: get forwards to the static providesRxBus, which calls
 * the module's providesRxBus every time and keeps nothing between calls. create is the only way to
 * build the factory, since the constructor is private.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.bus.RxBus;

/**
 * Factory for RxBus. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesRxBusFactory implements Factory<RxBus> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesRxBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return providesRxBus(module);
  }

  public static ApplicationModule_ProvidesRxBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesRxBusFactory(module);
  }

  public static RxBus providesRxBus(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesRxBus());
  }
}

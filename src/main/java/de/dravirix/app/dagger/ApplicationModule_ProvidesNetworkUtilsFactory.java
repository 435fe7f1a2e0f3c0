/*
 * Provides NetworkUtils to Dagger by delegating to ApplicationModule.providesNetworkUtils. create
 * wraps the module in a new factory, and get hands it to the static providesNetworkUtils, which
 * runs the module method each time and returns the checked result.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.utils.NetworkUtils;

/**
 * Factory for NetworkUtils. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesNetworkUtilsFactory implements Factory<NetworkUtils> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesNetworkUtilsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NetworkUtils get() {
    return providesNetworkUtils(module);
  }

  /**
   * The only entry point, since the constructor is private.
   */
  public static ApplicationModule_ProvidesNetworkUtilsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesNetworkUtilsFactory(module);
  }

  public static NetworkUtils providesNetworkUtils(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkUtils());
  }
}

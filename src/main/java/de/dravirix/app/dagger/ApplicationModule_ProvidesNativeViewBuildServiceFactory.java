/*
 * Bridges ApplicationModule.providesNativeViewBuildService to Dagger's Factory interface. create
 * stores one module; get forwards it to the static providesNativeViewBuildService, which calls the
 * module and checks the result. No value is retained, so repeated get calls repeat the module call
 * and reuse depends on the component.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.NativeViewBuildService;

/**
 * Factory for NativeViewBuildService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesNativeViewBuildServiceFactory implements Factory<NativeViewBuildService> {
  /**
   * Read by every get call; assigned once in the private constructor and never changed.
   */
  private final ApplicationModule module;

  private ApplicationModule_ProvidesNativeViewBuildServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NativeViewBuildService get() {
    return providesNativeViewBuildService(module);
  }

  public static ApplicationModule_ProvidesNativeViewBuildServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesNativeViewBuildServiceFactory(module);
  }

  public static NativeViewBuildService providesNativeViewBuildService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesNativeViewBuildService());
  }
}

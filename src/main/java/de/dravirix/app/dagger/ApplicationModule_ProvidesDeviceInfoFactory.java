/*
 * Connects ApplicationModule.providesDeviceInfo to Dagger's Factory interface. create stores the
 * module in a new factory, and get sends it to the static providesDeviceInfo, which calls the
 * module and passes its result through a non-null check.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.utils.DeviceInfo;

/**
 * Factory for DeviceInfo. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesDeviceInfoFactory implements Factory<DeviceInfo> {
  /**
   * Set once by the private constructor and read on every get.
   */
  private final ApplicationModule module;

  private ApplicationModule_ProvidesDeviceInfoFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DeviceInfo get() {
    return providesDeviceInfo(module);
  }

  public static ApplicationModule_ProvidesDeviceInfoFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesDeviceInfoFactory(module);
  }

  public static DeviceInfo providesDeviceInfo(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceInfo());
  }
}

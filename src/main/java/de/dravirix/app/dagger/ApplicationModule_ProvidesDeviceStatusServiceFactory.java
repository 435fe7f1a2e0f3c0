/*
 * Factory for DeviceStatusService that holds the ApplicationModule and fetches a fresh result from
 * it whenever get is called.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.DeviceStatusService;

public final class ApplicationModule_ProvidesDeviceStatusServiceFactory implements Factory<DeviceStatusService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesDeviceStatusServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DeviceStatusService get() {
    // Each call reaches the module again, so any sharing of one instance depends on the module's
    // own method.
    return providesDeviceStatusService(module);
  }

  public static ApplicationModule_ProvidesDeviceStatusServiceFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesDeviceStatusServiceFactory(module);
  }

  public static DeviceStatusService providesDeviceStatusService(ApplicationModule instance) {
    // Fails fast with a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceStatusService());
  }
}

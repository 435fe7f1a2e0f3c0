/*
 * Supplies AndroidDeviceUtils from ApplicationModule.providesAndroidDeviceUtils. Instances are
 * built only through create; get forwards to a static method that runs the module method on every
 * call and throws on null.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.utils.AndroidDeviceUtils;

/**
 * Factory for AndroidDeviceUtils. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesAndroidDeviceUtilsFactory implements Factory<AndroidDeviceUtils> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesAndroidDeviceUtilsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AndroidDeviceUtils get() {
    // Nothing is cached, so the module method runs once per get.
    return providesAndroidDeviceUtils(module);
  }

  public static ApplicationModule_ProvidesAndroidDeviceUtilsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesAndroidDeviceUtilsFactory(module);
  }

  /**
   * Usable without a factory instance when only the module is at hand.
   */
  public static AndroidDeviceUtils providesAndroidDeviceUtils(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesAndroidDeviceUtils());
  }
}

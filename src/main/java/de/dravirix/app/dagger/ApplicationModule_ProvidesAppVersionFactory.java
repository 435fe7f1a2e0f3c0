/*
 * Factory for ApplicationModule's app-version String. get forwards to providesAppVersion, which
 * calls the module again each time and throws on null, so a null version fails here instead of
 * reaching an injection site.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the String bound as @Named("appVersion"). Scoping to a single instance is the
 * component's job.
 */
public final class ApplicationModule_ProvidesAppVersionFactory implements Factory<String> {
  private final ApplicationModule module;

  /**
   * Holds the module so each get can ask it again.
   */
  private ApplicationModule_ProvidesAppVersionFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesAppVersion(module);
  }

  public static ApplicationModule_ProvidesAppVersionFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesAppVersionFactory(module);
  }

  public static String providesAppVersion(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesAppVersion());
  }
}

/*
 * Supplies the string-to-string alias map from the application module as a factory: each get call
 * asks the module again, and the result goes through a not-null check that throws instead of
 * handing a null map to whatever depends on it.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class ApplicationModule_ProvidesUrlAliasesFactory implements Factory<Map<String, String>> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesUrlAliasesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Map<String, String> get() {
    return providesUrlAliases(module);
  }

  public static ApplicationModule_ProvidesUrlAliasesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesUrlAliasesFactory(module);
  }

  public static Map<String, String> providesUrlAliases(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesUrlAliases());
  }
}

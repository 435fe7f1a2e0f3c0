/*
 * Provides a String from the ApplicationModule's providesAppLanguage method, wrapped as a Factory
 * so the value is only fetched when get is called.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesAppLanguageFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesAppLanguageFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesAppLanguage(module);
  }

  public static ApplicationModule_ProvidesAppLanguageFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesAppLanguageFactory(module);
  }

  public static String providesAppLanguage(ApplicationModule instance) {
    // A null language from the module is rejected here with a NullPointerException instead of
    // reaching the injected field.
    return Preconditions.checkNotNullFromProvides(instance.providesAppLanguage());
  }
}

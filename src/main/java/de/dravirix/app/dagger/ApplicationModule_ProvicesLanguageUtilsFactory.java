/*
 * Wraps ApplicationModule.provicesLanguageUtils as a Dagger Factory; the module given to create is
 * the one every get call uses.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.utils.LanguageUtils;

public final class ApplicationModule_ProvicesLanguageUtilsFactory implements Factory<LanguageUtils> {
  private final ApplicationModule module;

  private ApplicationModule_ProvicesLanguageUtilsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LanguageUtils get() {
    return provicesLanguageUtils(module);
  }

  public static ApplicationModule_ProvicesLanguageUtilsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvicesLanguageUtilsFactory(module);
  }

  /**
   * Returns a new LanguageUtils on each call; a null from the module method would raise a
   * NullPointerException here.
   */
  public static LanguageUtils provicesLanguageUtils(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provicesLanguageUtils());
  }
}

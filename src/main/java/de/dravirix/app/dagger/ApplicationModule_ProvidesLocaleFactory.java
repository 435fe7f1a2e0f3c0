/*
 * Supplies the Locale that the ApplicationModule returns from providesLocale, fetched anew on each
 * get call.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public final class ApplicationModule_ProvidesLocaleFactory implements Factory<Locale> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesLocaleFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Locale get() {
    // The factory itself keeps no Locale, so each call sees whatever the module returns at that
    // moment.
    return providesLocale(module);
  }

  public static ApplicationModule_ProvidesLocaleFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesLocaleFactory(module);
  }

  public static Locale providesLocale(ApplicationModule instance) {
    // Throws a NullPointerException if the module yields no Locale.
    return Preconditions.checkNotNullFromProvides(instance.providesLocale());
  }
}

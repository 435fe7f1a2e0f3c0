/*
 * A Dagger Factory for HintService that forwards each get to ApplicationModule.provideHintService
 * on the module captured by create.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.HintService;

public final class ApplicationModule_ProvideHintServiceFactory implements Factory<HintService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideHintServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public HintService get() {
    return provideHintService(module);
  }

  public static ApplicationModule_ProvideHintServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideHintServiceFactory(module);
  }

  /**
   * A null return from the module method becomes a NullPointerException; otherwise the freshly
   * built HintService is returned without caching.
   */
  public static HintService provideHintService(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHintService());
  }
}

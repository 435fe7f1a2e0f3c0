/*
 * Hands out ApplicationModule's AnimationHelper. get runs the module method through a static
 * helper on every call, and the helper rejects a null result.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.utils.AnimationHelper;

/**
 * Factory for AnimationHelper. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesAnimationHelperFactory implements Factory<AnimationHelper> {
  private final ApplicationModule module;

  /**
   * Private; instances come only from create.
   */
  private ApplicationModule_ProvidesAnimationHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AnimationHelper get() {
    // Returns whatever the module method gives on this call, with nothing kept from earlier calls.
    return providesAnimationHelper(module);
  }

  public static ApplicationModule_ProvidesAnimationHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesAnimationHelperFactory(module);
  }

  public static AnimationHelper providesAnimationHelper(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesAnimationHelper());
  }
}

/*
 * Bridges ApplicationModule.providesHtmlUtils to Dagger's Factory interface. The module stored by
 * create is handed by every get to the static providesHtmlUtils, which runs the module method and
 * checks what it returns.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.utils.HtmlUtils;

/**
 * Factory for HtmlUtils. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesHtmlUtilsFactory implements Factory<HtmlUtils> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesHtmlUtilsFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * No result is cached, so each call repeats the module call.
   */
  @Override
  public HtmlUtils get() {
    return providesHtmlUtils(module);
  }

  public static ApplicationModule_ProvidesHtmlUtilsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesHtmlUtilsFactory(module);
  }

  public static HtmlUtils providesHtmlUtils(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesHtmlUtils());
  }
}

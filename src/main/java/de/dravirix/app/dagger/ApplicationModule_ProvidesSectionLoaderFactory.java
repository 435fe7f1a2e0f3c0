/*
 * Supplies SectionLoader to the graph by routing get through the static providesSectionLoader to
 * the module, with a null check on the result.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.loader.SectionLoader;

/**
 * Factory for SectionLoader. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesSectionLoaderFactory implements Factory<SectionLoader> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesSectionLoaderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SectionLoader get() {
    // Each call reaches the module again; any reuse of one loader must come from the module or the
    // component.
    return providesSectionLoader(module);
  }

  public static ApplicationModule_ProvidesSectionLoaderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesSectionLoaderFactory(module);
  }

  public static SectionLoader providesSectionLoader(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesSectionLoader());
  }
}

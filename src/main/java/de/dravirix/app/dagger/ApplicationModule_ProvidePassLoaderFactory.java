package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.loader.PassLoader;

/**
 * A {@link Factory} that can provide instances of {@link PassLoader}. Each call to
 * {@link #get()} runs {@link ApplicationModule#providePassLoader()} to get the provided
 * instance of {@link PassLoader}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidePassLoaderFactory implements Factory<PassLoader> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePassLoaderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PassLoader get() {
    // Delegates to the static method so the component can also call it directly without building a
    // factory.
    return providePassLoader(module);
  }

  public static ApplicationModule_ProvidePassLoaderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePassLoaderFactory(module);
  }

  // Throws NullPointerException when providePassLoader() returns null rather than handing null to
  // injection sites.
  public static PassLoader providePassLoader(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePassLoader());
  }
}

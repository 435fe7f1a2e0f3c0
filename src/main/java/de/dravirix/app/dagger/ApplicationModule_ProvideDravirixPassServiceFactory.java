package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.DravirixPassService;

/**
 * A {@link Factory} that can provide instances of {@link DravirixPassService}. Each call to
 * {@link #get()} runs {@link ApplicationModule#provideDravirixPassService()} to get the provided
 * instance of {@link DravirixPassService}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideDravirixPassServiceFactory implements Factory<DravirixPassService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDravirixPassServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DravirixPassService get() {
    // No caching here: each get() calls the module method again, so scoping, if any, is applied by
    // the component.
    return provideDravirixPassService(module);
  }

  public static ApplicationModule_ProvideDravirixPassServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDravirixPassServiceFactory(module);
  }

  // Fails fast with a NullPointerException if the module method returns null, since a @Provides
  // method may not supply null unless marked nullable.
  public static DravirixPassService provideDravirixPassService(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDravirixPassService());
  }
}

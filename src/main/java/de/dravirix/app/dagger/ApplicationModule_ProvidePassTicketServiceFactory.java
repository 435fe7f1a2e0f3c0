package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.PassTicketService;

/**
 * A {@link Factory} that can provide instances of {@link PassTicketService}. Each call to
 * {@link #get()} runs {@link ApplicationModule#providePassTicketService()} to get the
 * provided instance of {@link PassTicketService}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidePassTicketServiceFactory implements Factory<PassTicketService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePassTicketServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PassTicketService get() {
    // Calls the module on every get(); any single-instance behaviour depends on how the component
    // wraps this factory.
    return providePassTicketService(module);
  }

  public static ApplicationModule_ProvidePassTicketServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePassTicketServiceFactory(module);
  }

  // A null result from providePassTicketService() raises a NullPointerException here, so callers
  // never receive null.
  public static PassTicketService providePassTicketService(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePassTicketService());
  }
}

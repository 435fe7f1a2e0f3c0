/*
 * Provides OfflineTicketService by delegating to the ApplicationModule, with a null check on the
 * result.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.offlineticket.service.OfflineTicketService;

public final class ApplicationModule_ProvidesOfflineTicketServiceFactory implements Factory<OfflineTicketService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesOfflineTicketServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OfflineTicketService get() {
    // Runs the module method on every call; the factory holds no instance of the service.
    return providesOfflineTicketService(module);
  }

  public static ApplicationModule_ProvidesOfflineTicketServiceFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesOfflineTicketServiceFactory(module);
  }

  public static OfflineTicketService providesOfflineTicketService(ApplicationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providesOfflineTicketService());
  }
}

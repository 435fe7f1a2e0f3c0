/*
 * Supplies OfflineTicketDownloadService for injection by forwarding each get call to the
 * ApplicationModule's matching provides method.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.offlineticket.service.OfflineTicketDownloadService;

public final class ApplicationModule_ProvidesOfflineTicketDownloadServiceFactory implements Factory<OfflineTicketDownloadService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesOfflineTicketDownloadServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OfflineTicketDownloadService get() {
    // Any reuse of one service object comes from the module, not from this factory, which stores
    // nothing but the module.
    return providesOfflineTicketDownloadService(module);
  }

  public static ApplicationModule_ProvidesOfflineTicketDownloadServiceFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesOfflineTicketDownloadServiceFactory(module);
  }

  public static OfflineTicketDownloadService providesOfflineTicketDownloadService(
      ApplicationModule instance) {
    // A null return from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesOfflineTicketDownloadService());
  }
}

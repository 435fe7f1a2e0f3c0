/*
 * Builds OfflineTicketDownloadService instances for Dagger. Each get() creates a service with its
 * no-argument constructor, then sets its three injected fields from the stored providers through
 * the members injector's static setters.
 */
package de.dravirix.app.offlineticket.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.ContextService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineTicketDownloadService_Factory implements Factory<OfflineTicketDownloadService> {
  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<OfflineTicketService> offlineTicketServiceProvider;

  private OfflineTicketDownloadService_Factory(Provider<DataLoader> dataLoaderProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<OfflineTicketService> offlineTicketServiceProvider) {
    this.dataLoaderProvider = dataLoaderProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.offlineTicketServiceProvider = offlineTicketServiceProvider;
  }

  @Override
  public OfflineTicketDownloadService get() {
    // The service is constructed before its fields are set, so its constructor cannot use injected
    // members. Because every provider is asked for a value on each call, each call returns a new
    // service instance.
    OfflineTicketDownloadService instance = newInstance();
    OfflineTicketDownloadService_MembersInjector.injectDataLoader(instance, dataLoaderProvider.get());
    OfflineTicketDownloadService_MembersInjector.injectContextService(instance, contextServiceProvider.get());
    OfflineTicketDownloadService_MembersInjector.injectOfflineTicketService(instance, offlineTicketServiceProvider.get());
    return instance;
  }

  // The constructor is private, so this static method is the only way to obtain a factory.
  public static OfflineTicketDownloadService_Factory create(
      Provider<DataLoader> dataLoaderProvider, Provider<ContextService> contextServiceProvider,
      Provider<OfflineTicketService> offlineTicketServiceProvider) {
    return new OfflineTicketDownloadService_Factory(dataLoaderProvider, contextServiceProvider, offlineTicketServiceProvider);
  }

  // Creates the service without any injected fields; callers must set them afterwards, as get
  // does.
  public static OfflineTicketDownloadService newInstance() {
    return new OfflineTicketDownloadService();
  }
}

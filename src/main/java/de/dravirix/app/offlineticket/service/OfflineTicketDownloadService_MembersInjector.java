/*
 * Sets the three @Inject fields of an existing OfflineTicketDownloadService from stored providers.
 * injectMembers calls the three static setters in turn, and the factory reuses those setters after
 * constructing a service. The setters write the fields directly, which works because the fields
 * are package-private and this class is in the same package.
 */
package de.dravirix.app.offlineticket.service;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.ContextService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineTicketDownloadService_MembersInjector implements MembersInjector<OfflineTicketDownloadService> {
  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<OfflineTicketService> offlineTicketServiceProvider;

  private OfflineTicketDownloadService_MembersInjector(Provider<DataLoader> dataLoaderProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<OfflineTicketService> offlineTicketServiceProvider) {
    this.dataLoaderProvider = dataLoaderProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.offlineTicketServiceProvider = offlineTicketServiceProvider;
  }

  // The constructor is private, so this static method is the only way to obtain an injector.
  public static MembersInjector<OfflineTicketDownloadService> create(
      Provider<DataLoader> dataLoaderProvider, Provider<ContextService> contextServiceProvider,
      Provider<OfflineTicketService> offlineTicketServiceProvider) {
    return new OfflineTicketDownloadService_MembersInjector(dataLoaderProvider, contextServiceProvider, offlineTicketServiceProvider);
  }

  @Override
  public void injectMembers(OfflineTicketDownloadService instance) {
    // Each call asks the providers for values again, so injecting the same service twice can
    // replace its fields with different objects, depending on how the providers are scoped.
    injectDataLoader(instance, dataLoaderProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectOfflineTicketService(instance, offlineTicketServiceProvider.get());
  }

  // Assigns the field directly and performs no null check.
  public static void injectDataLoader(OfflineTicketDownloadService instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectContextService(OfflineTicketDownloadService instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectOfflineTicketService(OfflineTicketDownloadService instance,
      OfflineTicketService offlineTicketService) {
    instance.offlineTicketService = offlineTicketService;
  }
}

/*
 * Dagger members injector for OverlayService: it holds one provider per dependency and, in
 * injectMembers, writes each into the service's package-private fields. The client, data loader
 * and error handler are wrapped with DoubleCheck.lazy, so each is created on first get() and then
 * reused by that instance. The push registration service, context service and bus are taken from
 * their providers at injection time.
 */
package de.dravirix.app.services;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.utils.ErrorHandler;

import okhttp3.OkHttpClient;

public final class OverlayService_MembersInjector implements MembersInjector<OverlayService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<PushRegistrationService> pushRegistrationServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<RxBus> busProvider;

  private OverlayService_MembersInjector(
      Provider<OkHttpClient> clientProvider,
      Provider<PushRegistrationService> pushRegistrationServiceProvider,
      Provider<ContextService> contextServiceProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<RxBus> busProvider) {
    this.clientProvider = clientProvider;
    this.pushRegistrationServiceProvider = pushRegistrationServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(OverlayService instance) {
    // DoubleCheck.lazy memoizes the first value with thread-safe double-checked locking, so
    // repeated lazyClient.get() calls return the same client.
    injectLazyClient(instance, DoubleCheck.lazy(clientProvider));
    // Obtained eagerly; the provider's scope decides whether this is a shared instance or a new
    // one.
    injectPushRegistrationService(instance, pushRegistrationServiceProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectLazyDataLoader(instance, DoubleCheck.lazy(dataLoaderProvider));
    injectLazyErrorHandler(instance, DoubleCheck.lazy(errorHandlerProvider));
    injectBus(instance, busProvider.get());
  }

  /**
   * Factory used by the component; the constructor is private, so this is the only way to build
   * the injector.
   */
  public static MembersInjector<OverlayService> create(
      Provider<OkHttpClient> clientProvider,
      Provider<PushRegistrationService> pushRegistrationServiceProvider,
      Provider<ContextService> contextServiceProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<RxBus> busProvider) {
    return new OverlayService_MembersInjector(clientProvider, pushRegistrationServiceProvider, contextServiceProvider, dataLoaderProvider, errorHandlerProvider, busProvider);
  }

  /**
   * Static setters let the component set a single field without an injector instance; each only
   * assigns, so their order does not matter.
   */
  public static void injectLazyClient(OverlayService instance, Lazy<OkHttpClient> lazyClient) {
    instance.lazyClient = lazyClient;
  }

  public static void injectPushRegistrationService(OverlayService instance,
      PushRegistrationService pushRegistrationService) {
    instance.pushRegistrationService = pushRegistrationService;
  }

  public static void injectContextService(OverlayService instance, ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectLazyDataLoader(OverlayService instance,
      Lazy<DataLoader> lazyDataLoader) {
    instance.lazyDataLoader = lazyDataLoader;
  }

  public static void injectLazyErrorHandler(OverlayService instance,
      Lazy<ErrorHandler> lazyErrorHandler) {
    instance.lazyErrorHandler = lazyErrorHandler;
  }

  public static void injectBus(OverlayService instance, RxBus bus) {
    instance.bus = bus;
  }
}

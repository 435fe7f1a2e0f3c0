/*
 * Fills the eight injected fields of a PassFragmentBase from one Provider per field. A factory
 * builds it with the providers. injectMembers then calls get() on each provider in a fixed order
 * and hands the result to a static setter that writes one field directly. The setters work on the
 * package-private fields only because this class is in the same package. They can also be called
 * on their own to set a single dependency, for example in a test.
 */
package de.dravirix.app.activities.tanvalidate;

import dagger.MembersInjector;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.PassTicketService;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.NetworkUtils;

import javax.inject.Provider;

public final class PassFragmentBase_MembersInjector implements MembersInjector<PassFragmentBase> {
  private final Provider<RxBus> rxbusProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<PassTicketService> passTicketServiceProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Only stores the providers. No provider is queried until injectMembers runs.
   */
  public PassFragmentBase_MembersInjector(Provider<RxBus> rxbusProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<PassTicketService> passTicketServiceProvider,
      Provider<L10NService> l10NServiceProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.rxbusProvider = rxbusProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.passTicketServiceProvider = passTicketServiceProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Static factory with the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<PassFragmentBase> create(Provider<RxBus> rxbusProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<PassTicketService> passTicketServiceProvider,
      Provider<L10NService> l10NServiceProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new PassFragmentBase_MembersInjector(rxbusProvider, contextServiceProvider, passTicketServiceProvider, l10NServiceProvider, dataLoaderProvider, networkUtilsProvider, nativeViewBuildServiceProvider, errorHandlerProvider);
  }

  /**
   * Calls get() on every provider on each call, so each injected instance comes from whatever each
   * provider returns at that moment.
   */
  @Override
  public void injectMembers(PassFragmentBase instance) {
    injectRxbus(instance, rxbusProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectPassTicketService(instance, passTicketServiceProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Writes the field straight into the instance with no null check, so a null from a provider is
   * stored as null.
   */
  public static void injectRxbus(PassFragmentBase instance, RxBus rxbus) {
    instance.rxbus = rxbus;
  }

  public static void injectContextService(PassFragmentBase instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectPassTicketService(PassFragmentBase instance,
      PassTicketService passTicketService) {
    instance.passTicketService = passTicketService;
  }

  public static void injectL10NService(PassFragmentBase instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectDataLoader(PassFragmentBase instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectNetworkUtils(PassFragmentBase instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectNativeViewBuildService(PassFragmentBase instance,
      NativeViewBuildService nativeViewBuildService) {
    instance.nativeViewBuildService = nativeViewBuildService;
  }

  public static void injectErrorHandler(PassFragmentBase instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}

/*
 * Dagger MembersInjector that fills the six @Inject fields of SeatInfoFragment from providers.
 * create and the constructor only store the providers; each injectMembers call takes one instance
 * from every provider and assigns it through a static setter. The setters write the
 * package-private fields directly, which requires this class to sit in the same package as the
 * fragment.
 */
package de.dravirix.app.qrscan;

import dagger.MembersInjector;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.utils.NetworkUtils;

import javax.inject.Provider;

public final class SeatInfoFragment_MembersInjector implements MembersInjector<SeatInfoFragment> {
  /**
   * Whether a provider returns a shared or a new instance depends on its binding, not on this
   * class.
   */
  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  public SeatInfoFragment_MembersInjector(Provider<L10NService> l10NServiceProvider,
      Provider<RxBus> busProvider, Provider<ContextService> contextServiceProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
    this.busProvider = busProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
  }

  /**
   * Static factory that does nothing beyond calling the constructor.
   */
  public static MembersInjector<SeatInfoFragment> create(Provider<L10NService> l10NServiceProvider,
      Provider<RxBus> busProvider, Provider<ContextService> contextServiceProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider) {
    return new SeatInfoFragment_MembersInjector(l10NServiceProvider, busProvider,
        contextServiceProvider, dataLoaderProvider, networkUtilsProvider,
        nativeViewBuildServiceProvider);
  }

  /**
   * Assigns in a fixed order: localization, bus, context, data loader, network utilities, then the
   * native view service.
   */
  @Override
  public void injectMembers(SeatInfoFragment instance) {
    injectL10NService(instance, l10NServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
  }

  /**
   * The static setters can also be called on their own to set a single field, for example from a
   * generated component.
   */
  public static void injectL10NService(SeatInfoFragment instance,
      L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectBus(SeatInfoFragment instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectContextService(SeatInfoFragment instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectDataLoader(SeatInfoFragment instance,
      DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectNetworkUtils(SeatInfoFragment instance,
      NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectNativeViewBuildService(SeatInfoFragment instance,
      NativeViewBuildService nativeViewBuildService) {
    instance.nativeViewBuildService = nativeViewBuildService;
  }
}

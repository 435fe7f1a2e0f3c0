/*
 * Fills the eight @Inject fields of TanValidateFragment from javax.inject providers. The
 * constructor, or the static create factory, keeps one Provider per field. injectMembers calls
 * get() on each provider once and assigns the value through per-field static setters, which can
 * also be called on their own. The setters write the fields directly, so those fields must stay
 * non-private and in the same package. phoneNumberValidDAO has no setter here; the fragment takes
 * it from addressDatabaseServiceJ256 itself.
 */
package de.dravirix.app.qrscan;

import dagger.MembersInjector;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.qrscan.db.AddressDatabaseServiceJ256;
import de.dravirix.app.qrscan.services.PhoneNumberValidationService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.utils.NetworkUtils;

import javax.inject.Provider;

public final class TanValidateFragment_MembersInjector implements MembersInjector<TanValidateFragment> {
  /**
   * The providers are kept rather than their values, so each injectMembers call gets whatever
   * instances the providers hand out at that time.
   */
  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider;

  private final Provider<PhoneNumberValidationService> phoneNumberValidationServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  public TanValidateFragment_MembersInjector(Provider<L10NService> l10NServiceProvider,
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider,
      Provider<PhoneNumberValidationService> phoneNumberValidationServiceProvider,
      Provider<RxBus> busProvider, Provider<ContextService> contextServiceProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
    this.addressDatabaseServiceJ256Provider = addressDatabaseServiceJ256Provider;
    this.phoneNumberValidationServiceProvider = phoneNumberValidationServiceProvider;
    this.busProvider = busProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
  }

  /**
   * Same as calling the constructor; the parameters are passed through in the same order.
   */
  public static MembersInjector<TanValidateFragment> create(
      Provider<L10NService> l10NServiceProvider,
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider,
      Provider<PhoneNumberValidationService> phoneNumberValidationServiceProvider,
      Provider<RxBus> busProvider, Provider<ContextService> contextServiceProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider) {
    return new TanValidateFragment_MembersInjector(l10NServiceProvider,
        addressDatabaseServiceJ256Provider, phoneNumberValidationServiceProvider, busProvider,
        contextServiceProvider, dataLoaderProvider, networkUtilsProvider,
        nativeViewBuildServiceProvider);
  }

  /**
   * Sets all eight fields in declaration order before returning, calling get() on each provider
   * exactly once per call.
   */
  @Override
  public void injectMembers(TanValidateFragment instance) {
    injectL10NService(instance, l10NServiceProvider.get());
    injectAddressDatabaseServiceJ256(instance, addressDatabaseServiceJ256Provider.get());
    injectPhoneNumberValidationService(instance, phoneNumberValidationServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
  }

  /**
   * Each static setter assigns one field directly and overwrites any value already there.
   */
  public static void injectL10NService(TanValidateFragment instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectAddressDatabaseServiceJ256(TanValidateFragment instance,
      AddressDatabaseServiceJ256 addressDatabaseServiceJ256) {
    instance.addressDatabaseServiceJ256 = addressDatabaseServiceJ256;
  }

  public static void injectPhoneNumberValidationService(TanValidateFragment instance,
      PhoneNumberValidationService phoneNumberValidationService) {
    instance.phoneNumberValidationService = phoneNumberValidationService;
  }

  public static void injectBus(TanValidateFragment instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectContextService(TanValidateFragment instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectDataLoader(TanValidateFragment instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectNetworkUtils(TanValidateFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectNativeViewBuildService(TanValidateFragment instance,
      NativeViewBuildService nativeViewBuildService) {
    instance.nativeViewBuildService = nativeViewBuildService;
  }
}

/*
 * Builds fully injected AddressEditFragment instances. get() creates a fragment with the
 * no-argument constructor. It then passes that fragment, with one value from each of the eleven
 * providers, to the static setters of AddressEditFragment_MembersInjector. Each provider is
 * queried once per get() call, so whether objects are shared between fragments depends on the
 * providers, not on this factory. create and the constructor take the same providers in the same
 * order.
 */
package de.dravirix.app.qrscan;

import dagger.internal.Factory;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.qrscan.db.AddressDatabaseServiceJ256;
import de.dravirix.app.qrscan.services.PhoneNumberValidationService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.UserAddressService;

import javax.inject.Provider;

public final class AddressEditFragment_Factory implements Factory<AddressEditFragment> {
  /**
   * Every provider field is kept unchanged for the factory's life, and none is read until get()
   * runs.
   */
  private final Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<UserAddressService> userAddressServiceProvider;

  private final Provider<PhoneNumberValidationService> phoneNumberValidationServiceProvider;

  private final Provider<String> appLanguageProvider;

  private final Provider<IntentBuilder> intentBuilderProvider;

  public AddressEditFragment_Factory(
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider,
      Provider<DataLoader> dataLoaderProvider, Provider<ContextService> contextServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider, Provider<RxBus> busProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<UserAddressService> userAddressServiceProvider,
      Provider<PhoneNumberValidationService> phoneNumberValidationServiceProvider,
      Provider<String> appLanguageProvider, Provider<IntentBuilder> intentBuilderProvider) {
    this.addressDatabaseServiceJ256Provider = addressDatabaseServiceJ256Provider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.busProvider = busProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.userAddressServiceProvider = userAddressServiceProvider;
    this.phoneNumberValidationServiceProvider = phoneNumberValidationServiceProvider;
    this.appLanguageProvider = appLanguageProvider;
    this.intentBuilderProvider = intentBuilderProvider;
  }

  @Override
  public AddressEditFragment get() {
    // Injection follows construction: the eleven setters below write their fields in this order
    // after newInstance returns.
    AddressEditFragment instance = newInstance();
    AddressEditFragment_MembersInjector.injectAddressDatabaseServiceJ256(instance, addressDatabaseServiceJ256Provider.get());
    AddressEditFragment_MembersInjector.injectDataLoader(instance, dataLoaderProvider.get());
    AddressEditFragment_MembersInjector.injectContextService(instance, contextServiceProvider.get());
    AddressEditFragment_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AddressEditFragment_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    AddressEditFragment_MembersInjector.injectBus(instance, busProvider.get());
    AddressEditFragment_MembersInjector.injectDatabaseService(instance, databaseServiceProvider.get());
    AddressEditFragment_MembersInjector.injectUserAddressService(instance, userAddressServiceProvider.get());
    AddressEditFragment_MembersInjector.injectPhoneNumberValidationService(instance, phoneNumberValidationServiceProvider.get());
    // The language is read from its provider at this moment and stored as a plain String value,
    // like the services above.
    AddressEditFragment_MembersInjector.injectAppLanguage(instance, appLanguageProvider.get());
    AddressEditFragment_MembersInjector.injectIntentBuilder(instance, intentBuilderProvider.get());
    // A new fragment is returned on every call, and the factory keeps no reference to it.
    return instance;
  }

  public static AddressEditFragment_Factory create(
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider,
      Provider<DataLoader> dataLoaderProvider, Provider<ContextService> contextServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider, Provider<RxBus> busProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<UserAddressService> userAddressServiceProvider,
      Provider<PhoneNumberValidationService> phoneNumberValidationServiceProvider,
      Provider<String> appLanguageProvider, Provider<IntentBuilder> intentBuilderProvider) {
    // Arguments are forwarded in the constructor's order. All eleven provider types differ, so a
    // swapped pair fails to compile.
    return new AddressEditFragment_Factory(addressDatabaseServiceJ256Provider, dataLoaderProvider, contextServiceProvider, l10NServiceProvider, nativeViewBuildServiceProvider, busProvider, databaseServiceProvider, userAddressServiceProvider, phoneNumberValidationServiceProvider, appLanguageProvider, intentBuilderProvider);
  }

  /**
   * Constructs without injecting; get() uses it as its construction step before calling the
   * setters.
   */
  public static AddressEditFragment newInstance() {
    return new AddressEditFragment();
  }
}

/*
 * Injects eleven fields of an AddressEditFragment that is already constructed. injectMembers reads
 * one value from each provider and hands it to a matching static setter, which assigns the field
 * directly. AddressEditFragment_Factory calls the same static setters after it creates the
 * fragment itself. A setter can also be called alone to set a single field. Each setter writes its
 * field from this package, so every injected field of AddressEditFragment must stay non-private
 * and keep the name given in its @InjectedFieldSignature.
 */
package de.dravirix.app.qrscan;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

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

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class AddressEditFragment_MembersInjector implements MembersInjector<AddressEditFragment> {
  /**
   * Providers are stored as given. A null provider only fails later, when injectMembers calls
   * get() on it.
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

  /**
   * The parameter order must match create and the factory, and each argument lands in the field of
   * the same name.
   */
  public AddressEditFragment_MembersInjector(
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

  /**
   * Returns a new injector on each call, wrapping the providers it is given.
   */
  public static MembersInjector<AddressEditFragment> create(
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider,
      Provider<DataLoader> dataLoaderProvider, Provider<ContextService> contextServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider, Provider<RxBus> busProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<UserAddressService> userAddressServiceProvider,
      Provider<PhoneNumberValidationService> phoneNumberValidationServiceProvider,
      Provider<String> appLanguageProvider, Provider<IntentBuilder> intentBuilderProvider) {
    return new AddressEditFragment_MembersInjector(addressDatabaseServiceJ256Provider, dataLoaderProvider, contextServiceProvider, l10NServiceProvider, nativeViewBuildServiceProvider, busProvider, databaseServiceProvider, userAddressServiceProvider, phoneNumberValidationServiceProvider, appLanguageProvider, intentBuilderProvider);
  }

  @Override
  public void injectMembers(AddressEditFragment instance) {
    // Fields are set in declaration order with one provider.get() per field per call. Injecting
    // the same fragment twice overwrites every field with the values returned on the second call.
    injectAddressDatabaseServiceJ256(instance, addressDatabaseServiceJ256Provider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectDatabaseService(instance, databaseServiceProvider.get());
    injectUserAddressService(instance, userAddressServiceProvider.get());
    injectPhoneNumberValidationService(instance, phoneNumberValidationServiceProvider.get());
    // The language arrives as a String from the provider bound to the @Named qualifier on
    // injectAppLanguage.
    injectAppLanguage(instance, appLanguageProvider.get());
    injectIntentBuilder(instance, intentBuilderProvider.get());
  }

  @InjectedFieldSignature("de.dravirix.app.qrscan.AddressEditFragment.addressDatabaseServiceJ256")
  public static void injectAddressDatabaseServiceJ256(AddressEditFragment instance,
      AddressDatabaseServiceJ256 addressDatabaseServiceJ256) {
    // A plain assignment with no null check, so a null value from the provider leaves the field
    // null.
    instance.addressDatabaseServiceJ256 = addressDatabaseServiceJ256;
  }

  @InjectedFieldSignature("de.dravirix.app.qrscan.AddressEditFragment.dataLoader")
  public static void injectDataLoader(AddressEditFragment instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  @InjectedFieldSignature("de.dravirix.app.qrscan.AddressEditFragment.contextService")
  public static void injectContextService(AddressEditFragment instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  @InjectedFieldSignature("de.dravirix.app.qrscan.AddressEditFragment.l10NService")
  public static void injectL10NService(AddressEditFragment instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  @InjectedFieldSignature("de.dravirix.app.qrscan.AddressEditFragment.nativeViewBuildService")
  public static void injectNativeViewBuildService(AddressEditFragment instance,
      NativeViewBuildService nativeViewBuildService) {
    instance.nativeViewBuildService = nativeViewBuildService;
  }

  @InjectedFieldSignature("de.dravirix.app.qrscan.AddressEditFragment.bus")
  public static void injectBus(AddressEditFragment instance, RxBus bus) {
    // The field is named bus, so its setter is injectBus even though the type is RxBus.
    instance.bus = bus;
  }

  @InjectedFieldSignature("de.dravirix.app.qrscan.AddressEditFragment.databaseService")
  public static void injectDatabaseService(AddressEditFragment instance,
      DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }

  @InjectedFieldSignature("de.dravirix.app.qrscan.AddressEditFragment.userAddressService")
  public static void injectUserAddressService(AddressEditFragment instance,
      UserAddressService userAddressService) {
    instance.userAddressService = userAddressService;
  }

  @InjectedFieldSignature("de.dravirix.app.qrscan.AddressEditFragment.phoneNumberValidationService")
  public static void injectPhoneNumberValidationService(AddressEditFragment instance,
      PhoneNumberValidationService phoneNumberValidationService) {
    instance.phoneNumberValidationService = phoneNumberValidationService;
  }

  @InjectedFieldSignature("de.dravirix.app.qrscan.AddressEditFragment.appLanguage")
  @Named("appLanguage")
  public static void injectAppLanguage(AddressEditFragment instance, String appLanguage) {
    // Overwrites any earlier value, so calling this again replaces the language the fragment
    // holds.
    instance.appLanguage = appLanguage;
  }

  @InjectedFieldSignature("de.dravirix.app.qrscan.AddressEditFragment.intentBuilder")
  public static void injectIntentBuilder(AddressEditFragment instance,
      IntentBuilder intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }
}

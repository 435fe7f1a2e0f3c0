/*
 * Dagger members injector for UserAddressService: it stores one Provider per @Inject field and,
 * when injectMembers is called on an existing instance, reads each provider once and writes the
 * result into the matching field. The static inject methods do the single assignments and are also
 * called by UserAddressService_Factory, so both paths write the fields the same way. They can
 * assign directly because they sit in the same package as the package-private fields.
 */
package de.dravirix.app.services;

import dagger.MembersInjector;

import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.qrscan.services.PhoneNumberValidationService;

import javax.inject.Provider;

public final class UserAddressService_MembersInjector implements MembersInjector<UserAddressService> {
  private final Provider<StateService> stateServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<PhoneNumberValidationService> phoneNumberValidationServiceProvider;

  private final Provider<L10NService> l10NServiceProvider;

  public UserAddressService_MembersInjector(Provider<StateService> stateServiceProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<LoginService> loginServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<PhoneNumberValidationService> phoneNumberValidationServiceProvider,
      Provider<L10NService> l10NServiceProvider) {
    this.stateServiceProvider = stateServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.phoneNumberValidationServiceProvider = phoneNumberValidationServiceProvider;
    this.l10NServiceProvider = l10NServiceProvider;
  }

  /**
   * Static creation method that only wraps the providers; nothing is fetched until injectMembers
   * runs.
   */
  public static MembersInjector<UserAddressService> create(
      Provider<StateService> stateServiceProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<PhoneNumberValidationService> phoneNumberValidationServiceProvider,
      Provider<L10NService> l10NServiceProvider) {
    return new UserAddressService_MembersInjector(stateServiceProvider, dataLoaderProvider, loginServiceProvider, contextServiceProvider, phoneNumberValidationServiceProvider, l10NServiceProvider);
  }

  @Override
  public void injectMembers(UserAddressService instance) {
    // Fields are set in declaration order with no null check, and each provider's get runs on
    // every call, so a second injectMembers call overwrites the fields with whatever the providers
    // return then.
    injectStateService(instance, stateServiceProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectPhoneNumberValidationService(instance, phoneNumberValidationServiceProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
  }

  /**
   * Plain assignment; a null argument is stored as given, and the earlier value is replaced.
   */
  public static void injectStateService(UserAddressService instance, StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectDataLoader(UserAddressService instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectLoginService(UserAddressService instance, LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectContextService(UserAddressService instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectPhoneNumberValidationService(UserAddressService instance,
      PhoneNumberValidationService phoneNumberValidationService) {
    // Both the server load and the in-app parse call this service for phone signatures, so it must
    // be set before either runs.
    instance.phoneNumberValidationService = phoneNumberValidationService;
  }

  public static void injectL10NService(UserAddressService instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }
}

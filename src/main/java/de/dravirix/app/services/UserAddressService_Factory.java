/*
 * Dagger factory for UserAddressService: it holds one Provider per dependency and, on each get,
 * creates a new instance and sets its six service fields from those providers. newInstance runs
 * the no-argument constructor, which itself asks the application component to inject the same
 * fields, so get then assigns them a second time from this factory's providers. The constructor
 * and create only store the providers; nothing is resolved until get.
 */
package de.dravirix.app.services;

import dagger.internal.Factory;

import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.qrscan.services.PhoneNumberValidationService;

import javax.inject.Provider;

public final class UserAddressService_Factory implements Factory<UserAddressService> {
  private final Provider<StateService> stateServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<PhoneNumberValidationService> phoneNumberValidationServiceProvider;

  private final Provider<L10NService> l10NServiceProvider;

  public UserAddressService_Factory(Provider<StateService> stateServiceProvider,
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

  @Override
  public UserAddressService get() {
    // The fields are then written through UserAddressService_MembersInjector's static methods,
    // which assign the package-private fields directly.
    UserAddressService instance = newInstance();
    // Each provider's get is called once per new instance, in field declaration order.
    UserAddressService_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    UserAddressService_MembersInjector.injectDataLoader(instance, dataLoaderProvider.get());
    UserAddressService_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    UserAddressService_MembersInjector.injectContextService(instance, contextServiceProvider.get());
    UserAddressService_MembersInjector.injectPhoneNumberValidationService(instance, phoneNumberValidationServiceProvider.get());
    UserAddressService_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    return instance;
  }

  public static UserAddressService_Factory create(Provider<StateService> stateServiceProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<LoginService> loginServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<PhoneNumberValidationService> phoneNumberValidationServiceProvider,
      Provider<L10NService> l10NServiceProvider) {
    // Static creation method that only wraps the providers; no dependency is fetched here.
    return new UserAddressService_Factory(stateServiceProvider, dataLoaderProvider, loginServiceProvider, contextServiceProvider, phoneNumberValidationServiceProvider, l10NServiceProvider);
  }

  /**
   * Only constructs the object; callers wanting this factory's providers applied must go through
   * get.
   */
  public static UserAddressService newInstance() {
    return new UserAddressService();
  }
}

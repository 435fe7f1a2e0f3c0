/*
 * Fills the six injected fields of an AccountDeleteService. The factory captures one provider per
 * dependency, and on every call injectMembers pulls a value from each provider and passes it to
 * the matching static setter. Each setter assigns the field directly, so the fields have to stay
 * non-private and in this package. The static setters can also be called alone to set a single
 * dependency.
 */
package de.dravirix.app.services;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.services.oauth.OAuthService;

public final class AccountDeleteService_MembersInjector implements MembersInjector<AccountDeleteService> {
  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<SectionLoader> sectionLoaderProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<StateService> stateServiceProvider;

  private AccountDeleteService_MembersInjector(Provider<OAuthService> oAuthServiceProvider,
      Provider<L10NService> l10NServiceProvider, Provider<RxBus> busProvider,
      Provider<SectionLoader> sectionLoaderProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<StateService> stateServiceProvider) {
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.busProvider = busProvider;
    this.sectionLoaderProvider = sectionLoaderProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.stateServiceProvider = stateServiceProvider;
  }

  @Override
  public void injectMembers(AccountDeleteService instance) {
    // Fields are filled in a fixed order, the OAuth service first and the state service last. Each
    // get may return a new or a shared instance, depending on the provider's binding.
    injectOAuthService(instance, oAuthServiceProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectSectionLoader(instance, sectionLoaderProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectStateService(instance, stateServiceProvider.get());
  }

  /**
   * The only way to build the injector, since the constructor is private; the arguments map one to
   * one onto the fields above.
   */
  public static MembersInjector<AccountDeleteService> create(
      Provider<OAuthService> oAuthServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<RxBus> busProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<DataLoader> dataLoaderProvider,
      Provider<StateService> stateServiceProvider) {
    return new AccountDeleteService_MembersInjector(oAuthServiceProvider, l10NServiceProvider, busProvider, sectionLoaderProvider, dataLoaderProvider, stateServiceProvider);
  }

  /**
   * Each static setter writes one field and does nothing else, with no null check.
   */
  public static void injectOAuthService(AccountDeleteService instance,
      OAuthService oAuthService) {
    instance.oAuthService = oAuthService;
  }

  public static void injectL10NService(AccountDeleteService instance,
      L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectBus(AccountDeleteService instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectSectionLoader(AccountDeleteService instance,
      SectionLoader sectionLoader) {
    instance.sectionLoader = sectionLoader;
  }

  public static void injectDataLoader(AccountDeleteService instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectStateService(AccountDeleteService instance,
      StateService stateService) {
    instance.stateService = stateService;
  }
}

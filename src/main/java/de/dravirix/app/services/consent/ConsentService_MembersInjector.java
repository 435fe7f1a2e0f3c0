/*
 * Fills the package-visible dependency fields of a ConsentService from eight providers. create
 * wraps the providers in an injector, and injectMembers then calls one static setter per field in
 * a fixed order, asking each provider for its value at that moment. Six fields get resolved
 * instances straight away. The section loader and the bridge are wrapped so that nothing is built
 * until the service first asks for them. Each static setter can also be called alone to set one
 * field without a provider.
 */
package de.dravirix.app.services.consent;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.wallet.injection.DaggerKoinBridgeImpl;

public final class ConsentService_MembersInjector implements MembersInjector<ConsentService> {
  /**
   * The providers are captured once at construction and read only inside injectMembers, so one
   * injector can be reused for many ConsentService instances.
   */
  private final Provider<StateService> stateServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<SectionLoader> sectionLoaderProvider;

  private final Provider<DaggerKoinBridgeImpl> daggerKoinBridgeProvider;

  /**
   * Private, so instances come only from create; the arguments are stored exactly as given.
   */
  private ConsentService_MembersInjector(Provider<StateService> stateServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<SectionLoader> sectionLoaderProvider,
      Provider<DaggerKoinBridgeImpl> daggerKoinBridgeProvider) {
    this.stateServiceProvider = stateServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.sectionLoaderProvider = sectionLoaderProvider;
    this.daggerKoinBridgeProvider = daggerKoinBridgeProvider;
  }

  @Override
  public void injectMembers(ConsentService instance) {
    // Each get() runs here, once per call of injectMembers, so the provider's own scoping decides
    // whether two injected services share one StateService.
    injectStateService(instance, stateServiceProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectBus(instance, busProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    // DoubleCheck.lazy defers the provider call until lazySectionLoader.get() is first invoked and
    // then caches that result, so later get() calls on the same Lazy return the same object and no
    // SectionLoader is built during injection.
    injectLazySectionLoader(instance, DoubleCheck.lazy(sectionLoaderProvider));
    // The bridge gets the same deferred, cache-on-first-use wrapping as the section loader above.
    injectDaggerKoinBridge(instance, DoubleCheck.lazy(daggerKoinBridgeProvider));
  }

  public static MembersInjector<ConsentService> create(Provider<StateService> stateServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<SectionLoader> sectionLoaderProvider,
      Provider<DaggerKoinBridgeImpl> daggerKoinBridgeProvider) {
    return new ConsentService_MembersInjector(stateServiceProvider, contextServiceProvider, sharedPreferencesServiceProvider, dataLoaderProvider, busProvider, l10NServiceProvider, sectionLoaderProvider, daggerKoinBridgeProvider);
  }

  /**
   * Writes the field directly, so ConsentService must keep stateService non-private and in this
   * package; the same holds for every setter below.
   */
  public static void injectStateService(ConsentService instance, StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectContextService(ConsentService instance, ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectSharedPreferencesService(ConsentService instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  public static void injectDataLoader(ConsentService instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectBus(ConsentService instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectL10NService(ConsentService instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  /**
   * Takes a Lazy rather than a SectionLoader, so a caller setting this field by hand must supply
   * its own wrapper.
   */
  public static void injectLazySectionLoader(ConsentService instance,
      Lazy<SectionLoader> lazySectionLoader) {
    instance.lazySectionLoader = lazySectionLoader;
  }

  public static void injectDaggerKoinBridge(ConsentService instance,
      Lazy<DaggerKoinBridgeImpl> daggerKoinBridge) {
    instance.daggerKoinBridge = daggerKoinBridge;
  }
}

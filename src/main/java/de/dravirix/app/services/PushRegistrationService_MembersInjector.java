/*
 * Fills the eight injectable fields of a PushRegistrationService. create stores one provider per
 * dependency, and injectMembers asks each provider for its value and passes it to the matching
 * static inject method, which assigns the package-private field directly. DataLoader is the one
 * exception: its provider is wrapped in DoubleCheck.lazy instead of being called, so the loader is
 * only resolved when the service first needs it. Each static inject method can also be called on
 * its own to set a single field.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.scripting.runtime.DefaultEnvironment;

public final class PushRegistrationService_MembersInjector implements MembersInjector<PushRegistrationService> {
  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<DefaultEnvironment> environmentProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  private PushRegistrationService_MembersInjector(Provider<DatabaseService> databaseServiceProvider,
      Provider<ContextService> contextServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<Context> contextProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<L10NService> l10NServiceProvider, Provider<RxBus> rxBusProvider,
      Provider<DefaultEnvironment> environmentProvider) {
    this.databaseServiceProvider = databaseServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.contextProvider = contextProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.rxBusProvider = rxBusProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public void injectMembers(PushRegistrationService instance) {
    // Every get() in this method resolves its dependency at injection time, before the service's
    // constructor returns to its caller.
    injectDatabaseService(instance, databaseServiceProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectContext(instance, contextProvider.get());
    // The loader is not created here; the first lazyDataLoader.get() in pushRegistration or
    // pushUnregistration resolves it, and later get() calls return that same instance.
    injectLazyDataLoader(instance, DoubleCheck.lazy(dataLoaderProvider));
    injectL10NService(instance, l10NServiceProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectEnvironment(instance, environmentProvider.get());
  }

  /**
   * The only way to build this injector; every argument has a distinct type, so the arguments are
   * matched to the constructor by type.
   */
  public static MembersInjector<PushRegistrationService> create(
      Provider<DatabaseService> databaseServiceProvider,
      Provider<ContextService> contextServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<Context> contextProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<L10NService> l10NServiceProvider, Provider<RxBus> rxBusProvider,
      Provider<DefaultEnvironment> environmentProvider) {
    return new PushRegistrationService_MembersInjector(databaseServiceProvider, contextServiceProvider, stateServiceProvider, contextProvider, dataLoaderProvider, l10NServiceProvider, rxBusProvider, environmentProvider);
  }

  /**
   * These setters write package-private fields of the service, which is why this class has to stay
   * in the service's package.
   */
  public static void injectDatabaseService(PushRegistrationService instance,
      DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }

  public static void injectContextService(PushRegistrationService instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectStateService(PushRegistrationService instance,
      StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectContext(PushRegistrationService instance, Context context) {
    instance.context = context;
  }

  public static void injectLazyDataLoader(PushRegistrationService instance,
      Lazy<DataLoader> lazyDataLoader) {
    instance.lazyDataLoader = lazyDataLoader;
  }

  public static void injectL10NService(PushRegistrationService instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectRxBus(PushRegistrationService instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectEnvironment(PushRegistrationService instance,
      DefaultEnvironment environment) {
    instance.environment = environment;
  }
}

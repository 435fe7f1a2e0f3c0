/*
 * Fills the injectable fields of a StartupLoader from nineteen dependency providers. create is the
 * only way to build the injector, and the injector keeps those providers for its whole lifetime.
 * Each injectMembers call takes eleven values straight from their providers. It wraps the other
 * eight in DoubleCheck.lazy, so those are only built on the first get() on the field. The public
 * static inject methods each set one field and work on their own, without going through
 * injectMembers.
 */
package de.dravirix.app.loader;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.LogService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.PushRegistrationService;
import de.dravirix.app.services.QueueItContinuesWaitingRoomService;
import de.dravirix.app.services.RegistryService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.utils.ErrorHandler;

import javax.inject.Named;

/**
 * Every provider is read again on each injectMembers call, so one injector can fill any number of
 * StartupLoader instances.
 */
public final class StartupLoader_MembersInjector implements MembersInjector<StartupLoader> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<SectionLoader> lazySectionLoaderProvider;

  private final Provider<DataLoader> layzDataLoaderProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<RegistryService> lazyRegistryServiceProvider;

  private final Provider<LoginService> lazyLoginServiceProvider;

  private final Provider<OAuthService> lazyOAuthServiceProvider;

  private final Provider<QueueITService> lazyQueueITServiceProvider;

  private final Provider<TimerService> timerServiceProvider;

  private final Provider<PushRegistrationService> pushRegistrationServiceProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  /**
   * A second Context provider, kept apart from applicationContextProvider; the two fill different
   * fields, and nothing here requires them to give the same object.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<ErrorHandler> lazyErrorHandlerProvider;

  private final Provider<QueueItContinuesWaitingRoomService> 
      lazyQueueItContinuesWaitingRoomServiceProvider;

  /**
   * Supplies the String that injectAppVersion stores, the binding picked out by the appVersion
   * name on that method.
   */
  private final Provider<String> appVersionProvider;

  /**
   * Private, so instances come only from create. The parameter order must match create's, and two
   * parameters share the Provider<Context> type, so swapping them would still compile but would
   * cross the two context fields.
   */
  private StartupLoader_MembersInjector(
      Provider<Context> applicationContextProvider,
      Provider<SectionLoader> lazySectionLoaderProvider,
      Provider<DataLoader> layzDataLoaderProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<RegistryService> lazyRegistryServiceProvider,
      Provider<LoginService> lazyLoginServiceProvider,
      Provider<OAuthService> lazyOAuthServiceProvider,
      Provider<QueueITService> lazyQueueITServiceProvider,
      Provider<TimerService> timerServiceProvider,
      Provider<PushRegistrationService> pushRegistrationServiceProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<Context> appContextProvider,
      Provider<RxBus> rxBusProvider,
      Provider<LogService> logServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<ErrorHandler> lazyErrorHandlerProvider,
      Provider<QueueItContinuesWaitingRoomService> lazyQueueItContinuesWaitingRoomServiceProvider,
      Provider<String> appVersionProvider) {
    // Only stores the providers; none of them is called until injectMembers runs.
    this.applicationContextProvider = applicationContextProvider;
    this.lazySectionLoaderProvider = lazySectionLoaderProvider;
    this.layzDataLoaderProvider = layzDataLoaderProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.lazyRegistryServiceProvider = lazyRegistryServiceProvider;
    this.lazyLoginServiceProvider = lazyLoginServiceProvider;
    this.lazyOAuthServiceProvider = lazyOAuthServiceProvider;
    this.lazyQueueITServiceProvider = lazyQueueITServiceProvider;
    this.timerServiceProvider = timerServiceProvider;
    this.pushRegistrationServiceProvider = pushRegistrationServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.appContextProvider = appContextProvider;
    this.rxBusProvider = rxBusProvider;
    this.logServiceProvider = logServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.lazyErrorHandlerProvider = lazyErrorHandlerProvider;
    this.lazyQueueItContinuesWaitingRoomServiceProvider = 
        lazyQueueItContinuesWaitingRoomServiceProvider;
    this.appVersionProvider = appVersionProvider;
  }

  /**
   * Sets the fields in declaration order, so a provider that throws stops the run with the earlier
   * fields already set on the instance. Eager values are fetched here, so building them costs time
   * at injection.
   */
  @Override
  public void injectMembers(StartupLoader instance) {
    injectApplicationContext(instance, applicationContextProvider.get());
    // DoubleCheck.lazy fetches the SectionLoader on the first get() and returns that same object
    // afterwards. A new wrapper is made on each call, so each StartupLoader caches its own.
    injectLazySectionLoader(instance, DoubleCheck.lazy(lazySectionLoaderProvider));
    injectLayzDataLoader(instance, DoubleCheck.lazy(layzDataLoaderProvider));
    injectL10NService(instance, l10NServiceProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectLazyRegistryService(instance, DoubleCheck.lazy(lazyRegistryServiceProvider));
    injectLazyLoginService(instance, DoubleCheck.lazy(lazyLoginServiceProvider));
    injectLazyOAuthService(instance, DoubleCheck.lazy(lazyOAuthServiceProvider));
    injectLazyQueueITService(instance, DoubleCheck.lazy(lazyQueueITServiceProvider));
    // From here the timer, push registration, database, context, bus, log and state services are
    // taken from their providers at once, not deferred.
    injectTimerService(instance, timerServiceProvider.get());
    injectPushRegistrationService(instance, pushRegistrationServiceProvider.get());
    injectDatabaseService(instance, databaseServiceProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectLogService(instance, logServiceProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectLazyErrorHandler(instance, DoubleCheck.lazy(lazyErrorHandlerProvider));
    injectLazyQueueItContinuesWaitingRoomService(instance, 
        DoubleCheck.lazy(lazyQueueItContinuesWaitingRoomServiceProvider));
    // Last step; the version String is fetched at once, like the other fields that are not wrapped
    // in Lazy.
    injectAppVersion(instance, appVersionProvider.get());
  }

  /**
   * Passes the nineteen providers unchanged and in the same order to the private constructor; this
   * method checks none of them for null.
   */
  public static MembersInjector<StartupLoader> create(
      Provider<Context> applicationContextProvider,
      Provider<SectionLoader> lazySectionLoaderProvider,
      Provider<DataLoader> layzDataLoaderProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<RegistryService> lazyRegistryServiceProvider,
      Provider<LoginService> lazyLoginServiceProvider,
      Provider<OAuthService> lazyOAuthServiceProvider,
      Provider<QueueITService> lazyQueueITServiceProvider,
      Provider<TimerService> timerServiceProvider,
      Provider<PushRegistrationService> pushRegistrationServiceProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<Context> appContextProvider,
      Provider<RxBus> rxBusProvider,
      Provider<LogService> logServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<ErrorHandler> lazyErrorHandlerProvider,
      Provider<QueueItContinuesWaitingRoomService> lazyQueueItContinuesWaitingRoomServiceProvider,
      Provider<String> appVersionProvider) {
    return new StartupLoader_MembersInjector(
        applicationContextProvider,
        lazySectionLoaderProvider,
        layzDataLoaderProvider,
        l10NServiceProvider,
        contextServiceProvider,
        lazyRegistryServiceProvider,
        lazyLoginServiceProvider,
        lazyOAuthServiceProvider,
        lazyQueueITServiceProvider,
        timerServiceProvider,
        pushRegistrationServiceProvider,
        databaseServiceProvider,
        appContextProvider,
        rxBusProvider,
        logServiceProvider,
        stateServiceProvider,
        lazyErrorHandlerProvider,
        lazyQueueItContinuesWaitingRoomServiceProvider,
        appVersionProvider);
  }

  /**
   * Assigns straight into the field, so StartupLoader's field must be visible from this package;
   * the same holds for every inject method below.
   */
  public static void injectApplicationContext(StartupLoader instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  /**
   * Stores the Lazy as given; nothing is fetched until StartupLoader calls get() on it.
   */
  public static void injectLazySectionLoader(StartupLoader instance,
      Lazy<SectionLoader> lazySectionLoader) {
    instance.lazySectionLoader = lazySectionLoader;
  }

  public static void injectLayzDataLoader(StartupLoader instance,
      Lazy<DataLoader> layzDataLoader) {
    instance.layzDataLoader = layzDataLoader;
  }

  public static void injectL10NService(StartupLoader instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectContextService(StartupLoader instance, ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectLazyRegistryService(StartupLoader instance,
      Lazy<RegistryService> lazyRegistryService) {
    instance.lazyRegistryService = lazyRegistryService;
  }

  public static void injectLazyLoginService(StartupLoader instance,
      Lazy<LoginService> lazyLoginService) {
    instance.lazyLoginService = lazyLoginService;
  }

  public static void injectLazyOAuthService(StartupLoader instance,
      Lazy<OAuthService> lazyOAuthService) {
    instance.lazyOAuthService = lazyOAuthService;
  }

  public static void injectLazyQueueITService(StartupLoader instance,
      Lazy<QueueITService> lazyQueueITService) {
    instance.lazyQueueITService = lazyQueueITService;
  }

  public static void injectTimerService(StartupLoader instance, TimerService timerService) {
    instance.timerService = timerService;
  }

  public static void injectPushRegistrationService(StartupLoader instance,
      PushRegistrationService pushRegistrationService) {
    instance.pushRegistrationService = pushRegistrationService;
  }

  public static void injectDatabaseService(StartupLoader instance,
      DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }

  /**
   * Fills appContext, a field separate from applicationContext even though both hold a Context.
   */
  public static void injectAppContext(StartupLoader instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectRxBus(StartupLoader instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectLogService(StartupLoader instance, LogService logService) {
    instance.logService = logService;
  }

  public static void injectStateService(StartupLoader instance, StateService stateService) {
    instance.stateService = stateService;
  }

  /**
   * Like the other Lazy setters, this leaves the ErrorHandler unresolved until its first get().
   */
  public static void injectLazyErrorHandler(StartupLoader instance,
      Lazy<ErrorHandler> lazyErrorHandler) {
    instance.lazyErrorHandler = lazyErrorHandler;
  }

  public static void injectLazyQueueItContinuesWaitingRoomService(StartupLoader instance,
      Lazy<QueueItContinuesWaitingRoomService> lazyQueueItContinuesWaitingRoomService) {
    instance.lazyQueueItContinuesWaitingRoomService = lazyQueueItContinuesWaitingRoomService;
  }

  @Named("appVersion")
  public static void injectAppVersion(StartupLoader instance, String appVersion) {
    instance.appVersion = appVersion;
  }
}

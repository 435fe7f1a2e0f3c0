/*
 * Injects dependencies into a QueueITService that already exists, by writing straight into its
 * fields. The static inject methods are shared with QueueITService_Factory, which calls them after
 * creating an instance. Because they assign fields directly, those fields on QueueITService must
 * be reachable from this package. injectMembers pulls one value from each provider and assigns
 * them in a fixed order. The waiting-room service is wrapped in a Lazy rather than fetched at
 * once.
 */
package de.dravirix.app.services.queueit;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.QueueItContinuesWaitingRoomService;
import de.dravirix.app.services.SharedPreferencesService;

public final class QueueITService_MembersInjector implements MembersInjector<QueueITService> {
  private final Provider<ContextService> contextServiceProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<QueueItContinuesWaitingRoomService> queueItContinuesWaitingRoomServiceProvider;

  /**
   * Private; callers obtain an injector through create.
   */
  private QueueITService_MembersInjector(Provider<ContextService> contextServiceProvider,
      Provider<Context> applicationContextProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<RxBus> busProvider,
      Provider<QueueItContinuesWaitingRoomService> queueItContinuesWaitingRoomServiceProvider) {
    this.contextServiceProvider = contextServiceProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.busProvider = busProvider;
    this.queueItContinuesWaitingRoomServiceProvider = queueItContinuesWaitingRoomServiceProvider;
  }

  /**
   * Returns the injector typed as MembersInjector so callers depend only on the interface.
   */
  public static MembersInjector<QueueITService> create(
      Provider<ContextService> contextServiceProvider,
      Provider<Context> applicationContextProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<RxBus> busProvider,
      Provider<QueueItContinuesWaitingRoomService> queueItContinuesWaitingRoomServiceProvider) {
    return new QueueITService_MembersInjector(contextServiceProvider, applicationContextProvider, l10NServiceProvider, sharedPreferencesServiceProvider, busProvider, queueItContinuesWaitingRoomServiceProvider);
  }

  @Override
  public void injectMembers(QueueITService instance) {
    injectContextService(instance, contextServiceProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectBus(instance, busProvider.get());
    // A new Lazy is built on every injection, so a re-injected service loses any waiting-room
    // service it had already resolved.
    injectLazyQueueItContinuesWaitingRoomService(instance, DoubleCheck.lazy(queueItContinuesWaitingRoomServiceProvider));
  }

  /**
   * Each static setter does a plain field assignment with no null check, so a null argument simply
   * leaves the field null.
   */
  public static void injectContextService(QueueITService instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectApplicationContext(QueueITService instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectL10NService(QueueITService instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectSharedPreferencesService(QueueITService instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  public static void injectBus(QueueITService instance, RxBus bus) {
    instance.bus = bus;
  }

  /**
   * Stores the Lazy wrapper itself; the service must call get on it to reach the real waiting-room
   * service.
   */
  public static void injectLazyQueueItContinuesWaitingRoomService(QueueITService instance,
      Lazy<QueueItContinuesWaitingRoomService> lazyQueueItContinuesWaitingRoomService) {
    instance.lazyQueueItContinuesWaitingRoomService = lazyQueueItContinuesWaitingRoomService;
  }
}

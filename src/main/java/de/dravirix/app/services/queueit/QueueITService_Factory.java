/*
 * Builds fully wired QueueITService objects for Dagger. get creates a bare instance through the
 * no-argument constructor, then fills each dependency by calling the static field setters of
 * QueueITService_MembersInjector. Every get call produces a new service and asks each provider for
 * a value once. The waiting-room service is the exception: it is handed over as a DoubleCheck
 * Lazy, so it is only obtained from its provider when the service first calls get on it.
 */
package de.dravirix.app.services.queueit;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.QueueItContinuesWaitingRoomService;
import de.dravirix.app.services.SharedPreferencesService;

/**
 * Each provider field supplies one dependency and is read on every get call, not at construction.
 */
public final class QueueITService_Factory implements Factory<QueueITService> {
  private final Provider<ContextService> contextServiceProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<QueueItContinuesWaitingRoomService> queueItContinuesWaitingRoomServiceProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private QueueITService_Factory(Provider<ContextService> contextServiceProvider,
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

  @Override
  public QueueITService get() {
    // The instance is built first and injected afterwards, so the QueueITService constructor must
    // not rely on any of these fields.
    QueueITService instance = newInstance();
    QueueITService_MembersInjector.injectContextService(instance, contextServiceProvider.get());
    QueueITService_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    QueueITService_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    QueueITService_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    QueueITService_MembersInjector.injectBus(instance, busProvider.get());
    // DoubleCheck.lazy resolves the provider at most once per Lazy and caches the result, so each
    // new service gets its own Lazy and its own deferred lookup.
    QueueITService_MembersInjector.injectLazyQueueItContinuesWaitingRoomService(instance, DoubleCheck.lazy(queueItContinuesWaitingRoomServiceProvider));
    return instance;
  }

  public static QueueITService_Factory create(Provider<ContextService> contextServiceProvider,
      Provider<Context> applicationContextProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<RxBus> busProvider,
      Provider<QueueItContinuesWaitingRoomService> queueItContinuesWaitingRoomServiceProvider) {
    return new QueueITService_Factory(contextServiceProvider, applicationContextProvider, l10NServiceProvider, sharedPreferencesServiceProvider, busProvider, queueItContinuesWaitingRoomServiceProvider);
  }

  /**
   * Returns an instance with no fields set; get is the path that also injects them.
   */
  public static QueueITService newInstance() {
    return new QueueITService();
  }
}

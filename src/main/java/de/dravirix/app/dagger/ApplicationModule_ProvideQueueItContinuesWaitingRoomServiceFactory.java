/*
 * Lets Dagger request a QueueItContinuesWaitingRoomService from ApplicationModule through the
 * Factory interface; create fixes the module, and get calls its provider.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.QueueItContinuesWaitingRoomService;

public final class ApplicationModule_ProvideQueueItContinuesWaitingRoomServiceFactory implements Factory<QueueItContinuesWaitingRoomService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideQueueItContinuesWaitingRoomServiceFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public QueueItContinuesWaitingRoomService get() {
    return provideQueueItContinuesWaitingRoomService(module);
  }

  public static ApplicationModule_ProvideQueueItContinuesWaitingRoomServiceFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideQueueItContinuesWaitingRoomServiceFactory(module);
  }

  /**
   * checkNotNullFromProvides guards against a null provider result by throwing
   * NullPointerException. The factory holds no instance, so each call yields a new service object,
   * and any single-instance guarantee must come from outside this class.
   */
  public static QueueItContinuesWaitingRoomService provideQueueItContinuesWaitingRoomService(
      ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideQueueItContinuesWaitingRoomService());
  }
}

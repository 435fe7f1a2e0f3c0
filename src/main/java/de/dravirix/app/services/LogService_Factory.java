/*
 * Creates LogService instances. newInstance runs the no-argument constructor, then get sets five
 * fields through the LogService_MembersInjector setters. The HTTP client and the state service are
 * passed as Lazy wrappers, and the other three are fetched at once.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class LogService_Factory implements Factory<LogService> {
  private final Provider<ContextService> contextServiceProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<StateService> sateServiceProvider;

  private final Provider<TimerService> timerServiceProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Providers are stored without being called; get consults them for every new instance.
   */
  private LogService_Factory(Provider<ContextService> contextServiceProvider,
      Provider<OkHttpClient> clientProvider, Provider<StateService> sateServiceProvider,
      Provider<TimerService> timerServiceProvider, Provider<Context> applicationContextProvider) {
    this.contextServiceProvider = contextServiceProvider;
    this.clientProvider = clientProvider;
    this.sateServiceProvider = sateServiceProvider;
    this.timerServiceProvider = timerServiceProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public LogService get() {
    // The constructor already injects itself and runs initService, so the assignments below happen
    // after initialisation and overwrite the fields it set; they do not run initService again.
    LogService instance = newInstance();
    LogService_MembersInjector.injectContextService(instance, contextServiceProvider.get());
    // DoubleCheck.lazy delays building the client until its first use and then reuses it for this
    // instance.
    LogService_MembersInjector.injectClient(instance, DoubleCheck.lazy(clientProvider));
    LogService_MembersInjector.injectLazySateService(instance, DoubleCheck.lazy(sateServiceProvider));
    LogService_MembersInjector.injectTimerService(instance, timerServiceProvider.get());
    LogService_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    return instance;
  }

  public static LogService_Factory create(Provider<ContextService> contextServiceProvider,
      Provider<OkHttpClient> clientProvider, Provider<StateService> sateServiceProvider,
      Provider<TimerService> timerServiceProvider,
      Provider<Context> applicationContextProvider) {
    return new LogService_Factory(contextServiceProvider, clientProvider, sateServiceProvider, timerServiceProvider, applicationContextProvider);
  }

  public static LogService newInstance() {
    return new LogService();
  }
}

/*
 * Sets the five injected fields of a LogService from Dagger providers held since creation.
 * injectMembers resolves the context service, timer service and application context at once. The
 * HTTP client and the state service are handed over as DoubleCheck lazies, so their providers are
 * first asked when LogService calls get(), and the value is then cached in that Lazy. The static
 * inject methods write the fields directly, so those fields must be visible from this package, and
 * each method can also be called on its own.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class LogService_MembersInjector implements MembersInjector<LogService> {
  private final Provider<ContextService> contextServiceProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<StateService> sateServiceProvider;

  private final Provider<TimerService> timerServiceProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Private, so instances come only from create, which passes each provider through unchanged.
   */
  private LogService_MembersInjector(Provider<ContextService> contextServiceProvider,
      Provider<OkHttpClient> clientProvider, Provider<StateService> sateServiceProvider,
      Provider<TimerService> timerServiceProvider, Provider<Context> applicationContextProvider) {
    this.contextServiceProvider = contextServiceProvider;
    this.clientProvider = clientProvider;
    this.sateServiceProvider = sateServiceProvider;
    this.timerServiceProvider = timerServiceProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<LogService> create(
      Provider<ContextService> contextServiceProvider, Provider<OkHttpClient> clientProvider,
      Provider<StateService> sateServiceProvider, Provider<TimerService> timerServiceProvider,
      Provider<Context> applicationContextProvider) {
    return new LogService_MembersInjector(contextServiceProvider, clientProvider, sateServiceProvider, timerServiceProvider, applicationContextProvider);
  }

  @Override
  public void injectMembers(LogService instance) {
    // The eager fields call get() here, so a failure while building one of those dependencies
    // surfaces during injection rather than on first use.
    injectContextService(instance, contextServiceProvider.get());
    // Each injectMembers call wraps the provider in a new Lazy, so two LogService instances share
    // one client only if the provider itself returns the same object.
    injectClient(instance, DoubleCheck.lazy(clientProvider));
    injectLazySateService(instance, DoubleCheck.lazy(sateServiceProvider));
    injectTimerService(instance, timerServiceProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  @InjectedFieldSignature("de.dravirix.app.services.LogService.contextService")
  public static void injectContextService(LogService instance, ContextService contextService) {
    instance.contextService = contextService;
  }

  @InjectedFieldSignature("de.dravirix.app.services.LogService.client")
  public static void injectClient(LogService instance, Lazy<OkHttpClient> client) {
    instance.client = client;
  }

  @InjectedFieldSignature("de.dravirix.app.services.LogService.lazySateService")
  public static void injectLazySateService(LogService instance, Lazy<StateService> lazySateService) {
    instance.lazySateService = lazySateService;
  }

  @InjectedFieldSignature("de.dravirix.app.services.LogService.timerService")
  public static void injectTimerService(LogService instance, TimerService timerService) {
    instance.timerService = timerService;
  }

  @InjectedFieldSignature("de.dravirix.app.services.LogService.applicationContext")
  public static void injectApplicationContext(LogService instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }
}

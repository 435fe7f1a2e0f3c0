/*
 * Dagger factory that produces a LifeCycleHandler from four providers, one for each injected
 * field.
 */
package de.dravirix.app.bus;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.dravirix.app.services.LifeCycleService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.utils.DeviceInfo;

public final class LifeCycleHandler_Factory implements Factory<LifeCycleHandler> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<LifeCycleService> lifeCycleServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private LifeCycleHandler_Factory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<RxBus> busProvider, Provider<LifeCycleService> lifeCycleServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.busProvider = busProvider;
    this.lifeCycleServiceProvider = lifeCycleServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  /**
   * The no-arg constructor already injects the fields from the application component. The four
   * calls below then overwrite each field with a value from these providers, which are queried
   * again on every get, so the providers' values are what the instance keeps.
   */
  @Override
  public LifeCycleHandler get() {
    LifeCycleHandler instance = newInstance();
    LifeCycleHandler_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    LifeCycleHandler_MembersInjector.injectBus(instance, busProvider.get());
    LifeCycleHandler_MembersInjector.injectLifeCycleService(instance, lifeCycleServiceProvider.get());
    LifeCycleHandler_MembersInjector.injectOAuthService(instance, oAuthServiceProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static LifeCycleHandler_Factory create(Provider<DeviceInfo> deviceInfoProvider,
      Provider<RxBus> busProvider, Provider<LifeCycleService> lifeCycleServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    return new LifeCycleHandler_Factory(deviceInfoProvider, busProvider, lifeCycleServiceProvider, oAuthServiceProvider);
  }

  /**
   * Runs only the constructor, whose own component injection fills the fields; the providers here
   * are not consulted.
   */
  public static LifeCycleHandler newInstance() {
    return new LifeCycleHandler();
  }
}

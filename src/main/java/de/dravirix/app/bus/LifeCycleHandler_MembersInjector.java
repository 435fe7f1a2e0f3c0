/*
 * Dagger members injector that writes the four injected fields of a LifeCycleHandler from
 * providers. It does this either all at once through injectMembers or one field at a time through
 * its static methods, which LifeCycleHandler_Factory also calls.
 */
package de.dravirix.app.bus;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.services.LifeCycleService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.utils.DeviceInfo;

public final class LifeCycleHandler_MembersInjector implements MembersInjector<LifeCycleHandler> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<LifeCycleService> lifeCycleServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private LifeCycleHandler_MembersInjector(Provider<DeviceInfo> deviceInfoProvider,
      Provider<RxBus> busProvider, Provider<LifeCycleService> lifeCycleServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.busProvider = busProvider;
    this.lifeCycleServiceProvider = lifeCycleServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<LifeCycleHandler> create(
      Provider<DeviceInfo> deviceInfoProvider, Provider<RxBus> busProvider,
      Provider<LifeCycleService> lifeCycleServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    return new LifeCycleHandler_MembersInjector(deviceInfoProvider, busProvider, lifeCycleServiceProvider, oAuthServiceProvider);
  }

  /**
   * Each provider is queried anew on every call, in the fixed order deviceInfo, bus,
   * lifeCycleService, oAuthService. An exception from one provider leaves the later fields
   * untouched.
   */
  @Override
  public void injectMembers(LifeCycleHandler instance) {
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectBus(instance, busProvider.get());
    injectLifeCycleService(instance, lifeCycleServiceProvider.get());
    injectOAuthService(instance, oAuthServiceProvider.get());
  }

  /**
   * The static injectors assign the fields directly, which works because those fields have package
   * access and this class is in the same package. Making the fields private would stop this from
   * compiling.
   */
  public static void injectDeviceInfo(LifeCycleHandler instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectBus(LifeCycleHandler instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectLifeCycleService(LifeCycleHandler instance,
      LifeCycleService lifeCycleService) {
    instance.lifeCycleService = lifeCycleService;
  }

  public static void injectOAuthService(LifeCycleHandler instance, OAuthService oAuthService) {
    instance.oAuthService = oAuthService;
  }
}

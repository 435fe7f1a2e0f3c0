/*
 * Fills the three injectable fields of a ComponentsAdapter from providers given at construction:
 * the application context, the device info and the component factory. injectMembers takes one
 * value from each provider per call, in the order context, device info, factory. It passes each
 * value to a static setter that writes the adapter's field directly. The static setters can also
 * be called on their own to set one field, and instances are built only through create.
 */
package de.dravirix.app.components.listcomponent;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.ComponentFactory;
import de.dravirix.app.utils.DeviceInfo;

public final class ComponentsAdapter_MembersInjector implements MembersInjector<ComponentsAdapter> {
  private final Provider<Context> appContextProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<ComponentFactory> componentFactoryProvider;

  private ComponentsAdapter_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ComponentFactory> componentFactoryProvider) {
    this.appContextProvider = appContextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.componentFactoryProvider = componentFactoryProvider;
  }

  /**
   * Each call asks every provider for a value again, so whether the adapter gets a shared or a new
   * object is up to each provider.
   */
  public void injectMembers(ComponentsAdapter instance) {
    injectAppContext(instance, appContextProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectComponentFactory(instance, componentFactoryProvider.get());
  }

  public static MembersInjector<ComponentsAdapter> create(Provider<Context> appContextProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ComponentFactory> componentFactoryProvider) {
    return new ComponentsAdapter_MembersInjector(appContextProvider, deviceInfoProvider, componentFactoryProvider);
  }

  /**
   * Writes straight into the adapter's field with no null check, replacing any earlier value.
   */
  public static void injectAppContext(ComponentsAdapter instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectDeviceInfo(ComponentsAdapter instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectComponentFactory(ComponentsAdapter instance,
      ComponentFactory componentFactory) {
    instance.componentFactory = componentFactory;
  }
}

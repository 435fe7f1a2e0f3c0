/*
 * Injects dependencies into SortableComponentsAdapter for Dagger. create stores three providers,
 * and injectMembers gets a value from each and assigns it to the adapter's appContext, deviceInfo
 * and componentFactory fields, in that order. The static inject methods each set one field and can
 * be called on their own; they write package-private fields, which is why this class sits in the
 * adapter's package.
 */
package de.dravirix.app.components.sortablelist;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.ComponentFactory;
import de.dravirix.app.utils.DeviceInfo;

public final class SortableComponentsAdapter_MembersInjector implements MembersInjector<SortableComponentsAdapter> {
  private final Provider<Context> appContextProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<ComponentFactory> componentFactoryProvider;

  private SortableComponentsAdapter_MembersInjector(Provider<Context> appContextProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<ComponentFactory> componentFactoryProvider) {
    this.appContextProvider = appContextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.componentFactoryProvider = componentFactoryProvider;
  }

  /**
   * The constructor is private, so create is the only way to get an instance.
   */
  public static MembersInjector<SortableComponentsAdapter> create(
      Provider<Context> appContextProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<ComponentFactory> componentFactoryProvider) {
    return new SortableComponentsAdapter_MembersInjector(appContextProvider, deviceInfoProvider, componentFactoryProvider);
  }

  @Override
  public void injectMembers(SortableComponentsAdapter instance) {
    // Each provider's get is called once per injectMembers call, so the provider decides whether
    // the adapter receives a shared or a fresh value.
    injectAppContext(instance, appContextProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectComponentFactory(instance, componentFactoryProvider.get());
  }

  public static void injectAppContext(SortableComponentsAdapter instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectDeviceInfo(SortableComponentsAdapter instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectComponentFactory(SortableComponentsAdapter instance,
      ComponentFactory componentFactory) {
    instance.componentFactory = componentFactory;
  }
}

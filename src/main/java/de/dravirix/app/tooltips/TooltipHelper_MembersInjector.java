/*
 * Fills TooltipHelper's three injected fields from providers. injectMembers takes one value from
 * each provider on every call and assigns them in a fixed order: device info, then context, then
 * language utils. The static inject methods set a single field and can be used alone. Instances
 * come only from create, which keeps the three providers for later calls.
 */
package de.dravirix.app.tooltips;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.LanguageUtils;

public final class TooltipHelper_MembersInjector implements MembersInjector<TooltipHelper> {
  /**
   * Each provider is asked again on every injectMembers call. Whether it returns a shared instance
   * depends on its binding.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private TooltipHelper_MembersInjector(Provider<DeviceInfo> deviceInfoProvider,
      Provider<Context> appContextProvider, Provider<LanguageUtils> languageUtilsProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.appContextProvider = appContextProvider;
    this.languageUtilsProvider = languageUtilsProvider;
  }

  @Override
  public void injectMembers(TooltipHelper instance) {
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectLanguageUtils(instance, languageUtilsProvider.get());
  }

  public static MembersInjector<TooltipHelper> create(Provider<DeviceInfo> deviceInfoProvider,
      Provider<Context> appContextProvider, Provider<LanguageUtils> languageUtilsProvider) {
    return new TooltipHelper_MembersInjector(deviceInfoProvider, appContextProvider, languageUtilsProvider);
  }

  public static void injectDeviceInfo(TooltipHelper instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectAppContext(TooltipHelper instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectLanguageUtils(TooltipHelper instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }
}

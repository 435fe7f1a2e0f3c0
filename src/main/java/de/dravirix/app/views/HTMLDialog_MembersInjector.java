/*
 * Injects the five dependencies of HTMLDialog from providers. create stores one provider per
 * field. injectMembers asks each provider for a fresh value and assigns it through the matching
 * static setter, which writes the package-private field directly. HTMLDialog calls this through
 * the application component at the start of each constructor, so every field is set before
 * createView reads deviceInfo, l10NService and htmlUtils.
 */
package de.dravirix.app.views;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.HtmlUtils;

public final class HTMLDialog_MembersInjector implements MembersInjector<HTMLDialog> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<HtmlUtils> htmlUtilsProvider;

  private HTMLDialog_MembersInjector(Provider<DeviceInfo> deviceInfoProvider,
      Provider<L10NService> l10NServiceProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<RxBus> busProvider, Provider<HtmlUtils> htmlUtilsProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.busProvider = busProvider;
    this.htmlUtilsProvider = htmlUtilsProvider;
  }

  @Override
  public void injectMembers(HTMLDialog instance) {
    // The fields are set one after another in declaration order. If a provider throws, the fields
    // after it stay null.
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectBus(instance, busProvider.get());
    injectHtmlUtils(instance, htmlUtilsProvider.get());
  }

  public static MembersInjector<HTMLDialog> create(Provider<DeviceInfo> deviceInfoProvider,
      Provider<L10NService> l10NServiceProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<RxBus> busProvider, Provider<HtmlUtils> htmlUtilsProvider) {
    return new HTMLDialog_MembersInjector(deviceInfoProvider, l10NServiceProvider, dataLoaderProvider, busProvider, htmlUtilsProvider);
  }

  /**
   * Each setter writes one field and nothing else, so single dependencies can be replaced without
   * touching the rest.
   */
  public static void injectDeviceInfo(HTMLDialog instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectL10NService(HTMLDialog instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectDataLoader(HTMLDialog instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectBus(HTMLDialog instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectHtmlUtils(HTMLDialog instance, HtmlUtils htmlUtils) {
    instance.htmlUtils = htmlUtils;
  }
}

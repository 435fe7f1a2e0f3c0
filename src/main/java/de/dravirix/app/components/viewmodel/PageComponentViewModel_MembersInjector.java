/*
 * Fills the dependency fields of a PageComponentViewModel from thirteen providers passed in
 * through create. injectMembers asks each provider for a value at call time. It hands the first
 * eleven values, the ones shared with AbstractViewModel, to that class's static injector helpers.
 * It then sets sectionLoader directly and wraps the account delete provider in a lazy handle. The
 * two static inject methods set those two fields one at a time, with no provider involved.
 */
package de.dravirix.app.components.viewmodel;

import android.content.Context;
import android.content.res.Resources;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.services.AccountDeleteService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

public final class PageComponentViewModel_MembersInjector implements MembersInjector<PageComponentViewModel> {
  /**
   * Each provider field is fixed at construction and read again on every injectMembers call, so
   * one injector can fill many instances, each getting whatever its provider returns at that
   * moment.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Styles> stylesProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<HintService> hintServiceProvider;

  private final Provider<SectionLoader> sectionLoaderProvider;

  private final Provider<AccountDeleteService> accountDeleteServiceProvider;

  /**
   * Private, so create is the only way to build one; every argument is stored unchanged with no
   * null check, so a null provider only shows up when injectMembers calls get on it.
   */
  private PageComponentViewModel_MembersInjector(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<RxBus> busProvider,
      Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<AccountDeleteService> accountDeleteServiceProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.stylesProvider = stylesProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.busProvider = busProvider;
    this.appContextProvider = appContextProvider;
    this.resourcesProvider = resourcesProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.hintServiceProvider = hintServiceProvider;
    this.sectionLoaderProvider = sectionLoaderProvider;
      this.accountDeleteServiceProvider = accountDeleteServiceProvider;
  }

  @Override
  public void injectMembers(PageComponentViewModel instance) {
      // The get calls run in the listed order, with the base-class dependencies handed to
      // AbstractViewModel_MembersInjector before the two fields that belong to
      // PageComponentViewModel itself; if a provider's get throws, the instance keeps only the
      // fields set before it.
      AbstractViewModel_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
      AbstractViewModel_MembersInjector.injectStyles(instance, stylesProvider.get());
      AbstractViewModel_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      AbstractViewModel_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      AbstractViewModel_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
      AbstractViewModel_MembersInjector.injectStateService(instance, stateServiceProvider.get());
      AbstractViewModel_MembersInjector.injectBus(instance, busProvider.get());
      AbstractViewModel_MembersInjector.injectAppContext(instance, appContextProvider.get());
      AbstractViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
      AbstractViewModel_MembersInjector.injectLanguageUtils(instance, languageUtilsProvider.get());
      AbstractViewModel_MembersInjector.injectHintService(instance, hintServiceProvider.get());
      // sectionLoader receives an already resolved value here, unlike the next field.
      instance.sectionLoader = sectionLoaderProvider.get();
      // DoubleCheck.lazy does not call the provider now; the provider runs on the first get of the
      // returned Lazy, and that Lazy then hands back the same cached object on later calls.
      instance.accountDeleteService = DoubleCheck.lazy(accountDeleteServiceProvider);
  }

  /**
   * Only stores the providers and calls none of them, so no dependency is created until
   * injectMembers runs.
   */
  public static MembersInjector<PageComponentViewModel> create(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<RxBus> busProvider,
      Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<AccountDeleteService> accountDeleteServiceProvider) {
    return new PageComponentViewModel_MembersInjector(
        deviceInfoProvider,
        stylesProvider,
        trackingServiceProvider,
        errorHandlerProvider,
        l10NServiceProvider,
        stateServiceProvider,
        busProvider,
        appContextProvider,
        resourcesProvider,
        languageUtilsProvider, hintServiceProvider, sectionLoaderProvider, accountDeleteServiceProvider);
  }

  /**
   * Sets the field from a value the caller already holds, without going through any provider.
   */
  public static void injectSectionLoader(PageComponentViewModel instance, SectionLoader sectionLoader) {
      instance.sectionLoader = sectionLoader;
  }

  /**
   * Stores the given Lazy as is, so whether the service is cached depends on that Lazy rather than
   * on DoubleCheck.
   */
  public static void injectAccountDeleteService(PageComponentViewModel instance, Lazy<AccountDeleteService> accountDeleteService) {
      instance.accountDeleteService = accountDeleteService;
  }
}

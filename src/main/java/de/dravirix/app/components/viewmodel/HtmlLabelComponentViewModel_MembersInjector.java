/*
 * Dagger members injector for HtmlLabelComponentViewModel, whose constructor asks the application
 * component to inject it. create stores twelve providers; injectMembers then pulls one value from
 * each, writes the eleven AbstractViewModel fields through AbstractViewModel_MembersInjector's
 * static setters, and finally writes htmlUtils through this class's own static setter. The list
 * indentation values ulIndent and olIndent are not injected; they stay zero until setIndent is
 * called.
 */
package de.dravirix.app.components.viewmodel;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.HtmlUtils;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

public final class HtmlLabelComponentViewModel_MembersInjector
    implements MembersInjector<HtmlLabelComponentViewModel> {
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

  /**
   * The only provider specific to the HTML label; every other one mirrors a base-class field
   * shared with other view model injectors.
   */
  private final Provider<HtmlUtils> htmlUtilsProvider;

  /**
   * Reachable only through create; the twelve arguments are positional, so their order must match
   * the field assignments and create's parameter list.
   */
  private HtmlLabelComponentViewModel_MembersInjector(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<RxBus> busProvider,
      Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<HintService> hintServiceProvider,
      Provider<HtmlUtils> htmlUtilsProvider) {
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
    this.htmlUtilsProvider = htmlUtilsProvider;
  }

  /**
   * Because injection is requested from the view model's constructor, these writes happen before
   * the constructor returns, so code running later in the object's life can rely on the fields
   * being set, while a superclass constructor running earlier cannot.
   */
  @Override
  public void injectMembers(HtmlLabelComponentViewModel instance) {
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
    // Written last, after every base-class field; if an earlier provider throws, htmlUtils is left
    // unset.
    injectHtmlUtils(instance, htmlUtilsProvider.get());
  }

  /**
   * Only stores the providers; no get() runs until injectMembers, so building the injector creates
   * no dependencies.
   */
  public static MembersInjector<HtmlLabelComponentViewModel> create(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<RxBus> busProvider,
      Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<HintService> hintServiceProvider,
      Provider<HtmlUtils> htmlUtilsProvider) {
    return new HtmlLabelComponentViewModel_MembersInjector(
        deviceInfoProvider,
        stylesProvider,
        trackingServiceProvider,
        errorHandlerProvider,
        l10NServiceProvider,
        stateServiceProvider,
        busProvider,
        appContextProvider,
        resourcesProvider,
        languageUtilsProvider,
        hintServiceProvider,
        htmlUtilsProvider);
  }

  /**
   * A direct field write, which works only while htmlUtils stays non-private in the same package;
   * public and static so it can be called without an injector instance.
   */
  public static void injectHtmlUtils(
      HtmlLabelComponentViewModel instance, HtmlUtils htmlUtils) {
    instance.htmlUtils = htmlUtils;
  }
}

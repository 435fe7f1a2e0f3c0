/*
 * Fills the fields of a TextFieldComponent from fourteen providers. Thirteen of them are shared
 * base fields, written through the static helpers of AbstractComponent_MembersInjector. The locale
 * field belongs to TextFieldComponent and is written by this class's own injectLocale. The
 * constructor only stores the providers and calls no get method. Each provider's get is called
 * once per injectMembers call, in the order listed, so lookups wait until an instance is filled.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;

import de.dravirix.app.ComponentFactory;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.LifeCycleService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

import java.util.Locale;

import javax.inject.Provider;

public final class TextFieldComponent_MembersInjector implements MembersInjector<TextFieldComponent> {
  /**
   * Each provider is kept for the life of this injector and read on every injectMembers call, so
   * one injector can fill many components.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Styles> stylesProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<LifeCycleService> lifeCycleServiceProvider;

  private final Provider<ComponentFactory> componentFactoryProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<HintService> hintServiceProvider;

  private final Provider<Locale> localeProvider;

  /**
   * Stores the providers without checking them; a null provider only fails with a
   * NullPointerException when injectMembers calls its get.
   */
  public TextFieldComponent_MembersInjector(Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<LifeCycleService> lifeCycleServiceProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<Locale> localeProvider) {
    this.appContextProvider = appContextProvider;
    this.resourcesProvider = resourcesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.stylesProvider = stylesProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.busProvider = busProvider;
    this.lifeCycleServiceProvider = lifeCycleServiceProvider;
    this.componentFactoryProvider = componentFactoryProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.hintServiceProvider = hintServiceProvider;
    this.localeProvider = localeProvider;
  }

  /**
   * Static entry point that takes the same fourteen providers in the same order and passes them
   * straight to the constructor.
   */
  public static MembersInjector<TextFieldComponent> create(
      Provider<Context> appContextProvider, Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<LifeCycleService> lifeCycleServiceProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<Locale> localeProvider) {
    return new TextFieldComponent_MembersInjector(
        appContextProvider, 
        resourcesProvider, 
        deviceInfoProvider, 
        stylesProvider, 
        trackingServiceProvider, 
        errorHandlerProvider, 
        l10NServiceProvider, 
        stateServiceProvider, 
        busProvider, 
        lifeCycleServiceProvider, 
        componentFactoryProvider, 
        languageUtilsProvider, 
        hintServiceProvider, 
        localeProvider);
  }

  @Override
  public void injectMembers(TextFieldComponent instance) {
    // The first thirteen assignments go through the base class helpers, so fields that are common
    // to all components are set in the same way as for other component types.
    AbstractComponent_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractComponent_MembersInjector.injectResources(instance, resourcesProvider.get());
    AbstractComponent_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    AbstractComponent_MembersInjector.injectStyles(instance, stylesProvider.get());
    AbstractComponent_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
    AbstractComponent_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AbstractComponent_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractComponent_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractComponent_MembersInjector.injectBus(instance, busProvider.get());
    AbstractComponent_MembersInjector.injectLifeCycleService(instance, lifeCycleServiceProvider.get());
    AbstractComponent_MembersInjector.injectComponentFactory(instance, componentFactoryProvider.get());
    AbstractComponent_MembersInjector.injectLanguageUtils(instance, languageUtilsProvider.get());
    AbstractComponent_MembersInjector.injectHintService(instance, hintServiceProvider.get());
    // Runs last, after all base fields are set, and is the only field that TextFieldComponent
    // itself declares here.
    injectLocale(instance, localeProvider.get());
  }

  /**
   * Public and static so code that already holds a Locale can set it without a full injector; it
   * writes the field directly, so a null instance throws a NullPointerException.
   */
  public static void injectLocale(TextFieldComponent instance, Locale locale) {
    instance.locale = locale;
  }
}

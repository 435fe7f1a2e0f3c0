/*
 * Fills the injected fields of a GoogleWalletComponent from fourteen providers. create builds the
 * injector. Each injectMembers call then takes one value from each provider and writes it into the
 * instance: first the twelve fields declared on AbstractComponent, through
 * AbstractComponent_MembersInjector, then the two fields declared on GoogleWalletComponent itself,
 * through this class's static setters. TrackingService appears twice because the superclass and
 * the subclass each hold their own trackingService field, and each one is filled from its own
 * provider.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.ComponentFactory;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.GoogleWalletService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

/**
 * Holds one provider per injected field. Whether two components end up sharing an instance is
 * decided by each provider's get(), not by this class.
 */
public final class GoogleWalletComponent_MembersInjector implements MembersInjector<GoogleWalletComponent> {
  private final Provider<Context> appContextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Styles> stylesProvider;

  /**
   * Feeds the trackingService field declared on AbstractComponent.
   */
  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<ComponentFactory> componentFactoryProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<HintService> hintServiceProvider;

  private final Provider<GoogleWalletService> googleWalletServiceProvider;

  /**
   * Feeds the trackingService field declared on GoogleWalletComponent, which hides the superclass
   * field of the same name; the click handler's call to trackingService.track reaches this one.
   */
  private final Provider<TrackingService> componentTrackingServiceProvider;

  /**
   * Private so that instances come only from create. The argument order must match every caller,
   * because several parameters share a type (both TrackingService providers) and a swap would
   * still compile.
   */
  private GoogleWalletComponent_MembersInjector(Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<GoogleWalletService> googleWalletServiceProvider,
      Provider<TrackingService> componentTrackingServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.resourcesProvider = resourcesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.stylesProvider = stylesProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.busProvider = busProvider;
    this.componentFactoryProvider = componentFactoryProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.hintServiceProvider = hintServiceProvider;
    this.googleWalletServiceProvider = googleWalletServiceProvider;
    this.componentTrackingServiceProvider = componentTrackingServiceProvider;
  }

  @Override
  public void injectMembers(GoogleWalletComponent instance) {
    // Fills the twelve AbstractComponent fields before the two subclass fields, calling get() once
    // per provider on each injection.
    AbstractComponent_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractComponent_MembersInjector.injectResources(instance, resourcesProvider.get());
    AbstractComponent_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    AbstractComponent_MembersInjector.injectStyles(instance, stylesProvider.get());
    AbstractComponent_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
    AbstractComponent_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AbstractComponent_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractComponent_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractComponent_MembersInjector.injectBus(instance, busProvider.get());
    AbstractComponent_MembersInjector.injectComponentFactory(instance, componentFactoryProvider.get());
    AbstractComponent_MembersInjector.injectLanguageUtils(instance, languageUtilsProvider.get());
    AbstractComponent_MembersInjector.injectHintService(instance, hintServiceProvider.get());
    // This line and the next target the subclass; the trackingService set here is a different
    // field from the one set by the superclass injector above.
    injectGoogleWalletService(instance, googleWalletServiceProvider.get());
    injectTrackingService(instance, componentTrackingServiceProvider.get());
  }

  /**
   * Takes the same fourteen providers in constructor order and only forwards them; it fetches
   * nothing until injectMembers runs.
   */
  public static MembersInjector<GoogleWalletComponent> create(
      Provider<Context> appContextProvider, Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<GoogleWalletService> googleWalletServiceProvider,
      Provider<TrackingService> componentTrackingServiceProvider) {
    return new GoogleWalletComponent_MembersInjector(appContextProvider, resourcesProvider, deviceInfoProvider, stylesProvider, trackingServiceProvider, errorHandlerProvider, l10NServiceProvider, stateServiceProvider, busProvider, componentFactoryProvider, languageUtilsProvider, hintServiceProvider, googleWalletServiceProvider, componentTrackingServiceProvider);
  }

  /**
   * Writes the field directly, which compiles only because googleWalletService is package-private
   * and this class sits in the same package; making the field private would break this setter.
   */
  public static void injectGoogleWalletService(GoogleWalletComponent instance,
      GoogleWalletService googleWalletService) {
    instance.googleWalletService = googleWalletService;
  }

  /**
   * Sets only the subclass's own trackingService; the superclass field of that name is set by
   * AbstractComponent_MembersInjector.injectTrackingService.
   */
  public static void injectTrackingService(GoogleWalletComponent instance,
      TrackingService trackingService) {
    instance.trackingService = trackingService;
  }
}

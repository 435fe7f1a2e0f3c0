/*
 * Fills the injectable fields of a VenueDirectionAccordionComponent from fifteen providers that
 * are kept from construction on. create is the only way to build an instance, because the
 * constructor is private, and it stores the providers as given. On each injectMembers call, every
 * provider is asked for one value, which goes to a static setter. Twelve fields of the abstract
 * component base are filled first, then the data loader and HTML helper of the HTML label base,
 * and last the component's own image service. Nothing but the providers is held, so one injector
 * can serve many instances.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.ComponentFactory;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.HtmlUtils;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

@SuppressWarnings("KotlinInternalInJava")
public final class VenueDirectionAccordionComponent_MembersInjector implements MembersInjector<VenueDirectionAccordionComponent> {
  private final Provider<Context> appContextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Styles> stylesProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<ComponentFactory> componentFactoryProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<HintService> hintServiceProvider;

  /**
   * This and htmlUtilsProvider feed the two HtmlLabelComponent fields, which the accordion
   * inherits through its HTML label superclass.
   */
  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<HtmlUtils> htmlUtilsProvider;

  /**
   * The only provider for a field declared on the accordion itself, the image service that loads
   * the map image.
   */
  private final Provider<ImageService> imageServiceProvider;

  /**
   * Stores each provider with no null check, so a null provider fails only when injectMembers
   * calls get on it.
   */
  private VenueDirectionAccordionComponent_MembersInjector(Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<HtmlUtils> htmlUtilsProvider,
      Provider<ImageService> imageServiceProvider) {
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
    this.dataLoaderProvider = dataLoaderProvider;
    this.htmlUtilsProvider = htmlUtilsProvider;
    this.imageServiceProvider = imageServiceProvider;
  }

  @Override
  public void injectMembers(VenueDirectionAccordionComponent instance) {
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
    HtmlLabelComponent_MembersInjector.injectDataLoader(instance, dataLoaderProvider.get());
    HtmlLabelComponent_MembersInjector.injectHtmlUtils(instance, htmlUtilsProvider.get());
    // Without this value, the accordion's updateView would fail whenever a map URL is present,
    // because it calls loadImageInto on this field outside any try.
    injectImageService(instance, imageServiceProvider.get());
  }

  /**
   * Parameter order mirrors the constructor: DataLoader, HtmlUtils and ImageService come after the
   * twelve base providers.
   */
  public static MembersInjector<VenueDirectionAccordionComponent> create(
      Provider<Context> appContextProvider, Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<HtmlUtils> htmlUtilsProvider,
      Provider<ImageService> imageServiceProvider) {
    return new VenueDirectionAccordionComponent_MembersInjector(appContextProvider, resourcesProvider, deviceInfoProvider, stylesProvider, trackingServiceProvider, errorHandlerProvider, l10NServiceProvider, stateServiceProvider, busProvider, componentFactoryProvider, languageUtilsProvider, hintServiceProvider, dataLoaderProvider, htmlUtilsProvider, imageServiceProvider);
  }

  /**
   * Writes the package-visible field directly and replaces any value already there. It does no
   * null check.
   */
  public static void injectImageService(VenueDirectionAccordionComponent instance,
      ImageService imageService) {
    instance.imageService = imageService;
  }
}

/*
 * Injects the dependencies of an AbstractContainerComponent through Dagger's MembersInjector
 * contract. It holds thirteen providers, which are obtained only through create because the
 * constructor is private. On each injectMembers call, every provider is asked once for a value.
 * The first twelve values go into the fields inherited from AbstractComponent, using that class's
 * static injectors. The thirteenth fills the container's own componentFactory field.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.ComponentFactory;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

public final class AbstractContainerComponent_MembersInjector
    implements MembersInjector<AbstractContainerComponent> {
  /**
   * Each provider is kept as given and queried again on every injection rather than cached here,
   * so whether instances are shared depends on the providers.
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
  private final Provider<ComponentFactory> componentFactoryProvider;
  private final Provider<LanguageUtils> languageUtilsProvider;
  private final Provider<HintService> hintServiceProvider;
  /**
   * This is a second ComponentFactory provider, separate from componentFactoryProvider, and feeds
   * only the container's own field. The two may or may not yield the same object.
   */
  private final Provider<ComponentFactory> componentFactoryProvider2;

  /**
   * The parameter order must match the order in create, because both list the same types and the
   * two ComponentFactory providers could be swapped without a compile error.
   */
  private AbstractContainerComponent_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<HintService> hintServiceProvider,
      Provider<ComponentFactory> componentFactoryProvider2) {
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
    this.componentFactoryProvider2 = componentFactoryProvider2;
  }

  /**
   * Inherited members are set first and the subclass field last, so the container's
   * componentFactory always ends up holding componentFactoryProvider2's value. This holds even if
   * the inherited injector touched a field of the same name.
   */
  @Override
  public void injectMembers(AbstractContainerComponent instance) {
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
    injectComponentFactory(instance, componentFactoryProvider2.get());
  }

  /**
   * This is the only public way to build the injector. It passes the thirteen providers straight
   * to the private constructor in the same order.
   */
  public static MembersInjector<AbstractContainerComponent> create(
      Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<HintService> hintServiceProvider,
      Provider<ComponentFactory> componentFactoryProvider2) {
    return new AbstractContainerComponent_MembersInjector(
        appContextProvider,
        resourcesProvider,
        deviceInfoProvider,
        stylesProvider,
        trackingServiceProvider,
        errorHandlerProvider,
        l10NServiceProvider,
        stateServiceProvider,
        busProvider,
        componentFactoryProvider,
        languageUtilsProvider,
        hintServiceProvider,
        componentFactoryProvider2);
  }

  /**
   * Writes the field directly with no null check, so the field must stay reachable from this
   * package. Whatever value is passed, including null, is stored as is.
   */
  public static void injectComponentFactory(
      AbstractContainerComponent instance, ComponentFactory componentFactory) {
    instance.componentFactory = componentFactory;
  }
}

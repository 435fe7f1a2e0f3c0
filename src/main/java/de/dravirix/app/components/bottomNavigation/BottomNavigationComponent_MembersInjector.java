/*
 * Fills the injectable fields of a BottomNavigationComponent from the fifteen providers passed to
 * create. injectMembers first sets the twelve base-class fields through
 * AbstractComponent_MembersInjector's static helpers, then the three fields of the component
 * itself. Every call to injectMembers calls get() on each provider anew, except the media player
 * provider, which is wrapped in a DoubleCheck lazy and is only asked on that lazy's first get().
 * The static inject methods assign the component's package-private fields directly, so they only
 * work from this package.
 */
package de.dravirix.app.components.bottomNavigation;

import android.content.Context;
import android.content.res.Resources;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.ComponentFactory;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.AbstractComponent_MembersInjector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.MediaPlayerService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

/**
 * Instances come only from create; each holds providers rather than values, so the same injector
 * can serve many components.
 */
public final class BottomNavigationComponent_MembersInjector implements MembersInjector<BottomNavigationComponent> {
  /**
   * One provider per injected field; none is null-checked here, so a null provider only fails when
   * injectMembers calls it.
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

  private final Provider<MediaPlayerService> mediaPlayerServiceProvider;

  private final Provider<InAppNavigatorService> inAppNavigatorServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  /**
   * Private, so create is the only way to build an injector; the arguments are stored unchanged.
   */
  private BottomNavigationComponent_MembersInjector(Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<MediaPlayerService> mediaPlayerServiceProvider,
      Provider<InAppNavigatorService> inAppNavigatorServiceProvider,
      Provider<ContextService> contextServiceProvider) {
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
    this.mediaPlayerServiceProvider = mediaPlayerServiceProvider;
    this.inAppNavigatorServiceProvider = inAppNavigatorServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
  }

  /**
   * Base-class fields are set before the subclass fields; each get() happens at this point, not
   * when the injector is built.
   */
  @Override
  public void injectMembers(BottomNavigationComponent instance) {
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
    // A new DoubleCheck lazy per instance, so each component asks the provider at most once and
    // then keeps that result.
    injectLazyMediaPlayerService(instance, DoubleCheck.lazy(mediaPlayerServiceProvider));
    injectInAppNavigatorService(instance, inAppNavigatorServiceProvider.get());
    injectContextService(instance, contextServiceProvider.get());
  }

  /**
   * Arguments are passed to the constructor in the same order; swapping two with the same type
   * would not be caught at compile time.
   */
  public static MembersInjector<BottomNavigationComponent> create(
      Provider<Context> appContextProvider, Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<MediaPlayerService> mediaPlayerServiceProvider,
      Provider<InAppNavigatorService> inAppNavigatorServiceProvider,
      Provider<ContextService> contextServiceProvider) {
    return new BottomNavigationComponent_MembersInjector(appContextProvider, resourcesProvider, deviceInfoProvider, stylesProvider, trackingServiceProvider, errorHandlerProvider, l10NServiceProvider, stateServiceProvider, busProvider, componentFactoryProvider, languageUtilsProvider, hintServiceProvider, mediaPlayerServiceProvider, inAppNavigatorServiceProvider, contextServiceProvider);
  }

  /**
   * Static setters let the fields be assigned without an injector instance; each one overwrites
   * whatever value the field held.
   */
  public static void injectLazyMediaPlayerService(BottomNavigationComponent instance,
      Lazy<MediaPlayerService> lazyMediaPlayerService) {
    instance.lazyMediaPlayerService = lazyMediaPlayerService;
  }

  public static void injectInAppNavigatorService(BottomNavigationComponent instance,
      InAppNavigatorService inAppNavigatorService) {
    instance.inAppNavigatorService = inAppNavigatorService;
  }

  public static void injectContextService(BottomNavigationComponent instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }
}

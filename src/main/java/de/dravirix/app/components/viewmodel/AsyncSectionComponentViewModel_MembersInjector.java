/*
 * Dagger members injector that fills the dependency fields of an AsyncSectionComponentViewModel
 * after it exists, rather than through its constructor. The static create method stores fifteen
 * providers, and each call to injectMembers pulls a fresh value from every provider and writes it
 * into the target. The eleven fields shared with AbstractViewModel are set through
 * AbstractViewModel_MembersInjector's static setters first, then the four fields this view model
 * reaches directly are set through the static setters at the bottom of this class. Injected fields
 * are plain field writes, so they must stay visible to this package.
 */
package de.dravirix.app.components.viewmodel;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

public final class AsyncSectionComponentViewModel_MembersInjector
    implements MembersInjector<AsyncSectionComponentViewModel> {
  /**
   * The first eleven providers, down to hintServiceProvider, serve the base-class fields; the last
   * four serve fields accessed as members of AsyncSectionComponentViewModel itself.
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

  /**
   * A second L10NService provider is held because the view model has its own l10NService target
   * besides the one set through the base injector; each provider's get() is called separately, so
   * the two may receive different instances unless the binding returns a shared one.
   */
  private final Provider<L10NService> l10NServiceProvider2;

  /**
   * Same split as for L10NService: this provider feeds the stateService target written by
   * injectStateService below, not the base-class one.
   */
  private final Provider<StateService> stateServiceProvider2;

  private final Provider<QueueITService> queueITServiceProvider;

  /**
   * Private so that create is the only way to build an instance; the parameter order is positional
   * and must match create and the field assignments exactly, since two pairs share a type and a
   * swap would still compile.
   */
  private AsyncSectionComponentViewModel_MembersInjector(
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
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<L10NService> l10NServiceProvider2,
      Provider<StateService> stateServiceProvider2,
      Provider<QueueITService> queueITServiceProvider) {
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
    this.l10NServiceProvider2 = l10NServiceProvider2;
    this.stateServiceProvider2 = stateServiceProvider2;
    this.queueITServiceProvider = queueITServiceProvider;
  }

  /**
   * Values are obtained at injection time, not when the injector is created, so scoping is decided
   * by each provider. If a get() throws, the fields already written keep their new values and the
   * rest keep whatever they held before.
   */
  @Override
  public void injectMembers(AsyncSectionComponentViewModel instance) {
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
    // Subclass fields are written after all base-class fields, so any same-named target set here
    // is the last write for this instance.
    injectSectionLoader(instance, sectionLoaderProvider.get());
    injectL10NService(instance, l10NServiceProvider2.get());
    injectStateService(instance, stateServiceProvider2.get());
    injectQueueITService(instance, queueITServiceProvider.get());
  }

  /**
   * Factory used by the component to wire the providers; it only stores them and calls none, so no
   * dependency is created until injectMembers runs.
   */
  public static MembersInjector<AsyncSectionComponentViewModel> create(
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
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<L10NService> l10NServiceProvider2,
      Provider<StateService> stateServiceProvider2,
      Provider<QueueITService> queueITServiceProvider) {
    return new AsyncSectionComponentViewModel_MembersInjector(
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
        sectionLoaderProvider,
        l10NServiceProvider2,
        stateServiceProvider2,
        queueITServiceProvider);
  }

  /**
   * Public and static so generated code can set this one field without an injector instance, the
   * same way this class uses AbstractViewModel_MembersInjector; a null argument is stored as is.
   */
  public static void injectSectionLoader(
      AsyncSectionComponentViewModel instance, SectionLoader sectionLoader) {
    instance.sectionLoader = sectionLoader;
  }

  public static void injectL10NService(
      AsyncSectionComponentViewModel instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectStateService(
      AsyncSectionComponentViewModel instance, StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectQueueITService(
      AsyncSectionComponentViewModel instance, QueueITService queueITService) {
    instance.queueITService = queueITService;
  }
}

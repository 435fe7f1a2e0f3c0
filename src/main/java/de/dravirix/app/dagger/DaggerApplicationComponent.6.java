package de.dravirix.app.dagger;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Provider;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.AbstractComponent_MembersInjector;
import de.dravirix.app.components.AbstractContainerComponent_MembersInjector;
import de.dravirix.app.components.HtmlLabelComponent_MembersInjector;
import de.dravirix.app.components.ImageComponent;
import de.dravirix.app.components.ImageComponent_MembersInjector;
import de.dravirix.app.components.ImageGalleryComponent;
import de.dravirix.app.components.ImageGalleryComponent_MembersInjector;
import de.dravirix.app.components.LocationRangeSelectorComponent;
import de.dravirix.app.components.LocationRangeSelectorComponent_MembersInjector;
import de.dravirix.app.components.LoginPageComponent;
import de.dravirix.app.components.LoginPageComponent_MembersInjector;
import de.dravirix.app.components.PageComponent;
import de.dravirix.app.components.PageComponent_MembersInjector;
import de.dravirix.app.components.SubcategorySelectorComponent;
import de.dravirix.app.components.SubcategorySelectorComponent_MembersInjector;
import de.dravirix.app.components.TabContainerComponent;
import de.dravirix.app.components.TabContainerComponent_MembersInjector;
import de.dravirix.app.components.TextFieldComponent;
import de.dravirix.app.components.TicketImageContainer;
import de.dravirix.app.components.TicketImageContainer_MembersInjector;
import de.dravirix.app.components.ToolbarComponent;
import de.dravirix.app.components.ToolbarComponent_MembersInjector;
import de.dravirix.app.components.VenueDirectionAccordionComponent;
import de.dravirix.app.components.VenueDirectionAccordionComponent_MembersInjector;
import de.dravirix.app.components.VoucherComponent;
import de.dravirix.app.components.VoucherComponent_MembersInjector;
import de.dravirix.app.components.sortablelist.holders.HeaderHolder;
import de.dravirix.app.components.sortablelist.holders.HeaderHolder_HeaderViewHolder_MembersInjector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.HtmlUtils;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

import okhttp3.OkHttpClient;

/**
 * Holder for the application-wide injection graph. Callers never construct it; they reach the
 * nested implementation through the ApplicationComponent interface.
 */
public final class DaggerApplicationComponent {
  /**
   * Each inject method fills an object that was already constructed elsewhere and returns that
   * same instance, so calls can be chained. Each dependency is read from its Provider at injection
   * time, once per call. Whether two injected objects share an instance depends on how each
   * provider is scoped, which this class does not decide.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Every Provider field must be assigned before any inject method runs. A null field causes a
     * NullPointerException partway through injection, leaving the instance partly filled.
     */
    Provider<Context> providesApplicationContextProvider;

    Provider<OkHttpClient> providesOkHttpClientProvider;

    Provider<DataLoader> providesDataLoaderProvider;

    Provider<GpsService> providesGpsServiceProvider;

    Provider<ErrorHandler> providesErrorHandlerProvider;

    Provider<L10NService> providesL10NServiceProvider;

    Provider<TrackingService> providesTrackingServiceProvider;

    Provider<LoginService> providesLoginServiceProvider;

    Provider<HtmlUtils> providesHtmlUtilsProvider;

    Provider<ImageService> providesImageServiceProvider;

    Provider<CookieService> providesCookieServiceProvider;

    Provider<Resources> providesResourcesProvider;

    Provider<DeviceInfo> providesDeviceInfoProvider;

    Provider<StateService> providesStateServiceProvider;

    Provider<Styles> providesStylesProvider;

    Provider<RxBus> providesRxBusProvider;

    Provider<ComponentFactory> providesComponentFactoryProvider;

    /**
     * The field name is spelled "provices" and is used exactly as written in every inject method.
     * Renaming it means updating all of those references together.
     */
    Provider<LanguageUtils> provicesLanguageUtilsProvider;

    Provider<HintService> provideHintServiceProvider;

    Provider<NativeViewBuildService> providesNativeViewBuildServiceProvider;

    /**
     * Fills the shared AbstractComponent fields first, then the ImageComponent-specific image
     * service. The twelve shared calls are repeated in the same order in every component injector
     * below. Adding a field to AbstractComponent means adding one line to each of those methods.
     */
    private ImageComponent injectImageComponent(ImageComponent instance) {
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      ImageComponent_MembersInjector.injectImageService(instance, providesImageServiceProvider.get());
      return instance;
    }

    /**
     * Same shared base injection as the image component, followed by the gallery's own image
     * service field.
     */
    private ImageGalleryComponent injectImageGalleryComponent(ImageGalleryComponent instance) {
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      ImageGalleryComponent_MembersInjector.injectImageService(instance, providesImageServiceProvider.get());
      return instance;
    }

    /**
     * Receives the shared base fields, then the network client, GPS service and data loader for
     * the range selector. The L10NService is injected twice: once into the AbstractComponent field
     * and once into this class's own field. Both reads come from the same provider, so removing
     * either call leaves the other field null.
     */
    private LocationRangeSelectorComponent injectLocationRangeSelectorComponent(
        LocationRangeSelectorComponent instance) {
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      LocationRangeSelectorComponent_MembersInjector.injectOkHttpClient(instance, providesOkHttpClientProvider.get());
      // This writes the selector's own L10NService member, which is separate from the
      // AbstractComponent one set above. The line is not a duplicate.
      LocationRangeSelectorComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      LocationRangeSelectorComponent_MembersInjector.injectGpsService(instance, providesGpsServiceProvider.get());
      LocationRangeSelectorComponent_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      return instance;
    }

    /**
     * LoginPageComponent is filled through three injector layers in order: AbstractComponent, then
     * PageComponent, then LoginPageComponent. A new field in PageComponent has to be injected here
     * as well as in injectPageComponent.
     */
    private LoginPageComponent injectLoginPageComponent(LoginPageComponent instance) {
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      // The PageComponent layer has its own component factory member, distinct from the
      // AbstractComponent one. Both must be set, so this is not redundant with the base call.
      PageComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      LoginPageComponent_MembersInjector.injectLoginService(instance, providesLoginServiceProvider.get());
      return instance;
    }

    /**
     * Base fields plus the page-level component factory. Keep this in step with
     * injectLoginPageComponent, which repeats this layer.
     */
    private PageComponent injectPageComponent(PageComponent instance) {
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      // This is a second factory member declared by PageComponent, in addition to the base one.
      PageComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      return instance;
    }

    /**
     * The tab container also declares its own component factory member beside the base one. Both
     * are filled from the same provider.
     */
    private TabContainerComponent injectTabContainerComponent(TabContainerComponent instance) {
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      TabContainerComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      return instance;
    }

    /**
     * The text field adds no injected members of its own, so only the shared base fields are set.
     */
    private TextFieldComponent injectTextFieldComponent(TextFieldComponent instance) {
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      return instance;
    }

    /**
     * Base fields plus the image service that TicketImageContainer declares itself.
     */
    private TicketImageContainer injectTicketImageContainer(TicketImageContainer instance) {
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      TicketImageContainer_MembersInjector.injectImageService(instance, providesImageServiceProvider.get());
      return instance;
    }

    /**
     * VenueDirectionAccordionComponent is filled through the HtmlLabelComponent layer (data loader
     * and HTML utilities) before its own image service. A new HtmlLabelComponent field must be
     * added here as well.
     */
    private VenueDirectionAccordionComponent injectVenueDirectionAccordionComponent(
        VenueDirectionAccordionComponent instance) {
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      // These two HtmlLabelComponent members come before the accordion's own field. The order
      // mirrors the class hierarchy, from base class to subclass.
      HtmlLabelComponent_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      HtmlLabelComponent_MembersInjector.injectHtmlUtils(instance, providesHtmlUtilsProvider.get());
      VenueDirectionAccordionComponent_MembersInjector.injectImageService(instance, providesImageServiceProvider.get());
      return instance;
    }

    /**
     * Base fields, then the selector's own data loader and L10NService. The L10NService is written
     * into two separate members, and both are needed.
     */
    private SubcategorySelectorComponent injectSubcategorySelectorComponent(
        SubcategorySelectorComponent instance) {
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      SubcategorySelectorComponent_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      SubcategorySelectorComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      return instance;
    }

    /**
     * ToolbarComponent goes through the AbstractContainerComponent layer, which has its own
     * component factory member. It then receives the native view build service.
     */
    private ToolbarComponent injectToolbarComponent(ToolbarComponent instance) {
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      // This is the container-level factory member, separate from the base one set earlier.
      AbstractContainerComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      ToolbarComponent_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    /**
     * Base fields plus four voucher members. TrackingService is written both into the base member
     * and into the voucher's own member, from the same provider.
     */
    private VoucherComponent injectVoucherComponent(VoucherComponent instance) {
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      VoucherComponent_MembersInjector.injectImageService(instance, providesImageServiceProvider.get());
      VoucherComponent_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      // This assigns VoucherComponent's own tracking member. Removing it leaves that member null
      // even though the base one is set.
      VoucherComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      VoucherComponent_MembersInjector.injectCookieService(instance, providesCookieServiceProvider.get());
      return instance;
    }

    /**
     * HeaderViewHolder does not extend the component base. Only the bus and state service are
     * injected into it, none of the shared fields.
     */
    private HeaderHolder.HeaderViewHolder injectHeaderViewHolder(HeaderHolder.HeaderViewHolder instance) {
      HeaderHolder_HeaderViewHolder_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      HeaderHolder_HeaderViewHolder_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      return instance;
    }
  }
}

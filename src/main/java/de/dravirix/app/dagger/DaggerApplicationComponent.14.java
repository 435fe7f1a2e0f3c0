package de.dravirix.app.dagger;

import android.content.Context;
import android.content.res.Resources;

import com.dravirix.moa.android.features.timeslots.timeslots.ui.TimeslotsViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.ComponentEnvironment;
import de.dravirix.app.ComponentEnvironment_MembersInjector;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.IntentBuilder;
import de.dravirix.app.IntentBuilder_MembersInjector;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.MacroRegistry_MembersInjector;
import de.dravirix.app.OkHttpLibraryGlideModule;
import de.dravirix.app.OkHttpLibraryGlideModule_MembersInjector;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.activities.overlay.OverlayPagerAdapter;
import de.dravirix.app.activities.overlay.OverlayPagerAdapter_MembersInjector;
import de.dravirix.app.bus.LifeCycleHandler;
import de.dravirix.app.bus.LifeCycleHandler_MembersInjector;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.TabContainerPageAdapter;
import de.dravirix.app.components.TabContainerPageAdapter_MembersInjector;
import de.dravirix.app.components.bottomNavigation.BottomNavFragment;
import de.dravirix.app.components.listcomponent.ComponentViewHolder;
import de.dravirix.app.components.listcomponent.ComponentViewHolder_MembersInjector;
import de.dravirix.app.components.listcomponent.ComponentsAdapter;
import de.dravirix.app.components.listcomponent.ComponentsAdapter_MembersInjector;
import de.dravirix.app.components.sortablelist.SortableComponentsAdapter;
import de.dravirix.app.components.sortablelist.SortableComponentsAdapter_MembersInjector;
import de.dravirix.app.components.sortablelist.holders.ContentWrapperHolder;
import de.dravirix.app.components.sortablelist.holders.ContentWrapperHolder_MembersInjector;
import de.dravirix.app.components.sortablelist.holders.ContentWrapperHolder_SortableComponentViewHolder_MembersInjector;
import de.dravirix.app.components.sortablelist.viewmodel.SortableListComponentViewModel;
import de.dravirix.app.components.sortablelist.viewmodel.SortableListComponentViewModel_MembersInjector;
import de.dravirix.app.components.viewmodel.AbstractViewModel_MembersInjector;
import de.dravirix.app.core.locale.LocaleProviderImpl;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.model.ResponseStatus;
import de.dravirix.app.model.Style;
import de.dravirix.app.model.Style_Insets_MembersInjector;
import de.dravirix.app.operations.OperationRegistry;
import de.dravirix.app.scripting.runtime.DefaultEnvironment;
import de.dravirix.app.scripting.runtime.DefaultEnvironment_MembersInjector;
import de.dravirix.app.seatmap.service.SeatInfoService;
import de.dravirix.app.seatmap.service.SeatMapService;
import de.dravirix.app.seatmap.view.GroupTicketDialog;
import de.dravirix.app.seatmap.view.GroupTicketDialog_MembersInjector;
import de.dravirix.app.seatmap.view.MaxHeightListView;
import de.dravirix.app.seatmap.view.MaxHeightListView_MembersInjector;
import de.dravirix.app.seatmap.view.PriceCategoryDialog;
import de.dravirix.app.seatmap.view.PriceCategoryDialog_MembersInjector;
import de.dravirix.app.seatmap.view.SeatMapSeatInfoView;
import de.dravirix.app.seatmap.view.SeatMapSeatInfoView_MembersInjector;
import de.dravirix.app.seatmap.view.SeatMapToolbarView;
import de.dravirix.app.seatmap.view.SeatMapToolbarView_MembersInjector;
import de.dravirix.app.seatmap.view.SeatMapView;
import de.dravirix.app.seatmap.view.SeatMapView_MembersInjector;
import de.dravirix.app.seatmap.view.StageIndicatorView;
import de.dravirix.app.seatmap.view.StageIndicatorView_MembersInjector;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.services.LifeCycleService;
import de.dravirix.app.services.MacroStateService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.HtmlUtils;
import de.dravirix.app.utils.HttpParametersUtil;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;
import de.dravirix.app.views.ClearableEditText;
import de.dravirix.app.views.ClearableEditText_MembersInjector;
import de.dravirix.app.views.DravirixRecyclerView;
import de.dravirix.app.views.DravirixRecyclerView_MembersInjector;
import de.dravirix.app.views.HTMLDialog;
import de.dravirix.app.views.HTMLDialog_MembersInjector;
import de.dravirix.app.views.SectionDialog;
import de.dravirix.app.views.SectionDialog_MembersInjector;
import de.dravirix.app.views.VoucherCategoryDialog;
import de.dravirix.app.views.VoucherCategoryDialog_MembersInjector;
import de.dravirix.app.views.VoucherExpandableButtonView;
import de.dravirix.app.views.VoucherExpandableButtonView_MembersInjector;
import de.dravirix.app.widget.NewsViewsFactory;
import de.dravirix.app.widget.NewsViewsFactory_MembersInjector;
import de.dravirix.app.widget.NewsWidgetProvider;
import de.dravirix.app.widget.NewsWidgetProvider_MembersInjector;
import de.dravirix.app.widget.NewsWidgetService;
import de.dravirix.app.widget.NewsWidgetService_MembersInjector;
import de.dravirix.app.widget.model.NewsDataService;
import de.dravirix.app.widget.model.NewsDataService_MembersInjector;

import okhttp3.OkHttpClient;

public final class DaggerApplicationComponent {

    /**
     * Holds one Provider per bound type and fills the fields of objects created outside the graph.
     * Every Provider field must be assigned before any inject method runs, because each inject
     * method calls get() on it directly and a null field throws a NullPointerException.
     */
    private static final class ApplicationComponentImpl implements ApplicationComponent {
        /**
         * These fields are not final and are package-private. Whether get() returns a shared or a
         * fresh instance depends on how each Provider is built, so callers should not assume
         * either.
         */
        Provider<Context> providesApplicationContextProvider;

        Provider<DeviceInfo> providesDeviceInfoProvider;

        Provider<ComponentFactory> providesComponentFactoryProvider;
 
        Provider<ContextService> providesContextServiceProvider;

 
        Provider<DatabaseService> providesDatabaseServiceProvider;

 
        Provider<AndroidDeviceUtils> providesAndroidDeviceUtilsProvider;
 
       Provider<Styles> providesStylesProvider;
 
        Provider<Resources> providesResourcesProvider;


 
       Provider<RxBus> providesRxBusProvider;

 
       Provider<ErrorHandler> providesErrorHandlerProvider;

 
       Provider<LifeCycleService> providesLifeCycleServiceProvider;

 
        Provider<DefaultEnvironment> providesDefaultEnvironmentProvider;
 
        Provider<OperationRegistry> providesOperationRegistryProvider;
 
        Provider<MacroRegistry> providesMacroRegistryProvider;

         Provider<StateService> providesStateServiceProvider;

 
       Provider<StyleRegistry> providesStyleRegistryProvider;

 
       Provider<MacroStateService> providesMacroStateServiceProvider;

         Provider<ImageService> providesImageServiceProvider;

 
       Provider<OAuthService> provideOAuthServiceProvider;
 
        Provider<LanguageUtils> provicesLanguageUtilsProvider;
 
        Provider<HtmlUtils> providesHtmlUtilsProvider;

 
       Provider<SectionLoader> providesSectionLoaderProvider;

         Provider<L10NService> providesL10NServiceProvider;

 
       Provider<TrackingService> providesTrackingServiceProvider;

 
       Provider<HintService> provideHintServiceProvider;

 
       Provider<DataLoader> providesDataLoaderProvider;

 
       Provider<NativeViewBuildService> providesNativeViewBuildServiceProvider;

 
       Provider<OkHttpClient> providesOkHttpClientProvider;

         Provider<NewsDataService> newsDataServiceProvider;

 
       Provider<SeatMapService> providesSeatMapServiceProvider;

 
       Provider<SeatInfoService> providesSeatInfoServiceProvider;

  
        /**
         * Each get() runs at injection time, so the adapter holds the values current at that
         * moment. It does not see later rebinding.
         */
        private ComponentsAdapter injectComponentsAdapter(ComponentsAdapter instance) {
      ComponentsAdapter_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
 
            ComponentsAdapter_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
 
            ComponentsAdapter_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
            return instance;
        }

        /**
         * Gives list cells DeviceInfo and the RxBus used to post or receive events.
         */
        private ComponentViewHolder injectComponentViewHolder(ComponentViewHolder instance) {
      ComponentViewHolder_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
 
            ComponentViewHolder_MembersInjector.injectBus(instance, providesRxBusProvider.get());
            return instance;
        }

        private DravirixRecyclerView injectDravirixRecyclerView(DravirixRecyclerView instance) {
      DravirixRecyclerView_MembersInjector.injectBus(instance, providesRxBusProvider.get());
            return instance;
        }

        private MaxHeightListView injectMaxHeightListView(MaxHeightListView instance) {
      MaxHeightListView_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
            return instance;
        }

        /**
         * The overlay pager needs image loading, data loading, the bus and HTML helpers, plus the
         * application Context.
         */
        private OverlayPagerAdapter injectOverlayPagerAdapter(OverlayPagerAdapter instance) {
      OverlayPagerAdapter_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
 
           OverlayPagerAdapter_MembersInjector.injectImageService(instance, providesImageServiceProvider.get());
 
            OverlayPagerAdapter_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
 
            OverlayPagerAdapter_MembersInjector.injectBus(instance, providesRxBusProvider.get());
 
            OverlayPagerAdapter_MembersInjector.injectHtmlUtils(instance, providesHtmlUtilsProvider.get());
            return instance;
        }

        private SeatMapSeatInfoView injectSeatMapSeatInfoView(SeatMapSeatInfoView instance) {
      SeatMapSeatInfoView_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
 
            SeatMapSeatInfoView_MembersInjector.injectSeatInfoService(instance, providesSeatInfoServiceProvider.get());
            return instance;
        }

        /**
         * The toolbar gets the bus, DeviceInfo, localisation and tracking, all resolved when this
         * method runs.
         */
        private SeatMapToolbarView injectSeatMapToolbarView(SeatMapToolbarView instance) {
      SeatMapToolbarView_MembersInjector.injectBus(instance, providesRxBusProvider.get());
 
            SeatMapToolbarView_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
 
            SeatMapToolbarView_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
 
            SeatMapToolbarView_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
            return instance;
        }

        private SeatMapView injectSeatMapView(SeatMapView instance) {
      SeatMapView_MembersInjector.injectSeatMapService(instance, providesSeatMapServiceProvider.get());
            return instance;
        }

        private StageIndicatorView injectStageIndicatorView(StageIndicatorView instance) {
      StageIndicatorView_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
            return instance;
        }

        private TabContainerPageAdapter injectTabContainerPageAdapter(TabContainerPageAdapter instance) {
      TabContainerPageAdapter_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
            return instance;
        }

        private ClearableEditText injectClearableEditText(ClearableEditText instance) {
      ClearableEditText_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
            return instance;
        }

        private VoucherExpandableButtonView injectVoucherExpandableButtonView(VoucherExpandableButtonView instance) {
      VoucherExpandableButtonView_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
 
            VoucherExpandableButtonView_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
            return instance;
        }

        /**
         * The AbstractViewModel members are injected first and the SortableListComponentViewModel
         * members after them. Both injectors write into the same instance, so a subclass setter
         * that reads a superclass field will find that field already set.
         */
        private SortableListComponentViewModel injectSortableListComponentViewModel(SortableListComponentViewModel instance) {
      AbstractViewModel_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
 
            AbstractViewModel_MembersInjector.injectStyles(instance, providesStylesProvider.get());
 
            AbstractViewModel_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
 
            AbstractViewModel_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());

           AbstractViewModel_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
 
            AbstractViewModel_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
 
            AbstractViewModel_MembersInjector.injectBus(instance, providesRxBusProvider.get());
 
            AbstractViewModel_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
 
            AbstractViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
 
            AbstractViewModel_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
 
            AbstractViewModel_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());

           // The subclass-specific dependencies follow. They include MacroRegistry, whose own
           // injection pulls in the DefaultEnvironment and the other services below.
           SortableListComponentViewModel_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
 
            SortableListComponentViewModel_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
 
            SortableListComponentViewModel_MembersInjector.injectStyleRegistry(instance, providesStyleRegistryProvider.get());
 
            SortableListComponentViewModel_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
            return instance;
        }

        private SortableComponentsAdapter injectSortableComponentsAdapter(SortableComponentsAdapter instance) {
      SortableComponentsAdapter_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
 
            SortableComponentsAdapter_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
 
            SortableComponentsAdapter_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
            return instance;
        }

        /**
         * This injects the nested holder type. It is separate from injectContentWrapperHolder,
         * which only sets the ComponentFactory on the outer holder.
         */
        private ContentWrapperHolder.SortableComponentViewHolder injectSortableComponentViewHolder(ContentWrapperHolder.SortableComponentViewHolder instance) {
      ContentWrapperHolder_SortableComponentViewHolder_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
 
            ContentWrapperHolder_SortableComponentViewHolder_MembersInjector.injectBus(instance, providesRxBusProvider.get());
            return instance;
        }

        private ContentWrapperHolder injectContentWrapperHolder(ContentWrapperHolder instance) {
      ContentWrapperHolder_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
            return instance;
        }

        /**
         * The dialog injectors below only fill fields and return the same instance. Creating and
         * showing the dialog stays with the caller.
         */
        private GroupTicketDialog injectGroupTicketDialog(GroupTicketDialog instance) {
      GroupTicketDialog_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
 
            GroupTicketDialog_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
 
            GroupTicketDialog_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
            return instance;
        }

        private HTMLDialog injectHTMLDialog(HTMLDialog instance) {
      HTMLDialog_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
 
            HTMLDialog_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
 
            HTMLDialog_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
 
            HTMLDialog_MembersInjector.injectBus(instance, providesRxBusProvider.get());
 
            HTMLDialog_MembersInjector.injectHtmlUtils(instance, providesHtmlUtilsProvider.get());
            return instance;
        }

        private PriceCategoryDialog injectPriceCategoryDialog(PriceCategoryDialog instance) {
      PriceCategoryDialog_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
 
            PriceCategoryDialog_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
 
            PriceCategoryDialog_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
 
            PriceCategoryDialog_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
 
            PriceCategoryDialog_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
            return instance;
        }

        private SectionDialog injectSectionDialog(SectionDialog instance) {
      SectionDialog_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
 
            SectionDialog_MembersInjector.injectBus(instance, providesRxBusProvider.get());
            return instance;
        }

        private VoucherCategoryDialog injectVoucherCategoryDialog(VoucherCategoryDialog instance) {
      VoucherCategoryDialog_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
 
            VoucherCategoryDialog_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
 
            VoucherCategoryDialog_MembersInjector.injectImageService(instance, providesImageServiceProvider.get());
 
            VoucherCategoryDialog_MembersInjector.injectBus(instance, providesRxBusProvider.get());
 
            VoucherCategoryDialog_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
            return instance;
        }

        /**
         * The lifecycle handler needs the OAuthService as well as the LifeCycleService. That ties
         * OAuth handling to app lifecycle events sent over the bus.
         */
        private LifeCycleHandler injectLifeCycleHandler(LifeCycleHandler instance) {
      LifeCycleHandler_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
 
            LifeCycleHandler_MembersInjector.injectBus(instance, providesRxBusProvider.get());
 
            LifeCycleHandler_MembersInjector.injectLifeCycleService(instance, providesLifeCycleServiceProvider.get());
 
            LifeCycleHandler_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
            return instance;
        }

        /**
         * The widget factory, provider and service all read news through newsDataServiceProvider.
         */
        private NewsViewsFactory injectNewsViewsFactory(NewsViewsFactory instance) {
      NewsViewsFactory_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
 
            NewsViewsFactory_MembersInjector.injectDataService(instance, newsDataServiceProvider.get());
            return instance;
        }

        private NewsWidgetProvider injectNewsWidgetProvider(NewsWidgetProvider instance) {
      NewsWidgetProvider_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
 
            NewsWidgetProvider_MembersInjector.injectNewsDataService(instance, newsDataServiceProvider.get());
            return instance;
        }

        private NewsWidgetService injectNewsWidgetService(NewsWidgetService instance) {
      NewsWidgetService_MembersInjector.injectNewsDataService(instance, newsDataServiceProvider.get());
            return instance;
        }

        /**
         * NewsDataService is both injected here and supplied by newsDataServiceProvider to the
         * widget classes above. Those are two separate paths, and this method does not touch the
         * provider.
         */
        private NewsDataService injectNewsDataService(NewsDataService instance) {
      NewsDataService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
 
            NewsDataService_MembersInjector.injectDeviceUtils(instance, providesAndroidDeviceUtilsProvider.get());
 
            NewsDataService_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
            return instance;
        }

        /**
         * The parent environment comes from providesDefaultEnvironmentProvider. Scope lookups in a
         * ComponentEnvironment therefore fall back to whatever DefaultEnvironment that Provider
         * yields.
         */
        private ComponentEnvironment injectComponentEnvironment(ComponentEnvironment instance) {
      ComponentEnvironment_MembersInjector.injectParent(instance, providesDefaultEnvironmentProvider.get());
            return instance;
        }

        /**
         * Only the OperationRegistry is injected here. Any other DefaultEnvironment state must
         * already be set when this is called.
         */
        private DefaultEnvironment injectDefaultEnvironment(DefaultEnvironment instance) {
      DefaultEnvironment_MembersInjector.injectOperationRegistry(instance, providesOperationRegistryProvider.get());
            return instance;
        }

        /**
         * SectionLoader and L10NService are wrapped with DoubleCheck.lazy instead of being fetched
         * with get(). Their providers are not called until the builder first uses them, and the
         * first result is cached for later calls. This keeps IntentBuilder injection from forcing
         * those services to be built early.
         */
        private IntentBuilder injectIntentBuilder(IntentBuilder instance) {
      IntentBuilder_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
 
            // The Lazy wraps the Provider itself, so providesSectionLoaderProvider must be
            // assigned before this call even though get() runs later.
            IntentBuilder_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.lazy(providesSectionLoaderProvider));
 
            IntentBuilder_MembersInjector.injectL10NService(instance, DoubleCheck.lazy(providesL10NServiceProvider));
            return instance;
        }

        /**
         * MacroRegistry receives its ComponentFactory lazily while every other dependency is
         * resolved immediately. Deferring the ComponentFactory means it is not created while the
         * registry itself is being injected. Changing this to a direct get() could create objects
         * in a different order or in a cycle.
         */
        private MacroRegistry injectMacroRegistry(MacroRegistry instance) {
      MacroRegistry_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
 
            // DoubleCheck.lazy returns a Lazy that calls the Provider at most once, under
            // double-checked locking, and reuses that value afterwards.
            MacroRegistry_MembersInjector.injectLazyComponentFactory(instance, DoubleCheck.lazy(providesComponentFactoryProvider));
 
            MacroRegistry_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
 
            MacroRegistry_MembersInjector.injectMacroStateService(instance, providesMacroStateServiceProvider.get());
 
            // The registry and ComponentEnvironment both take their environment from
            // providesDefaultEnvironmentProvider. If that Provider yields a shared instance,
            // macros and components see the same environment.
            MacroRegistry_MembersInjector.injectDefaultEnvironment(instance, providesDefaultEnvironmentProvider.get());
            return instance;
        }

        /**
         * Glide's OkHttp integration gets its client from the graph. Network calls for images then
         * go through the same OkHttpClient configuration that providesOkHttpClientProvider
         * supplies.
         */
        private OkHttpLibraryGlideModule injectOkHttpLibraryGlideModule(OkHttpLibraryGlideModule instance) {
      OkHttpLibraryGlideModule_MembersInjector.injectOkHttpClient(instance, providesOkHttpClientProvider.get());
            return instance;
        }

        /**
         * Style.Insets needs LanguageUtils. The Provider field name is used exactly as declared.
         */
        private Style.Insets injectInsets(Style.Insets instance) {
      Style_Insets_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
            return instance;
        }

 
        @Override
        public void inject(ResponseStatus responseStatus) {
            
        }

 
        @Override
        public void inject(LocaleProviderImpl localeProvider) {

        }

 
        @Override
        public void inject(HtmlUtils utils) {

        }

 
        @Override
        public void inject(RxBus rxBus) {

        }

 
        @Override
        public void inject(HttpParametersUtil utils) {

        }

 
        @Override
        public void inject(LifeCycleService lifeCycleService) {

        }

 
        @Override
        public void inject(BottomNavFragment bottomNavFragment) {

        }

 
        @Override
        public void inject(ABTestingService abtestingService) {

        }

 
        @Override
        public void inject(TimeslotsViewModel timeslotsViewModel) {

        }
    }
}

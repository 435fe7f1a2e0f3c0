package de.dravirix.app.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.ComponentEnvironment;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.IntentBuilder;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.OkHttpLibraryGlideModule;
import de.dravirix.app.activities.BasicWebViewActivity;
import de.dravirix.app.activities.BasicWebViewActivity_MembersInjector;
import de.dravirix.app.activities.BasketWebViewActivity;
import de.dravirix.app.activities.BasketWebViewActivity_MembersInjector;
import de.dravirix.app.activities.ComponentContentActivity_MembersInjector;
import de.dravirix.app.activities.add.BasicWebViewClient;
import de.dravirix.app.activities.add.BasicWebViewClient_MembersInjector;
import de.dravirix.app.activities.overlay.OverlayPagerAdapter;
import de.dravirix.app.bus.LifeCycleHandler;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.TabContainerPageAdapter;
import de.dravirix.app.components.listcomponent.ComponentViewHolder;
import de.dravirix.app.components.listcomponent.ComponentsAdapter;
import de.dravirix.app.components.sortablelist.SortableComponentsAdapter;
import de.dravirix.app.components.sortablelist.holders.ContentWrapperHolder;
import de.dravirix.app.components.sortablelist.viewmodel.SortableListComponentViewModel;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.model.Style;
import de.dravirix.app.scripting.runtime.DefaultEnvironment;
import de.dravirix.app.seatmap.view.GroupTicketDialog;
import de.dravirix.app.seatmap.view.MaxHeightListView;
import de.dravirix.app.seatmap.view.PriceCategoryDialog;
import de.dravirix.app.seatmap.view.SeatMapSeatInfoView;
import de.dravirix.app.seatmap.view.SeatMapToolbarView;
import de.dravirix.app.seatmap.view.SeatMapView;
import de.dravirix.app.seatmap.view.StageIndicatorView;
import de.dravirix.app.services.BrainTreePaymentService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.GoogleWalletService;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.OverlayService;
import de.dravirix.app.services.PushRegistrationService;
import de.dravirix.app.services.QueueItContinuesWaitingRoomService;
import de.dravirix.app.services.RegistryService;
import de.dravirix.app.services.RxSharedPreferences;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.SpotifyService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.SynchronizeService;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.consent.ConsentService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.services.utils.DravirixNotification;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.AnimationHelper;
import de.dravirix.app.utils.CrunchifyInMemoryCache;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.ExceptionHandler;
import de.dravirix.app.utils.ExceptionMailReporter;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.NetworkUtils;
import de.dravirix.app.utils.Styles;
import de.dravirix.app.utils.documentation.ComponentDocumenter;
import de.dravirix.app.utils.html.HtmlTagHandler;
import de.dravirix.app.views.CalendarDayFramelayout;
import de.dravirix.app.views.CalendarView;
import de.dravirix.app.views.ClearableEditText;
import de.dravirix.app.views.DravirixRecyclerView;
import de.dravirix.app.views.HTMLDialog;
import de.dravirix.app.views.SectionDialog;
import de.dravirix.app.views.VoucherCategoryDialog;
import de.dravirix.app.views.VoucherExpandableButtonView;
import de.dravirix.app.wallet.injection.DaggerKoinBridgeImpl;
import de.dravirix.app.widget.NewsViewsFactory;
import de.dravirix.app.widget.NewsWidgetProvider;
import de.dravirix.app.widget.NewsWidgetService;
import de.dravirix.app.widget.model.NewsDataService;

/**
 * Root object graph for the application. The shared services live in the nested
 * ApplicationComponentImpl, and every consumer reaches them through its inject and get methods.
 */
public final class DaggerApplicationComponent {
  /**
   * Keeps one Provider field per binding. Every inject and get method pulls from these fields, so
   * a field left unset fails at its first get() call and not when the component is built.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    Provider<NativeViewBuildService> providesNativeViewBuildServiceProvider;

    Provider<ContextService> providesContextServiceProvider;

    Provider<L10NService> providesL10NServiceProvider;

    Provider<CookieService> providesCookieServiceProvider;

    Provider<InAppNavigatorService> providesInAppNavigatorServiceProvider;

    Provider<OAuthService> provideOAuthServiceProvider;

    Provider<GoogleWalletService> provideGoogleWalletServiceProvider;

    Provider<DaggerKoinBridgeImpl> providegetDaggerKoinBridgeImplProvider;

    Provider<LoginService> providesLoginServiceProvider;

    Provider<ImageService> providesImageServiceProvider;

    /**
     * Spelled "provices" in its name. The field is read under this exact name in
     * injectBasketWebViewActivity, so a rename has to change both places.
     */
    Provider<BrainTreePaymentService> provicesBrainTreePaymentServiceProvider;

    Provider<GpsService> providesGpsServiceProvider;

    Provider<DataLoader> providesDataLoaderProvider;

    Provider<PushRegistrationService> providesPushRegistrationServiceProvider;

    Provider<RegistryService> providesRegistryServiceProvider;

    Provider<ErrorHandler> providesErrorHandlerProvider;

    Provider<StateService> providesStateServiceProvider;

    Provider<MacroRegistry> providesMacroRegistryProvider;

    Provider<IntentBuilder> providesIntentBuilderProvider;

    Provider<RxBus> providesRxBusProvider;

    Provider<DeviceInfo> providesDeviceInfoProvider;

    Provider<ComponentFactory> providesComponentFactoryProvider;

    Provider<SectionLoader> providesSectionLoaderProvider;

    /**
     * Unlike its neighbours, this field has no "provides" prefix. The member-injection methods
     * read it by this name.
     */
    Provider<QueueITService> queueITServiceProvider;

    Provider<OverlayService> providesOverlayServiceProvider;

    Provider<TrackingService> providesTrackingServiceProvider;

    Provider<AnimationHelper> providesAnimationHelperProvider;

    Provider<TimerService> providesTimerServiceProvider;

    /**
     * Each inject overload hands off to a private inject method for that concrete type. Java picks
     * the overload from the static type, so passing a subclass through a variable of its parent
     * type only fills the parent's fields.
     */
    @Override
    public void inject(TimerService service) {
      injectTimerService(service);
    }

    @Override
    public void inject(TrackingService service) {
      injectTrackingService(service);
    }

    @Override
    public void inject(BrainTreePaymentService service) {
      injectBrainTreePaymentService(service);
    }

    @Override
    public void inject(SharedPreferencesService service) {
      injectSharedPreferencesService(service);
    }

    @Override
    public void inject(RxSharedPreferences preferences) {
      injectRxSharedPreferences(preferences);
    }

    @Override
    public void inject(HintService service) {
      injectHintService(service);
    }

    @Override
    public void inject(QueueItContinuesWaitingRoomService service) {
      injectQueueItContinuesWaitingRoomService(service);
    }

    @Override
    public void inject(ConsentService service) {
      injectConsentService(service);
    }

    @Override
    public void inject(SpotifyService service) {
      injectSpotifyService(service);
    }

    @Override
    public void inject(SynchronizeService service) {
      injectSynchronizeService(service);
    }

    @Override
    public void inject(QueueITService service) {
      injectQueueITService(service);
    }

    @Override
    public void inject(AndroidDeviceUtils utils) {
      injectAndroidDeviceUtils(utils);
    }

    @Override
    public void inject(ComponentFactory factory) {
      injectComponentFactory(factory);
    }

    @Override
    public void inject(AnimationHelper helper) {
      injectAnimationHelper(helper);
    }

    @Override
    public void inject(CrunchifyInMemoryCache cache) {
      injectCrunchifyInMemoryCache(cache);
    }

    @Override
    public void inject(ComponentDocumenter documenter) {
      injectComponentDocumenter(documenter);
    }

    @Override
    public void inject(DeviceInfo info) {
      injectDeviceInfo(info);
    }

    @Override
    public void inject(ErrorHandler handler) {
      injectErrorHandler(handler);
    }

    /**
     * The nested Builder type has its own overload. An DravirixNotification instance will not reach
     * this method.
     */
    @Override
    public void inject(DravirixNotification.Builder builder) {
      injectBuilder(builder);
    }

    @Override
    public void inject(ExceptionHandler handler) {
      injectExceptionHandler(handler);
    }

    @Override
    public void inject(ExceptionMailReporter reporter) {
      injectExceptionMailReporter(reporter);
    }

    @Override
    public void inject(NetworkUtils utils) {
      injectNetworkUtils(utils);
    }

    @Override
    public void inject(Styles styles) {
      injectStyles(styles);
    }

    @Override
    public void inject(LanguageUtils utils) {
      injectLanguageUtils(utils);
    }

    @Override
    public void inject(HtmlTagHandler handler) {
      injectHtmlTagHandler(handler);
    }

    @Override
    public void inject(CalendarDayFramelayout framelayout) {
      injectCalendarDayFramelayout(framelayout);
    }

    @Override
    public void inject(CalendarView view) {
      injectCalendarView(view);
    }

    @Override
    public void inject(ComponentsAdapter adapter) {
      injectComponentsAdapter(adapter);
    }

    @Override
    public void inject(ComponentViewHolder holder) {
      injectComponentViewHolder(holder);
    }

    @Override
    public void inject(DravirixRecyclerView view) {
      injectDravirixRecyclerView(view);
    }

    @Override
    public void inject(MaxHeightListView view) {
      injectMaxHeightListView(view);
    }

    @Override
    public void inject(OverlayPagerAdapter adapter) {
      injectOverlayPagerAdapter(adapter);
    }

    @Override
    public void inject(SeatMapSeatInfoView view) {
      injectSeatMapSeatInfoView(view);
    }

    @Override
    public void inject(SeatMapToolbarView view) {
      injectSeatMapToolbarView(view);
    }

    @Override
    public void inject(SeatMapView view) {
      injectSeatMapView(view);
    }

    @Override
    public void inject(StageIndicatorView view) {
      injectStageIndicatorView(view);
    }

    @Override
    public void inject(TabContainerPageAdapter adapter) {
      injectTabContainerPageAdapter(adapter);
    }

    @Override
    public void inject(ClearableEditText text) {
      injectClearableEditText(text);
    }

    @Override
    public void inject(VoucherExpandableButtonView view) {
      injectVoucherExpandableButtonView(view);
    }

    @Override
    public void inject(SortableListComponentViewModel model) {
      injectSortableListComponentViewModel(model);
    }

    @Override
    public void inject(SortableComponentsAdapter adapter) {
      injectSortableComponentsAdapter(adapter);
    }

    /**
     * Both the nested holder type and its outer ContentWrapperHolder have overloads. Each call
     * fills only the fields that belong to the type chosen at compile time.
     */
    @Override
    public void inject(ContentWrapperHolder.SortableComponentViewHolder holder) {
      injectSortableComponentViewHolder(holder);
    }

    @Override
    public void inject(ContentWrapperHolder holder) {
      injectContentWrapperHolder(holder);
    }

    @Override
    public void inject(GroupTicketDialog dialog) {
      injectGroupTicketDialog(dialog);
    }

    @Override
    public void inject(HTMLDialog dialog) {
      injectHTMLDialog(dialog);
    }

    @Override
    public void inject(PriceCategoryDialog dialog) {
      injectPriceCategoryDialog(dialog);
    }

    @Override
    public void inject(SectionDialog dialog) {
      injectSectionDialog(dialog);
    }

    @Override
    public void inject(VoucherCategoryDialog dialog) {
      injectVoucherCategoryDialog(dialog);
    }

    @Override
    public void inject(LifeCycleHandler handler) {
      injectLifeCycleHandler(handler);
    }

    @Override
    public void inject(NewsViewsFactory factory) {
      injectNewsViewsFactory(factory);
    }

    @Override
    public void inject(NewsWidgetProvider provider) {
      injectNewsWidgetProvider(provider);
    }

    @Override
    public void inject(NewsWidgetService service) {
      injectNewsWidgetService(service);
    }

    @Override
    public void inject(NewsDataService service) {
      injectNewsDataService(service);
    }

    @Override
    public void inject(ComponentEnvironment environment) {
      injectComponentEnvironment(environment);
    }

    @Override
    public void inject(DefaultEnvironment environment) {
      injectDefaultEnvironment(environment);
    }

    @Override
    public void inject(IntentBuilder builder) {
      injectIntentBuilder(builder);
    }

    @Override
    public void inject(MacroRegistry registry) {
      injectMacroRegistry(registry);
    }

    @Override
    public void inject(OkHttpLibraryGlideModule module) {
      injectOkHttpLibraryGlideModule(module);
    }

    @Override
    public void inject(Style.Insets insets) {
      injectInsets(insets);
    }



    /**
     * Every getter calls get() on its Provider each time, so whether callers share one instance
     * depends on the binding's scope. Holding on to the result leaves later rebinding unseen.
     */
    @Override
    public DataLoader getDataLoader() {

      return providesDataLoaderProvider.get();
    }

    @Override
    public SectionLoader getSectionLoader() {

      return providesSectionLoaderProvider.get();
    }

    @Override
    public GoogleWalletService getGoogleWalletService() {

      return provideGoogleWalletServiceProvider.get();
    }

    @Override
    public LoginService getLoginService() {

      return providesLoginServiceProvider.get();
    }

    /**
     * The field name starts with "providegetDaggerKoinBridgeImpl". The getter has to use that same
     * name.
     */
    @Override
    public DaggerKoinBridgeImpl getDaggerKoinBridgeImpl() {

      return providegetDaggerKoinBridgeImplProvider.get();
    }

    @Override
    public TimerService getTimerService() {

      return providesTimerServiceProvider.get();
    }

    @Override
    public TrackingService getTrackingService() {

      return providesTrackingServiceProvider.get();
    }

    @Override
    public IntentBuilder getIntentBuilder() {

      return providesIntentBuilderProvider.get();
    }

    /**
     * Fills the fields of the parent activity first and then the fields of BasicWebViewActivity.
     * Calls run in field order and use no values from one another, so the order between calls has
     * no effect on which values end up set. The method returns the same instance it was given, so
     * calls can be chained.
     */
    private BasicWebViewActivity injectBasicWebViewActivity(BasicWebViewActivity instance) {

            // Each get() here is called on its own. If a binding is unscoped, this activity can
            // get a different instance from the one another object received.
            ComponentContentActivity_MembersInjector.injectBus(instance, providesRxBusProvider.get());
            ComponentContentActivity_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
            ComponentContentActivity_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
            ComponentContentActivity_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
            ComponentContentActivity_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
            ComponentContentActivity_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
            ComponentContentActivity_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
            // ContextService, L10NService and NativeViewBuildService are also injected into
            // BasicWebViewClient. They match the activity's instances only when their bindings are
            // scoped.
            ComponentContentActivity_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectRegistryService(instance, providesRegistryServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectPushRegistrationService(instance, providesPushRegistrationServiceProvider.get());
            // NativeViewBuildService is set on the parent field here and set a second time on line
            // 517 for BasicWebViewActivity's own field. Both calls are needed because they write
            // separate members.
            ComponentContentActivity_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectOverlayService(instance, providesOverlayServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectAnimationHelper(instance, providesAnimationHelperProvider.get());
            ComponentContentActivity_MembersInjector.injectGpsService(instance, providesGpsServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectQueueITService(instance, queueITServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
            // The parent class gets a Lazy built by DoubleCheck.lazy. The CookieService is fetched
            // on the first Lazy.get() and that same value is returned afterwards. Line 518
            // resolves it eagerly for the subclass field, so the provider is called at injection
            // time either way.
            ComponentContentActivity_MembersInjector.injectLazyCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
            BasicWebViewActivity_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
            // Resolving this here means building the activity also builds CookieService if it does
            // not exist yet. The lazy wrapper above does not delay that.
            BasicWebViewActivity_MembersInjector.injectCookieService(instance, providesCookieServiceProvider.get());
      return instance;
    }

    /**
     * Fills four fields on a WebView client that has no parent injector. The method shows no
     * inject overload for BasicWebViewClient, so the instance must reach this method some other
     * way.
     */
    private BasicWebViewClient injectBasicWebViewClient(BasicWebViewClient instance) {

            BasicWebViewClient_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
            BasicWebViewClient_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
            BasicWebViewClient_MembersInjector.injectCookieService(instance, providesCookieServiceProvider.get());
            BasicWebViewClient_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      return instance;
    }

    /**
     * Adds three layers of members in order: ComponentContentActivity, then BasicWebViewActivity,
     * then BasketWebViewActivity. Any field added to a parent layer has to appear in both this
     * method and injectBasicWebViewActivity, because each method lists every call itself.
     */
    private BasketWebViewActivity injectBasketWebViewActivity(BasketWebViewActivity instance) {

            ComponentContentActivity_MembersInjector.injectBus(instance, providesRxBusProvider.get());
            ComponentContentActivity_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
            ComponentContentActivity_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
            ComponentContentActivity_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
            ComponentContentActivity_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
            ComponentContentActivity_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
            ComponentContentActivity_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
            ComponentContentActivity_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectRegistryService(instance, providesRegistryServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectPushRegistrationService(instance, providesPushRegistrationServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectOverlayService(instance, providesOverlayServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectAnimationHelper(instance, providesAnimationHelperProvider.get());
            ComponentContentActivity_MembersInjector.injectGpsService(instance, providesGpsServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
            ComponentContentActivity_MembersInjector.injectQueueITService(instance, queueITServiceProvider.get());
            // DataLoader is requested here for the parent field and again on line 557 for the
            // subclass field. With an unscoped binding those two fields can hold different
            // objects.
            ComponentContentActivity_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
            ComponentContentActivity_MembersInjector.injectLazyCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
            BasicWebViewActivity_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
            BasicWebViewActivity_MembersInjector.injectCookieService(instance, providesCookieServiceProvider.get());
            BasketWebViewActivity_MembersInjector.injectInAppNavigatorService(instance, providesInAppNavigatorServiceProvider.get());
            BasketWebViewActivity_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
            BasketWebViewActivity_MembersInjector.injectImageService(instance, providesImageServiceProvider.get());
            // OAuthService is also set on the parent field at line 550. Both members are filled
            // with separate get() calls.
            BasketWebViewActivity_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
            BasketWebViewActivity_MembersInjector.injectLoginService(instance, providesLoginServiceProvider.get());
            // BrainTree payment service only applies to the basket activity. No other injection
            // method shown here supplies it.
            BasketWebViewActivity_MembersInjector.injectBrainTreePaymentService(instance, provicesBrainTreePaymentServiceProvider.get());
      return instance;
    }
  }
}

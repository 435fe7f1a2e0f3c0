/*
 * Declares the application-wide Dagger graph, built from ApplicationModule, and the two ways the
 * rest of the app reaches it. Accessor methods hand out graph-built objects such as state,
 * loading, networking, logging and tracking services. Each void inject overload takes an object
 * the app or Android already created and fills its @Inject fields and methods from the same graph.
 * Because the component is @Singleton-scoped, each @Singleton binding is built once per component
 * instance and shared by all accessor and inject calls. A second component instance would
 * therefore carry a second, separate set of those objects.
 */
package de.dravirix.app.dagger;

import com.dravirix.moa.android.features.timeslots.timeslots.ui.TimeslotsViewModel;
import de.dravirix.app.services.biometric.BiometricDialog;
import de.dravirix.app.services.biometric.BiometricManager;
import de.dravirix.app.services.biometric.BiometricUtils;
import de.dravirix.app.services.biometric.BiometricViewModel;

import dagger.Component;

import de.dravirix.app.ComponentEnvironment;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.IntentBuilder;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.OkHttpLibraryGlideModule;
import de.dravirix.app.activities.BasicWebViewActivity;
import de.dravirix.app.activities.BasketWebViewActivity;
import de.dravirix.app.activities.ComponentContentActivity;
import de.dravirix.app.activities.LicenseActivity;
import de.dravirix.app.activities.SeatMapActivity;
import de.dravirix.app.activities.SeatMapOpenGLPanoramaActivity;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.activities.add.BasicWebViewClient;
import de.dravirix.app.activities.add.JavaScriptHelper;
import de.dravirix.app.activities.overlay.OverlayActivity;
import de.dravirix.app.activities.overlay.OverlayPagerAdapter;
import de.dravirix.app.activities.viewmodel.AppFrameViewModel;
import de.dravirix.app.activities.viewmodel.ComponentContentViewModel;
import de.dravirix.app.activities.viewmodel.HomeAppFrameViewModel;
import de.dravirix.app.bus.LifeCycleHandler;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.AbstractComponent;
import de.dravirix.app.components.AbstractContainerComponent;
import de.dravirix.app.components.AsyncSectionComponent;
import de.dravirix.app.components.AutoCompleteSearchComponent;
import de.dravirix.app.components.BackgroundImageContainerComponent;
import de.dravirix.app.components.CountdownTimerComponent;
import de.dravirix.app.components.ErrorComponent;
import de.dravirix.app.components.GoogleWalletComponent;
import de.dravirix.app.components.HtmlLabelComponent;
import de.dravirix.app.components.ImageComponent;
import de.dravirix.app.components.ImageGalleryComponent;
import de.dravirix.app.components.LocationRangeSelectorComponent;
import de.dravirix.app.components.LoginPageComponent;
import de.dravirix.app.components.PageComponent;
import de.dravirix.app.components.SubcategorySelectorComponent;
import de.dravirix.app.components.TabContainerComponent;
import de.dravirix.app.components.TabContainerPageAdapter;
import de.dravirix.app.components.TextFieldComponent;
import de.dravirix.app.components.TicketImageContainer;
import de.dravirix.app.components.ToolbarComponent;
import de.dravirix.app.components.VenueDirectionAccordionComponent;
import de.dravirix.app.components.VoucherComponent;
import de.dravirix.app.components.bottomNavigation.BottomNavFragment;
import de.dravirix.app.components.bottomNavigation.BottomNavigationComponent;
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavFragmentViewModel;
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavigationComponentViewModel;
import de.dravirix.app.components.listcomponent.ComponentViewHolder;
import de.dravirix.app.components.listcomponent.ComponentsAdapter;
import de.dravirix.app.components.listcomponent.viewmodel.ListComponentViewModel;
import de.dravirix.app.components.sortablelist.SortableComponentsAdapter;
import de.dravirix.app.components.sortablelist.holders.ContentWrapperHolder;
import de.dravirix.app.components.sortablelist.holders.HeaderHolder;
import de.dravirix.app.components.sortablelist.viewmodel.SortableListComponentViewModel;
import de.dravirix.app.components.viewmodel.AbstractViewModel;
import de.dravirix.app.components.viewmodel.AsyncSectionComponentViewModel;
import de.dravirix.app.components.viewmodel.HtmlLabelComponentViewModel;
import de.dravirix.app.components.viewmodel.PageComponentViewModel;
import de.dravirix.app.components.viewmodel.VoucherComponentViewModel;
import de.dravirix.app.core.locale.LocaleProviderImpl;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.features.timeslots.TimeslotsActivity;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.AbstractLoader;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.loader.StartupLoader;
import de.dravirix.app.model.ResponseStatus;
import de.dravirix.app.model.Style;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.AddEntry2PersistListOperation;
import de.dravirix.app.operations.AskPermissionOperation;
import de.dravirix.app.operations.AuthorizeOperation;
import de.dravirix.app.operations.BasketCountChangedOperation;
import de.dravirix.app.operations.CheckAndPostGPSOperation;
import de.dravirix.app.operations.CheckQueueItLinkOperation;
import de.dravirix.app.operations.ClearCookiesOperation;
import de.dravirix.app.operations.DelEntryFromPersistListOperation;
import de.dravirix.app.operations.EnsureLoggedInOperation;
import de.dravirix.app.operations.FavoritesImportOperation;
import de.dravirix.app.operations.FinishOperation;
import de.dravirix.app.operations.ForceCookieOperation;
import de.dravirix.app.operations.GetLatLongForSearchFilterOperation;
import de.dravirix.app.operations.GetPersistDataOperation;
import de.dravirix.app.operations.GetPersistListItemOperation;
import de.dravirix.app.operations.GetPersistListOperation;
import de.dravirix.app.operations.HasDeviceWidthOperation;
import de.dravirix.app.operations.HasExperiment;
import de.dravirix.app.operations.HasFeatureOperation;
import de.dravirix.app.operations.HasOfflineOrderOperation;
import de.dravirix.app.operations.HasTANValidationRequestOperation;
import de.dravirix.app.operations.InAppRoutingOperation;
import de.dravirix.app.operations.IsBottomNavigationOperation;
import de.dravirix.app.operations.IsLandscapeOperation;
import de.dravirix.app.operations.IsMediaPlayingOperation;
import de.dravirix.app.operations.IsOfflineOperation;
import de.dravirix.app.operations.IsTabletOperation;
import de.dravirix.app.operations.LoadDataOperation;
import de.dravirix.app.operations.LoadOfflineTicketsOperation;
import de.dravirix.app.operations.LoadPDFOperation;
import de.dravirix.app.operations.LoadPlaySoundtracksOperation;
import de.dravirix.app.operations.LocaleDistanceOperation;
import de.dravirix.app.operations.NumberOperation;
import de.dravirix.app.operations.PersistDataOperation;
import de.dravirix.app.operations.PostOperation;
import de.dravirix.app.operations.ReloadSectionOperation;
import de.dravirix.app.operations.SearchUrlOperation;
import de.dravirix.app.operations.SetOfflineStateOperation;
import de.dravirix.app.operations.SetSearchParamsInStateOperation;
import de.dravirix.app.operations.ShowBottomSheetOperation;
import de.dravirix.app.operations.ShowInLoginStateOperation;
import de.dravirix.app.operations.ShowOrderDetailOperation;
import de.dravirix.app.operations.ShowOverlayFromUrlOperation;
import de.dravirix.app.operations.SaveConsentOperation;
import de.dravirix.app.operations.ShowOverlayOperation;
import de.dravirix.app.operations.ShowSectionCombinedOperation;
import de.dravirix.app.operations.ShowSectionFromUrlOperation;
import de.dravirix.app.operations.ShowSectionOperation;
import de.dravirix.app.operations.ShowSectionViewFromUrlOperation;
import de.dravirix.app.operations.ShowSectionWithPOSTOperation;
import de.dravirix.app.operations.StartMediaPlayerOperation;
import de.dravirix.app.operations.StateCheckStartOperation;
import de.dravirix.app.operations.StateCheckStopOperation;
import de.dravirix.app.operations.TrackingOperation;
import de.dravirix.app.operations.TriggerActionOperation;
import de.dravirix.app.operations.UpdatePersistListItemOperation;
import de.dravirix.app.operations.UpdateTooltipDataOperation;
import de.dravirix.app.operations.UrlOperation;
import de.dravirix.app.operations.ValidateTanOperation;
import de.dravirix.app.operations.builtin.AbstractAwaitOperation;
import de.dravirix.app.operations.builtin.ConvertDateToStringOperation;
import de.dravirix.app.operations.builtin.FilterCreateOperation;
import de.dravirix.app.operations.builtin.LowercaseStringOperation;
import de.dravirix.app.operations.builtin.UppercaseStringOperation;
import de.dravirix.app.operations.forms.AbstractUserOperation;
import de.dravirix.app.operations.forms.FillDataOperation;
import de.dravirix.app.operations.forms.UserLogoutOperation;
import de.dravirix.app.operations.profile.ToggleLikeOperation;
import de.dravirix.app.operations.unused.BatchPostOperation;
import de.dravirix.app.scripting.runtime.DefaultEnvironment;
import de.dravirix.app.seatmap.service.RefreshTokenService;
import de.dravirix.app.seatmap.service.SeatInfoService;
import de.dravirix.app.seatmap.service.SeatMapService;
import de.dravirix.app.seatmap.view.GroupTicketDialog;
import de.dravirix.app.seatmap.view.MaxHeightListView;
import de.dravirix.app.seatmap.view.PriceCategoryDialog;
import de.dravirix.app.seatmap.view.SeatMapSeatInfoView;
import de.dravirix.app.seatmap.view.SeatMapToolbarView;
import de.dravirix.app.seatmap.view.SeatMapView;
import de.dravirix.app.seatmap.view.StageIndicatorView;
import de.dravirix.app.services.AccountDeleteService;
import de.dravirix.app.services.BasketBroadcastReceiver;
import de.dravirix.app.services.BrainTreePaymentService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.GoogleWalletService;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.LifeCycleService;
import de.dravirix.app.services.LogService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.MediaLibService;
import de.dravirix.app.services.MediaPlayerService;
import de.dravirix.app.services.MediaSyncService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.OverlayService;
import de.dravirix.app.services.PersistService;
import de.dravirix.app.services.PushRegistrationService;
import de.dravirix.app.services.QueueItContinuesWaitingRoomService;
import de.dravirix.app.services.RegistryService;
import de.dravirix.app.services.RxSharedPreferences;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.SpotifyService;
import de.dravirix.app.services.StateCheckJob;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.SynchronizeService;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.services.consent.ConsentService;
import de.dravirix.app.services.gcm.DravirixFirebaseMessagingService;
import de.dravirix.app.services.gcm.PushStartAppService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.services.utils.DravirixNotification;
import de.dravirix.app.tooltips.Tooltip;
import de.dravirix.app.tooltips.TooltipHelper;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.AnimationHelper;
import de.dravirix.app.utils.CrunchifyInMemoryCache;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.ExceptionHandler;
import de.dravirix.app.utils.ExceptionMailReporter;
import de.dravirix.app.utils.HtmlUtils;
import de.dravirix.app.utils.HttpParametersUtil;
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
import de.dravirix.app.wallet.i18n.WalletTextResourceMapper;
import de.dravirix.app.wallet.injection.DaggerKoinBridgeImpl;
import de.dravirix.app.wallet.injection.WalletSDKOAuthServiceImpl;
import de.dravirix.app.widget.NewsViewsFactory;
import de.dravirix.app.widget.NewsWidgetProvider;
import de.dravirix.app.widget.NewsWidgetService;
import de.dravirix.app.widget.model.NewsDataService;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {

    // dependencies / providers
    StateService stateService();

    // Each accessor returns whatever the graph binds for its type, and the binding's scope decides
    // whether two calls return the same object. For example, if DataLoader is bound as @Singleton,
    // calling getDataLoader twice returns one instance; if it is unscoped, each call builds a new
    // one.
    DataLoader getDataLoader();

    // LoginService is also an inject target further down. When the graph builds it through an
    // @Inject constructor, its @Inject fields are filled before this returns. When it comes from a
    // module's @Provides method, Dagger does not inject the returned object's fields, so
    // inject(LoginService) would have to be called on it.
    LoginService getLoginService();

    // Accessors like this serve code that holds the component but whose own class has no inject
    // overload here. That code pulls single objects on demand instead of receiving them as fields.
    ContextService contextService();

    // Calling inject(RxBus) on the object this returns assigns its @Inject fields again from the
    // graph. For @Singleton bindings that puts back the same objects; for unscoped ones it
    // replaces them with fresh instances, and any @Inject methods run a second time.
    RxBus rxBus();

    // OkHttpClient is the one accessor type with no matching inject overload. It has no @Inject
    // constructor, so it must come from a provider or binding method reachable through
    // ApplicationModule, and its configuration is set there.
    OkHttpClient okHttpClient();

    // A LogService reached through this accessor and one filled through inject(LogService) draw
    // from the same graph, so both see the same @Singleton dependencies.
    LogService logService();

    // IntentBuilder appears both here and as an inject target. In this accessor block only
    // okHttpClient lacks such a pair, so a change to how one of these types is built should be
    // checked against both entry points.
    IntentBuilder getIntentBuilder();

    // Callers use this interface directly. Renaming or removing an accessor means updating every
    // call site by hand, because Dagger regenerates only its own implementation of the interface.
    SharedPreferencesService getSharedPreferencesService();

    L10NService l10NService();

    // DataLoader and SectionLoader are exposed here, while AbstractLoader and StartupLoader appear
    // only as inject targets below. A StartupLoader therefore cannot be requested from this
    // component through an accessor; the component can only fill one that already exists.
    SectionLoader getSectionLoader();

    TimerService getTimerService();

    TrackingService getTrackingService();

    HintService hintService();

    InAppNavigatorService inAppNavigatorService();

    CookieService cookieService();

    ErrorHandler getErrorHandler();

    GoogleWalletService getGoogleWalletService();
    // DaggerKoinBridgeImpl is requested by its concrete class, so the graph needs a binding for
    // that exact class, either an @Inject constructor or a provider method. A binding for an
    // interface it implements would not satisfy this accessor.
    DaggerKoinBridgeImpl getDaggerKoinBridgeImpl();

    // injects
    void inject(TimeslotsViewModel timeslotsViewModel);

    // Each void inject overload assigns graph values to the @Inject fields of the object passed in
    // and calls its @Inject methods, including members declared in its superclasses. It neither
    // creates the object nor returns anything. Dagger cannot write private fields and fails the
    // build on a private @Inject field, so injected fields must be at least package-visible.
    void inject(BiometricDialog biometricDialog);

    void inject(BiometricManager biometricManager);

    void inject(BiometricUtils biometricUtils);

    void inject(BiometricViewModel biometricViewModel);

    void inject(ComponentEnvironment componentEnvironment);

    void inject(ComponentFactory componentFactory);

    void inject(IntentBuilder intentBuilder);

    void inject(Tooltip tooltip);

    void inject(TooltipHelper tooltipHelper);

    // Android creates activities through their no-argument constructors, so activities cannot
    // receive dependencies through a constructor. Their @Inject fields are set by this call and
    // stay null until it has run.
    void inject(BasicWebViewActivity basicWebViewActivity);

    void inject(BasketWebViewActivity basketWebViewActivity);

    void inject(ComponentContentActivity componentContentActivity);

    void inject(LicenseActivity licenseActivity);

    void inject(SeatMapActivity seatMapActivity);

    void inject(SeatMapOpenGLPanoramaActivity seatMapOpenGLPanoramaActivity);

    void inject(StartActivity startActivity);

    void inject(OverlayActivity overlayActivity);

    void inject(TimeslotsActivity timeslotsActivity);

    // These ViewModels are filled by members injection rather than built by the graph. Code that
    // creates one must call its overload before the ViewModel reads any injected field.
    void inject(AppFrameViewModel appFrameViewModel);

    void inject(ComponentContentViewModel componentContentViewModel);

    void inject(HomeAppFrameViewModel homeAppFrameViewModel);

    void inject(TicketImageContainer ticketImageContainer);

    void inject(LifeCycleHandler lifeCycleHandler);

    // Style.Insets is injected through its nested type. An instance made with new, or in any other
    // way outside the graph, keeps null injected fields until this call runs on it.
    void inject(Style.Insets insets);

    // When an adapter or view holder is created with new, its injected fields are empty until its
    // own overload is called. Each separately created instance needs its own call.
    void inject(ComponentsAdapter componentsAdapter);

    void inject(SortableComponentsAdapter sortableComponentsAdapter);

    void inject(HtmlTagHandler htmlTagHandler);

    void inject(SharedPreferencesService sharedPreferencesService);

    void inject(MaxHeightListView maxHeightListView);

    void inject(ConsentService consentService);

    // Classes that Android instantiates itself, such as services and receivers declared in the
    // manifest, cannot use constructor injection. They depend on calls like these, made before
    // their injected fields are read.
    void inject(DravirixFirebaseMessagingService dravirixFirebaseMessagingService);

    void inject(PushStartAppService pushStartAppService);

    void inject(PushRegistrationService pushRegistrationService);

    void inject(DefaultEnvironment defaultEnvironment);

    void inject(ComponentViewHolder componentViewHolder);

    // HeaderHolder.HeaderViewHolder and ContentWrapperHolder.SortableComponentViewHolder are key
    // types separate from their outer classes. ContentWrapperHolder therefore needs its own
    // overload beside the one for its nested holder.
    void inject(HeaderHolder.HeaderViewHolder headerViewHolder);

    void inject(ContentWrapperHolder.SortableComponentViewHolder sortableComponentViewHolder);

    void inject(ContentWrapperHolder contentWrapperHolder);

    void inject(ComponentDocumenter componentDocumenter);

    void inject(Styles styles);

    void inject(RegistryService registryService);

    void inject(DataLoader dataLoader);

    void inject(SectionLoader sectionLoader);

    // Glide instantiates library modules itself, so OkHttpLibraryGlideModule cannot take
    // dependencies through a constructor and gets them from this call instead. The call must
    // happen before the module uses any injected field.
    void inject(OkHttpLibraryGlideModule okHttpLibraryGlideModule);

    void inject(RxBus rxBus);

    void inject(HttpParametersUtil httpParametersUtil);

    void inject(MacroRegistry macroRegistry);

    void inject(GetPersistDataOperation getPersistDataOperation);

    void inject(GetPersistListOperation getPersistListOperation);

    void inject(ShowSectionOperation showSectionOperation);

    void inject(PersistDataOperation persistDataOperation);

    void inject(IsLandscapeOperation isLandscapeOperation);

    void inject(IsTabletOperation isTabletOperation);

    void inject(HasDeviceWidthOperation hasDeviceWidthOperation);

    void inject(GetPersistListItemOperation getPersistListItemOperation);

    void inject(LoadPDFOperation loadPDFOperation);

    void inject(ShowOverlayOperation showOverlayOperation);

    void inject(SaveConsentOperation saveConsentOperation);

    void inject(StartMediaPlayerOperation startMediaPlayerOperation);

    void inject(IsMediaPlayingOperation isMediaPlayingOperation);

    void inject(OverlayPagerAdapter overlayPagerAdapter);

    void inject(InAppRoutingOperation inAppRoutingOperation);

    void inject(BasicWebViewClient basicWebViewClient);

    void inject(JavaScriptHelper javaScriptHelper);

    // Java chooses the overload at build time from the argument's declared type. Called with a
    // reference typed as AbstractComponent, this fills only @Inject members of AbstractComponent
    // and its superclasses, even when the object is a subclass that declares more. Such a subclass
    // needs its own overload, called through a reference of its own type.
    void inject(AbstractComponent abstractComponent);

    void inject(AbstractContainerComponent abstractContainerComponent);

    // For a class that extends another, its own overload also fills the @Inject members it
    // inherits. Calling both its overload and inject(AbstractComponent) on one object assigns the
    // inherited fields twice and runs any inherited @Inject methods twice.
    void inject(AsyncSectionComponent asyncSectionComponent);

    void inject(AutoCompleteSearchComponent autoCompleteSearchComponent);

    void inject(BackgroundImageContainerComponent backgroundImageContainerComponent);

    void inject(CountdownTimerComponent countdownTimerComponent);

    void inject(ErrorComponent errorComponent);

    void inject(GoogleWalletComponent googleWalletComponent);

    void inject(HtmlLabelComponent htmlLabelComponent);

    void inject(ImageComponent imageComponent);

    void inject(ImageGalleryComponent imageGalleryComponent);

    void inject(LocationRangeSelectorComponent locationRangeSelectorComponent);

    void inject(LoginPageComponent loginPageComponent);

    void inject(PageComponent pageComponent);

    void inject(SubcategorySelectorComponent subcategorySelectorComponent);

    void inject(TabContainerComponent tabContainerComponent);

    void inject(TabContainerPageAdapter tabContainerPageAdapter);

    void inject(TextFieldComponent textFieldComponent);

    void inject(ToolbarComponent toolbarComponent);

    void inject(VenueDirectionAccordionComponent venueDirectionAccordionComponent);

    void inject(VoucherComponent voucherComponent);

    // Android can recreate a fragment as a new instance, for example after a configuration change.
    // Injected fields are not carried over to the new instance, so each one needs this call again.
    void inject(BottomNavFragment bottomNavFragment);

    void inject(BottomNavigationComponent bottomNavigationComponent);

    void inject(BottomNavFragmentViewModel bottomNavFragmentViewModel);

    void inject(BottomNavigationComponentViewModel bottomNavigationComponentViewModel);

    void inject(ListComponentViewModel listComponentViewModel);

    void inject(SortableListComponentViewModel sortableListComponentViewModel);

    // The declared-type rule applies here too: a ViewModel passed as AbstractViewModel gets only
    // the injected members of AbstractViewModel and its superclasses.
    void inject(AbstractViewModel abstractViewModel);

    void inject(AsyncSectionComponentViewModel asyncSectionComponentViewModel);

    void inject(HtmlLabelComponentViewModel htmlLabelComponentViewModel);

    void inject(PageComponentViewModel pageComponentViewModel);

    void inject(VoucherComponentViewModel voucherComponentViewModel);

    void inject(LocaleProviderImpl localeProviderImpl);

    void inject(DatabaseService databaseService);

    void inject(L10NService l10NService);

    void inject(AbstractLoader abstractLoader);

    void inject(StartupLoader startupLoader);

    void inject(ResponseStatus responseStatus);

    // For an operation that extends AbstractOperation, calling the operation's own overload
    // through its concrete type fills both its own and AbstractOperation's @Inject members in one
    // call. Calling this base overload alone leaves the subclass's fields null.
    void inject(AbstractOperation abstractOperation);

    void inject(AddEntry2PersistListOperation addEntry2PersistListOperation);

    void inject(AskPermissionOperation askPermissionOperation);

    void inject(AuthorizeOperation authorizeOperation);

    void inject(BasketCountChangedOperation basketCountChangedOperation);

    void inject(CheckAndPostGPSOperation checkAndPostGPSOperation);

    void inject(CheckQueueItLinkOperation checkQueueItLinkOperation);

    void inject(ClearCookiesOperation clearCookiesOperation);

    void inject(DelEntryFromPersistListOperation delEntryFromPersistListOperation);

    void inject(EnsureLoggedInOperation ensureLoggedInOperation);

    void inject(FavoritesImportOperation favoritesImportOperation);

    void inject(FinishOperation finishOperation);

    void inject(ForceCookieOperation forceCookieOperation);

    void inject(GetLatLongForSearchFilterOperation getLatLongForSearchFilterOperation);

    void inject(HasExperiment hasExperiment);

    void inject(HasFeatureOperation hasFeatureOperation);

    void inject(HasOfflineOrderOperation hasOfflineOrderOperation);

    void inject(HasTANValidationRequestOperation hasTANValidationRequestOperation);

    void inject(IsBottomNavigationOperation isBottomNavigationOperation);

    void inject(IsOfflineOperation isOfflineOperation);

    void inject(LoadDataOperation loadDataOperation);

    void inject(LoadOfflineTicketsOperation loadOfflineTicketsOperation);

    void inject(LoadPlaySoundtracksOperation loadPlaySoundtracksOperation);

    void inject(LocaleDistanceOperation localeDistanceOperation);

    void inject(NumberOperation numberOperation);

    void inject(PostOperation postOperation);

    void inject(ReloadSectionOperation reloadSectionOperation);

    void inject(SearchUrlOperation searchUrlOperation);

    void inject(SetOfflineStateOperation setOfflineStateOperation);

    void inject(SetSearchParamsInStateOperation setSearchParamsInStateOperation);

    void inject(ShowBottomSheetOperation showBottomSheetOperation);

    void inject(ShowInLoginStateOperation showInLoginStateOperation);

    void inject(ShowOrderDetailOperation showOrderDetailOperation);

    void inject(ShowOverlayFromUrlOperation showOverlayFromUrlOperation);

    void inject(ShowSectionCombinedOperation showSectionCombinedOperation);

    void inject(ShowSectionFromUrlOperation showSectionFromUrlOperation);

    void inject(ShowSectionViewFromUrlOperation showSectionViewFromUrlOperation);

    void inject(ShowSectionWithPOSTOperation showSectionWithPOSTOperation);

    void inject(StateCheckStartOperation stateCheckStartOperation);

    void inject(StateCheckStopOperation stateCheckStopOperation);

    void inject(TrackingOperation trackingOperation);

    void inject(TriggerActionOperation triggerActionOperation);

    void inject(UpdatePersistListItemOperation updatePersistListItemOperation);

    void inject(UpdateTooltipDataOperation updateTooltipDataOperation);

    void inject(UrlOperation urlOperation);

    void inject(ValidateTanOperation validateTanOperation);

    // AbstractAwaitOperation and AbstractUserOperation are base types as well. An instance passed
    // under one of these types gets only that type's injected members and those of its
    // superclasses.
    void inject(AbstractAwaitOperation abstractAwaitOperation);

    void inject(ConvertDateToStringOperation convertDateToStringOperation);

    void inject(FilterCreateOperation filterCreateOperation);

    void inject(LowercaseStringOperation lowercaseStringOperation);

    void inject(UppercaseStringOperation uppercaseStringOperation);

    void inject(AbstractUserOperation abstractUserOperation);

    void inject(FillDataOperation fillDataOperation);

    void inject(UserLogoutOperation userLogoutOperation);

    void inject(ToggleLikeOperation toggleLikeOperation);

    void inject(BatchPostOperation batchPostOperation);

    // The seat map services and views draw from this same graph. Any @Singleton dependency they
    // share with the rest of the app is the same instance they would get elsewhere.
    void inject(RefreshTokenService refreshTokenService);

    void inject(SeatInfoService seatInfoService);

    void inject(SeatMapService seatMapService);

    // Dialogs and custom views are constructed by their callers or by layout inflation, not by the
    // graph. Each one needs this call before it touches an injected field.
    void inject(GroupTicketDialog groupTicketDialog);

    void inject(PriceCategoryDialog priceCategoryDialog);

    void inject(SeatMapSeatInfoView seatMapSeatInfoView);

    void inject(SeatMapToolbarView seatMapToolbarView);

    void inject(SeatMapView seatMapView);

    void inject(StageIndicatorView stageIndicatorView);

    // Several service classes from here on also have accessors above. An instance the graph built
    // through an @Inject constructor already has its fields set. Calling inject on it again
    // reassigns the same objects for @Singleton dependencies, gives fresh ones for unscoped ones,
    // and re-runs any @Inject methods.
    void inject(AccountDeleteService accountDeleteService);

    // When Android creates a receiver from a manifest declaration, it makes a new instance for
    // each broadcast. Each such instance starts with empty injected fields until this call runs on
    // it.
    void inject(BasketBroadcastReceiver basketBroadcastReceiver);

    void inject(BrainTreePaymentService brainTreePaymentService);

    void inject(ContextService contextService);

    void inject(CookieService cookieService);

    void inject(GoogleWalletService googleWalletService);

    void inject(GpsService gpsService);

    void inject(HintService hintService);

    void inject(ImageService imageService);

    void inject(InAppNavigatorService inAppNavigatorService);

    void inject(LifeCycleService lifeCycleService);

    void inject(LogService logService);

    void inject(LoginService loginService);

    void inject(MediaLibService mediaLibService);

    void inject(MediaPlayerService mediaPlayerService);

    void inject(MediaSyncService mediaSyncService);

    void inject(NativeViewBuildService nativeViewBuildService);

    void inject(OverlayService overlayService);

    void inject(PersistService persistService);

    void inject(QueueItContinuesWaitingRoomService queueItContinuesWaitingRoomService);

    void inject(RxSharedPreferences rxSharedPreferences);

    void inject(SpotifyService spotifyService);

    void inject(StateCheckJob stateCheckJob);

    // stateService() above and this overload reach the same type, but an instance made with new
    // and then injected is a separate object from the one stateService() returns. That holds even
    // when the binding is @Singleton, because the scope only caches objects the graph creates
    // itself.
    void inject(StateService stateService);

    void inject(SynchronizeService synchronizeService);

    void inject(TimerService timerService);

    void inject(TrackingService trackingService);

    void inject(ABTestingService abTestingService);

    void inject(OAuthService oAuthService);

    void inject(QueueITService queueITService);

    // A builder nested in DravirixNotification is injected on its own. Dagger does not inject the
    // enclosing class through this call.
    void inject(DravirixNotification.Builder builder);

    // The utility classes here are injected as instances, so what they receive from the graph
    // lives in instance fields. A static method on one of these classes cannot reach those fields.
    void inject(AndroidDeviceUtils androidDeviceUtils);

    void inject(AnimationHelper animationHelper);

    void inject(CrunchifyInMemoryCache crunchifyInMemoryCache);

    void inject(DeviceInfo deviceInfo);

    void inject(ErrorHandler errorHandler);

    void inject(ExceptionHandler exceptionHandler);

    void inject(ExceptionMailReporter exceptionMailReporter);

    void inject(HtmlUtils htmlUtils);

    void inject(LanguageUtils languageUtils);

    void inject(NetworkUtils networkUtils);

    // Each call injects one view instance. Every view created separately, whether in code or from
    // a layout, needs its own call before it reads an injected field.
    void inject(CalendarDayFramelayout calendarDayFramelayout);

    void inject(CalendarView calendarView);

    void inject(ClearableEditText clearableEditText);

    void inject(DravirixRecyclerView dravirixRecyclerView);

    void inject(HTMLDialog htmlDialog);

    void inject(SectionDialog sectionDialog);

    void inject(VoucherCategoryDialog voucherCategoryDialog);

    void inject(VoucherExpandableButtonView voucherExpandableButtonView);

    void inject(WalletTextResourceMapper walletTextResourceMapper);

    // DaggerKoinBridgeImpl is also returned by getDaggerKoinBridgeImpl. Passing that returned
    // instance here assigns its @Inject fields a second time, which matters only for unscoped
    // bindings or @Inject methods with side effects.
    void inject(DaggerKoinBridgeImpl daggerKoinBridgeImpl);

    void inject(WalletSDKOAuthServiceImpl walletSDKOAuthServiceImpl);

    // Android can call into widget classes when no activity is open. Nothing in this interface
    // creates the component, so the code that calls these overloads must already hold a built
    // instance.
    void inject(NewsViewsFactory newsViewsFactory);

    void inject(NewsWidgetProvider newsWidgetProvider);

    void inject(NewsWidgetService newsWidgetService);

    // To let a new class receive members injection, add an overload here that takes that exact
    // type as its parameter. Dagger then checks at build time that every @Inject member of the
    // class, and of its superclasses, has a binding in this graph.
    void inject(NewsDataService newsDataService);
}

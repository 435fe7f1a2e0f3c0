/*
 * Builds and holds the app's dependency graph. A Builder takes an ApplicationModule, and build()
 * passes it to ApplicationComponentImpl, whose constructor wraps each module factory, plus three
 * class factories, in a caching DoubleCheck provider over three initialize passes. Callers then
 * either ask the component for a service through an accessor, or hand an object they built
 * themselves to one of the inject overloads. Each overload routes to a private helper that pushes
 * provider values, or Lazy wrappers around providers, into that object. The provider fields are
 * the only shared state, so within one component every accessor and every injected object sees the
 * same instance per binding. The Builder needs a module before build(), and the three passes must
 * run in their fixed order because later providers take fields set by earlier ones.
 */
package de.dravirix.app.dagger;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.dravirix.moa.android.features.timeslots.timeslots.ui.TimeslotsViewModel;
import de.dravirix.app.services.biometric.BiometricDialog;
import de.dravirix.app.services.biometric.BiometricDialog_MembersInjector;
import de.dravirix.app.services.biometric.BiometricManager;
import de.dravirix.app.services.biometric.BiometricManager_MembersInjector;
import de.dravirix.app.services.biometric.BiometricUtils;
import de.dravirix.app.services.biometric.BiometricUtils_MembersInjector;
import de.dravirix.app.services.biometric.BiometricViewModel;
import de.dravirix.app.services.biometric.BiometricViewModel_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import de.dravirix.app.ComponentEnvironment;
import de.dravirix.app.ComponentEnvironment_MembersInjector;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.ComponentFactory_MembersInjector;
import de.dravirix.app.IntentBuilder;
import de.dravirix.app.IntentBuilder_MembersInjector;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.MacroRegistry_MembersInjector;
import de.dravirix.app.OkHttpLibraryGlideModule;
import de.dravirix.app.OkHttpLibraryGlideModule_MembersInjector;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.activities.BasicWebViewActivity;
import de.dravirix.app.activities.BasicWebViewActivity_MembersInjector;
import de.dravirix.app.activities.BasketWebViewActivity;
import de.dravirix.app.activities.BasketWebViewActivity_MembersInjector;
import de.dravirix.app.activities.ComponentContentActivity;
import de.dravirix.app.activities.ComponentContentActivity_MembersInjector;
import de.dravirix.app.activities.LicenseActivity;
import de.dravirix.app.activities.LicenseActivity_MembersInjector;
import de.dravirix.app.activities.SeatMapActivity;
import de.dravirix.app.activities.SeatMapActivity_MembersInjector;
import de.dravirix.app.activities.SeatMapOpenGLPanoramaActivity;
import de.dravirix.app.activities.SeatMapOpenGLPanoramaActivity_MembersInjector;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.activities.StartActivity_MembersInjector;
import de.dravirix.app.activities.add.BasicWebViewClient;
import de.dravirix.app.activities.add.BasicWebViewClient_MembersInjector;
import de.dravirix.app.activities.add.JavaScriptHelper;
import de.dravirix.app.activities.add.JavaScriptHelper_MembersInjector;
import de.dravirix.app.activities.overlay.OverlayActivity;
import de.dravirix.app.activities.overlay.OverlayActivity_MembersInjector;
import de.dravirix.app.activities.overlay.OverlayPagerAdapter;
import de.dravirix.app.activities.overlay.OverlayPagerAdapter_MembersInjector;
import de.dravirix.app.activities.viewmodel.AppFrameViewModel;
import de.dravirix.app.activities.viewmodel.AppFrameViewModel_MembersInjector;
import de.dravirix.app.activities.viewmodel.ComponentContentViewModel;
import de.dravirix.app.activities.viewmodel.ComponentContentViewModel_MembersInjector;
import de.dravirix.app.activities.viewmodel.HomeAppFrameViewModel;
import de.dravirix.app.bus.LifeCycleHandler;
import de.dravirix.app.bus.LifeCycleHandler_MembersInjector;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.AbstractComponent;
import de.dravirix.app.components.AbstractComponent_MembersInjector;
import de.dravirix.app.components.AbstractContainerComponent;
import de.dravirix.app.components.AbstractContainerComponent_MembersInjector;
import de.dravirix.app.components.AsyncSectionComponent;
import de.dravirix.app.components.AsyncSectionComponent_MembersInjector;
import de.dravirix.app.components.AutoCompleteSearchComponent;
import de.dravirix.app.components.AutoCompleteSearchComponent_MembersInjector;
import de.dravirix.app.components.BackgroundImageContainerComponent;
import de.dravirix.app.components.BackgroundImageContainerComponent_MembersInjector;
import de.dravirix.app.components.CountdownTimerComponent;
import de.dravirix.app.components.CountdownTimerComponent_MembersInjector;
import de.dravirix.app.components.ErrorComponent;
import de.dravirix.app.components.ErrorComponent_MembersInjector;
import de.dravirix.app.components.GoogleWalletComponent;
import de.dravirix.app.components.GoogleWalletComponent_MembersInjector;
import de.dravirix.app.components.HtmlLabelComponent;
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
import de.dravirix.app.components.TabContainerPageAdapter;
import de.dravirix.app.components.TabContainerPageAdapter_MembersInjector;
import de.dravirix.app.components.TextFieldComponent;
import de.dravirix.app.components.TicketImageContainer;
import de.dravirix.app.components.TicketImageContainer_MembersInjector;
import de.dravirix.app.components.ToolbarComponent;
import de.dravirix.app.components.ToolbarComponent_MembersInjector;
import de.dravirix.app.components.VenueDirectionAccordionComponent;
import de.dravirix.app.components.VenueDirectionAccordionComponent_MembersInjector;
import de.dravirix.app.components.VoucherComponent;
import de.dravirix.app.components.VoucherComponent_MembersInjector;
import de.dravirix.app.components.bottomNavigation.BottomNavFragment;
import de.dravirix.app.components.bottomNavigation.BottomNavigationComponent;
import de.dravirix.app.components.bottomNavigation.BottomNavigationComponent_MembersInjector;
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavFragmentViewModel;
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavFragmentViewModel_MembersInjector;
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavigationComponentViewModel;
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavigationComponentViewModel_MembersInjector;
import de.dravirix.app.components.listcomponent.ComponentViewHolder;
import de.dravirix.app.components.listcomponent.ComponentViewHolder_MembersInjector;
import de.dravirix.app.components.listcomponent.ComponentsAdapter;
import de.dravirix.app.components.listcomponent.ComponentsAdapter_MembersInjector;
import de.dravirix.app.components.listcomponent.viewmodel.ListComponentViewModel;
import de.dravirix.app.components.listcomponent.viewmodel.ListComponentViewModel_MembersInjector;
import de.dravirix.app.components.sortablelist.SortableComponentsAdapter;
import de.dravirix.app.components.sortablelist.SortableComponentsAdapter_MembersInjector;
import de.dravirix.app.components.sortablelist.holders.ContentWrapperHolder;
import de.dravirix.app.components.sortablelist.holders.ContentWrapperHolder_MembersInjector;
import de.dravirix.app.components.sortablelist.holders.ContentWrapperHolder_SortableComponentViewHolder_MembersInjector;
import de.dravirix.app.components.sortablelist.holders.HeaderHolder;
import de.dravirix.app.components.sortablelist.holders.HeaderHolder_HeaderViewHolder_MembersInjector;
import de.dravirix.app.components.sortablelist.viewmodel.SortableListComponentViewModel;
import de.dravirix.app.components.sortablelist.viewmodel.SortableListComponentViewModel_MembersInjector;
import de.dravirix.app.components.viewmodel.AbstractViewModel;
import de.dravirix.app.components.viewmodel.AbstractViewModel_MembersInjector;
import de.dravirix.app.components.viewmodel.AsyncSectionComponentViewModel;
import de.dravirix.app.components.viewmodel.AsyncSectionComponentViewModel_MembersInjector;
import de.dravirix.app.components.viewmodel.HtmlLabelComponentViewModel;
import de.dravirix.app.components.viewmodel.HtmlLabelComponentViewModel_MembersInjector;
import de.dravirix.app.components.viewmodel.PageComponentViewModel;
import de.dravirix.app.components.viewmodel.PageComponentViewModel_MembersInjector;
import de.dravirix.app.components.viewmodel.VoucherComponentViewModel;
import de.dravirix.app.core.locale.LocaleProviderImpl;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.database.DatabaseService_MembersInjector;
import de.dravirix.app.features.timeslots.TimeslotsActivity;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.l10n.L10NService_MembersInjector;
import de.dravirix.app.loader.AbstractLoader;
import de.dravirix.app.loader.AbstractLoader_MembersInjector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.DataLoader_MembersInjector;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.loader.SectionLoader_MembersInjector;
import de.dravirix.app.loader.StartupLoader;
import de.dravirix.app.loader.StartupLoader_MembersInjector;
import de.dravirix.app.model.ResponseStatus;
import de.dravirix.app.model.Style;
import de.dravirix.app.model.Style_Insets_MembersInjector;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.AbstractOperation_MembersInjector;
import de.dravirix.app.operations.AddEntry2PersistListOperation;
import de.dravirix.app.operations.AddEntry2PersistListOperation_MembersInjector;
import de.dravirix.app.operations.AskPermissionOperation;
import de.dravirix.app.operations.AskPermissionOperation_MembersInjector;
import de.dravirix.app.operations.AuthorizeOperation;
import de.dravirix.app.operations.AuthorizeOperation_MembersInjector;
import de.dravirix.app.operations.BasketCountChangedOperation;
import de.dravirix.app.operations.BasketCountChangedOperation_MembersInjector;
import de.dravirix.app.operations.CheckAndPostGPSOperation;
import de.dravirix.app.operations.CheckAndPostGPSOperation_MembersInjector;
import de.dravirix.app.operations.CheckQueueItLinkOperation;
import de.dravirix.app.operations.CheckQueueItLinkOperation_MembersInjector;
import de.dravirix.app.operations.ClearCookiesOperation;
import de.dravirix.app.operations.ClearCookiesOperation_MembersInjector;
import de.dravirix.app.operations.DelEntryFromPersistListOperation;
import de.dravirix.app.operations.DelEntryFromPersistListOperation_MembersInjector;
import de.dravirix.app.operations.EnsureLoggedInOperation;
import de.dravirix.app.operations.EnsureLoggedInOperation_MembersInjector;
import de.dravirix.app.operations.FavoritesImportOperation;
import de.dravirix.app.operations.FavoritesImportOperation_MembersInjector;
import de.dravirix.app.operations.FinishOperation;
import de.dravirix.app.operations.FinishOperation_MembersInjector;
import de.dravirix.app.operations.ForceCookieOperation;
import de.dravirix.app.operations.ForceCookieOperation_MembersInjector;
import de.dravirix.app.operations.GetLatLongForSearchFilterOperation;
import de.dravirix.app.operations.GetLatLongForSearchFilterOperation_MembersInjector;
import de.dravirix.app.operations.GetPersistDataOperation;
import de.dravirix.app.operations.GetPersistDataOperation_MembersInjector;
import de.dravirix.app.operations.GetPersistListItemOperation;
import de.dravirix.app.operations.GetPersistListItemOperation_MembersInjector;
import de.dravirix.app.operations.GetPersistListOperation;
import de.dravirix.app.operations.GetPersistListOperation_MembersInjector;
import de.dravirix.app.operations.HasDeviceWidthOperation;
import de.dravirix.app.operations.HasDeviceWidthOperation_MembersInjector;
import de.dravirix.app.operations.HasExperiment;
import de.dravirix.app.operations.HasExperiment_MembersInjector;
import de.dravirix.app.operations.HasFeatureOperation;
import de.dravirix.app.operations.HasFeatureOperation_MembersInjector;
import de.dravirix.app.operations.HasOfflineOrderOperation;
import de.dravirix.app.operations.HasTANValidationRequestOperation;
import de.dravirix.app.operations.InAppRoutingOperation;
import de.dravirix.app.operations.InAppRoutingOperation_MembersInjector;
import de.dravirix.app.operations.IsBottomNavigationOperation;
import de.dravirix.app.operations.IsBottomNavigationOperation_MembersInjector;
import de.dravirix.app.operations.IsLandscapeOperation;
import de.dravirix.app.operations.IsLandscapeOperation_MembersInjector;
import de.dravirix.app.operations.IsMediaPlayingOperation;
import de.dravirix.app.operations.IsMediaPlayingOperation_MembersInjector;
import de.dravirix.app.operations.IsOfflineOperation;
import de.dravirix.app.operations.IsOfflineOperation_MembersInjector;
import de.dravirix.app.operations.IsTabletOperation;
import de.dravirix.app.operations.IsTabletOperation_MembersInjector;
import de.dravirix.app.operations.LoadDataOperation;
import de.dravirix.app.operations.LoadDataOperation_MembersInjector;
import de.dravirix.app.operations.LoadOfflineTicketsOperation;
import de.dravirix.app.operations.LoadPDFOperation;
import de.dravirix.app.operations.LoadPDFOperation_MembersInjector;
import de.dravirix.app.operations.LoadPlaySoundtracksOperation;
import de.dravirix.app.operations.LoadPlaySoundtracksOperation_MembersInjector;
import de.dravirix.app.operations.LocaleDistanceOperation;
import de.dravirix.app.operations.NumberOperation;
import de.dravirix.app.operations.OperationRegistry;
import de.dravirix.app.operations.PersistDataOperation;
import de.dravirix.app.operations.PersistDataOperation_MembersInjector;
import de.dravirix.app.operations.PostOperation;
import de.dravirix.app.operations.PostOperation_MembersInjector;
import de.dravirix.app.operations.ReloadSectionOperation;
import de.dravirix.app.operations.ReloadSectionOperation_MembersInjector;
import de.dravirix.app.operations.SearchUrlOperation;
import de.dravirix.app.operations.SearchUrlOperation_MembersInjector;
import de.dravirix.app.operations.SetOfflineStateOperation;
import de.dravirix.app.operations.SetOfflineStateOperation_MembersInjector;
import de.dravirix.app.operations.SetSearchParamsInStateOperation;
import de.dravirix.app.operations.SetSearchParamsInStateOperation_MembersInjector;
import de.dravirix.app.operations.ShowBottomSheetOperation;
import de.dravirix.app.operations.ShowBottomSheetOperation_MembersInjector;
import de.dravirix.app.operations.ShowInLoginStateOperation;
import de.dravirix.app.operations.ShowInLoginStateOperation_MembersInjector;
import de.dravirix.app.operations.ShowOrderDetailOperation;
import de.dravirix.app.operations.ShowOverlayFromUrlOperation;
import de.dravirix.app.operations.ShowOverlayFromUrlOperation_MembersInjector;
import de.dravirix.app.operations.SaveConsentOperation;
import de.dravirix.app.operations.SaveConsentOperation_MembersInjector;
import de.dravirix.app.operations.ShowOverlayOperation;
import de.dravirix.app.operations.ShowOverlayOperation_MembersInjector;
import de.dravirix.app.operations.ShowSectionCombinedOperation;
import de.dravirix.app.operations.ShowSectionCombinedOperation_MembersInjector;
import de.dravirix.app.operations.ShowSectionFromUrlOperation;
import de.dravirix.app.operations.ShowSectionFromUrlOperation_MembersInjector;
import de.dravirix.app.operations.ShowSectionOperation;
import de.dravirix.app.operations.ShowSectionOperation_MembersInjector;
import de.dravirix.app.operations.ShowSectionViewFromUrlOperation;
import de.dravirix.app.operations.ShowSectionViewFromUrlOperation_MembersInjector;
import de.dravirix.app.operations.ShowSectionWithPOSTOperation;
import de.dravirix.app.operations.ShowSectionWithPOSTOperation_MembersInjector;
import de.dravirix.app.operations.StartMediaPlayerOperation;
import de.dravirix.app.operations.StartMediaPlayerOperation_MembersInjector;
import de.dravirix.app.operations.StateCheckStartOperation;
import de.dravirix.app.operations.StateCheckStartOperation_MembersInjector;
import de.dravirix.app.operations.StateCheckStopOperation;
import de.dravirix.app.operations.StateCheckStopOperation_MembersInjector;
import de.dravirix.app.operations.TrackingOperation;
import de.dravirix.app.operations.TrackingOperation_MembersInjector;
import de.dravirix.app.operations.TriggerActionOperation;
import de.dravirix.app.operations.UpdatePersistListItemOperation;
import de.dravirix.app.operations.UpdatePersistListItemOperation_MembersInjector;
import de.dravirix.app.operations.UpdateTooltipDataOperation;
import de.dravirix.app.operations.UpdateTooltipDataOperation_MembersInjector;
import de.dravirix.app.operations.UrlOperation;
import de.dravirix.app.operations.UrlOperation_MembersInjector;
import de.dravirix.app.operations.ValidateTanOperation;
import de.dravirix.app.operations.builtin.AbstractAwaitOperation;
import de.dravirix.app.operations.builtin.AbstractAwaitOperation_MembersInjector;
import de.dravirix.app.operations.builtin.ConvertDateToStringOperation;
import de.dravirix.app.operations.builtin.FilterCreateOperation;
import de.dravirix.app.operations.builtin.LowercaseStringOperation;
import de.dravirix.app.operations.builtin.UppercaseStringOperation;
import de.dravirix.app.operations.forms.AbstractUserOperation;
import de.dravirix.app.operations.forms.AbstractUserOperation_MembersInjector;
import de.dravirix.app.operations.forms.FillDataOperation;
import de.dravirix.app.operations.forms.UserLogoutOperation;
import de.dravirix.app.operations.forms.UserLogoutOperation_MembersInjector;
import de.dravirix.app.operations.profile.ToggleLikeOperation;
import de.dravirix.app.operations.unused.BatchPostOperation;
import de.dravirix.app.operations.unused.BatchPostOperation_MembersInjector;
import de.dravirix.app.scripting.runtime.DefaultEnvironment;
import de.dravirix.app.scripting.runtime.DefaultEnvironment_MembersInjector;
import de.dravirix.app.seatmap.service.RefreshTokenService;
import de.dravirix.app.seatmap.service.RefreshTokenService_MembersInjector;
import de.dravirix.app.seatmap.service.SeatInfoService;
import de.dravirix.app.seatmap.service.SeatInfoService_MembersInjector;
import de.dravirix.app.seatmap.service.SeatMapService;
import de.dravirix.app.seatmap.service.SeatMapService_MembersInjector;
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
import de.dravirix.app.services.AccountDeleteService;
import de.dravirix.app.services.AccountDeleteService_MembersInjector;
import de.dravirix.app.services.BasketBroadcastReceiver;
import de.dravirix.app.services.BasketBroadcastReceiver_MembersInjector;
import de.dravirix.app.services.BrainTreePaymentService;
import de.dravirix.app.services.BrainTreePaymentService_MembersInjector;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.ContextService_MembersInjector;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.CookieService_MembersInjector;
import de.dravirix.app.services.GoogleWalletService;
import de.dravirix.app.services.GoogleWalletService_MembersInjector;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.GpsService_MembersInjector;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.HintService_MembersInjector;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.services.ImageService_MembersInjector;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.InAppNavigatorService_MembersInjector;
import de.dravirix.app.services.LifeCycleService;
import de.dravirix.app.services.LogService;
import de.dravirix.app.services.LogService_Factory;
import de.dravirix.app.services.LogService_MembersInjector;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.LoginService_MembersInjector;
import de.dravirix.app.services.MacroStateService;
import de.dravirix.app.services.MediaLibService;
import de.dravirix.app.services.MediaLibService_MembersInjector;
import de.dravirix.app.services.MediaPlayerService;
import de.dravirix.app.services.MediaPlayerService_MembersInjector;
import de.dravirix.app.services.MediaSyncService;
import de.dravirix.app.services.MediaSyncService_MembersInjector;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.NativeViewBuildService_MembersInjector;
import de.dravirix.app.services.OverlayService;
import de.dravirix.app.services.OverlayService_MembersInjector;
import de.dravirix.app.services.PersistService;
import de.dravirix.app.services.PersistService_MembersInjector;
import de.dravirix.app.services.PushRegistrationService;
import de.dravirix.app.services.PushRegistrationService_MembersInjector;
import de.dravirix.app.services.QueueItContinuesWaitingRoomService;
import de.dravirix.app.services.QueueItContinuesWaitingRoomService_MembersInjector;
import de.dravirix.app.services.RegistryService;
import de.dravirix.app.services.RegistryService_MembersInjector;
import de.dravirix.app.services.RxSharedPreferences;
import de.dravirix.app.services.RxSharedPreferences_MembersInjector;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.SharedPreferencesService_MembersInjector;
import de.dravirix.app.services.SpotifyService;
import de.dravirix.app.services.SpotifyService_MembersInjector;
import de.dravirix.app.services.StateCheckJob;
import de.dravirix.app.services.StateCheckJob_MembersInjector;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.StateService_MembersInjector;
import de.dravirix.app.services.SynchronizeService;
import de.dravirix.app.services.SynchronizeService_MembersInjector;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.services.TimerService_MembersInjector;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.TrackingService_MembersInjector;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.services.consent.ConsentService;
import de.dravirix.app.services.consent.ConsentService_MembersInjector;
import de.dravirix.app.services.gcm.DravirixFirebaseMessagingService;
import de.dravirix.app.services.gcm.DravirixFirebaseMessagingService_MembersInjector;
import de.dravirix.app.services.gcm.PushStartAppService;
import de.dravirix.app.services.gcm.PushStartAppService_MembersInjector;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.oauth.OAuthService_MembersInjector;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.services.queueit.QueueITService_Factory;
import de.dravirix.app.services.queueit.QueueITService_MembersInjector;
import de.dravirix.app.services.utils.DravirixNotification;
import de.dravirix.app.services.utils.DravirixNotification_Builder_MembersInjector;
import de.dravirix.app.tooltips.Tooltip;
import de.dravirix.app.tooltips.TooltipHelper;
import de.dravirix.app.tooltips.TooltipHelper_MembersInjector;
import de.dravirix.app.tooltips.Tooltip_MembersInjector;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.AndroidDeviceUtils_MembersInjector;
import de.dravirix.app.utils.AnimationHelper;
import de.dravirix.app.utils.AnimationHelper_MembersInjector;
import de.dravirix.app.utils.CrunchifyInMemoryCache;
import de.dravirix.app.utils.CrunchifyInMemoryCache_MembersInjector;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.DeviceInfo_MembersInjector;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.ErrorHandler_MembersInjector;
import de.dravirix.app.utils.ExceptionHandler;
import de.dravirix.app.utils.ExceptionHandler_MembersInjector;
import de.dravirix.app.utils.ExceptionMailReporter;
import de.dravirix.app.utils.ExceptionMailReporter_MembersInjector;
import de.dravirix.app.utils.HtmlUtils;
import de.dravirix.app.utils.HttpParametersUtil;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.LanguageUtils_MembersInjector;
import de.dravirix.app.utils.NetworkUtils;
import de.dravirix.app.utils.NetworkUtils_MembersInjector;
import de.dravirix.app.utils.Styles;
import de.dravirix.app.utils.Styles_MembersInjector;
import de.dravirix.app.utils.documentation.ComponentDocumenter;
import de.dravirix.app.utils.documentation.ComponentDocumenter_MembersInjector;
import de.dravirix.app.utils.html.HtmlTagHandler;
import de.dravirix.app.utils.html.HtmlTagHandler_MembersInjector;
import de.dravirix.app.views.CalendarDayFramelayout;
import de.dravirix.app.views.CalendarDayFramelayout_MembersInjector;
import de.dravirix.app.views.CalendarView;
import de.dravirix.app.views.CalendarView_MembersInjector;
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
import de.dravirix.app.wallet.i18n.WalletTextResourceMapper;
import de.dravirix.app.wallet.i18n.WalletTextResourceMapper_MembersInjector;
import de.dravirix.app.wallet.injection.DaggerKoinBridgeImpl;
import de.dravirix.app.wallet.injection.DaggerKoinBridgeImpl_MembersInjector;
import de.dravirix.app.wallet.injection.WalletSDKOAuthServiceImpl;
import de.dravirix.app.wallet.injection.WalletSDKOAuthServiceImpl_MembersInjector;
import de.dravirix.app.widget.NewsViewsFactory;
import de.dravirix.app.widget.NewsViewsFactory_MembersInjector;
import de.dravirix.app.widget.NewsWidgetProvider;
import de.dravirix.app.widget.NewsWidgetProvider_MembersInjector;
import de.dravirix.app.widget.NewsWidgetService;
import de.dravirix.app.widget.NewsWidgetService_MembersInjector;
import de.dravirix.app.widget.model.NewsDataService;
import de.dravirix.app.widget.model.NewsDataService_Factory;
import de.dravirix.app.widget.model.NewsDataService_MembersInjector;

import okhttp3.OkHttpClient;

/**
 * Entry point that assembles the application-wide object graph. Each component built from it owns
 * its own set of cached singletons. Two components built separately never share instances.
 *
 * <p>Casts between provider types are unchecked throughout this file. The warning is suppressed
 * once, for the whole class.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent {
  /**
   * Blocks instantiation. The outer class holds no state, so builder() is the only way to get a
   * component, and callers only ever see the ApplicationComponent interface, never the nested
   * implementation type.
   */
  private DaggerApplicationComponent() {
  }

  /**
   * Returns a new Builder on every call, so two callers building components at the same time never
   * share a half-set module reference. Typical use is builder().applicationModule(module).build();
   * if the middle call is skipped, build() throws instead of returning a component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one input the graph needs. The setter may be called more than once, and the last
   * non-null module wins. build() may also be called more than once; each call creates a separate
   * ApplicationComponentImpl with its own caching providers around the same module object.
   */
  public static final class Builder {
    /**
     * Stays null until applicationModule(...) succeeds. The check happens in build(), so a Builder
     * may exist for a while without a module and still be completed later.
     */
    private ApplicationModule applicationModule;

    /**
     * Private, so builder() is the only way to create a Builder and the outer class controls how
     * components come into being.
     */
    private Builder() {
    }

    /**
     * Stores the module and returns this Builder, so the call can be chained straight into build()
     * in a single expression.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null argument. A missing
      // module is therefore reported where it is passed, not later when some provider first calls
      // into it. On that path the assignment never happens, so a module stored by an earlier call
      // stays in place.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException naming ApplicationModule when the setter was never called.
      // This means no component is ever built around a null module whose factories would otherwise
      // fail only on their first get() call, possibly deep inside an inject helper.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Hands the module to the implementation constructor, which runs all three initialize passes
      // before returning, so an exception thrown while wrapping factories surfaces here. The
      // Builder keeps its reference, so a later build() wraps the same module again in fresh
      // DoubleCheck providers.
      return new ApplicationComponentImpl(applicationModule);
    }
  }

  /**
   * Holds one lazily created, cached provider per binding. All bindings are scoped to this
   * instance, so the accessor methods return the same object on every call for the component's
   * lifetime.
   *
   * <p>The provider fields are package-private and not final, and each one is one node of the
   * graph. The constructor assigns all of them before any inject method can run: every inject and
   * get method reads them directly, so a field left null would fail with a NullPointerException at
   * its first get() or DoubleCheck.lazy() call, leaving the target half-filled. Each inject method
   * fills an object that was constructed elsewhere, through its generated MembersInjector, and
   * returns that same instance so that calls can be chained.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Shared by eager readers (okHttpClient(), the location-range selector, seat info and seat map
     * services, the Glide module) and by lazy ones (StartActivity, the loaders, and the log,
     * overlay, cookie and L10N services). Because the provider caches, all of them end up with the
     * same client object. It is also passed to LogService_Factory.
     */
    Provider<OkHttpClient> providesOkHttpClientProvider;

    /**
     * The most widely read binding: nearly every helper below injects it, and all three class
     * factories take it as an argument. It therefore has to be assigned in the first pass, before
     * any of those factory lines run.
     */
    Provider<Context> providesApplicationContextProvider;

    /**
     * Built from LogService_Factory rather than from the module. Only logService() and
     * StartupLoader injection read it, so those two are the only ways in this component to reach
     * the LogService that the factory creates.
     */
    Provider<LogService> logServiceProvider;

    /**
     * Handed out eagerly to most targets, but as a Lazy to the loaders and to the OAuth,
     * navigator, native-view-build and intent-builder injections. Those Lazy holders reach the
     * same cached instance once they call get(). It is also an argument to QueueITService_Factory.
     */
    Provider<L10NService> providesL10NServiceProvider;

    /**
     * Passed as the first argument to both LogService_Factory and QueueITService_Factory, so it is
     * assigned in the first pass ahead of both. Every use in this file is an eager get(), apart
     * from L10NService injection, which takes it as a Lazy.
     */
    Provider<ContextService> providesContextServiceProvider;

    /**
     * Read eagerly wherever it is injected: StartActivity, the permission and persist-data
     * operations, the view models, OAuth, consent and QueueIT. It is also passed as a provider
     * into QueueITService_Factory, so that factory's line must follow this field's assignment.
     */
    Provider<SharedPreferencesService> providesSharedPreferencesServiceProvider;

    /**
     * Mostly handed out as a Lazy: to StartActivity, the await operations, the overlay service,
     * StartupLoader, and the filter and section operations. It goes out eagerly to components,
     * view models and a few services. Every route resolves to the same handler within one
     * component.
     */
    Provider<ErrorHandler> providesErrorHandlerProvider;

    /**
     * Injected into almost every activity, component, view model and operation, and into many
     * services and views. Since the provider caches, all of them hold one and the same RxBus
     * object for this component. SectionLoader is the only target that receives it as a Lazy.
     */
    Provider<RxBus> providesRxBusProvider;

    /**
     * Handed out eagerly to the activities, view models, bottom navigation and several services,
     * and as a Lazy to the routing and bottom-sheet operations. Those operations therefore do not
     * create the navigator during their own injection.
     */
    Provider<InAppNavigatorService> providesInAppNavigatorServiceProvider;

    /**
     * Read eagerly by every component and view model through the shared base blocks, and by seat
     * map activity injection. The tooltip-data operation and the native view build service receive
     * it as a Lazy.
     */
    Provider<HintService> provideHintServiceProvider;

    /**
     * Several targets receive this twice. The web-view and seat-map activities get a Lazy through
     * the ComponentContentActivity injector and then an eager instance through their own. In those
     * cases the service is already created by the time injection returns.
     */
    Provider<CookieService> providesCookieServiceProvider;

    /**
     * Must be assigned before the LogService factory line, which takes it as an argument. Most
     * targets get it eagerly; LogService and FilterCreateOperation receive it as a Lazy instead.
     */
    Provider<StateService> providesStateServiceProvider;

    /**
     * Read eagerly everywhere it appears: the log and OAuth services, the user and state-check
     * operations, StartupLoader, the state-check job and the in-memory cache. It is also passed to
     * LogService_Factory, which is why the first pass assigns it before that line.
     */
    Provider<TimerService> providesTimerServiceProvider;

    /**
     * Read eagerly by activities, components, view models, views, dialogs and several operations.
     * It is never wrapped in a Lazy in this file, so injecting any of those targets creates it if
     * it does not exist yet.
     */
    Provider<DeviceInfo> providesDeviceInfoProvider;

    /**
     * Read eagerly by components, adapters, view models and holders. MacroRegistry is the one
     * target that receives it as a Lazy, so injecting the registry does not force the factory into
     * existence.
     */
    Provider<ComponentFactory> providesComponentFactoryProvider;

    /**
     * Read eagerly by all its targets and exposed through getIntentBuilder(). IntentBuilder
     * injection, in turn, takes the section loader and L10N service only as Lazy wrappers.
     */
    Provider<IntentBuilder> providesIntentBuilderProvider;

    /**
     * Read eagerly by activities, view models and the account delete service. It goes out as a
     * Lazy to StartActivity, the section and reload operations, ErrorHandler, StartupLoader,
     * ConsentService and IntentBuilder.
     */
    Provider<SectionLoader> providesSectionLoaderProvider;

    /**
     * Read eagerly by activities, view models, SectionLoader, the registry and synchronize
     * services, and sortable lists. StartActivity, ErrorHandler and the show-section operations
     * get it as a Lazy.
     */
    Provider<MacroRegistry> providesMacroRegistryProvider;

    /**
     * Read eagerly by the activity family, SectionLoader, the view models and ExceptionHandler.
     * StartupLoader is the only target that receives it as a Lazy.
     */
    Provider<RegistryService> providesRegistryServiceProvider;

    /**
     * Never wrapped in a Lazy in this file. Injecting any activity, view model, the overlay
     * service, the messaging service or StartupLoader therefore creates it on first use.
     */
    Provider<PushRegistrationService> providesPushRegistrationServiceProvider;

    /**
     * Part of the five-call base block shared by every operation, so each operation injection
     * fetches it eagerly. StartActivity is the one target that receives it as a Lazy.
     */
    Provider<NativeViewBuildService> providesNativeViewBuildServiceProvider;

    /**
     * Read eagerly by the activity family and the view models. The two show-overlay operations
     * receive it as a Lazy, so running their injection does not create the overlay service.
     */
    Provider<OverlayService> providesOverlayServiceProvider;

    /**
     * Read eagerly by activities, components and views. It goes out as a Lazy to StartActivity,
     * OAuth, the navigator, the native view build service, ErrorHandler, the permission and
     * tracking operations, and the soundtracks operation.
     */
    Provider<TrackingService> providesTrackingServiceProvider;

    /**
     * Read eagerly by the ComponentContentActivity block and by StartActivity. Those are its only
     * readers.
     */
    Provider<AnimationHelper> providesAnimationHelperProvider;

    /**
     * Read eagerly by the activity family, the view models and the location-range selector. The
     * permission, GPS-posting and lat-long operations receive it as a Lazy.
     */
    Provider<GpsService> providesGpsServiceProvider;

    /**
     * Read eagerly by most targets. It goes out as a Lazy to the loaders, the bottom-nav fragment
     * view model, the logout operation, StartupLoader and the native view build service.
     */
    Provider<OAuthService> provideOAuthServiceProvider;

    /**
     * No helper calls get() on it directly. StartActivity, StartupLoader and QueueITService
     * injection receive it as a Lazy, and QueueITService_Factory receives the provider itself as
     * its last argument.
     */
    Provider<QueueItContinuesWaitingRoomService> provideQueueItContinuesWaitingRoomServiceProvider;

    /**
     * Unlike its neighbours, this field has no "provides" or "provide" prefix. The member-injection
     * methods, including every QueueIT injection, read it by this name.
     */
    Provider<QueueITService> queueITServiceProvider;

    /**
     * Exposed through getDataLoader() and read both ways. Components, activities and several
     * services get it eagerly, while most operations, LoginService, the registry and the overlay
     * service receive a Lazy. All of them resolve to one loader per component.
     */
    Provider<DataLoader> providesDataLoaderProvider;

    /**
     * Never wrapped in a Lazy here. Injecting the basket activity, the image-based components, the
     * overlay pager adapter or the voucher dialog creates it at that moment if needed.
     */
    Provider<ImageService> providesImageServiceProvider;

    /**
     * Exposed through getLoginService() and read eagerly by the basket activity and the countdown
     * and login-page components. The user operations and StartupLoader receive it as a Lazy.
     */
    Provider<LoginService> providesLoginServiceProvider;

    Provider<BrainTreePaymentService> provicesBrainTreePaymentServiceProvider;

    /**
     * Read only by SeatMapActivity and SeatMapSeatInfoView, both eagerly. An activity and a view
     * injected from one component therefore share one seat info service.
     */
    Provider<SeatInfoService> providesSeatInfoServiceProvider;

    /**
     * The field name is spelled "provices" and is used exactly as written in every inject method
     * that reads the language utilities. Renaming it means updating all of those references
     * together.
     */
    Provider<LanguageUtils> provicesLanguageUtilsProvider;

    /**
     * Never wrapped in a Lazy in this file. It is read eagerly by StartActivity, the panorama
     * activity, the loaders, the countdown component, OAuth, ImageService, ErrorHandler and the
     * offline operation.
     */
    Provider<NetworkUtils> providesNetworkUtilsProvider;

    /**
     * Read eagerly by StartActivity, OAuth, the database, persist and Spotify services, and
     * NewsDataService injection. It is also an argument to NewsDataService_Factory, which is why
     * initialize3 runs after the pass that assigns it.
     */
    Provider<AndroidDeviceUtils> providesAndroidDeviceUtilsProvider;

    /**
     * Read eagerly by StartActivity and the view models. L10NService injection is its only Lazy
     * reader, while StartupLoader injection takes L10NService eagerly in return.
     */
    Provider<StartupLoader> providesStartupLoaderProvider;

    /**
     * Read eagerly by many targets and passed to NewsDataService_Factory. TrackingService
     * injection is the one place it goes out as a Lazy.
     */
    Provider<DatabaseService> providesDatabaseServiceProvider;

    /**
     * Read eagerly by StartActivity. NativeViewBuildService injection receives it as a Lazy.
     */
    Provider<MediaSyncService> providesMediaSyncServiceProvider;

    /**
     * Read eagerly by the view models and the consent-saving operation. It goes out as a Lazy to
     * StartActivity, the permission operation, the native view build service and TrackingService.
     */
    Provider<ConsentService> provideConsentServiceProvider;

    /**
     * Read only by StartActivity and DefaultEnvironment injection, both eagerly, so an environment
     * and the start activity share one registry.
     */
    Provider<OperationRegistry> providesOperationRegistryProvider;

    /**
     * Never wrapped in a Lazy here. It is read eagerly by StartActivity, the loaders, the
     * experiment operation, the Koin bridge and TrackingService.
     */
    Provider<ABTestingService> provideABTestingServiceProvider;

    /**
     * Read only by the three loader helpers, through the shared AbstractLoader block.
     */
    Provider<AssetManager> providesAssetManagerProvider;

    /**
     * Read eagerly by the data and section loaders, ErrorComponent, RegistryService and
     * MacroRegistry; it has no Lazy readers.
     */
    Provider<MacroStateService> providesMacroStateServiceProvider;

    /**
     * Read eagerly by SectionLoader, the view models, the registry service, ErrorHandler and
     * sortable lists. The show-section operations receive it as a Lazy.
     */
    Provider<StyleRegistry> providesStyleRegistryProvider;

    /**
     * Read eagerly by SectionLoader and lazily by InAppNavigatorService; those are its only
     * readers.
     */
    Provider<CrunchifyInMemoryCache> providesCrunchifyInMemoryCacheProvider;

    /**
     * Fed eagerly into every component and view model base block, and into L10NService and
     * LanguageUtils injection.
     */
    Provider<Resources> providesResourcesProvider;

    /**
     * Part of both the component and view-model base blocks, and read eagerly everywhere it
     * appears.
     */
    Provider<Styles> providesStylesProvider;

    /**
     * Read eagerly by the label components and view model, HtmlTagHandler, the overlay pager
     * adapter and HTMLDialog.
     */
    Provider<HtmlUtils> providesHtmlUtilsProvider;

    /**
     * Exposed through getGoogleWalletService() and read eagerly by the wallet component and the
     * three ComponentContentViewModel helpers.
     */
    Provider<GoogleWalletService> provideGoogleWalletServiceProvider;

    /**
     * Read eagerly by the view models and the Koin bridge. The bottom navigation component and
     * three operations receive it as a Lazy.
     */
    Provider<MediaPlayerService> providesMediaPlayerServiceProvider;

    /**
     * Read eagerly by the three content view model helpers and lazily by the favorites-import
     * operation.
     */
    Provider<MediaLibService> providesMediaLibServiceProvider;

    /**
     * Read eagerly by the content view models and lazily by the URL and soundtracks operations.
     */
    Provider<HttpParametersUtil> provideHttpParametersUtilProvider;

    /**
     * Read eagerly by the content view models and lazily by the authorize operation.
     */
    Provider<SpotifyService> provideSpotifyServiceProvider;

    /**
     * Read only by the three content view model helpers, always eagerly.
     */
    Provider<SynchronizeService> provideSynchronizeServiceProvider;

    /**
     * The field name is used as written. Its only reader is PageComponentViewModel injection,
     * which takes it as a Lazy, so the service is created only when that view model first calls
     * get().
     */
    Provider<AccountDeleteService> provideGetAccountDeleteServiceProvider;

    /**
     * Read eagerly by the delete, get-item and update list operations, and lazily by the add-entry
     * and get-list operations.
     */
    Provider<PersistService> providesPersistServiceProvider;

    /**
     * The only String binding in the graph. Being wrapped in DoubleCheck, the module's version
     * method runs at most once per component; StartupLoader injection is its single reader.
     */
    Provider<String> providesAppVersionProvider;

    /**
     * Read only by NativeViewBuildService and LifeCycleHandler injection, both eagerly.
     */
    Provider<LifeCycleService> providesLifeCycleServiceProvider;

    /**
     * Passed as the environment to PushRegistrationService and StateService, as the parent to
     * ComponentEnvironment, and to MacroRegistry. Every one of them therefore holds the same
     * environment object.
     */
    Provider<DefaultEnvironment> providesDefaultEnvironmentProvider;

    /**
     * Read only by the seat info and seat map services, so both share the one token service this
     * component caches.
     */
    Provider<RefreshTokenService> providesRefreshTokenServiceProvider;

    /**
     * Read only by SharedPreferencesService injection.
     */
    Provider<RxSharedPreferences> providesRxSharedPreferencesProvider;

    /**
     * The field name is used as written. It is exposed through getDaggerKoinBridgeImpl() and
     * handed to ConsentService injection as a Lazy, which does not create the bridge until the
     * consent service first asks for it.
     */
    Provider<DaggerKoinBridgeImpl> providegetDaggerKoinBridgeImplProvider;

    /**
     * Read only by SeatMapView injection.
     */
    Provider<SeatMapService> providesSeatMapServiceProvider;

    /**
     * Built from NewsDataService_Factory rather than the module. It is read only by the three news
     * widget helpers.
     */
    Provider<NewsDataService> newsDataServiceProvider;

    /**
     * Assigns every provider field by running the three passes in a fixed order. Only after they
     * finish does build() return the object, so inject and accessor methods never see a partly
     * filled graph through that path.
     */
    ApplicationComponentImpl(ApplicationModule applicationModuleParam) {

      // Runs first because it sets the context, client, state, timer and application-context
      // providers. LogService_Factory in this same pass, and the QueueIT and news factories in the
      // later passes, take those fields as arguments.
      initialize(applicationModuleParam);
      // Must follow initialize. The QueueIT line in this pass passes providers set there (context
      // service, application context, L10N, shared preferences, RxBus), and Java would hand over
      // null if this pass ran first.
      initialize2(applicationModuleParam);
      // Must come last. newsDataServiceProvider is built from the device-utils and database
      // providers that initialize2 assigns, plus the application context from initialize; swapping
      // the last two passes would pass null providers to NewsDataService_Factory.
      initialize3(applicationModuleParam);

    }

    /**
     * First pass, wrapping 25 bindings. Each DoubleCheck.provider call only wraps a factory, and
     * no module method runs here. The order inside this method matters only where one factory
     * receives another field as an argument, as on the LogService line.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam) {
      // Assigned first in the pass. LogService_Factory takes this field a few lines down, and Java
      // passes the field's current value, so the field must already hold its provider at that
      // point.
      this.providesOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvidesOkHttpClientFactory.create(applicationModuleParam));
      this.providesContextServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesContextServiceFactory.create(applicationModuleParam));
      this.providesStateServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesStateServiceFactory.create(applicationModuleParam));
      this.providesTimerServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesTimerServiceFactory.create(applicationModuleParam));
      this.providesApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationContextFactory.create(applicationModuleParam));
      // One of three bindings built from a class factory instead of the module. It takes five
      // providers, all assigned on the five lines above. Moving this line above any of them would
      // pass null, and the failure would only show when a LogService is first requested.
      this.logServiceProvider = DoubleCheck.provider(LogService_Factory.create(providesContextServiceProvider, providesOkHttpClientProvider, providesStateServiceProvider, providesTimerServiceProvider, providesApplicationContextProvider));
      this.providesL10NServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesL10NServiceFactory.create(applicationModuleParam));
      this.providesSharedPreferencesServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesSharedPreferencesServiceFactory.create(applicationModuleParam));
      this.providesErrorHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvidesErrorHandlerFactory.create(applicationModuleParam));
      this.providesRxBusProvider = DoubleCheck.provider(ApplicationModule_ProvidesRxBusFactory.create(applicationModuleParam));
      this.providesInAppNavigatorServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesInAppNavigatorServiceFactory.create(applicationModuleParam));
      this.provideHintServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideHintServiceFactory.create(applicationModuleParam));
      this.providesCookieServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesCookieServiceFactory.create(applicationModuleParam));
      this.providesDeviceInfoProvider = DoubleCheck.provider(ApplicationModule_ProvidesDeviceInfoFactory.create(applicationModuleParam));
      this.providesComponentFactoryProvider = DoubleCheck.provider(ApplicationModule_ProvidesComponentFactoryFactory.create(applicationModuleParam));
      this.providesIntentBuilderProvider = DoubleCheck.provider(ApplicationModule_ProvidesIntentBuilderFactory.create(applicationModuleParam));
      this.providesSectionLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvidesSectionLoaderFactory.create(applicationModuleParam));
      this.providesMacroRegistryProvider = DoubleCheck.provider(ApplicationModule_ProvidesMacroRegistryFactory.create(applicationModuleParam));
      this.providesRegistryServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesRegistryServiceFactory.create(applicationModuleParam));
      this.providesPushRegistrationServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesPushRegistrationServiceFactory.create(applicationModuleParam));
      this.providesNativeViewBuildServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesNativeViewBuildServiceFactory.create(applicationModuleParam));
      this.providesOverlayServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesOverlayServiceFactory.create(applicationModuleParam));
      this.providesTrackingServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesTrackingServiceFactory.create(applicationModuleParam));
      this.providesAnimationHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidesAnimationHelperFactory.create(applicationModuleParam));
      this.providesGpsServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesGpsServiceFactory.create(applicationModuleParam));
    }

    /**
     * Second pass, wrapping 25 more bindings. It relies on the first pass for the QueueIT line,
     * and it must itself finish before initialize3 reads the device-utils and database providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationModule applicationModuleParam) {
      this.provideOAuthServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideOAuthServiceFactory.create(applicationModuleParam));
      // Assigned directly before the QueueIT line, which passes it as its last argument.
      // Reordering these two lines would hand QueueITService_Factory a null provider.
      this.provideQueueItContinuesWaitingRoomServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideQueueItContinuesWaitingRoomServiceFactory.create(applicationModuleParam));
      // Built from QueueITService_Factory with six providers: five from initialize and the
      // waiting-room provider from the line above. inject(QueueITService) pushes the same six
      // services into an existing instance, but passes the waiting-room one as a Lazy.
      this.queueITServiceProvider = DoubleCheck.provider(QueueITService_Factory.create(providesContextServiceProvider, providesApplicationContextProvider, providesL10NServiceProvider, providesSharedPreferencesServiceProvider, providesRxBusProvider, provideQueueItContinuesWaitingRoomServiceProvider));
      this.providesDataLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvidesDataLoaderFactory.create(applicationModuleParam));
      this.providesImageServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesImageServiceFactory.create(applicationModuleParam));
      this.providesLoginServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesLoginServiceFactory.create(applicationModuleParam));
      // The field name is used as written. The basket activity and JavaScriptHelper both read it,
      // so they share the one payment service this DoubleCheck creates.
      this.provicesBrainTreePaymentServiceProvider = DoubleCheck.provider(ApplicationModule_ProvicesBrainTreePaymentServiceFactory.create(applicationModuleParam));
      this.providesSeatInfoServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesSeatInfoServiceFactory.create(applicationModuleParam));
      // Read eagerly by the component and view model base blocks, several activities, tooltips,
      // Insets and ClearableEditText. All of them receive the instance created by whichever call
      // came first.
      this.provicesLanguageUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvicesLanguageUtilsFactory.create(applicationModuleParam));
      this.providesNetworkUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvidesNetworkUtilsFactory.create(applicationModuleParam));
      this.providesAndroidDeviceUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvidesAndroidDeviceUtilsFactory.create(applicationModuleParam));
      this.providesStartupLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvidesStartupLoaderFactory.create(applicationModuleParam));
      this.providesDatabaseServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesDatabaseServiceFactory.create(applicationModuleParam));
      this.providesMediaSyncServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesMediaSyncServiceFactory.create(applicationModuleParam));
      this.provideConsentServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideConsentServiceFactory.create(applicationModuleParam));
      this.providesOperationRegistryProvider = DoubleCheck.provider(ApplicationModule_ProvidesOperationRegistryFactory.create(applicationModuleParam));
      this.provideABTestingServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideABTestingServiceFactory.create(applicationModuleParam));
      this.providesAssetManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesAssetManagerFactory.create(applicationModuleParam));
      this.providesMacroStateServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesMacroStateServiceFactory.create(applicationModuleParam));
      this.providesStyleRegistryProvider = DoubleCheck.provider(ApplicationModule_ProvidesStyleRegistryFactory.create(applicationModuleParam));
      this.providesCrunchifyInMemoryCacheProvider = DoubleCheck.provider(ApplicationModule_ProvidesCrunchifyInMemoryCacheFactory.create(applicationModuleParam));
      this.providesResourcesProvider = DoubleCheck.provider(ApplicationModule_ProvidesResourcesFactory.create(applicationModuleParam));
      this.providesStylesProvider = DoubleCheck.provider(ApplicationModule_ProvidesStylesFactory.create(applicationModuleParam));
      this.providesHtmlUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvidesHtmlUtilsFactory.create(applicationModuleParam));
      this.provideGoogleWalletServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideGoogleWalletServiceFactory.create(applicationModuleParam));
    }

    /**
     * Third pass, wrapping 15 bindings. Only its final line depends on earlier passes; the other
     * lines wrap module factories and could run in any order among themselves.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final ApplicationModule applicationModuleParam) {
      this.providesMediaPlayerServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesMediaPlayerServiceFactory.create(applicationModuleParam));
      this.providesMediaLibServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesMediaLibServiceFactory.create(applicationModuleParam));
      this.provideHttpParametersUtilProvider = DoubleCheck.provider(ApplicationModule_ProvideHttpParametersUtilFactory.create(applicationModuleParam));
      this.provideSpotifyServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideSpotifyServiceFactory.create(applicationModuleParam));
      this.provideSynchronizeServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideSynchronizeServiceFactory.create(applicationModuleParam));
      this.provideGetAccountDeleteServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideGetAccountDeleteServiceFactory.create(applicationModuleParam));
      this.providesPersistServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesPersistServiceFactory.create(applicationModuleParam));
      // The module's version method runs at most once per component, at the first get(). That
      // happens when the first StartupLoader is injected.
      this.providesAppVersionProvider = DoubleCheck.provider(ApplicationModule_ProvidesAppVersionFactory.create(applicationModuleParam));
      this.providesLifeCycleServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesLifeCycleServiceFactory.create(applicationModuleParam));
      this.providesDefaultEnvironmentProvider = DoubleCheck.provider(ApplicationModule_ProvidesDefaultEnvironmentFactory.create(applicationModuleParam));
      this.providesRefreshTokenServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesRefreshTokenServiceFactory.create(applicationModuleParam));
      this.providesRxSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidesRxSharedPreferencesFactory.create(applicationModuleParam));
      // Reached through both the accessor and a Lazy inside ConsentService. Whichever calls get()
      // first creates the bridge, and the other then receives that same object.
      this.providegetDaggerKoinBridgeImplProvider = DoubleCheck.provider(ApplicationModule_ProvidegetDaggerKoinBridgeImplFactory.create(applicationModuleParam));
      this.providesSeatMapServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesSeatMapServiceFactory.create(applicationModuleParam));
      // Built from NewsDataService_Factory with providers from the first and second passes, which
      // is why initialize3 must run after both. A widget factory, provider and service injected
      // from one component share one NewsDataService through this field.
      this.newsDataServiceProvider = DoubleCheck.provider(NewsDataService_Factory.create(providesApplicationContextProvider, providesApplicationContextProvider, providesAndroidDeviceUtilsProvider, providesDatabaseServiceProvider));
    }

    /**
     * Each accessor returns the provider's cached instance. The first call, whether from here or
     * from an inject helper, runs the module's factory method, and later calls return that same
     * object. DoubleCheck locks around creation, so concurrent first calls still create only one.
     */
    @Override
    public OkHttpClient okHttpClient() {
      return providesOkHttpClientProvider.get();
    }

    /**
     * The first call builds the LogService through LogService_Factory, using five other providers;
     * StartupLoader injection and this accessor then share that object.
     */
    @Override
    public LogService logService() {
      return logServiceProvider.get();
    }

    @Override
    public L10NService l10NService() {
      return providesL10NServiceProvider.get();
    }

    /**
     * Returns the same ContextService that almost every helper injects, so state kept in it is
     * visible to all of them within this component.
     */
    @Override
    public ContextService contextService() {
      return providesContextServiceProvider.get();
    }

    @Override
    public SharedPreferencesService getSharedPreferencesService() {
      return providesSharedPreferencesServiceProvider.get();
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return providesErrorHandlerProvider.get();
    }

    @Override
    public RxBus rxBus() {
      return providesRxBusProvider.get();
    }

    @Override
    public InAppNavigatorService inAppNavigatorService() {
      return providesInAppNavigatorServiceProvider.get();
    }

    @Override
    public HintService hintService() {
      return provideHintServiceProvider.get();
    }

    @Override
    public CookieService cookieService() {
      return providesCookieServiceProvider.get();
    }

    /**
     * Returns the same StateService that every operation and component receives through its base
     * block.
     */
    @Override
    public StateService stateService() {
      return providesStateServiceProvider.get();
    }

    /**
     * Java picks the inject overload from the argument's static type. A BasketWebViewActivity
     * passed through a BasicWebViewActivity-typed variable lands here and gets only 23 of its 29
     * fields. Subclasses must be passed as their own type.
     */
    @Override
    public void inject(BasicWebViewActivity basicWebViewActivity) {
      injectBasicWebViewActivity(basicWebViewActivity);
    }

    @Override
    public void inject(BasicWebViewClient basicWebViewClient) {
      injectBasicWebViewClient(basicWebViewClient);
    }

    @Override
    public void inject(BasketWebViewActivity basketWebViewActivity) {
      injectBasketWebViewActivity(basketWebViewActivity);
    }

    /**
     * The base overload for the activity family. An OverlayActivity, SeatMapActivity, web-view
     * activity or TimeslotsActivity passed through a ComponentContentActivity-typed variable
     * receives only these 21 fields and none of its own.
     */
    @Override
    public void inject(ComponentContentActivity componentContentActivity) {
      injectComponentContentActivity(componentContentActivity);
    }

    @Override
    public void inject(JavaScriptHelper javaScriptHelper) {
      injectJavaScriptHelper(javaScriptHelper);
    }

    @Override
    public void inject(OverlayActivity overlayActivity) {
      injectOverlayActivity(overlayActivity);
    }

    @Override
    public void inject(SeatMapActivity seatMapActivity) {
      injectSeatMapActivity(seatMapActivity);
    }

    /**
     * The panorama activity shares no injector with the ComponentContentActivity family, so this
     * is the only overload that fills it.
     */
    @Override
    public void inject(SeatMapOpenGLPanoramaActivity seatMapOpenGLPanoramaActivity) {
      injectSeatMapOpenGLPanoramaActivity(seatMapOpenGLPanoramaActivity);
    }

    @Override
    public void inject(StartActivity startActivity) {
      injectStartActivity(startActivity);
    }

    @Override
    public void inject(LicenseActivity licenseActivity) {
      injectLicenseActivity(licenseActivity);
    }

    @Override
    public void inject(TimeslotsActivity timeslotsActivity) {
      injectTimeslotsActivity(timeslotsActivity);
    }

    /**
     * For a DataLoader or SectionLoader held in an AbstractLoader-typed variable, only the nine
     * shared loader fields are set here; the loader-specific ones stay unset.
     */
    @Override
    public void inject(AbstractLoader abstractLoader) {
      injectAbstractLoader(abstractLoader);
    }

    @Override
    public void inject(DataLoader dataLoader) {
      injectDataLoader(dataLoader);
    }

    @Override
    public void inject(SectionLoader sectionLoader) {
      injectSectionLoader(sectionLoader);
    }

    /**
     * The base overload for components. A PageComponent, ImageComponent or any other subclass
     * passed through an AbstractComponent-typed variable receives only the twelve shared fields.
     */
    @Override
    public void inject(AbstractComponent abstractComponent) {
      injectAbstractComponent(abstractComponent);
    }

    @Override
    public void inject(AbstractContainerComponent abstractContainerComponent) {
      injectAbstractContainerComponent(abstractContainerComponent);
    }

    @Override
    public void inject(AsyncSectionComponent asyncSectionComponent) {
      injectAsyncSectionComponent(asyncSectionComponent);
    }

    @Override
    public void inject(AutoCompleteSearchComponent autoCompleteSearchComponent) {
      injectAutoCompleteSearchComponent(autoCompleteSearchComponent);
    }

    @Override
    public void inject(BackgroundImageContainerComponent backgroundImageContainerComponent) {
      injectBackgroundImageContainerComponent(backgroundImageContainerComponent);
    }

    @Override
    public void inject(CountdownTimerComponent countdownTimerComponent) {
      injectCountdownTimerComponent(countdownTimerComponent);
    }

    @Override
    public void inject(ErrorComponent component) {
      injectErrorComponent(component);
    }

    @Override
    public void inject(HtmlLabelComponent component) {
      injectHtmlLabelComponent(component);
    }

    @Override
    public void inject(ImageComponent component) {
      injectImageComponent(component);
    }

    @Override
    public void inject(ImageGalleryComponent component) {
      injectImageGalleryComponent(component);
    }

    @Override
    public void inject(LocationRangeSelectorComponent component) {
      injectLocationRangeSelectorComponent(component);
    }

    @Override
    public void inject(LoginPageComponent component) {
      injectLoginPageComponent(component);
    }

    @Override
    public void inject(PageComponent component) {
      injectPageComponent(component);
    }

    @Override
    public void inject(TabContainerComponent component) {
      injectTabContainerComponent(component);
    }

    /**
     * TextFieldComponent has no injector of its own; its helper applies only the twelve shared
     * component fields.
     */
    @Override
    public void inject(TextFieldComponent component) {
      injectTextFieldComponent(component);
    }

    @Override
    public void inject(TicketImageContainer container) {
      injectTicketImageContainer(container);
    }

    @Override
    public void inject(VenueDirectionAccordionComponent component) {
      injectVenueDirectionAccordionComponent(component);
    }

    @Override
    public void inject(SubcategorySelectorComponent component) {
      injectSubcategorySelectorComponent(component);
    }

    @Override
    public void inject(ToolbarComponent component) {
      injectToolbarComponent(component);
    }

    @Override
    public void inject(VoucherComponent component) {
      injectVoucherComponent(component);
    }

    /**
     * Injects the nested holder type HeaderHolder.HeaderViewHolder; the outer HeaderHolder has no
     * overload in this component.
     */
    @Override
    public void inject(HeaderHolder.HeaderViewHolder holder) {
      injectHeaderViewHolder(holder);
    }

    @Override
    public void inject(GoogleWalletComponent component) {
      injectGoogleWalletComponent(component);
    }

    @Override
    public void inject(BottomNavigationComponent component) {
      injectBottomNavigationComponent(component);
    }

    @Override
    public void inject(ComponentContentViewModel model) {
      injectComponentContentViewModel(model);
    }

    @Override
    public void inject(AppFrameViewModel model) {
      injectAppFrameViewModel(model);
    }

    /**
     * The home frame view model has no injector of its own. Its helper applies the content view
     * model and AppFrameViewModel fields only.
     */
    @Override
    public void inject(HomeAppFrameViewModel model) {
      injectHomeAppFrameViewModel(model);
    }

    /**
     * The base overload for view models. A subclass held in an AbstractViewModel-typed variable
     * receives only the eleven shared fields.
     */
    @Override
    public void inject(AbstractViewModel model) {
      injectAbstractViewModel(model);
    }

    @Override
    public void inject(PageComponentViewModel model) {
      injectPageComponentViewModel(model);
    }

    @Override
    public void inject(ListComponentViewModel model) {
      injectListComponentViewModel(model);
    }

    @Override
    public void inject(AsyncSectionComponentViewModel model) {
      injectAsyncSectionComponentViewModel(model);
    }

    @Override
    public void inject(HtmlLabelComponentViewModel model) {
      injectHtmlLabelComponentViewModel(model);
    }

    /**
     * VoucherComponentViewModel receives only the eleven AbstractViewModel fields; its helper
     * calls no injector of its own.
     */
    @Override
    public void inject(VoucherComponentViewModel model) {
      injectVoucherComponentViewModel(model);
    }

    @Override
    public void inject(TooltipHelper tooltipHelper) {
      injectTooltipHelper(tooltipHelper);
    }

    @Override
    public void inject(Tooltip tooltip) {
      injectTooltip(tooltip);
    }

    @Override
    public void inject(BottomNavigationComponentViewModel model) {
      injectBottomNavigationComponentViewModel(model);
    }

    @Override
    public void inject(BottomNavFragmentViewModel model) {
      injectBottomNavFragmentViewModel(model);
    }

    @Override
    public void inject(AbstractAwaitOperation operation) {
      injectAbstractAwaitOperation(operation);
    }

    /**
     * The base overload for operations. Any operation held in an AbstractOperation-typed variable
     * receives only the five shared fields: context, bus, L10N, state and native view build
     * service.
     */
    @Override
    public void inject(AbstractOperation operation) {
      injectAbstractOperation(operation);
    }

    /**
     * UserLogoutOperation has its own overload. A logout operation typed as AbstractUserOperation
     * gets the eight user-operation fields, but not its own context service or Lazy OAuth service.
     */
    @Override
    public void inject(AbstractUserOperation operation) {
      injectAbstractUserOperation(operation);
    }

    @Override
    public void inject(AddEntry2PersistListOperation operation) {
      injectAddEntry2PersistListOperation(operation);
    }

    @Override
    public void inject(AskPermissionOperation operation) {
      injectAskPermissionOperation(operation);
    }

    @Override
    public void inject(BatchPostOperation operation) {
      injectBatchPostOperation(operation);
    }

    @Override
    public void inject(CheckAndPostGPSOperation operation) {
      injectCheckAndPostGPSOperation(operation);
    }

    @Override
    public void inject(ClearCookiesOperation operation) {
      injectClearCookiesOperation(operation);
    }

    @Override
    public void inject(DelEntryFromPersistListOperation operation) {
      injectDelEntryFromPersistListOperation(operation);
    }

    @Override
    public void inject(FavoritesImportOperation operation) {
      injectFavoritesImportOperation(operation);
    }

    @Override
    public void inject(FillDataOperation operation) {
      injectFillDataOperation(operation);
    }

    @Override
    public void inject(FilterCreateOperation operation) {
      injectFilterCreateOperation(operation);
    }

    @Override
    public void inject(GetLatLongForSearchFilterOperation operation) {
      injectGetLatLongForSearchFilterOperation(operation);
    }

    @Override
    public void inject(GetPersistListItemOperation operation) {
      injectGetPersistListItemOperation(operation);
    }

    @Override
    public void inject(GetPersistListOperation operation) {
      injectGetPersistListOperation(operation);
    }

    @Override
    public void inject(HasDeviceWidthOperation operation) {
      injectHasDeviceWidthOperation(operation);
    }

    @Override
    public void inject(HasFeatureOperation operation) {
      injectHasFeatureOperation(operation);
    }

    @Override
    public void inject(HasExperiment operation) {
      injectHasExperiment(operation);
    }

    /**
     * The helper behind this overload applies only the five-field operation base block.
     */
    @Override
    public void inject(HasOfflineOrderOperation operation) {
      injectHasOfflineOrderOperation(operation);
    }

    @Override
    public void inject(InAppRoutingOperation operation) {
      injectInAppRoutingOperation(operation);
    }

    @Override
    public void inject(IsLandscapeOperation operation) {
      injectIsLandscapeOperation(operation);
    }

    @Override
    public void inject(IsBottomNavigationOperation operation) {
      injectIsBottomNavigationOperation(operation);
    }

    @Override
    public void inject(IsTabletOperation operation) {
      injectIsTabletOperation(operation);
    }

    @Override
    public void inject(LoadDataOperation operation) {
      injectLoadDataOperation(operation);
    }

    @Override
    public void inject(LoadPDFOperation operation) {
      injectLoadPDFOperation(operation);
    }

    @Override
    public void inject(LocaleDistanceOperation operation) {
      injectLocaleDistanceOperation(operation);
    }

    @Override
    public void inject(LowercaseStringOperation operation) {
      injectLowercaseStringOperation(operation);
    }

    @Override
    public void inject(NumberOperation operation) {
      injectNumberOperation(operation);
    }

    @Override
    public void inject(PostOperation operation) {
      injectPostOperation(operation);
    }

    @Override
    public void inject(ReloadSectionOperation operation) {
      injectReloadSectionOperation(operation);
    }

    @Override
    public void inject(SearchUrlOperation operation) {
      injectSearchUrlOperation(operation);
    }

    @Override
    public void inject(SetSearchParamsInStateOperation operation) {
      injectSetSearchParamsInStateOperation(operation);
    }

    @Override
    public void inject(ShowBottomSheetOperation operation) {
      injectShowBottomSheetOperation(operation);
    }

    @Override
    public void inject(StartMediaPlayerOperation operation) {
      injectStartMediaPlayerOperation(operation);
    }

    @Override
    public void inject(StateCheckStartOperation operation) {
      injectStateCheckStartOperation(operation);
    }

    @Override
    public void inject(StateCheckStopOperation operation) {
      injectStateCheckStopOperation(operation);
    }

    @Override
    public void inject(ShowOverlayOperation operation) {
      injectShowOverlayOperation(operation);
    }

    @Override
    public void inject(SaveConsentOperation operation) {
      injectSaveConsentOperation(operation);
    }

    @Override
    public void inject(ShowOverlayFromUrlOperation operation) {
      injectShowOverlayFromUrlOperation(operation);
    }

    @Override
    public void inject(ShowSectionCombinedOperation operation) {
      injectShowSectionCombinedOperation(operation);
    }

    @Override
    public void inject(ShowSectionFromUrlOperation operation) {
      injectShowSectionFromUrlOperation(operation);
    }

    @Override
    public void inject(ShowSectionWithPOSTOperation operation) {
      injectShowSectionWithPOSTOperation(operation);
    }

    @Override
    public void inject(ShowSectionOperation operation) {
      injectShowSectionOperation(operation);
    }

    @Override
    public void inject(ShowSectionViewFromUrlOperation operation) {
      injectShowSectionViewFromUrlOperation(operation);
    }

    /**
     * The helper behind this overload applies only the five-field operation base block.
     */
    @Override
    public void inject(ShowOrderDetailOperation operation) {
      injectShowOrderDetailOperation(operation);
    }

    @Override
    public void inject(TrackingOperation operation) {
      injectTrackingOperation(operation);
    }

    /**
     * The helper behind this overload applies only the five-field operation base block.
     */
    @Override
    public void inject(TriggerActionOperation operation) {
      injectTriggerActionOperation(operation);
    }

    @Override
    public void inject(UpdatePersistListItemOperation operation) {
      injectUpdatePersistListItemOperation(operation);
    }

    @Override
    public void inject(UppercaseStringOperation operation) {
      injectUppercaseStringOperation(operation);
    }

    @Override
    public void inject(UserLogoutOperation operation) {
      injectUserLogoutOperation(operation);
    }

    @Override
    public void inject(IsMediaPlayingOperation operation) {
      injectIsMediaPlayingOperation(operation);
    }

    @Override
    public void inject(LoadPlaySoundtracksOperation operation) {
      injectLoadPlaySoundtracksOperation(operation);
    }

    @Override
    public void inject(SetOfflineStateOperation operation) {
      injectSetOfflineStateOperation(operation);
    }

    @Override
    public void inject(IsOfflineOperation operation) {
      injectIsOfflineOperation(operation);
    }

    @Override
    public void inject(FinishOperation operation) {
      injectFinishOperation(operation);
    }

    @Override
    public void inject(UrlOperation operation) {
      injectUrlOperation(operation);
    }

    @Override
    public void inject(PersistDataOperation operation) {
      injectPersistDataOperation(operation);
    }

    @Override
    public void inject(GetPersistDataOperation operation) {
      injectGetPersistDataOperation(operation);
    }

    @Override
    public void inject(UpdateTooltipDataOperation operation) {
      injectUpdateTooltipDataOperation(operation);
    }

    @Override
    public void inject(AuthorizeOperation operation) {
      injectAuthorizeOperation(operation);
    }

    /**
     * The helper behind this overload applies only the five-field operation base block.
     */
    @Override
    public void inject(LoadOfflineTicketsOperation operation) {
      injectLoadOfflineTicketsOperation(operation);
    }

    @Override
    public void inject(CheckQueueItLinkOperation operation) {
      injectCheckQueueItLinkOperation(operation);
    }

    @Override
    public void inject(ConvertDateToStringOperation operation) {
      injectConvertDateToStringOperation(operation);
    }

    @Override
    public void inject(HasTANValidationRequestOperation operation) {
      injectHasTANValidationRequestOperation(operation);
    }

    @Override
    public void inject(ValidateTanOperation operation) {
      injectValidateTanOperation(operation);
    }

    @Override
    public void inject(ShowInLoginStateOperation operation) {
      injectShowInLoginStateOperation(operation);
    }

    @Override
    public void inject(EnsureLoggedInOperation operation) {
      injectEnsureLoggedInOperation(operation);
    }

    @Override
    public void inject(ToggleLikeOperation operation) {
      injectToggleLikeOperation(operation);
    }

    @Override
    public void inject(ForceCookieOperation operation) {
      injectForceCookieOperation(operation);
    }

    @Override
    public void inject(BasketCountChangedOperation operation) {
      injectBasketCountChangedOperation(operation);
    }

    @Override
    public void inject(BasketBroadcastReceiver basketBroadcastReceiver) {
      injectBasketBroadcastReceiver(basketBroadcastReceiver);
    }

    /**
     * The component both hands out a ContextService through contextService() and fills one passed
     * in here. Injecting sets only its StateService, and whether it is the cached instance depends
     * on what the caller passes.
     */
    @Override
    public void inject(ContextService contextService) {
      injectContextService(contextService);
    }

    @Override
    public void inject(CookieService cookieService) {
      injectCookieService(cookieService);
    }

    @Override
    public void inject(DatabaseService databaseService) {
      injectDatabaseService(databaseService);
    }

    @Override
    public void inject(StartupLoader startupLoader) {
      injectStartupLoader(startupLoader);
    }

    @Override
    public void inject(DravirixFirebaseMessagingService dravirixFirebaseMessagingService) {
      injectDravirixFirebaseMessagingService(dravirixFirebaseMessagingService);
    }

    @Override
    public void inject(GpsService gpsService) {
      injectGpsService(gpsService);
    }

    @Override
    public void inject(ImageService imageService) {
      injectImageService(imageService);
    }

    @Override
    public void inject(InAppNavigatorService inAppNavigatorService) {
      injectInAppNavigatorService(inAppNavigatorService);
    }

    @Override
    public void inject(MediaSyncService mediaSyncService) {
      injectMediaSyncService(mediaSyncService);
    }

    @Override
    public void inject(NativeViewBuildService nativeViewBuildService) {
      injectNativeViewBuildService(nativeViewBuildService);
    }

    @Override
    public void inject(MediaLibService mediaLibService) {
      injectMediaLibService(mediaLibService);
    }

    @Override
    public void inject(MediaPlayerService mediaPlayerService) {
      injectMediaPlayerService(mediaPlayerService);
    }

    @Override
    public void inject(L10NService l10NService) {
      injectL10NService(l10NService);
    }

    @Override
    public void inject(LoginService loginService) {
      injectLoginService(loginService);
    }

    @Override
    public void inject(GoogleWalletService googleWalletService) {
      injectGoogleWalletService(googleWalletService);
    }

    @Override
    public void inject(OAuthService oAuthService) {
      injectOAuthService(oAuthService);
    }

    @Override
    public void inject(WalletSDKOAuthServiceImpl walletSDKOAuthServiceImpl) {
      injectWalletSDKOAuthServiceImpl(walletSDKOAuthServiceImpl);
    }

    @Override
    public void inject(DaggerKoinBridgeImpl daggerKoinBridgeImpl) {
      injectDaggerKoinBridgeImpl(daggerKoinBridgeImpl);
    }

    @Override
    public void inject(AccountDeleteService accountDeleteService) {
      injectAccountDeleteService(accountDeleteService);
    }

    @Override
    public void inject(WalletTextResourceMapper walletTextResourceMapper) {
      injectWalletTextResourceMapper(walletTextResourceMapper);
    }

    /**
     * LogService is also built by LogService_Factory. This overload fills an instance the caller
     * already has, taking the client and state service as Lazy wrappers instead of the factory's
     * plain providers.
     */
    @Override
    public void inject(LogService logService) {
      injectLogService(logService);
    }

    @Override
    public void inject(OverlayService overlayService) {
      injectOverlayService(overlayService);
    }

    @Override
    public void inject(PersistService persistService) {
      injectPersistService(persistService);
    }

    @Override
    public void inject(PushStartAppService pushStartAppService) {
      injectPushStartAppService(pushStartAppService);
    }

    @Override
    public void inject(PushRegistrationService pushRegistrationService) {
      injectPushRegistrationService(pushRegistrationService);
    }

    @Override
    public void inject(RefreshTokenService refreshTokenService) {
      injectRefreshTokenService(refreshTokenService);
    }

    @Override
    public void inject(RegistryService registryService) {
      injectRegistryService(registryService);
    }

    @Override
    public void inject(SeatInfoService seatInfoService) {
      injectSeatInfoService(seatInfoService);
    }

    @Override
    public void inject(SeatMapService seatMapService) {
      injectSeatMapService(seatMapService);
    }

    @Override
    public void inject(StateCheckJob stateCheckJob) {
      injectStateCheckJob(stateCheckJob);
    }

    /**
     * Fills a StateService with the shared DefaultEnvironment, the same object that push
     * registration, ComponentEnvironment and MacroRegistry receive.
     */
    @Override
    public void inject(StateService stateService) {
      injectStateService(stateService);
    }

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

    /**
     * QueueITService is also built by its own factory. This overload fills an instance the caller
     * already holds with the same six services.
     */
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
     * Injects the nested SortableComponentViewHolder; the outer ContentWrapperHolder has its own
     * overload, so each needs the matching static type.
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

    /**
     * NewsDataService is also built by NewsDataService_Factory. This overload fills a caller-held
     * instance with context, device utils and database service.
     */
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

    /**
     * Injects the nested Style.Insets type, which receives only the shared LanguageUtils.
     */
    @Override
    public void inject(Style.Insets insets) {
      injectInsets(insets);
    }

    /**
     * The eight accessors from here on return the same cached objects that the inject helpers pass
     * out, so a service fetched here equals the one held by injected activities.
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
     * Returns the bridge through its concrete implementation type. ConsentService reaches the same
     * object through a Lazy.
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
     * Fills a BasicWebViewActivity in two stages: the 21 ComponentContentActivity calls first,
     * then two of its own. Both stages supply a NativeViewBuildService and a CookieService, and
     * each time the values are the same cached objects.
     */
    private BasicWebViewActivity injectBasicWebViewActivity(BasicWebViewActivity instance) {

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
            ComponentContentActivity_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
            // The Lazy wraps the cookie provider without calling it. The eager get() two lines
            // below then creates or fetches the service, so when the activity later calls get() on
            // this Lazy, the service already exists.
            ComponentContentActivity_MembersInjector.injectLazyCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
            BasicWebViewActivity_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
            BasicWebViewActivity_MembersInjector.injectCookieService(instance, providesCookieServiceProvider.get());
      return instance;
    }

    private BasicWebViewClient injectBasicWebViewClient(BasicWebViewClient instance) {

            BasicWebViewClient_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
            BasicWebViewClient_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
            BasicWebViewClient_MembersInjector.injectCookieService(instance, providesCookieServiceProvider.get());
            BasicWebViewClient_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      return instance;
    }

    /**
     * The same 23 calls as for BasicWebViewActivity, followed by six of its own, 29 in all.
     * Dropping the middle block would leave a basket activity's BasicWebViewActivity fields unset.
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
            ComponentContentActivity_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
            ComponentContentActivity_MembersInjector.injectLazyCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
            BasicWebViewActivity_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
            BasicWebViewActivity_MembersInjector.injectCookieService(instance, providesCookieServiceProvider.get());
            // The basket stage supplies the DataLoader and OAuthService a second time after the
            // base stage. Both come from the same cached providers, so the values match.
            BasketWebViewActivity_MembersInjector.injectInAppNavigatorService(instance, providesInAppNavigatorServiceProvider.get());
            BasketWebViewActivity_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
            BasketWebViewActivity_MembersInjector.injectImageService(instance, providesImageServiceProvider.get());
            BasketWebViewActivity_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
            BasketWebViewActivity_MembersInjector.injectLoginService(instance, providesLoginServiceProvider.get());
            BasketWebViewActivity_MembersInjector.injectBrainTreePaymentService(instance, provicesBrainTreePaymentServiceProvider.get());
      return instance;
    }

    /**
     * The reference block for the activity family: 21 calls that the web-view, overlay, seat-map
     * and timeslots helpers repeat before their own. A field added to ComponentContentActivity
     * must be supplied in each of those helpers too, or subclasses filled through their own
     * overload miss it.
     */
    private ComponentContentActivity injectComponentContentActivity(
        ComponentContentActivity instance) {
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
      ComponentContentActivity_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      // The one Lazy in this block. Injecting a plain ComponentContentActivity does not create the
      // cookie service; that happens only when the activity first calls get() on this Lazy.
      ComponentContentActivity_MembersInjector.injectLazyCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      return instance;
    }

    /**
     * Four eager calls. Tracking, L10N, payment and bus are all created during injection if
     * nothing has requested them yet.
     */
    private JavaScriptHelper injectJavaScriptHelper(JavaScriptHelper instance) {
      JavaScriptHelper_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      JavaScriptHelper_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      JavaScriptHelper_MembersInjector.injectBtPaymentService(instance, provicesBrainTreePaymentServiceProvider.get());
      JavaScriptHelper_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * The 21 base calls plus three overlay-specific ones, 24 in all. L10N, tracking and device
     * info reach the overlay activity twice, each time as the same cached object.
     */
    private OverlayActivity injectOverlayActivity(OverlayActivity instance) {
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
      ComponentContentActivity_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      ComponentContentActivity_MembersInjector.injectLazyCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      OverlayActivity_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      OverlayActivity_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      OverlayActivity_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      return instance;
    }

    /**
     * The 21 base calls plus eight seat-map calls, 29 in all. The cookie service arrives as a Lazy
     * in the base block and eagerly here, so it exists once injection returns.
     */
    private SeatMapActivity injectSeatMapActivity(SeatMapActivity instance) {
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
      ComponentContentActivity_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      ComponentContentActivity_MembersInjector.injectLazyCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      SeatMapActivity_MembersInjector.injectSeatInfoService(instance, providesSeatInfoServiceProvider.get());
      SeatMapActivity_MembersInjector.injectCookieService(instance, providesCookieServiceProvider.get());
      SeatMapActivity_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      SeatMapActivity_MembersInjector.injectInAppNavigatorService(instance, providesInAppNavigatorServiceProvider.get());
      SeatMapActivity_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      SeatMapActivity_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      SeatMapActivity_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      SeatMapActivity_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      return instance;
    }

    /**
     * Uses only its own injector, six eager calls. None of the ComponentContentActivity fields are
     * set by this helper.
     */
    private SeatMapOpenGLPanoramaActivity injectSeatMapOpenGLPanoramaActivity(
        SeatMapOpenGLPanoramaActivity instance) {
      SeatMapOpenGLPanoramaActivity_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      SeatMapOpenGLPanoramaActivity_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
      SeatMapOpenGLPanoramaActivity_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      SeatMapOpenGLPanoramaActivity_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
      SeatMapOpenGLPanoramaActivity_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      SeatMapOpenGLPanoramaActivity_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      return instance;
    }

    /**
     * Twenty-five calls: sixteen eager and nine Lazy. For example, the startup loader is created
     * now if this is the first request, while the section loader is created only when the activity
     * calls get() on its Lazy.
     */
    private StartActivity injectStartActivity(StartActivity instance) {
      StartActivity_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      StartActivity_MembersInjector.injectDeviceUtils(instance, providesAndroidDeviceUtilsProvider.get());
      StartActivity_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
      StartActivity_MembersInjector.injectStartupLoader(instance, providesStartupLoaderProvider.get());
      StartActivity_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.lazy(providesSectionLoaderProvider));
      StartActivity_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
      StartActivity_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      StartActivity_MembersInjector.injectLazyClient(instance, DoubleCheck.lazy(providesOkHttpClientProvider));
      StartActivity_MembersInjector.injectLazyTrackingService(instance, DoubleCheck.lazy(providesTrackingServiceProvider));
      StartActivity_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      StartActivity_MembersInjector.injectLazyCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      StartActivity_MembersInjector.injectMediaSyncService(instance, providesMediaSyncServiceProvider.get());
      StartActivity_MembersInjector.injectLazyMacroRegistry(instance, DoubleCheck.lazy(providesMacroRegistryProvider));
      StartActivity_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
      StartActivity_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      StartActivity_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      // The injector method name is used as written; it receives a Lazy around the shared error
      // handler.
      StartActivity_MembersInjector.injectLazyeErrorHandler(instance, DoubleCheck.lazy(providesErrorHandlerProvider));
      StartActivity_MembersInjector.injectLazyConsentService(instance, DoubleCheck.lazy(provideConsentServiceProvider));
      StartActivity_MembersInjector.injectLazyNativeViewBuildService(instance, DoubleCheck.lazy(providesNativeViewBuildServiceProvider));
      StartActivity_MembersInjector.injectAnimationHelper(instance, providesAnimationHelperProvider.get());
      StartActivity_MembersInjector.injectSharedPreferencesService(instance, providesSharedPreferencesServiceProvider.get());
      StartActivity_MembersInjector.injectOperationRegistry(instance, providesOperationRegistryProvider.get());
      StartActivity_MembersInjector.injectLazyQueueItContinuesWaitingRoomService(instance, DoubleCheck.lazy(provideQueueItContinuesWaitingRoomServiceProvider));
      StartActivity_MembersInjector.injectQueueItService(instance, queueITServiceProvider.get());
      StartActivity_MembersInjector.injectAbTestingService(instance, provideABTestingServiceProvider.get());
      return instance;
    }

    /**
     * One call: the activity receives only the shared L10NService.
     */
    private LicenseActivity injectLicenseActivity(LicenseActivity instance) {
      LicenseActivity_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      return instance;
    }

    /**
     * Only the 21 ComponentContentActivity calls; TimeslotsActivity adds no injector of its own
     * here.
     */
    private TimeslotsActivity injectTimeslotsActivity(TimeslotsActivity instance) {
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
      ComponentContentActivity_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      ComponentContentActivity_MembersInjector.injectLazyCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      return instance;
    }

    /**
     * The twelve shared component calls, then the context service and DataLoader for the search
     * component, 14 in all.
     */
    private AutoCompleteSearchComponent injectAutoCompleteSearchComponent(
        AutoCompleteSearchComponent instance) {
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
      AutoCompleteSearchComponent_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      AutoCompleteSearchComponent_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      return instance;
    }

    /**
     * Nine calls, four of them Lazy: client, cookie, OAuth and L10N. Injecting a bare
     * AbstractLoader creates only the asset manager, state, context, A/B testing and application
     * context bindings.
     */
    private AbstractLoader injectAbstractLoader(AbstractLoader instance) {
      AbstractLoader_MembersInjector.injectAssetManager(instance, providesAssetManagerProvider.get());
      AbstractLoader_MembersInjector.injectLazyClient(instance, DoubleCheck.lazy(providesOkHttpClientProvider));
      AbstractLoader_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      // Despite the method name, the argument is a Lazy, so loader injection never creates the
      // cookie service itself.
      AbstractLoader_MembersInjector.injectCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      AbstractLoader_MembersInjector.injectLazyOAuthService(instance, DoubleCheck.lazy(provideOAuthServiceProvider));
      AbstractLoader_MembersInjector.injectLazyL10NService(instance, DoubleCheck.lazy(providesL10NServiceProvider));
      AbstractLoader_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      AbstractLoader_MembersInjector.injectAbTestingService(instance, provideABTestingServiceProvider.get());
      AbstractLoader_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * The nine shared loader calls, then five DataLoader calls, 14 in all. The application context
     * and context service reach it twice, both times as the same cached objects.
     */
    private DataLoader injectDataLoader(DataLoader instance) {
      AbstractLoader_MembersInjector.injectAssetManager(instance, providesAssetManagerProvider.get());
      AbstractLoader_MembersInjector.injectLazyClient(instance, DoubleCheck.lazy(providesOkHttpClientProvider));
      AbstractLoader_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractLoader_MembersInjector.injectCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      AbstractLoader_MembersInjector.injectLazyOAuthService(instance, DoubleCheck.lazy(provideOAuthServiceProvider));
      AbstractLoader_MembersInjector.injectLazyL10NService(instance, DoubleCheck.lazy(providesL10NServiceProvider));
      AbstractLoader_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      AbstractLoader_MembersInjector.injectAbTestingService(instance, provideABTestingServiceProvider.get());
      AbstractLoader_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      DataLoader_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      DataLoader_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      DataLoader_MembersInjector.injectMacroStateService(instance, providesMacroStateServiceProvider.get());
      DataLoader_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      DataLoader_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
      return instance;
    }

    /**
     * The nine shared loader calls, then nine of its own, 18 in all. Among them is the only eager
     * QueueITService get among the loaders, so injecting a SectionLoader creates the QueueIT
     * service through its factory.
     */
    private SectionLoader injectSectionLoader(SectionLoader instance) {
      AbstractLoader_MembersInjector.injectAssetManager(instance, providesAssetManagerProvider.get());
      AbstractLoader_MembersInjector.injectLazyClient(instance, DoubleCheck.lazy(providesOkHttpClientProvider));
      AbstractLoader_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractLoader_MembersInjector.injectCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      AbstractLoader_MembersInjector.injectLazyOAuthService(instance, DoubleCheck.lazy(provideOAuthServiceProvider));
      AbstractLoader_MembersInjector.injectLazyL10NService(instance, DoubleCheck.lazy(providesL10NServiceProvider));
      AbstractLoader_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      AbstractLoader_MembersInjector.injectAbTestingService(instance, provideABTestingServiceProvider.get());
      AbstractLoader_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      SectionLoader_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
      SectionLoader_MembersInjector.injectRegistryService(instance, providesRegistryServiceProvider.get());
      SectionLoader_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      SectionLoader_MembersInjector.injectStyleRegistry(instance, providesStyleRegistryProvider.get());
      SectionLoader_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
      SectionLoader_MembersInjector.injectMacroStateService(instance, providesMacroStateServiceProvider.get());
      SectionLoader_MembersInjector.injectQueueITService(instance, queueITServiceProvider.get());
      // The only place in this file where RxBus is handed out as a Lazy. The section loader
      // reaches the shared bus at its first get().
      SectionLoader_MembersInjector.injectBus(instance, DoubleCheck.lazy(providesRxBusProvider));
      SectionLoader_MembersInjector.injectCache(instance, providesCrunchifyInMemoryCacheProvider.get());
      return instance;
    }

    /**
     * The twelve shared component calls, then the container's component factory and the image
     * service, 14 in all; the factory arrives twice as the same object.
     */
    private BackgroundImageContainerComponent injectBackgroundImageContainerComponent(
        BackgroundImageContainerComponent instance) {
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
      AbstractContainerComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      BackgroundImageContainerComponent_MembersInjector.injectImageService(instance, providesImageServiceProvider.get());
      return instance;
    }

    /**
     * Twelve shared calls plus DataLoader and HtmlUtils. The accordion component reuses this pair
     * through the same injector.
     */
    private HtmlLabelComponent injectHtmlLabelComponent(HtmlLabelComponent instance) {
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
      HtmlLabelComponent_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      HtmlLabelComponent_MembersInjector.injectHtmlUtils(instance, providesHtmlUtilsProvider.get());
      return instance;
    }

    /**
     * Twelve shared calls plus four countdown calls. Network utils, DataLoader, the native view
     * build service and LoginService are all fetched eagerly.
     */
    private CountdownTimerComponent injectCountdownTimerComponent(CountdownTimerComponent instance) {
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
      CountdownTimerComponent_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
      CountdownTimerComponent_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      CountdownTimerComponent_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      CountdownTimerComponent_MembersInjector.injectLoginService(instance, providesLoginServiceProvider.get());
      return instance;
    }

    /**
     * Twelve shared calls plus the component factory, a second time, and the native view build
     * service.
     */
    private AsyncSectionComponent injectAsyncSectionComponent(AsyncSectionComponent instance) {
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
      AsyncSectionComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AsyncSectionComponent_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    /**
     * Twelve shared calls, the container's component factory, and the macro state service, 14 in
     * all.
     */
    private ErrorComponent injectErrorComponent(ErrorComponent instance) {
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
      AbstractContainerComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      ErrorComponent_MembersInjector.injectMacroStateService(instance, providesMacroStateServiceProvider.get());
      return instance;
    }

    /**
     * The base block repeated at the top of every component helper. A new AbstractComponent field
     * needs a matching call in each of those helpers, not only here.
     */
    private AbstractComponent injectAbstractComponent(AbstractComponent instance) {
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
     * The twelve base calls plus the container's component factory, the same object the base block
     * already set.
     */
    private AbstractContainerComponent injectAbstractContainerComponent(
        AbstractContainerComponent instance) {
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
      AbstractContainerComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      return instance;
    }

    /**
     * Twelve shared calls plus the image service.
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
     * Twelve shared calls plus the image service, the same one ImageComponent receives.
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
     * Twelve shared calls plus four of its own. The OkHttp client is fetched eagerly here, unlike
     * in the loaders, and L10N arrives twice.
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
      LocationRangeSelectorComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      LocationRangeSelectorComponent_MembersInjector.injectGpsService(instance, providesGpsServiceProvider.get());
      LocationRangeSelectorComponent_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      return instance;
    }

    /**
     * Twelve shared calls, the PageComponent factory call, and LoginService, 14 in all. It relies
     * on the PageComponent injector accepting the login page.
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
      PageComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      LoginPageComponent_MembersInjector.injectLoginService(instance, providesLoginServiceProvider.get());
      return instance;
    }

    /**
     * Twelve shared calls plus the page's own component factory, which is the same cached factory.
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
      PageComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      return instance;
    }

    /**
     * Twelve shared calls plus the tab container's component factory.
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
     * Only the twelve shared calls; the text field has no injector of its own.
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
     * Twelve shared calls plus the image service.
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
     * Twelve shared calls, the two HtmlLabelComponent calls, and the image service, 15 in all. The
     * accordion therefore needs the label injector as well as its own.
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
      HtmlLabelComponent_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      HtmlLabelComponent_MembersInjector.injectHtmlUtils(instance, providesHtmlUtilsProvider.get());
      VenueDirectionAccordionComponent_MembersInjector.injectImageService(instance, providesImageServiceProvider.get());
      return instance;
    }

    /**
     * Twelve shared calls plus DataLoader and a second L10N value, the same object as the first.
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
     * Twelve shared calls, the container's component factory, and the native view build service.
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
      AbstractContainerComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      ToolbarComponent_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    /**
     * Twelve shared calls plus four voucher calls. TrackingService is supplied twice, both times
     * as the same cached object.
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
      VoucherComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      VoucherComponent_MembersInjector.injectCookieService(instance, providesCookieServiceProvider.get());
      return instance;
    }

    /**
     * Two calls, bus and state service; the nested holder takes no component base block.
     */
    private HeaderHolder.HeaderViewHolder injectHeaderViewHolder(HeaderHolder.HeaderViewHolder instance) {
      HeaderHolder_HeaderViewHolder_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      HeaderHolder_HeaderViewHolder_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      return instance;
    }

    /**
     * Twelve shared calls plus the wallet service and a second TrackingService value.
     */
    private GoogleWalletComponent injectGoogleWalletComponent(GoogleWalletComponent instance) {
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
        GoogleWalletComponent_MembersInjector.injectGoogleWalletService(instance, provideGoogleWalletServiceProvider.get());
        GoogleWalletComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
        return instance;
    }

    /**
     * Twelve shared calls plus three of its own. The media player service is a Lazy, so injecting
     * the bottom navigation does not create it.
     */
    private BottomNavigationComponent injectBottomNavigationComponent(BottomNavigationComponent instance) {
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
        BottomNavigationComponent_MembersInjector.injectLazyMediaPlayerService(instance, DoubleCheck.lazy(providesMediaPlayerServiceProvider));
        BottomNavigationComponent_MembersInjector.injectInAppNavigatorService(instance, providesInAppNavigatorServiceProvider.get());
        BottomNavigationComponent_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
        return instance;
    }

    /**
     * Thirty-one eager calls. Injecting the first content view model can therefore trigger
     * creation of up to 31 bindings, including QueueIT through its factory.
     */
    private ComponentContentViewModel injectComponentContentViewModel(ComponentContentViewModel instance) {
        ComponentContentViewModel_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
        ComponentContentViewModel_MembersInjector.injectBus(instance, providesRxBusProvider.get());
        ComponentContentViewModel_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
        ComponentContentViewModel_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
        ComponentContentViewModel_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
        ComponentContentViewModel_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
        ComponentContentViewModel_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
        ComponentContentViewModel_MembersInjector.injectStyleRegistry(instance, providesStyleRegistryProvider.get());
        ComponentContentViewModel_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectPushRegistrationService(instance, providesPushRegistrationServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
        ComponentContentViewModel_MembersInjector.injectInAppNavigatorService(instance, providesInAppNavigatorServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectMediaLibService(instance, providesMediaLibServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectGpsService(instance, providesGpsServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectRegistryService(instance, providesRegistryServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectOverlayService(instance, providesOverlayServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectMediaPlayerService(instance, providesMediaPlayerServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
        ComponentContentViewModel_MembersInjector.injectConsentService(instance, provideConsentServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectQueueITService(instance, queueITServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectStartupLoader(instance, providesStartupLoaderProvider.get());
        ComponentContentViewModel_MembersInjector.injectHttpParametersUtil(instance, provideHttpParametersUtilProvider.get());
        ComponentContentViewModel_MembersInjector.injectSpotifyService(instance, provideSpotifyServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectSynchronizeService(instance, provideSynchronizeServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectSharedPreferencesService(instance, providesSharedPreferencesServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectGoogleWalletService(instance, provideGoogleWalletServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
        return instance;
    }

    /**
     * The 31 content view model calls plus one AppFrameViewModel call, 32 in all. The context
     * service arrives twice as the same object.
     */
    private AppFrameViewModel injectAppFrameViewModel(AppFrameViewModel instance) {
        ComponentContentViewModel_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
        ComponentContentViewModel_MembersInjector.injectBus(instance, providesRxBusProvider.get());
        ComponentContentViewModel_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
        ComponentContentViewModel_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
        ComponentContentViewModel_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
        ComponentContentViewModel_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
        ComponentContentViewModel_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
        ComponentContentViewModel_MembersInjector.injectStyleRegistry(instance, providesStyleRegistryProvider.get());
        ComponentContentViewModel_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectPushRegistrationService(instance, providesPushRegistrationServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
        ComponentContentViewModel_MembersInjector.injectInAppNavigatorService(instance, providesInAppNavigatorServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectMediaLibService(instance, providesMediaLibServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectGpsService(instance, providesGpsServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectRegistryService(instance, providesRegistryServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectOverlayService(instance, providesOverlayServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectMediaPlayerService(instance, providesMediaPlayerServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
        ComponentContentViewModel_MembersInjector.injectConsentService(instance, provideConsentServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectQueueITService(instance, queueITServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectStartupLoader(instance, providesStartupLoaderProvider.get());
        ComponentContentViewModel_MembersInjector.injectHttpParametersUtil(instance, provideHttpParametersUtilProvider.get());
        ComponentContentViewModel_MembersInjector.injectSpotifyService(instance, provideSpotifyServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectSynchronizeService(instance, provideSynchronizeServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectSharedPreferencesService(instance, providesSharedPreferencesServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectGoogleWalletService(instance, provideGoogleWalletServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
        AppFrameViewModel_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
        return instance;
    }

    /**
     * Identical to the AppFrameViewModel helper: 32 calls and no injector of its own for the home
     * variant.
     */
    private HomeAppFrameViewModel injectHomeAppFrameViewModel(HomeAppFrameViewModel instance) {
        ComponentContentViewModel_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
        ComponentContentViewModel_MembersInjector.injectBus(instance, providesRxBusProvider.get());
        ComponentContentViewModel_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
        ComponentContentViewModel_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
        ComponentContentViewModel_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
        ComponentContentViewModel_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
        ComponentContentViewModel_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
        ComponentContentViewModel_MembersInjector.injectStyleRegistry(instance, providesStyleRegistryProvider.get());
        ComponentContentViewModel_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectPushRegistrationService(instance, providesPushRegistrationServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
        ComponentContentViewModel_MembersInjector.injectInAppNavigatorService(instance, providesInAppNavigatorServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectMediaLibService(instance, providesMediaLibServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectGpsService(instance, providesGpsServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectRegistryService(instance, providesRegistryServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectOverlayService(instance, providesOverlayServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectMediaPlayerService(instance, providesMediaPlayerServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
        ComponentContentViewModel_MembersInjector.injectConsentService(instance, provideConsentServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectQueueITService(instance, queueITServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectStartupLoader(instance, providesStartupLoaderProvider.get());
        ComponentContentViewModel_MembersInjector.injectHttpParametersUtil(instance, provideHttpParametersUtilProvider.get());
        ComponentContentViewModel_MembersInjector.injectSpotifyService(instance, provideSpotifyServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectSynchronizeService(instance, provideSynchronizeServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectSharedPreferencesService(instance, providesSharedPreferencesServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectGoogleWalletService(instance, provideGoogleWalletServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
        AppFrameViewModel_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
        return instance;
    }

    /**
     * The eleven-call block that every AbstractViewModel subclass helper repeats first, in the
     * same order.
     */
    private AbstractViewModel injectAbstractViewModel(AbstractViewModel instance) {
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
        return instance;
    }

    /**
     * Eleven shared calls plus the section loader and a Lazy account delete service, which is
     * created only on the view model's first get().
     */
    private PageComponentViewModel injectPageComponentViewModel(PageComponentViewModel instance) {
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
      PageComponentViewModel_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
      PageComponentViewModel_MembersInjector.injectAccountDeleteService(instance, DoubleCheck.lazy(provideGetAccountDeleteServiceProvider));
      return instance;
    }

    /**
     * Eleven shared calls plus the section loader.
     */
    private ListComponentViewModel injectListComponentViewModel(ListComponentViewModel instance) {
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
      ListComponentViewModel_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
      return instance;
    }

    /**
     * Eleven shared calls plus four of its own. L10N and state arrive twice, and QueueIT is
     * fetched eagerly.
     */
    private AsyncSectionComponentViewModel injectAsyncSectionComponentViewModel(
        AsyncSectionComponentViewModel instance) {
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
      AsyncSectionComponentViewModel_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
      AsyncSectionComponentViewModel_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AsyncSectionComponentViewModel_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AsyncSectionComponentViewModel_MembersInjector.injectQueueITService(instance, queueITServiceProvider.get());
      return instance;
    }

    /**
     * Eleven shared calls plus HtmlUtils.
     */
    private HtmlLabelComponentViewModel injectHtmlLabelComponentViewModel(
        HtmlLabelComponentViewModel instance) {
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
      HtmlLabelComponentViewModel_MembersInjector.injectHtmlUtils(instance, providesHtmlUtilsProvider.get());
      return instance;
    }

    /**
     * Only the eleven shared view-model calls.
     */
    private VoucherComponentViewModel injectVoucherComponentViewModel(
        VoucherComponentViewModel instance) {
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
      return instance;
    }

    /**
     * Three eager calls: device info, application context and LanguageUtils.
     */
    private TooltipHelper injectTooltipHelper(TooltipHelper instance) {
      TooltipHelper_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      TooltipHelper_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      TooltipHelper_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      return instance;
    }

    /**
     * One call: the tooltip receives only DeviceInfo.
     */
    private Tooltip injectTooltip(Tooltip instance) {
      Tooltip_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      return instance;
    }

    /**
     * Eleven shared calls plus the section loader and component factory.
     */
    private BottomNavigationComponentViewModel injectBottomNavigationComponentViewModel(
        BottomNavigationComponentViewModel instance) {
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
      BottomNavigationComponentViewModel_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
      BottomNavigationComponentViewModel_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      return instance;
    }

    /**
     * Eleven calls of its own, with no AbstractViewModel block. OAuth is the only Lazy among them.
     */
    private BottomNavFragmentViewModel injectBottomNavFragmentViewModel(
        BottomNavFragmentViewModel instance) {
      BottomNavFragmentViewModel_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
      BottomNavFragmentViewModel_MembersInjector.injectStyleRegistry(instance, providesStyleRegistryProvider.get());
      BottomNavFragmentViewModel_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      BottomNavFragmentViewModel_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
      BottomNavFragmentViewModel_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      BottomNavFragmentViewModel_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      BottomNavFragmentViewModel_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      BottomNavFragmentViewModel_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      BottomNavFragmentViewModel_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      BottomNavFragmentViewModel_MembersInjector.injectInAppNavigatorService(instance, providesInAppNavigatorServiceProvider.get());
      BottomNavFragmentViewModel_MembersInjector.injectLazyOAuthService(instance, DoubleCheck.lazy(provideOAuthServiceProvider));
      return instance;
    }

    /**
     * The five-call operation base block plus a Lazy error handler. LoadPlaySoundtracksOperation
     * reuses this pair through the same injector.
     */
    private AbstractAwaitOperation injectAbstractAwaitOperation(AbstractAwaitOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      AbstractAwaitOperation_MembersInjector.injectLazyErrorHandler(instance, DoubleCheck.lazy(providesErrorHandlerProvider));
      return instance;
    }

    /**
     * The five-call block that starts every operation helper. Any operation passed through its own
     * overload gets these before its specific fields.
     */
    private AbstractOperation injectAbstractOperation(AbstractOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus LoginService as a Lazy, TimerService and ContextService.
     * UserLogoutOperation repeats these three.
     */
    private AbstractUserOperation injectAbstractUserOperation(AbstractUserOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      AbstractUserOperation_MembersInjector.injectLazyLoginService(instance, DoubleCheck.lazy(providesLoginServiceProvider));
      AbstractUserOperation_MembersInjector.injectTimerService(instance, providesTimerServiceProvider.get());
      AbstractUserOperation_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus a Lazy persist service, created on the operation's first get().
     */
    private AddEntry2PersistListOperation injectAddEntry2PersistListOperation(
        AddEntry2PersistListOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      AddEntry2PersistListOperation_MembersInjector.injectLazyPersistService(instance, DoubleCheck.lazy(providesPersistServiceProvider));
      return instance;
    }

    /**
     * Five base calls plus six of its own, three of them Lazy. State arrives twice, both times as
     * the same cached object.
     */
    private AskPermissionOperation injectAskPermissionOperation(AskPermissionOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      AskPermissionOperation_MembersInjector.injectLazyGpsService(instance, DoubleCheck.lazy(providesGpsServiceProvider));
      AskPermissionOperation_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      AskPermissionOperation_MembersInjector.injectSharedPref(instance, providesSharedPreferencesServiceProvider.get());
      AskPermissionOperation_MembersInjector.injectLazyTrackingService(instance, DoubleCheck.lazy(providesTrackingServiceProvider));
      AskPermissionOperation_MembersInjector.injectLazyConsentService(instance, DoubleCheck.lazy(provideConsentServiceProvider));
      AskPermissionOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus a Lazy DataLoader.
     */
    private BatchPostOperation injectBatchPostOperation(BatchPostOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      BatchPostOperation_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      return instance;
    }

    /**
     * Five base calls plus a Lazy DataLoader, so running this injection does not create the
     * loader.
     */
    private LoadDataOperation injectLoadDataOperation(LoadDataOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      LoadDataOperation_MembersInjector.injectLazyDataLoader(
          instance, DoubleCheck.lazy(providesDataLoaderProvider));
      return instance;
    }

    /**
     * Five base calls plus Lazy DataLoader and Lazy GpsService.
     */
    private CheckAndPostGPSOperation injectCheckAndPostGPSOperation(
        CheckAndPostGPSOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      CheckAndPostGPSOperation_MembersInjector.injectLazyDataLoader(
          instance, DoubleCheck.lazy(providesDataLoaderProvider));
      CheckAndPostGPSOperation_MembersInjector.injectLazyGpsService(
          instance, DoubleCheck.lazy(providesGpsServiceProvider));
      return instance;
    }

    /**
     * Five base calls. The DataLoader is passed as a Lazy, despite the injector method's name.
     */
    private LoadPDFOperation injectLoadPDFOperation(LoadPDFOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      LoadPDFOperation_MembersInjector.injectDataLoader(
          instance, DoubleCheck.lazy(providesDataLoaderProvider));
      return instance;
    }

    /**
     * Only the five base calls.
     */
    private HasOfflineOrderOperation injectHasOfflineOrderOperation(
        HasOfflineOrderOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus a Lazy media library service.
     */
    private FavoritesImportOperation injectFavoritesImportOperation(
        FavoritesImportOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      FavoritesImportOperation_MembersInjector.injectLazyMediaLibService(
          instance, DoubleCheck.lazy(providesMediaLibServiceProvider));
      return instance;
    }

    /**
     * Five base calls plus a Lazy cookie service.
     */
    private ClearCookiesOperation injectClearCookiesOperation(ClearCookiesOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      ClearCookiesOperation_MembersInjector.injectLazyCookieService(
          instance, DoubleCheck.lazy(providesCookieServiceProvider));
      return instance;
    }

    /**
     * Five base calls plus a Lazy navigator.
     */
    private InAppRoutingOperation injectInAppRoutingOperation(InAppRoutingOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      InAppRoutingOperation_MembersInjector.injectLazyInAppNavigatorService(
          instance, DoubleCheck.lazy(providesInAppNavigatorServiceProvider));
      return instance;
    }

    /**
     * Five base calls plus the A/B testing service and a second StateService, the same object as
     * in the base block.
     */
    private HasExperiment injectHasExperiment(HasExperiment instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      HasExperiment_MembersInjector.injectAbTestingService(
          instance, provideABTestingServiceProvider.get());
      HasExperiment_MembersInjector.injectStateService(
          instance, providesStateServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus ContextService and a second L10N value, the same cached object.
     */
    private HasFeatureOperation injectHasFeatureOperation(HasFeatureOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      HasFeatureOperation_MembersInjector.injectContextService(
          instance, providesContextServiceProvider.get());
      HasFeatureOperation_MembersInjector.injectL10NService(
          instance, providesL10NServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus an eagerly fetched persist service.
     */
    private DelEntryFromPersistListOperation injectDelEntryFromPersistListOperation(
        DelEntryFromPersistListOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      DelEntryFromPersistListOperation_MembersInjector.injectPersistService(
          instance, providesPersistServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus Lazy LoginService and DataLoader. The injector is named by its full
     * package, and its methods are used as written.
     */
    private FillDataOperation injectFillDataOperation(FillDataOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      de.dravirix.app.operations.forms.FillDataOperation_MembersInjector.injectLazyLoginService(
          instance, DoubleCheck.lazy(providesLoginServiceProvider));
      de.dravirix.app.operations.forms.FillDataOperation_MembersInjector.injectLazyDataLoader(
          instance, DoubleCheck.lazy(providesDataLoaderProvider));
      return instance;
    }

    /**
     * Five base calls plus an eager persist service.
     */
    private GetPersistListItemOperation injectGetPersistListItemOperation(
        GetPersistListItemOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      GetPersistListItemOperation_MembersInjector.injectPersistService(
          instance, providesPersistServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus a Lazy persist service.
     */
    private GetPersistListOperation injectGetPersistListOperation(
        GetPersistListOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      GetPersistListOperation_MembersInjector.injectLazyPersistService(
          instance, DoubleCheck.lazy(providesPersistServiceProvider));
      return instance;
    }

    /**
     * Only the five base calls.
     */
    private LocaleDistanceOperation injectLocaleDistanceOperation(
        LocaleDistanceOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus a Lazy GpsService.
     */
    private GetLatLongForSearchFilterOperation injectGetLatLongForSearchFilterOperation(
        GetLatLongForSearchFilterOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      GetLatLongForSearchFilterOperation_MembersInjector.injectLazyGpsService(
          instance,
          DoubleCheck.lazy(providesGpsServiceProvider));
      return instance;
    }

    /**
     * Five base calls plus three Lazy wrappers. StateService arrives eagerly in the base block and
     * again as a Lazy here, both resolving to the same object.
     */
    private FilterCreateOperation injectFilterCreateOperation(FilterCreateOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      de.dravirix.app.operations.builtin.FilterCreateOperation_MembersInjector.injectStateService(
          instance,
          DoubleCheck.lazy(providesStateServiceProvider));
      de.dravirix.app.operations.builtin.FilterCreateOperation_MembersInjector.injectLazyDataLoader(
          instance,
          DoubleCheck.lazy(providesDataLoaderProvider));
      // The injector method name is used as written; it receives a Lazy error handler.
      de.dravirix.app.operations.builtin.FilterCreateOperation_MembersInjector.injectLayzErrorHandler(
          instance,
          DoubleCheck.lazy(providesErrorHandlerProvider));
      return instance;
    }

    /**
     * Five base calls plus the application context and DeviceInfo. The context arrives twice as
     * the same object.
     */
    private HasDeviceWidthOperation injectHasDeviceWidthOperation(
        HasDeviceWidthOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      HasDeviceWidthOperation_MembersInjector.injectApplicationContext(
          instance, providesApplicationContextProvider.get());
      HasDeviceWidthOperation_MembersInjector.injectDeviceInfo(
          instance, providesDeviceInfoProvider.get());
      return instance;
    }

    /**
     * Only the five base calls.
     */
    private NumberOperation injectNumberOperation(NumberOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus DeviceInfo.
     */
    private IsTabletOperation injectIsTabletOperation(IsTabletOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      IsTabletOperation_MembersInjector.injectDeviceInfo(
          instance, providesDeviceInfoProvider.get());
      return instance;
    }

    /**
     * Five base calls plus DeviceInfo.
     */
    private IsLandscapeOperation injectIsLandscapeOperation(IsLandscapeOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      IsLandscapeOperation_MembersInjector.injectDeviceInfo(
          instance, providesDeviceInfoProvider.get());
      return instance;
    }

    /**
     * Five base calls plus ContextService.
     */
    private IsBottomNavigationOperation injectIsBottomNavigationOperation(
        IsBottomNavigationOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      IsBottomNavigationOperation_MembersInjector.injectContextService(
          instance, providesContextServiceProvider.get());
      return instance;
    }

    /**
     * Only the five base calls.
     */
    private LowercaseStringOperation injectLowercaseStringOperation(
        LowercaseStringOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus a Lazy DataLoader.
     */
    private PostOperation injectPostOperation(PostOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // The explicit type argument spells out what inference would pick. The result is the same
      // kind of Lazy as in helpers that leave it out.
      PostOperation_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.<DataLoader>lazy(providesDataLoaderProvider));
      return instance;
    }

    /**
     * Five base calls plus a Lazy section loader.
     */
    private ReloadSectionOperation injectReloadSectionOperation(ReloadSectionOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      ReloadSectionOperation_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.<SectionLoader>lazy(providesSectionLoaderProvider));
      return instance;
    }

    /**
     * Five base calls plus a second StateService, the same cached object.
     */
    private SearchUrlOperation injectSearchUrlOperation(SearchUrlOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      SearchUrlOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus a second StateService.
     */
    private SetSearchParamsInStateOperation injectSetSearchParamsInStateOperation(SetSearchParamsInStateOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      SetSearchParamsInStateOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus a Lazy navigator.
     */
    private ShowBottomSheetOperation injectShowBottomSheetOperation(ShowBottomSheetOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      ShowBottomSheetOperation_MembersInjector.injectLazyInAppNavigatorService(instance, DoubleCheck.<InAppNavigatorService>lazy(providesInAppNavigatorServiceProvider));
      return instance;
    }

    /**
     * Five base calls plus a Lazy media player service.
     */
    private StartMediaPlayerOperation injectStartMediaPlayerOperation(StartMediaPlayerOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      StartMediaPlayerOperation_MembersInjector.injectLazyMediaPlayerService(instance, DoubleCheck.<MediaPlayerService>lazy(providesMediaPlayerServiceProvider));
      return instance;
    }

    /**
     * Five base calls plus the timer service. The stop operation receives the same timer, so both
     * act on one shared object.
     */
    private StateCheckStartOperation injectStateCheckStartOperation(StateCheckStartOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      StateCheckStartOperation_MembersInjector.injectTimerService(instance, providesTimerServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus the same timer service the start operation gets.
     */
    private StateCheckStopOperation injectStateCheckStopOperation(StateCheckStopOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      StateCheckStopOperation_MembersInjector.injectTimerService(instance, providesTimerServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus an eager consent service.
     */
    private SaveConsentOperation injectSaveConsentOperation(SaveConsentOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      SaveConsentOperation_MembersInjector.injectConsentService(instance, provideConsentServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus a Lazy overlay service.
     */
    private ShowOverlayOperation injectShowOverlayOperation(ShowOverlayOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      ShowOverlayOperation_MembersInjector.injectLazyOverlayService(instance, DoubleCheck.<OverlayService>lazy(providesOverlayServiceProvider));
      return instance;
    }

    /**
     * Five base calls plus a Lazy overlay service, the same one ShowOverlayOperation reaches.
     */
    private ShowOverlayFromUrlOperation injectShowOverlayFromUrlOperation(ShowOverlayFromUrlOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      ShowOverlayFromUrlOperation_MembersInjector.injectLazyOverlayService(instance, DoubleCheck.<OverlayService>lazy(providesOverlayServiceProvider));
      return instance;
    }

    /**
     * Five base calls plus five Lazy wrappers. None of the section loader, QueueIT, error handler
     * or the two registries is created by this injection.
     */
    private ShowSectionCombinedOperation injectShowSectionCombinedOperation(ShowSectionCombinedOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      ShowSectionCombinedOperation_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.<SectionLoader>lazy(providesSectionLoaderProvider));
      ShowSectionCombinedOperation_MembersInjector.injectLazyQueueITService(instance, DoubleCheck.<QueueITService>lazy(queueITServiceProvider));
      ShowSectionCombinedOperation_MembersInjector.injectLazyErrorHandler(instance, DoubleCheck.<ErrorHandler>lazy(providesErrorHandlerProvider));
      ShowSectionCombinedOperation_MembersInjector.injectLazyMacroRegistry(instance, DoubleCheck.<MacroRegistry>lazy(providesMacroRegistryProvider));
      ShowSectionCombinedOperation_MembersInjector.injectLazyStyleRegistry(instance, DoubleCheck.<StyleRegistry>lazy(providesStyleRegistryProvider));
      return instance;
    }

    /**
     * Five base calls, Lazy section loader and QueueIT, and an eager error handler. The
     * view-from-URL helper reuses these three calls.
     */
    private ShowSectionFromUrlOperation injectShowSectionFromUrlOperation(ShowSectionFromUrlOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      ShowSectionFromUrlOperation_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.<SectionLoader>lazy(providesSectionLoaderProvider));
      ShowSectionFromUrlOperation_MembersInjector.injectLazyQueueITService(instance, DoubleCheck.<QueueITService>lazy(queueITServiceProvider));
      ShowSectionFromUrlOperation_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      return instance;
    }

    /**
     * Five base calls plus three Lazy wrappers. The error handler arrives as a Lazy here, even
     * though the FromUrl variant takes it eagerly.
     */
    private ShowSectionWithPOSTOperation injectShowSectionWithPOSTOperation(ShowSectionWithPOSTOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      ShowSectionWithPOSTOperation_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.<SectionLoader>lazy(providesSectionLoaderProvider));
      ShowSectionWithPOSTOperation_MembersInjector.injectLazyQueueITService(instance, DoubleCheck.<QueueITService>lazy(queueITServiceProvider));
      ShowSectionWithPOSTOperation_MembersInjector.injectErrorHandler(instance, DoubleCheck.<ErrorHandler>lazy(providesErrorHandlerProvider));
      return instance;
    }

    /**
     * Five base calls plus Lazy macro and style registries.
     */
    private ShowSectionOperation injectShowSectionOperation(ShowSectionOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      ShowSectionOperation_MembersInjector.injectLazyMacroRegistry(instance, DoubleCheck.<MacroRegistry>lazy(providesMacroRegistryProvider));
      ShowSectionOperation_MembersInjector.injectLazyStyleRegistry(instance, DoubleCheck.<StyleRegistry>lazy(providesStyleRegistryProvider));
      return instance;
    }

    /**
     * Five base calls, the three FromUrl calls, and its own section loader, nine in all. Both
     * section-loader Lazy wrappers reach the same cached loader.
     */
    private ShowSectionViewFromUrlOperation injectShowSectionViewFromUrlOperation(ShowSectionViewFromUrlOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      ShowSectionFromUrlOperation_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.<SectionLoader>lazy(providesSectionLoaderProvider));
      ShowSectionFromUrlOperation_MembersInjector.injectLazyQueueITService(instance, DoubleCheck.<QueueITService>lazy(queueITServiceProvider));
      ShowSectionFromUrlOperation_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      ShowSectionViewFromUrlOperation_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.<SectionLoader>lazy(providesSectionLoaderProvider));
      return instance;
    }

    /**
     * Only the five base calls.
     */
    private ShowOrderDetailOperation injectShowOrderDetailOperation(ShowOrderDetailOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus a Lazy tracking service.
     */
    private TrackingOperation injectTrackingOperation(TrackingOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      TrackingOperation_MembersInjector.injectLazyTrackingService(instance, DoubleCheck.<TrackingService>lazy(providesTrackingServiceProvider));
      return instance;
    }

    /**
     * Only the five base calls.
     */
    private TriggerActionOperation injectTriggerActionOperation(TriggerActionOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus an eager persist service.
     */
    private UpdatePersistListItemOperation injectUpdatePersistListItemOperation(UpdatePersistListItemOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      UpdatePersistListItemOperation_MembersInjector.injectPersistService(instance, providesPersistServiceProvider.get());
      return instance;
    }

    /**
     * Only the five base calls.
     */
    private UppercaseStringOperation injectUppercaseStringOperation(UppercaseStringOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls, the three AbstractUserOperation calls, and two of its own, 10 in all.
     * ContextService arrives twice as the same object.
     */
    private UserLogoutOperation injectUserLogoutOperation(UserLogoutOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      AbstractUserOperation_MembersInjector.injectLazyLoginService(instance, DoubleCheck.lazy(providesLoginServiceProvider));
      AbstractUserOperation_MembersInjector.injectTimerService(instance, providesTimerServiceProvider.get());
      AbstractUserOperation_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      UserLogoutOperation_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      UserLogoutOperation_MembersInjector.injectLazyOAuthService(instance, DoubleCheck.lazy(provideOAuthServiceProvider));
      return instance;
    }

    /**
     * Five base calls plus a Lazy media player service.
     */
    private IsMediaPlayingOperation injectIsMediaPlayingOperation(IsMediaPlayingOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      IsMediaPlayingOperation_MembersInjector.injectLazyMediaPlayerService(instance, DoubleCheck.lazy(providesMediaPlayerServiceProvider));
      return instance;
    }

    /**
     * Five base calls, the await operation's Lazy error handler, and five calls of its own, 11 in
     * all. The application context arrives twice.
     */
    private LoadPlaySoundtracksOperation injectLoadPlaySoundtracksOperation(LoadPlaySoundtracksOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      AbstractAwaitOperation_MembersInjector.injectLazyErrorHandler(instance, DoubleCheck.lazy(providesErrorHandlerProvider));
      LoadPlaySoundtracksOperation_MembersInjector.injectLazyMediaPlayerService(instance, DoubleCheck.lazy(providesMediaPlayerServiceProvider));
      LoadPlaySoundtracksOperation_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      LoadPlaySoundtracksOperation_MembersInjector.injectLazyTrackingService(instance, DoubleCheck.lazy(providesTrackingServiceProvider));
      LoadPlaySoundtracksOperation_MembersInjector.injectContext(instance, providesApplicationContextProvider.get());
      LoadPlaySoundtracksOperation_MembersInjector.injectLazyHttpParametersUtil(instance, DoubleCheck.lazy(provideHttpParametersUtilProvider));
      return instance;
    }

    /**
     * Five base calls plus ContextService.
     */
    private SetOfflineStateOperation injectSetOfflineStateOperation(SetOfflineStateOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      SetOfflineStateOperation_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus ContextService and network utils.
     */
    private IsOfflineOperation injectIsOfflineOperation(IsOfflineOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      IsOfflineOperation_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      IsOfflineOperation_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
      return instance;
    }

    /**
     * Five base calls plus ContextService.
     */
    private FinishOperation injectFinishOperation(FinishOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      FinishOperation_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus a Lazy HTTP parameter utility.
     */
    private UrlOperation injectUrlOperation(UrlOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      UrlOperation_MembersInjector.injectLazyHttpParametersUtil(instance, DoubleCheck.lazy(provideHttpParametersUtilProvider));
      return instance;
    }

    /**
     * Five base calls plus the shared preferences service, the same one GetPersistDataOperation
     * reads.
     */
    private PersistDataOperation injectPersistDataOperation(PersistDataOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      PersistDataOperation_MembersInjector.injectSharedPreferencesService(instance, providesSharedPreferencesServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus the shared preferences service.
     */
    private GetPersistDataOperation injectGetPersistDataOperation(GetPersistDataOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      GetPersistDataOperation_MembersInjector.injectSharedPreferencesService(instance, providesSharedPreferencesServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus a Lazy hint service.
     */
    private UpdateTooltipDataOperation injectUpdateTooltipDataOperation(UpdateTooltipDataOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      UpdateTooltipDataOperation_MembersInjector.injectLazyHintService(instance, DoubleCheck.lazy(provideHintServiceProvider));
      return instance;
    }

    /**
     * Five base calls plus a Lazy Spotify service.
     */
    private AuthorizeOperation injectAuthorizeOperation(AuthorizeOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      AuthorizeOperation_MembersInjector.injectLazySpotifyService(instance, DoubleCheck.lazy(provideSpotifyServiceProvider));
      return instance;
    }

    /**
     * Only the five base calls.
     */
    private LoadOfflineTicketsOperation injectLoadOfflineTicketsOperation(LoadOfflineTicketsOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus a Lazy QueueIT service.
     */
    private CheckQueueItLinkOperation injectCheckQueueItLinkOperation(CheckQueueItLinkOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      CheckQueueItLinkOperation_MembersInjector.injectLazyQueueITService(instance, DoubleCheck.lazy(queueITServiceProvider));
      return instance;
    }

    /**
     * Only the five base calls.
     */
    private ConvertDateToStringOperation injectConvertDateToStringOperation(
        ConvertDateToStringOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    /**
     * Only the five base calls.
     */
    private HasTANValidationRequestOperation injectHasTANValidationRequestOperation(
        HasTANValidationRequestOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    /**
     * Only the five base calls.
     */
    private ValidateTanOperation injectValidateTanOperation(ValidateTanOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus an eager OAuth service.
     */
    private ShowInLoginStateOperation injectShowInLoginStateOperation(
        ShowInLoginStateOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      ShowInLoginStateOperation_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus an eager OAuth service.
     */
    private EnsureLoggedInOperation injectEnsureLoggedInOperation(EnsureLoggedInOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      EnsureLoggedInOperation_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      return instance;
    }

    /**
     * Only the five base calls.
     */
    private ToggleLikeOperation injectToggleLikeOperation(ToggleLikeOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus an eager cookie service.
     */
    private ForceCookieOperation injectForceCookieOperation(ForceCookieOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      ForceCookieOperation_MembersInjector.injectCookieService(instance, providesCookieServiceProvider.get());
      return instance;
    }

    /**
     * Five base calls plus an eager cookie service.
     */
    private BasketCountChangedOperation injectBasketCountChangedOperation(BasketCountChangedOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      BasketCountChangedOperation_MembersInjector.injectCookieService(instance, providesCookieServiceProvider.get());
      return instance;
    }

    /**
     * Five calls. The client and state service arrive as Lazy wrappers; the injector method names
     * are used as written.
     */
    @SuppressWarnings("unchecked")
    private LogService injectLogService(LogService instance) {
      LogService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      LogService_MembersInjector.injectClient(instance, DoubleCheck.lazy(providesOkHttpClientProvider));
      LogService_MembersInjector.injectLazySateService(instance, DoubleCheck.lazy(providesStateServiceProvider));
      LogService_MembersInjector.injectTimerService(instance, providesTimerServiceProvider.get());
      LogService_MembersInjector.injectApplicationContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * Six calls, three of them Lazy: the client, DataLoader and error handler.
     */
    @SuppressWarnings("unchecked")
    private OverlayService injectOverlayService(OverlayService instance) {
      OverlayService_MembersInjector.injectLazyClient(instance, DoubleCheck.lazy(providesOkHttpClientProvider));
      OverlayService_MembersInjector.injectPushRegistrationService(instance, providesPushRegistrationServiceProvider.get());
      OverlayService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      OverlayService_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      OverlayService_MembersInjector.injectLazyErrorHandler(instance, DoubleCheck.lazy(providesErrorHandlerProvider));
      OverlayService_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * Six eager calls. Injecting this service creates the OAuth service, section loader and
     * DataLoader if they do not exist yet.
     */
    @SuppressWarnings("unchecked")
    private AccountDeleteService injectAccountDeleteService(AccountDeleteService instance) {
      AccountDeleteService_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      AccountDeleteService_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AccountDeleteService_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AccountDeleteService_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
      AccountDeleteService_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      AccountDeleteService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      return instance;
    }

    /**
     * One call: the mapper receives only the shared L10NService.
     */
    @SuppressWarnings("unchecked")
    private WalletTextResourceMapper injectWalletTextResourceMapper(WalletTextResourceMapper instance) {
      WalletTextResourceMapper_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      return instance;
    }

    /**
     * Six calls with the DataLoader as the only Lazy, while OAuth and database are fetched
     * eagerly.
     */
    @SuppressWarnings("unchecked")
    private LoginService injectLoginService(LoginService instance) {
      LoginService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      LoginService_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      LoginService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      LoginService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      LoginService_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
      LoginService_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      return instance;
    }

    /**
     * One call: the wallet service receives only the application context.
     */
    @SuppressWarnings("unchecked")
    private GoogleWalletService injectGoogleWalletService(GoogleWalletService instance) {
      GoogleWalletService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * Twelve calls, four of them Lazy: L10N, tracking, DataLoader and cookie. The cookie service
     * in turn takes OAuth eagerly, so injecting a CookieService creates OAuth first.
     */
    @SuppressWarnings("unchecked")
    private OAuthService injectOAuthService(OAuthService instance) {
      OAuthService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      OAuthService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      OAuthService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      OAuthService_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      OAuthService_MembersInjector.injectTimerService(instance, providesTimerServiceProvider.get());
      OAuthService_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
      OAuthService_MembersInjector.injectLazyL10NService(instance, DoubleCheck.lazy(providesL10NServiceProvider));
      OAuthService_MembersInjector.injectDeviceUtils(instance, providesAndroidDeviceUtilsProvider.get());
      OAuthService_MembersInjector.injectTrackingServiceLazy(instance, DoubleCheck.lazy(providesTrackingServiceProvider));
      OAuthService_MembersInjector.injectSharedPreferencesService(instance, providesSharedPreferencesServiceProvider.get());
      OAuthService_MembersInjector.injectDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      OAuthService_MembersInjector.injectCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      return instance;
    }

    /**
     * Two eager calls, so the SDK adapter shares the component's single OAuth and tracking
     * instances.
     */
    @SuppressWarnings("unchecked")
    private WalletSDKOAuthServiceImpl injectWalletSDKOAuthServiceImpl(WalletSDKOAuthServiceImpl instance) {
      WalletSDKOAuthServiceImpl_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      WalletSDKOAuthServiceImpl_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      return instance;
    }

    /**
     * Six calls with only the client as a Lazy. DataLoader and OAuth are fetched now, creating
     * them if needed.
     */
    @SuppressWarnings("unchecked")
    private CookieService injectCookieService(CookieService instance) {
      CookieService_MembersInjector.injectLazyClient(instance, DoubleCheck.lazy(providesOkHttpClientProvider));
      CookieService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      CookieService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      CookieService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      CookieService_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      CookieService_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      return instance;
    }

    /**
     * Three eager calls: intent builder, L10N and push registration.
     */
    @SuppressWarnings("unchecked")
    private DravirixFirebaseMessagingService injectDravirixFirebaseMessagingService(DravirixFirebaseMessagingService instance) {
      DravirixFirebaseMessagingService_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
      DravirixFirebaseMessagingService_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      DravirixFirebaseMessagingService_MembersInjector.injectPushRegistrationService(instance, providesPushRegistrationServiceProvider.get());
      return instance;
    }

    /**
     * Six calls: client, context service and startup loader are Lazy. StartupLoader injection, by
     * contrast, takes L10NService eagerly.
     */
    @SuppressWarnings("unchecked")
    private L10NService injectL10NService(L10NService instance) {
      L10NService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      L10NService_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      L10NService_MembersInjector.injectClient(instance, DoubleCheck.lazy(providesOkHttpClientProvider));
      L10NService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      L10NService_MembersInjector.injectContextService(instance, DoubleCheck.lazy(providesContextServiceProvider));
      L10NService_MembersInjector.injectStartupLoader(instance, DoubleCheck.lazy(providesStartupLoaderProvider));
      return instance;
    }

    /**
     * Nineteen calls, eight of them Lazy. The LogService is fetched eagerly through the
     * factory-built provider, and the app version string is read here as its only use.
     */
    @SuppressWarnings("unchecked")
    private StartupLoader injectStartupLoader(StartupLoader instance) {
      StartupLoader_MembersInjector.injectApplicationContext(instance, providesApplicationContextProvider.get());
      StartupLoader_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.lazy(providesSectionLoaderProvider));
      // The injector method name is used as written; it receives a Lazy DataLoader.
      StartupLoader_MembersInjector.injectLayzDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      StartupLoader_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      StartupLoader_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      StartupLoader_MembersInjector.injectLazyRegistryService(instance, DoubleCheck.lazy(providesRegistryServiceProvider));
      StartupLoader_MembersInjector.injectLazyLoginService(instance, DoubleCheck.lazy(providesLoginServiceProvider));
      StartupLoader_MembersInjector.injectLazyOAuthService(instance, DoubleCheck.lazy(provideOAuthServiceProvider));
      StartupLoader_MembersInjector.injectLazyQueueITService(instance, DoubleCheck.lazy(queueITServiceProvider));
      StartupLoader_MembersInjector.injectTimerService(instance, providesTimerServiceProvider.get());
      StartupLoader_MembersInjector.injectPushRegistrationService(instance, providesPushRegistrationServiceProvider.get());
      StartupLoader_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
      StartupLoader_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      StartupLoader_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      StartupLoader_MembersInjector.injectLogService(instance, logServiceProvider.get());
      StartupLoader_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      StartupLoader_MembersInjector.injectLazyErrorHandler(instance, DoubleCheck.lazy(providesErrorHandlerProvider));
      StartupLoader_MembersInjector.injectLazyQueueItContinuesWaitingRoomService(instance, DoubleCheck.lazy(provideQueueItContinuesWaitingRoomServiceProvider));
      StartupLoader_MembersInjector.injectAppVersion(instance, providesAppVersionProvider.get());
      return instance;
    }

    /**
     * Three calls. The application context is set twice under two injector names, both with the
     * same object.
     */
    @SuppressWarnings("unchecked")
    private GpsService injectGpsService(GpsService instance) {
      GpsService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      GpsService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      GpsService_MembersInjector.injectApplicationContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * Three eager calls: context, DataLoader and database.
     */
    @SuppressWarnings("unchecked")
    private MediaLibService injectMediaLibService(MediaLibService instance) {
      MediaLibService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      MediaLibService_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      MediaLibService_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
      return instance;
    }

    /**
     * Two eager calls: context and network utils.
     */
    @SuppressWarnings("unchecked")
    private ImageService injectImageService(ImageService instance) {
      ImageService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      ImageService_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
      return instance;
    }

    /**
     * Seven calls. Tracking, memory cache and L10N are Lazy, while DataLoader and the intent
     * builder are fetched eagerly.
     */
    @SuppressWarnings("unchecked")
    private InAppNavigatorService injectInAppNavigatorService(InAppNavigatorService instance) {
      InAppNavigatorService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      InAppNavigatorService_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      InAppNavigatorService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      InAppNavigatorService_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
      InAppNavigatorService_MembersInjector.injectLazyTrackingService(instance, DoubleCheck.lazy(providesTrackingServiceProvider));
      InAppNavigatorService_MembersInjector.injectLazyMemoryCache(instance, DoubleCheck.lazy(providesCrunchifyInMemoryCacheProvider));
      InAppNavigatorService_MembersInjector.injectL10NService(instance, DoubleCheck.lazy(providesL10NServiceProvider));
      return instance;
    }

    /**
     * Two calls: a Lazy DataLoader and the context service.
     */
    @SuppressWarnings("unchecked")
    private MediaSyncService injectMediaSyncService(MediaSyncService instance) {
      MediaSyncService_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      MediaSyncService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      return instance;
    }

    /**
     * Three eager calls: context, state and bus.
     */
    @SuppressWarnings("unchecked")
    private MediaPlayerService injectMediaPlayerService(MediaPlayerService instance) {
      MediaPlayerService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      MediaPlayerService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      MediaPlayerService_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * Fourteen calls, seven Lazy and seven eager. L10N arrives both eagerly and as a Lazy, and
     * both resolve to the same object.
     */
    @SuppressWarnings("unchecked")
    private NativeViewBuildService injectNativeViewBuildService(NativeViewBuildService instance) {
      NativeViewBuildService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      NativeViewBuildService_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      NativeViewBuildService_MembersInjector.injectLifeCycleService(instance, providesLifeCycleServiceProvider.get());
      NativeViewBuildService_MembersInjector.injectLazyTrackingService(instance, DoubleCheck.lazy(providesTrackingServiceProvider));
      NativeViewBuildService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      NativeViewBuildService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      NativeViewBuildService_MembersInjector.injectLazyMediaSyncService(instance, DoubleCheck.lazy(providesMediaSyncServiceProvider));
      NativeViewBuildService_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      NativeViewBuildService_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      NativeViewBuildService_MembersInjector.injectLazyConsentService(instance, DoubleCheck.lazy(provideConsentServiceProvider));
      NativeViewBuildService_MembersInjector.injectLazyHintService(instance, DoubleCheck.lazy(provideHintServiceProvider));
      NativeViewBuildService_MembersInjector.injectLazyOAuthService(instance, DoubleCheck.lazy(provideOAuthServiceProvider));
      NativeViewBuildService_MembersInjector.injectLazyQueueITService(instance, DoubleCheck.lazy(queueITServiceProvider));
      NativeViewBuildService_MembersInjector.injectLazyL10NService(instance, DoubleCheck.lazy(providesL10NServiceProvider));
      return instance;
    }

    /**
     * One call: a ContextService passed in receives only the shared StateService.
     */
    @SuppressWarnings("unchecked")
    private ContextService injectContextService(ContextService instance) {
      ContextService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      return instance;
    }

    /**
     * Three eager calls: context, device info and device utils.
     */
    @SuppressWarnings("unchecked")
    private DatabaseService injectDatabaseService(DatabaseService instance) {
      DatabaseService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      DatabaseService_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      DatabaseService_MembersInjector.injectDeviceUtils(instance, providesAndroidDeviceUtilsProvider.get());
      return instance;
    }

    /**
     * One call: the receiver receives only the intent builder.
     */
    @SuppressWarnings("unchecked")
    private BasketBroadcastReceiver injectBasketBroadcastReceiver(BasketBroadcastReceiver instance) {
      BasketBroadcastReceiver_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
      return instance;
    }

    /**
     * Ten eager calls, so injecting the bridge creates every one of those services that does not
     * yet exist.
     */
    @SuppressWarnings("unchecked")
    private DaggerKoinBridgeImpl injectDaggerKoinBridgeImpl(DaggerKoinBridgeImpl instance) {
      DaggerKoinBridgeImpl_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      DaggerKoinBridgeImpl_MembersInjector.injectMediaPlayerService(instance, providesMediaPlayerServiceProvider.get());
      DaggerKoinBridgeImpl_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      DaggerKoinBridgeImpl_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
      DaggerKoinBridgeImpl_MembersInjector.injectCookieService(instance, providesCookieServiceProvider.get());
      DaggerKoinBridgeImpl_MembersInjector.injectInAppNavigatorService(instance, providesInAppNavigatorServiceProvider.get());
      DaggerKoinBridgeImpl_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      DaggerKoinBridgeImpl_MembersInjector.injectAbTestingService(instance, provideABTestingServiceProvider.get());
      DaggerKoinBridgeImpl_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      DaggerKoinBridgeImpl_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      return instance;
    }

    /**
     * Two eager calls: context and device utils.
     */
    private PersistService injectPersistService(PersistService instance) {
      PersistService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      PersistService_MembersInjector.injectDeviceUtils(instance, providesAndroidDeviceUtilsProvider.get());
      return instance;
    }

    /**
     * One call: the service receives only the intent builder.
     */
    private PushStartAppService injectPushStartAppService(PushStartAppService instance) {
      PushStartAppService_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
      return instance;
    }

    /**
     * Eight calls with the DataLoader as the only Lazy; the environment is the shared
     * DefaultEnvironment.
     */
    private PushRegistrationService injectPushRegistrationService(PushRegistrationService instance) {
      PushRegistrationService_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
      PushRegistrationService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      PushRegistrationService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      PushRegistrationService_MembersInjector.injectContext(instance, providesApplicationContextProvider.get());
      PushRegistrationService_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      PushRegistrationService_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      PushRegistrationService_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      PushRegistrationService_MembersInjector.injectEnvironment(instance, providesDefaultEnvironmentProvider.get());
      return instance;
    }

    /**
     * One eager call: the token service receives the DataLoader.
     */
    private RefreshTokenService injectRefreshTokenService(RefreshTokenService instance) {
      RefreshTokenService_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      return instance;
    }

    /**
     * Seven calls. The application context is set twice under two injector names, and the
     * DataLoader is the only Lazy.
     */
    private RegistryService injectRegistryService(RegistryService instance) {
      RegistryService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      RegistryService_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
      RegistryService_MembersInjector.injectMacroStateService(instance, providesMacroStateServiceProvider.get());
      RegistryService_MembersInjector.injectStyleRegistry(instance, providesStyleRegistryProvider.get());
      RegistryService_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      RegistryService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      RegistryService_MembersInjector.injectApplicationContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * Four eager calls, including the shared client and token service.
     */
    private SeatInfoService injectSeatInfoService(SeatInfoService instance) {
      SeatInfoService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      SeatInfoService_MembersInjector.injectClient(instance, providesOkHttpClientProvider.get());
      SeatInfoService_MembersInjector.injectRefreshTokenService(instance, providesRefreshTokenServiceProvider.get());
      SeatInfoService_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      return instance;
    }

    /**
     * Two eager calls: the shared client and token service, the same objects the seat info service
     * receives.
     */
    private SeatMapService injectSeatMapService(SeatMapService instance) {
      SeatMapService_MembersInjector.injectClient(instance, providesOkHttpClientProvider.get());
      SeatMapService_MembersInjector.injectRefreshTokenService(instance, providesRefreshTokenServiceProvider.get());
      return instance;
    }

    /**
     * Four eager calls: state, DataLoader, bus and timer.
     */
    private StateCheckJob injectStateCheckJob(StateCheckJob instance) {
      StateCheckJob_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      StateCheckJob_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      StateCheckJob_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      StateCheckJob_MembersInjector.injectTimerService(instance, providesTimerServiceProvider.get());
      return instance;
    }

    /**
     * One call: the shared DefaultEnvironment.
     */
    private StateService injectStateService(StateService instance) {
      StateService_MembersInjector.injectDefaultEnvironment(instance, providesDefaultEnvironmentProvider.get());
      return instance;
    }

    /**
     * One call: the shared bus.
     */
    private TimerService injectTimerService(TimerService instance) {
      TimerService_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * Seven calls, three of them Lazy: cookie, database and consent. A/B testing is fetched
     * eagerly.
     */
    private TrackingService injectTrackingService(TrackingService instance) {
      TrackingService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      TrackingService_MembersInjector.injectLazyCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      TrackingService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      TrackingService_MembersInjector.injectLazyDatabaseService(instance, DoubleCheck.lazy(providesDatabaseServiceProvider));
      TrackingService_MembersInjector.injectLazyConsentService(instance, DoubleCheck.lazy(provideConsentServiceProvider));
      TrackingService_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      TrackingService_MembersInjector.injectAbTestingService(instance, provideABTestingServiceProvider.get());
      return instance;
    }

    /**
     * One call: the payment service receives only the application context.
     */
    private BrainTreePaymentService injectBrainTreePaymentService(
        BrainTreePaymentService instance) {
      BrainTreePaymentService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * Two calls: context and the shared RxSharedPreferences, which is that binding's only reader.
     */
    private SharedPreferencesService injectSharedPreferencesService(
        SharedPreferencesService instance) {
      SharedPreferencesService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      SharedPreferencesService_MembersInjector.injectRxShared(instance, providesRxSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * One call: the application context.
     */
    private RxSharedPreferences injectRxSharedPreferences(RxSharedPreferences instance) {
      RxSharedPreferences_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * Two calls: context and device info.
     */
    private HintService injectHintService(HintService instance) {
      HintService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      HintService_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      return instance;
    }

    /**
     * Two calls: a Lazy DataLoader and the application context.
     */
    private QueueItContinuesWaitingRoomService injectQueueItContinuesWaitingRoomService(
        QueueItContinuesWaitingRoomService instance) {
      QueueItContinuesWaitingRoomService_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      QueueItContinuesWaitingRoomService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * Eight calls. The section loader and the Koin bridge are Lazy; the injector method names are
     * used as written.
     */
    private ConsentService injectConsentService(ConsentService instance) {
      ConsentService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      ConsentService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      ConsentService_MembersInjector.injectSharedPreferencesService(instance, providesSharedPreferencesServiceProvider.get());
      ConsentService_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      ConsentService_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      ConsentService_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      ConsentService_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.lazy(providesSectionLoaderProvider));
      ConsentService_MembersInjector.injectDaggerKoinBridge(instance, DoubleCheck.lazy(providegetDaggerKoinBridgeImplProvider));
      return instance;
    }

    /**
     * Two eager calls: context and device utils.
     */
    private SpotifyService injectSpotifyService(SpotifyService instance) {
      SpotifyService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      SpotifyService_MembersInjector.injectDeviceUtils(instance, providesAndroidDeviceUtilsProvider.get());
      return instance;
    }

    /**
     * Seven eager calls, so injecting this service can create the navigator, DataLoader and error
     * handler.
     */
    private SynchronizeService injectSynchronizeService(SynchronizeService instance) {
      SynchronizeService_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
      SynchronizeService_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      SynchronizeService_MembersInjector.injectInAppNavigatorService(instance, providesInAppNavigatorServiceProvider.get());
      SynchronizeService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      SynchronizeService_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      SynchronizeService_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      SynchronizeService_MembersInjector.injectApplicationContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * The same six services that QueueITService_Factory receives as providers, here given eagerly
     * except for the Lazy waiting-room service.
     */
    private QueueITService injectQueueITService(QueueITService instance) {
      QueueITService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      QueueITService_MembersInjector.injectApplicationContext(instance, providesApplicationContextProvider.get());
      QueueITService_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      QueueITService_MembersInjector.injectSharedPreferencesService(instance, providesSharedPreferencesServiceProvider.get());
      QueueITService_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      QueueITService_MembersInjector.injectLazyQueueItContinuesWaitingRoomService(instance, DoubleCheck.lazy(provideQueueItContinuesWaitingRoomServiceProvider));
      return instance;
    }

    /**
     * One call: the application context.
     */
    private AndroidDeviceUtils injectAndroidDeviceUtils(AndroidDeviceUtils instance) {
      AndroidDeviceUtils_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * One call: the application context.
     */
    private ComponentFactory injectComponentFactory(ComponentFactory instance) {
      ComponentFactory_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * One call: device info.
     */
    private AnimationHelper injectAnimationHelper(AnimationHelper instance) {
      AnimationHelper_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      return instance;
    }

    /**
     * One call: the timer service.
     */
    private CrunchifyInMemoryCache injectCrunchifyInMemoryCache(CrunchifyInMemoryCache instance) {
      CrunchifyInMemoryCache_MembersInjector.injectTimerService(instance, providesTimerServiceProvider.get());
      return instance;
    }

    /**
     * One call: the shared component factory.
     */
    private ComponentDocumenter injectComponentDocumenter(ComponentDocumenter instance) {
      ComponentDocumenter_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      return instance;
    }

    /**
     * One call: the application context.
     */
    private DeviceInfo injectDeviceInfo(DeviceInfo instance) {
      DeviceInfo_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * Eleven calls, four of them Lazy. OAuth and the style registry are fetched eagerly.
     */
    private ErrorHandler injectErrorHandler(ErrorHandler instance) {
      ErrorHandler_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      ErrorHandler_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      ErrorHandler_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
      ErrorHandler_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      ErrorHandler_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.lazy(providesSectionLoaderProvider));
      ErrorHandler_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      ErrorHandler_MembersInjector.injectLazyTrackingService(instance, DoubleCheck.lazy(providesTrackingServiceProvider));
      ErrorHandler_MembersInjector.injectLazyMacroRegistry(instance, DoubleCheck.lazy(providesMacroRegistryProvider));
      ErrorHandler_MembersInjector.injectStyleRegistry(instance, providesStyleRegistryProvider.get());
      ErrorHandler_MembersInjector.injectLazyQueueITService(instance, DoubleCheck.lazy(queueITServiceProvider));
      ErrorHandler_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      return instance;
    }

    /**
     * This injects the nested DravirixNotification.Builder type, not DravirixNotification itself.
     */
    private DravirixNotification.Builder injectBuilder(DravirixNotification.Builder instance) {
      // Two eager calls: the nested Builder receives the intent builder and L10N.
      DravirixNotification_Builder_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
      DravirixNotification_Builder_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      return instance;
    }

    /**
     * Five eager calls, including the registry service.
     */
    private ExceptionHandler injectExceptionHandler(ExceptionHandler instance) {
      ExceptionHandler_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      ExceptionHandler_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      ExceptionHandler_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      ExceptionHandler_MembersInjector.injectRegistryService(instance, providesRegistryServiceProvider.get());
      ExceptionHandler_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      return instance;
    }

    /**
     * Two eager calls: L10N and database.
     */
    private ExceptionMailReporter injectExceptionMailReporter(ExceptionMailReporter instance) {
      ExceptionMailReporter_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      ExceptionMailReporter_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
      return instance;
    }

    /**
     * One call: the application context.
     */
    private NetworkUtils injectNetworkUtils(NetworkUtils instance) {
      NetworkUtils_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * One call: device info.
     */
    private Styles injectStyles(Styles instance) {
      Styles_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      return instance;
    }

    /**
     * Two calls: Resources and L10N.
     */
    private LanguageUtils injectLanguageUtils(LanguageUtils instance) {
      LanguageUtils_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      LanguageUtils_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      return instance;
    }

    /**
     * One call: HtmlUtils.
     */
    private HtmlTagHandler injectHtmlTagHandler(HtmlTagHandler instance) {
      HtmlTagHandler_MembersInjector.injectHtmlUtils(instance, providesHtmlUtilsProvider.get());
      return instance;
    }

    /**
     * One call: device info.
     */
    private CalendarDayFramelayout injectCalendarDayFramelayout(CalendarDayFramelayout instance) {
      CalendarDayFramelayout_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      return instance;
    }

    /**
     * One call: L10N.
     */
    private CalendarView injectCalendarView(CalendarView instance) {
      CalendarView_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      return instance;
    }

    /**
     * Three eager calls: context, device info and component factory.
     */
    private ComponentsAdapter injectComponentsAdapter(ComponentsAdapter instance) {
  ComponentsAdapter_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());

        ComponentsAdapter_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());

        ComponentsAdapter_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
        return instance;
    }

    /**
     * Two calls: device info and bus.
     */
    private ComponentViewHolder injectComponentViewHolder(ComponentViewHolder instance) {
  ComponentViewHolder_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());

        ComponentViewHolder_MembersInjector.injectBus(instance, providesRxBusProvider.get());
        return instance;
    }

    /**
     * One call: the shared bus.
     */
    private DravirixRecyclerView injectDravirixRecyclerView(DravirixRecyclerView instance) {
  DravirixRecyclerView_MembersInjector.injectBus(instance, providesRxBusProvider.get());
        return instance;
    }

    /**
     * One call: device info.
     */
    private MaxHeightListView injectMaxHeightListView(MaxHeightListView instance) {
  MaxHeightListView_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
        return instance;
    }

    /**
     * Five eager calls: context, image service, DataLoader, bus and HtmlUtils.
     */
    private OverlayPagerAdapter injectOverlayPagerAdapter(OverlayPagerAdapter instance) {
  OverlayPagerAdapter_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());

       OverlayPagerAdapter_MembersInjector.injectImageService(instance, providesImageServiceProvider.get());

        OverlayPagerAdapter_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());

        OverlayPagerAdapter_MembersInjector.injectBus(instance, providesRxBusProvider.get());

        OverlayPagerAdapter_MembersInjector.injectHtmlUtils(instance, providesHtmlUtilsProvider.get());
        return instance;
    }

    /**
     * Two calls: L10N and the seat info service, the same one SeatMapActivity holds.
     */
    private SeatMapSeatInfoView injectSeatMapSeatInfoView(SeatMapSeatInfoView instance) {
  SeatMapSeatInfoView_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());

        SeatMapSeatInfoView_MembersInjector.injectSeatInfoService(instance, providesSeatInfoServiceProvider.get());
        return instance;
    }

    /**
     * Four eager calls: bus, device info, L10N and tracking.
     */
    private SeatMapToolbarView injectSeatMapToolbarView(SeatMapToolbarView instance) {
  SeatMapToolbarView_MembersInjector.injectBus(instance, providesRxBusProvider.get());

        SeatMapToolbarView_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());

        SeatMapToolbarView_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());

        SeatMapToolbarView_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
        return instance;
    }

    /**
     * One call: the seat map service, this binding's only reader.
     */
    private SeatMapView injectSeatMapView(SeatMapView instance) {
  SeatMapView_MembersInjector.injectSeatMapService(instance, providesSeatMapServiceProvider.get());
        return instance;
    }

    /**
     * One call: L10N.
     */
    private StageIndicatorView injectStageIndicatorView(StageIndicatorView instance) {
  StageIndicatorView_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
        return instance;
    }

    /**
     * One call: the component factory.
     */
    private TabContainerPageAdapter injectTabContainerPageAdapter(TabContainerPageAdapter instance) {
  TabContainerPageAdapter_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
        return instance;
    }

    /**
     * One call: LanguageUtils.
     */
    private ClearableEditText injectClearableEditText(ClearableEditText instance) {
  ClearableEditText_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
        return instance;
    }

    /**
     * Two calls: L10N and the bus.
     */
    private VoucherExpandableButtonView injectVoucherExpandableButtonView(VoucherExpandableButtonView instance) {
  VoucherExpandableButtonView_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());

        VoucherExpandableButtonView_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
        return instance;
    }

    /**
     * Eleven shared view-model calls plus four of its own, 15 in all, all eager.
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

       SortableListComponentViewModel_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());

        SortableListComponentViewModel_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());

        SortableListComponentViewModel_MembersInjector.injectStyleRegistry(instance, providesStyleRegistryProvider.get());

        SortableListComponentViewModel_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
        return instance;
    }

    /**
     * Three eager calls, matching those of ComponentsAdapter.
     */
    private SortableComponentsAdapter injectSortableComponentsAdapter(SortableComponentsAdapter instance) {
  SortableComponentsAdapter_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());

        SortableComponentsAdapter_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());

        SortableComponentsAdapter_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
        return instance;
    }

    /**
     * Two calls to the nested holder: device info and bus.
     */
    private ContentWrapperHolder.SortableComponentViewHolder injectSortableComponentViewHolder(ContentWrapperHolder.SortableComponentViewHolder instance) {
  ContentWrapperHolder_SortableComponentViewHolder_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());

        ContentWrapperHolder_SortableComponentViewHolder_MembersInjector.injectBus(instance, providesRxBusProvider.get());
        return instance;
    }

    /**
     * One call: the component factory.
     */
    private ContentWrapperHolder injectContentWrapperHolder(ContentWrapperHolder instance) {
  ContentWrapperHolder_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
        return instance;
    }

    /**
     * Three eager calls: device info, tracking and L10N.
     */
    private GroupTicketDialog injectGroupTicketDialog(GroupTicketDialog instance) {
  GroupTicketDialog_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());

        GroupTicketDialog_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());

        GroupTicketDialog_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
        return instance;
    }

    /**
     * Five eager calls, including DataLoader and HtmlUtils.
     */
    private HTMLDialog injectHTMLDialog(HTMLDialog instance) {
  HTMLDialog_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());

        HTMLDialog_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());

        HTMLDialog_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());

        HTMLDialog_MembersInjector.injectBus(instance, providesRxBusProvider.get());

        HTMLDialog_MembersInjector.injectHtmlUtils(instance, providesHtmlUtilsProvider.get());
        return instance;
    }

    /**
     * Five eager calls, including the native view build service.
     */
    private PriceCategoryDialog injectPriceCategoryDialog(PriceCategoryDialog instance) {
  PriceCategoryDialog_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());

        PriceCategoryDialog_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());

        PriceCategoryDialog_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());

        PriceCategoryDialog_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());

        PriceCategoryDialog_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
        return instance;
    }

    /**
     * Two calls: device info and bus.
     */
    private SectionDialog injectSectionDialog(SectionDialog instance) {
  SectionDialog_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());

        SectionDialog_MembersInjector.injectBus(instance, providesRxBusProvider.get());
        return instance;
    }

    /**
     * Five eager calls, including the image service.
     */
    private VoucherCategoryDialog injectVoucherCategoryDialog(VoucherCategoryDialog instance) {
  VoucherCategoryDialog_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());

        VoucherCategoryDialog_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());

        VoucherCategoryDialog_MembersInjector.injectImageService(instance, providesImageServiceProvider.get());

        VoucherCategoryDialog_MembersInjector.injectBus(instance, providesRxBusProvider.get());

        VoucherCategoryDialog_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
        return instance;
    }

    /**
     * Four eager calls, including the lifecycle service and OAuth.
     */
    private LifeCycleHandler injectLifeCycleHandler(LifeCycleHandler instance) {
  LifeCycleHandler_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());

        LifeCycleHandler_MembersInjector.injectBus(instance, providesRxBusProvider.get());

        LifeCycleHandler_MembersInjector.injectLifeCycleService(instance, providesLifeCycleServiceProvider.get());

        LifeCycleHandler_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
        return instance;
    }

    /**
     * Two calls; the data service comes from the factory-built provider.
     */
    private NewsViewsFactory injectNewsViewsFactory(NewsViewsFactory instance) {
  NewsViewsFactory_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());

        NewsViewsFactory_MembersInjector.injectDataService(instance, newsDataServiceProvider.get());
        return instance;
    }

    /**
     * Two calls: L10N and the shared news data service.
     */
    private NewsWidgetProvider injectNewsWidgetProvider(NewsWidgetProvider instance) {
  NewsWidgetProvider_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());

        NewsWidgetProvider_MembersInjector.injectNewsDataService(instance, newsDataServiceProvider.get());
        return instance;
    }

    /**
     * One call: the shared news data service.
     */
    private NewsWidgetService injectNewsWidgetService(NewsWidgetService instance) {
  NewsWidgetService_MembersInjector.injectNewsDataService(instance, newsDataServiceProvider.get());
        return instance;
    }

    /**
     * Three eager calls: context, device utils and database.
     */
    private NewsDataService injectNewsDataService(NewsDataService instance) {
  NewsDataService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());

        NewsDataService_MembersInjector.injectDeviceUtils(instance, providesAndroidDeviceUtilsProvider.get());

        NewsDataService_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
        return instance;
    }

    /**
     * One call: the shared DefaultEnvironment becomes the parent of the component environment.
     */
    private ComponentEnvironment injectComponentEnvironment(ComponentEnvironment instance) {
  ComponentEnvironment_MembersInjector.injectParent(instance, providesDefaultEnvironmentProvider.get());
        return instance;
    }

    /**
     * One call: the shared operation registry.
     */
    private DefaultEnvironment injectDefaultEnvironment(DefaultEnvironment instance) {
  DefaultEnvironment_MembersInjector.injectOperationRegistry(instance, providesOperationRegistryProvider.get());
        return instance;
    }

    /**
     * Three calls: context, then the section loader and L10N as Lazy wrappers.
     */
    private IntentBuilder injectIntentBuilder(IntentBuilder instance) {
  IntentBuilder_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());

        IntentBuilder_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.lazy(providesSectionLoaderProvider));

        IntentBuilder_MembersInjector.injectL10NService(instance, DoubleCheck.lazy(providesL10NServiceProvider));
        return instance;
    }

    /**
     * Five calls. The component factory is the only Lazy, and the environment is the shared
     * DefaultEnvironment.
     */
    private MacroRegistry injectMacroRegistry(MacroRegistry instance) {
  MacroRegistry_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());

        MacroRegistry_MembersInjector.injectLazyComponentFactory(instance, DoubleCheck.lazy(providesComponentFactoryProvider));

        MacroRegistry_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());

        MacroRegistry_MembersInjector.injectMacroStateService(instance, providesMacroStateServiceProvider.get());

        MacroRegistry_MembersInjector.injectDefaultEnvironment(instance, providesDefaultEnvironmentProvider.get());
        return instance;
    }

    /**
     * One call: the Glide module gets the same cached OkHttp client as every other reader.
     */
    private OkHttpLibraryGlideModule injectOkHttpLibraryGlideModule(OkHttpLibraryGlideModule instance) {
  OkHttpLibraryGlideModule_MembersInjector.injectOkHttpClient(instance, providesOkHttpClientProvider.get());
        return instance;
    }

    /**
     * One call: LanguageUtils for the nested Insets type.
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

    /**
     * Unlike the other overloads, the four biometric overloads call their injector directly, with
     * no private helper; each sets one field.
     */
    @Override
    public void inject(BiometricDialog biometricDialog) {
      BiometricDialog_MembersInjector.injectL10NService(biometricDialog, providesL10NServiceProvider.get());
    }

    @Override
    public void inject(BiometricManager biometricManager) {
      BiometricManager_MembersInjector.injectL10NService(biometricManager, providesL10NServiceProvider.get());
    }

    @Override
    public void inject(BiometricUtils biometricUtils) {
      BiometricUtils_MembersInjector.injectAppContext(biometricUtils, providesApplicationContextProvider.get());
    }

    @Override
    public void inject(BiometricViewModel biometricViewModel) {
      BiometricViewModel_MembersInjector.injectL10NService(biometricViewModel, providesL10NServiceProvider.get());
    }
  }
}

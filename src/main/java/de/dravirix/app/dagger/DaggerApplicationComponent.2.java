package de.dravirix.app.dagger;

import de.dravirix.app.activities.viewmodel.AppFrameViewModel;
import de.dravirix.app.activities.viewmodel.ComponentContentViewModel;
import de.dravirix.app.activities.viewmodel.HomeAppFrameViewModel;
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
import de.dravirix.app.components.TextFieldComponent;
import de.dravirix.app.components.TicketImageContainer;
import de.dravirix.app.components.ToolbarComponent;
import de.dravirix.app.components.VenueDirectionAccordionComponent;
import de.dravirix.app.components.VoucherComponent;
import de.dravirix.app.components.bottomNavigation.BottomNavigationComponent;
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavFragmentViewModel;
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavigationComponentViewModel;
import de.dravirix.app.components.listcomponent.viewmodel.ListComponentViewModel;
import de.dravirix.app.components.sortablelist.holders.HeaderHolder;
import de.dravirix.app.components.viewmodel.AbstractViewModel;
import de.dravirix.app.components.viewmodel.AsyncSectionComponentViewModel;
import de.dravirix.app.components.viewmodel.HtmlLabelComponentViewModel;
import de.dravirix.app.components.viewmodel.PageComponentViewModel;
import de.dravirix.app.components.viewmodel.VoucherComponentViewModel;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.StartupLoader;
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
import de.dravirix.app.seatmap.service.RefreshTokenService;
import de.dravirix.app.seatmap.service.SeatInfoService;
import de.dravirix.app.seatmap.service.SeatMapService;
import de.dravirix.app.services.AccountDeleteService;
import de.dravirix.app.services.BasketBroadcastReceiver;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.GoogleWalletService;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.LogService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.MediaLibService;
import de.dravirix.app.services.MediaPlayerService;
import de.dravirix.app.services.MediaSyncService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.OverlayService;
import de.dravirix.app.services.PersistService;
import de.dravirix.app.services.PushRegistrationService;
import de.dravirix.app.services.RegistryService;
import de.dravirix.app.services.StateCheckJob;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.gcm.DravirixFirebaseMessagingService;
import de.dravirix.app.services.gcm.PushStartAppService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.tooltips.Tooltip;
import de.dravirix.app.tooltips.TooltipHelper;
import de.dravirix.app.wallet.i18n.WalletTextResourceMapper;
import de.dravirix.app.wallet.injection.DaggerKoinBridgeImpl;
import de.dravirix.app.wallet.injection.WalletSDKOAuthServiceImpl;

/**
 * Holds the single implementation of ApplicationComponent, which pairs each supported type with
 * its own inject overload.
 */
public final class DaggerApplicationComponent {
  /**
   * Each inject overload below only forwards its argument to a matching private helper. Supporting
   * a new type means adding both an overload here and its helper. A type without an overload falls
   * back to the overload of its nearest listed supertype, if there is one, and gets only that
   * supertype's treatment.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {

    /**
     * Java chooses among these overloads by the static type of the argument at the call site, not
     * by its runtime class. Calling inject(this) from inside a base class therefore always selects
     * the base-class overload, even when the object is a subclass that has its own overload here.
     */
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
     * The parameter is the nested HeaderHolder.HeaderViewHolder type, not HeaderHolder itself. A
     * HeaderHolder reference will not match this overload.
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

    @Override
    public void inject(HomeAppFrameViewModel model) {
      injectHomeAppFrameViewModel(model);
    }

    /**
     * This overload takes the abstract base type. A view model passed through an
     * AbstractViewModel-typed reference lands here rather than in its own overload, such as the
     * PageComponentViewModel or ListComponentViewModel one.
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

    /**
     * This overload takes an abstract base type, so it only applies where the call site's static
     * type is AbstractAwaitOperation. Overloads for concrete operations are chosen only when the
     * reference has that concrete type.
     */
    @Override
    public void inject(AbstractAwaitOperation operation) {
      injectAbstractAwaitOperation(operation);
    }

    /**
     * This overload takes the widest operation type in this list. Any operation referenced as
     * AbstractOperation resolves here, whatever its runtime class. The more specific overloads,
     * such as the PostOperation or ShowSectionOperation ones, are reached only through a reference
     * of that exact declared type.
     */
    @Override
    public void inject(AbstractOperation operation) {
      injectAbstractOperation(operation);
    }

    /**
     * This overload takes the abstract base of the forms operations. FillDataOperation and
     * UserLogoutOperation have their own overloads, which are chosen only when the argument is
     * declared as that subtype.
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

    /**
     * The overload is kept even though the type's package is named "unused". Removing it changes
     * which overload a BatchPostOperation call resolves to, or makes the call fail to compile.
     */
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

    /**
     * Uses the type name exactly as declared, without an Operation suffix. It is matched like any
     * other overload.
     */
    @Override
    public void inject(HasExperiment operation) {
      injectHasExperiment(operation);
    }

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

    @Override
    public void inject(ShowOrderDetailOperation operation) {
      injectShowOrderDetailOperation(operation);
    }

    @Override
    public void inject(TrackingOperation operation) {
      injectTrackingOperation(operation);
    }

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

    /**
     * Receivers are passed in here the same way as components and services. Whatever this forwards
     * to has to run before the receiver relies on it.
     */
    @Override
    public void inject(BasketBroadcastReceiver basketBroadcastReceiver) {
      injectBasketBroadcastReceiver(basketBroadcastReceiver);
    }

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

    /**
     * The messaging service is handed to this overload as the object itself. Every call that uses
     * the result of this overload has to come after the call to inject.
     */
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

    /**
     * This overload and the DaggerKoinBridgeImpl one below take concrete implementation classes. A
     * reference declared as an interface type will not select them.
     */
    @Override
    public void inject(WalletSDKOAuthServiceImpl walletSDKOAuthServiceImpl) {
      injectWalletSDKOAuthServiceImpl(walletSDKOAuthServiceImpl);
    }

    /**
     * The bridge is passed in through the same overload scheme as the other services. Its overload
     * must stay distinct from the others so that calls with this type still resolve unambiguously.
     */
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

    /**
     * The job is passed in like a service. Overload selection again depends on the declared type
     * being StateCheckJob.
     */
    @Override
    public void inject(StateCheckJob stateCheckJob) {
      injectStateCheckJob(stateCheckJob);
    }

    @Override
    public void inject(StateService stateService) {
      injectStateService(stateService);
    }
  }
}

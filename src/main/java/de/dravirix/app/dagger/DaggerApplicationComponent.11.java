package de.dravirix.app.dagger;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.operations.AbstractOperation_MembersInjector;
import de.dravirix.app.operations.AuthorizeOperation;
import de.dravirix.app.operations.AuthorizeOperation_MembersInjector;
import de.dravirix.app.operations.BasketCountChangedOperation;
import de.dravirix.app.operations.BasketCountChangedOperation_MembersInjector;
import de.dravirix.app.operations.CheckQueueItLinkOperation;
import de.dravirix.app.operations.CheckQueueItLinkOperation_MembersInjector;
import de.dravirix.app.operations.EnsureLoggedInOperation;
import de.dravirix.app.operations.EnsureLoggedInOperation_MembersInjector;
import de.dravirix.app.operations.FinishOperation;
import de.dravirix.app.operations.FinishOperation_MembersInjector;
import de.dravirix.app.operations.ForceCookieOperation;
import de.dravirix.app.operations.ForceCookieOperation_MembersInjector;
import de.dravirix.app.operations.GetPersistDataOperation;
import de.dravirix.app.operations.GetPersistDataOperation_MembersInjector;
import de.dravirix.app.operations.HasTANValidationRequestOperation;
import de.dravirix.app.operations.IsMediaPlayingOperation;
import de.dravirix.app.operations.IsMediaPlayingOperation_MembersInjector;
import de.dravirix.app.operations.IsOfflineOperation;
import de.dravirix.app.operations.IsOfflineOperation_MembersInjector;
import de.dravirix.app.operations.LoadOfflineTicketsOperation;
import de.dravirix.app.operations.LoadPlaySoundtracksOperation;
import de.dravirix.app.operations.LoadPlaySoundtracksOperation_MembersInjector;
import de.dravirix.app.operations.PersistDataOperation;
import de.dravirix.app.operations.PersistDataOperation_MembersInjector;
import de.dravirix.app.operations.SetOfflineStateOperation;
import de.dravirix.app.operations.SetOfflineStateOperation_MembersInjector;
import de.dravirix.app.operations.ShowInLoginStateOperation;
import de.dravirix.app.operations.ShowInLoginStateOperation_MembersInjector;
import de.dravirix.app.operations.UpdateTooltipDataOperation;
import de.dravirix.app.operations.UpdateTooltipDataOperation_MembersInjector;
import de.dravirix.app.operations.UrlOperation;
import de.dravirix.app.operations.UrlOperation_MembersInjector;
import de.dravirix.app.operations.ValidateTanOperation;
import de.dravirix.app.operations.builtin.AbstractAwaitOperation_MembersInjector;
import de.dravirix.app.operations.builtin.ConvertDateToStringOperation;
import de.dravirix.app.operations.forms.AbstractUserOperation_MembersInjector;
import de.dravirix.app.operations.forms.UserLogoutOperation;
import de.dravirix.app.operations.forms.UserLogoutOperation_MembersInjector;
import de.dravirix.app.operations.profile.ToggleLikeOperation;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.MediaPlayerService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.SpotifyService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.HttpParametersUtil;
import de.dravirix.app.utils.NetworkUtils;

/**
 * Casts between provider types are unchecked throughout this file. The warning is suppressed once,
 * for the whole class.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent {

  /**
   * This holds one Provider per service. Every inject method reads these fields, so each one must
   * be assigned before any inject method runs. An unassigned field fails with a
   * NullPointerException on the first get() or lazy() that touches it.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    Provider<Context> providesApplicationContextProvider;
    Provider<NetworkUtils> providesNetworkUtilsProvider;
    Provider<CookieService> providesCookieServiceProvider;
    Provider<SharedPreferencesService> providesSharedPreferencesServiceProvider;
    Provider<ContextService> providesContextServiceProvider;
    Provider<HttpParametersUtil> provideHttpParametersUtilProvider;
    Provider<TrackingService> providesTrackingServiceProvider;
    Provider<NativeViewBuildService> providesNativeViewBuildServiceProvider;
    Provider<HintService> provideHintServiceProvider;
    Provider<StateService> providesStateServiceProvider;
    Provider<RxBus> providesRxBusProvider;
    Provider<ErrorHandler> providesErrorHandlerProvider;
    Provider<L10NService> providesL10NServiceProvider;
    Provider<SpotifyService> provideSpotifyServiceProvider;
    Provider<LoginService> providesLoginServiceProvider;
    Provider<TimerService> providesTimerServiceProvider;
    Provider<OAuthService> provideOAuthServiceProvider;
    Provider<MediaPlayerService> providesMediaPlayerServiceProvider;
    Provider<QueueITService> queueITServiceProvider;
    Provider<DataLoader> providesDataLoaderProvider;

    /**
     * The base-class members are injected first, then AbstractUserOperation's, then
     * UserLogoutOperation's own, following the class hierarchy from top to bottom. The same
     * instance is returned so callers can inject and use it in one expression.
     */
    private UserLogoutOperation injectUserLogoutOperation(UserLogoutOperation instance) {
      // These five AbstractOperation fields are injected the same way in every method below. Any
      // operation type added here needs all five, or base-class code will see null fields.
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // Wrapping the provider in DoubleCheck.lazy defers creating the login service until the
      // operation first calls get() on the Lazy. Later calls on that same Lazy return the first
      // result. Switching this to a plain get() would build the service while the operation is
      // injected, even if logout never uses it.
      AbstractUserOperation_MembersInjector.injectLazyLoginService(instance, DoubleCheck.lazy(providesLoginServiceProvider));
      AbstractUserOperation_MembersInjector.injectTimerService(instance, providesTimerServiceProvider.get());
      AbstractUserOperation_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      // The context service is passed a second time, here through the subclass injector, after the
      // AbstractUserOperation injector already set it. Each injector writes the field its own
      // class declares. Dropping either call leaves that class's field unset.
      UserLogoutOperation_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      // The OAuth service stays lazy here, so it is created only if the logout actually reaches
      // for it.
      UserLogoutOperation_MembersInjector.injectLazyOAuthService(instance, DoubleCheck.lazy(provideOAuthServiceProvider));
      return instance;
    }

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
     * This has the most dependencies of any operation. It inherits an error handler from
     * AbstractAwaitOperation and adds media, loading, tracking and HTTP parameter services, all of
     * them lazy except the context.
     */
    private LoadPlaySoundtracksOperation injectLoadPlaySoundtracksOperation(LoadPlaySoundtracksOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // The error handler is lazy. It is created only if the await operation actually has an error
      // to handle.
      AbstractAwaitOperation_MembersInjector.injectLazyErrorHandler(instance, DoubleCheck.lazy(providesErrorHandlerProvider));
      LoadPlaySoundtracksOperation_MembersInjector.injectLazyMediaPlayerService(instance, DoubleCheck.lazy(providesMediaPlayerServiceProvider));
      LoadPlaySoundtracksOperation_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      LoadPlaySoundtracksOperation_MembersInjector.injectLazyTrackingService(instance, DoubleCheck.lazy(providesTrackingServiceProvider));
      // The application context is passed again through the subclass injector. This is the same
      // provider already used for the base-class app context, so it goes into a second field on
      // the instance.
      LoadPlaySoundtracksOperation_MembersInjector.injectContext(instance, providesApplicationContextProvider.get());
      // HTTP parameters are resolved lazily, so building them waits until the soundtrack request
      // is made.
      LoadPlaySoundtracksOperation_MembersInjector.injectLazyHttpParametersUtil(instance, DoubleCheck.lazy(provideHttpParametersUtilProvider));
      return instance;
    }

    private SetOfflineStateOperation injectSetOfflineStateOperation(SetOfflineStateOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      SetOfflineStateOperation_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      return instance;
    }

    private IsOfflineOperation injectIsOfflineOperation(IsOfflineOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      IsOfflineOperation_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      // Both the context service and the network utilities are fetched eagerly, when this
      // operation is injected.
      IsOfflineOperation_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
      return instance;
    }

    private FinishOperation injectFinishOperation(FinishOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      FinishOperation_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      return instance;
    }

    private UrlOperation injectUrlOperation(UrlOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // This is the lazy HTTP parameter helper. The URL operation builds it only when a URL is
      // actually processed.
      UrlOperation_MembersInjector.injectLazyHttpParametersUtil(instance, DoubleCheck.lazy(provideHttpParametersUtilProvider));
      return instance;
    }

    private PersistDataOperation injectPersistDataOperation(PersistDataOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // Writes go through the shared-preferences service, which is fetched when this operation is
      // injected.
      PersistDataOperation_MembersInjector.injectSharedPreferencesService(instance, providesSharedPreferencesServiceProvider.get());
      return instance;
    }

    private GetPersistDataOperation injectGetPersistDataOperation(GetPersistDataOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // Reads use the same provider as the persist operation, so reads and writes resolve the
      // service the same way.
      GetPersistDataOperation_MembersInjector.injectSharedPreferencesService(instance, providesSharedPreferencesServiceProvider.get());
      return instance;
    }

    private UpdateTooltipDataOperation injectUpdateTooltipDataOperation(UpdateTooltipDataOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // The hint service is resolved lazily, on the first tooltip update.
      UpdateTooltipDataOperation_MembersInjector.injectLazyHintService(instance, DoubleCheck.lazy(provideHintServiceProvider));
      return instance;
    }

    private AuthorizeOperation injectAuthorizeOperation(AuthorizeOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // The Spotify service is lazy, so authorizing is the first point at which it gets created.
      AuthorizeOperation_MembersInjector.injectLazySpotifyService(instance, DoubleCheck.lazy(provideSpotifyServiceProvider));
      return instance;
    }

    /**
     * Only the base-class members are injected. This operation declares no extra injected fields
     * of its own.
     */
    private LoadOfflineTicketsOperation injectLoadOfflineTicketsOperation(LoadOfflineTicketsOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    private CheckQueueItLinkOperation injectCheckQueueItLinkOperation(CheckQueueItLinkOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // The Queue-it service is created only when a link is actually checked.
      CheckQueueItLinkOperation_MembersInjector.injectLazyQueueITService(instance, DoubleCheck.lazy(queueITServiceProvider));
      return instance;
    }

    /**
     * Only the base-class members are injected here.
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
     * Only the base-class members are injected here.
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
     * Only the base-class members are injected here.
     */
    private ValidateTanOperation injectValidateTanOperation(ValidateTanOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    private ShowInLoginStateOperation injectShowInLoginStateOperation(
        ShowInLoginStateOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // Unlike the logout path, the OAuth service is resolved eagerly here. The instance is
      // fetched while this operation is injected, not on first use.
      ShowInLoginStateOperation_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      return instance;
    }

    private EnsureLoggedInOperation injectEnsureLoggedInOperation(EnsureLoggedInOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // Eager like the login-state operation. OAuth service creation, and any failure it raises,
      // happens during injection of this operation.
      EnsureLoggedInOperation_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      return instance;
    }

    /**
     * Only the base-class members are injected here.
     */
    private ToggleLikeOperation injectToggleLikeOperation(ToggleLikeOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    private ForceCookieOperation injectForceCookieOperation(ForceCookieOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // The cookie service is fetched eagerly, when this operation is injected.
      ForceCookieOperation_MembersInjector.injectCookieService(instance, providesCookieServiceProvider.get());
      return instance;
    }

    private BasketCountChangedOperation injectBasketCountChangedOperation(BasketCountChangedOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // This shares the cookie service provider with the force-cookie operation. Whether both
      // receive the same instance depends on how that provider is scoped.
      BasketCountChangedOperation_MembersInjector.injectCookieService(instance, providesCookieServiceProvider.get());
      return instance;
    }
  }
}

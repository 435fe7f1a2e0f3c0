/*
 * Drives one page screen. It loads a server-defined Section from cache, by GET or by POST, hands
 * it to the ComponentContentInterface handler to render, and reacts to app-wide RxBus events such
 * as navigation, reloads, dialogs, sharing and login. The screen must call onCreate with its
 * handler first, then onResume and onPause around visibility, and onActivityResult for returned
 * results; onCleared drops the handler, which is why several asynchronous callbacks check it for
 * null. Deep-link routes become a furtherEvents list that runFurtherEvents replays only while
 * resumed, posting some steps at once and parking the rest in eventsToDo until the next page is
 * ready. Bus subscriptions are cleared on pause and rebuilt on resume, and section-loading work is
 * collected in sectionLoaderSubscriptions so a new load can cancel the previous one.
 */
package de.dravirix.app.activities.viewmodel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravirix.moa.android.core.connect.navigation.BasketType;
import com.dravirix.moa.android.features.tracking.domain.experiment.TrackingExperimentService;
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent;
import com.google.gson.Gson;

import de.dravirix.app.Component;
import de.dravirix.app.IntentBuilder;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.R;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.activities.contexthandler.ComponentContentInterface;
import de.dravirix.app.activities.contexthandler.ContextUIInterface;
import de.dravirix.app.activities.overlay.pojo.Overlay;
import de.dravirix.app.activities.resultlauncher.SpinnerInfo;
import de.dravirix.app.activities.resultlauncher.StartForResultLifecycleObserver;
import de.dravirix.app.activities.resultlauncher.UIContextEvent;
import de.dravirix.app.bus.ActionEvent;
import de.dravirix.app.bus.BottomNavigationReloadContentEvent;
import de.dravirix.app.bus.CallbackEvent;
import de.dravirix.app.bus.CancelSubscriptionsEvent;
import de.dravirix.app.bus.ClearSubscriptionEvent;
import de.dravirix.app.bus.DismissDialogEvent;
import de.dravirix.app.bus.HandleErrorEvent;
import de.dravirix.app.bus.InAppLinkEvent;
import de.dravirix.app.bus.InternalActionEvent;
import de.dravirix.app.bus.KeyboardEvent;
import de.dravirix.app.bus.MenuToggleEvent;
import de.dravirix.app.bus.NavigateBackEvent;
import de.dravirix.app.bus.OAuthEvent;
import de.dravirix.app.bus.OpenBrowserEvent;
import de.dravirix.app.bus.OpenTimeSlotEvent;
import de.dravirix.app.bus.ReInitContextEvent;
import de.dravirix.app.bus.RefreshComponentEvent;
import de.dravirix.app.bus.RefreshPageEvent;
import de.dravirix.app.bus.ReloadPageEvent;
import de.dravirix.app.bus.ReplaceSectionEvent;
import de.dravirix.app.bus.RoutingEvent;
import de.dravirix.app.bus.RunEventsToDoEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.ShareCalendarEvent;
import de.dravirix.app.bus.ShareNativeEvent;
import de.dravirix.app.bus.ShowAlertEvent;
import de.dravirix.app.bus.ShowBasketEvent;
import de.dravirix.app.bus.ShowConsentPageEvent;
import de.dravirix.app.bus.ShowDebugMenuEvent;
import de.dravirix.app.bus.ShowDialogEvent;
import de.dravirix.app.bus.ShowLoadingIndicatorEvent;
import de.dravirix.app.bus.ShowSectionEvent;
import de.dravirix.app.bus.ShowWebPageEvent;
import de.dravirix.app.bus.SleepModeEvent;
import de.dravirix.app.bus.StartActivityEvent;
import de.dravirix.app.bus.StartFurtherEventsEvent;
import de.dravirix.app.bus.SwitchBottomNavTabEvent;
import de.dravirix.app.bus.SwitchToTabEvent;
import de.dravirix.app.bus.SynchronizeServiceEvent;
import de.dravirix.app.bus.SystemSettingEvent;
import de.dravirix.app.bus.TrackingEvent;
import de.dravirix.app.bus.WalletToDravirixAppLinkEvent;
import de.dravirix.app.components.AbstractComponent;
import de.dravirix.app.components.AbstractReplaceableComponent;
import de.dravirix.app.components.TabContainerComponent;
import de.dravirix.app.components.bottomNavigation.BottomNavigationComponent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.AbstractLoader;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.loader.StartupLoader;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.exceptions.ServerConnectionException;
import de.dravirix.app.model.exceptions.ServerResponseRedirectException;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ExpressionParser;
import de.dravirix.app.scripting.runtime.ModelEnvironment;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.GoogleWalletService;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.InAppLinkContent;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.MediaLibService;
import de.dravirix.app.services.MediaPlayerService;
import de.dravirix.app.services.OverlayService;
import de.dravirix.app.services.PushRegistrationService;
import de.dravirix.app.services.RegistryService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.SpotifyService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.SynchronizeService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.consent.ConsentService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.services.queueit.QueueItResultEnum;
import de.dravirix.app.services.result.MediaStatus;
import de.dravirix.app.utils.CallbackFunctionalInterface;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.HttpParametersUtil;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.NetworkUtils;
import de.dravirix.app.utils.SingleLiveEvent;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.wallet.callback.ActivityExecutionEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

public class ComponentContentViewModel extends ViewModel implements ContextUIInterface {

    /**
     * Page-type values compared against getPageTypeFromSection(): "home" comes from the section
     * metadata, while the two detail values are returned for the detail activities themselves;
     * onNavigateBackEvent and mayEnableTracking treat a match as the page where a back-route may
     * continue.
     */
    public static final String PAGE_TYPE_HOME = "home";
    public static final String PAGE_TYPE_DETAILA_HOME = "detailAmain";
    public static final String PAGE_TYPE_DETAILB_HOME = "detailBmain";
    /**
     * Metadata key read by getPageTypeFromSection when the activity kind does not decide the page
     * type.
     */
    private static final String META_DATA_PAGE_TYPE = "pageType";
    /**
     * Intent extra whose key and value are the same string, marking a page with no locally cached
     * section, such as a web or basket page; with it present, loadSectionFromCache does not
     * restart the app when the cache lookup finds nothing.
     */
    public static final String NO_SECTION_CONTENT = "NoSectionContent";
    /**
     * SharedPreferences key holding the epoch millis of the last media-library export, so
     * syncMedia runs the export at most once per calendar day.
     */
    private static final String LAST_MEDIA_LIB_SYNC = "lastMediaLibSync";
    /**
     * Boolean intent extra read by loadSection with default true; it decides whether the loading
     * indicator is shown and whether the root component is restarted with tracking paused after
     * the load. onShowSectionEvent writes it from the event.
     */
    private static final String INTENT_HAS_LOADING_INDICATOR = "loadingIndicator";
    /**
     * Intent extras carrying follow-up route steps into the next page, as a JSON string, as a key
     * into the navigator's event map, or as the serialized event list; setFurtherEventsFromIntent
     * reads the cached key first, then the JSON.
     */
    private static final String INTENT_EXTRA_FURTHER_EVENTS_JSON = "furtherEventsJson";
    private static final String INTENT_EXTRA_FURTHER_EVENTS_CACHED = "furtherEventsCached";
    private static final String INTENT_EXTRA_FURTHER_EVENTS = "furtherEvents";
    /**
     * Retry budget of the push and CRM initialisation chain; with 1, a failing chain is attempted
     * at most twice in total, because checkPushData2 retries only while the budget is above 0 and
     * then calls again with one less.
     */
    private static final int DEFAULT_INIT_CRM_RETRY = 1;
    /**
     * Intent extra counting how many activities still have to close in a multi-step back
     * navigation; goBack writes it and onActivityResult decrements it.
     */
    static final String INTENT_EXTRA_GO_BACK_COUNTER = "goBackCounterIntentExtra";
    private static final AtomicInteger instanceCounter = new AtomicInteger(0);
    /**
     * Log tag unique per instance: the shared counter makes the first instance
     * ComponentContentViewModel_0, the next _1 and so on, using a subclass's own simple name when
     * subclassed, so logs of several live pages can be told apart. It is also handed to
     * setAppLanguage in onCreate.
     */
    protected final String TAG = getClass().getSimpleName() + "_" + instanceCounter.getAndIncrement();
    @Inject L10NService l10NService;
    @Inject DataLoader dataLoader;
    /**
     * Screen-side handler set in onCreate and nulled in onCleared; section-load, waiting-room and
     * POST callbacks check it for null because they can complete after clearing.
     */
    private ComponentContentInterface contextHandler;
    @Inject IntentBuilder intentBuilder;
    @Inject ContextService contextService;
    @Inject RegistryService registryService;
    @Inject MacroRegistry macroRegistry;
    @Inject StyleRegistry styleRegistry;
    @Inject Context appContext;
    @Inject OAuthService oAuthService;
    @Inject RxBus bus;
    @Inject GpsService gpsService;
    @Inject PushRegistrationService pushRegistrationService;
    @Inject OverlayService overlayService;
    @Inject QueueITService queueITService;
    @Inject StateService stateService;
    @Inject SectionLoader sectionLoader;
    @Inject StartupLoader startupLoader;
    @Inject InAppNavigatorService inAppNavigatorService;
    @Inject NetworkUtils networkUtils;
    @Inject HttpParametersUtil httpParametersUtil;
    @Inject SpotifyService spotifyService;
    @Inject MediaLibService mediaLibService;
    @Inject MediaPlayerService mediaPlayerService;
    @Inject ConsentService consentService;
    @Inject SharedPreferencesService sharedPreferencesService;
    @Inject DeviceInfo deviceInfo;
    @Inject DatabaseService databaseService;
    @Inject SynchronizeService synchronizeService;
    @Inject TrackingService trackingService;
    @Inject GoogleWalletService googleWalletService;
    @Inject LanguageUtils languageUtils;
    /**
     * The page currently shown; set from the cache or from a load, replaced through setNewSection
     * which ignores null, and nulled only by setSection or onCleared.
     */
    private Section section;
    /**
     * Disposables of section loading calls, cleared when a new section load starts
     */
    private CompositeDisposable sectionLoaderSubscriptions;
    /**
     * Each field holds only the most recent disposable of one kind of request. stopSubscriptions
     * disposes the wallet-evaluation, link, action and back ones on pause; onCleared disposes the
     * media, push-registration and wallet-save ones.
     */
    private Disposable walletDeepLinkEvaluationSubscription;
    private Disposable linkSubscription;
    private Disposable actionEventSubscription;
    private Disposable backActionSubscription;
    private Disposable pushRegistrationSubscription;
    /**
     * Disposable of the section load started by runFurtherLoadUrlFromEvent; a
     * ClearSubscriptionEvent removes it from sectionLoaderSubscriptions without disposing it, so
     * that load survives later clears of the container.
     */
    private Disposable savedFurtherSubscription;
    private Disposable mediaLibSubscription;
    private Disposable googleWalletSubscription;
    /**
     * Subscriptions to RxBus event types built by addBusEvents; onPause clears them and
     * subscribeBusEvents rebuilds them on resume. Protected so subclasses overriding addBusEvents
     * can add their own event types.
     */
    protected CompositeDisposable busSubscriptions;
    /**
     * Container for subscriptions handed in through addClearedSubscription; a new one is created
     * on each onResume and it is cleared in onCleared.
     */
    protected CompositeDisposable clearedSubscriptions;
    /**
     * One-shot callback that executeLoginCallback runs with the login status on the next resume
     * and then drops; set by registerCallbackAfterLogin or taken from a ShowSectionEvent before a
     * new page opens.
     */
    @Nullable
    private CallbackFunctionalInterface callbackAfterLogin;
    /**
     * Section id, the 'sectionLoaded' value, last looked up in the cache; loadSectionFromCache
     * skips the lookup when the same id comes in again.
     */
    protected Long lastLoaded;
    /**
     * URL and JSON-encoded POST body of the last successful load; a matching request reuses the
     * current section instead of going to the network. A GET load sets the params to null, so a
     * later POST with a body never matches it.
     */
    private String lastLoadedUrl;
    private String lastLoadedParams;
    /**
     * Result to hand to the previous activity on the next back press; refreshParentPage fills it
     * with RESULT_OK and a RefreshPage extra, and handleBackPress sets it once and nulls it.
     */
    private ResultData4CallingActivity resultData4CallingActivity;
    /**
     * Set by onReloadPageEvent before a forced reload; resetPage consumes it after the load and
     * tears down the old root component.
     */
    protected boolean pageReset = false;
    /**
     * Pending route steps to replay on this page, filled from the intent, an activity result, a
     * deep link or a routing event; runFurtherEvents consumes the list and nulls it.
     */
    private List<InAppNavigatorService.InAppNavigatorEvent> furtherEvents;
    /**
     * Expression to run after returning from the push or location settings; onResume takes it
     * exactly once and passes it to the push-settings check.
     */
    private String postExpression = null;
    /**
     * Value from the last permission result; doWaitOnResume exposes it as 'it' to the queued wait
     * works on the next resume.
     */
    private Object permissionItValue = null;
    /**
     * True when the page returns from the system push settings or a notification permission
     * request, so onResume re-checks push settings; onResume resets it every time.
     */
    private boolean backFromPushSettings = false;
    /**
     * True between onResume and onPause; runFurtherEvents and doRunEventsToDoEvent do nothing
     * while it is false, and onPause unregisters the receiver only when it is true.
     */
    private boolean isResumed = false;
    /**
     * Keeps the consent page from opening twice; onActivityResult resets it when the consent page
     * returns.
     */
    private boolean isConsentShowing = false;
    /**
     * Reset to false on each resume and set by finishedCalled.
     */
    private boolean isFinshCalled = false;
    private CrashlyticsUtils crashlyticsUtils = null;
    /**
     * Ticket URLs from the wallet bridge, wrapped in UIContextEvent for the screen; filled with
     * postValue so the bus handler can feed it from any thread.
     */
    private final MutableLiveData<UIContextEvent<String>> _downloadTicketDirectPDFLiveData = new MutableLiveData<>();
    /**
     * Created lazily by their getters and public so the screen can observe them; null until first
     * requested.
     */
    public MutableLiveData<UIContextEvent<SpinnerInfo>> spinnerInfoMutableLiveData = null;
    public MutableLiveData<UIContextEvent<String>> snackbarMessageMutableLiveData = null;
    /**
     * Result-launcher observer; onCreate registers it with the handler only if it was stored
     * before onCreate ran, and removeStartForResultObserver unregisters it.
     */
    private StartForResultLifecycleObserver resultResolver = null;
    /**
     * True after runFurtherEvents ran with a non-null list; handleContextChangeEventsForBasket
     * posts parked events only in that case.
     */
    private boolean fromInAppLink = false;
    private final List<OAuthEvent> oAuthPostActions = Collections.synchronizedList(new ArrayList());
    private List<RxBus.Event> eventsToDo = new ArrayList<>(); // collected events to run when the page is ready
    /**
     * Expressions waiting for the next resume, held in a synchronized list; doWaitOnResume
     * evaluates all of them and empties it.
     */
    private final List<WaitWork> waitWorks = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set once the push branch of checkPushData2 has started, so later checks on this page skip
     * both the start-action overlay and the daily popup.
     */
    private boolean emptyOverlayAlreadyChecked = false;

    /**
     * One-shot UI signals for the time-slot, pattern-library and onboarding screens, fired by bus
     * events or internal actions; the screen observes them through the LiveData getters.
     */
    private final SingleLiveEvent<OpenTimeSlotEvent> _onShowTimeslotsDevScreen = new SingleLiveEvent<>();
    public LiveData<OpenTimeSlotEvent> onShowTimeslotsDevScreen(){return _onShowTimeslotsDevScreen;}

    private final SingleLiveEvent<Void> _onShowPatternLibraryScreen = new SingleLiveEvent<>();
    public LiveData<Void> onShowPatternLibraryScreen(){return _onShowPatternLibraryScreen;}

    private final SingleLiveEvent<Void> _onShowNewOnboardingFlow = new SingleLiveEvent<>();
    public LiveData<Void> onShowNewOnboardingFlow(){return _onShowNewOnboardingFlow;}

    /**
     * Replaces any callback stored before; only the last one runs after the next resume.
     */
    public void registerCallbackAfterLogin(@NonNull CallbackFunctionalInterface callbackAfterLogin) {
        this.callbackAfterLogin = callbackAfterLogin;
    }

    public ComponentContentViewModel() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * Must be the first call: it binds the handler, subscribes to the bus, restores follow-up
     * route steps from the intent and shows either the cached section or a section loaded from the
     * 'URL' extra. It also resets the consent try flag for consent pages, starts a pending media
     * sync, registers a stored result observer and notes a return from the push settings.
     */
    public void onCreate(ComponentContentInterface contextHandler, @Nullable Bundle savedInstanceState) {
        this.contextHandler = contextHandler;
        languageUtils.setAppLanguage(TAG);
        subscribeBusEvents();
        setFurtherEventsFromIntent();
        // A positive 'sectionLoaded' in saved state means the activity was recreated with a page
        // already shown, which the state service is told under the 'onlyRotation' key.
        if ((savedInstanceState != null && savedInstanceState.getLong("sectionLoaded", 0) > 0)) {
            stateService.init(Collections.singletonList("onlyRotation"), true);
        }
        // Tracking continues only when the pending route keeps this page's context; this reads
        // furtherEvents, so it has to run after setFurtherEventsFromIntent.
        if (this.mayEnableTracking()) {
            trackingService.continueTracking();
        }
        String url = contextHandler.getIntent().getStringExtra("URL");
        // Saved state wins over the starting intent, so a recreated activity reuses the id it
        // saved; 0 means no cached section.
        Long lastLoaded = savedInstanceState != null
                ? savedInstanceState.getLong("sectionLoaded", 0) :
                contextHandler.getIntent().getLongExtra("sectionLoaded", 0);

        // Runs before the cache lookup so a broken app state restarts the app instead of rendering
        // anything.
        checkForHealthy(lastLoaded);
        // With a URL extra an empty cache is allowed, because the network load below fills the
        // page.
        loadSectionFromCache(lastLoaded, url != null);
        contextHandler.prepareTransition();
        // Only the path without a URL starts the postponed enter transition here; with a URL the
        // transition is left to the load.
        if (url != null) {
            loadSection(url, false);
        } else {
            contextHandler.startPostponedEnterTransition();
        }
        String consent = contextHandler.getIntent().getStringExtra("ConsentPage");
        // Extra key and expected value are the same string; the reset flag is what
        // onActivityResult checks when the consent page returns.
        if ("ConsentPage".equals(consent)) {
            consentService.resetTryToSaved();
        }
        syncMedia();

        // Registers only an observer stored through registerStartForResultObserver before
        // onCreate.
        if (resultResolver != null) {
            contextHandler.registerObserver(resultResolver);
        }

        String checkPushSettingsKey = contextHandler.getIntent().getStringExtra("CheckPushSettigs");
        // Extra key and expected value are the same string; the flag makes the next onResume
        // re-check push settings.
        if ("CheckPushSettigs".equals(checkPushSettingsKey)) {
            backFromPushSettings = true;
        }
    }

    /**
     * Re-establishes what onPause tore down, then drains deferred work in a fixed order: page
     * restart, push and basket checks, parked basket events, push-settings check, login callback,
     * route replay, waiting-room callbacks and wait works. isResumed is set before the deferred
     * work because runFurtherEvents and doRunEventsToDoEvent return early while it is false.
     */
    public void onResume() {
        isFinshCalled = false;
        // Rebuilds the bus subscriptions that onPause cleared; subscribeBusEvents keeps them when
        // they are still complete.
        subscribeBusEvents();
        createClearedDisposable();

        registryService.checkMacros();
        String intentFilter = intentBuilder.getBroadCastFilterID(appContext);
        try {
            // The exported flag exists from API 33 (TIRAMISU); registering with
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                contextHandler.registerReceiver(
                        broadcastReceiver, new IntentFilter(intentFilter),
                        Context.RECEIVER_NOT_EXPORTED);
            } else {
                contextHandler.registerReceiver(broadcastReceiver, new IntentFilter(intentFilter));
            }
        }catch (Exception e) {
            Log.e(TAG, "Register Broadcast", e);
        }
        if (this.mayEnableTracking()) {
            trackingService.continueTracking();
        }
        isResumed = true;

        // Restarts an already rendered root: tooltips, component resume and the page's start
        // action run again on every resume.
        if (contextHandler.getRootComponent() != null && contextHandler.getRootComponent().hasView()) {
            contextHandler.getRootComponent().checkForTooltip();
            contextHandler.getRootComponent().onResume();
            contextHandler.getRootComponent().executeStartAction();
        }

        // Push and basket data may have arrived with the intent that started or brought back this
        // page.
        checkPushData(contextHandler.getIntent());
        checkOpenBasket(contextHandler.getIntent());

        if (macroRegistry.needToLoadMacros()) {
            Log.w(TAG, "onResume without macro's restart !! macro.size() =" + macroRegistry.getMacroSize());
        }

        // if events to do are set, start them after the gui changed
        handleContextChangeEventsForBasket();

        // post expression from Permission or push settings
        String postExpression = null;
        // Takes the stored expression exactly once so it cannot run again on a later resume.
        if (StringUtil.isNotEmpty(this.postExpression)) {
            postExpression = this.postExpression;
            this.postExpression = null;
        }
        // The expression is used only when coming back from the push settings; otherwise it is
        // dropped.
        if (backFromPushSettings) {
            pushRegistrationService.checkAndUpdatePushSettingChanges(postExpression);
        }
        backFromPushSettings = false;

        // Runs after the page restart above, so the callback sees the resumed page.
        executeLoginCallback();

        // Needs isResumed, set above; steps queued by onActivityResult, which the platform calls
        // before onResume, are replayed here.
        runFurtherEvents();
        queueITService.executeActionsAndCallbacks();
        doWaitOnResume();
    }

    /**
     * Undoes onResume: receiver, components, media playback and subscriptions, then reports the
     * app as backgrounded and closes any dialog. The receiver is unregistered only when onResume
     * registered it, because unregistering an unknown receiver throws.
     */
    public void onPause() {
        if (isResumed) {
            try {
                contextHandler.unregisterReceiver(broadcastReceiver);
            }catch (Exception e) {
                Log.e(TAG, "unregister broadcast", e);
            }
        }
        isResumed = false;
        onPauseComponents();
        mediaPlayerService.stop();
        // Also clears the bus subscriptions, so a paused page receives no bus events until
        // onResume rebuilds them.
        stopSubscriptions();
        trackingService.trackAppBackgrounded();
        contextHandler.dismissDialog();
    }

    /**
     * Protected hook so subclasses can pause more than the root component.
     */
    protected void onPauseComponents() {
        if (contextHandler.getRootComponent() != null) {
            contextHandler.getRootComponent().onPause();
        }
    }

    /**
     * Called by the screen when it finishes; onResume clears the flag again.
     */
    public void finishedCalled() {
        isFinshCalled = true;
    }

    /**
     * Dispatches results of activities this page started, by result code first and then by request
     * code; several independent branches can act on one call. Route steps returned by child pages
     * land in furtherEvents, which onResume replays right after this method.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == IntentBuilder.RESULT_CODE_GO_BACK_MULTIPLE_TIMES) {
            int goBackTimes = intentBuilder.getResultIntData(data);
            // The child reported N pages left to close and this page closes itself passing N-1.
            // With goBack(3, r) on the first page it finishes with 3, its parent finishes with 2,
            // the next one with 1, and the fourth gets 1 and goBack(0) stops, so three pages
            // close.
            goBack(data.getIntExtra(INTENT_EXTRA_GO_BACK_COUNTER, 0) - 1, goBackTimes);
        }else if (resultCode == IntentBuilder.RESULT_CODE_ACTIVATE_LOCATION_SERVICES) {
            gpsService.checkInitializeApiClient();
        }
        // An error page returned: its error key finds the retry callback that onCallbackEvent
        // registered, which is run with true.
        if (resultCode == IntentBuilder.RESULT_CODE_CALLBACK_AFTER_ERROR) {
            String errorKey = null;
            if (data != null) {
                errorKey = intentBuilder.getErrorKey(data);
            }
            if (errorKey != null) {
                // The retry is removed before it runs, so each key executes its callback at most
                // once.
                CallbackFunctionalInterface tempCallback = sectionLoader.getRetryAction(errorKey);
                sectionLoader.removeRetryAction(errorKey);
                if (tempCallback != null) {
                    try {
                        tempCallback.execute(true);
                    } catch (Exception ce) {
                        Log.e(TAG, "problem running tempStore '" + sectionLoader.getRetryAction(errorKey) + "'", ce);
                    }
                }
            }
        }
        // Consent page closed: the consent check is removed from this page's intent so it is not
        // triggered again, and the consent state is applied when the consent-manager experiment is
        // on or when isTryToSaved() is false.
        if (requestCode == IntentBuilder.REQUEST_CODE_CONSENT_PAGE) {
            isConsentShowing = false;
            intentBuilder.removeConsentCheck(contextHandler.getIntent());
            TrackingExperimentService trackingExperimentService = KoinJavaComponent.get(TrackingExperimentService.class);
            if (trackingExperimentService.isConsentManagerSDKExperimentEnabled() ||
                    !consentService.isTryToSaved()) {
                consentService.updateConsentFromState();
            }
        }
        // Auth results of the media service are passed on with the raw result code and data.
        if (requestCode == IntentBuilder.REQUEST_SPOTIFY_AUTH_TOKEN) {
            spotifyService.getAccessToken(resultCode, data);
        }else if (requestCode == IntentBuilder.REQUEST_SPOTIFY_CODE_TOKEN) {
            spotifyService.getAccessCode(resultCode, data);
        }
        // An in-app result re-checks push data from the returned intent; any other OK result with
        // data may carry in-app link contents, which become furtherEvents for replay on resume.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IntentBuilder.REQUEST_CODE_INAPP_RESULT) {
                checkPushData(data);
            }else if (data != null) {
                ArrayList<InAppLinkContent> getsInAppExtraData = intentBuilder.getInAppLinkListFromIntent(data);
                if (getsInAppExtraData != null) {
                    furtherEvents = inAppNavigatorService.findPath(getsInAppExtraData);
                }
            }
        }
        // Returning from the system settings makes the next onResume re-check push settings.
        if (requestCode == IntentBuilder.REQUEST_CODE_SYSTEM_SETTING) {
            backFromPushSettings = true;
        }
        // After ending the OAuth session the state flag 'navigateBackAgain' is set whatever the
        // outcome; only an OK result signs the user out locally.
        if (requestCode == IntentBuilder.REQUEST_CODE_OAUTH_END_SESSION) {
            stateService.update(List.of("navigateBackAgain"), Boolean.TRUE);
            if (resultCode == Activity.RESULT_OK) {
                oAuthService.signOut(true);
            }
        }else if (requestCode == IntentBuilder.REQUEST_CODE_CROME_TAB_BROWSER) {
            if (data != null &&
                    "RefreshPage".equals(
                            data.getStringExtra("RefreshPage"))) {
                String redirectUrl = data.getStringExtra("CUSTOM_TAB_UPDATE_SEQUENCE_URL");
                if (redirectUrl != null) {
                    createSectionLoaderSubscriptionIfNeeded();
                    Disposable subscription = dataLoader.loadDataResponse(redirectUrl)
                            .map(response -> {
                                refreshParentPage();
                                // While resumed the reload is posted now; otherwise it waits in
                                // furtherEvents for runFurtherEvents on the next resume.
                                if (isResumed) {
                                    bus.post(new ReloadPageEvent());
                                }else {
                                    addReloadPageToFurtherEvents();
                                }
                                return false;
                            })
                            .subscribe(
                                    response -> {
                                    },
                                    throwable -> {
                                        // Only a redirect failure with status code 8 is shown to
                                        // the user; other failures of this fetch are ignored.
                                        if (throwable instanceof ServerResponseRedirectException && ((ServerResponseRedirectException) throwable).getStatus().getCode() == 8) {
                                            contextHandler.handleError(throwable, null);
                                        }
                                    });
                    sectionLoaderSubscriptions.add(subscription);
                }else {
                    addReloadPageToFurtherEvents();
                }
            }
        }else if (requestCode == IntentBuilder.REQUEST_CODE_PASS_VALIDATE) {
            if (resultCode == Activity.RESULT_OK) {
                addRefreshPageToFurtherEvents();
                if (data != null &&
                        "RefreshPage".equals(
                                data.getStringExtra("RefreshPage"))) {
                    refreshParentPage();
                }
            }
        }else if (requestCode == IntentBuilder.REQUEST_CODE_START_PAGE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null &&
                        "RefreshPage".equals(
                                data.getStringExtra("RefreshPage"))) {
                    addRefreshPageToFurtherEvents();
                }
            }
        } else if (requestCode == IntentBuilder.REQUEST_CODE_GOOGLE_WALLET_SAVE) {
            // The handler is cast to Activity, so the wallet service works on the hosting
            // activity.
            googleWalletService.handleOnActivityResult((Activity) getContextHandler(), resultCode, data);
        }
    }

    /**
     * Prepares the result that handleBackPress sets on the way out, asking the previous page to
     * refresh.
     */
    private void refreshParentPage() {
        resultData4CallingActivity = new ResultData4CallingActivity();
        resultData4CallingActivity.resultCode = Activity.RESULT_OK;
        Intent refreshIntent = new Intent();
        refreshIntent.putExtra("RefreshPage", "RefreshPage");
        resultData4CallingActivity.data = refreshIntent;
    }

    /**
     * Queues a page event in furtherEvents so runFurtherEvents posts it on the next resume; the
     * list is created when absent and steps already in it are kept.
     */
    private void addRefreshPageToFurtherEvents() {
        if (furtherEvents == null) {
            furtherEvents = new ArrayList<>();
        }
        furtherEvents.add(inAppNavigatorService.createRoutingEventFromRxEvent(
                false, new RefreshPageEvent()));
    }

    /**
     * Same as addRefreshPageToFurtherEvents, but queues a full reload of this page.
     */
    private void addReloadPageToFurtherEvents() {
        if (furtherEvents == null) {
            furtherEvents = new ArrayList<>();
        }
        furtherEvents.add(inAppNavigatorService.createRoutingEventFromRxEvent(
                false, new ReloadPageEvent()));
    }

    public boolean isResumed() {
        return isResumed;
    }

    /**
     * POST_NOTIFICATIONS among the requested permissions counts as a return from the push
     * settings, so the next onResume re-checks them; the returned value is kept for the wait
     * works.
     */
    public void setPermissionItResult(String[] permissions, Object permissionReturnValueItem) {
        if (permissions != null) {
            for (String p : permissions) {
                if ("android.permission.POST_NOTIFICATIONS".equals(p)) {
                    backFromPushSettings = true;
                }
            }
        }
        permissionItValue = permissionReturnValueItem;
    }

    /**
     * Defers an expression to the next onResume, when doWaitOnResume evaluates it with its own
     * environment.
     */
    public void handleWaitOnResume(Expression exp, Environment env) {
        waitWorks.add(new WaitWork(exp, env));
    }

    /**
     * Every queued work gets the same permission value as 'it', because the value is read into
     * item before the loop; the field is cleared so a later resume does not reuse it, and the
     * queue is emptied afterwards.
     */
    private void doWaitOnResume() {
        Object item = permissionItValue;
        for (WaitWork work: waitWorks) {
            work.evaluate(item);
            permissionItValue = null; // clear it the first time !
        }
        permissionItValue = null;
        waitWorks.clear();
    }

    protected void setSection(Section section){
        this.section = section;
    }

    /**
     * Looks up the cache only when no section is held and the id differs from the last looked-up
     * one, so a repeat call with the same id does no new lookup. If no section results and the
     * intent neither marks a content-less page nor has a URL to load, the app restarts because
     * nothing can be shown.
     */
    protected void loadSectionFromCache(Long lastLoaded, boolean hasUrl) {
        if (this.section == null && !Objects.equals(lastLoaded, this.lastLoaded)) {
            this.lastLoaded = lastLoaded;
            this.lastLoadedUrl = null;
            this.section = sectionLoader.loadPageFromCache(lastLoaded);
        }
        if (this.section != null) {
            logCrashlytics("loadSectionFromCache :'" + section.getName() + "'");
            contextHandler.onLoadSection();
        }else {
            if (contextHandler.getIntent().getStringExtra(NO_SECTION_CONTENT) == null && !hasUrl) {
                Log.e(TAG, "loadSectionFromCache: page has no section to display, restart app :"+ section);
                contextHandler.restartApp();
            }
        }
    }

    /**
     * GET or POST load of a whole page without a target component; the URL is reused when it
     * matches the last load.
     */
    public void loadSection(@NonNull String url, boolean fromPOST) {
        loadSection(url, null, fromPOST, false);
    }

    /**
     * forceLoad skips the same-URL reuse, which reloads need to fetch fresh content.
     */
    public void loadSection(@NonNull String url, boolean fromPOST, boolean forceLoad) {
        loadSection(url, null, fromPOST, false, forceLoad);
    }

    private void loadSection(@NonNull final String url, @Nullable final AbstractComponent component, boolean fromPOST, final boolean withTracking) {
        loadSection(url, component, fromPOST, withTracking, false);
    }

    /**
     * Reuses the current section when the same URL loaded last and forceLoad is false; otherwise
     * cancels earlier loads, shows the indicator and fetches. withTracking is passed on as
     * onSectionLoaded's fromPOST argument, so a replace-section load (component set, withTracking
     * true) updates only that component. Failures go to the handler with a retry that repeats this
     * call with fromPOST false; after onCleared the application ErrorHandler is used directly.
     */
    private void loadSection(@NonNull final String url, @Nullable final AbstractComponent component,
                             boolean fromPOST, final boolean withTracking, boolean forceLoad) {
        boolean hasLoadingIndicator = contextHandler.getIntent().getBooleanExtra(INTENT_HAS_LOADING_INDICATOR, true);

        if (section != null && !forceLoad && Objects.equals(url, lastLoadedUrl)) {
            // same page was loaded before -> reuse page
            onSectionLoaded(section, url, component, withTracking, hasLoadingIndicator);
            return;
        }
        contextHandler.showLoadingIndicator(hasLoadingIndicator);

        // Cancels any load still running so an older response cannot overwrite this page.
        if (sectionLoaderSubscriptions == null) {
            createSectionLoaderSubscriptionIfNeeded();
        } else {
            sectionLoaderSubscriptions.clear();
        }
        Disposable subscription = sectionLoader.loadSection(
                        url, fromPOST)
                .doAfterTerminate(() -> {
                    if (contextHandler != null) {
                        contextHandler.dismissDialog();
                    }
                })
                .subscribe(
                        (section) -> {
                            lastLoadedUrl = url;
                            lastLoadedParams = null;
                            if (contextHandler != null) {
                                contextHandler.dismissDialog();
                            }
                            onSectionLoaded(section, url, component, withTracking, hasLoadingIndicator);
                        },
                        error -> {
                            if (contextHandler != null) {
                                // No error is shown once the user left the waiting room by back or
                                // close.
                                if (!queueITService.isBackPressedOrClosed()) {
                                    contextHandler.handleError(
                                            error,
                                            (pleaseRetry) -> {
                                                contextHandler.dismissDialog();
                                                if (pleaseRetry) {
                                                    loadSection(url, component, false, withTracking, forceLoad);
                                                }
                                            });
                                }
                            }else {
                                try {
                                    ErrorHandler errorHandler = Injector.INSTANCE.getApplicationComponent().getErrorHandler();
                                    if (errorHandler != null) {
                                        errorHandler.handleError(appContext, error,
                                                (pleaseRetry) -> {
                                                    if (pleaseRetry) {
                                                        loadSection(url, component, false, withTracking, forceLoad);
                                                    }
                                                });
                                    }
                                }catch (Exception e) {
                                    Log.e(TAG, "call error handler direct", e);
                                }

                            }
                        });
        createSectionLoaderSubscriptionIfNeeded();
        // The load is tracked for cancellation only when the waiting-room check passes; otherwise
        // it still runs, but later clears do not stop it.
        if (queueITService.hasValidWaitingRoomOrDidNotNeedOne(url)) {
            sectionLoaderSubscriptions.add(subscription);
        }
    }

    /**
     * Applies a loaded section. With a held section and fromPOST true, only the given replaceable
     * component is updated in place and the new subsection is spliced into the held section by
     * that component's id; otherwise the whole content is replaced. Then the root restarts, with
     * tracking paused when fromPOST is false, no reset happened and the indicator was shown; after
     * a reset or for full loads it restarts without pausing; for a partial update only the
     * component restarts.
     */
    private void onSectionLoaded(@NonNull Section section, String url, @Nullable AbstractComponent component,
                                 boolean fromPOST, boolean hasLoadingIndicator) {
        if (contextHandler != null) {
            // Must run before the content update so a pending reset tears down the old root first.
            boolean pageWasReset = resetPage();
            if (this.section != null) {
                this.section.setReloadUrl(url);
                String oldComponentId = null;
                if (fromPOST) {
                    if (component != null) {
                        component.onPause();
                    }
                    contextHandler.updateComponentContent(section, component, true);
                    if (component != null) {
                        oldComponentId = ((AbstractReplaceableComponent) component).getComponentId();
                    }
                    if (oldComponentId != null) {
                        this.section.replaceSubsectionWithComponentId(section, oldComponentId);
                    }
                }else {
                    setNewSection(section);
                    contextHandler.updateComponentContent(section, null, false);
                }
            } else {
                setNewSection(section);
                contextHandler.onLoadSection();
            }
            if (contextHandler.getRootComponent() != null && !fromPOST && !pageWasReset && hasLoadingIndicator) {
                trackingService.pauseTracking();
                contextHandler.getRootComponent().checkForTooltip();
                contextHandler.getRootComponent().onResume();
                contextHandler.getRootComponent().executeStartAction();
                trackingService.continueTracking();
            }else if (contextHandler.getRootComponent() != null && (pageWasReset || !fromPOST)) {
                contextHandler.getRootComponent().checkForTooltip();
                contextHandler.getRootComponent().onResume();
                contextHandler.getRootComponent().executeStartAction();
            }else if (component != null && fromPOST) {
                component.checkForTooltip();
                component.onResume();
                component.executeStartAction();
            }
        }else {
            // Without a handler, after onCleared, the section is only stored.
            setNewSection(section);
        }
    }

    /**
     * Null sections are ignored, so an empty result never erases the shown page.
     */
    private void setNewSection(Section section) {
        if (section != null) {
            this.section = section;
        } // do not set null
    }

    /**
     * POST variant of loadSection: the params are serialized to JSON once and compared with the
     * last load's body; the current section is reused only when URL and body match and
     * hasLoadingIndicator is false. A retry repeats the POST with reloadUrl null.
     */
    private void loadSectionFromPOST(@NonNull String url,
                                     @NonNull Map<String, Object> postParams,
                                     @Nullable String reloadUrl, boolean hasLoadingIndicator) {
        String postParamsString = new Gson().toJson(postParams);
        if (this.section != null && !hasLoadingIndicator &&
                Objects.equals(url, lastLoadedUrl) &&
                Objects.equals(postParamsString, lastLoadedParams)) {
            onSectionLoadedWithPOST(section, reloadUrl, url);
            return;
        }
        contextHandler.showLoadingIndicator(true);

        Disposable subscription = sectionLoader.loadSectionFromPOST(
                        url, postParamsString)
                .doAfterTerminate(() -> {
                    if (contextHandler == null) {
                        return;
                    }
                    contextHandler.dismissDialog();
                })
                .subscribe(
                        (section) -> {
                            lastLoadedUrl = url;
                            lastLoadedParams = postParamsString;
                            onSectionLoadedWithPOST(section, url, reloadUrl);
                        },
                        (error) -> {
                            if (contextHandler == null) {
                                return;
                            }
                            contextHandler.handleError(
                                    error,
                                    (pleaseRetry) -> {
                                        if (pleaseRetry) {
                                            loadSectionFromPOST(url, postParams, null, hasLoadingIndicator);
                                        }
                                    });
                        }
                );
        createSectionLoaderSubscriptionIfNeeded();
        sectionLoaderSubscriptions.add(subscription);
    }


    /**
     * Replaces the whole page with the POST result and sets its reload URL, preferring reloadUrl
     * when not empty. Without a reset the root restarts with tracking paused; after a reset it
     * restarts only when it is not resumed yet.
     */
    private void onSectionLoadedWithPOST(@NonNull
                                         Section section, String url, String reloadUrl) {
        if (contextHandler != null) {
            boolean pageWasReset = resetPage();
            if (this.section != null) {
                // well, _be warned_ ! with post params and reload this may leads to side effects
                setNewSection(section);
                if (StringUtil.isNotEmpty(reloadUrl)) {
                    this.section.setReloadUrl(reloadUrl);
                }else {
                    this.section.setReloadUrl(url);
                }
                contextHandler.updateComponentContent(section, null, false);
            } else {
                setNewSection(section);
                if (this.section != null) {
                    contextHandler.onLoadSection();
                }
            }
            if (contextHandler.getRootComponent() != null) {
                if (!pageWasReset) {
                    trackingService.pauseTracking();
                    contextHandler.getRootComponent().checkForTooltip();
                    contextHandler.getRootComponent().onResume();
                    contextHandler.getRootComponent().executeStartAction();
                    trackingService.continueTracking();
                }else {
                    if (!contextHandler.getRootComponent().isResumed()) {
                        contextHandler.getRootComponent().checkForTooltip();
                        contextHandler.getRootComponent().onResume();
                        contextHandler.getRootComponent().executeStartAction();
                    }
                }
            }
        } else {
            setNewSection(section);
        }
    }

    /**
     * Lets the screen re-run the tooltip check on the current root; does nothing without handler
     * or root.
     */
    public void checkForTooltip() {
        if (contextHandler != null) {
            if (contextHandler.getRootComponent() != null) {
                contextHandler.getRootComponent().checkForTooltip();
            }
        }
    }

    /**
     * Consumes the pageReset flag: pauses and destroys the old root, then lets the handler reset
     * the page. Returns whether a reset happened so the callers choose how to restart the new
     * root.
     */
    protected boolean resetPage() {
        boolean wasPageReset = false;
        if (this.pageReset) {
            this.pageReset = false;
            if (contextHandler != null) {
                if (contextHandler.getRootComponent() != null) {
                    contextHandler.getRootComponent().onPause();
                    contextHandler.getRootComponent().onDestroy();
                }
            }
            wasPageReset = true;
            if (contextHandler != null) {
                contextHandler.resetPage();
            }
        }
        return wasPageReset;
    }

    /**
     * The stored callback is invoked in doOnSuccess, before the switch to the main thread, and is
     * dropped after success or failure, so it runs at most once.
     */
    private void executeLoginCallback() {
        if (callbackAfterLogin != null) {
            oAuthService.isLoggedIn()
                    .doOnSuccess((clientStatus) -> {
                        callbackAfterLogin.execute(clientStatus);
                        callbackAfterLogin = null;
                    })
                    .doOnError(throwable -> callbackAfterLogin = null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            clientStatus -> {},
                            throwable -> Log.e(TAG, "executeLoginCallback", throwable));
        }
    }

    /**
     * Closes this page and tells the parent how many more pages to close; a counter of 0 or less,
     * or no handler, does nothing. goBack(2, r) finishes this page with 2, the parent then closes
     * itself with 1, and the grandparent receives 1 and stays.
     */
    private void goBack(int counter, int resultData) {
        if (counter > 0 && contextHandler != null) {
            Intent data = new Intent();
            data.putExtra(INTENT_EXTRA_GO_BACK_COUNTER, counter);
            intentBuilder.addResultData(data, resultData);
            contextHandler.setActivityResult(IntentBuilder.RESULT_CODE_GO_BACK_MULTIPLE_TIMES, data);
            onPause();
            contextHandler.finish();
        }
    }

    /**
     * Returns true when the back press is consumed here and false for the default back. A
     * tabPageHome tab container or a bottom navigation that can move one tab left consumes it;
     * otherwise the root's 'back' action runs in an environment with its model and a mock
     * $section, and its optional overrideBack script decides. A pending parent result is set
     * before returning.
     */
    public boolean handleBackPress() {
        if (contextHandler == null) {
            return false;
        }
        boolean overrideBackBoolean = false;
        if (contextHandler.getRootComponent() != null) {
            contextHandler.getRootComponent().onBackPressedInvoked();
            Component tabContainer = contextHandler.getRootComponent().findComponentById("tabPageHome");
            if (tabContainer instanceof TabContainerComponent) {
                if (((TabContainerComponent) tabContainer).goOnePositionLeft()) {
                    return true;
                }
            }
            if (contextService.isBottomNavigation()) {
                Component bottomNavigationComp = contextHandler.getRootComponent().
                        findComponentById("bottomNavigation");
                if (bottomNavigationComp instanceof BottomNavigationComponent) {
                    if (((BottomNavigationComponent) bottomNavigationComp).goOnePositionLeft()) {
                        return true;
                    }
                }
            }

            Action backAction = ((AbstractComponent) contextHandler.getRootComponent()).getAction("back");
            if (backAction != null) {
                Expression operation = backAction.getOperation();
                Environment environment = ((AbstractComponent) contextHandler.getRootComponent()).createEnvironment();
                Map<String, Object> model = backAction.getModel();
                environment = new ModelEnvironment(model, environment);
                // create the mocked section for section location e.g. in loader, reload, etc
                Section mock = backAction.getExpandedSection(macroRegistry, styleRegistry);
                Environment e2 = new ModelEnvironment(Collections.singletonMap("$section", mock), environment);
                // overrideBack holds a script string that is parsed and evaluated in the same
                // environment; any failure, including a null or non-Boolean result, counts as
                // false.
                if (model.get("overrideBack") != null) {
                    String script = null;
                    try {
                        Object overrideBack = model.get("overrideBack");
                        if (overrideBack != null) {
                            script = String.valueOf(overrideBack);
                            Expression operationTmp = new ExpressionParser(script).parse();
                            overrideBackBoolean = (Boolean) Objects.requireNonNull(operationTmp).evaluate(e2);
                        }
                    } catch (Exception e) {
                        overrideBackBoolean = false;
                        Log.e(TAG, "overrideBack script :" + script, e);
                    }
                }
                // The back action runs even when overrideBack applies; a Flowable result is
                // subscribed so it actually executes, and errors are shown without retry.
                try {
                    Object backO = operation.evaluate(e2);
                    if (backO instanceof Flowable) {
                        backActionSubscription=((Flowable<?>) backO).subscribe(
                                result -> {},
                                error -> {
                                    Log.e(TAG, "onBackPressed '" +
                                            (section == null ? "null'" : section.getName()) + "', " + error.getMessage());
                                    contextHandler.handleError(error, (r) -> {Log.w(TAG, "error in onBackPressed without retry.." + error.getMessage());});
                                }   );
                    }
                } catch (Throwable e) {
                    Log.e(TAG, "onBackPressed '" +
                            (section == null ? "null'" : section.getName()) + "', " + e.getMessage());
                    contextHandler.handleError(e, (r) -> {Log.w(TAG, "error in onBackPressed 2 without retry.." + e.getMessage());});
                }
            }
        }

        // Hands the prepared parent result over once and clears it.
        if (resultData4CallingActivity != null && resultData4CallingActivity.data != null) {
            contextHandler.setActivityResult(resultData4CallingActivity.resultCode, resultData4CallingActivity.data);
            resultData4CallingActivity = null;
        }

        // A NavigateBackEvent at the head of furtherEvents still lets the default back go ahead
        // although the script overrode it.
        if (overrideBackBoolean) { // back triggered from override back, e.g. embedded Webview
            try {
                if (furtherEvents != null &&
                        furtherEvents.get(0).contextEvent instanceof NavigateBackEvent) {
                    return false;
                }
            }catch (IllegalStateException e) {
                Log.w(TAG, "onBackPressed ", e);
                contextHandler.finish();
            }
            return true;
        }
        return false;
    }


    /**
     * A non-empty list replaces the pending steps; null or empty keeps them, and replay runs
     * either way.
     */
    private void startFurtherEvents(List<InAppNavigatorService.InAppNavigatorEvent> newFurtherEvents) {
        if (newFurtherEvents != null && newFurtherEvents.size() > 0) {
            furtherEvents = newFurtherEvents;
        }
        runFurtherEvents();
    }

    /**
     * Carefully with changes, this do work in wild combination with events from intent and bus events
     */
    public void runFurtherEvents() {
        // Replays pending steps in order while resumed. ShowSectionEvents with a URL load first;
        // consent, OAuth, context re-init, parent refresh, tab switches and tracking are posted at
        // once, as is the last step, or the one before a trailing TrackingEvent; every other step
        // is parked in eventsToDo. Example: [A, B, Tracking] posts B and Tracking now and parks A.
        // Earlier section loads are cancelled first and furtherEvents is nulled at the end.
        if (!isResumed) {
            return;
        }
        if (furtherEvents == null) {
            fromInAppLink = false;
        }else {
            fromInAppLink = true;
            clearSectionLoaderSubscriptions();
            boolean isLastElementTracking = !furtherEvents.isEmpty() &&
                    furtherEvents.get(furtherEvents.size() - 1).contextEvent instanceof TrackingEvent;
            int loop = 0;
            List<InAppNavigatorService.InAppNavigatorEvent> tmp = furtherEvents;
            for (InAppNavigatorService.InAppNavigatorEvent event : tmp) {
                if (event.contextEvent instanceof ShowSectionEvent) {
                    ShowSectionEvent sEvent = (ShowSectionEvent) event.contextEvent;
                    if (contextHandler.getRootComponent() != null) {
                        sEvent.setView(contextHandler.getRootComponent().getView());
                    }
                    if (sEvent.getUrl() != null) {
                        // the section needs to be loaded first
                        contextHandler.showLoadingIndicator(true);
                        runFurtherLoadUrlFromEvent(sEvent, tmp);
                    }else {
                        bus.post(sEvent);
                    }
                } else if (event.contextEvent instanceof ShowConsentPageEvent) {
                    showConsentPage(true);
                } else if (event.contextEvent instanceof OAuthEvent) {
                    bus.post(event.contextEvent);
                } else if (event.contextEvent instanceof ReInitContextEvent) {
                    // close menu if any was installed
                    bus.post(new MenuToggleEvent(MenuToggleEvent.MenuDisplayState.Closed));
                    startupLoader.reInitContext(
                            ((ReInitContextEvent) event.contextEvent).getInitContextUrl(),
                            ((ReInitContextEvent) event.contextEvent).getReinitWaitingroom());
                } else if
                (event.contextEvent instanceof RefreshPageEvent &&
                        ((RefreshPageEvent) event.contextEvent).isRefreshParent()) {
                    bus.post(event.contextEvent);
                }else if (event.contextEvent instanceof SwitchToTabEvent) {
                    bus.post(event.contextEvent);
                } else if (event.contextEvent instanceof SwitchBottomNavTabEvent) {
                    bus.post(event.contextEvent);
                } else if (event.contextEvent instanceof TrackingEvent) {
                    bus.post(event.contextEvent);
                } else if (loop == furtherEvents.size() - 1) {
                    bus.post(event.contextEvent);
                } else if (isLastElementTracking && loop == furtherEvents.size() - 2) {
                    bus.post(event.contextEvent);
                }else {
                    // page change in progress -> send later
                    eventsToDo.add(event.contextEvent);
                }
                loop++;
            }
            furtherEvents = null;
        }
    }

    /**
     * GET when the event has no POST params, otherwise POST with the params serialized to JSON.
     */
    private Flowable<Section> createSectionLoader(ShowSectionEvent sEvent) {
        Flowable<Section> loader = null;
        if (sEvent.getPostParams() == null) {
            loader = sectionLoader.loadSection(
                    sEvent.getUrl(), false);
        }else {
            loader = sectionLoader.loadSectionFromPOST(sEvent.getUrl(), new Gson().toJson(sEvent.getPostParams()));
        }
        return loader;
    }

    /**
     * Loads the event's URL, then posts a new ShowSectionEvent carrying the loaded section, so
     * onShowSectionEvent opens it without a second request. A cached follow-up list moves to a
     * fresh key of the form furtherEvents_<millis> for the next page. On failure, a retry replays
     * the list passed in from its first step.
     */
    private void runFurtherLoadUrlFromEvent(ShowSectionEvent sEvent, List<InAppNavigatorService.InAppNavigatorEvent> inAppList) {
        Disposable loader = createSectionLoader(sEvent)
                .subscribe(
                section -> {
                    contextHandler.dismissDialog();
                    inAppList.remove(sEvent); // avoiding new network calls
                    ShowSectionEvent newSEvent = new ShowSectionEvent(section,
                            contextHandler.getRootComponent() == null ? null : contextHandler.getRootComponent().getView(),
                            null,
                            null,
                            true);

                    if (StringUtil.isNotEmpty(sEvent.getPostInAppRouingJSON())) {
                        newSEvent.setPostInAppRouingJSON(sEvent.getPostInAppRouingJSON());
                    }
                    if (sEvent.getCachedFurtherEventKey() != null) {
                        String furtherEventsKey = INTENT_EXTRA_FURTHER_EVENTS +"_"+ System.currentTimeMillis();
                        List<InAppNavigatorService.InAppNavigatorEvent> furthers = inAppNavigatorService.getAndRemoveFutherEventFromMap(sEvent.getCachedFurtherEventKey());
                        inAppNavigatorService.addFurtherEvent2Map(furtherEventsKey, furthers);
                        newSEvent.setCachedFurtherEventKey(furtherEventsKey);
                    }
                    bus.post(newSEvent);
                },
                error -> {
                    contextHandler.dismissDialog();
                    if (!queueITService.isBackPressedOrClosed()) {
                        contextHandler.handleError(error,
                                (pleaseRetry) -> {
                                    if (pleaseRetry) {
                                        contextHandler.dismissDialog();
                                        furtherEvents = inAppList;
                                        runFurtherEvents();
                                    }
                                });
                    }
                }
        );

        // Tracked for cancellation only when the waiting-room check passes, and remembered so a
        // ClearSubscriptionEvent can detach it.
        if (queueITService.hasValidWaitingRoomOrDidNotNeedOne(sEvent.getUrl())) {
            createSectionLoaderSubscriptionIfNeeded();
            savedFurtherSubscription = loader;
            sectionLoaderSubscriptions.add(savedFurtherSubscription);
        }
    }

    /**
     * First asks whether the link is a wallet navigation link: an emitted result routes it through
     * handleWalletInAppLink, an error is only logged, and the completion callback hands the link
     * to the app's own deep-link routing below.
     */
    public void handleInAppLink(final String deepLinkUrl, String referer) {
        walletDeepLinkEvaluationSubscription = inAppNavigatorService.evaluateLinkForWalletAppNavigationLink(deepLinkUrl)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Log.androidMainScheduler())
                .subscribe(
                        this::handleWalletInAppLink,
                        error -> Log.e("evaluateLinkForWalletAppNavigationLink", "Error while evaluating the deep link " + deepLinkUrl, error),
                        () -> handleDravirixAppInAppLink(deepLinkUrl, referer)
                );

    }

    /**
     * Resolves the deep link to route steps on a new thread and replays them on this page. When
     * the first step is a NavigateBackEvent, the referer is written into the first 'popup' entry
     * whose model has urlType EXTERNAL; a failure there is only logged and the steps still run.
     */
    public void handleDravirixAppInAppLink(final String deepLinkUrl, String referer){
        linkSubscription = inAppNavigatorService.loadRoutingForDeepLink(deepLinkUrl)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Log.androidMainScheduler())
                .subscribe(
                        list -> {
                            List<InAppNavigatorService.InAppNavigatorEvent> inAppList = inAppNavigatorService.convertAndfindPath(list);
                            if (inAppList != null) {
                                // inject referer into webview param list for e.g. to add as query parameter the 'referer';
                                try {
                                    if (inAppList.size() > 0) {
                                        RxBus.Event event = inAppList.get(0).contextEvent;
                                        if (event instanceof NavigateBackEvent) {
                                            for (InAppLinkContent content: ((NavigateBackEvent) event).getInAppLinkList()) {
                                                if ("popup".equals(content.key)) {
                                                    if (content.obj instanceof Map) {
                                                        Map obj = (Map) content.obj;
                                                        if ("EXTERNAL".equals((String) obj.get("urlType"))) {
                                                            obj.put("referer", referer);
                                                            break; // only one, done
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.d(TAG, "add referer '"+referer+"'");
                                }
                            }
                            startFurtherEvents(inAppList);
                        },
                        error ->{
                            Log.w(TAG, "handleInAppLink: something went wrong, deepLink :" + deepLinkUrl, error);
                        }
                );
    }

    /**
     * Turns a wallet navigation event into a single RoutingEvent step and replays it.
     */
    private void handleWalletInAppLink(WalletDeepLinkEvent walletDeepLinkEvent) {
        ArrayList<InAppLinkContent> walletAppLinkContent = new ArrayList<>(inAppNavigatorService.getWalletDeepLinkByNavigationEvent(walletDeepLinkEvent));
        startFurtherEvents(Collections.singletonList(inAppNavigatorService.new InAppNavigatorEvent(false, new RoutingEvent(walletAppLinkContent))));
    }

    /**
     * True when no steps are pending or every step has keepContext, so tracking can go on for this
     * page. If the first step is a NavigateBackEvent and this page is home or the back route's
     * home page, the steps after it are checked instead; otherwise all pending steps are checked.
     */
    private boolean mayEnableTracking() {
        if (furtherEvents == null || furtherEvents.size() == 0) {
            return true;
        }else if (furtherEvents.get(0).contextEvent instanceof NavigateBackEvent) {
            // potential home navigation with relative back nav
            NavigateBackEvent backnEvent = (NavigateBackEvent) furtherEvents.get(0).contextEvent;
            String metaData = this.getPageTypeFromSection();
            String homeUrl = inAppNavigatorService.getHomeUrlOrPage(backnEvent);
            if (metaData != null && (PAGE_TYPE_HOME.equals(metaData) || (homeUrl != null && homeUrl.equals(metaData)))) {
                List<InAppNavigatorService.InAppNavigatorEvent> events = inAppNavigatorService.removeFirstAndFindPath(backnEvent.getInAppLinkList());
                for (InAppNavigatorService.InAppNavigatorEvent event: events) {
                    if (!event.keepContext) {
                        return false;
                    }
                }
                return true;
            }
        }
        for (InAppNavigatorService.InAppNavigatorEvent event : furtherEvents) {
            if (!event.keepContext) {
                return false;
            }
        }
        return true;
    }

    /**
     * Posts events parked by runFurtherEvents once the page is ready. If a ShowBasketEvent is
     * among them, only it and everything after it are posted and the earlier ones stay parked: [A,
     * Basket, B] posts Basket and B and keeps [A]. Without a basket all are posted and the list is
     * emptied.
     */
    private void handleContextChangeEventsForBasket() {
        if (fromInAppLink && !eventsToDo.isEmpty()) {
            // any events where collected to show later
            boolean basketFound = false;
            List<RxBus.Event> remainEvents = new ArrayList<>();
            List<RxBus.Event> postLaterEvents = new ArrayList<>();
            for (RxBus.Event event : eventsToDo) {
                if (basketFound || event instanceof ShowBasketEvent) {
                    // the basket and all events after it are posted now
                    basketFound = true;
                    postLaterEvents.add(event);
                }else {
                    remainEvents.add(event);
                }
            }
            if (basketFound) {
                eventsToDo = remainEvents;
                for (RxBus.Event event : postLaterEvents) {
                    bus.post(event);
                }
            }else {
                for (RxBus.Event event : eventsToDo) {
                    // page is ready, can be send now
                    bus.post(event);
                }
                eventsToDo.clear();
            }
        }
    }

    /**
     * Bus trigger that posts parked events while resumed and then asks the bottom navigation to
     * reload its content.
     */
    private void doRunEventsToDoEvent(RunEventsToDoEvent event) {
        if (isResumed) {
            this.handleContextChangeEventsForBasket();
            bus.post(new BottomNavigationReloadContentEvent());
        }
    }

    /**
     * Internal commands chosen by name; unknown names do nothing. The first case posts a basket
     * event for a server URL from a system property with a local fallback, the deletion case wipes
     * the stored device id and all shared-preference keys on IO threads without keeping the
     * subscriptions, and ReloadMacros clears and reloads the macros before re-initialising the
     * context.
     */
    private void onInternalActionEvent(InternalActionEvent event) {
        Log.d(TAG, "--> onInternalActionEvent :"+event.getEventInfo());
        if (StringUtil.isNotEmpty(event.getName())) {
            switch (event.getName()) {
                case "PayPal":
                    bus.post(new ShowBasketEvent(
                            System.getProperty("dravirix.server", "http://127.0.0.1:3001") + "/",
                            "PayPal Test", BasketType.BASKET, null));
                    break;
                case "DeleteUUID and RxSharedPref":
                    Flowable.create(subscriber -> {
                                if (subscriber.isCancelled()) {
                                    return;
                                }
                                databaseService.deleteDeviceId();
                                subscriber.onComplete();
                            }, BackpressureStrategy.BUFFER)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(
                                    d -> {},
                                    e -> Log.e(TAG, "deleteDeviceId", e)
                            );
                    sharedPreferencesService.deleteAllKeys()
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(
                                    d -> {},
                                    e -> Log.e(TAG, "deleteAllKeys", e)
                            );
                    break;
                case "ReloadMacros": {
                    macroRegistry.clearAllMacros();
                    registryService.reloadMacros()
                            .doOnComplete(()-> startupLoader.reInitContext(startupLoader.getInitContextUrl(), null))
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    d -> {
                                    },
                                    e -> Log.e(TAG, "onError load macros try again with old stored macros", e)
                            );
                    break;
                }
                case "ShowPatternLibraryScreen": {
                    _onShowPatternLibraryScreen.call();
                    break;
                }
                case "ShowNewOnboardingFlow": {
                    _onShowNewOnboardingFlow.call();
                    break;
                }
            }
        }
    }

    /**
     * Runs a media-library export at most once per calendar day when the intent carries an active
     * MediaStatus. The extra is removed first so the same intent is not handled twice. The day
     * test compares year and day-of-year; with no stored time the default 0 gives a 1970 date, so
     * the first run always exports. The time is stored before the export starts, so a failed
     * export is not repeated that day.
     */
    private void syncMedia() {
        if (contextHandler.getIntent().hasExtra("hasToSyncMedia")) {
            MediaStatus mediaStatus = (MediaStatus) contextHandler.getIntent().getSerializableExtra("hasToSyncMedia");
            contextHandler.getIntent().removeExtra("hasToSyncMedia");
            if (mediaStatus != null && mediaStatus.isMedialibActivate()) {
                SharedPreferences prefs = appContext.getSharedPreferences(getClass().getSimpleName(), Context.MODE_PRIVATE);
                Calendar now = Calendar.getInstance();
                Calendar lastMediaLibSync = Calendar.getInstance();
                lastMediaLibSync.setTime(new Date(prefs.getLong(LAST_MEDIA_LIB_SYNC, 0)));

                if (!(now.get(Calendar.YEAR) == lastMediaLibSync.get(Calendar.YEAR) &&
                        now.get(Calendar.DAY_OF_YEAR) == lastMediaLibSync.get(Calendar.DAY_OF_YEAR))) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong(LAST_MEDIA_LIB_SYNC, now.getTimeInMillis()); //one sync per day is enough
                    editor.apply();
                    if (AbstractLoader.isValidUrl(mediaStatus.getMediaUploadUrl())) {
                        mediaLibSubscription = mediaLibService.startExportMediaAttachSequence((Activity) contextHandler, mediaStatus.getMediaUploadUrl())
                                .subscribeOn(Schedulers.io())
                                .observeOn(Log.androidMainScheduler())
                                .subscribe(
                                        (intent) -> {
                                        },
                                        (throwable) -> Log.e(TAG, "Error syncing media lib: " + throwable)
                                );
                    }
                }
            }
        }
    }

    /**
     * Entry of the push and overlay chain with a retry budget; a negative budget stops it. When
     * the intent asks for a consent check and tracking consent exists, needConsent decides: if
     * consent is needed the consent page opens and push handling is skipped; otherwise, or on
     * error, the no-overlay marker is removed and push data is handled.
     */
    private void checkConsentAndPushData(Intent intent, int retry) {
        if (retry < 0) {
            return;
        }

        if (intentBuilder.isConsentCheck(intent) && consentService.hasConsentTracking()) {
            consentService.needConsent()
                    .subscribeOn(Schedulers.io()).observeOn(Log.androidMainScheduler())
                    .subscribe(
                            needIt -> {
                                if (needIt) {
                                    showConsentPage(true);
                                }else {
                                    intentBuilder.removeNoOverlayCheck(intent);
                                    checkPushData2(intent, retry);
                                }
                            },
                            it -> {
                                Log.e(TAG, "needConsent error ", it);
                                intentBuilder.removeConsentCheck(intent);
                                intentBuilder.removeNoOverlayCheck(intent);
                                checkPushData2(intent, retry);
                            }
                    );
        }else {
            checkPushData2(intent, retry);
        }
    }

    /**
     * Login or logout through the handler; clearState applies only to a login.
     */
    private void onHandleOAuth(OAuthEvent event) {
        if (event.isDoLogin()) {
            if (event.isClearState()) {
                oAuthService.clearState();
            }
            contextHandler.oAuthLogin(event.isWebShopRequired(), event.getProvider(), event.getIdToken(), event.isReloadPage());
        }else {
            contextHandler.oAuthLogout();
        }
    }

    /**
     * With the consent-manager experiment on, its screen is shown instead; otherwise the consent
     * page opens once, and only when the context holds a valid consent URL. onActivityResult
     * resets isConsentShowing.
     */
    private void showConsentPage(boolean force) {
        TrackingExperimentService trackingExperimentService = KoinJavaComponent.get(TrackingExperimentService.class);
        if (trackingExperimentService.isConsentManagerSDKExperimentEnabled()) {
            contextHandler.showConsentManagerScreen(true);
            return;
        }
        if (!isConsentShowing && AbstractLoader.isValidUrl(contextService.getConsentUrl())) {
            isConsentShowing = true;
            consentService.showConsentPage(force);
        }
    }

    /**
     * Does nothing when the intent disables the overlay check. A push intent first registers for
     * push and initialises the CRM context with the token, then shows the overlay, which wins, or
     * runs the in-app link, and removes the push data. A start-action intent does the same with
     * overlay "0" when getUrl("initCrmContext") returns something other than that key. Otherwise
     * overlay "0" is requested directly, unless a push branch already ran on this page.
     */
    private  void checkPushData2(Intent intent, int retry) {
        if (!intentBuilder.isNotCheckOverlay(intent)) {
            if (IntentBuilder.isIntentFromPush(intent)) {
                // it was a push event, show the overlay or run the in app link
                String overlayId = intentBuilder.getOverlayId(intent);
                String inAppLink = intentBuilder.getInAppLink(intent);
                String referer   = intentBuilder.getInAppReferer(intent);
                getContextHandler().getPackageNameLowerCase();

                // Set before the asynchronous chain, so a resume while it runs does not also
                // request the daily popup.
                emptyOverlayAlreadyChecked = true;
                pushRegistrationSubscription =
                        pushRegistrationService.initPushAndGetPushToken()
                                .concatMap(token ->
                                        overlayService.initCrmContext(token)
                                )
                                .doOnNext(
                                        (info) -> {
                                            if (overlayId != null) { // prio of overlay over in app link
                                                contextHandler.startPushOrDailyOverlay(overlayId);
                                            } else if (inAppLink != null) {
                                                handleInAppLink(inAppLink, referer);
                                            }
                                            // Push data is removed only after the CRM init
                                            // produced a value, so a retry still finds it.
                                            intentBuilder.removePushIntentData(intent);
                                        }
                                )
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(Log.androidMainScheduler())
                                .subscribe(
                                        (info) -> {},
                                        (ex) -> {
                                            // A redirect with status code 8 goes to the error
                                            // handler and is not retried.
                                            if (ex instanceof ServerResponseRedirectException &&
                                                    ((ServerResponseRedirectException) ex).getStatus().getCode() ==
                                                            8) {
                                                contextHandler.handleError(ex, null);
                                            }else {
                                                // Waits one second on the current thread, then
                                                // restarts the chain including the consent check
                                                // with one less in the budget.
                                                if (retry > 0) {
                                                    try {
                                                        Thread.sleep(1000);
                                                    }catch (Exception e) {
                                                    }
                                                    checkConsentAndPushData(intent, retry - 1);
                                                }else {
                                                    Log.w(TAG, " ERROR (to much retry)", ex);
                                                }
                                            }
                                        });
            }else if (intent.hasExtra("isOnStartAction")) {
                // Skipped once a push branch ran, so the start-action overlay is not shown on top
                // of the push overlay.
                if (!emptyOverlayAlreadyChecked) {
                    String initCrm = contextService.getUrl("initCrmContext");
                    if (!"initCrmContext".equals(initCrm)) {
                        pushRegistrationSubscription = pushRegistrationService.initPushAndGetPushToken()
                                .concatMap(token -> overlayService.initCrmContext(token)
                                )
                                .doOnNext(
                                        (info) -> {
                                            contextHandler.startPushOrDailyOverlay("0");
                                            intentBuilder.removePushIntentData(intent);
                                            intent.removeExtra("isOnStartAction");
                                        }
                                )
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(Log.androidMainScheduler())
                                .subscribe(
                                        (info) -> {},
                                        (ex) -> {
                                            if (retry > 0) {
                                                checkConsentAndPushData(intent, retry - 1);
                                            }else {
                                                Log.w(TAG, " ERROR (to much retry)", ex);
                                            }
                                        });
                    }
                    else {
                        // got no crm links, remove the onStartAction
                        intentBuilder.removePushIntentData(intent);
                    }
                }
            }
            else if (!emptyOverlayAlreadyChecked) { // there was no push data or crm init, looking for daily popup
                // Overlay id "0" requests the daily popup on each resume; OverlayService fetches it
                // only once per app start (LifeCycleHandler.handleCRMonStart).
                contextHandler.startPushOrDailyOverlay("0"); // overlay id 0 is the daily popup
                intentBuilder.removePushIntentData(intent);
            }
        }
    }

    /**
     * Removes the push data and start-action marker, URL-decodes the part of path after the scheme
     * prefix as a JSON list, replays it as route steps and returns aLong unchanged.
     */
    private Long handleInAppLinkPayload(Intent intent, String path, String scheme, Long aLong) throws Throwable {
        intentBuilder.removePushIntentData(intent); // remove the old push data
        intent.removeExtra("isOnStartAction");
        String jsonList = URLDecoder.decode(path.substring(scheme.length()), "UTF-8");
        List inAppList = new Gson().fromJson(jsonList, List.class);
        startFurtherEvents(inAppNavigatorService.convertAndfindPath(inAppList));
        return aLong;
    }

    private void logInAppLinkError(Throwable t) throws Throwable {
        Log.w(TAG, "run inapp", t);
    }

    /**
     * Public entry that uses the default retry budget.
     */
    public void checkPushData(Intent intent) {
        checkConsentAndPushData(intent, DEFAULT_INIT_CRM_RETRY);
    }

    /**
     * Runs a component's action: the operation is evaluated in the component's environment layered
     * with the action model and a mock $section, and a Flowable result is subscribed so it
     * executes. Exceptions are only logged, while other Throwables go to the error handler without
     * retry.
     */
    private void onActionEvent(ActionEvent event) {
        Action action = event.getAction();
        if (action != null) {
            Component component = event.getComponent();
            Expression operation = action.getOperation();
            Environment environment = ((AbstractComponent) component).createEnvironment();
            environment = new ModelEnvironment(action.getModel(), environment);
            // create the mocked section for section location e.g. in loader, reload, etc
            Section mock = action.getExpandedSection(macroRegistry, styleRegistry);
            environment = new ModelEnvironment(Collections.singletonMap("$section", mock), environment);
            try {
                Object result = operation.evaluate(environment);
                if (result instanceof Flowable) {
                    actionEventSubscription = ((Flowable<?>) result).subscribe(
                            (data) -> {},
                            (error) -> {
                                contextHandler.handleError(error,
                                        (r) -> {
                                        });
                            }
                    );
                }
            } catch (Exception e) {
                Log.e(TAG, "onActionEvent", e);
            } catch (Throwable t) {
                contextHandler.handleError(t, (r) -> {
                    Log.w(TAG, "error 2 in onActionEvent without retry.. " + t.getMessage());
                });
            }
        }
    }

    /**
     * Registers the event's callback as retry action under its hash code, asks the section loader
     * for an error page and opens it with that key. When the page returns
     * RESULT_CODE_CALLBACK_AFTER_ERROR, onActivityResult finds the callback by this key and runs
     * it.
     */
    private void onCallbackEvent(CallbackEvent event){
        String errorKey = (event.getCallback() != null)? sectionLoader
                .addRetryAction("" + event.getCallback().hashCode(), event.getCallback()) : null;
        Disposable subscription = sectionLoader.handleErrorAndRetry(event.getErrorEnum(),event.getRetryAfter())
                .subscribeOn(Schedulers.newThread())
                .observeOn(Log.androidMainScheduler())
                .subscribe(
                        section -> {
                            Intent rootIntent = contextHandler.buildActivityIntent(section);
                            if (errorKey != null) {
                                intentBuilder.addErrorKey(rootIntent, errorKey);
                            }
                            contextHandler.startActivityForResultWithAnimation(rootIntent,
                                                                               IntentBuilder.REQUEST_CODE_START_PAGE);
                        },
                        error -> {}
                );
        createSectionLoaderSubscriptionIfNeeded();
        sectionLoaderSubscriptions.add(subscription);
    }

    /**
     * Clearing the bus subscriptions empties the container, so subscribeBusEvents rebuilds them
     * and the page keeps listening, for this event type too.
     */
    private void onCancelAllSubscriptionsEvent(CancelSubscriptionsEvent event) {
        stopSubscriptions();
        subscribeBusEvents();
    }

    private void onHandleError(HandleErrorEvent event) {
        contextHandler.handleError(event.getThrowable(), event.getRetryAction());
    }

    /**
     * Links posted on the bus carry no referer.
     */
    private void onInAppLinkEvent(InAppLinkEvent event) {
        handleInAppLink(event.getUrl(), null);
    }

    /**
     * Ticket-direct events go to the screen as a one-shot download; all other wallet events become
     * a RoutingEvent on the bus.
     */
    private void onWalletInAppLinkEvent(WalletToDravirixAppLinkEvent event){
        if(event instanceof WalletToDravirixAppLinkEvent.ShowTicketDirect){
            String ticketDirectUrl = ((WalletToDravirixAppLinkEvent.ShowTicketDirect) event).getTicketDirectUrl();
            _downloadTicketDirectPDFLiveData.postValue(new UIContextEvent<String>(ticketDirectUrl));
        }else {
            ArrayList<InAppLinkContent> inAppRouting = inAppNavigatorService.walletInAppRouting(event);
            bus.post(new RoutingEvent(inAppRouting));
        }
    }

    /**
     * Wallet-side requests: calendar entries and shares start external activities, adding a ticket
     * starts the wallet save on the hosting activity, and other kinds are only logged.
     */
    private void onActivityExecutionEvent(ActivityExecutionEvent event){
        if(event instanceof ActivityExecutionEvent.AddEventToCalendar) {
            ActivityExecutionEvent.AddEventToCalendar addEventToCalendar = (ActivityExecutionEvent.AddEventToCalendar) event;
            this.contextHandler.startExternalActivity(intentBuilder.createCalendarIntent(addEventToCalendar.getCalendarShareData()));
        }else if (event instanceof ActivityExecutionEvent.ShareEvent){
            ActivityExecutionEvent.ShareEvent shareEvent = (ActivityExecutionEvent.ShareEvent) event;
            String shareTitle = String.valueOf(shareEvent.getNativeShareData().getName());
            String url = String.valueOf(shareEvent.getNativeShareData().getUniversalLink());
            this.contextHandler.startExternalActivity(intentBuilder.createShareIntent(shareTitle, url));
        }else if (event instanceof ActivityExecutionEvent.AddTicketToGoogleWallet){
            String walletUrl = ((ActivityExecutionEvent.AddTicketToGoogleWallet) event).getWalletUrl();
            Activity context = (Activity) contextHandler;
            googleWalletSubscription = googleWalletService.loadJWTTokenAndSave2Wallet(walletUrl, context);
        }
        else{
            Log.d(TAG, event.getEventInfo() + " not supported yet.");
        }
    }

    private void onKeyboardEvent(KeyboardEvent event) {
        contextHandler.toggleKeyboard(event.getShowKeyboard(), event.getView());
    }

    private void onOpenBrowserEvent(OpenBrowserEvent event) {
        contextHandler.openBrowserWithUrl(event);
    }

    /**
     * setValue, so this handler has to run on the main thread.
     */
    private void onOpenTimeSlotEvent(OpenTimeSlotEvent event) {
        _onShowTimeslotsDevScreen.setValue(event);
    }

    /**
     * Detaches the follow-up load from sectionLoaderSubscriptions without disposing it, so later
     * clears do not cancel it; the container exists whenever savedFurtherSubscription is set.
     */
    private void onClearSubscriptionEvent(ClearSubscriptionEvent event) {
        if (savedFurtherSubscription != null) {
            sectionLoaderSubscriptions.delete(savedFurtherSubscription);
        }
    }

    private void onTrackingEvent(TrackingEvent event) {
        trackingService.trackTrackingEvent(event.getTrackingMap());
    }

    private void onShowConsentPageEvent(ShowConsentPageEvent event){
        showConsentPage(true);
    }

    /**
     * With in-app links: if this page is home or the route's home page, the first link is dropped
     * and the rest replayed here; otherwise the links go back to the caller as result, and back is
     * triggered when steps is above 0. Without links: at most one step finishes this page,
     * optionally with result data, or runs the regular back action; more steps use goBack.
     */
    private void onNavigateBackEvent (NavigateBackEvent event) {
        if (event.getInAppLinkList() != null) {
            String metaData = this.getPageTypeFromSection();
            if (metaData != null) {
                String homeUrl = inAppNavigatorService.getHomeUrlOrPage(event);
                if (ComponentContentViewModel.PAGE_TYPE_HOME.equals(metaData) ||
                        (homeUrl != null && homeUrl.equals(metaData))) {
                    // normal processing, run further path urls e.g. home -> overlay
                    furtherEvents = inAppNavigatorService.removeFirstAndFindPath(event.getInAppLinkList());
                    if (mayEnableTracking()) {
                        trackingService.continueTracking();
                    }
                    // On home, a single remaining reload step becomes a section load of its URL,
                    // when that URL is not empty.
                    if (ComponentContentViewModel.PAGE_TYPE_HOME.equals(metaData) &&
                            furtherEvents.size() == 1 &&
                            furtherEvents.get(0).contextEvent instanceof ReloadPageEvent) {
                        // convert the reloadEvent to a showSectionEvent
                        ReloadPageEvent reload = (ReloadPageEvent) furtherEvents.get(0).contextEvent;
                        String reloadUrl = reload.getReloadUrl();
                        if (StringUtil.isNotEmpty(reloadUrl)) {
                            furtherEvents.clear();
                            furtherEvents.add(inAppNavigatorService.createSectionEvent(reloadUrl));
                        }
                    } else if (ComponentContentViewModel.PAGE_TYPE_HOME.equals(metaData) && furtherEvents.size() == 0 && eventsToDo.size() > 0) {
                        for (RxBus.Event todo : eventsToDo) {
                            bus.post(todo);
                        }
                        eventsToDo.clear();
                    }
                    runFurtherEvents();
                    return;
                }
            } // not the home page -> return the in app links to the calling page

            // Not the matching page: the links go back to the caller, whose onActivityResult turns
            // them into its own furtherEvents.
            Intent resultIntent = intentBuilder.addInAppLink2Intent(new Intent(), event.getInAppLinkList());
            contextHandler.setActivityResult(Activity.RESULT_OK, resultIntent);
            contextHandler.addReturnTransition();
            if (event.getSteps() > 0) {
                contextHandler.onBackPressedInvoked();
            }
            return;
        }
        // A negative resultData means no result data is set.
        if (event.getSteps() <= 1) {
            if (event.getResultData() >= 0) {
                Intent resultIntent = intentBuilder.addResultData(new Intent(), event.getResultData());
                contextHandler.setActivityResult(Activity.RESULT_OK, resultIntent);
            }
            if (event.performBackAction()) {
                contextHandler.onBackPressedInvoked();
            }else {
                if (contextHandler.getRootComponent() != null) {
                    contextHandler.getRootComponent().onBackPressedInvoked();
                }
                onPause();
                contextHandler.finish();
            }
        } else {
            goBack(event.getSteps(), event.getResultData());
        }
    }

    /**
     * A parent refresh only prepares the result for the previous page; otherwise the components
     * refresh in place.
     */
    private void onRefreshEvent(RefreshPageEvent event) {
        if (event.isRefreshParent()) {
            refreshParentPage();
        }else {
            if (contextHandler.getRootComponent() != null) {
                contextHandler.refreshComponents();
            }
        }
    }

    /**
     * Updates one component by id while the screen is active; an update failure is logged and the
     * view is invalidated anyway.
     */
    private void onRefreshComponentEvent(RefreshComponentEvent event) {
        if (contextHandler.getRootComponent() != null) {
            Component component = contextHandler.getRootComponent().findComponentById(event.getComponentId());
            if (component != null && contextHandler.isActive()) {
                try {
                    component.updateView();
                } catch (Exception e) {
                    Log.w(TAG, "UpdateView", e);
                }
                if (component.hasView()) {
                    component.getView().invalidate();
                }
            }
        }
    }

    /**
     * Reload priority: the event's POST params, then the event's URL, then the section's reload
     * URL; each forces a fresh load and sets pageReset so the old root is torn down. Nothing
     * happens without a current section or any URL.
     */
    private void onReloadPageEvent(ReloadPageEvent event) {
        if (section != null) {
            if (event.getPostParams() != null) {
                pageReset = true;
                // Passing true for hasLoadingIndicator rules out reuse of the current section, so
                // the POST always goes out.
                loadSectionFromPOST(event.getReloadUrl(), event.getPostParams(), section.getReloadUrl(), true);
            } else if (event.getReloadUrl() != null) {
                pageReset = true;
                loadSection(event.getReloadUrl(), false, true);
            } else if (section.getReloadUrl() != null) {
                pageReset = true;
                loadSection(section.getReloadUrl(), false, true);
            }
        }
    }

    /**
     * Replaces the content of one replaceable component with the section at the event URL; the
     * trailing true makes onSectionLoaded treat the load as a partial update.
     */
    private void onReplaceSectionEvent(ReplaceSectionEvent event) {
        if (contextHandler.getRootComponent() != null) {
            Component component = contextHandler.getRootComponent().findComponentById(event.getComponentId());
            if (component != null) {
                if (component instanceof AbstractReplaceableComponent) {
                    loadSection(event.getUrl(), (AbstractComponent) component, false, true);
                }else {
                    Log.e(TAG, "replaceSection only works for container components!");
                }
            }else {
                Log.e(TAG, "component with id '" + event.getComponentId() + "' not found in section '" +
                        (section == null ? "null" : section.toStringShort()) + "'");
            }
        }
    }

    /**
     * Resolves the routing list into steps and replays them.
     */
    private void onRoutingEvent(RoutingEvent event) {
        startFurtherEvents(inAppNavigatorService.findPath(event.getRoutingList()));
    }

    private void onShareCalendarEvent(ShareCalendarEvent event) {
        final Intent shareIntent = intentBuilder.createCalendarIntent(event.getShareCalendarData());
        contextHandler.startExternalActivity(shareIntent);
    }

    /**
     * Share text comes from the 'titel' and 'link' entries of the share data.
     */
    private void onShareNativeEvent(ShareNativeEvent event) {
        Intent intent = intentBuilder.createShareIntent(
                event.shareData().get("titel"),event.shareData().get("link"));
        contextHandler.startActionChooser(intent);
    }

    private void onShowAlertEvent(ShowAlertEvent event) {
        contextHandler.showAlert(event.getParams(), event.getEmitter(), event.getUseInApp(), event.isError());
    }

    private void onShowBasketEvent(ShowBasketEvent event) {
        contextHandler.showBasketPage(event.getUrl(), event.getTitle(), event.getType(), event.getUpdateSequenceUrl());
    }

    /**
     * Two dialog types are ignored here; any other type is shown by the handler.
     */
    private void onShowDialogEvent(ShowDialogEvent event) {
        switch (event.getDialogType()) {
            case "sectionDialog":
                break;
            case "accountDeletion":
                break;
            default:
                contextHandler.showDialog(event.getDialogType(), event.getParams());
        }
    }

    private void onShowLoadingIndicator(ShowLoadingIndicatorEvent event) {
        contextHandler.showLoadingIndicator(true);
    }

    private void onDismissDialog(DismissDialogEvent event){
        contextHandler.dismissDialog();
    }

    /**
     * Loads in this page when the event has only a URL; otherwise opens the section in a new
     * activity. The intent carries the URL, indicator flag, follow-up steps as list, JSON or cache
     * key, and page-kind specifics, with the request code chosen per page kind. When the URL has a
     * waiting room the activity starts only after it reports OK or Disabled.
     */
    private void onShowSectionEvent(ShowSectionEvent event) {
        if (StringUtil.isNotEmpty(event.getUrl()) && event.getSection() == null) {
            // we have to load the url, no section is present yet
            loadSection(event.getUrl(), false);
        }else {
            // The section is combined with the event's model before the intent is built.
            final Section section = event.getSection().withModel(event.getModel());
            Intent intent = contextHandler.buildActivityIntent(section)
                    .putExtra("URL", event.getUrl());
            intent.putExtra(INTENT_HAS_LOADING_INDICATOR, event.hasLoadingIndicator());
            if (event.isNoOverlayCheck()) {
                intentBuilder.setNoOverlayCheck(intent);
            }

            int requestCode = IntentBuilder.REQUEST_CODE_START_PAGE;
            // Section keys are matched as exact strings.
            if (section.getKey().equals("seatmap handson page")) {
                requestCode = IntentBuilder.REQUEST_CODE_HANDSON_RESULT;
            }
            if (event.getFurtherEvents() != null) {
                // remember next events to start on resume of the new page
                if (!event.getFurtherEvents().isEmpty()) {
                    intent.putExtra(INTENT_EXTRA_FURTHER_EVENTS, (Serializable) event.getFurtherEvents());
                }
            }
            if (StringUtil.isNotEmpty(event.getPostInAppRouingJSON())) {
                intent.putExtra(INTENT_EXTRA_FURTHER_EVENTS_JSON, event.getPostInAppRouingJSON());
            }


            // Web and basket pages have no cached section, so the web URL and title travel as
            // extras and NO_SECTION_CONTENT keeps the next page from restarting the app.
            if (section.getKey().equals("web page") ||
                    (section.getKey().equals("basket page"))) {
                // no local content, but intent must stay
                Map actSectionModel = section.getModel();
                if (actSectionModel != null &&  actSectionModel.get("htmlUrl") != null) {
                    intent.putExtra("INTENT_WEB_URL", actSectionModel.get("htmlUrl").toString());
                }
                intent.putExtra(NO_SECTION_CONTENT, NO_SECTION_CONTENT);
                if (actSectionModel != null &&  actSectionModel.get("title") != null) {
                    intent.putExtra("INTENT_TITLE", actSectionModel.get("title").toString());
                }
            } else if (section.getKey().equals("seatmap handson page")) {
                intent.putExtra("sectionLoaded", section.getLoaded());
            }else if (event.isConsentPage()) {
                requestCode = IntentBuilder.REQUEST_CODE_CONSENT_PAGE;
                intent.putExtra("ConsentPage", "ConsentPage");
            }
            final int startRequestCode = requestCode;

            // Single-top sections use FLAG_ACTIVITY_CLEAR_TOP, closing the activities above an
            // existing instance instead of stacking a new one.
            if (event.getSection().getMetaData().isSingleTopActivity()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            if(event.getCachedFurtherEventKey() != null)
            {
                intent.putExtra(INTENT_EXTRA_FURTHER_EVENTS_CACHED, event.getCachedFurtherEventKey());
            }
            // set after checks !
            callbackAfterLogin = event.getCallbackAfterLogin();
            // maybe intercepts here from a virtual waitingroom
            if(StringUtil.isNotEmpty(queueITService.getWaitingRoomName(event.getUrl()))) {
                try {
                    bus.post(new ShowLoadingIndicatorEvent());
                    queueITService.callWaitingRoom(event.getUrl(), (qire) -> {
                        // The waiting-room callback can arrive after onCleared; then it only logs.
                        if (contextHandler == null) {
                            Log.e(TAG, "callWaitingRoom callback with success :"+String.valueOf(qire)+", but contextHandler is NULL : "+ event.getUrl());
                        } else {
                            bus.post(new DismissDialogEvent());
                            if (QueueItResultEnum.OK.equals(qire)) {
                                contextHandler.startActivityWithAnimation(section, event.getView(), intent, startRequestCode);
                            } else if (QueueItResultEnum.Disabled.equals(qire)) {
                                contextHandler.startActivityWithAnimation(section, event.getView(), intent, startRequestCode);
                            }else {
                                if (!queueITService.isBackPressedOrClosed()) {
                                    onHandleError(new HandleErrorEvent(new ServerConnectionException(null, null, null), null));
                                }
                            }
                        }
                    });
                }catch (Exception e) {
                    Log.e(TAG,"Waitingroom call "+event.getUrl(), e);
                }
            }else {
                contextHandler.startActivityWithAnimation(section, event.getView(), intent, startRequestCode);
            }
        }
    }

    /**
     * Without network an error is shown; choosing retry opens the page without a second
     * connectivity check.
     */
    private void onShowWebPageEvent(ShowWebPageEvent event) {
        if (networkUtils.isNetworkConnected()) {
            contextHandler.showWebPage(event);
        }else {
            contextHandler.handleError(new ServerConnectionException(event.getUrl(), 42,
            l10NService.getString(R.string.ux_no_internet)), (l) -> {
                if (l){
                    contextHandler.showWebPage(event);
                }
            });
        }
    }

    private void onStartExternalActivityEvent(StartActivityEvent event) {
        contextHandler.startExternalActivity(event.getIntent());
    }

    private void onStartFurtherEvents(StartFurtherEventsEvent event) {
        startFurtherEvents(event.getFurtherEvents());
    }

    /**
     * For "gps" the post expression is stored and evaluated at once; anything else is taken as
     * push settings: the local setting is refreshed, a non-empty expression is stored for
     * onResume, and the system settings open.
     */
    private void onSystemSettingEvent(SystemSettingEvent event) {
        if ("gps".equals(event.getPostType())) {
            postExpression = event.getPostExpression();
            if (StringUtil.isNotEmpty(postExpression)) {
                try {
                    Expression exp = new ExpressionParser(postExpression).parse();
                    if (exp != null) {
                        exp.evaluate(event.getEnvironment());
                    }
                } catch (Exception e) {
                    Log.e(TAG, "exceute expression '" + postExpression + "'", e);
                }
            }
        }else {
            // assume it is the systemPushSettings
            pushRegistrationService.updateLocalPushSetting();
            if (StringUtil.isNotEmpty(event.getPostExpression())) {
                postExpression = event.getPostExpression();
            }
            contextHandler.showSystemPushSettings();
        }
    }

    private void onToggleSleepModeEvent(SleepModeEvent event) {
        contextHandler.toggleSleepMode(event.isActivated());
    }

    private void onSynchronizeServiceEvent(SynchronizeServiceEvent event) {
        synchronizeService.handleEvent(event);
    }

    /**
     * Rebuilds the bus subscriptions when absent, disposed or holding fewer than 10 entries;
     * onPause's clear leaves 0, so every resume re-subscribes, while a resume right after onCreate
     * keeps the set just built.
     */
    private void subscribeBusEvents() {
        if (busSubscriptions == null || busSubscriptions.size() < 10 || busSubscriptions.isDisposed()) {
            busSubscriptions = new CompositeDisposable();
            addBusEvents();
        }
    }

    /**
     * Logs every bus event except keyboard events.
     */
    private void logBusEvent(RxBus.Event event) throws Throwable {
        if (!(event instanceof KeyboardEvent)) {
            Log.d( TAG,"Bus Event: "+event.getEventInfo());
        }
    }

    /**
     * A fresh container for addClearedSubscription, created on each resume.
     */
    private void createClearedDisposable(){
        clearedSubscriptions = new CompositeDisposable();
    }

    /**
     * Registers one handler per event type; protected so subclasses can extend the set.
     */
    protected void addBusEvents() {
        busSubscriptions.add(
                bus.subscribeFor(ActionEvent.class, this::onActionEvent));
        busSubscriptions.add(
                bus.subscribeFor(CallbackEvent.class, this::onCallbackEvent));
        busSubscriptions.add(
                bus.subscribeFor(CancelSubscriptionsEvent.class,this::onCancelAllSubscriptionsEvent));
        busSubscriptions.add(
                bus.subscribeFor(HandleErrorEvent.class, this::onHandleError));
        busSubscriptions.add(
                bus.subscribeFor(InAppLinkEvent.class, this::onInAppLinkEvent));
        busSubscriptions.add(
                bus.subscribeFor(WalletToDravirixAppLinkEvent.class, this::onWalletInAppLinkEvent));
        busSubscriptions.add(
                bus.subscribeFor(ActivityExecutionEvent.class, this::onActivityExecutionEvent));
        busSubscriptions.add(
                bus.subscribeFor(KeyboardEvent.class, this::onKeyboardEvent));
        busSubscriptions.add(
                bus.subscribeFor(NavigateBackEvent.class, this::onNavigateBackEvent));
        busSubscriptions.add(
                bus.subscribeFor(OpenBrowserEvent.class, this::onOpenBrowserEvent));
        busSubscriptions.add(
                bus.subscribeFor(RefreshComponentEvent.class, this::onRefreshComponentEvent));
        busSubscriptions.add(
                bus.subscribeFor(RefreshPageEvent.class, this::onRefreshEvent));
        busSubscriptions.add(
                bus.subscribeFor(ReloadPageEvent.class, this::onReloadPageEvent));
        busSubscriptions.add(
                bus.subscribeFor(ReplaceSectionEvent.class, this::onReplaceSectionEvent));
        busSubscriptions.add(
                bus.subscribeFor(RoutingEvent.class, this::onRoutingEvent));
        busSubscriptions.add(
                bus.subscribeFor(ShareNativeEvent.class, this::onShareNativeEvent));
        busSubscriptions.add(
                bus.subscribeFor(ShareCalendarEvent.class, this::onShareCalendarEvent));
        busSubscriptions.add(
                bus.subscribeFor(ShowAlertEvent.class, this::onShowAlertEvent));
        busSubscriptions.add(
                bus.subscribeFor(ShowBasketEvent.class, this::onShowBasketEvent));
        busSubscriptions.add(
                bus.subscribeFor(ShowDialogEvent.class, this::onShowDialogEvent));
        busSubscriptions.add(
                bus.subscribeFor(ShowSectionEvent.class, this::onShowSectionEvent));
        busSubscriptions.add(
                bus.subscribeFor(ShowWebPageEvent.class, this::onShowWebPageEvent));
        busSubscriptions.add(
                bus.subscribeFor(StartActivityEvent.class, this::onStartExternalActivityEvent));
        busSubscriptions.add(
                bus.subscribeFor(StartFurtherEventsEvent.class, this::onStartFurtherEvents));
        busSubscriptions.add(
                bus.subscribeFor(SystemSettingEvent.class, this::onSystemSettingEvent));
        busSubscriptions.add(
                bus.subscribeFor(SleepModeEvent.class, this::onToggleSleepModeEvent));
        busSubscriptions.add(
                bus.subscribeFor(ShowConsentPageEvent.class, this::onShowConsentPageEvent));
        busSubscriptions.add(
                bus.subscribeFor(OAuthEvent.class, this::onHandleOAuth));
        busSubscriptions.add(
                bus.subscribeFor(SynchronizeServiceEvent.class, this::onSynchronizeServiceEvent));
        busSubscriptions.add(
                bus.subscribeFor(ShowLoadingIndicatorEvent.class, this::onShowLoadingIndicator));
        busSubscriptions.add(
                bus.subscribeFor(DismissDialogEvent.class, this::onDismissDialog)
        );
        busSubscriptions.add(
                bus.subscribeFor(RunEventsToDoEvent.class, this::doRunEventsToDoEvent));
        busSubscriptions.add(
                bus.subscribeFor(InternalActionEvent.class, this::onInternalActionEvent));
        busSubscriptions.add(
                bus.subscribeFor(TrackingEvent.class, this::onTrackingEvent));
        busSubscriptions.add(
                bus.subscribeFor(OpenTimeSlotEvent.class, this::onOpenTimeSlotEvent));
        busSubscriptions.add(
                bus.subscribeFor(ClearSubscriptionEvent.class, this::onClearSubscriptionEvent));
        busSubscriptions.add(
                bus.subscribeFor(ShowDebugMenuEvent.class, this::onShowDebugMenuEvent));
    }

    private void onShowDebugMenuEvent(ShowDebugMenuEvent event) {
        contextHandler.showDebugMenu();
    }

    /**
     * Cancels all tracked section loads; the composite stays usable for new ones.
     */
    public void clearSectionLoaderSubscriptions() {
        if (sectionLoaderSubscriptions != null) {
            sectionLoaderSubscriptions.clear();
            savedFurtherSubscription = null;
        }
    }

    private void clearBusSubscriptions() {
        if (busSubscriptions != null) {
            busSubscriptions.clear();
        }
    }

    /**
     * Adds only live subscriptions, and only once the bus container exists; they are cleared with
     * it on pause.
     */
    public void addBusSubscription(Disposable subscription) {
        if (busSubscriptions != null && subscription != null && !subscription.isDisposed()) {
            busSubscriptions.add(subscription);
        }
    }

    /**
     * Ignored before the first onResume creates the container.
     */
    public void addClearedSubscription(Disposable subscription) {
        if (clearedSubscriptions != null) {
            if (clearedSubscriptions != null && !clearedSubscriptions.isDisposed()) {
                clearedSubscriptions.add(subscription);
            }
        }
    }

    /**
     * Pause cleanup: bus and section-load subscriptions are cleared but stay reusable, and the
     * wallet-evaluation, link, action and back subscriptions are disposed.
     */
    private void stopSubscriptions() {
        clearBusSubscriptions();
        clearSectionLoaderSubscriptions();

        if(walletDeepLinkEvaluationSubscription != null){
            walletDeepLinkEvaluationSubscription.dispose();
        }

        if(linkSubscription != null){
            linkSubscription.dispose();
        }

        if(actionEventSubscription != null){
            actionEventSubscription.dispose();
        }

        if (backActionSubscription != null){
            backActionSubscription.dispose();
        }
    }

    /**
     * Restarts the app when basic state is missing. The checks run when the section id is 0 or
     * less, a macro check fails, the state service has no macros, or the context is not offline;
     * the first problem found then, a missing or uninitialised context service, a missing registry
     * or failing macros, restarts the app. A fresh start with id 0, an initialised context and
     * passing macros finds no problem.
     */
    private void checkForHealthy(final Long lastLoaded) {
        // Check the page id against the running application components
        try {
            String componentProblem = null;
            if(lastLoaded <= 0 || !this.registryService.checkMacros() ||
                    !stateService.hasMacros() || !this.contextService.isOffLineState()){
                if (contextService == null) {
                    componentProblem = "NoContextService";
                }else if (!contextService.isInitDone()) {
                    componentProblem = "ContextServiceNoInitDone";
                }else if (registryService == null) {
                    componentProblem = "NoRegistry";
                }else if (!registryService.checkMacros()) {
                    componentProblem = "NoMacro";
                }
            }
            if (componentProblem != null) {
                logCrashlytics("Big App Problem '"+componentProblem+"' try to restart");
                this.contextHandler.restartApp();
                return;
            }
        } catch (Exception e) {
            Log.e(this.TAG, "check for healthy failed", e);
        }
    }

    /**
     * Opens the basket once: the marker is removed before the event is posted.
     */
    private void checkOpenBasket(Intent intent) {
        if (IntentBuilder.isOpenBasket(intent)) {
            IntentBuilder.removeOpenBasket(intent);
            bus.post(new ShowBasketEvent());
        }
    }

    /**
     * Registered in onResume for the app's filter ID. A positive basket reminder duration opens
     * the basket; any other broadcast is handled as push data.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), intentBuilder.getBroadCastFilterID(appContext))) {
                intent.getStringExtra("in_app_link");
            }
            if (IntentBuilder.getBasketReminderDuration(intent) > 0) {
                // basket reminder broadcast
                checkOpenBasket(intent);
            }else {
                checkPushData(intent);
            }
        }
    };

    public Section getSection() {
        return section;
    }

    /**
     * A cached key wins over JSON; the cached list is removed from the navigator's map when read,
     * so it is consumed once.
     */
    private void setFurtherEventsFromIntent() {
        Bundle extras = contextHandler.getIntent().getExtras();
        if (extras == null) return;
        if (extras.getString(INTENT_EXTRA_FURTHER_EVENTS_CACHED) != null) {
            furtherEvents = inAppNavigatorService.getAndRemoveFutherEventFromMap(extras.getString(INTENT_EXTRA_FURTHER_EVENTS_CACHED));
        }
        else if (extras != null && contextHandler.getIntent().getStringExtra(INTENT_EXTRA_FURTHER_EVENTS_JSON) != null){
            String json = contextHandler.getIntent().getStringExtra(INTENT_EXTRA_FURTHER_EVENTS_JSON);
            furtherEvents = inAppNavigatorService.getEventFromJson(json);
        }
    }

    /**
     * Replaces pending steps with the path resolved by the navigator; they run on the next
     * runFurtherEvents.
     */
    public void setFurtherEventsFromPath(ArrayList<InAppLinkContent> path) {
        furtherEvents = inAppNavigatorService.findPath(path);
    }

    public List<InAppNavigatorService.InAppNavigatorEvent> getFurtherEvents() {
        return furtherEvents;
    }

    /**
     *
     * @return true - if current page is opened from a inappLink (further Events to run)
     */
    public boolean isFromInAppLink() {
        return fromInAppLink;
    }

    /**
     * Get pageType from the activity type or the section's metadata
     */
    public String getPageTypeFromSection() {
        // Activity kind wins over section metadata: seat-map, detail B and detail A activities
        // return fixed values; otherwise the 'pageType' metadata entry is returned, or null.
        if (contextHandler.isSeatMapActivity()) {
            return "seatMap";
        }else  if (contextHandler.isDetailBActivity()) {
            return PAGE_TYPE_DETAILB_HOME;
        }else if (contextHandler.isDetailAActivity()){
            return PAGE_TYPE_DETAILA_HOME;
        }else if (section != null && section.getMetaData().getData() != null) {
            return (String) section.getMetaData().getData().get(META_DATA_PAGE_TYPE);
        }
        return null;
    }

    public ComponentContentInterface getContextHandler() {
        return contextHandler;
    }

    /**
     * Final teardown: disposes the section, bus, media, push and wallet subscriptions and clears
     * the rest; the nulled handler and section make later callbacks that check them skip UI work.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (sectionLoaderSubscriptions != null) {
            sectionLoaderSubscriptions.dispose();
        }
        savedFurtherSubscription = null;
        if (busSubscriptions != null) {
            busSubscriptions.dispose();
        }
        if (mediaLibSubscription != null) {
            mediaLibSubscription.dispose();
        }
        if (pushRegistrationSubscription != null) {
            pushRegistrationSubscription.dispose();
        }
        if (googleWalletSubscription != null) {
            googleWalletSubscription.dispose();
        }
        if(clearedSubscriptions != null){
            clearedSubscriptions.clear();
        }
        waitWorks.clear();

        contextHandler = null;
        section = null;
    }

    /**
     * Creates the crash-log helper on first use and writes the message when one is available.
     */
    public void logCrashlytics(String message) {
        if (crashlyticsUtils == null) {
            this.crashlyticsUtils = CrashlyticsUtils.getInstance(appContext);
        }
        if (crashlyticsUtils != null) {
            crashlyticsUtils.log(message);
        }
    }

    /**
     * Result code and intent to set for the calling activity on the next back press.
     */
    class ResultData4CallingActivity {
        int resultCode;
        Intent data;
    }

    /**
     * An expression together with the environment it was captured in, evaluated on the next
     * resume.
     */
    class WaitWork {
        Expression exp;
        Environment env;
        WaitWork(Expression exp, Environment env) {
            this.exp = exp;
            this.env = env;
        }

        /**
         * Adds 'it' to the environment only for a non-null item; a Flowable result is subscribed
         * so it actually runs, and errors are logged.
         */
        public void evaluate(Object item) {
            try {
                Environment e2 = env;
                if (item != null) {
                    // expose the item as 'it'
                    e2 = new ModelEnvironment(Collections.singletonMap("it", item), env);
                }
                Object result = exp.evaluate(e2);
                if (result instanceof Flowable) {
                    ((Flowable<?>) result).subscribe((data) -> {});
                }else if (result != null) {
                    Flowable.just(result);
                }
            } catch (Exception e) {
                Log.e(TAG, "evaluate wait", e);
            }
        }
    }

    /**
     * Requests the given URL and ignores the response; failures go to the handler with a retry
     * that calls this again. Empty URLs do nothing.
     */
    public void callUpdateUrl(String crmUrl) {
        if (StringUtil.isNotEmpty(crmUrl)) {
            Disposable subscription = dataLoader.loadDataResponse(crmUrl)
                    .subscribe(
                            response -> {},
                            throwable -> contextHandler.handleError(throwable,
                                    (pleaseRetry) -> { if (pleaseRetry) {
                                                            callUpdateUrl(crmUrl);
                                                        }
                                                      }
                                                    )
                    );
            createSectionLoaderSubscriptionIfNeeded();
            sectionLoaderSubscriptions.add(subscription);
        }
    }

    /**
     * Creates the container on first need and clears the saved follow-up reference with it.
     */
    private void createSectionLoaderSubscriptionIfNeeded() {
        if (sectionLoaderSubscriptions == null) {
            savedFurtherSubscription = null;
            sectionLoaderSubscriptions = new CompositeDisposable();
        }
    }

    public LiveData<UIContextEvent<String>> getDownloadTicketDirectPDFLiveData() {
        return _downloadTicketDirectPDFLiveData;
    }

    private MutableLiveData<UIContextEvent<SpinnerInfo>> getSpinnerInfoMutableLiveData() {
        if (spinnerInfoMutableLiveData == null) {
            spinnerInfoMutableLiveData = new MutableLiveData<>();
        }
        return spinnerInfoMutableLiveData;
    }
    private MutableLiveData<UIContextEvent<String>> getSnackMessage() {
        if (snackbarMessageMutableLiveData == null) {
            snackbarMessageMutableLiveData = new MutableLiveData<>();
        }
        return snackbarMessageMutableLiveData;
    }

    @Override
    public LiveData<UIContextEvent<SpinnerInfo>> onSpinnerInfoChangedEvent() {
        return getSpinnerInfoMutableLiveData();
    }

    /**
     * postValue lets these be called from any thread; hideSpinnerInfo posts an invisible spinner
     * that allows user interaction.
     */
    @Override
    public void updateSpinnerInfo(String text, boolean visible, boolean enableUserInteraction) {
        SpinnerInfo spinnerInfo = new SpinnerInfo(text, visible, enableUserInteraction);
        getSpinnerInfoMutableLiveData().postValue(new UIContextEvent<>(spinnerInfo));
    }
    @Override
    public void hideSpinnerInfo(){
        SpinnerInfo spinnerInfo = new SpinnerInfo(null, false, true);
        getSpinnerInfoMutableLiveData().postValue(new UIContextEvent<>(spinnerInfo));
    }

    @Override
    public LiveData<UIContextEvent<String>> onSnackbarTextChanged() {
        return getSnackMessage();
    }

    /**
     * setValue, so this must be called on the main thread.
     */
    @Override
    public void updateSnackbarMessage(String message) {
        getSnackMessage().setValue(new UIContextEvent<>(message));
    }

    /**
     * Only stores the observer; onCreate registers it with the handler, so it has to be set before
     * onCreate.
     */
    @Override
    public void registerStartForResultObserver(StartForResultLifecycleObserver resultResolver) {
        this.resultResolver = resultResolver;
    }

    @Override
    public void removeStartForResultObserver() {
        if (resultResolver != null) {
            contextHandler.removeObserver(resultResolver);
            resultResolver = null;
        }
    }

    /**
     * Tracks the first overlay page's tracking map when it has one.
     */
    public void onOverlayShown(Overlay overlay) {
        Map<String, Object> tracking = overlay.getPages()[0].getPageTracking();
        if (tracking != null) {
            trackingService.track(tracking);
        }
    }

    public void onNewIntent(Intent intent) {

    }
}

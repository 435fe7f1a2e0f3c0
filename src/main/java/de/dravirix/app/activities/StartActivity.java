/*
 * Runs the app's startup as one RxJava chain and then hands off to the home page. onCreate injects
 * the fields, subscribes to callback events on the bus, sets the language and the splash view,
 * starts the remote-config load on the side, and calls startLoading. The chain's steps run
 * strictly one after another through concatMap, and the media status is captured along the way for
 * openHome to put into the intent. Any failing step ends the chain in onStartError, whose retry
 * disposes the old subscription and builds a new one. onDestroy releases all three subscriptions.
 */
package de.dravirix.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import dagger.Lazy;

import de.dravirix.app.AsyncRegisterMacroStyleObject;
import de.dravirix.app.IntentBuilder;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.R;
import de.dravirix.app.bus.CallbackEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.loader.StartupLoader;
import de.dravirix.app.model.Section;
import de.dravirix.app.operations.OperationRegistry;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.MediaSyncService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.QueueItContinuesWaitingRoomService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.services.consent.ConsentService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.services.result.MediaStatus;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.AnimationHelper;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.NetworkUtils;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import kotlin.Unit;
import okhttp3.OkHttpClient;

/**
 * The launcher: shows the splash, loads the init context (with the internal macros), the server's macros (from the
 * macro cache while its hash is current), the stored consent and the home section, then opens the home page and
 * finishes. Load errors go to the error handler, whose retry starts the loading again.
 */
public class StartActivity extends AppCompatActivity {

    /**
     * Used as the log tag and also passed to setAppLanguage.
     */
    private static final String TAG = "StartActivity";

    /** The device fails the integrity check; the section loader shows the "device not supported" page for it. */
    public static class DeviceNotSupportedThrowable extends Throwable {
        public DeviceNotSupportedThrowable(String message) {
            super(message);
        }
    }

    @Inject
    DeviceInfo deviceInfo;
    @Inject
    AndroidDeviceUtils deviceUtils;
    @Inject
    IntentBuilder intentBuilder;
    @Inject
    StartupLoader startupLoader;
    @Inject
    Lazy<SectionLoader> lazySectionLoader;
    @Inject
    DatabaseService databaseService;
    @Inject
    L10NService l10NService;
    @Inject
    Lazy<OkHttpClient> lazyClient;
    @Inject
    Lazy<TrackingService> lazyTrackingService;
    @Inject
    StateService stateService;
    @Inject
    Lazy<CookieService> lazyCookieService;
    @Inject
    MediaSyncService mediaSyncService;
    @Inject
    Lazy<MacroRegistry> lazyMacroRegistry;
    @Inject
    NetworkUtils networkUtils;
    @Inject
    ContextService contextService;
    @Inject
    LanguageUtils languageUtils;
    @Inject
    Lazy<ErrorHandler> lazyeErrorHandler;
    @Inject
    Lazy<ConsentService> lazyConsentService;
    @Inject
    Lazy<NativeViewBuildService> lazyNativeViewBuildService;
    @Inject
    AnimationHelper animationHelper;
    @Inject
    SharedPreferencesService sharedPreferencesService;
    @Inject
    OperationRegistry operationRegistry;
    @Inject
    Lazy<QueueItContinuesWaitingRoomService> lazyQueueItContinuesWaitingRoomService;
    @Inject
    QueueITService queueItService;
    @Inject
    ABTestingService abTestingService;

    /**
     * The running startup chain. Each startLoading replaces it, and dispose() cancels it.
     */
    private Disposable startSubscription;
    private Disposable callbackSubscription;
    /**
     * Holds only the most recent error-page load, which is the one onDestroy disposes.
     */
    private Disposable errorPageSubscription;
    /**
     * Set inside the chain before the home section is requested, so openHome reads the value from
     * the same run. It is null until the media-status step emits.
     */
    private MediaStatus mediaStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.INSTANCE.getApplicationComponent().inject(this);
        // The bus subscription is made before loading starts, so a callback event raised during
        // the first load already reaches onCallbackEvent.
        callbackSubscription = Injector.INSTANCE.getApplicationComponent().rxBus().subscribeFor(CallbackEvent.class, this::onCallbackEvent);
        languageUtils.setAppLanguage(TAG);
        setContentView(R.layout.activity_splash);
        View progressBar = findViewById(R.id.progressBarSplash);
        // If the layout has no such view, the splash animation is skipped and loading continues.
        if (progressBar != null) {
            progressBar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.splash_zoom_in));
        }
        // Runs in the activity's lifecycle scope alongside the startup chain. The chain never
        // waits for it, and the callback only logs the result. Returning Unit.INSTANCE satisfies
        // the Kotlin function type.
        abTestingService.loadRemoteConfig(LifecycleOwnerKt.getLifecycleScope(this), loaded -> {
            Log.d(TAG, "remote config loaded: " + loaded);
            return Unit.INSTANCE;
        });
        // This runs after the splash is set, so the splash is visible while the chain works.
        startLoading();
    }

    /** Init context, macros, consent, then the home section; errors go to the error handler with a retry. */
    private void startLoading() {
        // Disposing first means a retry never leaves two startup chains running at the same time.
        dispose();
        // Each step's value only gates the next step; the macros and the consent answer are not
        // used further. The consent stream is cut to its first value, so the media status is
        // requested once. The final take(1) lets the first home section end the run, so openHome
        // is called at most once even if an earlier step emits again.
        startSubscription = startupLoader.initAndLoadInitContext(null)
                .concatMap(ok -> loadMacros())
                .concatMap(macros -> lazyConsentService.get().needConsent().toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST).take(1))
                .concatMap(needConsent -> mediaSyncService.getMediaStatusFromServer())
                .doOnNext(status -> mediaStatus = status)
                .concatMap(status -> startupLoader.loadHomeSectionFromServer())
                .take(1)
                .subscribe(this::openHome, this::onStartError);
    }

    /** The macros from the macro cache when its hash is current and it holds enough of them, else from the server. */
    private Flowable<AsyncRegisterMacroStyleObject> loadMacros() {
        // The registry is first resolved from its Lazy here, when the chain reaches the macro
        // step.
        MacroRegistry macroRegistry = lazyMacroRegistry.get();
        if (macroRegistry.needToLoadMacros()) {
            // When the registry says the macros must be loaded, the cache is not read at all.
            return startupLoader.loadMacros();
        }
        return startupLoader.loadCachedMacros()
                .concatMap(cached -> {
                    // The cache counts as usable only if reading it left at least one macro in the
                    // registry. For example, a read that succeeds but leaves a size of 0 is marked
                    // NOK and falls back to the server.
                    if (macroRegistry.getMacroSize() > 0) {
                        startupLoader.setLoadMacroFromCacheOK();
                        return Flowable.just(cached);
                    }
                    startupLoader.setLoadMacroFromCacheNOK();
                    return startupLoader.loadMacros();
                })
                .onErrorResumeNext(e -> {
                    Log.w(TAG, "macro cache unreadable, loading the macros from the server: " + e);
                    startupLoader.setLoadMacroFromCacheNOK();
                    return startupLoader.loadMacros();
                });
    }

    private void openHome(Section homeSection) {
        Intent intent = intentBuilder.buildActivityIntent(this, homeSection, true);
        // the home page asks for the consent where it is needed and syncs the media library where it is active
        intentBuilder.addConsentCheck(intent);
        // Carries the media status captured by the chain's doOnNext.
        intent.putExtra(IntentBuilder.INTENT_HAS_TO_SYNC_MEDIA, mediaStatus);
        // Push extras and the open-basket flag from the launch intent are copied over, so the home
        // page gets them instead of the launcher.
        if (IntentBuilder.isIntentFromPush(getIntent())) {
            IntentBuilder.copyPushIntentExtras(getIntent(), intent);
        }
        if (IntentBuilder.isOpenBasket(getIntent())) {
            IntentBuilder.addOpenBasket(intent);
        }
        startActivity(intent);
        // Finishing the launcher keeps it out of the back stack, so Back on the home page does not
        // return to the splash.
        finish();
    }

    private void onStartError(Throwable error) {
        Log.e(TAG, "start failed", error);
        // A retry restarts the whole chain from the init context. Declining closes the launcher.
        lazyeErrorHandler.get().handleError(this, error, retry -> {
            if (retry) {
                startLoading();
            } else {
                finish();
            }
        });
    }

    /**
     * A connection error (the error handler's callback event) in the error dialog, with its page's text; its retry starts
     * the loading again. The page itself would restart the app while the init context and the macros are not loaded.
     */
    private void onCallbackEvent(CallbackEvent event) {
        // The error-page section is loaded on a new thread, and the dialog is shown on the main
        // scheduler. The dialog text is String.valueOf of the model's "text" entry, so a missing
        // entry shows "null". The event's own callback is handed to the dialog and decides what
        // the retry does.
        errorPageSubscription = lazySectionLoader.get().handleErrorAndRetry(event.getErrorEnum(), event.getRetryAfter())
                .subscribeOn(Schedulers.newThread())
                .observeOn(Log.androidMainScheduler())
                .subscribe(section -> lazyeErrorHandler.get().showCancelableErrorDialog(this, String.valueOf(section.getModel().get("text")), event.getCallback()),
                        e -> Log.e(TAG, "error page", e));
    }

    private void dispose() {
        // The guard makes dispose() harmless both before the first subscription exists and when it
        // is called more than once.
        if (startSubscription != null && !startSubscription.isDisposed()) {
            startSubscription.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        dispose();
        // Set in onCreate, so this is the counterpart of the subscription made there.
        callbackSubscription.dispose();
        if (errorPageSubscription != null) {
            errorPageSubscription.dispose();
        }
        super.onDestroy();
    }
}

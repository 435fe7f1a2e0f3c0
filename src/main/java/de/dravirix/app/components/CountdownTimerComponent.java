/*
 * Shows a minutes:seconds countdown label while polling a server on a shorter interval until it
 * answers with a routing or an error. updateView starts two one-second RxJava interval streams:
 * startTimer counts the total wait down on the label and shows an expired alert when it ends,
 * unless a poll is in flight; tryTimer waits one poll interval, after which tryAgainHandling posts
 * to the data URL. A successful poll follows the returned okRouting, and a redirect or a warning
 * with a nonzero status goes to the error handler. Any other failure schedules the next poll,
 * using the server's waitTime when one is supplied. The remaining seconds, the in-flight flag and
 * the expiry timestamp are shared by both streams and let onResume and the saved state rebuild the
 * timers. Routings or errors reached while the page is not resumed are held until onResume.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.bus.RoutingEvent;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.viewmodel.CountdownTimerComponentViewModel;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.exceptions.ServerResponseException;
import de.dravirix.app.model.exceptions.ServerResponseExceptionWarn;
import de.dravirix.app.model.exceptions.ServerResponseRedirectException;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.InAppLinkContent;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.NetworkUtils;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import static de.dravirix.app.components.validation.PropertyDefinition.binding;
import static de.dravirix.app.components.validation.PropertyType.DATA;
import static de.dravirix.app.components.validation.PropertyType.INTEGER;
import static de.dravirix.app.components.validation.PropertyType.STRING;

@TemplateName("countdowntimer")
public class CountdownTimerComponent extends LabelComponent {

    /**
     * Both durations are in milliseconds; updateView divides by 1000 and drops the fraction, so
     * 90500 becomes 90 seconds.
     */
    private final static PropertyDefinition BINDING_COUNTDOWN_MAX = binding("countdownMax", INTEGER, "total time to wait (in millis)");
    private final static PropertyDefinition BINDING_COUNTDOWN = binding("countdown", INTEGER, "time to ask the server again (in millis)");
    private final static PropertyDefinition BINDING_DATA_URL = binding("dataUrl", STRING, "url for sending data again after timer completed");
    private final static PropertyDefinition BINDING_POST_PARAMS = binding("postParams", STRING, "params for sending data again after timer completed");
    private final static PropertyDefinition BINDING_OK_ROUTING = binding("okRouting", STRING, "routing which will be executed after timer completed (optional)");
    private final static PropertyDefinition BINDING_CANCEL_ROUTING = binding("cancelRouting", STRING, "routing which will be executed when the user wants to exit timer screen");
    private final static PropertyDefinition BINDING_EXPIRED_TRACKING = binding("expiredTracking", DATA, "tracking which will be fired if expired alert comes up to screen");

    private static final String TAG = "CountdownTimerComponent";
    /**
     * Bundle keys for the two remaining-seconds counters.
     */
    private static final String CURRENT_COUNTDOWN_MAX = "COUNTDOWN_TIMER_COMPONENT_MAX";
    private static final String CURRENT_COUNTDOWN_INTERVAL = "COUNTDOWN_TIMER_INTERVAL";

    /**
     * Minute and second parts of the label, decremented on each tick by startTimer's subscriber.
     */
    private long timerMinutes;
    private long timerSeconds;
    /**
     * Seconds left on the total countdown as of its last tick, and -1 before the first tick;
     * onResume rebuilds the timers only when this is above 0.
     */
    private long currentCountdownMax = -1;
    /**
     * Seconds left until the next poll as of the last tick; a value of 0 or less on resume means a
     * poll is due.
     */
    private long currentCountdownInterval = -1;
    /**
     * Wall-clock milliseconds when the total countdown ended, and 0 while it runs; it decides
     * whether a poll is deferred or an alert shown, and onResume measures its 15-minute limit from
     * it.
     */
    private long totalExpiredTimestamp = 0;
    /**
     * Poll interval in seconds; updateView replaces it with the countdown binding, and a server
     * waitTime replaces it after a failed poll.
     */
    private long lastWaitTimeInSecounds = 15;

    /**
     * Set when the poll wait ends after the countdown has already expired; the poll is then held
     * back until the user presses try again in the alert.
     */
    private boolean shouldWaitForExpiredAlertDecision = false;
    /**
     * True while a server post is outstanding; it stops startTimer from showing the expired alert
     * because the poll's failure handler shows it instead.
     */
    private boolean tryJobIsRunning = false;

    /**
     * Drives the label; waitSubscription holds the delay before a poll, and intervalSubscription
     * holds the server post itself.
     */
    private Disposable timerSubscription;
    private Disposable intervalSubscription;
    private Disposable waitSubscription;

    private Binding countdownMaxBinding;
    private Binding countdownBinding;
    private Binding dataUrlBinding;
    private Binding postParamsBinding;
    private Binding okRoutingBinding;
    private Binding cancelRoutingBinding;
    private Binding expiredTrackingBinding;

    private CountdownTimerComponentViewModel viewModel;

    /**
     * Routing and error reached while the page was not resumed, replayed by onResume.
     */
    private ArrayList<InAppLinkContent> routingListFromBackground;
    private ServerResponseException serverResponseExceptionFromBackground;

    /**
     * Most recently shown alert of either kind, dismissed in onDestroy.
     */
    private AlertDialog expiredAlertDialog;

    @Inject
    DataLoader dataLoader;

    @Inject
    NetworkUtils networkUtils;

    @Inject
    NativeViewBuildService nativeViewBuildService;

    @Inject
    LoginService loginService;

    public CountdownTimerComponent(Context context, CountdownTimerComponentViewModel viewModel, Section section, Component c) {
        super(context, viewModel, section, c);

        // Injection runs in the constructor, so the injected services are available before
        // updateView uses them.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.viewModel = viewModel;
        this.viewModel.setSection(section);
    }

    /**
     * Setup bindings of this component. Overrides binding method of {@link LabelComponent}
     */
    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);
        this.countdownMaxBinding = section.binding(BINDING_COUNTDOWN_MAX.getName());
        this.countdownBinding = section.binding(BINDING_COUNTDOWN.getName());
        this.dataUrlBinding = section.binding(BINDING_DATA_URL.getName());
        this.postParamsBinding = section.binding(BINDING_POST_PARAMS.getName());
        this.okRoutingBinding = section.binding(BINDING_OK_ROUTING.getName());
        this.cancelRoutingBinding = section.binding(BINDING_CANCEL_ROUTING.getName());
        this.expiredTrackingBinding = section.binding(BINDING_EXPIRED_TRACKING.getName());
    }

    @Override
    public void updateView() {
        super.updateView();
        Environment env = createEnvironment();
        // For example, countdownMax 300000 and countdown 20000 give a 05:00 label and a first poll
        // after 20 seconds.
        long timeMillis = this.countdownMaxBinding.getInteger(env);
        long secondsInMillis = (this.countdownBinding.getInteger(env));

        startTimer(env, (timeMillis / 1000));
        lastWaitTimeInSecounds = (secondsInMillis / 1000);
        tryTimer(env, lastWaitTimeInSecounds);
    }

    /**
     * timer for the countdown, shows the expired alert when it's over
     */
    private void startTimer(Environment env, long timeSeconds) {
        // Clearing the timestamp marks the countdown as running again, which the try-again path
        // depends on.
        totalExpiredTimestamp = 0L;
        // For example, 125 seconds splits into 2 and 5, shown as "02:05".
        timerMinutes = timeSeconds / 60;
        timerSeconds = timeSeconds % 60;
        setText(getCounterText(timerMinutes, timerSeconds));

        // interval emits 0, 1, 2 and so on once per second; takeUntil passes the value equal to
        // timeSeconds - 1 and then completes, so N seconds give N ticks with completion on the
        // last one.
        timerSubscription = Flowable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                                    .onBackpressureLatest()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Log.androidMainScheduler())
                                    .takeUntil(aLong -> aLong == timeSeconds - 1)
                                    .doOnComplete(() -> {
                                        // The timestamp is set before the check so that tryTimer's
                                        // completion and the poll's failure handler can see that
                                        // the countdown has ended.
                                        totalExpiredTimestamp = System.currentTimeMillis();

                                        // While a poll is in flight, its failure handler shows the
                                        // alert instead, and its success navigates away.
                                        if(!tryJobIsRunning) {
                                            showExpiredAlert(env);
                                        }
                                    })
                                    .subscribe(l -> {
                                        // Remaining seconds after tick l; with 120 seconds, the
                                        // first tick (l = 0) stores 119.
                                        currentCountdownMax = timeSeconds - l - 1;

                                        // Borrows a minute at a whole minute, so 02:00 becomes
                                        // 01:59; the final tick goes from 00:01 to 00:00.
                                        if(timerSeconds == 0 && timerMinutes > 0) {
                                            timerMinutes--;
                                            timerSeconds = 59L;
                                        } else {
                                            timerSeconds--;
                                        }

                                        setText(getCounterText(timerMinutes, timerSeconds));
                                    }, throwable -> Log.e(TAG, "Error with timerSubscription: " + throwable));
    }

    /**
     * waits before calling the server again
     */
    private void tryTimer(Environment env, long timeSeconds) {
        // Uses the same tick-and-complete pattern as startTimer, but each tick only records the
        // seconds left until the poll.
        waitSubscription = Flowable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                                   .onBackpressureLatest()
                                   .subscribeOn(Schedulers.io())
                                   .observeOn(Log.androidMainScheduler())
                                   .takeUntil(aLong -> aLong == timeSeconds - 1)
                                   .doOnComplete(() -> {
                                       // If the total countdown has already expired, the poll is
                                       // left for the alert's try-again button, which reads this
                                       // flag.
                                       shouldWaitForExpiredAlertDecision = totalExpiredTimestamp != 0L;

                                       if(!shouldWaitForExpiredAlertDecision) {
                                           tryAgainHandling(env);
                                       }
                                   })
                                   .subscribe(aLong -> currentCountdownInterval = timeSeconds - aLong - 1,
                                              throwable -> Log.e(TAG, "Error with intervalSubscription: ", throwable));
    }

    /**
     * handles server call (tickets ready to be shown or time not over)
     */
    private void tryAgainHandling(Environment env) {

        // If the params binding fails to evaluate, postParams stays null and the post is still
        // sent; a value that is not a HashMap fails the cast.
        HashMap<String, Object> postParams = null;
        String dataUrl = dataUrlBinding.getString(env);

        try {
            postParams = (HashMap<String, Object>) postParamsBinding.getValue(env);
        } catch (ScriptingException e) {
            // nothing to do here
        }

        // Without a data URL no request is made: okRouting is followed directly if set, and
        // otherwise the timers just stop.
        if (dataUrl != null) {
            // The flag is set before subscribing so that a countdown ending during the request
            // does not show the alert.
            tryJobIsRunning = true;
            intervalSubscription = dataLoader.postDataToServer(dataUrl, postParams)//
                                             .subscribeOn(Schedulers.newThread())//
                                             .observeOn(Log.androidMainScheduler())//
                                             .subscribe(response -> {
                                                        // The data map of the response carries the routing
                                                        // list under okRouting; executeRouting disposes the
                                                        // timers first.
                                                        Map data = Type.asMap((((DataResponse) response).getData()));
                                                        executeRouting(data.get("okRouting"));
                                                    },
                                                    throwable -> {
                                                        // Redirects, and warnings with a nonzero status, end
                                                        // polling and go to error handling; returning skips
                                                        // scheduling another poll.
                                                        if (throwable instanceof ServerResponseRedirectException) {
                                                            executeRetryAction((ServerResponseException) throwable);
                                                            return;
                                                        } else if (throwable instanceof ServerResponseExceptionWarn) {
                                                            ServerResponseExceptionWarn serverResponseExceptionWarn = ((ServerResponseExceptionWarn) throwable);
                                                            if (serverResponseExceptionWarn.getStatus().getCode() != 0) {
                                                                executeRetryAction((ServerResponseException) throwable);
                                                                return;
                                                            } else {
                                                                // waitTime is in milliseconds, so 30000 sets the
                                                                // next wait to 30 seconds; without it the previous
                                                                // interval is kept.
                                                                if (serverResponseExceptionWarn.getData().get("waitTime") != null) {
                                                                    lastWaitTimeInSecounds = (Type.asInteger(serverResponseExceptionWarn.getData().get("waitTime"))) / 1000;
                                                                }
                                                            }
                                                        }

                                                        // Reached for status-0 warnings and any other error:
                                                        // the flag is cleared, the next poll is scheduled,
                                                        // and an alert is shown if the countdown expired
                                                        // during the request, since startTimer skipped it.
                                                        tryJobIsRunning = false;
                                                        tryTimer(env, lastWaitTimeInSecounds);

                                                        if(totalExpiredTimestamp != 0L) {
                                                            showExpiredAlert(env);
                                                        }
                                                    });
        } else {
            try {
                if (okRoutingBinding.getValue(env) != null) {
                    executeRouting(okRoutingBinding.getValue(env));
                } else {
                    invalidateTimer();
                }
            } catch (ScriptingException e) {
                Log.e(TAG, "can't handle oKrouting!", e);
            }
        }


    }

    /**
     * show alert after timer is over
     */
    private void showExpiredAlert(Environment env) {
        // When offline, only the network error alert is shown, and its button takes the cancel
        // routing.
        if(!networkUtils.isNetworkConnected()) {
            showNetworkError(env);
            return;
        }

        Map<String, Object> alertProperties = new HashMap<>();
        alertProperties.put("title", l10NService.getString(R.string.ux_detailb_capacityControl_headline_maxOver));
        alertProperties.put("text", l10NService.getString(R.string.ux_detailb_capacityControl_description_maxOver));
        List<String> buttons = new ArrayList<>();
        buttons.add(l10NService.getString(R.string.ux_detailb_capacityControl_maxOver_quit));
        buttons.add(l10NService.getString(R.string.ux_detailb_capacityControl_maxOver_tryAgain));
        alertProperties.put("buttonList", buttons);
        alertProperties.put("backActionIndex", 1);

        // The emitter receives the label of the pressed button, so it identifies the button by
        // comparing with the same localized strings.
        Emitter<Object> buttonEmitter = new Emitter<Object>() {
            @Override
            public void onNext(@NonNull Object o) {
                if (l10NService.getString(R.string.ux_detailb_capacityControl_maxOver_quit).equals(o)) {
                    // quit button pressed
                    try {
                        executeRouting(cancelRoutingBinding.getValue(env));
                    } catch (ScriptingException e) {
                        Log.e(TAG, "can't handle routing in showExpiredAlert!", e);
                    }
                } else if (l10NService.getString(R.string.ux_detailb_capacityControl_maxOver_tryAgain).equals(o)) {
                    // try again button pressed
                    startTimer(env, countdownMaxBinding.getInteger(env) / 1000);
                    // Try again restarts the full countdown from the binding; a poll held back by
                    // tryTimer is sent now, and otherwise the pending poll wait continues.
                    if(shouldWaitForExpiredAlertDecision) {
                        tryAgainHandling(env);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.e(TAG, "error with subscriber for buttons!", e);
            }

            @Override
            public void onComplete() {
                // nothing to do here
            }
        };

        // The reference is kept so that onDestroy can dismiss the alert.
        this.expiredAlertDialog = nativeViewBuildService.showAlert(getContext(), alertProperties, buttonEmitter, false, false);
        try {
            // Tracking fires each time the expired alert is shown; tracking data that fails to
            // evaluate is only logged.
            trackingService.track(Type.asMap(expiredTrackingBinding.getValue(env)), Arrays.asList("expiredPageTracking"));
        } catch (ScriptingException e) {
            Log.e(TAG, "tracking information for expired alert not valid!", e);
        }
    }

    /**
     * show alert about network connection errors
     */
    private void showNetworkError(Environment env) {
        Map<String,Object> alertProperties = new HashMap<>();
        alertProperties.put("title",l10NService.getString(R.string.ux_reload_headline));
        alertProperties.put("text",l10NService.getString(R.string.ux_networkerror_no_connect_text));
        List<String> buttons = new ArrayList<>();
        buttons.add(l10NService.getString(R.string.ux_button_cancel));
        alertProperties.put("buttonList", buttons);

        Emitter<Object> buttonEmitter = new Emitter<Object>() {
            @Override
            public void onNext(@NonNull Object o) {
                // Any value emitted counts as a press of the single cancel button.
                try {
                    executeRouting(cancelRoutingBinding.getValue(env));
                } catch(ScriptingException e) {
                    Log.e(TAG, "can't handle routing in showExpiredAlert!", e);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.e(TAG, "error with subscriber for buttons!", e);
            }

            @Override
            public void onComplete() {

            }
        };

        this.expiredAlertDialog = nativeViewBuildService.showAlert(getContext(), alertProperties, buttonEmitter, false, false);
    }

    @Override
    public boolean onResume() {
        boolean shouldUpdate = super.onResume();

        // All restoring happens only when the base class reports an update; the branches below
        // apply in order: stale expiry, held routing, held error, then timer rebuild.
        if(shouldUpdate) {
            // 900000 ms is 15 minutes; for example, a countdown that expired at 10:00 and is
            // resumed at 10:20 takes the cancel routing.
            if((totalExpiredTimestamp > 0) && (totalExpiredTimestamp + 900000L < System.currentTimeMillis())) { // reset after 15 minutes in background
                try {
                    executeRouting(cancelRoutingBinding.getValue(createEnvironment()));
                } catch (ScriptingException e) {
                    Log.e(TAG, "can't handle routing in onResume!", e);
                }
            } else if(routingListFromBackground != null) {
                // executeRouting clears the held routing because the page is now resumed.
                executeRouting(routingListFromBackground);
            } else if(serverResponseExceptionFromBackground != null) {
                executeRetryAction(serverResponseExceptionFromBackground);
            } else if(currentCountdownMax > 0) {
                // Otherwise both timers restart from the seconds left when last ticked, because
                // the subscriptions kept running or were dropped while paused; a poll that was
                // in flight or due is sent again.
                invalidateTimer();
                Environment env = createEnvironment();
                startTimer(env, currentCountdownMax);
                // A poll counts as due if one was in flight, since invalidateTimer has just
                // disposed it, or if the remaining wait is 0 or less, including -1 before any
                // tick.
                if (tryJobIsRunning || currentCountdownInterval <= 0) {
                    tryAgainHandling(env);
                } else {
                    // The remaining seconds also become the interval used for later polls after
                    // failures.
                    lastWaitTimeInSecounds = currentCountdownInterval;
                    tryTimer(env, lastWaitTimeInSecounds);
                }
            }
        }

        return shouldUpdate;
    }

    /**
     * executes routing if okRouting available
     * @param routingListObject - routing list or null
     */
    private void executeRouting(Object routingListObject) {
        // Timers are disposed even when the page is not resumed, so onResume replays the held
        // routing instead of rebuilding the timers.
        invalidateTimer();

        // Expects a List of routing entries, which Type converts into in-app link contents.
        ArrayList<InAppLinkContent> routingList = Type.convertRouting2InApp((List) routingListObject);

        if(isResumed()) {
            routingListFromBackground = null;
            stateService.update(Arrays.asList("capcon", "executeNavigateBack"), false);
            bus.post(new RoutingEvent(routingList));
        } else {
            this.routingListFromBackground = routingList;
        }
    }

    /**
     * executes the error handling, or keeps the error until the page is resumed again
     */
    private void executeRetryAction(ServerResponseException serverResponseException) {
        invalidateTimer();

        if(isResumed()) {
            serverResponseExceptionFromBackground = null;
            stateService.update(Arrays.asList("capcon", "executeNavigateBack"), false);
            // Uses the same hold-until-resumed pattern as executeRouting, with the exception's own
            // retry action passed to the error handler.
            errorHandler.handleError(getContext(), serverResponseException, serverResponseException.getRetryAction());
        } else {
            this.serverResponseExceptionFromBackground = serverResponseException;
        }
    }

    /**
     * Creates a String in the format "MM:ss".
     */
    private String getCounterText(long minutes, long seconds) {
        // For example, minutes 2 and seconds 5 give "02:05"; minutes above 99 print with more
        // digits.
        return String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
    }

    /**
     * disposes all relevant subscriptions if disposed is false
     */
    public void invalidateTimer() {

        // The null and disposed checks let this run before the streams exist and more than once.
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }

        if (intervalSubscription != null && !intervalSubscription.isDisposed()) {
            intervalSubscription.dispose();
        }

        if (waitSubscription != null && !waitSubscription.isDisposed()) {
            waitSubscription.dispose();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the two remaining-seconds counters are saved; the timestamp, the flags and any held
        // routing are not.
        outState.putLong(CURRENT_COUNTDOWN_MAX, currentCountdownMax);
        outState.putLong(CURRENT_COUNTDOWN_INTERVAL, currentCountdownInterval);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getLong returns 0 for a missing key, in which case onResume does not rebuild the timers.
        currentCountdownMax = savedInstanceState.getLong(CURRENT_COUNTDOWN_MAX);
        currentCountdownInterval = savedInstanceState.getLong(CURRENT_COUNTDOWN_INTERVAL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The timers are disposed and the open alert is dismissed, with the dialog reference
        // replaced by dismissDialog's return value.
        this.viewModel = null;
        invalidateTimer();
        expiredAlertDialog = nativeViewBuildService.dismissDialog(expiredAlertDialog);
    }
}

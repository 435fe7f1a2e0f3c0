/*
 * Turns failures from server calls, the QueueIt waiting room and app initialisation into reactions
 * the user can see: dialogs, snackbars, or RxBus events for routing, OAuth, sections, loading
 * indicators and retry callbacks. The public handleError(Context, Throwable, callback) is the
 * entry point. It dispatches first on exception type and then, for ServerResponseException, on the
 * status code. Each branch shows a dialog, posts to the bus, or reloads a section through
 * handleLoading, whose own load failures come back into handleError. Shared state is the
 * main-thread handler and lastDialog, which is set by the six-argument showError and cleared by
 * closeLastDialog.
 */
package de.dravirix.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.rits.cloning.Cloner;

import dagger.Lazy;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.R;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.CallbackEvent;
import de.dravirix.app.bus.DismissDialogEvent;
import de.dravirix.app.bus.OAuthEvent;
import de.dravirix.app.bus.RoutingEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.ShowLoadingIndicatorEvent;
import de.dravirix.app.bus.ShowSectionEvent;
import de.dravirix.app.core.oauth.OAuthHelper;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.model.ResponseStatus;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.exceptions.InitException;
import de.dravirix.app.model.exceptions.NetworkErrorEnum;
import de.dravirix.app.model.exceptions.ServerConnectionException;
import de.dravirix.app.model.exceptions.ServerConnectionExceptionWarn;
import de.dravirix.app.model.exceptions.ServerResponseCapacityControlExceptionWarn;
import de.dravirix.app.model.exceptions.ServerResponseException;
import de.dravirix.app.model.exceptions.ServerResponseRedirectException;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.InAppLinkContent;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.services.queueit.QueueItException;
import de.dravirix.app.services.queueit.QueueItResultEnum;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

/**
 * The injected fields are filled by the application component in the constructor, so an instance
 * can only be built once Injector's component exists.
 */
public class ErrorHandler {

    /**
     * A status with this code makes handleError show the server message with the retry button
     * bound to the caller's callback, while codes 0 and 1 show the same dialog with no callback.
     */
    public static final int SHOW_MSG_AND_RUN_CALLBACK = 9942;
    private static final String TAG = ErrorHandler.class.getSimpleName();

    /**
     * Carries every outcome that is not a dialog: routing lists, OAuth requests, sections, loading
     * indicators, and CallbackEvents tagged with a NetworkErrorEnum that the caller acts on.
     */
    @Inject
    RxBus bus;

    /**
     * The Lazy wrappers put off building these services until first use; handleError resolves the
     * QueueIt service at the start of every call, even for errors that have nothing to do with
     * QueueIt.
     */
    @Inject
    Lazy<QueueITService> lazyQueueITService;
    @Inject
    Lazy<SectionLoader> lazySectionLoader;

    @Inject
    Lazy<TrackingService> lazyTrackingService;

    @Inject
    L10NService l10NService;
    @Inject
    OAuthService oAuthService;
    @Inject
    StyleRegistry styleRegistry;
    @Inject
    Lazy<MacroRegistry> lazyMacroRegistry;
    @Inject
    StateService stateService;
    @Inject
    ContextService contextService;
    @Inject
    NetworkUtils networkUtils;


    /**
     * Bound to the main looper in the constructor, so anything posted through it runs on the UI
     * thread whatever thread the caller is on.
     */
    private final Handler handler;
    /**
     * Only the public six-argument showError sets this field. Dialogs from getDialog,
     * showCancelableErrorDialog and handleShowDialogAndGoOn are never stored here, so
     * closeLastDialog cannot dismiss them.
     */
    Dialog lastDialog;

    public ErrorHandler() {
        // Injection has to run before anything else, because every @Inject field is null until
        // this call returns.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * With a null token, removeCallbacksAndMessages drops every pending post on the handler. This
     * includes showError(View) requests that have been queued but have not run yet.
     */
    public void clearAllMessageFromHandler() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Picks the log level. Redirect exceptions with status 8 or 3 are warnings, and so are
     * connection exceptions whose HTTP code isErrorDoRetry accepts. Other connection exceptions
     * are errors tagged HttpError with the code; for example, code 404 that isErrorDoRetry rejects
     * logs through Log.e with "404". Everything else is a plain error. The TAG parameter hides the
     * class constant.
     */
    public void logErrorOrWarning(String TAG, String message, Throwable throwable) {
        boolean warn = false;
        // The value -1 means there is no HTTP code. Only a ServerConnectionException sets a real
        // code, and the HttpError tag is used only for positive codes that were not already
        // classed as warnings.
        int code = -1;

        if (throwable instanceof ServerResponseRedirectException) {
            final ServerResponseRedirectException serverResponseRedirectException = (ServerResponseRedirectException) throwable;
            if (serverResponseRedirectException.getStatus().getCode() == 8 || serverResponseRedirectException.getStatus().getCode() == 3) {
                warn = true;
            }
        } else if (throwable instanceof ServerConnectionException) {
            final ServerConnectionException serverConnectionException = (ServerConnectionException) throwable;
            warn = ServerConnectionException.isErrorDoRetry(serverConnectionException.getHttpCode());
            code = serverConnectionException.getHttpCode();
        }

        if (warn) {
            Log.w(TAG, message, throwable);
        } else if (code > 0) {
            Log.e(TAG, Log.setError(Log.Type.HttpError, "" + code), message, throwable);
        } else {
            Log.e(TAG, message, throwable);
        }
    }

    /**
     * The order of the instanceof checks decides which branch runs. ServerResponseException is
     * checked first, and its redirect and capacity-control subclasses are told apart inside by
     * status code. Then come QueueItException, the connection exceptions, InitException, and
     * finally a generic startup-error dialog for everything else.
     */
    public void handleError(final Context context, Throwable throwable, final CallbackFunctionalInterface callback) {
        final QueueITService service = lazyQueueITService.get();

        if (throwable instanceof ServerResponseException) {
            final ServerResponseException serverResponseException = (ServerResponseException) throwable;

            ResponseStatus responseStatus = serverResponseException.getStatus();
            if (responseStatus.getCode() == SHOW_MSG_AND_RUN_CALLBACK) {
                // Each branch prefers the explicit error message and falls back to the status text
                // when there is none.
                String errorMsg = responseStatus.hasErrorMsg() ? responseStatus.getErrorMsg() : responseStatus.getText();
                showError(context, l10NService.getString(R.string.ux_servererror_headline_error), errorMsg, l10NService.getString(R.string.ux_button_ok), l10NService.getString(R.string.ux_no_internet), callback);
            } else if (responseStatus.getCode() == 0 && !responseStatus.isSuccessful()) {
                String errorMsg = responseStatus.hasErrorMsg() ? responseStatus.getErrorMsg() : responseStatus.getText();
                showError(context, l10NService.getString(R.string.ux_servererror_headline_error), errorMsg, l10NService.getString(R.string.ux_button_ok), l10NService.getString(R.string.ux_no_internet), null);
            } else if (responseStatus.getCode() == 1) {
                final Boolean attachUser = responseStatus.getAttachUser();
                String errorMsg = responseStatus.hasErrorMsg() ? responseStatus.getErrorMsg() : responseStatus.getText();
                showError(context, l10NService.getString(R.string.ux_servererror_headline_error), errorMsg, l10NService.getString(R.string.ux_button_ok), l10NService.getString(R.string.ux_no_internet), null);

            } else if (responseStatus.getCode() == 2) { //PLEASE TRY AGAIN ISSUE
                String errorMsg = responseStatus.hasErrorMsg() ? responseStatus.getErrorMsg() : responseStatus.getText();
                // When the server sends a message, a dialog is shown and the flow goes on only
                // when it is dismissed. With a callback, the callback runs after the login check.
                // With a null callback, the status URL is loaded as a section instead.
                if (responseStatus.hasErrorMsg()) {
                    handleShowDialogAndGoOn(
                            context,
                            l10NService.getString(R.string.ux_servererror_headline_error),
                            errorMsg,
                            l10NService.getString(R.string.ux_button_ok),
                            l10NService.getString(R.string.ux_button_ok),
                            callback,
                            responseStatus.getHttpUrl()
                    );
                } else {
                    try {
                        // Without a server message there is no dialog: the callback runs at once
                        // with true and skips the isLoggedIn check used on the dialog paths.
                        callback.execute(true);
                    } catch (Exception e) {
                        Log.e(TAG, "problem running retryCallback", e);
                    }
                }

            } else if (responseStatus.getCode() == 3) { //REDIRECTION ISSUE
                // A redirect exception carries a ready routing list, which goes straight to the
                // bus for navigation. A plain response exception with code 3 is instead resolved
                // through the status URL below.
                if (serverResponseException instanceof ServerResponseRedirectException) {
                    ArrayList<InAppLinkContent> routingList = ((ServerResponseRedirectException) serverResponseException).getRoutingList();
                    bus.post(new RoutingEvent(routingList));
                } else {
                    if (responseStatus.hasErrorMsg()) {
                        String errorMsg = responseStatus.hasErrorMsg() ? responseStatus.getErrorMsg() : responseStatus.getText();
                        // Passing null as the callback makes the dismiss listener in
                        // handleShowDialogAndGoOn load the status URL as a section rather than run
                        // a retry.
                        handleShowDialogAndGoOn(
                                context,
                                l10NService.getString(R.string.ux_servererror_headline_error),
                                errorMsg,
                                l10NService.getString(R.string.ux_button_ok),
                                l10NService.getString(R.string.ux_button_ok),
                                null,
                                responseStatus.getHttpUrl()
                        );
                    } else {
                        // As in the waiting-room branch, the URL goes through removeTokenFromUrl
                        // before loading. Because doLogOut is false, a successful load simply
                        // posts the section.
                        final String httpUrl = service.removeTokenFromUrl(responseStatus.getHttpUrl());
                        handleLoading(httpUrl, context, callback, false);
                    }
                }
            } else if (responseStatus.getCode() == 4) { //USER REAUTHENTICATION!
                // Nothing happens without a callback. An OAuthEvent carrying the callback is
                // posted only when the discovery call returns a non-empty value. The empty error
                // consumer means a failed discovery posts nothing, and the callback is never
                // invoked on that path.
                if (callback != null) {
                    getOAuthHelper().getOAuthDiscoveryUrlRXJavaInterop()
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    endpoints -> {
                                        if (StringUtil.isNotEmpty(endpoints)) {
                                            bus.post(new OAuthEvent(
                                                    true,
                                                    true,
                                                    callback,
                                                    value -> value,
                                                    true
                                            ));
                                        }
                                    },
                                    throwableOAuth -> { }
                            );
                }
            } else if (responseStatus.getCode() == 5) { //MAINTENANCE REQUIRED
                // The headline is the literal "Maintenance", not a localised string, and the body
                // always uses the status text, never the error message.
                showError(context, "Maintenance", responseStatus.getText(), l10NService.getString(R.string.ux_button_ok), l10NService.getString(R.string.ux_no_internet), callback);
            } else if (responseStatus.getCode() == 6) {
                // Only capacity-control warnings that carry both a template and a model produce
                // output. The section is built in a fixed order: collect styles, collect macros,
                // expand macros with a fresh Cloner, expand styles, then renumber section ids.
                // Both expansion steps run after both collection steps, and renumbering runs last,
                // on the fully expanded section.
                if (serverResponseException instanceof ServerResponseCapacityControlExceptionWarn) {
                    final ServerResponseCapacityControlExceptionWarn capacityControlExceptionWarn = (ServerResponseCapacityControlExceptionWarn) serverResponseException;
                    if (capacityControlExceptionWarn.getTemplate() != null && capacityControlExceptionWarn.getModel() != null) {
                        Section section = new Section(capacityControlExceptionWarn.getTemplate(), capacityControlExceptionWarn.getModel());
                        section = styleRegistry.collectStyles(section);
                        section = lazyMacroRegistry.get().collectMacros(section);
                        section = lazyMacroRegistry.get().expandMacros(new Cloner(), section);
                        section = styleRegistry.expandStyles(section);
                        section.renumberSectionId();
                        bus.post(new ShowSectionEvent(section, null));
                    }
                }
            } else if (responseStatus.getCode() == 7) { //waiting room redirect
                // Both waiting-room calls run before the timer is started, so whatever state they
                // change is already in place when isDisabled and isMaxRedirect are checked after
                // the wait.
                service.clearWaitingRoom(serverResponseException.getUrl());
                service.increaseRedirect(serverResponseException.getUrl());

                final String url = service.removeTokenFromUrl(serverResponseException.getUrl());
                // A URL from a data request is only logged, with no dialog or bus event, so the
                // caller's callback is not invoked on this path.
                if (serverResponseException.isFromDataRequest()) { //renewing the queue-it token from a data request is not supported
                    Log.e(TAG, Log.Type.QueueIt, "ReNew Token from DateRequest not supported :" + url);
                } else {
                    // Waits getRedirectWaitTime(url) seconds and then continues on the Android
                    // main scheduler, where the dialogs and bus posts below happen. If the room is
                    // disabled and at its redirect maximum, the room is removed, open dialogs are
                    // dismissed, and a busy message appears. If it is disabled but below the
                    // maximum, the URL is reloaded behind a loading indicator. Otherwise the
                    // waiting room runs, and an OK or Disabled result reloads the URL while any
                    // other result shows a connection error.
                    Flowable.timer(service.getRedirectWaitTime(url), TimeUnit.SECONDS).observeOn(Log.androidMainScheduler()).subscribe(t -> {
                        if (service.isDisabled(url)) {
                            if (service.isMaxRedirect(url)) {
                                Log.w(TAG, "redirect max " + url);
                                service.removeWaitingRoom(service.getWaitingRoomName(url));
                                bus.post(new DismissDialogEvent());
                                showErrorDialog(context, l10NService.getString("ux_server_busy_text"), null);
                            } else {
                                bus.post(new ShowLoadingIndicatorEvent());
                                handleLoading(url, context, callback, false);
                            }
                        } else { //run waiting room
                            service.callWaitingRoom(url, queue -> {
                                if (QueueItResultEnum.OK.equals(queue)) {
                                    bus.post(new ShowLoadingIndicatorEvent());
                                    handleLoading(url, context, callback, false);
                                } else if (QueueItResultEnum.Disabled.equals(queue)) {//queue disabled
                                    Log.w(TAG, "Queue disabled : '" + service.getWaitingRoomName(url) + "'");
                                    bus.post(new ShowLoadingIndicatorEvent());
                                    handleLoading(url, context, callback, false);
                                } else { //error
                                    Log.w(TAG, "error call waitingroom " + url);
                                    showErrorDialog(context, l10NService.getString("ux_networkerror_no_connect_short"), null);
                                }
                            });
                        }
                    }, t -> Log.e(TAG, "wait, redirect", t));
                }
            } else if (responseStatus.getCode() == 8) {
                // Only redirect exceptions act on code 8, posting their routing list just as code
                // 3 does; any other exception with this code produces nothing.
                if (serverResponseException instanceof ServerResponseRedirectException) {
                    ArrayList<InAppLinkContent> routingList = ((ServerResponseRedirectException) serverResponseException).getRoutingList();
                    bus.post(new RoutingEvent(routingList));
                }
            } else {
                // Every unlisted code goes to the private overload, which either opens the status
                // URL in an external viewer or shows the status text.
                handleError(context, responseStatus, callback);
            }
        } else if (throwable instanceof QueueItException) {
            // Only two cases post an event: a NetworkError while the device has no connection
            // posts NO_NETWORK_RETRY, and a ConfigurationError posts NO_RETRY. A NetworkError
            // while connected, or any other error type, is only logged as a warning.
            final QueueItException queueitException = (QueueItException) throwable;
            final String TAG = ErrorHandler.TAG;

            Log.w(TAG, "queueItException " + throwable);
            QueueItException.ErrorType errorType = queueitException.getErrorType();

            if (QueueItException.ErrorType.NetworkError.equals(errorType) && !networkUtils.isNetworkConnected()) {
                bus.post(new CallbackEvent(callback, NetworkErrorEnum.NO_NETWORK_RETRY));
            }
            if (QueueItException.ErrorType.ConfigurationError.equals(errorType)) {
                Log.e(TAG, Log.Type.QueueIt, "QueueIt configuration error " + throwable);
                bus.post(new CallbackEvent(callback, NetworkErrorEnum.NO_RETRY));
            }

        } else if (throwable instanceof ServerConnectionException || throwable instanceof ServerConnectionExceptionWarn) {
            // Connectivity is checked first, so being offline takes priority over any HTTP
            // classification. After that come no-retry, then retryable with the exception's
            // retry-after value, then UNKOWN_RETRY. Every outcome is a CallbackEvent that carries
            // the original callback.
            final ServerConnectionException serverConnectionException = (ServerConnectionException) throwable;
            if (!networkUtils.isNetworkConnected())
                bus.post(new CallbackEvent(callback, NetworkErrorEnum.NO_NETWORK_RETRY));
            else if (serverConnectionException.isHttpNoRetry()) {
                bus.post(new CallbackEvent(callback, NetworkErrorEnum.NO_RETRY));
            } else if (serverConnectionException.isErrorDoRetry()) {
                bus.post(new CallbackEvent(callback, NetworkErrorEnum.RETRY, serverConnectionException.getRetryAfter()));
            } else {
                bus.post(new CallbackEvent(callback, NetworkErrorEnum.UNKOWN_RETRY));
            }

        } else if (throwable instanceof InitException) {
            // The cancelable dialog runs the callback whether the user presses retry or dismisses
            // the dialog any other way.
            showCancelableErrorDialog(context, l10NService.getString(R.string.ux_myeventim_error_error_general_no_url_available), callback);
        } else {
            Log.e(TAG, "handling general exception", throwable);
            // This branch also catches the RuntimeException that handleLoading creates for a null
            // URL, so a missing login URL ends in the startup-error dialog.
            showErrorDialog(context, l10NService.getString(R.string.ux_startup_error_titel), null);
        }
    }

    /**
     * getDialog receives a null callback here, so its button only closes the dialog. All the
     * follow-up work sits in the dismiss listener, which fires however the dialog is closed.
     * retryText is not passed on. If building or showing the dialog throws, the exception is
     * logged and neither the callback nor the load ever runs.
     */
    private void handleShowDialogAndGoOn(final Context context, final String title, final String com, final String text, final String retryText, final CallbackFunctionalInterface callback, final String url) {
        try {
            AlertDialog dialog = getDialog(context, title, com, text, retryText, null);


            dialog.setOnDismissListener(v -> {
                if (callback == null) {
                    handleLoading(url, context, callback, false);
                } else {
                    try {
                        // The callback receives whatever isLoggedIn emits. The subscription is
                        // made on the io scheduler, and errors from the login check are only
                        // logged.
                        oAuthService.isLoggedIn()
                                .doOnSuccess(callback::execute)
                                .doOnError(throwableError -> Log.e(TAG, "problem running retryCallback", throwableError))
                                .subscribeOn(Schedulers.io())
                                .subscribe();
                    } catch (Exception e) {
                        Log.e(TAG, "problem running retryCallback", e);
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            Log.e(TAG, "handleShowDialogAndGoOn text '" + com + "'", e);
        }
    }

    /**
     * Loads the section for the given url and shows it; load errors are passed on to handleError.
     */
    private void handleLoading(String url, final Context context, final CallbackFunctionalInterface callback2, final boolean doLogOut) {
        // Every call in this class passes doLogOut as false, so from here a successful load posts
        // ShowSectionEvent without a callback. With doLogOut true, a non-empty discovery result
        // posts a logout OAuthEvent, while an empty result or a failed discovery shows the section
        // with the callback. A failed load goes back into the public handleError with the same
        // callback, so the reload error is classified like any other.
        if (url != null) {
            lazySectionLoader.get()
                    .loadSection(url, true)
                    .subscribe(sections -> {

                        if (doLogOut) {
                            getOAuthHelper().getOAuthDiscoveryUrlRXJavaInterop()
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(endpoints -> {
                                                if (StringUtil.isNotEmpty(endpoints)) {
                                                    bus.post(new OAuthEvent(
                                                            true,
                                                            callback2,
                                                            null,
                                                            doLogOut
                                                    ));
                                                } else {
                                                    bus.post(new ShowSectionEvent(sections, null, callback2));
                                                }
                                            },
                                            throwableOAuth -> {
                                                bus.post(new ShowSectionEvent(sections, null, callback2));
                                            }

                                    );
                        } else {
                            bus.post(new ShowSectionEvent(sections, null));
                        }
                    }, t -> {
                        handleError(context, t, callback2);
                    });
        } else {
            // A null URL never reaches the loader. The RuntimeException created here matches none
            // of the specific exception types in handleError and ends in the generic startup-error
            // dialog.
            handleError(context, new RuntimeException("Missing user login URL in context"), callback2);
        }
    }

    /**
     * Resolved from Koin on every call instead of being injected, so each use looks the helper up
     * again.
     */
    private static OAuthHelper getOAuthHelper() {
        return KoinJavaComponent.get(OAuthHelper.class);
    }

    /**
     * A status that reports isOk causes no reaction at all. When the status has a URL, it is
     * opened with ACTION_VIEW in whatever activity handles it. If parsing the URL or starting the
     * activity throws, the status text is shown in a dialog instead, just as when there is no URL.
     */
    private void handleError(final Context context, final ResponseStatus responseStatus, final CallbackFunctionalInterface callback) {
        if (responseStatus.isOk()) {
            return;
        }

        final String httpUrl = responseStatus.getHttpUrl();

        if (httpUrl != null) {
            try {
                final Uri uri = Uri.parse(httpUrl);
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, "Could not parse error html url: " + httpUrl);
                showErrorDialog(context, responseStatus.getText(), callback);
            }
        } else {
            showErrorDialog(context, responseStatus.getText(), callback);
        }
    }

    /**
     * The null View sends showError down its dialog path, with a localised headline, an OK button,
     * and a retry button when a callback is given.
     */
    private void showErrorDialog(final Context context, final String message, final CallbackFunctionalInterface callback) {
        showError(context, (View) null, message, callback);
    }

    /**
     * A null headline leaves the dialog without a title, and the null retry label and callback
     * leave a single OK button that only closes it.
     */
    public void showInfoDialogWithKey(final Context context, int messageKeyId) {
        String text = l10NService.getString(messageKeyId);
        showError(context, null, text, l10NService.getString(R.string.ux_button_ok), null, null);
    }

    /**
     * The error is tracked before the dialog is built. Without a callback, the dialog has only an
     * OK button. With a callback, the callback runs with true and no isLoggedIn check, unlike
     * showError. Any exception while building or showing the dialog is logged, and no dialog
     * appears.
     */
    public void showCancelableErrorDialog(final Context context, final String content, final CallbackFunctionalInterface retryCallback) {
        try {
            final TrackingService trackingService = lazyTrackingService.get();
            trackingService.trackError(content);
            final String headline = l10NService.getString(R.string.ux_servererror_headline_error);
            final String button = l10NService.getString(R.string.ux_button_ok);
            final String buttonRetry = l10NService.getString(R.string.ux_no_internet);
            final String buttonCancel = l10NService.getString(R.string.ux_button_cancel);

            AlertDialog.Builder b = new AlertDialog.Builder(context, R.style.DravirixAlertDialogTheme);
            b.setTitle(headline);
            b.setMessage(content);

            if (retryCallback == null) {
                b.setPositiveButton(button, null);
            } else {
                // The positive button closes the dialog too, so the dismiss listener skips the
                // retry once this callback has run it.
                final boolean[] retried = {false};
                b.setPositiveButton(buttonRetry, (dialog, which) -> {
                    retried[0] = true;
                    try {
                        retryCallback.execute(true);
                    } catch (Exception e) {
                        Log.e(TAG, "PositiveButton, problem running retryCallback", e);
                    }
                });

                // A back press or an outside tap reaches this listener with retried still false,
                // so dismissing the dialog also counts as a retry.
                b.setOnDismissListener(dialog -> {
                        if (retried[0]) {
                            return;
                        }
                        try {
                            retryCallback.execute(true);
                        } catch (Exception e) {
                            Log.e(TAG, "DismissListener problem running retryCallback", e);
                        }
                    });
            }
            b.show();

        } catch (Exception e) {
            Log.e(TAG, "showCancelableErrorDialog text '" + content + "'", e);
        }


    }

    /**
     * Everything first goes through the main handler. With a null parent, the request is posted
     * again to a new main-looper handler before the dialog variant runs, so that second post is no
     * longer removed by clearAllMessageFromHandler. With a parent, an indefinite Snackbar shows
     * "headline: content", and its retry action goes through the login check.
     */
    private void showError(final Context context, final View parent, final String content, final CallbackFunctionalInterface retryCallback) {
        handler.post(() -> {
            try {
                final String headline = l10NService.getString(R.string.ux_servererror_headline_error);
                final String button = l10NService.getString(R.string.ux_button_ok);
                final String buttonRetry = l10NService.getString(R.string.ux_no_internet);

                if (parent == null) {

                    new Handler(Looper.getMainLooper()).post(() -> {
                        showError(context, headline, content, button, buttonRetry, retryCallback);
                    });
                } else {
                    Snackbar snackbar = Snackbar.make(parent, headline + ": " + content, Snackbar.LENGTH_INDEFINITE);
                    if (retryCallback == null) {
                        snackbar.setAction(button, null);
                    } else {
                        snackbar.setAction(buttonRetry, v -> {
                            try {
                                oAuthService.isLoggedIn()
                                        .doOnSuccess(retryCallback::execute)
                                        .doOnError(throwable -> Log.e(TAG, "problem running retryCallback", throwable))
                                        .subscribeOn(Schedulers.io())
                                        .subscribe();
                            } catch (Exception e) {
                                Log.e(TAG, "problem running retryCallback", e);
                            }
                        });
                    }
                    snackbar.show();
                }
            } catch (Exception e) {
                Log.e(TAG, "showError message :" + content, e);
            }
        });
    }

    /**
     * A null context only writes a log entry, and nothing is shown or tracked. Otherwise the
     * content is tracked, or the headline when the content is null or empty; for example, content
     * "" with headline "Error" tracks "Error". If show throws, only a warning is logged and
     * lastDialog keeps its previous dialog.
     */
    public void showError(final Context context, final String headline, final String content, final String button, final String buttonRetry, final CallbackFunctionalInterface retryCallback) {

        if (context == null) {
            Log.e(TAG, "showError context is NULL, title :'" + headline + "', message :'" + content + "'");
        } else {
            final TrackingService trackingService = lazyTrackingService.get();
            trackingService.trackError(content != null && !content.equals("") ? content : headline);
            try {
                //show dialog
                AlertDialog.Builder b = new AlertDialog.Builder(context, R.style.DravirixAlertDialogTheme);
                //set title
                if (headline != null) {
                    b.setTitle(headline);
                }
                //set text
                b.setMessage(content);
                //set callback if was set
                if (retryCallback == null) {
                    b.setPositiveButton(button, null);
                } else {
                    // The retry button runs the callback with the result of isLoggedIn, and a
                    // login-check failure is only logged, so the callback does not run.
                    b.setPositiveButton(buttonRetry, (dialog, which) -> {
                        try {
                            oAuthService.isLoggedIn()
                                    .doOnSuccess(retryCallback::execute)
                                    .doOnError(throwable -> Log.e(TAG, "problem running retryCallback", throwable))
                                    .subscribeOn(Schedulers.io())
                                    .subscribe();
                        } catch (Exception e) {
                            Log.e(TAG, "problem running retryCallback", e);
                        }
                    });
                }
                lastDialog = b.show();

            } catch (Exception e) {
                Log.w(TAG, "showError message :" + content + ", callback :" + retryCallback, e);
            }
        }
    }

    /**
     * The reference is cleared only when the dialog is still showing. A dialog the user has
     * already closed stays referenced until the next showError replaces it, and any exception is
     * logged.
     */
    public void closeLastDialog() {
        try {
            if (lastDialog != null) {
                if (lastDialog.isShowing()) {
                    lastDialog.dismiss();
                    lastDialog = null;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "close dialog", e);
        }
    }


    /**
     * Builds the same dialog as the six-argument showError but returns it unshown and does not
     * store it in lastDialog. The error is tracked as soon as this is called, even if the caller
     * never shows the dialog.
     */
    public AlertDialog getDialog(final Context context, final String headline, final String content, final String button, final String buttonRetry, final CallbackFunctionalInterface retryCallback) {


        final TrackingService trackingService = lazyTrackingService.get();
        trackingService.trackError(content != null && !content.equals("") ? content : headline);
        //show dialog
        AlertDialog.Builder b = new AlertDialog.Builder(context, R.style.DravirixAlertDialogTheme);
        //set title
        if (headline != null) {
            b.setTitle(headline);
        }
        //set text
        b.setMessage(content);
        //set callback if was set
        if (retryCallback == null) {
            b.setPositiveButton(button, null);
        } else {
            b.setPositiveButton(buttonRetry, (dialog, which) -> {
                try {
                    oAuthService.isLoggedIn()
                            .doOnSuccess(retryCallback::execute)
                            .doOnError(throwable -> Log.e(TAG, "problem running retryCallback", throwable))
                            .subscribeOn(Schedulers.io())
                            .subscribe();
                } catch (Exception e) {
                    Log.e(TAG, "problem running retryCallback", e);
                }
            });
        }
        return b.create();

    }


}

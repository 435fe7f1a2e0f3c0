/*
 * Builds and shows the app's native UI pieces, such as reload and media-sync snackbars, loading
 * dialogs, HTML and native alert dialogs and a debug menu, and launches browser, web-view and
 * basket activities. Its collaborators are field-injected in the constructor. The Lazy ones are
 * resolved only when a feature first needs them. Alerts report button choices either to an Rx
 * emitter or as StartFurtherEventsEvent posts on the RxBus. An EXTERNAL alert can start a timer,
 * kept in the one shared timerSubscription field, that later posts an OpenBrowserEvent; every
 * showAlert call cancels it first.
 */
package de.dravirix.app.services;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Browser;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravirix.moa.android.core.connect.navigation.BasketType;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.internal.LinkedTreeMap;

import dagger.Lazy;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.R;
import de.dravirix.app.activities.BasketWebViewActivity;
import de.dravirix.app.activities.WebViewActivity;
import de.dravirix.app.activities.contexthandler.ComponentContentInterface;
import de.dravirix.app.bus.InternalActionEvent;
import de.dravirix.app.bus.OpenBrowserEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.ShowAlertEvent;
import de.dravirix.app.bus.ShowBasketEvent;
import de.dravirix.app.bus.StartFurtherEventsEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.consent.ConsentService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.services.result.MediaStatus;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.SnackbarUtil;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;
import de.dravirix.app.views.DravirixProgressDialog;
import de.dravirix.app.views.HTMLDialog;

import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class NativeViewBuildService {

    static final String TAG = NativeViewBuildService.class.getSimpleName();

    @Inject
    Context appContext;

    @Inject
    RxBus bus;

    @Inject
    ContextService contextService;

    @Inject
    StateService stateService;

    @Inject
    L10NService l10NService;

    @Inject
    DeviceInfo deviceInfo;

    @Inject
    LifeCycleService lifeCycleService;

    /**
     * Lazy providers create their service on the first get() call, so these services are only
     * built when a feature below actually uses them.
     */
    @Inject
    Lazy<HintService> lazyHintService;

    @Inject
    Lazy<OAuthService> lazyOAuthService;

    @Inject
    Lazy<QueueITService> lazyQueueITService;

    @Inject
    Lazy<MediaSyncService> lazyMediaSyncService;

    @Inject
    Lazy<ConsentService> lazyConsentService;

    @Inject
    Lazy<TrackingService> lazyTrackingService;

    @Inject
    Lazy<L10NService> lazyL10NService;

    /**
     * Holds at most one pending delayed-redirect timer from showAlert; stopTimer disposes it and
     * resets it to null.
     */
    Disposable timerSubscription = null;

    public NativeViewBuildService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * Shows a 5000 ms refresh hint whose close icon either dismisses the snackbar or runs the
     * caller's listener, and returns the snackbar so the caller can later pass it to
     * dismissRefreshSnackbar.
     */
    public Snackbar getReloadView(final Context context, View rootView, View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(rootView, "", 5000);

        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        layout.setPadding(0, 0, 0, 0);

        // Replaces the bottom system inset with 0, so the snackbar is not padded up by the
        // navigation bar while left, top and right insets stay unchanged.
        layout.setOnApplyWindowInsetsListener((view, windowInsetsCompat) ->
                windowInsetsCompat.replaceSystemWindowInsets(
                        windowInsetsCompat.getSystemWindowInsetLeft(),
                        windowInsetsCompat.getSystemWindowInsetTop(),
                        windowInsetsCompat.getSystemWindowInsetRight(),
                        0
                ));

        float scale = context.getResources().getDisplayMetrics().density;
        if (deviceInfo.isTablet()) {
            // On tablets the width is 80% of deviceInfo.getWidth() scaled by density, e.g. width
            // 800 at density 2 gives (int)(0.8 * 800 * 2) = 1280 px.
            layout.getLayoutParams().width = (int) (0.8 * deviceInfo.getWidth() * scale);
        }
        // 56 is scaled by density, e.g. density 3 gives 168 px.
        layout.getLayoutParams().height = (int) (56 * scale); // value in pixels

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View snackbarView = inflater.inflate(R.layout.custom_reload_message_snackbar, null);

        TextView textView = snackbarView.findViewById(R.id.snackbarTextview);
        textView.setText(l10NService.getString(R.string.ux_snackbar_refresh));

        layout.addView(snackbarView, 0);

        final ImageView mImgClose = snackbarView.findViewById(R.id.imageViewClose);
        // With no listener the close icon falls back to just dismissing the snackbar.
        if (onClickListener == null) {
            mImgClose.setOnClickListener(view -> snackbar.dismiss());
        } else {
            mImgClose.setOnClickListener(onClickListener);
        }

        // A failing show() is only logged, and the snackbar is still returned.
        try {
            snackbar.show();
        } catch (Exception e) {
            Log.w(TAG, "show snackbar", e);
        }
        return snackbar;
    }

    /**
     * Shows an indefinite snackbar with the media status text. Tapping its body opens the
     * artist-refresh dialog, and tapping the close icon declines the update through
     * MediaSyncService.
     */
    public Snackbar showArtistSyncView(final Activity context, View rootView, MediaStatus mediaStatus) {
        Snackbar snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_INDEFINITE);

        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        layout.setPadding(0, 0, 0, 0);

        layout.setOnApplyWindowInsetsListener((view, windowInsetsCompat) ->
                windowInsetsCompat.replaceSystemWindowInsets(
                        windowInsetsCompat.getSystemWindowInsetLeft(),
                        windowInsetsCompat.getSystemWindowInsetTop(),
                        windowInsetsCompat.getSystemWindowInsetRight(),
                        0
                ));

        float scale = context.getResources().getDisplayMetrics().density;
        if (deviceInfo.isTablet()) {
            layout.getLayoutParams().width = (int) (0.5 * deviceInfo.getWidth() * scale);
        }
        layout.getLayoutParams().height = (int) (166 * scale); // value in pixels

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View snackbarView = inflater.inflate(R.layout.custom_artist_sync_snackbar, null);
        // The snackbar is dismissed before the dialog is built, so both are never on screen
        // together.
        snackbarView.setOnClickListener((view) -> {
            snackbar.dismiss();
            AlertDialog.Builder syncArtistBuilder = new AlertDialog.Builder(context, R.style.DravirixAlertDialogTheme);
            View facebookSyncAlertView = inflater.inflate(R.layout.refresh_artist_dialog, null);
            syncArtistBuilder.setView(facebookSyncAlertView);
            ((TextView) facebookSyncAlertView.findViewById(R.id.artistRefreshDialogHeader)).setText(l10NService.getString(R.string.ux_artist_refresh));
            ((TextView) facebookSyncAlertView.findViewById(R.id.artistRefreshDialogUseFacebookTextView)).setText(l10NService.getString(R.string.ux_mediaupload_use_facebook));
            Dialog alertDialog = syncArtistBuilder.create();
            try {
                alertDialog.show();
            } catch (Exception e) {
                Log.w(TAG, "show dialog", e);
            }
            // The Facebook option row is hidden once the dialog is shown.
            facebookSyncAlertView.findViewById(R.id.artistRefreshDialogUseFacebook).setVisibility(View.GONE);
            syncArtistBuilder.setNegativeButton(
                    l10NService.getString(R.string.ux_button_cancel),
                    (DialogInterface dialog, int which) -> facebooksync_onComplete(facebookSyncAlertView, alertDialog));
        });

        TextView textView = snackbarView.findViewById(R.id.snackbarTextview);
        textView.setText(mediaStatus.getUpdateText());

        TextView textViewSubtitle = snackbarView.findViewById(R.id.snackbarTextviewSubtitle);
        textViewSubtitle.setText(l10NService.getString(R.string.ux_snackbar_update_medialib_subtitle));

        TextView textViewButton = snackbarView.findViewById(R.id.snackbarTextviewButton);
        textViewButton.setText(l10NService.getString(R.string.ux_snackbar_update_medialib_button_title));

        layout.addView(snackbarView, 0);

        final ImageView mImgClose = snackbarView.findViewById(R.id.imageViewClose);
        mImgClose.setOnClickListener(view -> {
            snackbar.dismiss();
            // refuseUpdate runs on the io scheduler and results arrive on the main scheduler; each
            // emitted status is ignored and only errors are logged.
            lazyMediaSyncService.get().refuseUpdate(mediaStatus).subscribeOn(Schedulers.io())
                    .observeOn(Log.androidMainScheduler())
                    .subscribe(
                            mediaSyncJobStatus -> {
                            },
                            error -> Log.e(TAG, "Error canceling media sync: ", error));
        });

        try {
            snackbar.show();
        } catch (Exception e) {
            Log.w(TAG, "show snackbar", e);
        }
        return snackbar;

    }

    /**
     * Marks the Facebook step as done by showing the check mark and hiding the spinner, then
     * closes the dialog and swallows any dismiss failure.
     */
    private void facebooksync_onComplete(View facebookSyncAlertView, Dialog dialog) {
        facebookSyncAlertView.findViewById(R.id.artistRefreshDialogUseFacebookChecked).setVisibility(View.VISIBLE);
        facebookSyncAlertView.findViewById(R.id.artistRefreshDialogUseFacebookLoadingIndicator).setVisibility(View.INVISIBLE);
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    private void facebooksync_onError(View facebookSyncAlertView, Dialog dialog, Throwable e) {
        Log.e(TAG, "Error syncing facebook likes: ", e);
        facebookSyncAlertView.findViewById(R.id.artistRefreshDialogUseFacebookError).setVisibility(View.VISIBLE);
        facebookSyncAlertView.findViewById(R.id.artistRefreshDialogUseFacebookLoadingIndicator).setVisibility(View.INVISIBLE);
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns the shown progress dialog, or null when the context is null, belongs to a destroyed
     * or finishing Activity, is an inactive ComponentContentInterface, or when construction or
     * show() throws. Callers must therefore handle a null result.
     */
    public Dialog showLoadingIndicator(final Context context, String message, boolean isCloseable) {
        // Without a context no dialog is shown
        if (context == null) {
            return null;
        }
        Dialog dialog = null;

        try {
            if (context instanceof Activity) {
                if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()  ){
                    Log.w(TAG, "Activity is not visible");
                    return null;
                }
            }

            // A closeable dialog receives the bus; a non-closeable one gets null instead.
            dialog = new DravirixProgressDialog(context, message, isCloseable ? bus : null);
            if (context instanceof ComponentContentInterface && !((ComponentContentInterface) context).isActive()) {
                return null;
            }

            dialog.show();
        } catch (Exception e1) {
            Log.w(TAG, "show dialog ", e1);
            return null;
        }

        return dialog;
    }

    /**
     * Same as the full overload with a null message.
     */
    public Dialog showLoadingIndicator(final Context context, boolean isCloseable) {
        return showLoadingIndicator(context, null, isCloseable);
    }

    /**
     * Defaults to a closeable dialog with no message.
     */
    public Dialog showLoadingIndicator(final Context context) {
        return showLoadingIndicator(context, true);
    }

    /**
     * Always returns null, so a caller can write dialog = dismissDialog(dialog) to drop its
     * reference whether or not the dismiss happened.
     */
    public Dialog dismissDialog(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                // To prevent the "IllegalArgumentException: View not attached to window manager" exception we check the context of the dialog.
                final Context context = dialog.getContext();
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "dismissDialog", e);
        } catch (Exception e) {
            Log.d(TAG, "dismissDialog", e);
        }
        // Both exception branches only log at debug level, so a failed dismiss never reaches the
        // caller.
        return null;
    }

    /**
     * AlertDialog overload with the same checks, so AlertDialog fields can be reset to null
     * without a cast.
     */
    public AlertDialog dismissDialog(AlertDialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                // To prevent the "IllegalArgumentException: View not attached to window manager" exception we check the context of the dialog.
                final Context context = dialog.getContext();
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "dismissDialog", e);
        } catch (Exception e) {
            Log.d(TAG, "dismissDialog", e);
        }
        return null;
    }

    /**
     * Returns null only when a shown snackbar was dismissed; otherwise, including null, not shown,
     * or a thrown exception, the input is returned unchanged.
     */
    public Snackbar dismissRefreshSnackbar(Snackbar snackbar) {
        try {
            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
                return null;
            }
        } catch (Exception e) {
            Log.d(TAG, "dismissRefrashSnackBar", e);
        }
        return snackbar;
    }

    /**
     * Only the "htmlDialog" event is handled; any other event name is ignored without any effect.
     */
    public void showDialog(final Context context, String eventName, Map<String, Object> payload) {
        if ("htmlDialog".equals(eventName)) {
            String htmlText = (String) payload.get("text");
            String htmlTitle = (String) payload.get("title");
            // The cancel button shows only if showCancelButton is an actual Boolean true; a
            // missing value or any other type leaves it hidden.
            Object showCancelButton = payload.get("showCancelButton");
            boolean cancelButtonVisible = false;
            if (showCancelButton instanceof Boolean) {
                cancelButtonVisible = (boolean) showCancelButton;
            }
            HTMLDialog dialog = new HTMLDialog(htmlTitle, htmlText, context);
            dialog.setShowCancelButton(cancelButtonVisible);
            // Confirming closes the hosting screen only when it is a BasketWebViewActivity; on
            // other contexts confirm does nothing here.
            dialog.setOnConfirm(() -> {
                if (context instanceof BasketWebViewActivity) {
                    ((Activity) context).finish();
                }
            });
            dialog.setOnCancel(() -> dialog.dismiss());
            try {
                dialog.show();
            } catch (Exception e) {
                Log.w(TAG, "show dialog " + payload, e);
            }
        }
    }

    /**
     * Wraps title and message into the payload shape showAlert expects, with a single plain-string
     * OK button, no emitter and no further events, so tapping OK only closes the alert.
     */
    public void showSimpleAlert(final Context context, final String title, final String message, final boolean addressFailureTracking) {
        LinkedTreeMap<String, Object> payload = new LinkedTreeMap<>();
        payload.put("title", title);
        payload.put("text", message);
        payload.put("buttonList", Collections.singletonList(l10NService.getString(R.string.ux_button_ok)));
        showAlert(context, payload, null, false, addressFailureTracking);
    }

    /**
     * Opens the event's external URL in an outside app. With forceBrowser it pins the intent to a
     * chosen browser component. If starting fails, it retries once with an unpinned intent and,
     * when no app can handle it, posts an information alert instead.
     */
    public void openBrowserWithUrl(final Context context, OpenBrowserEvent navigationEvent) {

        ComponentName componentName = null;
        try {
            PackageManager packageManager = appContext.getPackageManager();
            String packageName = appContext.getPackageName();
            String url = navigationEvent.getExternalUrl();
            boolean forceOpenInBrowser = navigationEvent.forceBrowser();

            Uri url2 = Uri.parse(url);
            Intent browserIntent1 = new Intent(Intent.ACTION_VIEW);

            browserIntent1.setData(url2);

            // A generic http URL is used as a probe to list every activity that can act as a web
            // browser, independent of the target URL.
            if (forceOpenInBrowser) {
                Uri uri = Uri.parse("http://www.google.com");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(uri);

                List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(browserIntent, 0);
                  ComponentName systemBrowserName = null;
                  ComponentName chromeName = null;
                  ComponentName otherBrowserName = null;
                  for (ResolveInfo info : resolveInfos) {
                      // Skips activities belonging to this app so the URL is never handed back to
                      // itself.
                      if (info.activityInfo != null && !info.activityInfo.name.startsWith("de.dravirix.mobile.app") && !info.activityInfo.name.contains(packageName)) {
                          // A system-flagged browser wins over the others; if several are system
                          // apps, the last one in the list is kept.
                          if ((info.activityInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                              systemBrowserName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                              componentName = systemBrowserName;
                          } else if (info.activityInfo.packageName.contains(".chrome")) {
                              chromeName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                          } else if (otherBrowserName == null) {
                              otherBrowserName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                          }
                      }
                  }
                  // Without a system browser, a Chrome package is preferred, then the first other
                  // browser found; if none exists the intent stays unpinned.
                  if (componentName == null) {
                      componentName = chromeName != null ? chromeName : otherBrowserName;
                  }

                  if (componentName != null) {
                      browserIntent1.setComponent(componentName);
                  } else {
                      Log.w(TAG, "** no system browser found..... for URL " + url);
                  }
            }

            addRefererToIntent(browserIntent1, navigationEvent.getReferer());

            // NEW_TASK lets startActivity work when the context is not an Activity.
            browserIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(browserIntent1);
        } catch (Exception e) {
            Log.e(TAG, "start browser comp:'" + componentName + "', for " + navigationEvent.getExternalUrl(), e);

            // Fallback without a pinned component, so any app that handles the URL can open it.
            try {
                Uri url2 = Uri.parse(navigationEvent.getExternalUrl());
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(url2);

                addRefererToIntent(browserIntent, navigationEvent.getReferer());

                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(browserIntent);
            } catch (ActivityNotFoundException e1) {
                Map<String, Object> payload = new HashMap<>();
                payload.put("title", lazyL10NService.get().getString("ux_alert_headline_information"));
                payload.put("text", lazyL10NService.get().getString("ux_myeventim_error_no_browser_available"));
                // The alert is posted from the main looper, since this catch block may run off the
                // main thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> bus.post(new ShowAlertEvent(payload, true)));
                Log.e(TAG, "start browser, for " + navigationEvent.getExternalUrl(), e1);
            }
        }
    }

    /**
     * Adds the referer as a header bundle under Browser.EXTRA_HEADERS. Nothing is added when the
     * referer is null or empty.
     */
    private void addRefererToIntent(Intent intent, String referer) {
        if (StringUtil.isNotEmpty(referer)) {
            // Pass the referer host as an android-app:// referrer header
            String cxtPrefix = "android-app://";
            String host = referer.substring(referer.indexOf("//") + 2);
            String intentRef = cxtPrefix + host;
            Bundle exrta = new Bundle();
            exrta.putString("referer", intentRef);
            intent.putExtra(Browser.EXTRA_HEADERS, exrta);
        }
    }

    /**
     * An empty or null url opens the basket lobby URL from ContextService; any other url is opened
     * directly.
     */
    public void showBasketPage(final Context context, final String url, String title, BasketType basketType, String sequenceURL) {
        if (StringUtil.isEmpty(url)) {
            showBasketWebPage(true, contextService.getUrl("basket"), title, context, basketType, sequenceURL);
        } else {
            showBasketWebPage(false, url, title, context, basketType, sequenceURL);
        }
    }

    /**
     * useLobby decides which extra key carries the URL, INTENT_SHOW_URL for the lobby and
     * INTENT_WEB_URL otherwise, so the activity can tell the two cases apart.
     */
    private void showBasketWebPage(boolean useLobby, String url, String title, final Context context, BasketType type, String sequenceURL) {
        final Intent intent = new Intent(context, BasketWebViewActivity.class);
        // The URL passes through StateService.modifySequenceLink before it is stored in the
        // intent.
        String tmpUrl = stateService.modifySequenceLink(url);
        intent.putExtra(useLobby ? "INTENT_SHOW_URL" : "INTENT_WEB_URL", tmpUrl);
        intent.putExtra("NoSectionContent", "NoSectionContent");
        if (title != null) {
            intent.putExtra("INTENT_TITLE", title);
        }
        if (type != null) {
            intent.putExtra("INTENT_TYPE", type);
        }
        if (StringUtil.isNotEmpty(sequenceURL)) {
            intent.putExtra("INTENT_UPDATE_SEQUENCE_URL", sequenceURL);
        }
        // Activities start for a result with request code 6100; other contexts need NEW_TASK.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, IntentBuilder.REQUEST_CODE_START_PAGE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Starts WebViewActivity with the URL and optional title, launched the same way as the basket
     * page.
     */
    public void showWebPage(final Context context, String url, String title) {
        Intent intent1 = new Intent(context, WebViewActivity.class);
        intent1.putExtra("INTENT_WEB_URL", url);
        intent1.putExtra("NoSectionContent", "NoSectionContent");
        if (title != null) {
            intent1.putExtra("INTENT_TITLE", title);
        }
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent1, IntentBuilder.REQUEST_CODE_START_PAGE);
        } else {
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }
    }

    /**
     * Debug menu for development.
     */
    public AlertDialog showDebugMenu(final Context context, final View rootView) {
        AlertDialog alert = null;
        try {

            // The item order in the array must match the switch case numbers below, since the
            // click index picks the action.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.DravirixAlertDialogTheme);

            alertDialogBuilder.setTitle("Debug Menu");
            final String[] items = {"Consent",
                    "oAuth logout",
                    "Clear QueueIt",
                    "QA Checkout",
                    "ReloadMacros",
                    "Clear Cookies",
                    "DeleteUUID and RxSharedPref",
                    "PayPal",
                    "RefreshKMP",
                    "ShowPatternLibraryScreen",
                    "ShowNewOnboardingFlow"};
            // Each tap first shows a snackbar naming the chosen action, then runs it; most actions
            // are only forwarded as bus events for other components to handle.
            alertDialogBuilder.setItems(items, (dialog, i) -> {
                final String text = "Action " + items[i];
                SnackbarUtil.showTextSnackbar(text, rootView, context);
                switch (i) {
                    case 0:
                        lazyConsentService.get().clearConsent();
                        break;
                    case 1:
                        lazyOAuthService.get().doLogout((Activity) context, null);
                        break;
                    case 2:
                        lazyQueueITService.get().clearWaitingRooms();
                        break;
                    case 3:
                        String url = "http://checkout-test.example/distribute/bbm/js_qs.html";
                        bus.post(new ShowBasketEvent(url));
                        break;
                    case 4:
                        bus.post(new InternalActionEvent("ReloadMacros", null));
                        break;
                    case 5:
                        CookieManager.getInstance().removeAllCookies(null);
                        CookieManager.getInstance().flush();
                        break;
                    case 6:
                        bus.post(new InternalActionEvent("DeleteUUID and RxSharedPref", null));
                        break;
                    case 7:
                        bus.post(new InternalActionEvent("PayPal", null));
                        break;
                    case 8:
                        bus.post(new InternalActionEvent("RefreshKMP", null));
                        break;
                    case 9:
                        bus.post(new InternalActionEvent("ShowPatternLibraryScreen", null));
                        break;
                    case 10:
                        bus.post(new InternalActionEvent("ShowNewOnboardingFlow", null));
                        break;
                    default:
                        Log.w(TAG, "Not supported '" + items[i] + "'");
                        break;
                }
            });
            // The divider can only be styled after create(), because the ListView belongs to the
            // built dialog.
            alert = alertDialogBuilder.create();
            ListView listView = alert.getListView();
            listView.setDivider(new ColorDrawable(Color.GRAY)); // set color
            listView.setDividerHeight(2); // set height

            alert.show();
        } catch (Exception e) {
            Log.e(TAG, "showDebugMenu ", e);
            return null;
        }
        return alert;
    }

    /**
     * Show an alert dialog using android native alert dialog feature.
     */
    public AlertDialog showAlert(final Context context, Map<String, Object> payload, final Emitter emitter,
                                 final boolean startFurtherEvents, boolean addressFailureTracking) {
        AlertDialog alert = null;
        try {
            // Cancels any delayed browser redirect left by an earlier alert before this one
            // replaces it.
            stopTimer();
            // Non-null values are converted with String.valueOf, so non-string payload values
            // still show as text.
            final String title = payload.get("title") != null ? String.valueOf(payload.get("title")) : null;
            final String text = payload.get("text") != null ? String.valueOf(payload.get("text")) : null;
            final boolean modal = Type.asBool(payload.get("isModal"), false);

            // Error tracking prefers the message text and falls back to the title; nothing is
            // tracked when both are empty.
            if (addressFailureTracking && StringUtil.isNotEmpty(text)) {
                lazyTrackingService.get().trackError(text);
            } else if (addressFailureTracking && StringUtil.isNotEmpty(title)) {
                lazyTrackingService.get().trackError(title);
            }

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.DravirixAlertDialogTheme);
            if (StringUtil.isNotEmpty(title)) {
                alertDialogBuilder.setTitle(title);
            }
            // A missing or non-list buttonList becomes an empty list, which leads to a plain OK
            // button below.
            List<Object> nativeDialogList = Type.asList(payload.get("buttonList"));
            if (nativeDialogList == null) {
                nativeDialogList = Collections.EMPTY_LIST;
            }
            // The button order is reversed before the arrays are filled, e.g. ["Yes", "No"]
            // becomes ["No", "Yes"], so "No" becomes the positive button and "Yes" the negative
            // one.
            Collections.reverse(nativeDialogList);
            final String[] items = new String[nativeDialogList.size()];
            final Object[] value = new Object[(nativeDialogList.size())];
            final Object[] buttonTypes = new Object[nativeDialogList.size()];
            final Object[] events = new Object[nativeDialogList.size()];

            // items, value, buttonTypes and events are parallel arrays indexed by the reversed
            // button position.
            int i = 0;
            for (Object object : nativeDialogList) {

                // A map button supplies title and value; buttonType and routing events are read
                // only when startFurtherEvents is set.
                Map<String, Object> buttonMap = Type.asMap(object);

                if (buttonMap != null) {
                    items[i] = String.valueOf(buttonMap.get("title"));
                    value[i] = buttonMap.get("value");
                    if (startFurtherEvents) {
                        buttonTypes[i] = String.valueOf(buttonMap.get("buttonType"));
                        events[i] = Injector.INSTANCE.getApplicationComponent().inAppNavigatorService().convertAndfindPath(Type.asList(buttonMap.get("routing")));
                        Log.w(TAG, "#### buttonMap " + buttonMap);
                    }
                } else {
                    // A plain string button uses the same string as title and as emitted value;
                    // other types leave both slots null.
                    String fallbackTitle = Type.asString(object);
                    if (fallbackTitle != null) {
                        value[i] = items[i] = Type.asString(object);
                    }
                }
                i++;
            }

            // An empty text leaves the message out of the dialog.
            if (payload.get("text") != null) {
                final String msg = String.valueOf(payload.get("text"));
                if (!msg.equals("")) {
                    alertDialogBuilder.setMessage(msg);
                }
            }
            if (!nativeDialogList.isEmpty()) {
                // More than two buttons are shown as a list of items, and the tapped index selects
                // the value or event.
                if (nativeDialogList.size() > 2) {
                    alertDialogBuilder.setItems(items, (dialog, i1) -> {
                        stopTimer();
                        if (startFurtherEvents) {
                            bus.post(new StartFurtherEventsEvent((List<InAppNavigatorService.InAppNavigatorEvent>) events[i1]));
                        } else if (emitter != null) {
                            emitter.onNext(value[i1]);
                        }
                    });
                } else {
                    // With one or two buttons, index 0 becomes the positive button.
                    alertDialogBuilder.setPositiveButton(items[0], (dialog, i12) -> {
                        stopTimer();
                        if (startFurtherEvents) {
                            bus.post(new StartFurtherEventsEvent((List<InAppNavigatorService.InAppNavigatorEvent>) events[0]));
                        } else if (emitter != null) {
                            emitter.onNext(value[0]);
                        }
                    });
                    // Only a second button gets the negative slot; a single button has no negative
                    // button.
                    if (nativeDialogList.size() == 2) {
                        alertDialogBuilder.setNegativeButton(items[1], (dialog, i13) -> {
                            stopTimer();
                            if (startFurtherEvents) {
                                bus.post(new StartFurtherEventsEvent((List<InAppNavigatorService.InAppNavigatorEvent>) events[1]));
                            } else if (emitter != null) {
                                emitter.onNext(value[1]);
                            }
                        });
                    }
                }
            } else {
                // With no buttons, a default OK button only closes the dialog.
                alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialogInterface, i1) -> {
                });
            }

            alert = alertDialogBuilder.show();
            // Modal alerts stay open when the user touches outside them.
            alert.setCanceledOnTouchOutside(!modal);

            try {
                // Makes the message text selectable through the platform message view id; a
                // failure is only logged and the alert stays up.
                TextView textView = ((TextView) alert.getWindow().getDecorView().findViewById(android.R.id.message));
                textView.setTextIsSelectable(true);
            } catch (Exception e) {
                Log.e(TAG, "set selectable", e);
            }

            if (payload.get("backActionIndex") != null) {
                final AlertDialog finalAlert = alert;
                // Converts the payload's back index to the reversed order, e.g. with 3 buttons a
                // backActionIndex of 0 maps to 3 - 1 - 0 = 2.
                final int backActionIndex = value.length - 1 - (Type.asInteger(payload.get("backActionIndex")));
                // The back key dismisses and emits the back value. Returning true consumes every
                // key event, not only back.
                alert.setOnKeyListener((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        this.dismissDialog(finalAlert);
                        emitter.onNext(value[backActionIndex]);
                    }
                    return true;
                });
                final boolean finalModal = modal;
                final AlertDialog finalAlert2 = alert;
                // Cancelling emits the back value only when the alert is not modal.
                alert.setOnCancelListener(dialogInterface -> {
                    if (!finalModal) {
                        this.dismissDialog(finalAlert2);
                        emitter.onNext(value[backActionIndex]);
                    }
                });
            }
            // An EXTERNAL urlType with both url and delay schedules a redirect; any other non-null
            // urlType is only logged.
            String urlType = (String) payload.get("urlType");
            if ("EXTERNAL".equals(urlType)){
                String url = (String) payload.get("url");
                String referer = (String) payload.get("referer");
                Object delay = payload.get("delay");
                if (url!= null && delay!=null) {
                    final AlertDialog finalAlert4 = alert;
                    // Gson-parsed numbers arrive as Double, so only a Double delay is used; any
                    // other type keeps 1542 ms.
                    int d = 1542;
                    if (delay instanceof Double) {
                        d = ((Double) delay).intValue();
                    }
                    // When the timer fires on the main scheduler, it closes the alert, clears the
                    // timer field and posts an OpenBrowserEvent with the url and referer; timer
                    // errors are ignored.
                    timerSubscription = Flowable.timer(d, TimeUnit.MILLISECONDS).observeOn(Log.androidMainScheduler()).subscribe(
                            (Long a) -> {
                                this.dismissDialog(finalAlert4);
                                this.stopTimer();
                                bus.post(new OpenBrowserEvent(url, referer));
                            },
                            (Throwable t) -> {
                            }
                    );
                }
            } else if (urlType != null) {
                Log.w(TAG, "showAlert with unexpected urlType " + urlType);
            }

        } catch (Exception e) {
            Log.w(TAG, "Error showAlert params " + payload, e);
        }
        return alert;
    }

    /**
     * Called at the start of showAlert, on every button tap and when the redirect fires, so a
     * pending redirect is cancelled by any of these.
     */
    private void stopTimer() {
        if (timerSubscription!=null) {
            timerSubscription.dispose();
            timerSubscription = null;
        }
    }
}

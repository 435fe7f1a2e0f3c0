/*
 * Drives the home-screen news widget. onUpdate queues a background news load in NewsWidgetService
 * for each widget id and draws the widget at once. The service's later ACTION_APPWIDGET_UPDATE
 * broadcast comes back to onReceive, which refreshes every widget's list data and redraws the
 * named widget with the optional more button. The refresh button, the start button and list items
 * send broadcasts to this same provider, and onReceive dispatches them by action. A boolean
 * default preference, set on enable and cleared on disable, decides whether update broadcasts are
 * handled, and injection is retried before updates because the services may be missing when the
 * receiver is created.
 */
package de.dravirix.app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import de.dravirix.app.R;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.utils.ApplicationInitializationHelper;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.ImageUtils;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.widget.model.NewsDataService;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Implementation of App Widget functionality.
 */
public class NewsWidgetProvider extends AppWidgetProvider {

    /**
     * Key of the boolean default preference that setWidgetActive writes and isWidgetActive reads;
     * it gates onReceive's handling of update broadcasts.
     */
    public static final String WIDGET_ACTIVE =  "mobile.app.widget.WIDGET_ACTIVE";

    /**
     * Actions of the broadcasts this provider sends to itself from the refresh button, the start
     * button and the list-item template; onReceive dispatches on them.
     */
    public static final String REFRESH_ACTION = "mobile.app.widget.REFRESH";
    public static final String START_APP_ACTION =  "mobile.app.widget.START_APP";
    public static final String CLICK_ACTION = "mobile.app.widget.CLICK";

    /**
     * NewsWidgetService puts the more-button label and link into its update broadcast, and
     * onReceive reads the news link from CLICK_ACTION broadcasts.
     */
    public static final String EXTRA_MORE_LINK = "mobile.app.widget.MORE_LINK";
    public static final String EXTRA_MORE_LABEL = "mobile.app.widget.MORE_LABEL";
    public static final String EXTRA_NEWS_LINK = "mobile.app.widget.NEWS_LINK";

    private static final boolean DEBUG_DEBUG = false;

    private static final String TAG = NewsWidgetProvider.class.getSimpleName();

    /**
     * Stays null when the application component is not ready at construction, and updateWidgetView
     * needs it for the widget texts.
     */
    @Inject
    L10NService l10NService;

    @Inject
    NewsDataService newsDataService;

    /**
     * A new receiver instance is created for each broadcast it handles, so injection is tried
     * here; a missing component makes inject throw, the error is logged and the fields stay null.
     */
    public NewsWidgetProvider() {
        setDebugUnregister(true);
        try {
            Injector.INSTANCE.getApplicationComponent().inject(this);
        } catch (Exception e) {
            //will be handled in onUpdate by checkAndInject
            Log.e(TAG, "Inject NewsWidgetProvider", e);
        }
    }

    /**
     * Does nothing once l10NService is set and a component exists; otherwise it initializes the
     * application from the context and injects again, logging any failure.
     */
    private void checkAndInject(final Context context) {
        //Initialize the application and inject if that has not happened yet
        try {
            if (l10NService != null && Injector.INSTANCE.getApplicationComponent() != null) {
                //already successful injected
                return;
            }

            ApplicationInitializationHelper.initApplication(context);
            Injector.INSTANCE.getApplicationComponent().inject(this);
        } catch (Exception e) {
            Log.e(TAG, "Inject", e);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        // Must run before the views are built, since updateWidgetView reads l10NService.
        checkAndInject(context);

        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Loading runs in the background, while the view is built at once with no forward
            // intent, so without a more button; it is rebuilt when the service's update broadcast
            // arrives.
            startDataLoadingService(context, appWidgetId);
            updateWidgetView(context, appWidgetManager, appWidgetId, null);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Wraps the widget id in an intent for NewsWidgetService and queues it under the fixed job id
     * 42000; queueing failures are only logged.
     */
    private void startDataLoadingService(Context context, int appWidgetId) {
        // Declared outside the try so the catch can log it; it stays EMPTY if building the intent
        // fails first.
        Uri uri = Uri.EMPTY;
        try {
            Intent intent = new Intent(context, NewsWidgetService.class);
            // The data URI is taken from the intent's URI form before the widget id extra is
            // added.
            uri = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            intent.setData(uri);

            // start job scheduler for load data
            NewsWidgetService.enqueueWork(context, intent, 42000);
        } catch (Exception e) {
            Log.e(TAG, " Uri " + uri.toString(), e);
        }
    }

    /**
     * Builds the complete RemoteViews for one widget and pushes it to the manager; forward is the
     * update broadcast whose more-button extras decide whether that button shows, or null.
     */
    private void updateWidgetView(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Intent forward) {

        // 0 is AppWidgetManager.INVALID_APPWIDGET_ID, which onReceive gets when a broadcast has no
        // single widget id, e.g. a system update listing ids in an array; such calls draw nothing.
        if (appWidgetId == 0) {
            // no valid widget id
            return;
        }

        try {
            // Tries to bring up the application when the component is missing; if that throws, the
            // error is reported and no view is built.
            if (Injector.INSTANCE.getApplicationComponent() == null) {
                String msgError = "No ApplicationComponent init..!";
                Log.e(TAG, msgError);
                if (context != null) {
                    ApplicationInitializationHelper.initApplication(context);
                } else {
                    Log.e(TAG, "No getApplicationContext");
                }
            }
        } catch (Exception  e) {
            CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(context);
            if (crashlyticsUtils != null) {
                crashlyticsUtils.logException(e);
            }
            return;
        }

        try {
            // Instruct the widget manager to update the widget

            Intent serviceIntent = new Intent(context, NewsWidgetRemoteViewsService.class);
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Data from the URI form, which now includes the widget id, makes the binding intent
            // differ per widget, so each widget gets its own list factory instead of sharing one.
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));

            RemoteViews rvx = new RemoteViews(context.getPackageName(),
                    R.layout.widget_news);


            // NewsWidgetRemoteViewsService fills the list; when it has no items, the empty view
            // with the error title shows instead.
            rvx.setRemoteAdapter(R.id.list_view_news, serviceIntent);
            rvx.setTextViewText(R.id.empty_view_title,
                    l10NService.getString(R.string.ux_widget_no_device_id_error));

            rvx.setTextViewText(R.id.button_start_app, l10NService.getString(R.string.ux_widget_start_app_button));

            // The empty view is displayed when the collection has no items.
            // It should be a sibling of the collection view.
            rvx.setEmptyView(R.id.list_view_news, R.id.empty_view);

            //template for new item
            Intent templateIntent = new Intent(context, NewsWidgetProvider.class);
            templateIntent.setAction(NewsWidgetProvider.CLICK_ACTION);
            templateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // The template must be mutable because each list item's fill-in intent merges its
            // extras, such as the news link, into it on click.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
            // Data derived from the intent, including the widget id, keeps this PendingIntent
            // apart from other widgets' templates under the shared request code 0.
            templateIntent.setData(Uri.parse(templateIntent.toUri(Intent.URI_INTENT_SCHEME)));
            PendingIntent templatePendingIntent = PendingIntent.getBroadcast(context,
                    0, templateIntent, flags);
            rvx.setPendingIntentTemplate(R.id.list_view_news, templatePendingIntent);

            // Register an onClickListener
            // Construct an Intent object includes widget's appWidgetId.
            Intent refreshIntent = new Intent(context, NewsWidgetProvider.class);
            refreshIntent.setAction(NewsWidgetProvider.REFRESH_ACTION);
            refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            // The widget id in the extras tells onReceive which widget to refresh.
            PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(
                    context, 0, refreshIntent, flags);
            rvx.setOnClickPendingIntent(R.id.widget_button_refresh, refreshPendingIntent);

            // Register an onClickListener
            Intent startAppIntent = new Intent(context, NewsWidgetProvider.class);
            startAppIntent.setAction(NewsWidgetProvider.START_APP_ACTION);
            startAppIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            PendingIntent startAppPendingIntent = PendingIntent.getBroadcast(
                    context, 0, startAppIntent, flags);
            rvx.setOnClickPendingIntent(R.id.button_start_app, startAppPendingIntent);

            Bitmap dravirixLogo = ImageUtils.vectorToBitmap(context, R.drawable.ic_dravirix);
            rvx.setImageViewBitmap(R.id.widget_imageview_ic_dravirix, dravirixLogo);

            int visibility = View.VISIBLE;

            String moreLabel = null;
            String moreLink = null;
            if (forward != null) {
                moreLink = forward.getStringExtra(NewsWidgetProvider.EXTRA_MORE_LINK);
                moreLabel = forward.getStringExtra(NewsWidgetProvider.EXTRA_MORE_LABEL);
            }

            // The button shows only when both extras are present; e.g. the first build from
            // onUpdate passes no forward, and news without a more entry sends neither, so both
            // give GONE.
            if (moreLabel == null || moreLink == null) {
                visibility = View.GONE;
            } else {
                // Opens the more link in whichever activity handles ACTION_VIEW for it.
                Intent linkIntent = new Intent(Intent.ACTION_VIEW);
                linkIntent.setData(Uri.parse(moreLink));
                flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
                PendingIntent morePendingIntent = PendingIntent.getActivity(
                        context, 0, linkIntent, flags);
                rvx.setOnClickPendingIntent(R.id.button_more, morePendingIntent);
                rvx.setTextViewText(R.id.button_more, moreLabel);
            }
            rvx.setViewVisibility(R.id.button_more, visibility);

            // Replaces the widget's whole view; any failure above is reported, and the previously
            // shown view stays.
            appWidgetManager.updateAppWidget(appWidgetId, rvx);
        } catch (Exception e) {
            CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(context);
            if (crashlyticsUtils != null) {
                crashlyticsUtils.logException(e);
            }
        }
    }


    /**
     * Process Intent to Widget
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Defaults to INVALID_APPWIDGET_ID (0) when the broadcast has no single id, which
        // updateWidgetView then ignores.
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        String mAction = intent.getAction();

        // Handled only while the active flag is set: every widget of this provider gets its list
        // data refreshed, then the widget named in the intent is redrawn with the intent's
        // more-button extras.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(mAction)
                && isWidgetActive(context)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
                    new ComponentName(context, NewsWidgetProvider.class));
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list_view_news);
            updateWidgetView(context, appWidgetManager, appWidgetId, intent);
        } else if (REFRESH_ACTION.equals(mAction)) {
            // Refresh only queues a new load; the view changes when the service's update broadcast
            // comes back.
            startDataLoadingService(context, appWidgetId);
        } else if (CLICK_ACTION.equals(mAction)) {
            final String newsLink = intent.getStringExtra(NewsWidgetProvider.EXTRA_NEWS_LINK);
            openInAppLink(context, newsLink, appWidgetId);
        } else if (START_APP_ACTION.equals(mAction)) {
            Intent startIntent = new Intent(context, StartActivity.class);
            startIntent.setAction(Intent.ACTION_MAIN);
            // A receiver's context has no task of its own, so starting an activity from it needs
            // NEW_TASK.
            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(startIntent);
        }
        // Also runs for the custom actions. For an update broadcast, the base class calls onUpdate
        // only when it carries an id array; the service's single-id broadcast has none, so it does
        // not start another load.
        super.onReceive(context, intent);
    }

    /**
     * Opens a clicked item's link with ACTION_VIEW; an empty or null link is ignored, and failures
     * such as a missing handling activity are logged.
     */
    private void openInAppLink(Context context, String newsLink, int appWidgetId) {
        try {
            if (StringUtil.isEmpty(newsLink)) {
                return;
            }
            Uri link = Uri.parse(newsLink);
            Intent intent = new Intent(Intent.ACTION_VIEW, link);
            // NEW_TASK is required from a receiver context; CLEAR_TASK also clears any existing
            // task of the activity that opens the link.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            de.dravirix.app.utils.Log.e(TAG, "open link " + newsLink,e);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
        super.onEnabled(context);
        // Set when the first widget is added; the write happens on a background thread, so it
        // becomes visible shortly after.
        setWidgetActive(context, true);

    }

    @Override
    public void onDisabled(Context context) {
        // Cleared when the last widget is removed, so later update broadcasts are no longer
        // handled.
        setWidgetActive(context, false);
        // Enter relevant functionality for when the last widget is disabled
        super.onDisabled(context);
    }


    /**
     * Writes the flag on an io thread; apply commits to memory at once and to disk in the
     * background, and errors are logged on the main thread.
     */
    private void setWidgetActive(Context context, boolean active) {
        //Store the widget state asynchronously

        Flowable.create((FlowableEmitter<Void> subscriber) -> {
            // Skips the write if the subscription was already cancelled.
            if (subscriber.isCancelled()) {
                return;
            }
            SharedPreferences preferences =
                    PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(WIDGET_ACTIVE, active);
            editor.apply();
            subscriber.onComplete();
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(de.dravirix.app.utils.Log.androidMainScheduler())
                .subscribe(o -> {
                }, throwable -> {
                    de.dravirix.app.utils.Log.e(TAG, "set " + WIDGET_ACTIVE, throwable);
                });
    }

    /**
     * Reads the flag synchronously; it is false when the flag was never written.
     */
    public boolean isWidgetActive(Context context) {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(context);

        return preferences.getBoolean(WIDGET_ACTIVE, false);
    }
}

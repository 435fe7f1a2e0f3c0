/*
 * Runs queued news loads for the widget in the background. Each work item names a widget id, and
 * the service loads news through NewsDataService. It answers with an ACTION_APPWIDGET_UPDATE
 * broadcast carrying that id and, when present, the more-button label and link, which
 * NewsWidgetProvider.onReceive turns into a redrawn widget. Injection happens in the constructor
 * when the application component exists, otherwise on a work item after initializing the
 * application.
 */
package de.dravirix.app.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.SafeJobIntentService;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.ApplicationInitializationHelper;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.widget.model.News;
import de.dravirix.app.widget.model.NewsDataService;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NewsWidgetService extends SafeJobIntentService {

    private static final String TAG = NewsWidgetService.class.getSimpleName();

    /**
     * Extra key under which enqueueWork stores the job id in the work intent.
     */
    static final String JOB_ID = "NewsWidgetServiceJobId";

    @Inject
    NewsDataService newsDataService;

    /**
     * The constructor injects itself only when the application component exists; otherwise
     * onHandleWork initializes the application and injects.
     */
    @Inject
    public NewsWidgetService() {
        super();
        if (Injector.INSTANCE.getApplicationComponent() != null) {
            Injector.INSTANCE.getApplicationComponent().inject(this);
        }
    }

    /**
     * Per-work values read from the current intent; both are -1 until the first item is handled,
     * and appWidgetId becomes 0 when the intent has no id.
     */
    int appWidgetId = -1;

    int jobId = -1;

    /**
     * Records the job id in the intent, then queues it; JobIntentService requires one job id for
     * all work of a class, which the caller's fixed 42000 keeps.
     */
    static void enqueueWork(Context context, Intent work, int jobId) {
        // pass the job id along with the work
        work.putExtra(NewsWidgetService.JOB_ID, jobId);
        enqueueWork(context, NewsWidgetService.class, jobId, work);
    }

    /**
     * Load news and notify Widget
     */
    @Override
    protected void onHandleWork(Intent intent) {
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        jobId = intent.getIntExtra(NewsWidgetService.JOB_ID, -1);

        //-------------------------------------------------------
        // check inject and initialization (for Widget application parts init could be missing)
        if (Injector.INSTANCE.getApplicationComponent() == null) {
            String msgError = "No ApplicationComponent init..!";
            Log.e(TAG, msgError);
            // Initializes the application and injects before any load is attempted.
            if (getApplicationContext() != null) {
                ApplicationInitializationHelper.initApplication(getApplicationContext());
                Injector.INSTANCE.getApplicationComponent().inject(this);
            } else {
                Log.e(TAG, "No getApplicationContext");
            }

            // If initialization still leaves no component, the load is abandoned with only a log
            // line, so the widget gets no update broadcast.
            if (Injector.INSTANCE.getApplicationComponent() == null) {
                CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(getApplicationContext());
                if (crashlyticsUtils != null) {
                    crashlyticsUtils.log("NewsWidgetService : Problem application not initialized");
                }
                return;
            }
        }

        try {
            final News news = newsDataService.loadNews();

            // The broadcast goes out even when no news came back, so the provider redraws the
            // widget without the more button.
            Intent forward = new Intent();
            forward.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            forward.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

            if (news != null) {
                News.Button more = news.getMore();
                if (more != null) {
                    forward.putExtra(NewsWidgetProvider.EXTRA_MORE_LABEL, more.getLabel());
                    forward.putExtra(NewsWidgetProvider.EXTRA_MORE_LINK, more.getLink());
                }
            }

            // If loading throws, the exception is reported and this broadcast is never sent.
            sendBroadcast(forward);
        } catch (Exception e) {
            CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(getApplicationContext());
            if (crashlyticsUtils != null) {
                crashlyticsUtils.logException(e);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

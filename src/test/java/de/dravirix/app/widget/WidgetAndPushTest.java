/*
 * Checks the news widget and push notifications against a server from StandInServer, after
 * StartActivity has run as the launcher would start it. The widget tests send an update broadcast,
 * then run the loading work directly through NewsWidgetService.onHandleWork. They read the result
 * from the last broadcast and from NewsViewsFactory. The push test feeds a RemoteMessage to the
 * messaging service and opens the notification's intent in NotificationTrampolineActivity. It then
 * runs the PushStartAppService it starts and checks the broadcast sent to the app's pages. Between
 * tests the Koin context and Injector.applicationComponent are cleared, so each test's application
 * builds both anew.
 */
package de.dravirix.app.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;

import de.dravirix.app.activities.HomeAppFrameActivity;
import de.dravirix.app.activities.NotificationTrampolineActivity;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.services.gcm.DravirixFirebaseMessagingService;
import de.dravirix.app.services.gcm.PushStartAppService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** The news widget and push notifications of the started app against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WidgetAndPushTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("dravirix.server", server.url());
        // Cleared before the first test, so the first application builds its graph after the
        // server property is set.
        Injector.applicationComponent = null;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test is a new process: the next application builds its own graph and Koin context. */
    @After
    public void endProcess() {
        GlobalContext.INSTANCE.stopKoin();
        // Both are cleared together, because the next application rebuilds Koin and the graph and
        // would otherwise find them already set.
        Injector.applicationComponent = null;
    }

    /** A widget update schedules the loading job; the job loads the news feed and the widget lists it. */
    @Test
    public void widgetLoadsAndListsTheNews() throws Exception {
        start();
        Context context = ApplicationProvider.getApplicationContext();
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, NewsWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7}));
        // Lets the widget provider handle the broadcast, which schedules the loading job.
        ShadowLooper.idleMainLooper();
        // The job is looked up by the first pending entry, so exactly this job is expected to be
        // the first scheduled.
        assertEquals(42000, context.getSystemService(JobScheduler.class).getAllPendingJobs().get(0).getId());

        Intent work = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        // Runs the job's work synchronously instead of waiting for JobScheduler to dispatch it.
        Robolectric.setupService(NewsWidgetService.class).onHandleWork(work);
        List<Intent> sent = shadowOf((Application) context).getBroadcastIntents();
        // The last broadcast is the widget refresh that the work sent, and it carries the label
        // for the link to all news.
        assertEquals("Alle News", sent.get(sent.size() - 1).getStringExtra(NewsWidgetProvider.EXTRA_MORE_LABEL));
        NewsViewsFactory rows = new NewsViewsFactory(work);
        // Reloads the rows for the same widget id, 7, so the factory sees the two items the work
        // loaded.
        rows.onDataSetChanged();
        assertEquals(2, rows.getCount());
    }

    /** The system may create the loading job before the app's graph is built: the job builds it and still loads the news. */
    @Test
    public void widgetJobBuildsTheMissingGraph() throws Exception {
        start();
        Context context = ApplicationProvider.getApplicationContext();
        // Dropping the graph after the app started mimics a job started in a process whose graph
        // was never built.
        Injector.applicationComponent = null;
        Robolectric.setupService(NewsWidgetService.class).onHandleWork(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7));
        List<Intent> sent = shadowOf((Application) context).getBroadcastIntents();
        assertEquals("Alle News", sent.get(sent.size() - 1).getStringExtra(NewsWidgetProvider.EXTRA_MORE_LABEL));
    }

    /** A push message becomes a notification; tapping it hands the push data to the running app. */
    @Test
    public void pushNotificationOpensTheApp() throws Exception {
        // The home activity is set up first so the app is in front when the push is tapped.
        Robolectric.buildActivity(HomeAppFrameActivity.class, start()).setup();
        Context context = ApplicationProvider.getApplicationContext();
        Robolectric.setupService(DravirixFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("push@standin")
                .addData("title", "Rock am Fluss").addData("message", "Zusatzkonzert am Sonntag").addData("in_app_link", "page://myevents").build());
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Rock am Fluss", notification.extras.getString(Notification.EXTRA_TITLE));

        // The notification's content intent may hold several intents, and the last one is the
        // activity it opens.
        Intent[] tap = shadowOf(notification.contentIntent).getSavedIntents();
        Activity trampoline = Robolectric.buildActivity(NotificationTrampolineActivity.class, tap[tap.length - 1]).create().get();
        Intent route = shadowOf(trampoline).getNextStartedService();
        // Play services' own (Analytics' measurement service) may have started before
        while (route.getComponent().getClassName().startsWith("com.google.android.gms.")) {
            route = shadowOf(trampoline).getNextStartedService();
        }
        assertEquals(PushStartAppService.class.getName(), route.getComponent().getClassName());
        // Flags 0 and start id 1, as for a first plain start of the service.
        Robolectric.buildService(PushStartAppService.class, route).create().startCommand(0, 1);
        List<Intent> sent = shadowOf((Application) context).getBroadcastIntents(); // the app is in front: to its pages
        // The action equals the filter id that the app's pages register for, so the running page
        // receives the link.
        assertEquals(Injector.INSTANCE.getApplicationComponent().getIntentBuilder().getBroadCastFilterID(context), sent.get(sent.size() - 1).getAction());
        assertEquals("page://myevents", sent.get(sent.size() - 1).getStringExtra("in_app_link"));
    }

    /** Runs the launcher until it opens the next activity. */
    private static Intent start() throws InterruptedException {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // One-element array, because the lambda can only assign to a captured array slot, not to a
        // local variable.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(start.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Checks only after each idle, up to 300 rounds with 50 ms sleeps, so about 15 s plus idle
        // time before it fails.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}

/*
 * Robolectric tests that drive the app from its launcher through real activities, against an HTTPS
 * server started once for the class, and check what a user sees after an error retry, a media
 * sync, an overlay, a waiting-room link, a fansale link and leaving the basket. The system
 * property "dravirix.server" points the app at that server, and endProcess clears Koin and the
 * injector's component so each test's application starts from nothing. Every check goes through
 * await, which idles the main looper and sleeps so that answers arriving on the server's threads
 * can land. The helpers find views by their text in the view tree or in the Compose semantics
 * tree, and next() pops started intents from the application's shadow until one of the wanted
 * class comes up.
 */
package de.dravirix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import de.dravirix.app.activities.AppFrameActivity;
import de.dravirix.app.activities.BasketWebViewActivity;
import de.dravirix.app.activities.HomeAppFrameActivity;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.activities.WebViewActivity;
import de.dravirix.app.activities.overlay.OverlayCampaignActivity;
import de.dravirix.app.dagger.Injector;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import standin.server.StandInServer;

/** The start and the page activity, each job from what the user does, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
// a sandbox of its own (marked by an instrumented package that holds no class): the SDK singletons keep the remote
// config they store with the stand-in's port, which must not reach the other tests
@Config(instrumentedPackages = "de.dravirix.app.pages.sandbox")
public class PageActivityJobsTest {
    /**
     * Shared by every test in the class: started once in startServer and stopped in stopServer,
     * and its url() builds the addresses the tests expect.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port, so the address is only known after start, and
        // the property can only be set after this line.
        server = StandInServer.start(0);
        System.setProperty("dravirix.server", server.url());
        // The default factory comes from the server's own SSL context, so that HttpsURLConnection
        // in the app and in these tests accepts its certificate; this setting is process-wide and
        // stopServer leaves it in place.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext().getSocketFactory());
    }

    /** The device is online (the host's default network lacks the internet capability). */
    @Before
    public void online() {
        // Runs before every test because Robolectric resets its shadows between tests, and the
        // app's online check would otherwise see no internet.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capabilities are registered for whichever network is active, so a check of the
        // active network's capabilities finds NET_CAPABILITY_INTERNET.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so the address does not carry over to later test classes in the same JVM.
        System.clearProperty("dravirix.server");
    }

    /** Each test is a new process: the next application builds its own graph (with its cookie jar) and Koin context. */
    @After
    public void endProcess() {
        // The server's address is put back before the next test's application reads it, whatever
        // the finished test left in the property.
        System.setProperty("dravirix.server", server.url());
        // Koin refuses to start while a global context is already running, so without this stop
        // the next application's start of Koin would fail.
        GlobalContext.INSTANCE.stopKoin();
        Injector.applicationComponent = null;
    }

    /** A connection error at the start shows the error, which stays until its retry loads the start again and opens home. */
    @Test
    public void startErrorStaysUntilItsRetryOpensHome() throws Exception {
        // Asks the server to fail its init context once, so the start's first load meets a
        // connection error and the retry's load gets through.
        server.failInitContext(1);
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null);
        // A second idle runs the work that was posted while the dialog was being shown, so its
        // window is complete before the test searches it.
        ShadowLooper.idleMainLooper();
        Dialog error = ShadowDialog.getLatestDialog();
        // Both parts must hold: the error dialog is up and the start activity has not finished
        // behind it.
        assertTrue(error.isShowing() && !start.isFinishing());
        // Nothing may have been started yet, because home must not open before the retry.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The retry button's label is read from the app's own localisation service, so the lookup
        // matches whatever text that service returns.
        String retry = Injector.INSTANCE.getApplicationComponent().l10NService().getString(R.string.ux_no_internet);
        find(error.getWindow().getDecorView(), retry).performClick();
        // A one-element array lets the lambda hand the intent back out, since a lambda may only
        // capture effectively final locals.
        Intent[] home = new Intent[1];
        await(() -> (home[0] = shadowOf(start).getNextStartedActivity()) != null);
        // Opening home from the started intent and waiting for a text on its page shows that the
        // retry led all the way to a loaded home page.
        find(Robolectric.buildActivity(HomeAppFrameActivity.class, home[0]).setup().get(), "Stadtpark Arena seat plan");
    }

    /** The home page the start opens syncs the device's media library to the address of the server's media status. */
    @Test
    public void homeSyncsTheMediaLibrary() throws Exception {
        // Without this permission the app has no access to the device's audio library to report.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        Robolectric.buildActivity(HomeAppFrameActivity.class, start()).setup();
        // Polls the server's status page until its body mentions the library's update; read opens
        // a new request on each round.
        await(() -> read("/biz-war/deviceUX/media/status").contains("medialibLastUpdate"));
    }

    /** A page's image overlay (showOverlayFromUrl) shows its title. */
    @Test
    public void imageOverlayShowsItsTitle() throws Exception {
        Activity home = Robolectric.buildActivity(HomeAppFrameActivity.class, start()).setup().get();
        find(home, "Stadtpark Arena seat plan").performClick();
        // OverlayCampaignActivity is not the home class, so next starts no launcher and only pops
        // what the click has already started.
        Activity overlay = Robolectric.buildActivity(OverlayCampaignActivity.class, next(OverlayCampaignActivity.class)).setup().get();
        // The overlay draws with Compose, so its title is read from the semantics tree rather than
        // from text views.
        await(() -> texts(overlay).contains("Stadtpark Arena"));
    }

    /** A link to a page behind a waiting room runs Queue-it over the page on screen, then opens the page. */
    @Test
    public void waitingRoomLinkRunsQueueItOverThePage() throws Exception {
        Activity home = Robolectric.buildActivity(HomeAppFrameActivity.class, start()).setup().get();
        find(home, "Presale (waiting room)").performClick();
        // Waits for the quoted log line, then requires that no log line reports a missing active
        // activity, which shows that the run found the page on screen.
        await(() -> logged("onQueueItUnavailable"));
        assertTrue(!logged("no active activity"));
        // After the waiting room, the page itself opens in AppFrameActivity and must show its
        // "Account" text.
        find(Robolectric.buildActivity(AppFrameActivity.class, next(AppFrameActivity.class)).setup().get(), "Account");
    }

    /** A fansale link opens in the web view while no browser has custom tabs, and in a custom tab of one that has. */
    @Test
    public void fansaleOpensInACustomTabOrTheWebView() throws Exception {
        Activity home = Robolectric.buildActivity(HomeAppFrameActivity.class, start()).setup().get();
        find(home, "Sell tickets on fansale").performClick();
        // With no browser installed, the click falls back to WebViewActivity, and the extra
        // carries the server's fansale address.
        assertEquals(server.url() + "/fansale", next(WebViewActivity.class).getStringExtra("INTENT_WEB_URL"));

        // Sets up a browser that a custom-tabs lookup can find: an activity that handles browsable
        // http views, plus a service that answers the custom tabs service action.
        PackageInfo browser = new PackageInfo();
        browser.packageName = "org.example.browser";
        PackageManager packages = home.getPackageManager();
        shadowOf(packages).installPackage(browser);
        ComponentName browse = new ComponentName(browser.packageName, browser.packageName + ".Browse");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        shadowOf(packages).addActivityIfNotPresent(browse);
        shadowOf(packages).addIntentFilterForActivity(browse, web);
        ComponentName tabs = new ComponentName(browser.packageName, browser.packageName + ".CustomTabs");
        shadowOf(packages).addServiceIfNotPresent(tabs);
        shadowOf(packages).addIntentFilterForService(tabs, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        // The same link is clicked again, now with that browser present.
        find(home, "Sell tickets on fansale").performClick();
        ShadowActivity.IntentForResult[] tab = new ShadowActivity.IntentForResult[1];
        // The wait skips intents started for result under any other request code and stops only at
        // one with request code 8120.
        await(() -> (tab[0] = shadowOf(home).getNextStartedActivityForResult()) != null && tab[0].requestCode == 8120);
        // The custom tab must be aimed at the installed browser's package and carry the same
        // fansale address as the web view did.
        assertEquals(browser.packageName, tab[0].intent.getPackage());
        assertEquals(server.url() + "/fansale", tab[0].intent.getDataString());
    }

    /** Leaving the basket while the web shop holds a reservation sets the reminder, which comes as a notification. */
    @Test
    public void leavingTheBasketRemindsOfItsReservation() throws Exception {
        // A POST to the server's carts endpoint creates a cart before the app starts, so there is
        // a reservation to be reminded of; 201 means it was created.
        HttpURLConnection cart = (HttpURLConnection) new URL(server.url() + "/v2/shopping-carts").openConnection();
        cart.setRequestMethod("POST");
        assertEquals(201, cart.getResponseCode());
        ActivityController<HomeAppFrameActivity> homePage = Robolectric.buildActivity(HomeAppFrameActivity.class, start()).setup();
        Activity home = homePage.get();
        find(home, "Basket").performClick();
        Intent intent = next(BasketWebViewActivity.class);
        // Pausing home first keeps the lifecycle in order, with home paused before the basket
        // resumes over it.
        homePage.pause(); // the basket covers the home page
        ActivityController<BasketWebViewActivity> basket = Robolectric.buildActivity(BasketWebViewActivity.class, intent).setup();
        // what the basket's web view does: load the page, keeping the web shop's cookie
        String url = intent.getStringExtra("INTENT_SHOW_URL");
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // The cookie from the page's response is stored for that address in the shared
        // CookieManager, where the app can find the web shop's session.
        CookieManager.getInstance().setCookie(url, page.getHeaderField("Set-Cookie"));
        // Without this the shadow alarm manager refuses exact alarms, and scheduling the reminder
        // could not take place.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Pausing the basket is the user leaving it, which schedules the reminder alarm.
        basket.pause();
        AlarmManager alarms = basket.get().getSystemService(AlarmManager.class);
        // Fires the next scheduled alarm at once instead of waiting for its time, and the idle
        // after it runs the work the alarm set off.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        // The first notification posted is taken as the reminder, and its title must equal the
        // localised reminder title.
        Notification reminder = shadowOf(home.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(Injector.INSTANCE.getApplicationComponent().l10NService().getString(R.string.ux_basket_reminder_title),
                reminder.extras.getString(Notification.EXTRA_TITLE));
    }

    /**
     * Scans every log entry captured so far; entries without a message are skipped, and a match
     * anywhere in a message counts.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg != null && log.msg.contains(text));
    }

    /**
     * Reads the whole body as UTF-8; the stream is closed by try-with-resources, and an HTTP error
     * status makes openStream throw, which fails the await.
     */
    private static String read(String path) throws Exception {
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the launcher until it opens the home page. */
    private static Intent start() throws Exception {
        // Passing the home class makes next build the launcher as well.
        return next(HomeAppFrameActivity.class);
    }

    /** The next activity of the class that the app starts, once its background work has run. */
    private static Intent next(Class<? extends Activity> activity) throws Exception {
        // Only the home class starts the launcher; for any other class the intent must already
        // have been started by an earlier click.
        ActivityController<StartActivity> launcher = activity == HomeAppFrameActivity.class ? Robolectric.buildActivity(StartActivity.class).setup() : null;
        Intent[] next = new Intent[1];
        // Each getNextStartedActivity pops an intent, so intents of other classes are dropped
        // while waiting and cannot be read again.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && activity.getName().equals(next[0].getComponent().getClassName()));
        // A finished launcher is taken through pause, stop and destroy so it does not linger in a
        // resumed state while the test goes on.
        if (launcher != null && launcher.get().isFinishing()) {
            launcher.pause().stop().destroy(); // the launcher finished itself as it opened home
        }
        return next[0];
    }

    /**
     * Checks the condition right after each idle, so posted work runs first; 400 rounds with a 50
     * ms sleep give about 20 s of sleep before it gives up.
     */
    private static void await(ThrowingSupplier condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.get()) {
                return;
            }
            Thread.sleep(50);
        }
        // A timeout fails the test as an assertion failure, not as an error.
        throw new AssertionError("timed out");
    }

    /**
     * Unlike BooleanSupplier, this lets a condition throw checked exceptions, such as the
     * IOException from read.
     */
    private interface ThrowingSupplier {
        boolean get() throws Exception;
    }

    /** The shown view with the text, once the page has loaded it. */
    private static View find(Activity activity, String text) throws Exception {
        View[] found = new View[1];
        // Searches the activity's decor view, so views in the whole window count, again and again
        // until the text shows up.
        await(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /**
     * Depth-first and parent before children, it returns the first match; isShown requires the
     * view and all its ancestors to be visible and attached.
     */
    private static View find(View view, String text) {
        // contentEquals compares characters, so styled text such as a Spannable still matches a
        // plain string.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The ViewGroup test sits inside the loop condition, so a leaf view simply ends the loop
        // at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of a Compose screen. */
    private static List<String> texts(Activity activity) {
        // Empty when the window holds no Compose root, so a Compose screen that is not yet
        // attached reads as having no texts.
        List<String> texts = new ArrayList<>();
        RootForTest root = composeRoot(activity.getWindow().getDecorView());
        if (root != null) {
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        return texts;
    }

    /**
     * Uses the unmerged tree so that each node yields only its own text; a node may hold several
     * strings, and all of them are added before its children's.
     */
    private static void collect(SemanticsNode node, List<String> texts) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) {
            text.forEach(t -> texts.add(t.getText()));
        }
        node.getChildren().forEach(child -> collect(child, texts));
    }

    /**
     * Returns the first Compose root found depth-first; any other roots further on are ignored.
     */
    private static RootForTest composeRoot(View view) {
        if (view instanceof RootForTest) {
            return (RootForTest) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RootForTest root = composeRoot(((ViewGroup) view).getChildAt(i));
            if (root != null) {
                return root;
            }
        }
        return null;
    }
}

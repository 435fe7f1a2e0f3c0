/*
 * Drives the whole app in Robolectric against a StandInServer that is started once per class on a
 * free port, with its URL passed in through the "dravirix.server" system property. Most tests call
 * start() to run the launcher and take the intent it opens, build home from that intent, and then
 * call await() to pump the main looper until an expected text, view, fragment or started activity
 * appears. find, withText and visible search the view tree or fragment manager depth-first and
 * return the first match. homeAfterTapOnPush delivers a push message and replays the tap on its
 * notification. Koin's global context is stopped after every test, so no definitions carry over
 * from one test's app start to the next.
 */
package de.dravirix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;

import de.dravirix.app.activities.AppFrameActivity;
import de.dravirix.app.activities.HomeAppFrameActivity;
import de.dravirix.app.activities.NotificationTrampolineActivity;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.services.gcm.DravirixFirebaseMessagingService;
import de.dravirix.app.services.gcm.PushStartAppService;
import de.dravirix.app.wallet.fragment.WalletNavFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * What the start's configuration opens: the remote config's experiments, the init context's bottom
 * navigation, search and in-app links, and the favourites import.
 */
@RunWith(RobolectricTestRunner.class)
// a sandbox of its own: the SDK singletons keep the remote config they store with the stand-in's port
@Config(instrumentedPackages = "de.dravirix.app.startconfig.sandbox")
public class StartConfigJobsTest {
    /**
     * Shared by every test in the class; startServer assigns it before any test runs and
     * stopServer stops it after the last.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port, so url() carries the port it actually bound and
        // the property is set from that.
        server = StandInServer.start(0);
        // Set before any activity is built, so every launch in this class points at the same
        // server.
        System.setProperty("dravirix.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared after the server stops, so a stopped server's URL does not reach
        // later test classes in the same JVM.
        server.stop();
        System.clearProperty("dravirix.server");
    }

    @After
    public void stopKoin() {
        // Runs after every test, including failing ones.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The remote config's split test (HomeTeaser_1 = B) reaches the served home page, which shows its variant's teaser. */
    @Test
    public void theSplitTestOfTheRemoteConfigShowsOnTheHomePage() throws Exception {
        // Home is built with the exact intent the launcher started, so it runs as if the launcher
        // had opened it.
        Activity home = Robolectric.buildActivity(HomeAppFrameActivity.class, start()).setup().get();
        // The wait for a known home text confirms that the served page has loaded before the
        // teaser is checked, because shows() only matches views that are shown at that moment.
        await(() -> shows(home.getWindow().getDecorView(), "Concerts and events near you"));
        assertTrue(shows(home.getWindow().getDecorView(), "New this week: tips for you"));
    }

    /** The start opens the bottom navigation: home, My tickets and Explore; the home tab shows the home page, My tickets the wallet. */
    @Test
    public void theBottomNavigationShowsItsTabsAndOpensTheWallet() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(HomeAppFrameActivity.class, start()).setup().get();
        await(() -> shows(home.getWindow().getDecorView(), "Concerts and events near you"));
        BottomNavigationView tabs = find(home.getWindow().getDecorView(), BottomNavigationView.class);
        // The menu must hold exactly three items.
        assertEquals(3, tabs.getMenu().size());
        // Index 1 is the second of the three tabs; the click goes to the tab's view, found through
        // the menu item's id.
        tabs.findViewById(tabs.getMenu().getItem(1).getItemId()).performClick();
        // visible() returns the first visible fragment or null, so the wait ends only when the
        // wallet fragment is the one shown.
        await(() -> visible(home) instanceof WalletNavFragment);
    }

    /** Typing in the home page's search field lists the stand-in's suggestions from the init context's autoComplete. */
    @Test
    public void theSearchFieldSuggestsWhatTheServerFinds() throws Exception {
        Activity home = Robolectric.buildActivity(HomeAppFrameActivity.class, start()).setup().get();
        // The search field may appear only after the page loads, so the test waits for it to exist
        // before keeping a reference.
        await(() -> find(home.getWindow().getDecorView(), AutoCompleteTextView.class) != null);
        AutoCompleteTextView search = find(home.getWindow().getDecorView(), AutoCompleteTextView.class);
        search.setText("fluss");
        // Suggestions arrive asynchronously, so the test waits for any entry before it checks the
        // exact count.
        await(() -> search.getAdapter().getCount() > 0);
        assertEquals(1, search.getAdapter().getCount());
        assertTrue(search.getAdapter().getItem(0).toString().startsWith("Die Flussbande: "));
    }

    /** A tapped push's link: the app asks the init context's inAppLink for the link's routing and opens the page it names. */
    @Test
    public void aPushLinkOpensThePageItsRoutingNames() throws Exception {
        // The link is built on the server's URL, so its path is served by the same StandInServer.
        Activity home = homeAfterTapOnPush(server.url() + "/help/page/menu");
        // A one-element array lets the lambda store the intent it found, because a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // past the consent layer that the start's consent check opens over home
        await(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null && AppFrameActivity.class.getName().equals(next[0].getComponent().getClassName()));
        // The page is built from the intent that home started, so it carries whatever routing home
        // attached.
        Activity page = Robolectric.buildActivity(AppFrameActivity.class, next[0]).setup().get();
        await(() -> shows(page.getWindow().getDecorView(), "Account"));
    }

    /** A tapped push's mail link: the wallet finds no screen of its own in it, so the app's routing hands it to the mail app. */
    @Test
    public void aPushMailLinkOpensTheMailApp() throws Exception {
        Activity home = homeAfterTapOnPush("mailto:tickets@example.org");
        Intent[] next = new Intent[1];
        // Each getNextStartedActivity call removes the intent it returns, so the loop skips other
        // starts until it finds an ACTION_VIEW.
        await(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(next[0].getAction()));
        // The mail link must reach the other app unchanged.
        assertEquals("mailto:tickets@example.org", next[0].getDataString());
    }

    /** The home page's import button: the app sends the permissions and the token, polls the artist service until it is done and shows what it imported. */
    @Test
    public void favouritesImportPollsTheArtistServiceAndShowsTheImport() throws Exception {
        Activity home = Robolectric.buildActivity(HomeAppFrameActivity.class, start()).setup().get();
        await(() -> shows(home.getWindow().getDecorView(), "Import favourites"));
        // withText returns the shown view that carries that label, and the click goes to it.
        withText(home.getWindow().getDecorView(), "Import favourites").performClick();
        Intent[] next = new Intent[1];
        // past the consent layer that the start's consent check opens over home
        await(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null && AppFrameActivity.class.getName().equals(next[0].getComponent().getClassName()));
        Activity page = Robolectric.buildActivity(AppFrameActivity.class, next[0]).setup().get();
        // Only appears once the polling has finished and the result page has loaded.
        await(() -> shows(page.getWindow().getDecorView(), "1 artists imported from SPOTIFY"));
    }

    /** Runs the launcher until it opens the next activity. */
    private static Intent start() throws InterruptedException {
        // setup() runs the launcher through create, start and resume.
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The launcher's start is read from the application's shadow, and the intent it returns is
        // handed back for the caller to build.
        await(() -> (next[0] = shadowOf(start.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Lets the main looper and the app's background work run until the condition holds (up to 30 s). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // 300 rounds, each advancing the looper by 100 ms and sleeping 100 ms, give up to 30 s of
        // looper time and at least 30 s of real time before the wait fails.
        for (int i = 0; i < 300; i++) {
            // Advances the main looper's clock and runs every message due by then, including
            // delayed ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            // A real sleep gives background threads, such as HTTP calls to the server, time to
            // finish; advancing the looper does not run them.
            Thread.sleep(100);
        }
        // Thrown as an AssertionError, so the test fails rather than errors.
        throw new AssertionError("timed out");
    }

    /**
     * Returns the first visible fragment in the fragment manager's list, or null when none is
     * visible.
     */
    private static Fragment visible(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Pre-order depth-first search: the view itself is checked first, then each child subtree in
     * order, and the first match is returned.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        return withText(view, text) != null;
    }

    /**
     * Matches only a shown TextView, which includes buttons, whose whole text equals the given
     * string; contentEquals compares the characters of a styled text as well.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Home is shown; a push with the given link arrives and the user taps its notification. */
    private Activity homeAfterTapOnPush(String link) throws Exception {
        // The test waits for home to load before the push arrives, so the routing the tap triggers
        // starts from a finished home.
        Activity home = Robolectric.buildActivity(HomeAppFrameActivity.class, start()).setup().get();
        await(() -> shows(home.getWindow().getDecorView(), "Concerts and events near you"));
        Context context = ApplicationProvider.getApplicationContext();
        // The message is handed straight to the service's onMessageReceived with title, message
        // and in_app_link data, just as a received push would be.
        Robolectric.setupService(DravirixFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("push@standin")
                .addData("title", "Hilfe").addData("message", "Fragen zum Ticket?").addData("in_app_link", link).build());
        // Each test starts from a fresh app, so the notification this push posts is the first one.
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The last saved intent is the one the PendingIntent brings to the front when tapped.
        Intent[] tap = shadowOf(notification.contentIntent).getSavedIntents();
        // Only create() is needed, because that is where the trampoline hands the tap on to a
        // service.
        Activity trampoline = Robolectric.buildActivity(NotificationTrampolineActivity.class, tap[tap.length - 1]).create().get();
        // Runs the service the trampoline started, with flags 0 and start id 1.
        Robolectric.buildService(PushStartAppService.class, shadowOf(trampoline).getNextStartedService()).create().startCommand(0, 1);
        // Home is returned because the activities that the push's routing starts are recorded on
        // its shadow.
        return home;
    }
}

/*
 * Runs the app's login and logout end to end under Robolectric against a local StandInServer that
 * the class starts once and the app reads through a system property. A test runs the launcher,
 * builds the home page from the intent it started, and asks for a login by posting an OAuthEvent
 * on the app's rx bus. The test then plays the browser itself: it fetches the page from the
 * AppAuth request the home page started, passes the redirect through AppAuth's receiver, and hands
 * the result back to the home page. Every wait goes through await, which keeps idling the main
 * looper. The helpers are static, so other test classes reuse them.
 */
package de.dravirix.app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import de.dravirix.app.activities.HomeAppFrameActivity;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.bus.OAuthEvent;
import de.dravirix.app.dagger.ApplicationComponent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.services.oauth.OAuthService;

import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import standin.server.StandInServer;

/**
 * Services, loaders and stores through the started app against the stand-in server. One login test a class:
 * each class is a process of its own, and the profile SDK's sync loop, a static of the process, would call the next
 * test's login with the last application's state.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    /**
     * Static so the class-level start and stop methods can reach it; WebShopSessionJobsTest's
     * class setup also fills and stops this same field through startServer and stopServer.
     */
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        // Set before any test builds the application, which reads the server setting as it starts.
        System.setProperty("dravirix.server", server.url());
        // Every HttpsURLConnection opened afterwards in this JVM uses the server's SSL context,
        // the test's own connections in browse included.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext().getSocketFactory());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Login in the browser against the identity provider, then logout. */
    @Test
    public void loginAndLogoutThroughTheIdentityProvider() throws Exception {
        // The browser must exist before the app starts, since AppAuth looks for one then.
        installBrowser();
        // The home page is built from the intent the launcher started, so it gets whatever extras
        // the launcher put there.
        Activity home = Robolectric.buildActivity(HomeAppFrameActivity.class, start()).setup().get();
        ApplicationComponent app = Injector.INSTANCE.getApplicationComponent();
        OAuthService oAuth = login(app, home);
        assertEquals("standin-access-4711", oAuth.getActualAccessToken());
        assertEquals("4711", oAuth.getCustomerNumber());
        // blockingGet waits on the test thread for the RxJava value.
        assertTrue(oAuth.isLoggedIn().blockingGet());

        // False asks for the logout, as true does in login; the page answers with an end-session
        // request to AppAuth, which the next line waits for.
        app.rxBus().post(new OAuthEvent(false));
        Intent logout = awaitStartedForResult(home);
        browse(home, logout, ((Intent) logout.getParcelableExtra("authIntent")).getData());
        // The logout result is handled only after the page receives it, so the test polls rather
        // than asserting at once.
        await(() -> !oAuth.isAuthorized());
        assertFalse(oAuth.isLoggedIn().blockingGet());
    }

    /** Logs in through the browser and the identity provider and returns the signed-in service. */
    static OAuthService login(ApplicationComponent app, Activity home) throws Exception {
        OAuthService oAuth = app.getLoginService().oAuthService;
        // The login is requested only once the service reports its startup done.
        await(oAuth::isStartupInitialized);
        app.rxBus().post(new OAuthEvent(true));
        Intent login = awaitStartedForResult(home);
        // AppAuth puts the browser intent in the authIntent extra; its data is the page the
        // browser would open.
        browse(home, login, ((Intent) login.getParcelableExtra("authIntent")).getData());
        await(oAuth::isAuthorized);
        return oAuth;
    }

    static Intent awaitStarted(Class<? extends Activity> activity) throws InterruptedException {
        // A one-element array, because the lambda may only capture effectively final locals, yet
        // the found intent has to leave it.
        Intent[] next = new Intent[1];
        // Each poll takes the next started activity off the application's queue, so activities of
        // other classes started meanwhile are dropped.
        await(() -> (next[0] = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null
                && next[0].getComponent() != null && activity.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /**
     * Searches depth first, the view itself first, and returns the first TextView whose text
     * contains the given text, or null when none does.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A browser on the device, as AppAuth looks for one. */
    static void installBrowser() {
        PackageInfo browser = new PackageInfo();
        browser.packageName = "org.example.browser";
        // The package gets a signature because AppAuth reads a browser package's signatures.
        browser.signatures = new Signature[] {new Signature("0102")};
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(browser);
        ComponentName activity = new ComponentName(browser.packageName, browser.packageName + ".Browse");
        // The filter matches what AppAuth queries for: a browsable VIEW of an http or https
        // address.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    /**
     * What the browser and AppAuth do with an authorization or end-session request the app started: open the page
     * (the stand-in answers with a redirect), hand the redirect to the app's receiver, and return the result.
     */
    private static void browse(Activity app, Intent started, Uri page) throws Exception {
        // Setup runs the management activity as AppAuth would when the page starts it with the
        // request intent.
        ActivityController<AuthorizationManagementActivity> management =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, started).setup();
        HttpURLConnection connection = (HttpURLConnection) new URL(page.toString()).openConnection();
        // Redirects are not followed, so the 302 and its Location, the app's redirect address with
        // the result, reach the test.
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location")));
        // Checks that the app's manifest routes the redirect to AppAuth's receiver, as it would
        // route a real browser's redirect.
        assertEquals(RedirectUriReceiverActivity.class.getName(), app.getPackageManager().resolveActivity(redirect, 0).activityInfo.name);
        // Only created: in onCreate the receiver starts the management activity with the
        // redirect's data and finishes.
        Activity receiver = Robolectric.buildActivity(RedirectUriReceiverActivity.class, redirect).create().get();
        // Pausing and resuming around the new intent mirrors the management activity coming back
        // to the front with the response; on resume it sets its result and finishes.
        management.pause().newIntent(shadowOf(receiver).getNextStartedActivity()).resume();
        ShadowActivity done = shadowOf(management.get());
        shadowOf(app).receiveResult(started, done.getResultCode(), done.getResultIntent());
    }

    /** The next request the activity started for a result at AppAuth. */
    private static Intent awaitStartedForResult(Activity activity) throws InterruptedException {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next request started for a result off the queue, so requests for
        // other activities are dropped.
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && AuthorizationManagementActivity.class.getName().equals(started[0].intent.getComponent().getClassName()));
        return started[0].intent;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // 600 rounds with a 50 ms sleep each give the 30 s, plus the time the looper takes in each
        // round.
        for (int i = 0; i < 600; i++) { // up to 30 s on a slow host
            // Runs what is queued on the main looper, so work that background threads posted there
            // is done before the check.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Runs the launcher until it opens the next activity. */
    static Intent start() throws InterruptedException {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(start.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}

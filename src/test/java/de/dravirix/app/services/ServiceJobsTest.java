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

import androidx.test.core.app.ApplicationProvider;

import de.dravirix.app.activities.HomeAppFrameActivity;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.bus.OAuthEvent;
import de.dravirix.app.dagger.ApplicationComponent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.services.oauth.OAuthService;

import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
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

/** Services, loaders and stores (issue 12) through the started app against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("dravirix.server", server.url());
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext().getSocketFactory());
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
        Injector.applicationComponent = null;
    }

    /** J11: login in the browser against the identity provider, then logout. */
    @Test
    public void loginAndLogoutThroughTheIdentityProvider() throws Exception {
        installBrowser();
        Activity home = Robolectric.buildActivity(HomeAppFrameActivity.class, start()).setup().get();
        ApplicationComponent app = Injector.INSTANCE.getApplicationComponent();
        OAuthService oAuth = app.getLoginService().oAuthService;
        await(oAuth::isStartupInitialized);

        app.rxBus().post(new OAuthEvent(true));
        Intent login = awaitStartedForResult(home);
        Intent browser = login.getParcelableExtra("authIntent");
        browse(home, login, browser.getData());
        await(oAuth::isAuthorized);
        assertEquals("standin-access-4711", oAuth.getActualAccessToken());
        assertEquals("4711", oAuth.getCustomerNumber());
        assertTrue(oAuth.isLoggedIn().blockingGet());

        app.rxBus().post(new OAuthEvent(false));
        Intent logout = awaitStartedForResult(home);
        browse(home, logout, ((Intent) logout.getParcelableExtra("authIntent")).getData());
        await(() -> !oAuth.isAuthorized());
        assertFalse(oAuth.isLoggedIn().blockingGet());
    }

    /** A browser on the device, as AppAuth looks for one. */
    private static void installBrowser() {
        PackageInfo browser = new PackageInfo();
        browser.packageName = "org.example.browser";
        browser.signatures = new Signature[] {new Signature("0102")};
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(browser);
        ComponentName activity = new ComponentName(browser.packageName, browser.packageName + ".Browse");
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
        ActivityController<AuthorizationManagementActivity> management =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, started).setup();
        HttpURLConnection connection = (HttpURLConnection) new URL(page.toString()).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location")));
        assertEquals(RedirectUriReceiverActivity.class.getName(), app.getPackageManager().resolveActivity(redirect, 0).activityInfo.name);
        Activity receiver = Robolectric.buildActivity(RedirectUriReceiverActivity.class, redirect).create().get();
        management.pause().newIntent(shadowOf(receiver).getNextStartedActivity()).resume();
        ShadowActivity done = shadowOf(management.get());
        shadowOf(app).receiveResult(started, done.getResultCode(), done.getResultIntent());
    }

    /** The next request the activity started for a result at AppAuth. */
    private static Intent awaitStartedForResult(Activity activity) throws InterruptedException {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && AuthorizationManagementActivity.class.getName().equals(started[0].intent.getComponent().getClassName()));
        return started[0].intent;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Runs the launcher until it opens the next activity. */
    private static Intent start() throws InterruptedException {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(start.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}

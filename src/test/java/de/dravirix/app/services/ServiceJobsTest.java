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
import com.dravirix.moa.walletui.callback.AppCallbackService;

import de.dravirix.app.activities.DialogActivity;
import de.dravirix.app.activities.HomeAppFrameActivity;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.bus.OAuthEvent;
import de.dravirix.app.bus.SetSectionDialogEvent;
import de.dravirix.app.bus.ShowDialogEvent;
import de.dravirix.app.dagger.ApplicationComponent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.services.oauth.AuthStateManager;
import de.dravirix.app.services.oauth.OAuthService;

import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import kotlin.Unit;

import standin.server.StandInServer;

/** Services, loaders and stores (issue 12) through the started app against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // a fresh server on the same port: the SDK singletons keep the remote config with its base URL
        server = StandInServer.start(server == null ? 0 : java.net.URI.create(server.url()).getPort());
        System.setProperty("dravirix.server", server.url());
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext().getSocketFactory());
        Injector.applicationComponent = null;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test is a new process against a fresh server: the next application builds its own graph and Koin context. */
    @After
    @SuppressWarnings("unchecked")
    public void endProcess() throws Exception {
        // the auth state manager is a static of the process and would outlive the application here, still writing to the
        // last application's preferences: drop it as a new process would
        Field instance = AuthStateManager.class.getDeclaredField("INSTANCE_REF");
        instance.setAccessible(true);
        ((AtomicReference<WeakReference<?>>) instance.get(null)).set(new WeakReference<>(null));
        GlobalContext.INSTANCE.stopKoin();
        Injector.applicationComponent = null;
        server.stop();
        startServer();
    }

    /** J11: login in the browser against the identity provider, then logout. */
    @Test
    public void loginAndLogoutThroughTheIdentityProvider() throws Exception {
        installBrowser();
        Activity home = Robolectric.buildActivity(HomeAppFrameActivity.class, start()).setup().get();
        ApplicationComponent app = Injector.INSTANCE.getApplicationComponent();
        OAuthService oAuth = login(app, home);
        assertEquals("standin-access-4711", oAuth.getActualAccessToken());
        assertEquals("4711", oAuth.getCustomerNumber());
        assertTrue(oAuth.isLoggedIn().blockingGet());

        app.rxBus().post(new OAuthEvent(false));
        Intent logout = awaitStartedForResult(home);
        browse(home, logout, ((Intent) logout.getParcelableExtra("authIntent")).getData());
        await(() -> !oAuth.isAuthorized());
        assertFalse(oAuth.isLoggedIn().blockingGet());
    }

    /** J12: the deletion dialog the server sends, confirmed, deletes the signed-in account at the address it names. */
    @Test
    public void accountDeletionPostsToTheServerGivenAddress() throws Exception {
        installBrowser();
        Activity home = Robolectric.buildActivity(HomeAppFrameActivity.class, start()).setup().get();
        ApplicationComponent app = Injector.INSTANCE.getApplicationComponent();
        login(app, home);
        List<SetSectionDialogEvent> shown = new ArrayList<>();
        app.rxBus().subscribeFor(SetSectionDialogEvent.class, shown::add);

        Map<String, Object> params = new HashMap<>();
        params.put("targetUrl", server.url() + "/biz-war/deviceUX/user/delete");
        app.rxBus().post(new ShowDialogEvent(ShowDialogEvent.ACCOUNT_DELETION_TYPE, params));
        Intent dialog = awaitStarted(DialogActivity.class);
        Activity page = Robolectric.buildActivity(DialogActivity.class, dialog).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(find(page.getWindow().getDecorView(), ": 4711\n") != null); // the signed-in customer it deletes
        find(page.getWindow().getDecorView(), "Delete account").performClick();
        await(() -> !shown.isEmpty());
        assertEquals(app.l10NService().getString("ux_account_deletion_success_description"),
                shown.get(0).getSection().getModel().get("description"));
    }

    /** Cancel ticket's web view: the wallet has the app refresh the web shop session, whose cookie then says signed in. */
    @Test
    public void theWalletsSessionRefreshSignsTheWebShopIn() throws Exception {
        installBrowser();
        Activity home = Robolectric.buildActivity(HomeAppFrameActivity.class, start()).setup().get();
        ApplicationComponent app = Injector.INSTANCE.getApplicationComponent();
        login(app, home);
        boolean[] refreshed = new boolean[1];
        KoinJavaComponent.<AppCallbackService>get(AppCallbackService.class).refreshWebStoreCookies(() -> {
            refreshed[0] = true;
            return Unit.INSTANCE;
        });
        await(() -> refreshed[0]);
        assertTrue(app.cookieService().hasWebShopCookieWithLoggedInState());
    }

    /** Logs in through the browser and the identity provider (J11) and returns the signed-in service. */
    static OAuthService login(ApplicationComponent app, Activity home) throws Exception {
        OAuthService oAuth = app.getLoginService().oAuthService;
        await(oAuth::isStartupInitialized);
        app.rxBus().post(new OAuthEvent(true));
        Intent login = awaitStartedForResult(home);
        browse(home, login, ((Intent) login.getParcelableExtra("authIntent")).getData());
        await(oAuth::isAuthorized);
        return oAuth;
    }

    private static Intent awaitStarted(Class<? extends Activity> activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null
                && next[0].getComponent() != null && activity.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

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

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) { // up to 30 s on a slow host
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

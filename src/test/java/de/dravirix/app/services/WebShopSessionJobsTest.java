/*
 * Logs in as ServiceJobsTest does, reusing its static server, browser, launcher, login and await
 * helpers. It then asks the wallet's AppCallbackService, taken from Koin, to refresh the web store
 * cookies. Once the callback reports back, it checks the app's cookie service for the signed-in
 * web shop cookie.
 */
package de.dravirix.app.services;

import static de.dravirix.app.services.ServiceJobsTest.await;
import static de.dravirix.app.services.ServiceJobsTest.installBrowser;
import static de.dravirix.app.services.ServiceJobsTest.login;
import static de.dravirix.app.services.ServiceJobsTest.start;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravirix.moa.walletui.callback.AppCallbackService;

import de.dravirix.app.activities.HomeAppFrameActivity;
import de.dravirix.app.dagger.ApplicationComponent;
import de.dravirix.app.dagger.Injector;

import kotlin.Unit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web shop session, which the wallet's cancel ticket web view needs, through the started app after a login, in a process of its own (see ServiceJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class WebShopSessionJobsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Delegates, so the server lands in ServiceJobsTest's static field, which stopServer then
        // stops.
        ServiceJobsTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ServiceJobsTest.stopServer();
    }

    /** Cancel ticket's web view: the wallet has the app refresh the web shop session, whose cookie then says signed in. */
    @Test
    public void theWalletsSessionRefreshSignsTheWebShopIn() throws Exception {
        installBrowser();
        Activity home = Robolectric.buildActivity(HomeAppFrameActivity.class, start()).setup().get();
        ApplicationComponent app = Injector.INSTANCE.getApplicationComponent();
        login(app, home);
        boolean[] refreshed = new boolean[1];
        // The callback is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        KoinJavaComponent.<AppCallbackService>get(AppCallbackService.class).refreshWebStoreCookies(() -> {
            refreshed[0] = true;
            return Unit.INSTANCE;
        });
        // The callback may come later; await idles the main looper meanwhile.
        await(() -> refreshed[0]);
        assertTrue(app.cookieService().hasWebShopCookieWithLoggedInState());
    }
}

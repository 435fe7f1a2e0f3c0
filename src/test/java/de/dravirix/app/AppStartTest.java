/*
 * Runs the app's start under Robolectric against a local HTTP server. The server starts on a free
 * port before the class, and its URL goes into the dravirix.server system property until the class
 * ends. start() builds StartActivity and idles the main looper until it launches the next
 * activity, then returns that intent. The first test opens the home page and polls for its text.
 * The second parses one JSON section per page template, asks the IntentBuilder which activity it
 * goes to, launches that activity and searches its view tree with shows() for the label text.
 * Koin's global context is stopped after each test.
 */
package de.dravirix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;

import de.dravirix.app.activities.AppFrameActivity;
import de.dravirix.app.activities.DialogActivity;
import de.dravirix.app.activities.DialogNoToolbarActivity;
import de.dravirix.app.activities.DialogPopupActivity;
import de.dravirix.app.activities.ErrorscreenPageActivity;
import de.dravirix.app.activities.FullscreenPageActivity;
import de.dravirix.app.activities.HomeAppFrameActivity;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Section;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.koin.core.context.GlobalContext;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.server.StandInServer;

/** The start: the launcher loads the start data from the stand-in and opens the home page; each page type opens in its activity. */
@RunWith(RobolectricTestRunner.class)
// a sandbox of its own (marked by an instrumented package that holds no class): the SDK singletons keep the remote
// config they store with the stand-in's port, which must not reach the other tests
@Config(instrumentedPackages = "de.dravirix.app.start.sandbox")
public class AppStartTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; server.url() carries the chosen one.
        server = StandInServer.start(0);
        // Set before any activity starts, so clients created during the start read this server's
        // URL.
        System.setProperty("dravirix.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // Stops the server shared by all tests of the class.
        server.stop();
        // the setting would point the next classes' SDK clients at this stopped server
        System.clearProperty("dravirix.server");
    }

    /** Koin's global context outlives the test's application; the next test's application starts it again. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void launcherLoadsTheStartDataAndOpensTheHomePage() throws Exception {
        Intent home = start();
        // The launcher's next activity must be the home frame.
        assertEquals(HomeAppFrameActivity.class.getName(), home.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(HomeAppFrameActivity.class, home).setup().get();
        // the home tab of the bottom navigation loads its page in the background
        for (int i = 0; i < 300 && !shows(activity.getWindow().getDecorView(), "Concerts and events near you"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertTrue(shows(activity.getWindow().getDecorView(), "Concerts and events near you"));
    }

    @Test
    public void eachPageTypeOpensInItsActivity() throws Exception {
        // The launcher runs first, before the application component is read from the injector
        // below.
        start();
        IntentBuilder intentBuilder = Injector.INSTANCE.getApplicationComponent().getIntentBuilder();
        // Sections are parsed with the Gson that the app's data loader creates, not with a plain
        // one.
        Gson gson = Injector.INSTANCE.getApplicationComponent().getDataLoader().createSectionGson();
        // LinkedHashMap keeps the listed order, so pages open in this order and the first failing
        // template stops the test.
        Map<String, Class<? extends Activity>> pageTypes = new LinkedHashMap<>();
        pageTypes.put("page", AppFrameActivity.class);
        pageTypes.put("fullscreen page", FullscreenPageActivity.class);
        pageTypes.put("dialog page", DialogActivity.class);
        pageTypes.put("dialog popup page", DialogPopupActivity.class);
        pageTypes.put("errorscreen page", ErrorscreenPageActivity.class);
        pageTypes.put("section page no toolbar", DialogNoToolbarActivity.class);
        for (Map.Entry<String, Class<? extends Activity>> pageType : pageTypes.entrySet()) {
            // Each page has its template name and one label subsection whose text, "shown in "
            // plus the template, is bound to the label's text field.
            Section page = gson.fromJson("{\"template\": \"" + pageType.getKey() + "\", \"subsections\": [{\"template\": \"label\", "
                    + "\"model\": {\"text\": \"shown in " + pageType.getKey() + "\"}, \"bind\": {\"text\": \"text\"}}]}", Section.class);
            Intent intent = intentBuilder.buildActivityIntent(ApplicationProvider.getApplicationContext(), page);
            // The IntentBuilder picks the activity class from the page's template.
            assertEquals(pageType.getValue().getName(), intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(pageType.getValue(), intent).setup().get();
            // A single idle is enough here: the test does no polling and expects the label to show
            // after it.
            ShadowLooper.idleMainLooper();
            // The template name is the failure message, so a miss names the page.
            assertTrue(pageType.getKey(), shows(activity.getWindow().getDecorView(), "shown in " + pageType.getKey()));
        }
    }

    /** Runs the launcher until it opens the next activity. */
    private static Intent start() throws InterruptedException {
        // Makes up to 200 rounds with 50 ms sleeps, about ten seconds, before it fails with an
        // AssertionError.
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity returns the oldest started intent and removes it from the
            // queue, or returns null while none has been started.
            Intent next = shadowOf(start.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the start opened no activity");
    }

    /**
     * Searches the view tree depth-first and stops at the first TextView whose text has exactly
     * these characters. contentEquals compares content, so styled text also matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

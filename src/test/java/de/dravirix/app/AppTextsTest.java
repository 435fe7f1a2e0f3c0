package de.dravirix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dravirix.moa.addon.api.util.CustomEventDateFormatter;

import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Instant;

import standin.server.StandInServer;

/** The app's texts (issue 19): the bundled Italian texts at start, then the server's, named by the init context. */
@RunWith(RobolectricTestRunner.class)
// a sandbox of its own: the SDK singletons keep the remote config with the stand-in's port
@Config(instrumentedPackages = "de.dravirix.app.texts.sandbox")
public class AppTextsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("dravirix.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("dravirix.server");
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theServersTextReplacesTheBundledOneAndTheOthersStay() throws Exception {
        start();
        L10NService texts = Injector.INSTANCE.getApplicationComponent().l10NService();
        String served = "Accedi con il tuo account per vedere i biglietti che hai acquistato.";
        for (int i = 0; i < 600 && !served.equals(texts.getString("ux_my_events_login_hint_description")); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(served, texts.getString("ux_my_events_login_hint_description"));
        assertEquals("Effettua l'accesso", texts.getString("ux_my_events_login_hint"));
    }

    @Test
    public void theWalletsEventDatesFormatWithTheTextsPatterns() throws Exception {
        start();
        CustomEventDateFormatter dates = KoinJavaComponent.get(CustomEventDateFormatter.class);
        kotlin.time.Instant start = kotlin.time.Instant.Companion.fromEpochSeconds(Instant.parse("2027-06-12T18:00:00Z").getEpochSecond(), 0);
        assertEquals("sabato 12 giugno 2027, 20:00",
                dates.formatEventDate(start, null, "Europe/Rome", null, null, true, true, true, "it"));
        assertEquals("12/06/2027", dates.formatEventDate(start, null, "Europe/Rome", null, null, true, false, false, "it"));
    }

    /** Runs the launcher until it opens the home page. */
    private static void start() throws InterruptedException {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        for (int i = 0; i < 600 && shadowOf(start.getApplication()).getNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }
}

package de.dravirix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.dravirix.moa.addon.api.util.CustomEventDateFormatter;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.dravirix.app.activities.HomeAppFrameActivity;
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

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** The app's texts: the bundled Italian texts from the start, then the server's, named by the init context. */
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

    /** The tabs show the bundled texts; once the server's file is in, My tickets shows its text beside a bundled one. */
    @Test
    public void theServersTextReplacesTheBundledOneOnTheScreensOpenedAfter() throws Exception {
        Intent next = start();
        L10NService texts = Injector.INSTANCE.getApplicationComponent().l10NService();
        String served = "Accedi con il tuo account per vedere i biglietti che hai acquistato.";
        await(() -> served.equals(texts.getString("ux_my_events_login_hint_description")));
        Activity home = Robolectric.buildActivity(HomeAppFrameActivity.class, next).setup().get();
        await(() -> shows(home.getWindow().getDecorView(), "Concerts and events near you"));
        BottomNavigationView tabs = find(home.getWindow().getDecorView(), BottomNavigationView.class);
        assertEquals("I miei biglietti", tabs.getMenu().getItem(1).getTitle().toString());
        // a tap on My tickets
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        List<String> shown = new ArrayList<>();
        await(() -> texts(home, shown).contains(served));
        assertTrue(shown.toString(), shown.contains(served) && shown.contains("Effettua l'accesso"));
    }

    /** The wallet's event dates: the formatter its screens get reads its patterns from the texts. */
    @Test
    public void theWalletsEventDatesFormatWithTheTextsPatterns() throws Exception {
        start();
        CustomEventDateFormatter dates = KoinJavaComponent.get(CustomEventDateFormatter.class);
        kotlin.time.Instant start = kotlin.time.Instant.Companion.fromEpochSeconds(Instant.parse("2027-06-12T18:00:00Z").getEpochSecond(), 0);
        assertEquals("sabato 12 giugno 2027, 20:00", dates.formatEventDate(start, null, "Europe/Rome", null, null, true, true, true, "it"));
        assertEquals("12/06/2027", dates.formatEventDate(start, null, "Europe/Rome", null, null, true, false, false, "it"));
        // with its time and without the day name: the date in the short date-time, then the time
        assertEquals("12/06/2027 20:00", dates.formatEventDate(start, null, "Europe/Rome", null, null, true, true, false, "it"));
    }

    /** Runs the launcher until it opens the next activity. */
    private static Intent start() throws InterruptedException {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(start.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Lets the main looper and the app's background work run until the condition holds (up to 30 s). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** The texts the screen's Compose views show; each is laid out on request, as drawing would (the host draws no window). */
    private static List<String> texts(Activity activity, List<String> texts) {
        texts.clear();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof ViewRootForTest) {
            view.requestLayout();
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void collect(SemanticsNode node, List<String> texts) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null && !text.isEmpty()) texts.add(text.get(0).getText());
        for (SemanticsNode child : node.getChildren()) {
            collect(child, texts);
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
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
}

package de.dravirix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;


import com.dravirix.moa.android.features.onboarding.OnboardingActivity;
import com.dravirix.moa.android.features.tracking.data.consent.TrackingConsentController;
import com.dravirix.moa.android.features.tracking.ui.consent.TrackingContentActivity;
import com.dravirix.moa.core.CoreSDK;
import com.dravirix.moa.core.api.analytics.TrackingConsentOption;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.dravirix.app.activities.HomeAppFrameActivity;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.activities.overlay.OverlayCampaignActivity;
import de.dravirix.app.bus.LifeCycleHandler;
import de.dravirix.app.bus.ShowBasketEvent;
import de.dravirix.app.bus.StartFurtherEventsEvent;
import de.dravirix.app.core.ui.PatternLibraryActivity;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.explorefeed.ExploreFeedNavFragment;
import de.dravirix.app.features.timeslots.TimeslotsActivity;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.koin.java.KoinJavaComponent;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import standin.server.StandInServer;

/** The feature screens as the started app opens them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a sandbox of its own (marked by an instrumented package that holds no class): the SDK singletons keep the remote
// config they store with the stand-in's port, which must not reach the other tests
@Config(qualifiers = "w360dp-h1600dp", instrumentedPackages = "de.dravirix.app.features.sandbox")
public class FeatureScreensTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("dravirix.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // the setting would point the next classes' SDK clients at this stopped server
        System.clearProperty("dravirix.server");
    }

    /** The home page the start opens. */
    private Intent home;

    @Before
    public void startApp() throws Exception {
        // the device is online: the host's default network has no internet capability, and the feeds would load offline
        ConnectivityManager connectivity = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        for (int i = 0; i < 200 && (home = shadowOf(start.getApplication()).getNextStartedActivity()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // the feature screens animate for ever: frames only as the test advances the clock
        ShadowChoreographer.setPaused(true);
        // Compose's main dispatcher outlives the test: a frame it had asked for when the last test ended was
        // dropped with that test's Choreographer, and it asks for no other while it thinks one is pending
        Field frameScheduled = AndroidUiDispatcher.class.getDeclaredField("scheduledFrameDispatch");
        frameScheduled.setAccessible(true);
        frameScheduled.set(AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key), false);
    }

    @After
    public void stopKoin() throws Exception {
        GlobalContext.INSTANCE.stopKoin();
        // a new process for the next test: its application builds its own graph (the last one's bus would still reach
        // its pages) and its own lifecycle handler (which holds the daily pop-up's once-per-start check)
        Injector.applicationComponent = null;
        Field lifeCycleHandler = LifeCycleHandler.class.getDeclaredField("instance");
        lifeCycleHandler.setAccessible(true);
        lifeCycleHandler.set(null, null);
    }

    @Test
    public void timeslotsShowTheSeriesDatesAndAddTicketsToTheCart() throws Exception {
        // the home page's time slot link
        HomeAppFrameActivity home = Robolectric.buildActivity(HomeAppFrameActivity.class, this.home).setup().get();
        find(home, "Museumsnacht: pick a time slot").performClick();
        Activity activity = Robolectric.buildActivity(TimeslotsActivity.class, started(TimeslotsActivity.class)).setup().get();
        List<String> shown = List.of("Museumsnacht", "Hamburg | Kunsthalle", "maggio 2027", "18:00 - 19:00", "Full price");
        List<SemanticsNode> nodes = settle(activity, n -> texts(n).containsAll(shown));
        assertTrue(texts(nodes).toString(), texts(nodes).containsAll(shown));
        // the first date and its first timeslot are picked; one ticket more, then on to the basket
        List<StartFurtherEventsEvent> basket = new ArrayList<>();
        Injector.INSTANCE.getApplicationComponent().rxBus().subscribeFor(StartFurtherEventsEvent.class, basket::add);
        click(after(nodes, "Full price", 1));
        nodes = settle(activity, n -> texts(n).contains("Al carrello"));
        // the bottom button, the screen's last clickable node, proceeds
        click(nodes.stream().filter(n -> onClick(n) != null).reduce((first, last) -> last).get());
        settle(activity, n -> !basket.isEmpty());
        assertEquals(1, basket.size());
        assertTrue(basket.get(0).getFurtherEvents().get(0).contextEvent instanceof ShowBasketEvent);
        try (InputStream in = new URL(server.url() + "/").openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("1 cart(s)"));
        }
    }

    /**
     * The debug menu (a long press on the home page's toolbar) opens the pattern library and the onboarding,
     * which runs the steps the served flow names.
     */
    @Test
    public void debugMenuOpensThePatternLibraryAndTheOnboarding() throws Exception {
        HomeAppFrameActivity home = Robolectric.buildActivity(HomeAppFrameActivity.class, this.home).setup().get();
        Intent onboarding = null;
        for (String[] item : new String[][] {{"ShowPatternLibraryScreen", PatternLibraryActivity.class.getName()},
                {"ShowNewOnboardingFlow", OnboardingActivity.class.getName()}}) {
            ((View) find(home, "Dravirix Tickets").getParent()).performLongClick();
            ListView items = ShadowDialog.getShownDialogs().stream().filter(AlertDialog.class::isInstance)
                    .map(dialog -> ((AlertDialog) dialog).getListView()).reduce((first, last) -> last).get();
            for (int i = 0; i < items.getCount(); i++) {
                if (item[0].equals(items.getItemAtPosition(i))) items.performItemClick(null, i, i);
            }
            onboarding = started(Class.forName(item[1]).asSubclass(Activity.class));
            assertEquals(item[1], onboarding.getComponent().getClassName());
        }
        // no one is logged in and the flow asks for the login first: skipped as a user skips it, through its dialog
        Activity activity = Robolectric.buildActivity(OnboardingActivity.class, onboarding).setup().get();
        click(button(settle(activity, n -> texts(n).contains("Accedi per avere tutto a portata di mano")), "Salta"));
        click(button(settle(activity, n -> texts(n).contains("Continuare senza accesso?")), "Salta"));
        // the flow's favourite artists: a recommended one is picked, then on to the notifications, skipped, and the location
        List<String> shown = List.of("I tuoi artisti preferiti", "Suggeriti per te", "Nachtorchester");
        List<SemanticsNode> nodes = settle(activity, n -> texts(n).containsAll(shown));
        assertTrue(texts(nodes).toString(), texts(nodes).containsAll(shown));
        click(button(nodes, "Nachtorchester"));
        click(button(settle(activity, n -> texts(n).contains("La tua selezione")), "Continua"));
        nodes = settle(activity, n -> texts(n).contains("Resta aggiornato"));
        assertTrue(texts(nodes).toString(), texts(nodes).contains("Resta aggiornato"));
        click(button(nodes, "Salta"));
        nodes = settle(activity, n -> texts(n).contains("Dove cerchi eventi?"));
        assertTrue(texts(nodes).toString(), texts(nodes).contains("Dove cerchi eventi?"));
    }

    @Test
    public void exploreFeedTabShowsTheSwimGroupsAndLanes() throws Exception {
        HomeAppFrameActivity activity = Robolectric.buildActivity(HomeAppFrameActivity.class, home).setup().get();
        // the Explore tab of the start's bottom navigation (home, My tickets, Explore)
        BottomNavigationView tabs = null;
        for (int i = 0; i < 300 && (tabs = bottomNavigation(activity.getWindow().getDecorView())) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        tabs.findViewById(tabs.getMenu().getItem(2).getItemId()).performClick();
        List<String> shown = List.of("FÜR DICH", "Deine Künstler", "Die Flussbande", "Demnächst", "Rock am Fluss 2027");
        List<String> texts = texts(settle(activity, n -> texts(n).containsAll(shown)));
        assertTrue(texts.toString(), texts.containsAll(shown));
    }

    /** The system recreates home on the Explore tab from its saved state: the tab's view model still names its tab. */
    @Test
    public void exploreFeedTabKeepsItsTabInfoWhenRecreated() throws Exception {
        ActivityController<HomeAppFrameActivity> home = Robolectric.buildActivity(HomeAppFrameActivity.class, this.home).setup();
        BottomNavigationView tabs = null;
        for (int i = 0; i < 300 && (tabs = bottomNavigation(home.get().getWindow().getDecorView())) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        tabs.findViewById(tabs.getMenu().getItem(2).getItemId()).performClick();
        settle(home.get(), n -> texts(n).contains("FÜR DICH"));
        // the process ends in the background; the system brings home back from its saved state
        Bundle state = new Bundle();
        home.pause().saveInstanceState(state).stop().destroy();
        HomeAppFrameActivity again = Robolectric.buildActivity(HomeAppFrameActivity.class, this.home).setup(state).get();
        ExploreFeedNavFragment feed = (ExploreFeedNavFragment) again.getSupportFragmentManager().getFragments().stream()
                .filter(ExploreFeedNavFragment.class::isInstance).findFirst().get();
        assertEquals("explorefeedtab", feed.getViewModel().getTabInfo().getType());
    }

    /** The start asks home for the consent: the consent layer's choice is stored and returned to home. */
    @Test
    public void trackingConsentAtTheStartStoresItsChoice() throws Exception {
        consent(Robolectric.buildActivity(HomeAppFrameActivity.class, home).setup());
        // the app stores the choice in a coroutine of its own
        Set<TrackingConsentOption> expected = Set.of(TrackingConsentOption.ESSENTIAL, TrackingConsentOption.FUNCTIONAL);
        Set<Object> permitted = new HashSet<>();
        for (int i = 0; i < 300 && !expected.equals(permitted); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            permitted = new HashSet<>((List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> CoreSDK.INSTANCE.permissionService().getPermittedTrackingConsents(continuation)));
        }
        assertEquals(expected, permitted);
        // a second start: the server has the device's choice, so home opens no consent layer but the daily pop-up
        Robolectric.buildActivity(StartActivity.class).setup();
        HomeAppFrameActivity again = Robolectric.buildActivity(HomeAppFrameActivity.class, started(HomeAppFrameActivity.class)).setup().get();
        started(OverlayCampaignActivity.class);
        for (ShadowActivity.IntentForResult next; (next = shadowOf(again).getNextStartedActivityForResult()) != null; ) {
            assertTrue(!TrackingContentActivity.class.getName().equals(next.intent.getComponent().getClassName()));
        }
    }

    /** Once the consent is given, the daily pop-up (the CRM server's overlay) shows over home. */
    @Test
    public void dailyOverlayShowsOverHomeOnceTheConsentIsGiven() throws Exception {
        ActivityController<HomeAppFrameActivity> home = Robolectric.buildActivity(HomeAppFrameActivity.class, this.home).setup();
        consent(home);
        home.resume();
        Activity overlay = Robolectric.buildActivity(OverlayCampaignActivity.class, started(OverlayCampaignActivity.class)).setup().get();
        List<String> texts = texts(settle(overlay, n -> texts(n).contains("Neu: Tickets weitergeben")));
        assertTrue(texts.toString(), texts.contains("Neu: Tickets weitergeben"));
    }

    /**
     * The consent layer that home opens for the start's consent check: its page accepts the required and functional
     * purposes and rejects marketing; home gets the result.
     */
    private static void consent(ActivityController<HomeAppFrameActivity> home) throws InterruptedException {
        ShadowActivity.IntentForResult[] consent = new ShadowActivity.IntentForResult[1];
        for (int i = 0; i < 300 && ((consent[0] = shadowOf(home.get()).getNextStartedActivityForResult()) == null
                || !TrackingContentActivity.class.getName().equals(consent[0].intent.getComponent().getClassName())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(7170, consent[0].requestCode);
        home.pause();
        Activity activity = Robolectric.buildActivity(TrackingContentActivity.class, consent[0].intent).setup().get();
        settle(activity, n -> true);
        KoinJavaComponent.<TrackingConsentController>get(TrackingConsentController.class).getConsentManagerInstance()
                .didReceiveConsentMessage("consent-1", Map.of("purposeConsents", Map.of("c1", true, "c2", true, "c3", false)));
        settle(activity, n -> activity.isFinishing());
        assertTrue(activity.isFinishing());
        shadowOf(home.get()).receiveResult(consent[0].intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }

    /** The next activity of the class that the app starts. */
    private static Intent started(Class<? extends Activity> activity) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
            if (next != null && activity.getName().equals(next.getComponent().getClassName())) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("not started: " + activity);
    }

    private static BottomNavigationView bottomNavigation(View view) {
        if (view instanceof BottomNavigationView) return (BottomNavigationView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BottomNavigationView found = bottomNavigation(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The shown view with the text, once the page has loaded it. */
    private static View find(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View found = find(activity.getWindow().getDecorView(), text);
            if (found != null) return found;
            Thread.sleep(50);
        }
        throw new AssertionError("not shown: " + text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Runs the screen (its server calls on other threads) for 3 s of its clock and on, while a slow host has not yet
     * brought it to done, and returns its semantics nodes in order.
     */
    private static List<SemanticsNode> settle(Activity activity, Predicate<List<SemanticsNode>> done) throws InterruptedException {
        List<SemanticsNode> nodes = new ArrayList<>();
        for (int i = 0; i < 300 && (i < 30 || !done.test(nodes)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // the activity's window and a dialog's (Compose dialogs have their own) over it
            List<View> windows = new ArrayList<>(List.of(activity.getWindow().getDecorView()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.getWindow().getDecorView().getWidth() > 0) windows.add(dialog.getWindow().getDecorView());
            // Compose measures and places its nodes as the window draws, which the test host does not do by itself
            for (View decor : windows) decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            Thread.sleep(50);
            nodes.clear();
            for (View decor : windows) collect(decor, nodes);
        }
        return nodes;
    }

    private static void collect(View view, List<SemanticsNode> nodes) {
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), nodes);
            }
        }
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> nodes) {
        nodes.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, nodes);
        }
    }

    private static String text(SemanticsNode node) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        return text == null || text.isEmpty() ? null : text.get(0).getText();
    }

    private static List<String> texts(List<SemanticsNode> nodes) {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes) {
            if (text(node) != null) texts.add(text(node));
        }
        return texts;
    }

    private static AccessibilityAction<?> onClick(SemanticsNode node) {
        return SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
    }

    /** The n-th clickable node (0 first) after the one showing text. */
    private static SemanticsNode after(List<SemanticsNode> nodes, String text, int n) {
        int i = nodes.indexOf(nodes.stream().filter(node -> text.equals(text(node))).findFirst().orElseThrow());
        for (SemanticsNode node : nodes.subList(i + 1, nodes.size())) {
            if (onClick(node) != null && n-- == 0) return node;
        }
        throw new AssertionError("no clickable node after " + text);
    }

    /** The clickable node that shows text: the last one up to the last node with the text (a button, a card above its label). */
    private static SemanticsNode button(List<SemanticsNode> nodes, String text) {
        int last = -1;
        for (int i = 0; i < nodes.size(); i++) if (text.equals(text(nodes.get(i)))) last = i;
        for (int i = last; i >= 0; i--) if (onClick(nodes.get(i)) != null) return nodes.get(i);
        throw new AssertionError("no button " + text + " in " + texts(nodes));
    }

    private static void click(SemanticsNode node) {
        ((kotlin.jvm.functions.Function0<?>) onClick(node).getAction()).invoke();
    }
}

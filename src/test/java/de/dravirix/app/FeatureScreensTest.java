package de.dravirix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;


import com.dravirix.moa.android.features.tracking.data.consent.TrackingConsentController;
import com.dravirix.moa.android.features.tracking.ui.consent.TrackingContentActivity;
import com.dravirix.moa.core.CoreSDK;
import com.dravirix.moa.core.api.analytics.TrackingConsentOption;

import de.dravirix.app.activities.HomeAppFrameActivity;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.components.bottomNavigation.TabInfo;
import de.dravirix.app.explorefeed.ExploreFeedNavFragment;
import de.dravirix.app.bus.OpenTimeSlotEvent;
import de.dravirix.app.bus.ShowBasketEvent;
import de.dravirix.app.bus.StartFurtherEventsEvent;
import de.dravirix.app.dagger.Injector;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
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

/** The feature screens (issue 9) as the started app opens them, against the stand-in. */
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
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void timeslotsShowTheSeriesDatesAndAddTicketsToTheCart() throws Exception {
        Intent intent = Injector.INSTANCE.getApplicationComponent().getIntentBuilder()
                .buildTimeslotsActivityIntent(ApplicationProvider.getApplicationContext(), new OpenTimeSlotEvent("es-1", null));
        Activity activity = Robolectric.buildActivity(TimeslotsActivity.class, intent).setup().get();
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

    @Test
    public void exploreFeedTabShowsTheSwimGroupsAndLanes() throws Exception {
        HomeAppFrameActivity activity = Robolectric.buildActivity(HomeAppFrameActivity.class, home).setup().get();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, ExploreFeedNavFragment.Companion.newInstance(
                new TabInfo("explore", "explorefeedtab", null, null, null, null, false, true))).commitNow();
        List<String> shown = List.of("FÜR DICH", "Deine Künstler", "Die Flussbande", "Demnächst", "Rock am Fluss 2027");
        List<String> texts = texts(settle(activity, n -> texts(n).containsAll(shown)));
        assertTrue(texts.toString(), texts.containsAll(shown));
    }

    @Test
    public void trackingConsentReturnsItsChoiceToTheCaller() throws Exception {
        HomeAppFrameActivity caller = Robolectric.buildActivity(HomeAppFrameActivity.class, home).setup().get();
        caller.showConsentManagerScreen(true);
        ShadowActivity.IntentForResult consent = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(7170, consent.requestCode);
        Activity activity = Robolectric.buildActivity(TrackingContentActivity.class, consent.intent).setup().get();
        settle(activity, n -> true);
        // the consent layer's page accepts the required and functional purposes and rejects marketing
        KoinJavaComponent.<TrackingConsentController>get(TrackingConsentController.class).getConsentManagerInstance()
                .didReceiveConsentMessage("consent-1", Map.of("purposeConsents", Map.of("c1", true, "c2", true, "c3", false)));
        settle(activity, n -> activity.isFinishing());
        assertTrue(activity.isFinishing());
        assertEquals(7170, shadowOf(activity).getResultCode());
        shadowOf(caller).receiveResult(consent.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        Object permitted = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> CoreSDK.INSTANCE.permissionService().getPermittedTrackingConsents(continuation));
        assertEquals(Set.of(TrackingConsentOption.ESSENTIAL, TrackingConsentOption.FUNCTIONAL), new HashSet<>((List<?>) permitted));
    }

    /**
     * Runs the screen (its server calls on other threads) for 3 s of its clock and on, while a slow host has not yet
     * brought it to done, and returns its semantics nodes in order.
     */
    private static List<SemanticsNode> settle(Activity activity, Predicate<List<SemanticsNode>> done) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        List<SemanticsNode> nodes = new ArrayList<>();
        for (int i = 0; i < 300 && (i < 30 || !done.test(nodes)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Compose measures and places its nodes as the window draws, which the test host does not do by itself
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            Thread.sleep(50);
            nodes.clear();
            collect(decor, nodes);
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

    private static void click(SemanticsNode node) {
        ((kotlin.jvm.functions.Function0<?>) onClick(node).getAction()).invoke();
    }
}

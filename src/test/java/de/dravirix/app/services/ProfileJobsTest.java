package de.dravirix.app.services;

import static de.dravirix.app.services.ServiceJobsTest.await;
import static de.dravirix.app.services.ServiceJobsTest.find;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import com.dravirix.moa.core.data.common.injection.IsolatedCoreSDKDataKoinContext;
import com.dravirix.moa.core.data.trigger.EventNotifier;
import com.dravirix.moa.core.data.trigger.LifecycleEvent;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import de.dravirix.app.ComponentEnvironment;
import de.dravirix.app.activities.AppFrameActivity;
import de.dravirix.app.activities.HomeAppFrameActivity;
import de.dravirix.app.dagger.ApplicationComponent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.parser.ExpressionParser;
import de.dravirix.app.scripting.parser.ScriptingException;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import standin.server.StandInServer;

/** The user profile through the page operations after a login, against the stand-in server (its own process: the profile SDK keeps its sync in statics). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("dravirix.server", server.url());
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext().getSocketFactory());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * After login the page operations read the server's likes and bookmarks; a page's buttons unlike, like and
     * bookmark, and the sync when the app comes back to the foreground sends them to the server.
     */
    @Test
    public void likesAndBookmarksAfterLoginReachTheServer() throws Exception {
        ServiceJobsTest.installBrowser();
        ActivityController<HomeAppFrameActivity> home = Robolectric.buildActivity(HomeAppFrameActivity.class, ServiceJobsTest.start()).setup();
        ApplicationComponent app = Injector.INSTANCE.getApplicationComponent();
        ServiceJobsTest.login(app, home.get());
        // Polled, because the SDK's first fetch from the server finishes at some later point.
        await(() -> script("isUserProfileAvailable()").equals(true) && script("getLikeState('30002', 'event_bookmark')").equals(true));
        assertEquals(true, script("getLikeState('a-77', 'artist_like')"));

        // a device's startup provider attaches the process lifecycle as the process starts; Robolectric creates it on
        // first use only, so here, where the page below is the app's one started activity
        home.pause().stop();
        // Creating the provider runs the androidx startup initializers, which hook up the process
        // lifecycle.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // One vertical group holding three buttons, each built by button().
        Section page = app.getSectionLoader().createSectionGson().fromJson("{\"template\":\"page(p)\",\"subsections\":[{\"template\":\"vertical group\",\"subsections\":["
                + button("Unlike", "'a-77', 'artist_like'") + "," + button("Like", "'a-88', 'artist_like'") + ","
                + button("Bookmark", "'30001', 'event_bookmark'") + "]}]}", Section.class);
        ActivityController<AppFrameActivity> shown = Robolectric.buildActivity(AppFrameActivity.class,
                app.getIntentBuilder().buildActivityIntent(ApplicationProvider.getApplicationContext(), page)).setup();
        View view = shown.get().getWindow().getDecorView();
        // ON_START as the SDKs' latest event shows the process lifecycle saw this page start.
        await(() -> find(view, "Bookmark") != null && lastSdkEvent(LifecycleEvent.ON_START));
        // Clicked in order: unlike a-77, which starts liked, like a-88, and bookmark 30001.
        for (String text : new String[] {"Unlike", "Like", "Bookmark"}) {
            find(view, text).performClick();
        }
        await(() -> script("getLikeState('a-77', 'artist_like')").equals(false) && script("getLikeState('a-88', 'artist_like')").equals(true)
                && script("getLikeState('30001', 'event_bookmark')").equals(true));

        // the user leaves the app, until its SDKs have gone to the background, and comes back: the sync sends the changes
        shown.pause().stop();
        // A full second of clock lets the process lifecycle's delayed stop dispatch.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await(() -> lastSdkEvent(LifecycleEvent.ON_STOP));
        shown.start().resume();
        // containsAll allows other entries in the server's lists.
        await(() -> upsList("likes").containsAll(List.of("a-77 UNLIKE", "a-88 LIKE")) && upsList("bookmarks").contains("30001 ACTIVE"));
        // The sync keeps the local unlike.
        assertEquals(false, script("getLikeState('a-77', 'artist_like')"));
    }

    /** Whether the app's SDKs last heard of the given lifecycle event (the app coming to the foreground, going to the background). */
    private static boolean lastSdkEvent(LifecycleEvent event) {
        // Looks up EventNotifier in the SDK's own Koin context, with no qualifier and no
        // parameters.
        EventNotifier events = IsolatedCoreSDKDataKoinContext.INSTANCE.getKoin().get(JvmClassMappingKt.getKotlinClass(EventNotifier.class), null, null);
        // True only when the replay cache holds exactly this one event.
        return events.getOnLifecycleEvent().getReplayCache().equals(List.of(event));
    }

    /** A page button whose click toggles the like or bookmark of the object the arguments name. */
    private static String button(String text, String object) {
        // Passes the current state to toggleLike so each click flips it. button("Like", "'a-88',
        // 'artist_like'") clicks toggleLike('a-88', 'artist_like', getLikeState('a-88',
        // 'artist_like')).
        return "{\"template\":\"button\",\"model\":{\"title\":\"" + text + "\"},\"actions\":{\"click\":\"toggleLike(" + object
                + ", getLikeState(" + object + "))\"}}";
    }

    private static Object script(String script) {
        try {
            // Each call uses a fresh environment on the application context, as
            // OperationJobsTest.run does.
            return new ExpressionParser(script).parse().evaluate(new ComponentEnvironment(null, ApplicationProvider.getApplicationContext()));
        } catch (ScriptingException e) {
            throw new AssertionError(e);
        }
    }

    /** The server's list of the signed-in profile: the object id and status of each entry. */
    private static List<String> upsList(String kind) {
        List<String> entries = new ArrayList<>();
        // GETs /ups/api/v1/<kind>/profile-1 and turns each array entry into "id status", for
        // example "a-88 LIKE". The reader is closed by try-with-resources.
        try (InputStreamReader in = new InputStreamReader(new URL(server.url() + "/ups/api/v1/" + kind + "/profile-1").openStream())) {
            for (JsonElement entry : JsonParser.parseReader(in).getAsJsonArray()) {
                entries.add(entry.getAsJsonObject().getAsJsonObject("externalObjectRef").get("id").getAsString() + " "
                        + entry.getAsJsonObject().get("status").getAsString());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return entries;
    }
}

/*
 * Walks the app's screens from the manifest's launch intent onward. Each activity is built with
 * the intent that the previous one started. settle() pumps the main looper until a new activity
 * start with a component appears or five seconds of real time pass, and write() saves a PNG and a
 * text dump of the view tree. The walk stops after SCREENS screens or at the first screen that
 * starts nothing. The dump descends into Compose roots through their semantics tree, because
 * Compose content has no child Views.
 */
package de.dravirix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.test.core.app.ApplicationProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.List;

import standin.server.StandInServer;

/**
 * Starts the program as the host would: its MAIN/LAUNCHER activity from the manifest, then each activity it opens,
 * and writes what each screen shows (a PNG and the text of its view tree) to target/start/.
 * Not a test (its name doesn't end in Test); run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    /**
     * Upper bound on the walk, so activities that keep opening each other still end after eight
     * screens.
     */
    private static final int SCREENS = 8;
    /**
     * Measured in real time, not looper time: each round takes at least 100 ms of sleep plus its
     * work, so a screen gets at most about 25 rounds, or about 2.5 s of looper time.
     */
    private static final long SETTLE_MILLIS = 5000;

    private static StandInServer server;

    /** The app's servers: the local stand-in, which the app reaches through its server setting, set before it starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("dravirix.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File out = new File("target/start");
        out.mkdirs();
        // Null when the package has no MAIN/LAUNCHER activity, which the check below turns into a
        // clear error.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // screens that animate for ever (the consent layer over home): frames only as the clock advances
        ShadowChoreographer.setPaused(true);
        if (intent == null) {
            throw new IllegalStateException("the manifest has no MAIN/LAUNCHER activity");
        }
        for (int screen = 1; screen <= SCREENS && intent != null; screen++) {
            // The class comes from the intent's component name; asSubclass fails if that class is
            // not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            intent = settle(activity);
            // Two-digit numbers keep the files sorted in walk order, for example screen 3 of
            // StartActivity becomes "03-StartActivity".
            String name = String.format("%02d-%s", screen, type.getSimpleName());
            write(activity, new File(out, name));
            System.out.println("screen " + name + (intent == null ? "" : " -> " + intent.getComponent().getClassName()));
        }
    }

    /** Lets the main looper and the activity's background work run until it opens another activity or settles. */
    private static Intent settle(Activity activity) throws InterruptedException {
        // The deadline uses the wall clock, so looper time advanced by idleFor does not shorten
        // it.
        long end = System.currentTimeMillis() + SETTLE_MILLIS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
            // Intents without a component, such as implicit view intents, have already been
            // removed from the queue by this call, so they are dropped and polling goes on.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void write(Activity activity, File base) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame: the screen laid out as it is drawn
        View root = activity.getWindow().getDecorView();
        // A bitmap cannot be created with a zero width or height, so a root that has not been laid
        // out still yields a 1×1 image.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(base.getPath() + ".png")) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // UTF-8 keeps non-ASCII screen texts intact in the dump.
        try (PrintWriter text = new PrintWriter(base.getPath() + ".txt", "UTF-8")) {
            dump(root, "", text);
        }
    }

    private static void dump(View view, String indent, PrintWriter out) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The id is printed by its resource entry name, or by its number when the id has no
        // resource name.
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String description = view.getContentDescription() == null ? "" : " [" + view.getContentDescription() + "]";
        out.println(indent + view.getClass().getSimpleName() + id + text + description);
        // A Compose root draws its content without child Views, so its texts are read from the
        // unmerged semantics tree instead.
        if (view instanceof ViewRootForTest) {
            dump(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), indent + "  ", out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    /** A Compose screen: the texts and descriptions of its semantics tree. */
    private static void dump(SemanticsNode node, String indent, PrintWriter out) {
        List<?> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        List<?> description = SemanticsConfigurationKt.getOrNull(node.getConfig(),
                SemanticsProperties.INSTANCE.getContentDescription());
        // Nodes with neither text nor description are not printed, and their children keep the
        // same indent, so nesting follows only the printed nodes.
        boolean shown = text != null || description != null;
        if (shown) {
            out.println(indent + (text == null ? "" : text) + (description == null ? "" : " [" + description + "]"));
        }
        for (SemanticsNode child : node.getChildren()) {
            dump(child, shown ? indent + "  " : indent, out);
        }
    }

    private static String idName(View view) {
        try {
            // Throws for ids that have no resource entry, such as ids generated at run time; the
            // catch falls back to the numeric id.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toString(view.getId());
        }
    }
}

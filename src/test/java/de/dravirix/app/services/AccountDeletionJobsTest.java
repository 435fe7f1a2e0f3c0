package de.dravirix.app.services;

import static de.dravirix.app.services.ServiceJobsTest.await;
import static de.dravirix.app.services.ServiceJobsTest.awaitStarted;
import static de.dravirix.app.services.ServiceJobsTest.find;
import static de.dravirix.app.services.ServiceJobsTest.installBrowser;
import static de.dravirix.app.services.ServiceJobsTest.login;
import static de.dravirix.app.services.ServiceJobsTest.start;
import static de.dravirix.app.services.ServiceJobsTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import de.dravirix.app.activities.DialogActivity;
import de.dravirix.app.activities.HomeAppFrameActivity;
import de.dravirix.app.bus.SetSectionDialogEvent;
import de.dravirix.app.bus.ShowDialogEvent;
import de.dravirix.app.dagger.ApplicationComponent;
import de.dravirix.app.dagger.Injector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The account deletion through the started app after a login, in a process of its own (see ServiceJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class AccountDeletionJobsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Fills ServiceJobsTest's static server, which the imported server field and helpers read.
        ServiceJobsTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ServiceJobsTest.stopServer();
    }

    /** The deletion dialog the server sends, confirmed, deletes the signed-in account at the address it names. */
    @Test
    public void accountDeletionPostsToTheServerGivenAddress() throws Exception {
        installBrowser();
        Activity home = Robolectric.buildActivity(HomeAppFrameActivity.class, start()).setup().get();
        ApplicationComponent app = Injector.INSTANCE.getApplicationComponent();
        // Needs the activity built with start() and the component taken after it.
        login(app, home);
        List<SetSectionDialogEvent> shown = new ArrayList<>();
        // The subscription comes before the post, so the success event cannot be missed.
        app.rxBus().subscribeFor(SetSectionDialogEvent.class, shown::add);

        Map<String, Object> params = new HashMap<>();
        // The address the confirmed deletion is sent to.
        params.put("targetUrl", server.url() + "/biz-war/deviceUX/user/delete");
        app.rxBus().post(new ShowDialogEvent(ShowDialogEvent.ACCOUNT_DELETION_TYPE, params));
        // Waits for the DialogActivity the event starts, then builds that activity from its
        // intent.
        Intent dialog = awaitStarted(DialogActivity.class);
        Activity page = Robolectric.buildActivity(DialogActivity.class, dialog).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(find(page.getWindow().getDecorView(), ": 4711\n") != null); // the signed-in customer it deletes
        find(page.getWindow().getDecorView(), "Delete account").performClick();
        // Clicking sends the deletion; the dialog arriving afterwards is its outcome.
        await(() -> !shown.isEmpty());
        assertEquals(app.l10NService().getString("ux_account_deletion_success_description"),
                shown.get(0).getSection().getModel().get("description"));
    }
}

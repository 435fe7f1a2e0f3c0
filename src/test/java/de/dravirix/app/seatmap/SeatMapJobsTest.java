package de.dravirix.app.seatmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import de.dravirix.app.R;
import de.dravirix.app.activities.AppFrameActivity;
import de.dravirix.app.activities.SeatMapActivity;
import de.dravirix.app.activities.SeatMapOpenGLPanoramaActivity;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.seatmap.view.SeatMapView;
import de.dravirix.app.services.InAppLinkContent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javax.net.ssl.HttpsURLConnection;

import standin.server.StandInServer;

/** The seat map as a served page's button opens it, against the stand-in's seat map backend. */
@RunWith(RobolectricTestRunner.class)
public class SeatMapJobsTest {
    /**
     * Replaced after every test by endProcess, so helpers always read the current server's URL.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("dravirix.server", server.url());
        // The default HTTPS socket factory takes the server's SSL context, so HTTPS calls to it
        // accept its certificate. This must run again for every new server.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext().getSocketFactory());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test is a new process (its own graph, state and Koin) against a fresh server. */
    @After
    public void endProcess() throws Exception {
        DefaultContextExtKt.stopKoin();
        // Clearing the component keeps the next test from reusing this test's graph.
        Injector.applicationComponent = null;
        server.stop();
        // Sets the property and the socket factory again from the new server, since its URL and
        // SSL context replace the old ones.
        startServer();
    }

    /** Runs the main looper and its clock until the condition holds (up to 30 s on a slow host). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round advances the looper clock by 20 ms, so posted delayed work and timeouts fire,
        // and sleeps 20 ms so other threads progress. After 1500 rounds the final check runs the
        // condition once more and fails the test if it still does not hold.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String texts(View view) {
        // A null or non-visible view contributes nothing, and neither does anything under it. Each
        // TextView, buttons included, adds its text and a '|'. Two labels "A" and "B" give "A|B|".
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder s = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            s.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return s.toString();
    }

    private static Button button(View view, String text) {
        // Matches the exact button text and returns the first such button found depth-first, or
        // null.
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) return (Button) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The served event page with the seat map buttons, once the app has started. */
    private static ActivityController<AppFrameActivity> eventPage() throws InterruptedException {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // peek does not consume the intent; a started activity only shows that startup has
        // finished.
        await(() -> shadowOf(start).peekNextStartedActivity() != null);
        // The page is opened directly by its URL extra rather than through the start activity's
        // intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppFrameActivity.class)
                .putExtra("URL", server.url() + "/biz-war/deviceUX/page/seatmap");
        ActivityController<AppFrameActivity> page = Robolectric.buildActivity(AppFrameActivity.class, intent).setup();
        // This button appearing marks the served page as rendered.
        await(() -> button(page.get().getWindow().getDecorView(), "Seats on another date") != null);
        return page;
    }

    /** Clicks the page's button; the seat map it opens for result. */
    private static ShadowActivity.IntentForResult click(Activity page, String text) throws InterruptedException {
        button(page.getWindow().getDecorView(), text).performClick();
        // The result intent is peeked until it appears, then taken once, so it is consumed exactly
        // once.
        await(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SeatMapActivity.class.getName(), started.intent.getComponent().getClassName());
        // Checks the request code the page uses, which later pairs the result with this request.
        assertEquals(42, started.requestCode);
        return started;
    }

    /** A finger's tap on the map point (x, y). */
    private static void tap(SeatMapView map, int x, int y) {
        // Converts map coordinates to view pixels by scaling and then subtracting the scroll. With
        // scale 0.5 and scrollX 100, x = 680 gives 340 − 100 = 240.
        float viewX = (float) (x * map.getScale()) - map.getScrollX();
        float viewY = (float) (y * map.getScale()) - map.getScrollY();
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
        // The UP comes 50 ms after the DOWN at the same point, which makes it a short tap. The 500
        // ms idle then lets any delayed tap handling run.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, viewX, viewY, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void seatsAreChosenOnTheMapAndHandedBackToThePageThatOpenedIt() throws Exception {
        ActivityController<AppFrameActivity> page = eventPage();
        ShadowActivity.IntentForResult started = click(page.get(), "Choose seats");
        SeatMapActivity seatMap = Robolectric.buildActivity(SeatMapActivity.class, started.intent).setup().get();
        // the page's token has expired: the map loads with the refreshed one
        await(() -> seatMap.getCurrentSeatMap() != null);
        // The original token t0 must be gone from the base URL the map was loaded with.
        assertFalse(seatMap.getBaseUrl().contains("token=t0"));
        // The SeatMapView is the first child of the map container.
        SeatMapView map = (SeatMapView) ((ViewGroup) seatMap.findViewById(R.id.seatmap_map_container)).getChildAt(0);

        // seat 2 with its price category and seat info, and its 360 degree view
        tap(map, 680, 500);
        View seatInfo = seatMap.findViewById(R.id.seatmap_seatinfo_view);
        L10NService l10n = Injector.INSTANCE.getApplicationComponent().l10NService();
        // The expectation is built from the same localized strings the app uses, so it holds in
        // any locale. There are two text views: the price line, then the location line.
        String seat2 = l10n.getString(R.string.ux_app_seatmap_seatinfo_pricecategory, "Category 1", "45,00 €") + "|"
                + l10n.getString(R.string.ux_seatmap_info_entrance, "3") + ", " + l10n.getString(R.string.ux_android_seatmap_info_block, "North")
                + ", B12, " + l10n.getString(R.string.ux_android_seatmap_info_row, "1") + ", " + l10n.getString(R.string.ux_android_seatmap_info_seat, "2") + "|";
        await(() -> texts(seatInfo).equals(seat2));
        View panorama = seatMap.findViewById(R.id.seatmap_panorama_preview);
        await(() -> panorama.getVisibility() == View.VISIBLE);
        panorama.performClick();
        // Taken without waiting: the preview's click starts the panorama activity straight away.
        Intent panoramaView = shadowOf(seatMap).getNextStartedActivity();
        assertEquals(SeatMapOpenGLPanoramaActivity.class.getName(), panoramaView.getComponent().getClassName());
        assertEquals(server.url() + "/seatmap/panorama/b12.jpg", panoramaView.getStringExtra(SeatMapOpenGLPanoramaActivity.EXTRA_PANORAMA_URL));

        // seat 4's category is sold in pairs: Continue asks how many and takes seats 4 and 5
        tap(map, 730, 500);
        // Only the group ticket hint's heading is checked, as a prefix.
        await(() -> texts(seatInfo).startsWith(l10n.getString(R.string.ux_app_seatmap_groupticket_hint_head)));
        seatMap.findViewById(R.id.seatmap_continue_button).performClick();
        Dialog groupTicket = ShadowDialog.getLatestDialog();
        // The count dialog opens preset to 2, the size of the group.
        assertEquals("2", ((TextView) groupTicket.findViewById(R.id.number_picker_text)).getText().toString());
        groupTicket.findViewById(R.id.seatmap_gt_continue_button).performClick();
        // A finishing seat map has set its result, which the next step hands to the page.
        assertTrue(seatMap.isFinishing());

        // back on the page, which posts them to the hands-on address: the stand-in holds them
        page.pause();
        shadowOf(page.get()).receiveResult(started.intent, shadowOf(seatMap).getResultCode(), shadowOf(seatMap).getResultIntent());
        page.resume();
        // The '|' separators pin the two held seats to this order and to whole text views.
        await(() -> texts(page.get().getWindow().getDecorView()).contains("Held for you: B12, row 1, seat 4|Held for you: B12, row 1, seat 5|"));
    }

    @Test
    public void ticketCountOfTheToolbarTakesTheSeatsBesideTheChosenOne() throws Exception {
        // Each test opens the map from a fresh process, so it loads again against the restarted
        // server.
        SeatMapActivity seatMap = Robolectric.buildActivity(SeatMapActivity.class, click(eventPage().get(), "Choose seats").intent).setup().get();
        await(() -> seatMap.getCurrentSeatMap() != null);
        tap((SeatMapView) ((ViewGroup) seatMap.findViewById(R.id.seatmap_map_container)).getChildAt(0), 680, 500);
        // Raises the ticket count from one to two; the list then holds the tapped seat and the one
        // beside it.
        seatMap.findViewById(R.id.number_picker_plus).performClick();
        ListView seatInfos = seatMap.findViewById(R.id.seatmap_seatinfo_list);
        await(() -> seatInfos.getAdapter().getCount() == 2);
        seatMap.findViewById(R.id.seatmap_continue_button).performClick();
        // The result intent is decoded into in-app links. The first link's obj map holds
        // params.seats, a list of maps whose "id" is collected.
        List<InAppLinkContent> links = Injector.INSTANCE.getApplicationComponent().getIntentBuilder().getInAppLinkListFromIntent(shadowOf(seatMap).getResultIntent());
        assertEquals("[s1, s2]", ((List<?>) ((Map<?, ?>) ((Map<?, ?>) links.get(0).obj).get("params")).get("seats")).stream()
                .map(seat -> ((Map<?, ?>) seat).get("id")).collect(Collectors.toList()).toString());
    }

    @Test
    public void seatInfoAfterTheServerRenewedTheTokenRefreshesItAgain() throws Exception {
        SeatMapActivity seatMap = Robolectric.buildActivity(SeatMapActivity.class, click(eventPage().get(), "Choose seats").intent).setup().get();
        await(() -> seatMap.getCurrentSeatMap() != null);
        String baseUrl = seatMap.getBaseUrl();
        // setDoOutput turns the request into a POST. getResponseCode sends it and waits, so the
        // server has renewed the token before the tap.
        HttpURLConnection renew = (HttpURLConnection) new URL(server.url() + "/seatmap/refresh").openConnection();
        renew.setDoOutput(true);
        renew.getOutputStream().write("{\"eventId\": 4711}".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, renew.getResponseCode());
        tap((SeatMapView) ((ViewGroup) seatMap.findViewById(R.id.seatmap_map_container)).getChildAt(0), 680, 500);
        // the seat info answers 403 for the old token; after a refresh it names the seat's 360 degree view
        View panorama = seatMap.findViewById(R.id.seatmap_panorama_preview);
        await(() -> panorama.getVisibility() == View.VISIBLE);
        // A changed base URL shows the app fetched a new token after the rejected seat info call.
        assertNotEquals(baseUrl, seatMap.getBaseUrl());
    }

    @Test
    public void menuOffersTheServedPriceCategories() throws Exception {
        SeatMapActivity seatMap = Robolectric.buildActivity(SeatMapActivity.class, click(eventPage().get(), "Choose seats").intent).setup().get();
        await(() -> seatMap.getCurrentSeatMap() != null);
        // The more button opens the menu dialog, and its categories item opens a second dialog,
        // which getLatestDialog then returns.
        seatMap.findViewById(R.id.seatmap_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.seatmap_menu_categories).performClick();
        Dialog categories = ShadowDialog.getLatestDialog();
        ListView list = categories.findViewById(R.id.seatmap_priceCategory_list);
        // Each row shows its number and then its name, so category 1 must come first.
        await(() -> texts(list).startsWith("1|Category 1|") && texts(list).contains("2|Category 2|"));
    }

    @Test
    public void missingSeatMapShowsItsError() throws Exception {
        ActivityController<AppFrameActivity> page = eventPage();
        // The other button opens a seat map the server cannot supply, so loading fails.
        SeatMapActivity seatMap = Robolectric.buildActivity(SeatMapActivity.class, click(page.get(), "Seats on another date").intent).setup().get();
        String error = Injector.INSTANCE.getApplicationComponent().l10NService().getString(R.string.ux_app_seatmap_loading_error);
        await(() -> texts(seatMap.getWindow().getDecorView()).contains(error + "|"));
    }
}

/*
 * Runs scripts through the app's expression parser and checks the operations it reaches, in a
 * Robolectric application with a server from StandInServer. Some tests evaluate a script directly
 * with run(), which parses it and evaluates it in a fresh ComponentEnvironment. Others first run
 * StartActivity, then build a one-button page from JSON, open it in AppFrameActivity and tap the
 * button so the page runs the click script. They then poll the main looper until the script's
 * effect shows, as an intent, a state value or a dialog. The server and its url property are
 * shared by the whole class, and Koin is stopped after each test.
 */
package de.dravirix.app.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import de.dravirix.app.ComponentEnvironment;
import de.dravirix.app.R;
import de.dravirix.app.activities.AppFrameActivity;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.activities.overlay.OverlayCampaignActivity;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.parser.ExpressionParser;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.HttpParametersUtil;

import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/** Scripts through the app's OperationRegistry, in the app's script environment. */
@RunWith(RobolectricTestRunner.class)
public class OperationJobsTest {
    /**
     * Started once for the class and shared by every test in it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        // Set before any test builds an activity, so each application started in this class sees
        // the server's url.
        System.setProperty("dravirix.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test starts the app again, and with it Koin. */
    @After
    public void stopKoin() {
        // Robolectric gives each test a new application, so the global Koin context from the
        // previous one is stopped here.
        DefaultContextExtKt.stopKoin();
    }

    private static Object run(String script) throws ScriptingException {
        // Parses the whole script and evaluates it at once, so it returns the value of the last
        // expression, or throws ScriptingException when evaluation fails.
        return new ExpressionParser(script).parse().evaluate(new ComponentEnvironment(null, RuntimeEnvironment.getApplication()));
    }

    /**
     * Depth-first, pre-order search that checks the view itself before its children, so it returns
     * the first matching view in layout order, or null if none matches.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void stateIsSetAndRead() throws Exception {
        // The number 3 comes back from state as a Double, so the expected value is 3.0; an Integer
        // 3 would not equal it.
        assertEquals(3.0, run("updateState(['basket', 'count'], 3); getState(['basket', 'count'])"));
    }

    @Test
    public void persistedDataIsReadBack() throws Exception {
        // The value is written by one evaluation and read by a separate one, so it must outlive a
        // single script run.
        run("persistData(['favourites', 'artist'], 'Nachtorchester')");
        assertEquals("Nachtorchester", run("getPersistData(['favourites', 'artist'])"));
    }

    /** The next activity the given one starts, once its background work has run (past the daily pop-up over the page). */
    private static Intent next(Activity activity) throws InterruptedException {
        Intent next = null;
        // Polls up to 250 times with a 20 ms sleep, so about 5 s at most. An intent for
        // OverlayCampaignActivity does not end the loop, and the next started activity is read
        // instead. The result is null if nothing was started, or the overlay intent if that was
        // the last one seen.
        for (int i = 0; i < 250 && (next == null || OverlayCampaignActivity.class.getName().equals(next.getComponent().getClassName())); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void buttonScriptOpensThePageFromTheServer() throws Exception {
        next(Robolectric.buildActivity(StartActivity.class).setup().get()); // loads the init context and the macros
        // The JSON is written with single quotes that become double quotes afterwards. The \"
        // around the url stays escaped, so the click value decodes to
        // showSectionFromUrl("/biz-war/deviceUX/page/menu").
        Section page = Injector.INSTANCE.getApplicationComponent().getSectionLoader().createSectionGson().fromJson(("{'template':'page(p)','subsections':[{'template':'button',"
                + "'model':{'text':'Menu'},'actions':{'click':'showSectionFromUrl(\\\"/biz-war/deviceUX/page/menu\\\")'}}]}").replace('\'', '"'), Section.class);
        Intent intent = Injector.INSTANCE.getApplicationComponent().getIntentBuilder().buildActivityIntent(RuntimeEnvironment.getApplication(), page);
        AppFrameActivity activity = Robolectric.buildActivity(AppFrameActivity.class, intent).setup().get();
        // Lets the page's pending main-thread work run so its button exists before find() looks
        // for it.
        ShadowLooper.idleMainLooper();
        find(activity.getWindow().getDecorView(), Button.class).performClick();
        // The url passed to showSectionFromUrl opens another AppFrameActivity, which next()
        // returns after skipping any overlay.
        assertEquals(AppFrameActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** A page from the server with one button whose click runs the given script. */
    private static AppFrameActivity buttonPage(String click) throws Exception {
        next(Robolectric.buildActivity(StartActivity.class).setup().get()); // loads the init context and the macros
        // Each single quote in the script becomes \", which decodes to a plain " once the whole
        // string's single quotes turn into JSON quotes. For example, phoneCall('+49 421 1')
        // reaches the page as phoneCall("+49 421 1") and does not cut the JSON string short.
        Section page = Injector.INSTANCE.getApplicationComponent().getSectionLoader().createSectionGson().fromJson(("{'template':'page(p)','subsections':[{'template':'button',"
                + "'model':{'text':'Go'},'actions':{'click':'" + click.replace("'", "\\\"") + "'}}]}").replace('\'', '"'), Section.class);
        Intent intent = Injector.INSTANCE.getApplicationComponent().getIntentBuilder().buildActivityIntent(RuntimeEnvironment.getApplication(), page);
        AppFrameActivity activity = Robolectric.buildActivity(AppFrameActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        find(activity.getWindow().getDecorView(), Button.class).performClick();
        // Runs the work the click posted, so callers see at least its first effects.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void callButtonDialsTheNumberWithItsInternationalPrefix() throws Exception {
        AppFrameActivity activity = buttonPage("phoneCall('+49 421 1')");
        Intent dial = null;
        // Skips started activities until one has ACTION_VIEW, polling up to 250 times without
        // sleeping.
        for (int i = 0; i < 250 && (dial == null || !Intent.ACTION_VIEW.equals(dial.getAction())); i++) {
            ShadowLooper.idleMainLooper();
            dial = shadowOf(activity).getNextStartedActivity();
        }
        // The spaces of '+49 421 1' are dropped, and the plus sign is kept in the dialled uri.
        assertEquals("tel:+494211", dial.getDataString());
    }

    @Test
    public void trackThatCannotBePreparedLeavesNoLoadingState() throws Exception {
        buttonPage("startMediaPlayer('tracks', 1, 12)"); // no list 'tracks' on the page, so there is no track 1
        // Polls, for about 5 s at most, until the player's track state is cleared.
        for (int i = 0; i < 250 && run("getState(['mediaplayer', 'track'])") != null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(null, run("getState(['mediaplayer', 'track'])"));
    }

    @Test
    public void tappingAPlainRowOfTheBottomSheetHandsItsValueToTheScript() throws Exception {
        // The sheet's rows follow the items list, so the row at index 1 is 'Jazz'. The script's
        // second argument stores that row's value, available as it, under genre.
        AppFrameActivity activity = buttonPage("wait(showBottomSheet({items: ['Rock', 'Jazz']}), updateState(['genre'], it))");
        ((ViewGroup) activity.findViewById(R.id.bottom_sheet_content)).getChildAt(1).performClick();
        assertEquals("Jazz", run("getState(['genre'])"));
    }

    @Test
    public void failingFlowOfTheAwaitedResultRunsTheFailExpression() throws Exception {
        // wait gets a success and a fail expression. Loading a missing asset fails the async flow,
        // so only the third argument should run.
        buttonPage("wait(async(loadData('assets:none.json', null, false)), updateState(['loaded'], 'yes'), updateState(['loaded'], 'failed'))");
        // Polls while neither expression has written loaded yet.
        for (int i = 0; i < 250 && run("getState(['loaded'])") == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("failed", run("getState(['loaded'])"));
    }

    @Test
    public void popupButtonWithRoutingOpensThePageFromTheServer() throws Exception {
        AppFrameActivity activity = buttonPage("inAppRouting([{key: 'popup', obj: {title: 'Menu?', buttonList: [{title: 'Open', "
                + "routing: [{key: 'routingUrl', obj: {urlType: 'INTERNAL_PAGE', url: '/biz-war/deviceUX/page/menu'}}]}]}}])");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Tapping the dialog's positive button follows the button's INTERNAL_PAGE routing, which
        // opens another AppFrameActivity.
        assertEquals(AppFrameActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void offlineCheckWithTheNetworkFlagIsTrueWithoutANetwork() throws Exception {
        // Clearing the active network info leaves the device with no network.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(true, run("isOffline(true)"));
    }

    @Test
    public void mainCategoryWithAPartlySelectedSubcategoryIsSome() throws Exception {
        // One subcategory selected 'all' and another 'some' mixes to 'some'.
        assertEquals("some", run("calcMainCategory({rock: {selected: 'all'}, jazz: {selected: 'some'}})"));
    }

    @Test
    public void missingMandatoryGroupReportsTheFieldsOfTheGroup() throws Exception {
        // The first map gives the label of each mandatory field, and a nested map forms a group.
        // The data has only name, so the result should list the group's Street and City and leave
        // out Name. The result string doubles as the assertion message.
        String missing = (String) run("validateMandatory({name: 'Name', address: {street: 'Street', city: 'City'}}, {name: 'Anna'})");
        assertTrue(missing, missing.contains("Street") && missing.contains("City") && !missing.contains("Name"));
    }

    @Test
    public void addingParametersKeepsTheEncodedValuesOfTheUrl() throws Exception {
        // The percent-encoded city must appear unchanged next to the added page=2, with no second
        // encoding or decoding.
        String url = (String) run("url('" + server.url() + "/search?city=M%C3%BCnchen', {page: 2})");
        assertTrue(url, url.contains("city=M%C3%BCnchen") && url.contains("page=2"));
    }

    @Test
    public void aMapParameterIsWrittenAsOneParameterPerEntryUnderItsName() throws Exception {
        String url = (String) run("url('" + server.url() + "/search', {filter: {city: 'Berlin', genre: 'Jazz'}})");
        // A nested map is flattened into dotted names, so filter becomes filter.city=Berlin and
        // filter.genre=Jazz. Parsing the url back must give exactly these two entries.
        assertEquals(url, Map.of("filter.city", "Berlin", "filter.genre", "Jazz"), new HttpParametersUtil().getParametersMap(url));
    }

    @Test
    public void unknownOperationIsAScriptingError() {
        // An unknown name fails at evaluation, not at parse time, and the message names the call.
        assertTrue(assertThrows(ScriptingException.class, () -> run("noSuchOperation(1)")).getMessage().contains("unknown call noSuchOperation"));
    }

    @Test
    public void wrongArgumentCountIsAScriptingError() {
        // getState needs a path argument, so calling it with none is refused.
        assertThrows(ScriptingException.class, () -> run("getState()"));
    }

    @Test
    public void twoExpressionsWithoutASeparatorAreAParseError() {
        // Without the ';' used in stateIsSetAndRead, the second call is an unexpected token and
        // the parser throws before anything is evaluated.
        assertTrue(assertThrows(ExpressionParser.ExpressionParserException.class, () -> run("updateState(['basket', 'count'], 3) getState(['basket', 'count'])"))
                .getMessage().contains("unexpected token"));
    }
}

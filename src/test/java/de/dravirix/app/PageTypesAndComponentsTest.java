package de.dravirix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import com.dravirix.moa.walletui.callback.AppCallbackService;
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.countrydropdown.FormCountry;

import com.google.android.gms.maps.MapView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import de.dravirix.app.activities.AppFrameActivity;
import de.dravirix.app.activities.BasketWebViewActivity;
import de.dravirix.app.activities.DialogActivity;
import de.dravirix.app.activities.DialogNoToolbarActivity;
import de.dravirix.app.activities.DialogPopupActivity;
import de.dravirix.app.activities.LicenseActivity;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.activities.add.JavaScriptHelper;
import de.dravirix.app.activities.overlay.OverlayCampaignActivity;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.model.Section;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.views.CalendarView;
import de.dravirix.app.views.DravirixProgressDialog;
import de.dravirix.app.wallet.WalletTicketPageActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** Page types and components as the started app opens them from served pages, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
// a sandbox of its own (marked by an instrumented package that holds no class): the SDK singletons keep the remote
// config they store with the stand-in's port, which must not reach the other tests
@Config(instrumentedPackages = "de.dravirix.app.pagetypes.sandbox")
public class PageTypesAndComponentsTest {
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

    /** Koin's global context and the app's graph outlive the test's application; the next test's application builds them anew. */
    @After
    public void endProcess() {
        GlobalContext.INSTANCE.stopKoin();
        Injector.applicationComponent = null;
    }

    @Test
    public void servedPagesOpenInTheActivitiesOfTheirTypes() throws Exception {
        Activity page = open("{'template':'page(p)','subsections':[{'template':'vertical group','subsections':["
                + button("Tickets", "tickets") + "," + button("Licences", "licences") + "," + button("Dialog", "dialog") + ","
                + button("Popup", "popup") + "," + button("No toolbar", "notoolbar") + "]}]}");
        assertEquals(WalletTicketPageActivity.class.getName(), click(page, "Tickets").getComponent().getClassName());
        Intent licences = click(page, "Licences");
        assertEquals(LicenseActivity.class.getName(), licences.getComponent().getClassName());
        // the licence screen lists the app's libraries (by name) with their versions and licences, from the list the build
        // writes, under its own top bar
        LicenseActivity licenceScreen = Robolectric.buildActivity(LicenseActivity.class, licences).setup().get();
        assertNull(licenceScreen.getSupportActionBar());
        List<String> shown = List.of("AboutLibraries Core Library", "13.1.0", "Apache-2.0");
        await(() -> composeTexts(licenceScreen.getWindow().getDecorView()).containsAll(shown));
        // the dialog pages float over the page that opened them, without an action bar
        for (String[] dialog : new String[][]{{"Dialog", DialogActivity.class.getName()}, {"Popup", DialogPopupActivity.class.getName()},
                {"No toolbar", DialogNoToolbarActivity.class.getName()}}) {
            Intent intent = click(page, dialog[0]);
            assertEquals(dialog[1], intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(dialog[1]).asSubclass(Activity.class), intent).setup();
            AppCompatActivity activity = (AppCompatActivity) controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dialog[0], activity.getWindow().isFloating());
            assertNull(dialog[0], activity.getSupportActionBar());
            assertTrue(dialog[0], texts(activity.getWindow().getDecorView()).contains("Shown in the " + dialog[0].toLowerCase() + " page"));
            // closed again: an open page would answer the next button's navigation too
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void voucherSubcategoriesAndCountryListsShowTheServedValuesAndRunTheirActions() throws Exception {
        Activity page = open("{'template':'page(p)','subsections':[{'template':'vertical group','subsections':["
                + "{'template':'voucher configurator','model':{'voucherPrices':[{'priceText':'25 EUR','priceId':'p25','reductionId':'r1'},"
                + "{'priceText':'50 EUR','priceId':'p50','reductionId':'r2'}],'addToCartUrl':'/biz-war/deviceUX/basket/add','settingsVoucher':{"
                + "'ticketHeaderHexColor':'#003366','characterWhiteList':'AaBbCcDdEeFfGgHhIiLlMmNnOoPpRrSsTtUuVvZz','text':{'defaultText':'Enjoy'},"
                + "'initialSliderImages':[{'id':'d1','url':'/voucher/d1.png','thumbnailUrl':'/voucher/d1.png'}]}}},"
                + "{'template':'native subcategory selector','model':{'resourceName':'done','mainCategory':{'categoryTitle':'Concerts','mainCat':'concerts',"
                + "'subcategories':[{'name':'Rock','subCat':'rock'},{'name':'Jazz','subCat':'jazz','selected':true}]}}},"
                + "{'template':'spinner','model':{'source':'country','countryCode':'it'}},{'template':'spinner','model':{'source':'province','countryCode':'it'}}]}]}");
        View content = page.getWindow().getDecorView();
        // the voucher shows its prices, the first selected; a tap selects another
        assertTrue(texts(content).containsAll(List.of("25 EUR", "50 EUR")));
        TextView selectedPrice = content.findViewById(R.id.voucher_value_and_currency);
        assertEquals("25 EUR", selectedPrice.getText().toString());
        ((View) find(content, TextView.class, "50 EUR").getParent()).performClick();
        assertEquals("50 EUR", selectedPrice.getText().toString());
        // a design is picked, the greeting typed: the voucher goes to the basket with it
        ((ViewGroup) content.findViewById(R.id.voucher_thumbnail_scroll_inner_layout)).getChildAt(0).performClick();
        ((ViewGroup) content.findViewById(R.id.expandable_button_view)).getChildAt(0).performClick();
        ((TextView) content.findViewById(R.id.expandable_text_view)).setText("Auguri Anna");
        content.findViewById(R.id.blue_button).performClick();
        await(() -> basket().contains("Auguri Anna"));
        // the subcategory selector shows its category; a tap on it shows the subcategories
        assertTrue(texts(content).contains("Concerts"));
        assertFalse(texts(content).contains("Rock"));
        content.findViewById(R.id.category_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(content).containsAll(List.of("Rock", "Jazz")));
        // the spinners list the Italian countries and provinces
        List<String> countries = items(all(content, Spinner.class).get(0));
        assertEquals(249, countries.size());
        assertTrue(countries.contains("Italia"));
        assertTrue(items(all(content, Spinner.class).get(1)).contains("Milano"));
        // the wallet's personalization form offers the countries of the app's language
        assertTrue(KoinJavaComponent.<AppCallbackService>get(AppCallbackService.class).getAvailableCountries().contains(new FormCountry("IT", "Italia")));
    }

    /** The date range selector's insets style offsets its first month by the top, start and end insets. */
    @Test
    public void dateRangeSelectorOffsetsItsFirstMonthByItsInsets() throws Exception {
        Activity page = open("{'template':'page(p)','subsections':[{'template':'date range selector','model':{'eventSeriesId':7,'isSearchFilter':false},"
                + "'style':{'insets':'10 20 30 40'}}]}");
        View month = all(page.getWindow().getDecorView(), CalendarView.class).get(0);
        RecyclerView.LayoutManager layout = ((RecyclerView) month.getParent()).getLayoutManager();
        float density = page.getResources().getDisplayMetrics().density;
        assertEquals(List.of((int) (10 * density), (int) (40 * density), (int) (20 * density)),
                List.of(layout.getTopDecorationHeight(month), layout.getLeftDecorationWidth(month), layout.getRightDecorationWidth(month)));
    }

    /** New filter days that span fewer, then more months: the selector tells its list which rows go and come, months ahead of the footer. */
    @Test
    public void dateRangeSelectorTellsItsListTheMonthsThatGoAndCome() throws Exception {
        Activity page = open("{'template':'page(p)','subsections':[{'template':'vertical group','subsections':[" + days("Spring", "2030-03-10", "2030-04-05")
                + "," + days("Season", "2030-03-10", "2030-06-20") + ",{'template':'date range selector','model':{'eventSeriesId':7,'isSearchFilter':false}}]}]}");
        RecyclerView.Adapter<?> adapter = ((RecyclerView) all(page.getWindow().getDecorView(), CalendarView.class).get(0).getParent()).getAdapter();
        // the rows as the list knows them: the months from this month on, then the footer
        List<String> rows = new ArrayList<>(Collections.nCopies(adapter.getItemCount() - 1, "month"));
        rows.add("footer");
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                rows.addAll(start, Collections.nCopies(count, "month"));
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                rows.subList(start, start + count).clear();
            }
        });
        find(page.getWindow().getDecorView(), Button.class, "Spring").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("month", "month", "footer"), rows);
        find(page.getWindow().getDecorView(), Button.class, "Season").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("month", "month", "month", "month", "footer"), rows);
    }

    @Test
    public void tooltipTheScriptMarksAsSeenIsStoredUnderItsType() throws Exception {
        Activity page = open("{'template':'page(p)','subsections':[{'template':'button','model':{'title':'Got it','tooltip':'eventInfo'},"
                + "'actions':{'click':'updateTooltipData(tooltip)'}}]}");
        find(page.getWindow().getDecorView(), Button.class, "Got it").performClick();
        SharedPreferences tooltips = page.getSharedPreferences("tooltipSettings", Activity.MODE_PRIVATE);
        await(() -> !tooltips.getAll().isEmpty());
        assertEquals(tooltips.getAll().toString(), Boolean.TRUE, tooltips.getAll().get("eventInfo_shown"));
        assertTrue(tooltips.contains("eventInfo_shownAt"));
    }

    /** A bottom navigation whose section names no tabs shows its page with an empty bar. */
    @Test
    public void bottomNavigationWithoutTabsShowsAnEmptyBar() throws Exception {
        Activity page = open("{'template':'page(p)','subsections':[{'template':'bottom navigation','model':{'tabs':[]},'bind':{'tabs':'tabs'}}]}");
        List<BottomNavigationView> bars = all(page.getWindow().getDecorView(), BottomNavigationView.class);
        assertEquals(1, bars.size());
        assertEquals(0, bars.get(0).getMenu().size());
    }

    @Test
    public void mapsShowAndTheLocationOperationRunsToItsEnd() throws Exception {
        Activity page = open("{'template':'page(p)','subsections':[{'template':'vertical group','subsections':["
                + "{'template':'map','model':{'coordinate':{'lat':53.58,'lon':10.02},'addressName':'Stadtpark'}},"
                + "{'template':'location range selector map','model':{'selectedCityLocation':{'id':1,'name':'Hamburg','latitude':53.55,"
                + "'longitude':9.99,'radius':25},'sendRadiusToServer':false}},"
                + "{'template':'button','model':{'title':'Near me'},'actions':{'click':'getLatLongForSearchFilter()'}}]}]}");
        View content = page.getWindow().getDecorView();
        // both maps are on the page (they show Play services' notice: the host has no Play services), the selector with its bar
        assertEquals(2, all(content, MapView.class).size());
        assertTrue(content.findViewById(R.id.seekbar).isShown());
        // the position comes from the location services, which say they are not there: the loading indicator closes and
        // the error shows
        find(content, Button.class, "Near me").performClick();
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof DravirixProgressDialog)
                && ShadowDialog.getShownDialogs().stream().allMatch(d -> d.isShowing() == d instanceof AlertDialog));
    }

    /** A load whose post parameters are no map fails at once: the loading indicator it opened closes again. */
    @Test
    public void loadThatFailsBeforeItsRequestClosesItsLoadingIndicator() throws Exception {
        Activity page = open("{'template':'page(p)','subsections':[{'template':'button','model':{'title':'Load'},"
                + "'actions':{'click':'loadData(\\\"/biz-war/deviceUX/page/tickets\\\", \\\"all\\\")'}}]}");
        find(page.getWindow().getDecorView(), Button.class, "Load").performClick();
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof DravirixProgressDialog)
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof DravirixProgressDialog && d.isShowing()));
    }

    @Test
    public void checkoutPagePaysThroughThePaymentClient() throws Exception {
        Activity page = open("{'template':'page(p)','subsections':[" + button("Checkout", "checkout") + "]}");
        Intent basket = click(page, "Checkout");
        assertEquals(BasketWebViewActivity.class.getName(), basket.getComponent().getClassName());
        BasketWebViewActivity checkout = Robolectric.buildActivity(BasketWebViewActivity.class, basket).setup().get();
        // a device starts the manifest's providers with the process (this host doesn't): androidx.startup's initializers,
        // the payment client's WorkManager among them
        Robolectric.setupContentProvider(InitializationProvider.class, "de.dravirix.app.androidx-startup");
        // the checkout page asks the app to pay with PayPal; the payment client answers the page (here: the token the
        // test page hands over is no Braintree authorization)
        WebView webView = checkout.getWebView();
        ((JavaScriptHelper) shadowOf(webView).getJavascriptInterface("Android"))
                .payment("{'paytype':'checkout','token':'no-token','checkoutData':{'amount':49.9,'currencyIsoCode':'EUR'}}".replace('\'', '"'));
        await(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("CheckoutPaymentEventResult"));
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("errorMsg: 'Authorization provided is invalid: no-token'"));
    }

    /** A basket opened with an update address calls it when its page reports a ticket return that changed the state. */
    @Test
    public void ticketReturnInTheBasketCallsItsUpdateAddress() throws Exception {
        List<String> requested = new CopyOnWriteArrayList<>();
        HttpServer update = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        update.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        update.start();
        try {
            Activity page = open("{'template':'page(p)','subsections':[{'template':'button','model':{'title':'Return tickets'},'actions':{'click':"
                    + "'inAppRouting([{key: \\\"routingUrl\\\", obj: {urlType: \\\"BASKET\\\", updateSequenceUrl: \\\"http://127.0.0.1:"
                    + update.getAddress().getPort() + "/update\\\"}}])'}}]}");
            BasketWebViewActivity basket = Robolectric.buildActivity(BasketWebViewActivity.class, click(page, "Return tickets")).setup().get();
            ((JavaScriptHelper) shadowOf(basket.getWebView()).getJavascriptInterface("Android")).customEvent("ticketReturn", "{\"type\":\"stateChange\"}");
            await(() -> requested.contains("/update"));
        } finally {
            update.stop(0);
        }
    }

    /** Starts the app as the launcher does, then opens the page (section JSON, ' for ") through the app's loader. */
    private static Activity open(String json) throws Exception {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        await(() -> shadowOf(start.getApplication()).getNextStartedActivity() != null);
        SectionLoader loader = Injector.INSTANCE.getApplicationComponent().getSectionLoader();
        List<Section> pages = new ArrayList<>();
        loader.expandSections(loader.createSectionGson().fromJson(json.replace('\'', '"'), Section.class)).subscribe(pages::add);
        await(() -> !pages.isEmpty());
        Intent intent = Injector.INSTANCE.getApplicationComponent().getIntentBuilder().buildActivityIntent(ApplicationProvider.getApplicationContext(), pages.get(0));
        Activity page = Robolectric.buildActivity(AppFrameActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** A button that stores those days as the event series' filter days and refreshes the page. */
    private static String days(String title, String... dates) {
        return "{'template':'button','model':{'title':'" + title + "'},'actions':{'click':'do(updateState([\\\"detA\\\", 7, \\\"filterExtentData\\\"], "
                + "[{date: \\\"" + String.join("\\\"}, {date: \\\"", dates) + "\\\"}]), refresh())'}}";
    }

    /** A button that opens the stand-in's page of that name. */
    private static String button(String title, String page) {
        return "{'template':'button','model':{'title':'" + title + "'},'actions':{'click':'showSectionFromUrl(\\\"/biz-war/deviceUX/page/" + page + "\\\")'}}";
    }

    /** Clicks the page's button with that title and returns the activity it starts. */
    private static Intent click(Activity page, String title) throws Exception {
        Button button = find(page.getWindow().getDecorView(), Button.class, title);
        if (button == null) throw new AssertionError(texts(page.getWindow().getDecorView()).toString());
        button.performClick();
        Intent[] next = new Intent[1];
        // past the daily pop-up that the stand-in's CRM serves over the first page
        await(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null
                && !OverlayCampaignActivity.class.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** The web shop's basket page at the init context's basket address: its carts and what they hold. */
    private static String basket() {
        try (InputStream in = new URL(Injector.INSTANCE.getApplicationComponent().contextService().getUrl(ContextService.BASKET)).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds (up to 30 s; the server answers on other threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        return all(view, type).stream().filter(v -> text == null || text.contentEquals(((TextView) v).getText())).findFirst().orElse(null);
    }

    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) items.add(spinner.getAdapter().getItem(i).toString());
        return items;
    }

    /** The texts of the shown text views. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The texts of the Compose nodes below the view (laid out first, as drawing would). */
    private static List<String> composeTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof ViewRootForTest) {
            view.requestLayout();
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(composeTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static void collect(SemanticsNode node, List<String> texts) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) text.forEach(t -> texts.add(t.getText()));
        node.getChildren().forEach(child -> collect(child, texts));
    }
}

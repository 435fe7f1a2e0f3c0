/*
 * Tests of the page engine as the app assembles it: section JSON, written with ' for ", is parsed
 * by the section loader's Gson and expanded asynchronously, with style classes and macros
 * resolved, and ComponentFactory then builds the result into views inside a bare Activity. The
 * texts of the visible text views are joined with "|" so that one string shows both content and
 * order. One test instead runs the launcher and the home activity against the server and reads the
 * home tab's loaded page. The server starts once for the class, and Koin is stopped after each
 * test so the next test's application can start it again.
 */
package de.dravirix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import de.dravirix.app.activities.HomeAppFrameActivity;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.parser.ExpressionParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** The page engine as the app joins it: section JSON through the section loader's style and macro expansion, built by the component factory. */
@RunWith(RobolectricTestRunner.class)
public class PageEngineJobsTest {
    /**
     * Started once for the class; its address reaches the app through the system property.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server choose a free port, so the property below can only be set once it
        // has started.
        server = StandInServer.start(0);
        System.setProperty("dravirix.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test starts the app again, and with it Koin. */
    @After
    public void stopKoin() {
        // Koin will not start while a global context is still running, so the next test's
        // application needs this stop.
        DefaultContextExtKt.stopKoin();
    }

    /**
     * Swapping ' for " lets the JSON be written without escapes, which also means no text in it
     * can hold an apostrophe; escaped \" quotes survive the swap.
     */
    private static Section expand(String json) throws InterruptedException {
        SectionLoader loader = Injector.INSTANCE.getApplicationComponent().getSectionLoader();
        List<Section> out = new ArrayList<>();
        // Expansion is asynchronous: the subscription collects what it emits, and only the first
        // section is used.
        loader.expandSections(loader.createSectionGson().fromJson(json.replace('\'', '"'), Section.class)).subscribe(out::add);
        // Up to 100 rounds of idling and sleeping 20 ms, about 2 s in all; if nothing is emitted
        // by then, out.get(0) throws IndexOutOfBoundsException.
        for (int i = 0; i < 100 && out.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return out.get(0);
    }

    private static View show(Section section) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The component is built with null as its third argument, and its view becomes the content
        // before updateView fills it.
        Component component = new ComponentFactory().build(activity, section, null);
        activity.setContentView(component.getView());
        component.updateView();
        // Idling runs the work the update posted, so the returned view holds the final texts.
        ShadowLooper.idleMainLooper();
        return component.getView();
    }

    private static String texts(View view) {
        // A view that is gone or invisible adds nothing, and neither do any of its children.
        if (view.getVisibility() != View.VISIBLE) return "";
        // A text view, a Button included, adds its text followed by "|"; for example two labels
        // Concerts and Theatre give "Concerts|Theatre|".
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder s = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            s.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return s.toString();
    }

    @Test
    public void homePageFromTheServerShowsHeadlineAndTeasersWithTheBottomSheetHidden() throws Exception {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent home = null;
        // Up to 250 rounds of 20 ms wait for the launcher to start the next activity, which is
        // taken to be home.
        for (int i = 0; i < 250 && home == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            home = shadowOf(start).getNextStartedActivity();
        }
        Activity activity = Robolectric.buildActivity(HomeAppFrameActivity.class, home).setup().get();
        // the home tab of the bottom navigation loads its page (its toolbar, then the content) in the background
        for (int i = 0; i < 300 && !texts(activity.findViewById(R.id.mainLayout)).startsWith("Dravirix Tickets|Concerts and events near you|"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // Once loaded, the first teaser's title must come third, right after the two toolbar
        // texts.
        assertTrue(texts(activity.findViewById(R.id.mainLayout)).startsWith("Dravirix Tickets|Concerts and events near you|Rock am Fluss 2027|"));
        // The home screen opens with its bottom sheet hidden.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet)).getState());
    }

    @Test
    public void pageFromSectionJsonShowsItsTexts() throws Exception {
        // A page holding a vertical group with two labels; their texts must come out in order.
        Section page = expand("{'template':'page(p)','subsections':[{'template':'vertical group','subsections':["
                + "{'template':'label','model':{'text':'Concerts'}},{'template':'label','model':{'text':'Theatre'}}]}]}");
        assertEquals("Concerts|Theatre|", texts(show(page)));
    }

    @Test
    public void constraintsGroupShowsAChildWithoutConstraintId() throws Exception {
        // The label has no constraint id, yet the constraints group must still show it.
        Section page = expand("{'template':'page(p)','subsections':[{'template':'constraints group','subsections':["
                + "{'template':'label','model':{'text':'Concerts'}}]}]}");
        assertEquals("Concerts|", texts(show(page)));
    }

    @Test
    public void pageUpdateKeepsTheUnchangedEntriesOfAList() throws Exception {
        // %s takes the list's entries; the inner label is the item template, bound through
        // itemSelector and taking its text from each entry's name.
        String list = "{'template':'page(p)','subsections':[{'template':'vertical group','bind':{'items':'shows'},'model':{'shows':[%s]},"
                + "'subsections':[{'template':'label','bind':{'itemSelector':'true','text':'name'}}]}]}";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first build has one entry, Rock; the update below adds Jazz after it.
        Component page = new ComponentFactory().build(activity, expand(String.format(list, "{'name':'Rock'}")), null);
        activity.setContentView(page.getView());
        page.updateView();
        // the page's new content (as ComponentContentActivity.updateComponentContent takes it)
        assertTrue(page.update(expand(String.format(list, "{'name':'Rock'},{'name':'Jazz'}"))));
        page.updateView();
        ShadowLooper.idleMainLooper();
        assertEquals("Rock|Jazz|", texts(page.getView()));
    }

    @Test
    public void macroExpandsIntoItsSubsectionsWithBoundValues() throws Exception {
        // Defines a teaser macro with title and subtitle, then uses it with a model of Rock and
        // Sat, so the two bound labels show "Rock|Sat|".
        Section page = expand("{'template':'page(p)','subsections':[{'template':'Macro: teaser(title, subtitle)','subsections':["
                + "{'template':'vertical group','bind':{'title':'title','subtitle':'subtitle'},'subsections':["
                + "{'template':'label','bind':{'text':'title'}},{'template':'label','bind':{'text':'subtitle'}}]}]},"
                + "{'template':'teaser','model':{'title':'Rock','subtitle':'Sat'}}]}");
        assertEquals("Rock|Sat|", texts(show(page)));
    }

    @Test
    public void macroArgumentBindsAnExpression() throws Exception {
        // The argument is bound at the point of use: concat(name, " live") with name Rock gives
        // "Rock live", which reaches the label through the macro's title.
        Section page = expand("{'template':'page(p)','subsections':[{'template':'Macro: teaser(title)','bind':{'title':'title'},'subsections':["
                + "{'template':'vertical group','subsections':[{'template':'label','bind':{'text':'title'}}]}]},"
                + "{'template':'teaser','bind':{'title':'concat(name, \\\" live\\\")'},'model':{'name':'Rock'}}]}");
        assertEquals("Rock live|", texts(show(page)));
    }

    @Test
    public void referencedStyleClassMergesWithTheSectionsOwnStyle() throws Exception {
        // The style class sets textColor and fontSize XS; the label uses that class, and its own
        // fontSize XL wins, while the colour comes from the class.
        Section page = expand("{'template':'page(p)','subsections':[{'template':'Style: fg-red','style':{'textColor':'#D0021B','fontSize':'XS'}},"
                + "{'template':'label','model':{'text':'Sold out'},'style':{'class':'fg-red','fontSize':'XL'}}]}");
        Section label = page.getSubsection(0);
        assertEquals("#D0021B", label.getStyle().getStyle("textColor", null));
        assertEquals("XL", label.getStyle().getStyle("fontSize", null));
        // 0xFFD0021B is #D0021B at full alpha; although the label is subsection 0 after expansion,
        // its view sits at child 1 of the page view, with the text view as that child's first
        // child.
        assertEquals(0xFFD0021B, ((TextView) ((ViewGroup) ((ViewGroup) show(page)).getChildAt(1)).getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void initActionRunsItsScriptThroughTheOperations() throws Exception {
        // The init script stores "page " plus the label's text under the state key seen, so for
        // text x the stored value is "page x".
        show(expand("{'template':'page(p)','subsections':[{'template':'label','model':{'text':'x'},"
                + "'actions':{'init':'updateState([\\\"seen\\\"], concat(\\\"page \\\", text))'}}]}"));
        // A new ComponentEnvironment reads the same state back, which shows the stored state
        // outlives the component that wrote it.
        assertEquals("page x", new ExpressionParser("getState(['seen'])").parse()
                .evaluate(new ComponentEnvironment(null, RuntimeEnvironment.getApplication())));
    }

    /** A url the server sends as null goes to the section's validation errors; the page still shows. */
    @Test
    public void sectionWithANullUrlStillShows() throws Exception {
        // The label's url is null, yet its text must still be shown.
        assertEquals("Concerts|", texts(show(expand("{'template':'page(p)','subsections':[{'template':'label','url':null,'model':{'text':'Concerts'}}]}"))));
    }

    @Test
    public void unknownTemplateBecomesAnErrorSectionWithItsMessage() throws Exception {
        Section page = expand("{'template':'page(p)','subsections':[{'template':'no such thing'}]}");
        // An unknown template becomes a section keyed "error", whose model's errorText starts with
        // the message naming the template.
        assertEquals("error", page.getSubsection(0).getKey());
        assertTrue(page.getSubsection(0).getModel().get("errorText").toString().startsWith("No component or macro with name 'no such thing'"));
        // An error section without children shows no text at all.
        assertEquals("", texts(show(page)));
    }

    @Test
    public void errorSectionShowsTheChildrenOfTheUnknownTemplate() throws Exception {
        // The unknown template's child label is kept and shown inside the error section.
        Section page = expand("{'template':'page(p)','subsections':[{'template':'no such group','subsections':["
                + "{'template':'label','model':{'text':'Concerts'}}]}]}");
        assertEquals("Concerts|", texts(show(page)));
    }
}

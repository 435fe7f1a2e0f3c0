/*
 * Drives a tab bar and pager from a section. bindData maps the mode style to TabLayout settings
 * and reads the preload flag, pass pages and start index. update then builds the tab titles and
 * templates, either from the section's subsections or by turning each pass page map into a new
 * subsection. updateView refreshes the visible page and its neighbours and rewrites tab titles
 * from child bindings. Calls need this order: setupBindings, bindData, update, then
 * setContextHandler and setAdapter before updateView or the tab events, since each step reads
 * fields the earlier ones fill.
 */
package de.dravirix.app.components.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.android.material.tabs.TabLayout;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.bus.ActionEvent;
import de.dravirix.app.bus.SequenceUpdateEvent;
import de.dravirix.app.components.TabContainerPageAdapter;
import de.dravirix.app.components.contextHandler.TabContainerComponentInterface;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * View model for the tab container component.
 */
public class TabContainerComponentViewModel extends AbstractViewModel {

    private static final String TAG = TabContainerComponentViewModel.class.getSimpleName();
    private static final PropertyDefinition CHILD_BINDING_TITLE =
            PropertyDefinition.childBinding("title", PropertyType.STRING,
                    "the title of the child tab component");

    private static final PropertyDefinition BINDING_PASS_PAGE =
            PropertyDefinition.childBinding("pagesBinding", PropertyType.ARRAY,
                    "array of pass ticket data");

    private static final PropertyDefinition BINDING_PASS_START_INDEX =
            PropertyDefinition.childBinding("startIndex", PropertyType.INTEGER,
                    "view pass at index");

    private static final PropertyDefinition CHILD_BINDING_PASS_PRELOAD =
            PropertyDefinition.childBinding("preloadAll", PropertyType.BOOLEAN,
                    "kann bei Android glaube ich entfallen. Das definiert, ob alle Tabs vorgeladen werden sollen");

    public static final PropertyDefinition ACTION_CHANGED =
            PropertyDefinition.action("changed", "triggered when this component is changing tab");

    private static final String VALUE_STYLE_MODE_FIXED = "fixed";
    private static final String VALUE_STYLE_MODE_SCROLLABLE = "scrollable";
    private static final String VALUE_STYLE_MODE_TOPICAL_STREAM = "topical stream";
    private static final String VALUE_STYLE_MODE_TOPICAL_STREAM_LEFT = "topical stream left";

    private static final PropertyDefinition STYLE_MODE = PropertyDefinition.style(
            "mode", "the mode of the tab bar", VALUE_STYLE_MODE_FIXED,
            VALUE_STYLE_MODE_FIXED, "the tabs are fixed in the width of the container",
            VALUE_STYLE_MODE_SCROLLABLE, "the tabs are scrollable",
            VALUE_STYLE_MODE_TOPICAL_STREAM, "special centered scrolling",
            VALUE_STYLE_MODE_TOPICAL_STREAM_LEFT, "special left scrolling");

    public final ObservableField<TabContainerPageAdapter> adapter =
            new ObservableField<>();

    public final ObservableInt tabLayoutMode = new ObservableInt();
    public final ObservableInt tabLayoutGravity = new ObservableInt();
    public final ObservableBoolean tabLayoutTopicStreamLeft = new ObservableBoolean();
    public final ObservableBoolean pagerTabStripVisibility = new ObservableBoolean();

    private Disposable seqUpdateBusSub = null;

    private TabContainerComponentInterface contextHandler;

    /**
     * One binding per subsection, in subsection order; left empty when the section has no
     * subsections, so the title loop in updateView only runs in subsection mode.
     */
    private List<Binding> titleBindings;

    private boolean preload = false;

    /**
     * Starts empty but becomes null if the pass page binding yields null; update checks for both
     * cases.
     */
    private List<Map<String, Object>> passPages = new ArrayList<>();
    private Binding passPageBindings;
    private Binding startIndexBinding;
    private int startIndex = 0;
    private String tabMode;

    private Binding preloadBinding;
    private Action changedAction;
    private List<String> tabTitles;
    private List<String> tabTemplates;
    /**
     * Zero-based index of the tab this model treats as selected; onPageSelected compares against
     * it to skip repeat selections.
     */
    private int selectedTab = 0;

    @Override
    public int getResourceId() {
        // pagerTabStripVisibility is true only for modes other than fixed, scrollable and topical
        // stream left, so topical stream or any unrecognised value gets the pager-only layout;
        // this reads state set in bindData.
        if (pagerTabStripVisibility.get()) {
            return R.layout.tab_container_component_view_pager;
        } else {
            return R.layout.tab_container_component_layout_tabs_and_view_pager;
        }
    }

    @Override
    public void bindData(Environment env) {
        // Fixed is passed as the fallback for the mode style. The checks below compare exact
        // strings, so any other text takes the scrollable branches and also turns on the pager
        // strip.
        tabMode = Type.asString(getStyle(STYLE_MODE.getName(), deviceInfo), VALUE_STYLE_MODE_FIXED);
        tabLayoutTopicStreamLeft.set(tabMode.equals(VALUE_STYLE_MODE_TOPICAL_STREAM_LEFT));
        // Maps to MODE_FIXED and GRAVITY_CENTER (1) only for fixed mode; every other mode gets
        // MODE_SCROLLABLE and GRAVITY_FILL (0), so the fixed layout is the only one that differs.
        tabLayoutMode.set(tabMode.equals(VALUE_STYLE_MODE_FIXED) ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabLayoutGravity.set(tabMode.equals(VALUE_STYLE_MODE_FIXED) ? TabLayout.GRAVITY_CENTER : TabLayout.GRAVITY_FILL);
        pagerTabStripVisibility.set(!isDefaultTabLayout());
        // preloadBinding is set by setupBindings, which must have run first; false is the default
        // value.
        preload = preloadBinding.getBoolean(env, false);
        // passPageBindings is only set when the section has no subsections, and the start index
        // binding is set alongside it, so this check also guards that binding; a failure is logged
        // and leaves startIndex and selectedTab unchanged.
        if (passPageBindings != null) {
            try {
                passPages = (List<Map<String, Object>>) passPageBindings.getValue(env);
                // The start index is zero-based, and selectedTab is set to the same value; for
                // example, startIndex 2 gives selectedTab 2.
                if (startIndexBinding.getInteger(env) != null) {
                    startIndex = startIndexBinding.getInteger(env);
                    selectedTab = startIndex;
                }
            } catch (Exception e) {
                Log.e(TAG, "bindData ", e);
            }
        }
    }

    public int getStartIndex() {
        return startIndex;
    }

    /**
     * Picks between the two tab layout views based only on whether the mode is topical stream
     * left.
     */
    public int getTabLayoutId() {
        return tabLayoutTopicStreamLeft.get() ? R.id.tabLayoutTopicStreamLeft : R.id.tabLayout;
    }

    /**
     * tabMode is assigned in bindData, so this must not be called before bindData.
     */
    public boolean isDefaultTabLayout() {
        return tabMode.equals(VALUE_STYLE_MODE_FIXED) || tabMode.equals(VALUE_STYLE_MODE_SCROLLABLE)
                || tabMode.equals(VALUE_STYLE_MODE_TOPICAL_STREAM_LEFT);
    }

    @Override
    protected void setupBindings() {
        super.setupBindings();
        // The preload binding is looked up in both modes; the pass page and start index bindings
        // are looked up only when there are no subsections.
        preloadBinding = getSection().binding(CHILD_BINDING_PASS_PRELOAD.getName());
        titleBindings = new ArrayList<>();
        if (this.getSection() != null) {
            if (this.getSection().hasSubsections()) {
                for (Section s : this.getSection().getSubsections()) {
                    titleBindings.add(s.binding(CHILD_BINDING_TITLE.getName()));
                }
            } else {
                passPageBindings = getSection().binding(BINDING_PASS_PAGE.getName());
                startIndexBinding = getSection().binding(BINDING_PASS_START_INDEX.getName());
            }
        }
    }

    @Override
    protected void setupActions() {
        this.changedAction = getSection().getAction(ACTION_CHANGED.getName());
    }

    public void update() {
        // Both lists are rebuilt from scratch on each call; in pass page mode tabTemplates stays
        // empty.
        tabTitles = new ArrayList<>();
        tabTemplates = new ArrayList<>();
        if (this.getSection().hasSubsections()) {
            for (Section s : this.getSection().getSubsections()) {
                // Uses the child model's title entry, or an empty string, so there is exactly one
                // title per subsection and the indexes line up.
                tabTitles.add(s.getModel().get(CHILD_BINDING_TITLE.getName()) != null ?
                        s.getModel().get(CHILD_BINDING_TITLE.getName()).toString() : "");
                tabTemplates.add(s.getTemplate());
            }
        } else if (this.passPages != null && !this.passPages.isEmpty()) {
            Section s = this.getSection();
            String url;
            List<Section> sections = new ArrayList<>();
            // marks the page at the start index as selected
            List<Integer> selectTab = new ArrayList<>(this.passPages.size());
            int idx = 0;
            for (Map page : this.passPages) {
                // Three pages with startIndex 1 give [0, 1, 0]; a startIndex outside the page
                // range leaves every entry at 0.
                selectTab.add(startIndex == idx ? 1 : 0);
                idx++;
            }
            int pageIndex = 1;
            // Each page map is changed in place: contentUrl is copied to reloadUrl, contentModel
            // entries are merged over the page's own keys, and the shared selectTab list is
            // attached. The map then becomes the model of a new section named with a one-based
            // number, for example pass_1 for the first page.
            for (Map m : this.passPages) {
                url = null;
                if (m.containsKey("contentUrl")) {
                    url = (String) m.get("contentUrl");
                    m.put("reloadUrl", url);
                }
                if (m.containsKey("contentModel")) {
                    Map<String, Object> contentModel = (Map<String, Object>) m.get("contentModel");
                    m.putAll(contentModel);
                }
                m.put("selectTab", selectTab);
                Section section = new Section("tab page (pass_" + pageIndex + ")", m).renumberSectionId();
                if (StringUtil.isNotEmpty(url)) {
                    section.setUrl(url);
                    section.setReloadUrl(url);
                }
                // Each new page section starts with an empty child list.
                section.setSubsections(new ArrayList<>());
                sections.add(section);

                if (m.get("title") != null) {
                    tabTitles.add((String) m.get("title"));
                } else {
                    tabTitles.add("");
                }
                pageIndex++;
            }
            // The generated page sections go in front of any existing subsections of this section,
            // keeping page order.
            s.addSubsections(0, sections);
        }
    }

    @Override
    public void updateView(Environment env) {
        super.updateView(env);
        if (getAdapter() != null) {
            //update fragments in the pager adapter
            TabContainerPageAdapter adapter = getAdapter();
            // Only the current page and its direct neighbours are refreshed: with three pages, pos
            // 0 refreshes pages 0 and 1, and pos 2 refreshes pages 1 and 2.
            int pos = contextHandler.getCurrentViewPagerItem();
            Component currentComponent = adapter.getComponent(pos);
            Component leftComponent = null;
            Component rightComponent = null;
            if (pos > 0) {
                leftComponent = adapter.getComponent(pos - 1);
            }
            if (pos < adapter.getCount() - 1) {
                rightComponent = adapter.getComponent(pos + 1);
            }
            if (currentComponent != null) {
                currentComponent.updateView();
            }
            if (leftComponent != null) {
                leftComponent.updateView();
            }
            if (rightComponent != null) {
                rightComponent.updateView();
            }


            //update the titles of the tabs from the child models
            if (titleBindings != null && !titleBindings.isEmpty()) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    Environment cEnv = contextHandler.createComponentEnvironment(i);
                    String title = titleBindings.get(i) != null ? titleBindings.get(i).getString(cEnv) : null;
                    // In right-to-left with a custom tab layout the title slot is mirrored, so
                    // with four pages i 0 maps to slot 3. A non-empty bound title replaces that
                    // slot in tabTitles, and in both branches tab i receives the adapter's title
                    // for that slot.
                    int pagerTitleIndex = (languageUtils.isRTL() && contextHandler.hasCustomTabLayout()) ? adapter.getCount() - i - 1 : i;
                    if (titleBindings.get(i) != null && title != null && !title.isEmpty()) {
                        tabTitles.remove(pagerTitleIndex);
                        tabTitles.add(pagerTitleIndex, title);
                        contextHandler.setTabTitle(i, adapter.getPageTitle(pagerTitleIndex));
                    } else {
                        contextHandler.setTabTitle(i, adapter.getPageTitle(pagerTitleIndex));
                    }
                }
            }
        }
    }

    /**
     * Needs setupActions to have run; when the section defines no changed action, selecting a tab
     * posts nothing.
     */
    public void startChangedAction() {
        if (changedAction != null) {
            // the changed action is being triggered every time a tab is being selected
            bus.post(new ActionEvent(changedAction, contextHandler));
        }
    }

    public void reverseTitlesAndTemplates() {
        // Reverses only in right-to-left; a second call restores the original order.
        if (languageUtils.isRTL()) {
            Collections.reverse(tabTitles);
            Collections.reverse(tabTemplates);
        }
    }

    public boolean goOnePositionLeft() {
        // Returns false on the first tab. It only asks the context handler to move the pager;
        // selectedTab itself changes only in onPageSelected.
        if (selectedTab > 0) {
            contextHandler.setCurrentViewPagerItem(selectedTab - 1);
            return true;
        }
        return false;
    }

    public void onPageSelected(int position) {
        getAdapter().getComponent(position);
        // Reselecting the current tab does nothing. Otherwise it pauses the old tab, records the
        // new index and passes it to the adapter, posts the changed action, resumes the new tab
        // with a refresh, and then runs the tab's tooltip check and start action.
        if (selectedTab != position) {
            onPauseTabAt(selectedTab);
            selectedTab = position;
            getAdapter().setSelectedTab(selectedTab);
            startChangedAction();
            onResumeTabAt(selectedTab, true);
            checkForTooltipInTab(selectedTab);
            executeStartActionForTabAt(selectedTab);
        }
    }

    private void checkForTooltipInTab(int tab) {
        TabContainerPageAdapter adapter = this.getAdapter();
        adapter.checkForTooltip(tab);
    }

    public void onPauseTabAt(int tab) {
        TabContainerPageAdapter adapter = getAdapter();
        adapter.onPause(tab);
    }

    public void onResumeTabAt(int tab, boolean refreshTab) {
        TabContainerPageAdapter adapter = getAdapter();
        adapter.onResume(tab);
        adapter.refreshTab(tab, refreshTab);
    }

    private void refreshSelectedTab() {
        // Passes false as the refresh flag, unlike the resume path in onPageSelected, which passes
        // true.
        getAdapter().refreshTab(selectedTab, false);
    }

    public void executeStartActionForTabAt(int tab) {
        TabContainerPageAdapter adapter = getAdapter();
        adapter.executeStartAction(tab);
    }

    public Component findComponentById(String id, int tab) {
        return getAdapter().findComponentById(id, tab);
    }

    public TabContainerPageAdapter getAdapter() {
        return adapter.get();
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public void onResume() {
        // The null check stops repeated onResume calls from subscribing twice, and onPause clears
        // the field so the next onResume subscribes again; each sequence update event refreshes
        // the selected tab.
        if (seqUpdateBusSub == null) {
            seqUpdateBusSub = bus.subscribeFor(SequenceUpdateEvent.class,
                    event -> refreshSelectedTab());
            addToBusSubscription(seqUpdateBusSub);
        }
    }

    public void onPause() {
        if (seqUpdateBusSub != null) {
            deleteFromBusSubscription(seqUpdateBusSub);
            seqUpdateBusSub = null;
        }

    }

    /**
     * The parameter shadows the startIndex field. Tabs 0 through startIndex minus 1 are destroyed,
     * so 3 destroys tabs 0, 1 and 2. The adapter is then stopped and cleared, so later calls do
     * nothing.
     */
    public void onDestroy(int startIndex) {
        TabContainerPageAdapter adapter = getAdapter();

        if (adapter != null) {
            for (int i = 0; i < startIndex; i++) {
                adapter.onDestroy(i);
            }

            adapter.stopAdapter();
            setAdapter(null);
        }
    }

    public void onBackPressed() {
        TabContainerPageAdapter adapter = getAdapter();

        if (adapter != null) {
            // Every page receives the back press, not just the selected one.
            for (int i = 0; i < adapter.getCount(); i++) {
                adapter.onBackPressed(i);
            }
        }
    }

    public void onLowMemory() {
        TabContainerPageAdapter adapter = getAdapter();

        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                adapter.onLowMemory(i);
            }
        }
    }

    public void setContextHandler(TabContainerComponentInterface contextHandler) {
        this.contextHandler = contextHandler;
    }

    public void setAdapter(TabContainerPageAdapter adapter) {
        this.adapter.set(adapter);
    }

    public List<String> getTabTitles() {
        return tabTitles;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the context handler and the lists; methods that use them must not run after this.
        contextHandler = null;
        titleBindings = null;
        tabTitles = null;
        tabTemplates = null;
    }

    public CharSequence getA11yViewPagerString(int pos) {
        // pos is zero-based but shown one-based, so pos 0 of three pages passes that page's title
        // with 1 and 3.
        return l10NService.getString("ux_axs_adjustable_tabcontainer", getAdapter().getPageTitle(pos), pos + 1, getAdapter().getCount());
    }
}

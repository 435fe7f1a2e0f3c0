/*
 * Holds the state behind a bottom navigation screen: the tabs read from the section's "tabs"
 * binding, the id of the selected tab, and a context handler and FragmentStackManager that are set
 * from outside. setupBindings creates the binding. bindData evaluates it into TabInfo objects
 * numbered from zero and starts background loading of sections for tabs marked for preload.
 * onCreate hands the resulting list to the context handler. updateView, findComponentById and the
 * selected-tab methods forward to the stack manager, so setStackManager must come before any of
 * them, and setContextHandler before onCreate.
 */
package de.dravirix.app.components.bottomNavigation.viewmodel;

import de.dravirix.app.Component;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.R;
import de.dravirix.app.components.bottomNavigation.BottomNavFragmentInterface;
import de.dravirix.app.components.bottomNavigation.TabInfo;
import de.dravirix.app.components.bottomNavigation.contextHandler.BottomNavigationComponentInterface;
import de.dravirix.app.components.bottomNavigation.stack.FragmentStackManager;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.components.viewmodel.AbstractViewModel;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.model.Binding;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BottomNavigationComponentViewModel extends AbstractViewModel {

    public static final boolean DEBUG_VERBOSE = false;

    /**
     * Declares "tabs" as an array-typed binding; its name is the key used to look up the binding
     * on the section.
     */
    private static final PropertyDefinition BINDING_TAB_INFO = PropertyDefinition.binding("tabs", PropertyType.ARRAY, "info about tabs");

    /**
     * Starts empty, so tab queries return false or null rather than failing before bindData
     * succeeds.
     */
    private ArrayList<TabInfo> tabInfos = new ArrayList<>();
    private Binding tabsBinding;
    /**
     * Runs parallel to tabInfos: entry i holds i, matching the item id given to the tab at index
     * i.
     */
    private int[] tabIds;
    private BottomNavigationComponentInterface contextHandler;
    /**
     * Is 0 even before any tab exists; setSelectedTabId only changes it to an id that belongs to a
     * current tab.
     */
    private int selectedTabId = 0;
    private FragmentStackManager stackManager;

    @Inject
    SectionLoader sectionLoader;

    @Inject
    ComponentFactory componentFactory;


    public BottomNavigationComponentViewModel() {
        super();
        // Injection runs inside the constructor, so sectionLoader and componentFactory are set
        // before any other method can be called.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        Log.d(TAG, "==> BottomNavigationComponentViewModel");
    }


    @Override
    public void bindData(Environment environment) {
        // Null when setupBindings found no section, and then bindData leaves the tabs unchanged.
        if (tabsBinding != null) {
            try {
                // Unchecked cast; a value of another shape fails here or during conversion, and
                // the catch below logs it while tabInfos keeps its previous contents.
                List<Map<String, Object>> info = (List<Map<String, Object>>) tabsBinding.getValue(environment);
                tabInfos = convertBindingToTabInfo(info);
                for (TabInfo tabInfo : tabInfos) {
                    if (tabInfo.isPreLoad()) {
                        // The loaded section is discarded. The call runs on the io scheduler,
                        // delivers on Log.androidMainScheduler, and only logs failures, so one
                        // failed preload does not stop the others or the binding.
                        sectionLoader.loadSection(tabInfo.getRootUrl(), true)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Log.androidMainScheduler())
                                .subscribe(section -> {
                                }, e -> {
                                    Log.e(TAG, "error preload section", e);
                                });
                    }

                }
            } catch (Exception e) {
                Log.e(TAG, "failed binding tabs", e);
            }
        }
    }


    @Override
    protected void setupBindings() {
        super.setupBindings();
        if (getSection() != null) {
            // The empty ArrayList is passed as the binding's default value.
            tabsBinding = getSection().binding(BINDING_TAB_INFO.getName(), new ArrayList());
        }

    }

    @Override
    public void updateView(Environment environment) {
        super.updateView(environment);
        // Throws NullPointerException if setStackManager has not been called yet.
        this.stackManager.updateView();
    }


    @Override
    public int getResourceId() {
        return R.layout.bottom_navigation;
    }

    /**
     * Passes the tab list as it stands; calling this before bindData gives the handler the initial
     * empty list.
     */
    public void onCreate() {
        this.contextHandler.initTabs(this.tabInfos);
    }

    public void setContextHandler(BottomNavigationComponentInterface contextHandler) {
        this.contextHandler = contextHandler;
    }

    public ArrayList<TabInfo> getTabInfos() {
        return tabInfos;
    }


    /**
     * Returns null for a position at or past the end, for example position 3 with three tabs.
     */
    public TabInfo getTabInfo(int position) {
        if (tabInfos != null && tabInfos.size() > position) {
            return tabInfos.get(position);
        }
        return null;
    }

    /**
     * Item ids follow list order, so a binding of three maps yields tabs 0, 1 and 2 and tabIds {0,
     * 1, 2}. A null or empty value returns an empty list without reassigning tabIds, so getTabIds
     * keeps returning its earlier array, or null if none was built.
     */
    private ArrayList<TabInfo> convertBindingToTabInfo(List<Map<String, Object>> bindingValue) {

        if (bindingValue != null && !bindingValue.isEmpty()) {
            ArrayList<TabInfo> tabInfos = new ArrayList<>();
            tabIds = new int[bindingValue.size()];
            int i = 0;
            for (Map<String, Object> tabInfoProperties : bindingValue) {
                TabInfo tabInfo = TabInfo.fromMap(tabInfoProperties);
                tabInfo.setItemId(i);
                tabIds[i] = i;
                i++;
                tabInfos.add(tabInfo);
            }
            return tabInfos;
        }
        return new ArrayList<>();
    }

    public int[] getTabIds() {
        return tabIds;
    }

    public int getSelectedTabId() {
        return selectedTabId;
    }

    /**
     * Searches the tabs linearly for one carrying that id; with tabs 0, 1 and 2,
     * setSelectedTabId(5) is ignored and the previous selection stays.
     */
    public void setSelectedTabId(int selectedTabId) {
        for (TabInfo tabInfo : tabInfos) {
            if (tabInfo.getItemId() == selectedTabId) {
                this.selectedTabId = selectedTabId;
                break;
            }
        }

    }


    /**
     * An id that matches no tab counts as enabled and returns false.
     */
    public boolean isTabDisabled(int itemId) {
        for (TabInfo tabInfo : tabInfos) {
            if (tabInfo.getItemId() == itemId && tabInfo.isDisabled()) {
                return true;
            }
        }
        return false;
    }

    public FragmentStackManager getStackManager() {
        return stackManager;
    }

    public void setStackManager(FragmentStackManager stackManager) {
        this.stackManager = stackManager;
    }

    /**
     * Searches only under the root component of the fragment the stack manager reports as visible;
     * it returns null when no fragment is visible or that fragment has no root.
     */
    public Component findComponentById(String id) {
        BottomNavFragmentInterface fragment = this.stackManager.getVisibleFragment();

        if (fragment != null) {
            Component rootComponent = fragment.getRootComponent();
            if (rootComponent != null) {
                return rootComponent.findComponentById(id);
            }
        }
        return null;
    }


    /**
     * Resumes the selected tab through the stack manager.
     */
    public void onResumeSelectedTab() {
        this.stackManager.onResumeSelectedTab();
    }

    /**
     * Pauses the selected tab through the stack manager.
     */
    public void onPauseSelectedTab() {
        this.stackManager.onPauseSelectedTab();
    }


    /**
     * Forwards to the stack manager, which decides what the selected tab's start action is.
     */
    public void executeStartActionSelectedTab() {
        this.stackManager.executeStartActionSelectedTab();
    }


}

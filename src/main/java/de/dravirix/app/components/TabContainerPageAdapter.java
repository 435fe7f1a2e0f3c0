package de.dravirix.app.components;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import de.dravirix.app.Component;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.components.viewmodel.TabContainerComponentViewModel;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Section;
import de.dravirix.app.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

/**
 * Pager adapter that builds one tab component per subsection of the parent's section, lazily and
 * cached by position. Components live from instantiateItem until destroyItem or stopAdapter.
 */
public class TabContainerPageAdapter extends PagerAdapter implements AdapterStop {

    public static final boolean DEBUG = false;
    private static final String TAG = TabContainerPageAdapter.class.getSimpleName();

    @Inject
    ComponentFactory componentFactory;

    /**
     * Keyed by tab position; holds only tabs that have been built and not yet destroyed. A
     * concurrent map, so it rejects null keys and values.
     */
    private final Map<Integer, Component> components;
    private Component parent;
    private Context context;
    private static final String STATE_BUNDLE_PREFIX_TAB_CONTAINER = "tabContainer_";
    private Bundle savedInstanceState;
    /**
     * -1 means no tab has been selected yet, so instantiateItem never auto-resumes a tab.
     */
    private int selectedTab = -1;

    public TabContainerPageAdapter(Context context, Component parent) {
        components = new ConcurrentHashMap<>();
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.context = context;
        this.parent = parent;
    }

    public void setParentComponent(Context context, Component parent) {
        this.context = context;
        this.parent = parent;
    }

    /**
     * Refreshes the tab component at the given index if it is refreshable and wants a refresh.
     *
     * @param componentIndex index of the tab
     */
    public void refreshTab(int componentIndex, boolean currentNetworkStateIsWIFI) {
        Component refComponent = components.get(componentIndex);
        if (refComponent != null && refComponent.isRefreshableComponent()) {
            // The cast relies on isRefreshableComponent being true only for implementations of
            // AbstractRefreshComponentInterface.
            AbstractRefreshComponentInterface abstractSectionComponent = (AbstractRefreshComponentInterface) refComponent;
            if (abstractSectionComponent.shouldRefresh()) {
                abstractSectionComponent.doRefresh(context);
            }
        }
    }

    /**
     * Builds the tab on first access and caches it. A null build result is not cached, so the
     * factory is asked again on the next call.
     */
    public Component getComponent(int position) {
        Component component = components.get(position);
        if (component == null) {
            // Throws if position is outside the current subsection list, including when the parent
            // has no view model or section.
            Section section = getSections().get(position);
            component = componentFactory.build(context, section, parent);

            if (component != null) {
                if (component instanceof AsyncSectionComponent) {
                    ((AsyncSectionComponent) component).setTabIndex(position);
                }
                components.put(position, component);
            }
        }
        return component;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Component tabParentComponent = getComponent(position);
        Object tab = null;
        if (tabParentComponent != null) {
            View contentView = tabParentComponent.getView();
            tabParentComponent.updateView();
            container.addView(contentView);

            // Saved state is applied once per position and then removed, so a tab recreated later
            // starts fresh instead of reapplying old state.
            if (savedInstanceState != null) {
                // reverse restore nested components if exists
                Bundle componentBundle = savedInstanceState.getBundle(STATE_BUNDLE_PREFIX_TAB_CONTAINER + position);
                if (componentBundle != null) {
                    tabParentComponent.onRestoreInstanceState(componentBundle);
                    savedInstanceState.remove(STATE_BUNDLE_PREFIX_TAB_CONTAINER + position);
                }
            }

            tab = contentView;

            // handle case tab componentFactory is not resumed since only the fragmentAdapter manages
            // the current tab. After tab componentFactory is loaded we must ensure to start component action.
            if (selectedTab >= 0 && selectedTab == position && !tabParentComponent.isResumed() && tabParentComponent.getParent().isResumed()) {
                onResume(position);
                executeStartAction(position);
            }
        }
        return tab;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The field is final and set in the constructor, so this check always passes. For a
        // position not in the map only the view is removed.
        if (components != null) {
            Component component = components.get(position);
            if (component != null) {
                if (component.isResumed()) {
                    component.onPause();
                }
                component.onDestroy();
            }
            container.removeView((View) object);
            // Removing the entry makes the next instantiateItem build a new component.
            components.remove(position);
        }
    }

    @Override
    public int getCount() {
        return getSections() == null ? 0 : getSections().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Assumes the parent's view model is a TabContainerComponentViewModel; any other type
        // throws ClassCastException.
        TabContainerComponentViewModel tabContainerComponentViewModel = (TabContainerComponentViewModel) parent.getViewModel();
        List<String> titles = tabContainerComponentViewModel.getTabTitles();
        CharSequence pageTitle;

        // Missing titles fall back to an empty string so the tab strip still renders.
        if (titles == null || titles.isEmpty() || position >= titles.size()) {
            Log.w(TAG, "getPageTitle(" + position + ") is null, set to ''");
            pageTitle = "";
        } else {
            pageTitle = titles.get(position);
        }
        return pageTitle;
    }

    public void onSaveInstanceState(Bundle outState) {
        ArrayList<Integer> stateBundles = new ArrayList<>();
        stateBundles.addAll(components.keySet());
        // The bare prefix key stores the list of built positions, and each "tabContainer_<pos>"
        // key holds that tab's bundle. For example, tabs 0 and 2 give [0, 2] plus keys
        // tabContainer_0 and tabContainer_2.
        outState.putIntegerArrayList(STATE_BUNDLE_PREFIX_TAB_CONTAINER, stateBundles);

        for (Integer key : components.keySet()) {
            Component component = components.get(key);
            Bundle componentBundle = new Bundle();
            component.onSaveInstanceState(componentBundle);
            outState.putBundle(STATE_BUNDLE_PREFIX_TAB_CONTAINER + key, componentBundle);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // save state bundle for component creation
        this.savedInstanceState = savedInstanceState;
        // reverse restore tabs they have been loaded before
        ArrayList<Integer> tabPositions = savedInstanceState.getIntegerArrayList(STATE_BUNDLE_PREFIX_TAB_CONTAINER);

        if (tabPositions != null) {
            for (Integer pos : tabPositions) {
                // Rebuilds every tab that was built before the save. getComponent already caches
                // non-null results; a null result is not put, as the map takes no null.
                Component component = this.getComponent(pos);
                if (component != null) {
                    components.put(pos, component);
                }
            }
        }
    }

    public void onPause(int componentIndex) {
        Component component = components.get(componentIndex);
        if (component != null) {
            component.onPause();
        }
    }

    public void onResume(int componentIndex) {
        Component component = components.get(componentIndex);
        // Guarded so that a tab which is already resumed is not resumed twice.
        if (component != null && !component.isResumed()) {
            component.onResume();
        }
    }

    public void executeStartAction(int componentIndex) {
        Component component = components.get(componentIndex);
        // The start action runs only after a successful resume.
        if (component != null && component.isResumed()) {
            component.executeStartAction();
        }
    }

    public void checkForTooltip(int componentIndex) {
        Component component = components.get(componentIndex);
        if (component != null) {
            component.checkForTooltip();
        }
    }

    public void onDestroy(int componentIndex) {
        Component component = components.get(componentIndex);
        if (component != null) {
            component.onDestroy();
        }
    }

    public void onBackPressed(int componentIndex) {
        Component component = components.get(componentIndex);
        if (component != null) {
            component.onBackPressedInvoked();
        }
    }

    public void onLowMemory(int componentIndex) {
        Component component = components.get(componentIndex);
        if (component != null) {
            component.onLowMemory();
        }
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    /**
     * Find component by id in components by traversing the section tree.
     * A negative pos means that all tabs should be traversed.
     *
     * @param componentId id of the component to find
     * @param pos         the tab position in the tab container
     * @return the found component or null
     * @see Component#findComponentById(String)
     */
    public Component findComponentById(String componentId, int pos) {
        if (componentId == null) {
            return null;
        }
        // wildcard: traverse all sections/tabs to search for component
        if (pos < 0) {
            for (int i = 0; i < getSections().size(); i++) {
                Component component = findByIdInPosition(componentId, i);
                if (component != null) {
                    return component;
                }
            }
            return null;
        }
        // get the specific section tab to search from
        return findByIdInPosition(componentId, pos);
    }

    private Component findByIdInPosition(final String componentId, final int pos) {
        // getSections never returns null, so this check only matters for componentId. pos must
        // still be in range.
        if (componentId == null || getSections() == null) {
            return null;
        }
        // the tab section itself matches: create the component if needed
        if (componentId.equals(getSections().get(pos).getMetaData().getComponentId())) {
            return getComponent(pos);
        }

        // check if component is already created
        Component component = components.get(pos);
        if (component != null) {
            Component childComponent = component.findComponentById(componentId);
            if (childComponent != null) {
                return childComponent;
            }
        }
        return null;
    }

    /**
     * Finds the tab index that contains componentId
     *
     * @param componentId id of the component to find
     * @return Tab index or -1 if not found
     */
    public int findTabPosById(final String componentId) {
        for (int i = 0; i < getSections().size(); i++) {
            Component component = findByIdInPosition(componentId, i);
            if (component != null) {
                return i;
            }
        }
        return -1;
    }

    private List<Section> getSections() {
        if (parent.getViewModel() != null && parent.getViewModel().getSection() != null) {
            return parent.getViewModel().getSection().getSubsections();
        } else {
            // Returns a fresh empty list, so getCount is 0 when the parent has no section.
            return new ArrayList<>();
        }
    }

    @Override
    public void stopAdapter() {
        context = null;
        components.clear();
    }
}

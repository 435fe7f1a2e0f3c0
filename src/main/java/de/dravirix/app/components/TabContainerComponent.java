/*
 * Hosts a set of tab pages in a ViewPager, driven by a TabContainerComponentViewModel that owns
 * the page adapter, the titles, the selected tab and the per-tab lifecycle calls. update creates
 * or rewires the adapter, and then createView inflates one of two layouts: a TabLayout kept in
 * sync with the pager in both directions, or a bare ViewPager with a PagerTabStrip. Every page
 * change refreshes the adapter and the tab titles, announces the page for accessibility and
 * notifies the view model. Between onResume and onPause the component listens on the bus for
 * requests to jump to a tab by id or to leave an empty tab.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.dravirix.app.Component;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.bus.SwitchToNonEmptyTabEvent;
import de.dravirix.app.bus.SwitchToTabEvent;
import de.dravirix.app.components.contextHandler.TabContainerComponentInterface;
import de.dravirix.app.components.viewmodel.AbstractViewModel;
import de.dravirix.app.components.viewmodel.MVVMComponentI;
import de.dravirix.app.components.viewmodel.TabContainerComponentViewModel;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.databinding.TabContainerComponentLayoutTabsAndViewPagerBindingImpl;
import de.dravirix.app.databinding.TabContainerComponentViewPagerBinding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@TemplateName("tab container")
public class TabContainerComponent extends AbstractComponent implements MVVMComponentI, TabContainerComponentInterface {
    private static final String TAG = TabContainerComponent.class.getSimpleName();
    /**
     * Bundle key for the ViewPager's own saved state, which is stored next to whatever the adapter
     * writes into the same Bundle.
     */
    private static final String STATE_VIEW_PAGER = "viewPager";

    @Inject ComponentFactory componentFactory;

    private View view;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Result counts per tab from the last switchToNonEmptyTab call. It is null until the first
     * call, and it is used both to skip a repeated identical list and to answer isEmptyTab.
     */
    private ArrayList<Integer> tabResultCountList;

    /**
     * Subscriptions exist only between onResume and onPause. Null means not subscribed, which
     * stops onResume from registering a second handler.
     */
    private Disposable switchToTabSubscription;
    private Disposable switchToNonEmptyTabSubscription;

    private TabContainerComponentViewModel viewModel;

    public TabContainerComponent(
            Context applicationContext,
            TabContainerComponentViewModel viewModel,
            Section section,
            Component parentComponent
    ) {
        super(applicationContext, viewModel, section, parentComponent);
        // Injection runs after the super constructor, so the injected fields are still unset while
        // that constructor executes.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public void initViewModel(AbstractViewModel viewModel, Section section) {
        // The cast requires a TabContainerComponentViewModel. Registering this as the context
        // handler lets the view model call back into the pager and tab-title methods further down.
        this.viewModel = (TabContainerComponentViewModel) viewModel;
        this.viewModel.setContextHandler(this);
    }

    @Override
    public boolean update(Section section) {
        // The adapter is touched only when the superclass reports a change. An existing adapter is
        // kept and re-pointed at this component rather than replaced, and it receives the selected
        // tab before the view model binds data and updates.
        boolean updated = super.update(section);
        if (updated) {
            if (viewModel.getAdapter() == null) {
                viewModel.setAdapter(new TabContainerPageAdapter(getContext(), this));
            } else {
                viewModel.getAdapter().setParentComponent(getContext(), this);
            }

            viewModel.getAdapter().setSelectedTab(viewModel.getSelectedTab());

            Environment env = createEnvironment();
            viewModel.bindData(env);
            viewModel.update();
        }
        return updated;
    }

    private void announceViewPagerForAccessibility(ViewPager viewPager) {
        // The current item is read from the field rather than the parameter, and the announced
        // text comes from the view model for that position.
        viewPager.announceForAccessibility(viewModel.getA11yViewPagerString(this.viewPager.getCurrentItem()));
    }

    @Override
    protected Boolean hasA11yComponentDefault() {
        return true;
    }

    @Override
    protected void addComponentSpecificA11y() {
        viewPager.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    @Override
    public View createView() {
        // if TabLayout is a default one they require extra initialisation
        if (viewModel.isDefaultTabLayout()) {
            // The result is assigned to the tabs-and-pager binding type, so in this branch
            // getResourceId must name that layout.
            TabContainerComponentLayoutTabsAndViewPagerBindingImpl binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                viewModel.getResourceId(),
                null,
                false
            );

            binding.setViewModel(viewModel);
            view = binding.getRoot();

            viewPager = view.findViewById(R.id.viewPager);
            tabLayout = view.findViewById(viewModel.getTabLayoutId());

            // Listeners link the two views in both directions: selecting a tab moves the pager,
            // and scrolling the pager selects the matching tab.
            tabLayout.setTabsFromPagerAdapter(viewModel.getAdapter());
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            viewPager.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            // For each page the tab title is set and the tab view gets a margin on its end side,
            // left in right-to-left layouts and right otherwise. The tab views are reached through
            // the TabLayout's first child, so that child must hold one view per adapter page.
            for (int position = 0; position < viewModel.getAdapter().getCount(); position++) {
                tabLayout.getTabAt(position).setText(viewModel.getAdapter().getPageTitle(position));
                ViewGroup tabGroup = (ViewGroup) tabLayout.getChildAt(0);
                View nextTab = tabGroup.getChildAt(position);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) nextTab.getLayoutParams();
                if (languageUtils.isRTL()) {
                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.home_tab_margin), 0, 0, 0);
                } else {
                    layoutParams.setMargins(0, 0, resources.getDimensionPixelSize(R.dimen.home_tab_margin), 0);
                }
                nextTab.requestLayout();
            }

            int startIndex = viewModel.getStartIndex();
            // Position 0 is already the pager's default, so only a positive start index needs an
            // explicit jump, and that jump is done without animation.
            if (startIndex > 0) {
                viewPager.setCurrentItem(startIndex, false);
            }

        } else {
            // custom layout: the root view is the ViewPager itself
            TabContainerComponentViewPagerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                viewModel.getResourceId(),
                null,
                false
            );

            binding.setViewModel(viewModel);
            view = binding.getRoot();
            viewPager = (ViewPager) view;
            PagerTabStrip strip = binding.getRoot().findViewById(R.id.pagerTabStrip);
            strip.setTabIndicatorColorResource(R.color.tabIndicator);

            // Only the strip layout reverses the view model's titles and templates; the TabLayout
            // branch leaves them in their given order.
            viewModel.reverseTitlesAndTemplates();
        }

        // Registered for both layouts. The adapter is refreshed before the TabLayout titles are
        // rewritten, then the page is announced, and the view model is told last. The null check
        // skips all of this once onDestroy has released the view model.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (viewModel != null && viewModel.getAdapter() != null) {
                    viewModel.getAdapter().notifyDataSetChanged();
                    if (tabLayout != null) {
                        for (int i = 0; i < viewModel.getAdapter().getCount(); i++) {
                            tabLayout.getTabAt(i).setText(viewModel.getAdapter().getPageTitle(i));
                        }
                    }
                    announceViewPagerForAccessibility(viewPager);
                    viewModel.onPageSelected(position);
                }
            }
        });
        return view;
    }

    @Override
    public void updateView() {
        super.updateView();

        // A fresh environment is built on each call, so the view model renders against the current
        // data.
        viewModel.updateView(createEnvironment());

        checkForTooltip();
        updateViewDisplay(view);
    }

    public boolean goOnePositionLeft() {
        return viewModel.goOnePositionLeft();
    }

    @Override
    public Component findComponentById(String rootId) {
        // This component's own tree is searched first, and only then every page, which the -1
        // index requests.
        Component component = super.findComponentById(rootId);
        return component != null
            ? component
            : viewModel.findComponentById(rootId, -1 /*search all pages*/);
    }

    /**
     * Same lookup, but only within the page that is currently shown, so the view must already
     * exist.
     */
    public Component findComponentByIdOnlyActive(String id) {
        Component component = super.findComponentById(id);
        return component != null
            ? component
            : viewModel.findComponentById(id, viewPager.getCurrentItem());
    }

    /**
     * Returns without effect for a null id or before createView, and only logs when the adapter
     * has no tab with that id.
     */
    private void switchToTabWithId(final String tabId, InAppNavigatorService.InAppNavigatorEvent event) {
        if (tabId == null || viewPager == null) {
            return;
        }

        int tmp = viewModel.getAdapter().findTabPosById(tabId);
        if (tmp < 0) {
            Log.w(TAG, "switchToTabWithId( " + tabId + " ) not found the tab in adapter!");
            return; // nothing to do for us
        }

        final int tabPos = tmp;

        // switch tab slightly delayed
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(tabPos);

                        if (event != null) {
                            bus.post(event.contextEvent);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "setCurrentItem " + tabPos, e);
                }
            }
        }, 20L);
    }

    /**
     * Switches to the first non-empty tab if the current tab is empty.
     * If all tabs are empty, no switching takes place.
     *
     * @param newList contains a result counters for each Tab
     */
    public void switchToNonEmptyTab(List newList) {
        final ArrayList<Integer> newResults = Type.asIntegerList(newList);

        // The counts are stored even when no switch follows, so an identical list later is
        // ignored. Example: counts [0, 3, 5] with tab 0 shown moves to tab 1; [2, 0, 5] with tab 0
        // shown stays; [0, 0, 0] stays. The current index must lie within the list.
        if (viewPager != null && (tabResultCountList == null || !tabResultCountList.equals(newResults))) { // execute only if the tabResultCountList was changed
            tabResultCountList = newResults;

            int currentTabIndex = viewPager.getCurrentItem();
            if (newResults.get(currentTabIndex) == 0) {  // current tab is empty
                for (int i = 0; i < tabResultCountList.size(); i++) {
                    // the first non empty tab
                    if (tabResultCountList.get(i) > 0) {
                        viewPager.setCurrentItem(i, false);
                        return;
                    }
                }
            }
        }
    }

    public boolean isEmptyTab(int position) {
        // False until counts have arrived; once they have, position must be a valid index into the
        // stored list.
        return tabResultCountList != null && tabResultCountList.get(position) == 0;
    }

    public boolean isActiveTab(int position) {
        return viewPager.getCurrentItem() == position;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Adapter state is saved even when there is no view, but the pager's state only once
        // createView has run.
        viewModel.getAdapter().onSaveInstanceState(outState);
        if (viewPager != null) {
            Parcelable vp = viewPager.onSaveInstanceState();
            outState.putParcelable(STATE_VIEW_PAGER, vp);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        viewModel.getAdapter().onRestoreInstanceState(savedInstanceState);
        if (viewPager != null) {
            Parcelable vp = savedInstanceState.getParcelable(STATE_VIEW_PAGER);

            viewPager.onRestoreInstanceState(vp);
        }
    }

    @Override
    public void onPause() {
        // The visible tab is paused before the view model as a whole. Both bus subscriptions are
        // then dropped, so no tab switch is attempted while the component is paused.
        if (viewPager != null) {
            viewModel.onPauseTabAt(viewPager.getCurrentItem());
            viewModel.onPause();
        }

        deleteFromBusSubscription(switchToTabSubscription);
        switchToTabSubscription = null;

        deleteFromBusSubscription(switchToNonEmptyTabSubscription);
        switchToNonEmptyTabSubscription = null;

        super.onPause();
    }

    @Override
    public boolean onResume() {
        boolean updated = super.onResume();

        // The tab-level resume and the announcement need a true result from super.onResume and an
        // existing view, while the subscriptions below are made regardless.
        if (updated && viewPager != null) {
            viewModel.onResumeTabAt(viewPager.getCurrentItem(), false);
            announceViewPagerForAccessibility(viewPager);
            viewModel.onResume();
        }

        if (switchToTabSubscription == null) {
            switchToTabSubscription = bus.subscribeFor(SwitchToTabEvent.class, event -> {
                // only switch if the tab belongs to this container
                Component component = findComponentById(event.getTabId());
                if (component != null) {
                    switchToTabWithId(event.getTabId(), event.getPostEvent());
                }
            });

            addToBusSubscription(switchToTabSubscription);
        }

        if (switchToNonEmptyTabSubscription == null) {
            // Unlike the tab-id event, this handler has no ownership check, so every resumed
            // container applies the counts to its own pager.
            switchToNonEmptyTabSubscription = bus.subscribeFor(SwitchToNonEmptyTabEvent.class, event -> {
                switchToNonEmptyTab(event.getResultCountList());
            });

            addToBusSubscription(switchToNonEmptyTabSubscription);
        }

        return updated;
    }

    @Override
    public void executeStartAction() {
        // Does nothing unless resumed. The base start action runs first, then the one for the
        // visible tab, and the view must exist.
        if (isResumed()) {
            // execute defined onStartAction
            super.executeStartAction();
            viewModel.executeStartActionForTabAt(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onBackPressedInvoked() {
        // The view model reacts before the base class handles the back press; onLowMemory keeps
        // the same order.
        viewModel.onBackPressed();
        super.onBackPressedInvoked();
    }

    @Override
    public void onLowMemory() {
        viewModel.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        // The view model gets the pager's child view count and is then released; if no pager was
        // ever created, it is kept. All view references are cleared afterwards, and the page
        // listener's null check relies on that.
        if (viewModel != null && viewPager != null) {
            viewModel.onDestroy(viewPager.getChildCount());
            viewModel = null;
        }

        super.onDestroy();
        view = null;
        viewPager = null;
        tabLayout = null;
    }

    @Override
    public void updateViewModel(Section section) {
        // Ignored once onDestroy has released the view model.
        if (viewModel != null) {
            viewModel.setSection(section);
        }
    }

    @Override
    public TabContainerComponentViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public Environment createComponentEnvironment(int position) {
        // Builds an environment scoped to the page component at that adapter position.
        return createEnvironment(viewModel.getAdapter().getComponent(position));
    }

    @Override
    public int getCurrentViewPagerItem() {
        // Like setCurrentViewPagerItem, this has no null check and needs createView to have run.
        return viewPager.getCurrentItem();
    }

    @Override
    public void setCurrentViewPagerItem(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void setTabTitle(int pos, CharSequence title) {
        // No-op for the strip layout, which has no TabLayout, and for a position with no tab.
        if (tabLayout != null && tabLayout.getTabAt(pos) != null) {
            tabLayout.getTabAt(pos).setText(title);
        }
    }

    @Override
    public boolean hasCustomTabLayout() {
        // True only for the strip layout, where the inflated root itself is the ViewPager.
        return view instanceof ViewPager;
    }
}

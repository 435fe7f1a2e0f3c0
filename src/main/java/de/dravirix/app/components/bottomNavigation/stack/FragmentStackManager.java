/*
 * Keeps one back stack of bottom-navigation fragments per tab id and drives the FragmentManager so
 * that only the chosen fragment of the selected tab is shown. Each navigation call (tab click,
 * URL, back, return to a page type) changes a stack and then calls manageFragments.
 * manageFragments hides or removes the visible fragment, then either adds a new fragment tagged
 * with its hash code or shows an existing one and reloads its section. The visible fragment is
 * looked up from the FragmentManager each time, not stored. A static field holds the last
 * constructed manager until removeAll clears it.
 */
package de.dravirix.app.components.bottomNavigation.stack;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.dravirix.app.Component;
import de.dravirix.app.components.bottomNavigation.BottomNavFragment;
import de.dravirix.app.components.bottomNavigation.BottomNavFragmentInterface;
import de.dravirix.app.components.bottomNavigation.TabInfo;
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavFragmentViewModelInterface;
import de.dravirix.app.explorefeed.ExploreFeedNavFragment;
import de.dravirix.app.services.InAppLinkContent;
import de.dravirix.app.wallet.fragment.WalletNavFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;

public class FragmentStackManager {

    private static final String TAG = FragmentStackManager.class.getSimpleName();

    /**
     * Holds the most recently constructed manager; removeAll resets it to null.
     */
    private static FragmentStackManager instance;

    private final ViewGroup fragmentContainer;
    private FragmentManager supportFragmentManager;
    private final List<TabInfo> tabInfos;
    /**
     * Holds one back stack per tab id, and the keys are fixed by the ids passed to the
     * constructor. For any other id there is no stack, so requireNonNull throws. The first
     * fragment pushed on a tab is its root.
     */
    private final Map<Integer, Stack<BottomNavFragmentInterface>> bottomNavigations = new HashMap<>();
    /**
     * Stays null until the first showOnNavigationClick, and is also used as a position in
     * tabInfos.
     */
    private Integer selectedTabId;

    private Component bottomComponent;

    /**
     * Tab ids also index tabs through tabInfos.get(selectedTabId), so each id must be a valid
     * position in that list.
     */
    public FragmentStackManager(ViewGroup fragmentContainer, FragmentManager supportFragmentManager, List<TabInfo> tabs,
                                int[] ids) {
        this.fragmentContainer = fragmentContainer;
        this.supportFragmentManager = supportFragmentManager;
        this.tabInfos = tabs;
        instance = this;
        for (int i : ids) {
            bottomNavigations.put(i, new Stack<BottomNavFragmentInterface>());
        }
    }

    /**
     * Pops only while the stack holds more than one fragment, so the tab root is never popped. The
     * new top is shown with removeVisible true, so the visible fragment is removed in the same
     * transaction.
     */
    public void fragmentOnBackPressed(int tabPosition) {
        if (Objects.requireNonNull(bottomNavigations.get(tabPosition)).size() > 1) {
            Objects.requireNonNull(bottomNavigations.get(tabPosition)).pop();
            manageFragments(Objects.requireNonNull(bottomNavigations.get(tabPosition)).peek(), tabPosition, true);
        }
    }

    /**
     * Unwinds the selected tab's stack to just below the nearest fragment whose root component has
     * this page type, then shows the new top. Example: with [root, A(x), B, C] and pageType x, C
     * and B are popped, A matches, A is popped as well, and root is shown. Without a match it
     * stops at the root and shows that. A single-fragment stack is left alone.
     */
    public void findFragment(String pageType) {
        if (Objects.requireNonNull(bottomNavigations.get(selectedTabId)).size() > 1) {
            boolean isNull = true;
            // The first check reads the visible fragment; inside the loop, the stack top is read
            // after each pop.
            Component childComponent = getVisibleFragment().getRootComponent();
            if (childComponent != null)
                isNull = false;

            boolean setName = true;
            if (!isNull && childComponent.getMetaData() != null)
                setName = false;
            boolean setPageType = true;
            if (!isNull && !setName && childComponent.getMetaData().getPageType() != null)
                setPageType = false;
            // terminate stays true as long as the page type has not been found
            boolean terminate = true;
            if (!isNull && !setName && !setPageType && childComponent.getMetaData().getPageType().equals(pageType))
                terminate = false;
            // The size test protects the root, so the loop ends at one fragment even without a
            // match.
            while (terminate && Objects.requireNonNull(bottomNavigations.get(selectedTabId)).size() > 1) {
                Log.d(TAG,"section: "+(childComponent != null ? childComponent.getName() : null));
                // Each popped fragment goes through removePopped, so fragments that are not
                // visible leave the FragmentManager at once.
                removePopped(Objects.requireNonNull(bottomNavigations.get(selectedTabId)).pop());
                childComponent = Objects.requireNonNull(bottomNavigations.get(selectedTabId)).peek().getRootComponent();
                if (childComponent != null)
                    isNull = false;
                else
                    isNull = true;
                if (!isNull && childComponent.getMetaData() != null)
                    setName = false;
                else
                    setName = true;
                if (!isNull && !setName && childComponent.getMetaData().getPageType() != null)
                    setPageType = false;
                else
                    setPageType = true;
                if (!isNull && !setName && !setPageType && childComponent.getMetaData().getPageType().equals(pageType))
                    terminate = false;
                else
                    terminate = true;
            }
            // Runs only on a match: the matching fragment is popped too, so the one beneath it is
            // shown.
            if (!terminate)
                removePopped(Objects.requireNonNull(bottomNavigations.get(selectedTabId)).pop());

            manageFragments(Objects.requireNonNull(bottomNavigations.get(selectedTabId)).peek(), selectedTabId, true);
        }
    }


    /**
     * On the first visit the tab's stack is empty, so a root fragment is created. "myTicketsTab"
     * as address gives WalletNavFragment, and this address test wins over the type test. Type
     * "explorefeedtab" gives ExploreFeedNavFragment, and anything else gives BottomNavFragment. On
     * later visits the top fragment is reused, so manageFragments finds it by tag and reloads its
     * section.
     */
    public void showOnNavigationClick(int tabId, TabInfo tabInfo, ArrayList<InAppLinkContent> furtherEvents) {
        selectedTabId = tabId;
        if (Objects.requireNonNull(bottomNavigations.get(tabId)).isEmpty()) {
            BottomNavFragmentInterface bnfi = null;
            if (tabInfo.getAddress().equals("myTicketsTab")) {
                bnfi = WalletNavFragment.Companion.newInstance(tabInfo, null);
            } else if (tabInfo.getType().equals("explorefeedtab")) {
                bnfi = ExploreFeedNavFragment.Companion.newInstance(tabInfo);
            } else {
                bnfi = BottomNavFragment.newInstance(tabInfo, null);
            }

            // The TabInfo is read from tabInfos by the selected id, not taken from the tabInfo
            // argument.
            bnfi.setTabInfo(tabInfos.get(selectedTabId));
            bnfi.setBottomComponent(this.bottomComponent);
            bnfi.setFurtherEvents(furtherEvents);
            // No fragment carries the new fragment's tag yet, so manageFragments pushes it onto
            // this tab's stack.
            manageFragments(bnfi, tabId, false);

        } else {
            final BottomNavFragmentInterface fragment = Objects.requireNonNull(bottomNavigations.get(tabId)).peek();
            fragment.setFurtherEvents(furtherEvents);
            manageFragments(fragment, tabId, false);
        }
    }

    private void removePopped(BottomNavFragmentInterface popped) {
        // The visible fragment is removed later by manageFragments.
        if (popped != getVisibleFragment()) {
            supportFragmentManager.beginTransaction().remove((Fragment) popped).commit();
        }
    }

    public Integer getSelectedTabId() {
        return selectedTabId;
    }

    /**
     * Builds a new BottomNavFragment from url and model on each call and pushes it onto the given
     * tab's stack; selectedTabId is not changed.
     */
    public void showFragmentFromUrl(int selectedTabId, String url, Map model) {
        TabInfo tabInfoFromUrl = tabInfos.get(selectedTabId);

        BottomNavFragmentInterface bnfi = BottomNavFragment.newInstance(url, model);
        bnfi.setBottomComponent(bottomComponent);
        manageFragments(bnfi, selectedTabId, false);
    }

    /**
     * Only the stacks are emptied and no fragment transaction runs; getInstance returns null
     * afterwards.
     */
    public void removeAll() {

        for (int tabId : bottomNavigations.keySet()) {
            Objects.requireNonNull(bottomNavigations.get(tabId)).clear();
        }
        instance = null;
    }

    /**
     * The visible fragment is paused and its content load cancelled first. If no fragment with
     * newFragment's hash-code tag exists, newFragment is pushed onto destTabId's stack and added.
     * Otherwise the existing one is shown without a push, and the old visible one is removed when
     * removeVisible is true, or hidden when it is false.
     */
    private void manageFragments(BottomNavFragmentInterface newFragment, int destTabId, boolean removeVisible) {
        BottomNavFragmentInterface visibleFragment = getVisibleFragment();
        BottomNavFragmentInterface foundFragment = (BottomNavFragmentInterface) supportFragmentManager.findFragmentByTag("" + newFragment.hashCode());

        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        if (visibleFragment != null ) {
            visibleFragment.onPauseChildComponent();
            BottomNavFragmentViewModelInterface viewModel = visibleFragment.getViewModel();
            if (viewModel != null) {
                viewModel.cancelSubscriptions();
            }
        }
        if (foundFragment == null) {
            // create fragment
            if (visibleFragment != null) {
                fragmentTransaction.hide((Fragment) visibleFragment);
            }
            try {

                Objects.requireNonNull(bottomNavigations.get(destTabId)).push(newFragment);
                // The hash-code tag is what later findFragmentByTag calls use to recognise this
                // fragment.
                fragmentTransaction.add(fragmentContainer.getId(), (Fragment) newFragment, "" + newFragment.hashCode()).commit();
            } catch (Exception e) {
                Log.e(TAG, "manageFragments ", e);
            }
        } else {
            // found old fragment or root fragment
            Log.d(TAG, "Found Fragment " + foundFragment.getTAG() + ", has :" + newFragment.hashCode() );
            if (visibleFragment != null) {
                if (removeVisible) {
                    // remove old fragment
                    fragmentTransaction.remove((Fragment) visibleFragment);
                } else {
                    // hide visible fragment
                    fragmentTransaction.hide((Fragment) visibleFragment);
                }
            }
            // Activate old fragment and show
            String sectionUrl = foundFragment.getSectionUrl();
            // A fragment left on the tab's error page is reloaded from the root URL instead; both
            // URLs come from the selected tab's TabInfo.
            if (sectionUrl.equals(tabInfos.get(selectedTabId).getErrorUrl())) {
                sectionUrl = tabInfos.get(selectedTabId).getRootUrl();
            }

            // commitNow applies the show synchronously, so the fragment is already visible when
            // its section load starts.
            fragmentTransaction.show((Fragment) foundFragment).commitNow();
            foundFragment.getViewModel().loadContentAndDisplay(sectionUrl, null, bottomComponent);

        }
    }

    /**
     * Returns the first fragment reporting isVisible, or null; the cast requires every visible
     * fragment here to implement BottomNavFragmentInterface.
     */
    public BottomNavFragmentInterface getVisibleFragment() {
        List<Fragment> alFragments = supportFragmentManager.getFragments();
        if (!alFragments.isEmpty()) {
            for (Fragment fr : alFragments) {
                if (fr.isVisible()) {
                    return (BottomNavFragmentInterface) fr;
                }
            }
        }
        return null;
    }

    public void onResumeSelectedTab() {
        BottomNavFragmentInterface visibleFragment = getVisibleFragment();
        if (visibleFragment != null) {
            visibleFragment.onResumeChildComponent();
        }
    }

    public void executeStartActionSelectedTab() {
        BottomNavFragmentInterface visibleFragment = getVisibleFragment();
        if (visibleFragment != null) {
            visibleFragment.executeStartActionChildComponent();
        }

    }

    public void onPauseSelectedTab() {
        BottomNavFragmentInterface visibleFragment = getVisibleFragment();
        if (visibleFragment != null) {
            visibleFragment.onPauseChildComponent();
        }
    }

    public void updateView(){
        // Does nothing while no tab is selected (a bottom navigation without tabs); throws if the
        // selected stack is empty, as Stack.peek throws on empty.
        Stack<BottomNavFragmentInterface> stack = bottomNavigations.get(selectedTabId);
        BottomNavFragmentInterface fragmentInterface = stack != null ? stack.peek() : null;
        if (fragmentInterface != null)
            fragmentInterface.updateChildComponentView();
    }

    /**
     * Returns true only when the visible fragment is resumed and the selected stack holds more
     * than one fragment, which is when fragmentOnBackPressed would pop.
     */
    public boolean canCloseFragment() {
        BottomNavFragmentInterface visibleFragment = getVisibleFragment();
        if (visibleFragment != null && ((Fragment) visibleFragment).isResumed()) {
            if (bottomNavigations.get(selectedTabId).size() > 1) {
                return true;
            }
        }
        return false;
    }

    public static FragmentStackManager getInstance() {
        return instance;
    }

    public void setSupportFragmentManager(FragmentManager supportFragmentManager) {
        this.supportFragmentManager = supportFragmentManager;
    }

    /**
     * Stores the component for fragments created later and passes it to each
     * BottomNavFragmentInterface fragment already present, reparenting its root component to it.
     * Other fragments only log a warning, and only until the first matching one is seen.
     */
    public void setBottomComponent(Component bottomComponent) {
        this.bottomComponent = bottomComponent;
        boolean cont = false;
        for (Fragment frag : supportFragmentManager.getFragments()) {
            if (frag instanceof BottomNavFragmentInterface) {
                BottomNavFragmentInterface fragmentInterface = (BottomNavFragmentInterface) frag;
                fragmentInterface.setBottomComponent(this.bottomComponent);
                if (fragmentInterface.getRootComponent() != null) {
                    fragmentInterface.getRootComponent().setParent(this.bottomComponent);
                }
                cont =true;
            } else {
                if (!cont) {
                    Log.w(TAG, "setBottomComponent : Fragment is NO BottomNavFragement :" + frag);
                }
            }
        }
    }

}

/*
 * Hosts a bottom navigation bar and a content area whose pages are kept per tab by a
 * FragmentStackManager stored in the view model. createView binds the view model, inflates the
 * layout, builds or reuses the stack manager and wires the selection and reselection listeners;
 * initTabs adds the menu items. While resumed the component listens on the bus for navigation
 * events and forwards them to the stack manager or to the visible fragment's view model, and
 * onPause drops those subscriptions. furtherEvents is a queue of in-app link events run one at a
 * time through RunFurtherEventsEvent posts, and switchTabNextEvent carries a tab switch's pending
 * events into the selection listener.
 */
package de.dravirix.app.components.bottomNavigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.android.material.navigation.NavigationBarView;

import dagger.Lazy;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.bus.BottomNavigationReloadContentEvent;
import de.dravirix.app.bus.FindFragmentEvent;
import de.dravirix.app.bus.FragmentBackPressedEvent;
import de.dravirix.app.bus.PutFragmentOnBottomNavigationStackEvent;
import de.dravirix.app.bus.ReplaceFragmentEvent;
import de.dravirix.app.bus.RunFurtherEventsEvent;
import de.dravirix.app.bus.SwitchBottomNavTabEvent;
import de.dravirix.app.bus.WalletNavigationEvent;
import de.dravirix.app.components.AbstractComponent;
import de.dravirix.app.components.bottomNavigation.contextHandler.BottomNavigationComponentInterface;
import de.dravirix.app.components.bottomNavigation.stack.FragmentStackManager;
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavigationComponentViewModel;
import de.dravirix.app.components.viewmodel.AbstractViewModel;
import de.dravirix.app.components.viewmodel.MVVMComponentI;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.InAppLinkContent;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.MediaPlayerService;
import de.dravirix.app.utils.ImageUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.wallet.injection.DravirixKoinComponent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Registers itself as the view model's context handler, so the view model can call back into
 * initTabs and hasBottomNavigationComponentChild.
 */
@TemplateName("bottom navigation")
public class BottomNavigationComponent extends AbstractComponent implements MVVMComponentI, BottomNavigationComponentInterface {

    /**
     * Set by initViewModel; every other method reads it, so it must be set before createView runs.
     */
    private BottomNavigationComponentViewModel viewModel;
    private FrameLayout contentLayout;
    private BottomNavigationView bottomNavigationView;
    /**
     * Null while paused; onResume creates it only when null and onPause nulls it, so repeated
     * resumes never subscribe twice.
     */
    private CompositeDisposable busSubs;

    /**
     * Queue of pending in-app link events whose head is the event currently running; handlers drop
     * the head once it has finished.
     */
    ArrayList<InAppLinkContent> furtherEvents;
    /**
     * Set by onSwitchBottomNavTabEvent just before it selects a tab, read once by the selection
     * listener for its next events, then cleared.
     */
    SwitchBottomNavTabEvent switchTabNextEvent = null;
    @Inject
    ContextService contextService;
    @Inject
    InAppNavigatorService inAppNavigatorService;
    /**
     * Lazy, so the media player service is only obtained on the first stopMusic call.
     */
    @Inject
    Lazy<MediaPlayerService> lazyMediaPlayerService;

    /**
     * Field injection happens only after the superclass constructor returns, so the fields
     * injected here are still null in anything that constructor calls.
     */
    public BottomNavigationComponent(Context context, BottomNavigationComponentViewModel viewModel, Section model, Component parent) {
        super(context, viewModel, model, parent);
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public void initViewModel(AbstractViewModel viewModel, Section model) {
        // The cast throws ClassCastException if any other view model type is passed.
        this.viewModel = (BottomNavigationComponentViewModel) viewModel;
        this.viewModel.setContextHandler(this);

    }

    @Override
    public boolean update(Section model) {
        // The base update runs first and its result is returned unchanged; the view model then
        // receives the same section.
        boolean retVal = super.update(model);
        // update nested view model
        viewModel.setSection(model);
        return retVal;
    }

    @Override
    protected View createView() {
        // Binding comes first because getTabIds and getTabInfos below read the bound data.
        viewModel.bindData(createEnvironment());

        // The cast requires the layout's root to be a LinearLayout; inflating with a null parent
        // leaves it unattached until the caller adds the returned view.
        LinearLayout rootLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.bottom_navigation, null);
        bottomNavigationView =  rootLayout.findViewById(R.id.bottom_nav);
        contentLayout = rootLayout.findViewById(R.id.bottom_main_layout);
        int[] tabIds = viewModel.getTabIds();
        // Requires the component's context to be a FragmentActivity, otherwise this throws
        // ClassCastException.
        FragmentManager fragmentManager = ((FragmentActivity)getContext()).getSupportFragmentManager();

        // A stack manager already held by the view model is reused when the view is rebuilt, so
        // tab stacks survive; only its fragment manager is swapped for the one of the current
        // activity. A section without tabs gets a manager with no stacks.
        if (viewModel.getStackManager() == null){
            FragmentStackManager stackManager = new FragmentStackManager(contentLayout, fragmentManager, viewModel.getTabInfos(), tabIds != null ? tabIds : new int[0]);
            stackManager.setBottomComponent(this);
            if (tabIds != null && tabIds.length > 0) {
                // On first creation the first tab is opened with no further events; with no tabs
                // nothing is shown.
                stackManager.showOnNavigationClick(tabIds[0], viewModel.getTabInfos().get(0), null);
            }
            viewModel.setStackManager(stackManager);
        } else {
            viewModel.getStackManager().setSupportFragmentManager(fragmentManager);
        }
        // Runs in both branches so that a reused stack manager calls back into this instance
        // rather than an earlier one.
        viewModel.getStackManager().setBottomComponent(this);
        bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        bottomNavigationView.setOnItemSelectedListener(createOnItemSelectedListener());

        // Selecting the item that is already active goes to the visible page's view model with the
        // item id; nothing happens when no page is visible.
        bottomNavigationView.setOnItemReselectedListener(item -> {
            final BottomNavFragmentInterface selTabLastPage = viewModel.getStackManager().getVisibleFragment();
            if (selTabLastPage != null) {
                selTabLastPage.getViewModel().onNavigationItemReselected(item.getItemId());
            }
        });

        // Called last, once the stack manager and both listeners are in place.
        viewModel.onCreate();

        return rootLayout;
    }

    @Override
    public void updateView() {
        super.updateView();
        // A fresh environment is built for every update instead of reusing the one from
        // createView.
        final Environment env = createEnvironment();
        viewModel.updateView(env);
    }

    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);
    }

    @Override
    public void updateViewModel(Section model) {
        viewModel.setSection(model);
    }

    @Override
    public void initTabs(ArrayList<TabInfo> tabInfoList) {

        // Menu order starts at 1 because index is incremented before use; each label comes from
        // the key "ux_bottom_navigation_" plus the tab type, e.g. type "home" gives
        // "ux_bottom_navigation_home".
        if (!tabInfoList.isEmpty()) {
            int index = 0;
            for (TabInfo tabInfo : tabInfoList) {
                ++index;
                String itemText = l10NService.getString("ux_bottom_navigation_"+ tabInfo.getType());
                int itemIconResId = ImageUtils.getResourceId(appContext, tabInfo.getIcon());
                // The menu item id is the tab's own item id, which is what the selection listener
                // matches against getTabInfos.
                bottomNavigationView.getMenu().add(Menu.NONE, tabInfo.getItemId(), index, itemText).setIcon(itemIconResId);
            }
        }
    }

    /**
     * Checks run in order: stop playback, refuse disabled tabs, treat the current tab as a back
     * press on its stack, otherwise find the matching tab and show it; returning false leaves the
     * bar's selection unchanged.
     */
    private NavigationBarView.OnItemSelectedListener createOnItemSelectedListener() {

        return new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Log.d(TAG, "--> onNavigationItemSelected '" + item + "', itemId :" + item.getItemId() );
                stopMusic();

                if (viewModel.isTabDisabled(item.getItemId())) {
                    return false;
                }

                if (item.getItemId() == viewModel.getSelectedTabId()) {
                    viewModel.getStackManager().fragmentOnBackPressed(item.getItemId());
                    return true;
                }

                for (final TabInfo tabInfo : viewModel.getTabInfos()) {
                    if (item.getItemId() == tabInfo.getItemId()) {
                        // Pending events from a tab switch are taken before switchTabNextEvent is
                        // cleared, so they reach this one tab only.
                        ArrayList<InAppLinkContent> nextEvents = switchTabNextEvent != null ? switchTabNextEvent.getNextEvents() : null;
                        viewModel.setSelectedTabId(tabInfo.getItemId());
                        viewModel.getStackManager().showOnNavigationClick(tabInfo.getItemId(), tabInfo, nextEvents);
                        switchTabNextEvent = null;
                        return true;
                    }
                }
                return false;
            }
        };
    }

    /**
     * Treats tab ids as consecutive numbers: selected id 3 selects item 2, which fires the
     * selection listener; returns false for id 0 or below.
     */
    public boolean goOnePositionLeft() {
        if (viewModel.getSelectedTabId() > 0) {
            bottomNavigationView.setSelectedItemId(viewModel.getSelectedTabId() -1);
            stopMusic();

            return true;
        }

        return false;
    }

    /**
     * Runs the start action only while resumed, followed by the start
     * action of the selected tab.
     */
    @Override
    public void executeStartAction() {

        if (isResumed()) {
            super.executeStartAction();
            viewModel.executeStartActionSelectedTab();
        }
    }

    @Override protected void doInitAction() {
        super.doInitAction();

        isResumed();
    }

    @Override
    public boolean onResume() {
        boolean result = super.onResume();

        // The work below runs only when the base reports the component as resumed.
        if (isResumed()) {

            if (null == busSubs) {
                busSubs = new CompositeDisposable();
                busSubs.add(bus.subscribeFor(PutFragmentOnBottomNavigationStackEvent.class, this::onPutFragmentOnBottomNavigationStackEvent));
                busSubs.add(bus.subscribeFor(FragmentBackPressedEvent.class, this::onFragmentBackPressedEvent));
                busSubs.add(bus.subscribeFor(BottomNavigationReloadContentEvent.class, this::onBottomNavigationReloadContentEvent));
                busSubs.add(bus.subscribeFor(SwitchBottomNavTabEvent.class, this::onSwitchBottomNavTabEvent));
                busSubs.add(bus.subscribeFor(ReplaceFragmentEvent.class, this::onReplaceFragmentEvent));
                busSubs.add(bus.subscribeFor(FindFragmentEvent.class, this::onFindFragmentEvent));
                busSubs.add(bus.subscribeFor(RunFurtherEventsEvent.class, this::onRunFurtherEventsEvent));
                busSubs.add(bus.subscribeFor(WalletNavigationEvent.class, this::onWalletNavigationEvent));
                // Handing the set to the base lets it track these subscriptions along with its
                // own.
                addToBusSubscription(busSubs);
            }

            // Rebinds the stack manager to this instance on each resume, then resumes the selected
            // tab.
            viewModel.getStackManager().setBottomComponent(this);
            viewModel.onResumeSelectedTab();

            // Runs on every resume while resumed, not only the first.
            Injector.INSTANCE.getApplicationComponent().getDaggerKoinBridgeImpl().triggerTanValidation();
        }

        return result;
    }

    @Override
    public void onPause() {
        super.onPause();

        stopMusic();

        // Removing and nulling the set lets the next onResume build a fresh one.
        deleteFromBusSubscription(busSubs);
        busSubs = null;

        viewModel.onPauseSelectedTab();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Component findComponentById(String componentId) {
        // A null id returns null; the component's own id returns itself; any other id is looked up
        // through the view model.
        if (componentId == null) {
            return null;
        }
        if (componentId.equals(this.getComponentId())) {
            return this;
        }

        return viewModel.findComponentById(componentId);
    }

    private void onPutFragmentOnBottomNavigationStackEvent(final PutFragmentOnBottomNavigationStackEvent pagesBackOpAndShowFragmentEvent) {
        // The url's page is pushed onto the currently selected tab's stack.
        viewModel.getStackManager().showFragmentFromUrl(viewModel.getSelectedTabId(), pagesBackOpAndShowFragmentEvent.getUrl(), pagesBackOpAndShowFragmentEvent.getModel());
    }

    private void onReplaceFragmentEvent(final ReplaceFragmentEvent event) {
        final BottomNavFragmentInterface selTabLastPage = viewModel.getStackManager().getVisibleFragment();
        // Loads the event's url into the selected tab's visible page, with this component as
        // handler.
        selTabLastPage.
                getViewModel().
                loadContentAndDisplay(event.getUrl(),null, this);
    }

    private void onFragmentBackPressedEvent(final FragmentBackPressedEvent fragmentBackPressedEvent) {
        // A back press always applies to the currently selected tab's stack.
        viewModel.getStackManager().fragmentOnBackPressed(viewModel.getSelectedTabId());
    }

    private void onBottomNavigationReloadContentEvent(final BottomNavigationReloadContentEvent bottomNavigationReloadContentEvent) {
        final BottomNavFragmentInterface selTabLastPage = viewModel.getStackManager().getVisibleFragment();
        final TabInfo tabInfo = selTabLastPage.getViewModel().getTabInfo();
        // Reloads the visible page from the root url of its own tab.
        selTabLastPage.
                getViewModel().
                loadContentAndDisplay(tabInfo.getRootUrl(),null, this);
    }

    /**
     * Only tabs whose address equals the event's address are handled; the media player is stopped
     * first.
     */
    private void onSwitchBottomNavTabEvent(final SwitchBottomNavTabEvent tabEvent) {
        stopMusic();

        for (final TabInfo tabInfo : viewModel.getTabInfos()) {
            if (tabEvent.getAddress().equals(tabInfo.getAddress())) {

                furtherEvents = tabEvent.getNextEvents();

                // If the tab is already showing and there are next events, the bar is reselected
                // and the queue started at once; the posted event carries the same list, so
                // clearing the field here does not lose it.
                if (bottomNavigationView.getSelectedItemId() == tabInfo.getItemId() && furtherEvents != null && furtherEvents.size() > 0) {
                    bottomNavigationView.setSelectedItemId(tabInfo.getItemId());
                    bus.post(new RunFurtherEventsEvent(furtherEvents));
                    furtherEvents = null;
                    return;
                }

                // A switch-only event keeps furtherEvents and continues the loop, whereas the
                // other branch returns after the first match.
                if (tabEvent.isSwitchOnly()) {
                    bottomNavigationView.setSelectedItemId(tabInfo.getItemId());
                } else {
                    furtherEvents = null;
                    // Set before setSelectedItemId because that call fires the selection listener,
                    // which reads this field.
                    switchTabNextEvent = tabEvent;
                    bottomNavigationView.setSelectedItemId(tabInfo.getItemId());
                    return;
                }
            }
        }
    }

    private void onFindFragmentEvent(final FindFragmentEvent event) {
        viewModel.getStackManager().findFragment(event.getPageType());
        // After the page is looked up, the current queue is posted so that its next entry runs.
        bus.post(new RunFurtherEventsEvent(furtherEvents));
    }

    private void onRunFurtherEventsEvent(final RunFurtherEventsEvent event) {

        // An empty field adopts the event's list; a queue already held takes precedence over the
        // event's.
        if (furtherEvents == null) {
            furtherEvents = event.getFurtherEvents();
        }

        if (furtherEvents != null && furtherEvents.size() > 0) {
            // The head is the event that has just finished; e.g. [A, B, C] becomes [B, C] and B is
            // handled next; with one entry left the queue becomes empty.
            furtherEvents.remove(0);
            if (furtherEvents.size() > 0) {
                handleFurtherEvents();
            }
        }
    }

    /**
     * For the head, builds an event with the navigator service; if that succeeds the event is
     * posted, otherwise a RunFurtherEventsEvent is posted, whose handler drops the head and moves
     * on.
     */
    private void handleFurtherEvents() {
        if (furtherEvents != null && furtherEvents.size() > 0) {
            InAppLinkContent inAppLinkContent = furtherEvents.get(0);
            InAppNavigatorService.InAppNavigatorEvent event = inAppNavigatorService.buildEvent(inAppLinkContent.key, inAppLinkContent.obj);
            if (event != null) {
                bus.post(event.contextEvent);
                // Re-checked after posting because handlers in this class reassign furtherEvents.
                // With [B, C], B is posted and removed, then C is posted and stays at the head
                // until the next RunFurtherEventsEvent removes it.
                if (furtherEvents != null && furtherEvents.size() >= 2) {
                    furtherEvents.remove(0);
                    handleFurtherEvents();
                }
            } else {
                bus.post(new RunFurtherEventsEvent(furtherEvents));
            }
        }
    }

    private void onWalletNavigationEvent(final WalletNavigationEvent event) {
        // Wallet deep links are passed on to the wallet deep-link processor, not to the stack
        // manager.
        DravirixKoinComponent.INSTANCE.walletDeepLinkProcessor().processDeepLinkNavigationEvent(event.getWalletDeepLinkEvent());
    }

    // START -- BottomNavigationComponentInterface
    @Override
    public boolean hasBottomNavigationComponentChild() {
        // True exactly while the component is resumed.
        boolean retVal = false;
        if (isResumed()) {
            retVal = true;
        }
        return retVal;
    }
    // END -- BottomNavigationComponentInterface

    private void stopMusic() {
        // The first call obtains the service from the Lazy; called on tab selection, tab switch
        // events, moving left and pause.
        lazyMediaPlayerService.get().stop();
    }

}

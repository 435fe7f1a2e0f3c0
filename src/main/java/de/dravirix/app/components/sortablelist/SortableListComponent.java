/*
 * Shows a list of sortable entries in a RecyclerView whose FlexibleAdapter is owned by the view
 * model, and adds a delete and an add floating action button to the nearest enclosing
 * PageComponent. createView inflates the layout, attaches the layout manager and adapter, then
 * binds data. The lifecycle callbacks (resume, pause, start action, tooltip check, destroy) are
 * forwarded to the currently attached SortableComponentViewHolder children through one
 * string-dispatched helper. onPause stores the first visible position in the view model. onDestroy
 * tears down holders, layout manager and adapter so that a later createView builds a fresh
 * adapter.
 */
package de.dravirix.app.components.sortablelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.bus.UpdateExtendedContentEvent;
import de.dravirix.app.components.AbstractComponent;
import de.dravirix.app.components.AdapterStop;
import de.dravirix.app.components.PageComponent;
import de.dravirix.app.components.listcomponent.EndlessRecyclerOnScrollListener;
import de.dravirix.app.components.listcomponent.contexthandler.ListComponentInterface;
import de.dravirix.app.components.sortablelist.holders.ContentWrapperHolder;
import de.dravirix.app.components.sortablelist.viewmodel.SortableListComponentViewModel;
import de.dravirix.app.components.viewmodel.AbstractViewModel;
import de.dravirix.app.components.viewmodel.MVVMComponentI;
import de.dravirix.app.databinding.SortableListComponentViewBinding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.ExpressionParser;
import de.dravirix.app.utils.Log;
import de.dravirix.app.views.DravirixRecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * Liste mit sortierbaren Elementen, die auf der Seite zusätzlich
 * Buttons zum Löschen und Hinzufügen von Elementen anlegt.
 */
@TemplateName("sortable list")
public class SortableListComponent extends AbstractComponent implements MVVMComponentI, ListComponentInterface {

    /**
     * Returned by debugList, so the "-->" trace logs stay off; the closing log in createView is
     * written regardless.
     */
    protected static final boolean LIST_DEBUG = false;

    /**
     * Assigned by casting in initViewModel, so passing any other view model type throws
     * ClassCastException there.
     */
    private SortableListComponentViewModel viewModel;
    /**
     * Assigned only in createView; it is null before that, which is why the lifecycle methods
     * check it.
     */
    private DravirixRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EndlessRecyclerOnScrollListener scrollListener;


    public SortableListComponent(Context context, SortableListComponentViewModel viewModel, Section section, Component parent) {
        super(context, viewModel, section, parent);
        setViewHolderIdentifier();
    }

    @Override
    public void initViewModel(AbstractViewModel viewModel, Section section) {
        // The component hands itself to the view model as its context handler, so the view model
        // can call back into this list.
        this.viewModel = (SortableListComponentViewModel) viewModel;
        this.viewModel.setContextHandler(this);
    }

    @Override
    public boolean update(Section section) {
        return super.update(section);
    }

    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);
        // Without an assigned view model the bindings are skipped; otherwise data is bound against
        // a newly created Environment.
        if(viewModel != null) {
            final Environment env = createEnvironment();
            viewModel.bindData(env);
        }
    }


    /**
     * Reads the viewModel field, so it requires initViewModel to have run first. Nothing changes
     * once the view model already has an identifier. With a parent, the component itself becomes
     * the identifier.
     */
    private void setViewHolderIdentifier() {
        if (viewModel.isNotViewHolderIdentifier()) {
            Component parent = getParent();
            if(parent != null){
                viewModel.setViewHolderIdentifier(this);
            } else {
                // Without a parent a string key is used instead, e.g. key "fav" and section id 7
                // give "fav-7", and a warning is logged.
                final String dummy = this.getKey() + "-" + this.getSectionId();
                Log.w(TAG, "Ups kein parent " + dummy);
                viewModel.setViewHolderIdentifier(dummy);
            }
        }
    }

    private View getRootView() {
        return (swipeRefreshLayout != null) ? swipeRefreshLayout : recyclerView;
    }

    @Override
    public View createView() {
        if(debugList()){
            Log.d(TAG, "--> createView()");
        }
        final Environment env = createEnvironment();
        SortableListComponentViewBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), viewModel.getResourceId(), null, false);
        binding.setViewModel(viewModel);

        final View view = binding.getRoot();
        // This frame layout, not the binding root, is what createView returns.
        final FrameLayout frameLayout = view.findViewById(R.id.sortable_frame_layout);
        recyclerView = view.findViewById(R.id.sortableDravirixRecyclerView);
        viewModel.getStyles().applyViewStyles(this, recyclerView);

        // A linear manager is used here, so onPause normally takes its LinearLayoutManager branch.
        LinearLayoutManager layoutManager = new SmoothScrollLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        final CustomDivider itemDecoration = new CustomDivider(getContext());
        viewModel.addItemDecoration(itemDecoration);
        // Must follow the recyclerView lookup, because on first creation the new adapter is set
        // directly on recyclerView.
        createOrUpdateAdapter();
        viewModel.bindData(env);
        // nächste PageComponent oberhalb suchen
        Component parentComponent = getParent();
        // Walks up the parent chain; when no PageComponent is found, no action buttons are added.
        while(parentComponent != null && !(parentComponent instanceof PageComponent)){
            parentComponent = parentComponent.getParent();
        }
        if(parentComponent != null) {
            PageComponent page = (PageComponent)parentComponent;
            // The delete button posts an ItemChangedEvent script; the add button's script embeds
            // the view model's proposal URL inside single quotes and waits for that section to be
            // shown.
            Section deleteItemsSection = viewModel.createFloatingActionButton(getComponentId(), "deleteItemsFAB", "postEvent('ItemChangedEvent',{'itemType':'DataAllItem'})", new ExpressionParser("'resource:ic_delete'").parse(), "red");
            Section addItemsSection = viewModel.createFloatingActionButton(getComponentId(), "addItemsFAB", "wait(showSectionFromUrl('"+viewModel.getFavoritesProposalUrl()+"'))", new ExpressionParser("'resource:ic_add_white'").parse(), "ultramarine");
            // Each createView call registers both buttons again on the page.
            page.addExtendedComponent(deleteItemsSection);
            page.addExtendedComponent(addItemsSection);
        }
        Log.d(TAG, "<-- createView()");
        return frameLayout;
    }

    @Override
    public void updateView() {
        if(debugList()){
            Log.d(TAG, "--> updateView()");
        }
        // The superclass updates first, then the view model refreshes with a new Environment, then
        // the outermost view is redrawn.
        super.updateView();
        viewModel.updateView(createEnvironment());
        updateViewDisplay(getRootView());
    }


    @Override
    public boolean onResume() {
        boolean onResume= super.onResume();
        // Nothing is forwarded when the superclass reports that the resume did not happen.
        if(onResume) {
            viewModel.onResume();
            // Only holders currently attached as children are reached; off-screen items get no
            // onResume.
            if (recyclerView != null && recyclerView.getChildCount() > 0) {
                doActionOnComponentViewHolder("onResume");
            }
            // scrollListener is never assigned in this class, so loading more is skipped while it
            // is still null.
            if (scrollListener != null && getAdapter().hasProgressBar()) {
                scrollListener.onLoadMore(scrollListener.getCurrentPage());
            }
        }
        return onResume;
    }

    @Override
    public void checkForTooltip(){
        super.checkForTooltip();
        if (recyclerView != null && recyclerView.getChildCount() > 0) {
            doActionOnComponentViewHolder("checkForTooltip");
        }
    }

    @Override
    public void onPause() {
        // The subscription is cleared before the holders are paused.
        viewModel.clearSubscription();
        if(recyclerView != null) {
            doActionOnComponentViewHolder("onPause");
            if (recyclerView.getLayoutManager() != null) {
                // Stores the first visible adapter position for later restoring; for a staggered
                // grid, the first span's position is taken.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    final int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    viewModel.setScrollPosition(firstVisibleItemPosition);
                } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    final int firstVisibleItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    viewModel.setScrollPosition(firstVisibleItemPosition);
                } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    final int[] firstVisibleItemPosition = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPositions(null);
                    viewModel.setScrollPosition(firstVisibleItemPosition[0]);
                }
            }
        }
        // The superclass pause runs last, after holders and scroll position are handled.
        super.onPause();
    }

    @Override
    public void executeStartAction(){
        super.executeStartAction();
        if (recyclerView != null && recyclerView.getChildCount() > 0) {
            doActionOnComponentViewHolder("executeStartAction");
        }
    }

    /**
     * Callers must ensure recyclerView is non-null. Children whose holders are not
     * SortableComponentViewHolder are skipped, and an unknown action string does nothing.
     */
    private void doActionOnComponentViewHolder(final String action) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            final View child = recyclerView.getChildAt(i);
            final FlexibleViewHolder childViewHolder = (FlexibleViewHolder) recyclerView.getChildViewHolder(child);
            if (childViewHolder instanceof ContentWrapperHolder.SortableComponentViewHolder) {
                final ContentWrapperHolder.SortableComponentViewHolder contentViewHolder = ((ContentWrapperHolder.SortableComponentViewHolder) childViewHolder);
                switch (action){
                    case "onPause": contentViewHolder.onPause(); break;
                    case "executeStartAction": contentViewHolder.executeStartAction(); break;
                    case "onResume": contentViewHolder.onResume(); break;
                    case "checkForTooltip": contentViewHolder.checkForTooltip(); break;
                    case "onDestroy": contentViewHolder.onDestroy(); break;
                }
            }
        }
    }

    @Override
    public void updateViewModel(Section section) {
        // The section is replaced only when the view model reports it as new, so repeated
        // identical sections keep the current state.
        if (viewModel != null && viewModel.isNewSection(section)) {
            viewModel.setSection(section);
        }
    }

    /**
     * On first use it builds the adapter and stores it both on the RecyclerView and in the view
     * model. Later calls only reattach the existing adapter to this component. In both cases the
     * view type cache is then sized against the recycled view pool.
     */
    private void createOrUpdateAdapter() {
        if (viewModel.getSortableListAdapter() == null) {
            setViewHolderIdentifier();
            // Any item click posts an event to show the button registered as "deleteItemsFAB" in
            // createView, and returning true marks the click as handled.
            final FlexibleAdapter.OnItemClickListener adapterOicl = (itemView, position) -> {
                bus.post(new UpdateExtendedContentEvent(getContext(), "deleteItemsFAB", true));
                return true;
            };
            final SortableComponentsAdapter sortableAdapter = new SortableComponentsAdapter(this, viewModel, adapterOicl);
            recyclerView.setAdapter(sortableAdapter);
            viewModel.setAdapter(sortableAdapter);
            // Section headers are shown from the start and stay pinned while scrolling.
            sortableAdapter.setDisplayHeadersAtStartUp(true);
            sortableAdapter.setStickyHeaders(true);
        } else {
            viewModel.getSortableListAdapter().setParentComponent(this);
        }
        if(recyclerView != null) {
            RecyclerView.RecycledViewPool viewPool = recyclerView.getRecycledViewPool();
            viewModel.getSortableListAdapter().updateViewTypeCacheSize(viewPool);
        }
    }

    /**
     * Returns null after onDestroy, since the view model's adapter is cleared there.
     */
    public SortableComponentsAdapter getAdapter() {
        return viewModel.getSortableListAdapter();
    }

    @Override
    public SortableListComponentViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Has an effect only when a swipe layout is present.
     */
    @Override
    public void hideRefreshSpinner() {
        // stop updateSpinner
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void resetScrollListener(int pageNumber) {
        if (scrollListener != null) {
            scrollListener.resetScrollListener(pageNumber);
        }
    }


    @Override
    public void setRtlPadding(int left, int top, int right, int bottom) {
        setRtlPadding(recyclerView, left, top, right, bottom);
    }

    @Override
    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        // Null before createView has assigned the RecyclerView.
        if (recyclerView != null) {
            return recyclerView.getRecycledViewPool();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Holders are destroyed first, then the layout manager is detached and the adapter
        // stopped. Finally the view model drops its adapter, so the next createOrUpdateAdapter
        // creates a new one.
        super.onDestroy();
        if(debugList()){
            Log.d(TAG, "--> onDestroy");
        }
        if (recyclerView != null) {
            // Captured before teardown so it can still be stopped after the layout manager is
            // removed.
            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            doActionOnComponentViewHolder("onDestroy");
            if (recyclerView.getLayoutManager() != null) {
                // The layout manager is detached after holders are destroyed, so no further
                // layout passes reach them.
                recyclerView.setLayoutManager(null);
            }
            if(adapter instanceof AdapterStop)
                ((AdapterStop)adapter).stopAdapter();

            if (viewModel != null) {
                viewModel.setAdapter(null);
            }
        }
        // The RecyclerView reference is kept, while the swipe layout and scroll listener are
        // dropped.
        swipeRefreshLayout = null;
        scrollListener = null;
    }

    private boolean debugList(){
        return LIST_DEBUG;
    }
}

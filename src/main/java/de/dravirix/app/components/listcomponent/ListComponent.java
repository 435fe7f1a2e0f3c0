/*
 * Shows a section's subsections as a scrolling list or grid in a RecyclerView, with the view model
 * providing data, styles and the adapter. createView binds the view model and inflates either a
 * plain list or a list wrapped in a SwipeRefreshLayout; the wrapper is used only under an
 * AsyncSectionComponent. It then attaches an endless scroll listener that forwards page requests
 * to the view model, and picks a linear, grid or staggered layout manager from the template and
 * style. Resume, pause, start action, tooltip checks and destroy are passed on to every attached
 * ComponentViewHolder. updateViewModel creates the adapter or re-points it at this component, and
 * onDestroy detaches it again.
 */
package de.dravirix.app.components.listcomponent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.AbstractComponent;
import de.dravirix.app.components.AbstractRefreshComponentInterface;
import de.dravirix.app.components.AbstractReplaceableComponent;
import de.dravirix.app.components.AdapterStop;
import de.dravirix.app.components.AsyncSectionComponent;
import de.dravirix.app.components.listcomponent.contexthandler.ListComponentInterface;
import de.dravirix.app.components.listcomponent.viewmodel.ListComponentViewModel;
import de.dravirix.app.components.viewmodel.AbstractViewModel;
import de.dravirix.app.components.viewmodel.MVVMComponentI;
import de.dravirix.app.databinding.ListComponentSwipeRefreshViewBinding;
import de.dravirix.app.databinding.ListComponentViewBinding;
import de.dravirix.app.model.RefreshBehaviour;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;
import de.dravirix.app.views.DravirixGridLayoutManager;
import de.dravirix.app.views.DravirixLinearLayoutManager;
import de.dravirix.app.views.DravirixRecyclerView;
import de.dravirix.app.views.DravirixStaggeredGridLayoutManager;

import java.util.List;

/**
 * createView lays out templates whose names start with "grid" or "section grid" as grids and lays
 * out every other name linearly.
 */
@TemplateName(
        {"list", "vertical list",
                "horizontal list", "horizontal grid",
                "grid", "section grid"
        }
)
public final class ListComponent extends AbstractComponent implements AbstractReplaceableComponent, AbstractRefreshComponentInterface, MVVMComponentI, ListComponentInterface {

    // Null before createView and after onDestroy, which is why most methods check it first.
    private DravirixRecyclerView recyclerView;
    // Set only when the list is wrapped for pull-to-refresh; getRootView prefers it over
    // recyclerView.
    private SwipeRefreshLayout swipeRefreshLayout;
    // Created anew by each createView; resetScrollListener and onResume reach paging through it.
    private EndlessRecyclerOnScrollListener scrollListener;
    private ListComponentViewModel viewModel;

    // setViewHolderIdentifer reads the viewModel field, so that field must already be set when the
    // superclass constructor returns.
    public ListComponent(final Context appContext, final ListComponentViewModel viewModel, final Section section, final Component parent) {
        super(appContext, viewModel, section, parent);
        setViewHolderIdentifer();
    }

    @Override
    public void initViewModel(AbstractViewModel viewModel, Section section) {
        // Keeps a typed reference and registers this component with the view model as its context
        // handler.
        this.viewModel = (ListComponentViewModel) viewModel;
        this.viewModel.setContextHandler(this);
    }

    @Override
    public boolean update(Section section) {
        return super.update(section);
    }

    // Acts only when the view model has no identifier yet. A nested list uses this component
    // itself as the identifier, and a top-level list uses key and section id joined by a dash,
    // e.g. "news-42".
    private void setViewHolderIdentifer() {
        if (viewModel.isNotViewHolderIdentifier()) {
            if (getParent() != null) {
                viewModel.setViewHolderIdentifier(this);
            } else {
                final String base = getKey() + "-" + getSectionId();
                viewModel.setViewHolderIdentifier(base);
            }
        }
    }

    private View getRootView() {
        return swipeRefreshLayout != null ? swipeRefreshLayout : recyclerView;
    }

    @Override
    public View createView() {
        // This one environment is captured by the load-more callback and the reload listener, so
        // later page loads use the values bound here.
        final Environment environment = createEnvironment();
        viewModel.bindData(environment);

        // The refresh wrapper is requested only under an AsyncSectionComponent, which is also the
        // only parent setupReloadListener can reload through.
        viewModel.setNeedSwipeRefreshLayout(getParent() instanceof AsyncSectionComponent);
        if (viewModel.isSwipeRefreshLayoutNeeded()) {
            ListComponentSwipeRefreshViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), viewModel.getResourceId(), null, false);
            binding.setViewModel(viewModel);
            swipeRefreshLayout = (SwipeRefreshLayout) binding.getRoot();
            swipeRefreshLayout.setColorSchemeResources(R.color.foregroundUltramarine);
            swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.backgroundWhite);
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
            // Must follow the assignment of swipeRefreshLayout, because the listener setup does
            // nothing while that field is null.
            setupReloadListener(environment);
            // The list is looked up inside the refresh layout, so the layout resource must contain
            // R.id.dravirixRecyclerView.
            recyclerView = swipeRefreshLayout.findViewById(R.id.dravirixRecyclerView);

            // In this branch styles go on the outer refresh layout, not on the list inside it.
            viewModel.getStyles().applyViewStyles(this, swipeRefreshLayout);
        } else {
            ListComponentViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), viewModel.getResourceId(), null, false);
            binding.setViewModel(viewModel);
            recyclerView = (DravirixRecyclerView) binding.getRoot();
            viewModel.getStyles().applyViewStyles(this, recyclerView);
        }

        // With no item animator, changes to the items appear without animation.
        if (viewModel.hasNoAnimation()) {
            recyclerView.setItemAnimator(null);
        }

        viewModel.defineSpacesAndMargins();

        // Page requests go to the view model with this call's environment. Each scroll runs the
        // paging check first and then resets the adapter's animation state.
        scrollListener = new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(int page) {
                viewModel.loadMore(environment, page);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
              super.onScrolled(recyclerView, dx, dy);
              viewModel.resetAdapterAnimation();
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        // Template names are matched by prefix only; "horizontal grid" starts with "horizontal",
        // so it gets a linear manager in the view model's orientation.
        if (!viewModel.getSection().getTemplate().startsWith("grid") && !viewModel.getSection().getTemplate().startsWith("section grid")) {
            DravirixLinearLayoutManager layoutManager = new DravirixLinearLayoutManager(
                    appContext,
                    viewModel.getOrientation(),
                    false);
            // Detached children go back to the recycled view pool instead of being kept by the
            // manager.
            layoutManager.setRecycleChildrenOnDetach(true);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            // The layout style is read for the current device and defaults to "gridLayout" when
            // absent; only "staggeredLayout" selects the staggered manager.
            if ("staggeredLayout".equals(Type.asString(getStyle(ListComponentViewModel.STYLE_LAYOUT.getName(), deviceInfo), "gridLayout"))) {
                DravirixStaggeredGridLayoutManager layoutManager = new DravirixStaggeredGridLayoutManager(viewModel.getSpan(),
                        viewModel.getOrientation());
                // Lets the staggered manager move items between spans to close gaps.
                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
                recyclerView.setLayoutManager(layoutManager);
            } else {
                GridLayoutManager layoutManager = new DravirixGridLayoutManager(appContext,
                        viewModel.getSpan(),
                        viewModel.getOrientation(), false);
                layoutManager.setRecycleChildrenOnDetach(true);
                // Asks the adapter how many of the spans each position's section takes. Before an
                // adapter exists every item takes the full span, which puts one item per row.
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (getAdapter() != null) {
                            return getAdapter().getSpanSize(getAdapter().getSectionAt(position), viewModel.getSpan());
                        }
                        return viewModel.getSpan();
                    }
                });
                recyclerView.setLayoutManager(layoutManager);
            }
        }

        // A tracking expression that fails to parse is only logged, so the view is still returned
        // and the listener keeps its empty tracking map.
        try {
        scrollListener.setTracking(trackingService, viewModel.getClickTracking(environment));
        } catch (ScriptingException ex) {
            Log.e(TAG, "clickTracking can't be parsed!", ex);
        }

        return getRootView();
    }

  @Override
    public void updateView() {
        super.updateView();
        // Gives the view model a fresh environment, then applies display settings to the outer
        // view, which is the refresh layout when present.
        viewModel.updateView(createEnvironment());
        updateViewDisplay(getRootView());
    }

    @Override
    public String getComponentId() {
        return componentId;
    }

    // Finds the subsection of section carrying this component's id and applies it. Returns false
    // when this component has no id, no subsection matches, or the base update reports no change.
    // On success the list jumps to the top and the paging baseline becomes the new subsection
    // count, so the next scroll near the end asks for page 2.
    @Override
    public boolean forceUpdate(final Section section) {
        final String targetComponentId = componentId;
        if (targetComponentId == null) {
            return false;
        }
        final Section subSection = section.getSubsectionWithComponentId(targetComponentId);
        if (subSection == null) {
            return false;
        }
        // The sequence is updated before the base update decides whether anything changed.
        viewModel.updateSequence(subSection);

        if (super.update(subSection)) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
            update(subSection);
            resetScrollListener(viewModel.getSection().getSubsections().size());
            return true;
        }
        return false;
    }

    // Acts only when the base class reports that loading should happen, and returns that same
    // answer.
    @Override
    public boolean onResume() {
        final boolean doLoad = super.onResume();
        if (doLoad) {
            if (recyclerView != null && recyclerView.getChildCount() > 0) {
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    // Every attached child's holder is cast to ComponentViewHolder, so the adapter
                    // must create only that holder type.
                    final ComponentViewHolder componentViewHolder = (ComponentViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                    componentViewHolder.onResume();
                }
            }

            // onPause clears the view model's subscription, so a page still showing its progress
            // bar is requested again with the current page number rather than the next one.
            if (getAdapter().hasProgressBar()) {
                scrollListener.onLoadMore(scrollListener.getCurrentPage());
            }
        }
        return doLoad;
    }

    @Override
    public void checkForTooltip() {
        super.checkForTooltip();
        // Only holders attached as children are reached; recycled ones are not checked for
        // tooltips.
        if (recyclerView != null && recyclerView.getChildCount() > 0) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                final ComponentViewHolder componentViewHolder = (ComponentViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                componentViewHolder.checkForTooltip();
            }
        }
    }

    @Override
    public void onPause() {
        // The view model's subscription is cleared before the holders pause and before the
        // superclass pause runs last.
        viewModel.clearSubscription();
        if (recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                final ComponentViewHolder componentViewHolder = (ComponentViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                componentViewHolder.onPause();
            }
            // Records the first visible position in the view model; for a staggered layout it
            // stores the first span's position.
            if (recyclerView.getLayoutManager() != null) {
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    viewModel.setScrollPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
                } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    viewModel.setScrollPosition(((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
                } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    viewModel.setScrollPosition(staggeredGridLayoutManager.findFirstVisibleItemPositions(null)[0]);
                }
            }
        }
        super.onPause();
    }

    @Override
    public void executeStartAction() {
        super.executeStartAction();
        // Forwards the start action only to holders currently attached to the list.
        if (recyclerView != null && recyclerView.getChildCount() > 0) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                final ComponentViewHolder componentViewHolder = (ComponentViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                componentViewHolder.executeStartAction();
            }
        }
    }

    // With a reload URL and an AsyncSectionComponent parent, pulling asks the parent to reload
    // that URL and tells the view model on success. With a URL but another parent, pull-to-refresh
    // is turned off. With no URL, a pull only hides the spinner.
    private void setupReloadListener(final Environment environment) {
        final String reloadUrl = viewModel.getFirstUrl(environment);
        if (swipeRefreshLayout != null) {
            if (!StringUtil.isEmpty(reloadUrl)) {
                if (getParent() instanceof AsyncSectionComponent) {
                    swipeRefreshLayout.setOnRefreshListener(() -> {
                        ((AsyncSectionComponent) getParent())
                                .reloadSection(reloadUrl, b -> {
                                    if (b) {
                                        viewModel.onReload(reloadUrl);
                                        // By the time the reload answers, onDestroy may have
                                        // cleared the field, hence the check.
                                        if (swipeRefreshLayout != null) {
                                            swipeRefreshLayout.setRefreshing(false);
                                        }
                                    }

                                });
                        // Hides the spinner as soon as the reload starts, without waiting for the
                        // callback, so a failed reload leaves nothing spinning either.
                        swipeRefreshLayout.setRefreshing(false);
                    });
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setEnabled(false);
                }
            } else {
                swipeRefreshLayout.setOnRefreshListener(() -> swipeRefreshLayout.setRefreshing(false));
            }
        }
    }

    @Override
    public RefreshBehaviour getRefreshBehaviour() {
        // Built from this component's metadata on every call.
        return RefreshBehaviour.getRefreshBehaviourFromMetaData(getMetaData());
    }

    @Override
    public boolean shouldRefresh() {
        return viewModel.shouldRefresh();
    }

    @Override
    public boolean isRefreshable() {
        return viewModel.isRefreshable();
    }

    @Override
    public void updateSequence(final Section section) {
        viewModel.updateSequence(section);
    }

    @Override
    public List getModelSequence() {
        return viewModel.getModelSequence();
    }

    @Override
    public void setIgnoreSequence(boolean ignoreSequence) {
        viewModel.setIgnoreSequence(ignoreSequence);
    }

    // Replaces the section only when the view model sees it as new. The first call creates the
    // adapter after making sure a view holder identifier exists; later calls point the existing
    // adapter at this component.
    @Override
    public void updateViewModel(Section section) {
        if (viewModel != null) {
            if (viewModel.isNewSection(section)) {
                viewModel.setSection(section);
            }
            if (viewModel.getAdapter() == null) {
                setViewHolderIdentifer();
                viewModel.setAdapter(new ComponentsAdapter(this, viewModel.getViewHolderIdentifier(), viewModel.getOrientation()));
            } else {
                viewModel.getAdapter().setParentComponent(this);
            }
            if (recyclerView != null) {
                // Once a view exists, the adapter adjusts the shared recycled view pool for its
                // view types.
                viewModel.getAdapter().updateViewTypeCacheSize(recyclerView.getRecycledViewPool());
            }
        }
    }

    // Null until updateViewModel creates the adapter and again after onDestroy.
    public ComponentsAdapter getAdapter() {
        return viewModel.getAdapter();
    }

    @Override
    public ListComponentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void hideRefreshSpinner() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    // Does nothing before createView or after onDestroy, when no listener exists.
    public void resetScrollListener(int previousTotal) {
        if (scrollListener != null) {
            scrollListener.resetScrollListener(previousTotal);
        }
    }

    @Override
    public void setRtlPadding(int left, int top, int right, int bottom) {
        setRtlPadding(recyclerView, left, top, right, bottom);
    }

    @Override
    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        // Null when there is no view, before createView or after onDestroy.
        if (recyclerView != null) {
            return recyclerView.getRecycledViewPool();
        }
        return null;
    }

    @Override
    public void doRefresh(Context context) {
    }


    // The adapter is read before anything is detached. Holders are destroyed while still attached
    // as children, then the adapter is stopped and removed from both the view model and the view.
    // All view references are cleared last.
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();

            if (recyclerView.getLayoutManager() != null) {
                recyclerView.setLayoutManager(null);
            }

            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                ComponentViewHolder componentViewHolder = (ComponentViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                // Skips children that do not have a holder.
                if (componentViewHolder != null) {
                    componentViewHolder.onDestroy();
                }
            }

            if (adapter instanceof AdapterStop) {
                ((AdapterStop) adapter).stopAdapter();
            }

            if (viewModel != null) {
                viewModel.setAdapter(null);
            }

            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        swipeRefreshLayout = null;
        scrollListener = null;
    }
}

/*
 * Adapts the view model's list of content wrapper holders to a RecyclerView through
 * FlexibleAdapter and maps each item's template name to a view type. createViewTypes fills that
 * mapping once: it registers a generated progress bar entry and a favorite-data blueprint, resorts
 * if the parent's view model asks for it, then scans the current items so that each new template
 * gets a view type and a blueprint holder. getItemViewType looks up an item's template in the
 * mapping, and until createViewTypes has run it returns the base adapter's type. Attach and detach
 * callbacks pass resume, pause and start actions to view holders while the parent component is
 * resumed. stopAdapter clears the mappings and destroys the tracked holders.
 */
package de.dravirix.app.components.sortablelist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.dravirix.app.Component;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.components.sortablelist.holders.ContentWrapperHolder;
import de.dravirix.app.components.sortablelist.items.ContentWrapperModel;
import de.dravirix.app.components.sortablelist.viewmodel.SortableListComponentViewModel;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.Style;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.Log;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class SortableComponentsAdapter extends FlexibleAdapter<AbstractFlexibleItem> {
    /**
     * Each adapter gets a distinct log tag from the shared counter; for example, the first
     * instance is tagged SortableComponentsAdapter_0.
     */
    public final String TAG = "SortableComponentsAdapter_" + instanceCounter.getAndIncrement();
    protected final static AtomicInteger instanceCounter = new AtomicInteger(0);

    @Inject
    Context appContext;
    @Inject
    DeviceInfo deviceInfo;
    @Inject
    ComponentFactory componentFactory;

    // used to create rv pool size
    private final int DEFAULT_POOL_SIZE = 24;

    /**
     * Maps a view type id to its template name. A template is stored under the first content type
     * seen for it, because calculateViewTypes skips templates that are already present.
     */
    private final Map<Integer, String> viewTypes = new HashMap<>();
    /**
     * Holds one holder per view type, built with a null second argument, as the blueprint for that
     * type; getViewTypeBlueprints reads it.
     */
    private final Map<Integer, ContentWrapperHolder> viewTypeBlueprints = new HashMap<>();
    private ContentWrapperHolder progressBarContentWrapperHolder;
    private ContentWrapperModel dataContentWrapper;
    /**
     * Makes the setup in createViewTypes run once; it is set to true only at the end of that
     * method.
     */
    boolean viewTypesCreated;

    private List<ContentWrapperHolder.SortableComponentViewHolder> viewHolders = new ArrayList<>();
    private Handler handler;
    private final int orientation;

    private int span = 1;

    /**
     * Holds the last real adapter position seen when a holder was detached; it is -1 until that
     * happens.
     */
    private int lastPosition = -1;
    private boolean hasAnimation = false;

    private String parentSectionId;
    private Component parentComponent;

    private Section progressBarSection;

    private SortableListComponentViewModel viewModel;

    public SortableComponentsAdapter(Component parentComponent, SortableListComponentViewModel viewModel, Object listeners) {
        super(viewModel.getContentWrapperHolders(), listeners, true);

        this.handler = new Handler(Looper.getMainLooper());
        // mHandler is the base adapter's handler field, replaced here by a main-looper handler
        // that dispatches through MyHandlerCallback.
        mHandler = new Handler(Looper.getMainLooper(), new MyHandlerCallback());

        // Fills the @Inject fields through the application component.
        Injector.INSTANCE.getApplicationComponent().inject(this);

        this.viewModel = viewModel;
        this.parentSectionId = viewModel.getViewHolderIdentifier();
        this.parentComponent = parentComponent;
        this.orientation = viewModel.getOrientation();
        this.viewTypesCreated = false;
    }

    /**
     * Builds the view types and their blueprints; later calls have no effect.
     */
    public void createViewTypes() {
        if (!viewTypesCreated) {
            // The progress bar template is registered first and the favorite-data template next,
            // so the item scan at the end skips items that reuse either template.
            Integer id = ContentWrapperModel.ContentType.ProgressBar.getValue();
            progressBarContentWrapperHolder = generateProgressBarSection();
            progressBarSection = progressBarContentWrapperHolder.getModel().getSection();
            generateProgressBarSection();
            viewTypes.put(id, progressBarSection.getTemplate());
            viewTypeBlueprints.put(id, progressBarContentWrapperHolder);

            Integer dataId = ContentWrapperModel.ContentType.FavoriteData.getValue();
            // The data blueprint model starts with an empty favorite data map and an id made of
            // "FD" plus the type value.
            ContentWrapperModel model = new ContentWrapperModel("FD" + dataId, ContentWrapperModel.ContentType.FavoriteData, viewModel.getDataSectionBluePrint(), new HashMap<>(), viewModel.getDataItemMacro());
            dataContentWrapper = model;

            ContentWrapperHolder holder = new ContentWrapperHolder(model, null);
            viewTypes.put(dataId, viewModel.getDataSectionBluePrint().getTemplate());
            viewTypeBlueprints.put(dataId, holder);

            // The parent component's view model decides whether to resort before the item scan;
            // resortSections(false) runs synchronously and sends no notifications.
            if ((((SortableListComponentViewModel) parentComponent.getViewModel()).needResortSection())) {
                resortSections(false);
            }

            calculateViewTypes(getContentWrapperHolders());
            viewTypesCreated = true;
        }
    }

    public void setParentComponent(Component parentComponent) {
        this.parentComponent = parentComponent;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    private void calculateViewTypes(List<AbstractFlexibleItem> contentWrapperHolders) {
        // Fills in the list of viewTypes and viewTypeBlueprints
        for (AbstractFlexibleItem item : contentWrapperHolders) {
            ContentWrapperHolder cWHolder = (ContentWrapperHolder) item;
            String template = cWHolder.getModel().getTemplateName();
            // Example: items with templates A, A and B add two entries, and the second A item is
            // skipped even if its content type differs.
            if (!viewTypes.containsValue(template)) {
                int viewType = cWHolder.getModel().getContentType().getValue();
                viewTypes.put(viewType, template);
                // The blueprint is a new holder over the same model, not the holder that is
                // displayed.
                ContentWrapperHolder copy = new ContentWrapperHolder(cWHolder.getModel(), null);
                viewTypeBlueprints.put(viewType, copy);
            }
        }
    }

    protected List<Integer> getListOfViewTypes() {
        if (viewTypes == null) {
            return new ArrayList<>();
        }
        // Returns a copy of the keys, so changes to the returned list do not touch viewTypes.
        return new ArrayList<>(viewTypes.keySet());
    }

    /**
     * Add a preference setting for the viewType cache on the recyclerview. Simple naive implementation.
     */
    public void updateViewTypeCacheSize(RecyclerView.RecycledViewPool pool) {
        if(pool != null) {
        List<Integer> listOfViewTypes = getListOfViewTypes();
            for (int viewType : listOfViewTypes) {
                // Example: with 30 recycled views of a type the cap becomes 30, and with 5 it
                // becomes 24, so no cap is set below the current count or below DEFAULT_POOL_SIZE.
                pool.setMaxRecycledViews(viewType,
                        pool.getRecycledViewCount(viewType) > DEFAULT_POOL_SIZE ? pool.getRecycledViewCount(viewType) : DEFAULT_POOL_SIZE);
            }
        }
    }

    public void resortSections(boolean animated) {
        if (animated) {
            // Animated resorts are posted to the main looper, because they notify the
            // RecyclerView; non-animated resorts run on the caller's thread without notifications.
            handler.post(() ->
                            resortSubSections(animated)
            );
        } else {
            resortSubSections(animated);
        }
    }

    private void resortSubSections(boolean animated) {
        try {
            // New templates among the current items get view types before the list is changed.
            calculateViewTypes(getContentWrapperHolders());

            // remove the progress bar entry
            int backStartingPosition = getContentWrapperHolders().size();
            // When the progress bar entry is found, it is removed and the start of the changed
            // range moves to its index.
            if (getContentWrapperHolders().indexOf(progressBarSection) >= 0) {
                int removedPosition = getContentWrapperHolders().indexOf(progressBarSection);
                getContentWrapperHolders().remove(removedPosition);
                if (animated) {
                    notifyItemRemoved(removedPosition);
                }
                // Example: with 10 items and the entry at index 4, the pre-decrement makes the
                // bound 9, so the start becomes 4 and positions 4 to 8 are reported as changed;
                // with the entry at index 9 the start stays 9 and the range is empty.
                if (removedPosition < --backStartingPosition) {
                    backStartingPosition = removedPosition;
                }
            }

            if (animated) {
                notifyItemRangeChanged(backStartingPosition, getContentWrapperHolders().size() - backStartingPosition);
            }
        } catch (Exception e) {
            // Any failure is logged, and the list stays as far as the steps above got.
            Log.e(TAG, "addSections", e);
        }
    }

    /**
     * Builds the progress bar entry: a full-span vertical group holding a 48 by 48 centred
     * activity indicator and a 48-high space, wrapped in a ProgressBar model whose id is "PB" plus
     * the type value.
     */
    private ContentWrapperHolder generateProgressBarSection() {
        Map<String, Object> activityBarAttrMap = new HashMap<>();
        activityBarAttrMap.put("width", "48");
        activityBarAttrMap.put("height", "48");
        activityBarAttrMap.put("align", "center");
        Style activityBarStyle = new Style(activityBarAttrMap);
        Section activityBar = new Section("activity indicator", new HashMap<>(), activityBarStyle).renumberSectionId();

        Map<String, Object> spaceAttrMap = new HashMap<>();
        spaceAttrMap.put("height", "48");
        Style spaceBarStyle = new Style(spaceAttrMap);
        Section space = new Section("space", new HashMap<>(), spaceBarStyle).renumberSectionId();

        Map<String, Object>  groupAttrMap = new HashMap<>();
        groupAttrMap.put("span", "full");
        Style groupStyle = new Style(groupAttrMap);
        List<Section> subSections = new ArrayList<>();
        subSections.add(activityBar);
        subSections.add(space);
        Section group = new Section("vertical group(progress bar)", new HashMap<>(), groupStyle, null, null, null, null, null, subSections , null);
        group.renumberSectionId();
        String id = "PB"+ContentWrapperModel.ContentType.ProgressBar.getValue();
        ContentWrapperModel model = new ContentWrapperModel(id, ContentWrapperModel.ContentType.ProgressBar, group);
        return new ContentWrapperHolder(model, null);
    }

    public void addProgressBar() {
        // The check runs now, while the add runs later on the main looper; it then passes the
        // whole list to the view model's sortable list adapter with the animate flag set to false.
        if (getContentWrapperHolders().indexOf(progressBarContentWrapperHolder.getModel().getSection()) < 0) {
            handler.post(() -> {
                try {
                    getContentWrapperHolders().add(progressBarContentWrapperHolder);
                    viewModel.getSortableListAdapter().updateDataSet(getContentWrapperHolders(), false);
                } catch (Exception e) {
                    // Failures go to Crashlytics when an instance is available, wrapping only the
                    // cause; otherwise they go to the log.
                    CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(appContext);
                    if (crashlyticsUtils != null) {
                        crashlyticsUtils.logException(new Exception("addProgressBar", e.getCause()));
                    } else {
                        Log.e(TAG, "addProgressBar", e);
                    }
                }
            });
        }
    }

    public String getProgressBarTemplateName() {
        return progressBarContentWrapperHolder.getModel().getTemplateName();
    }

    protected boolean hasProgressBar() {
        return getContentWrapperHolders().contains(progressBarSection);
    }

    @Override
    public int getItemViewType(int position) {

        // A position at or beyond the list size is logged and answered with the base type of the
        // position before it.
        if (position >= getContentWrapperHolders().size()) {
            Log.w(TAG, "--> getItemViewType WRONG position :" + position + ", size " + getContentWrapperHolders().size());
            return super.getItemViewType(position - 1);
        }

        // The base type is the default, and it is replaced by the first view type whose stored
        // template equals the item's template, which can be a key taken from another content type.
        int viewType = super.getItemViewType(position);
        if (viewTypes != null && getContentWrapperHolders() != null && position >= 0 && position < getContentWrapperHolders().size() && getContentWrapperHolders().get(position) instanceof ContentWrapperHolder) {
            ContentWrapperHolder cWHolder = (ContentWrapperHolder) getContentWrapperHolders().get(position);
            String template = cWHolder.getModel().getTemplateName();
            for (Map.Entry<Integer, String> entry : viewTypes.entrySet()) {
                if (entry.getValue().equals(template)) {
                    viewType = entry.getKey();
                    break;
                }
            }
        }
        return viewType;
    }


    /**
     * The following methods forward to the view model.
     */

    public List<AbstractFlexibleItem> getContentWrapperHolders() {
        // The list is read from the view model on every call.
        return viewModel.getContentWrapperHolders();
    }

    public void setSubSections(List<Section> subSections) {
        viewModel.setSubSections(subSections);
    }

    public Section getDataSectionBluePrint() {
        return viewModel.getDataSectionBluePrint();
    }

    /**
     * The argument is used as a view type key.
     */
    public ContentWrapperHolder getViewTypeBlueprints(int position) {
        return viewTypeBlueprints.get(position);
    }

    public String getParentSectionId() {
        return parentSectionId;
    }

    public Component getParentComponent() {
        return parentComponent;
    }

    public List<ContentWrapperHolder.SortableComponentViewHolder> getViewHolders() {
        return viewHolders;
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public int getItemCount() {
        // A null list from the view model counts as zero items.
        return getContentWrapperHolders() == null ? 0 : getContentWrapperHolders().size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Holders get the tooltip check, resume and start action, in that order, only while the
        // parent component is resumed.
        if (parentComponent.isResumed()) {
            if (holder instanceof ContentWrapperHolder.SortableComponentViewHolder) {
                ContentWrapperHolder.SortableComponentViewHolder viewHolder = (ContentWrapperHolder.SortableComponentViewHolder) holder;
                viewHolder.checkForTooltip();
                viewHolder.onResume();
                viewHolder.executeStartAction();
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (parentComponent.isResumed()) {
            if (holder instanceof ContentWrapperHolder.SortableComponentViewHolder) {
                final ContentWrapperHolder.SortableComponentViewHolder componentViewHolder = (ContentWrapperHolder.SortableComponentViewHolder) holder;
                componentViewHolder.onPause();
            }
        }

        // getAdapterPosition returns NO_POSITION (-1) for a holder that is not bound to a
        // position, so only real positions are stored.
        if (holder.getAdapterPosition() >= 0) {
            lastPosition = holder.getAdapterPosition();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With setRecycleChildrenOnDetach(true), child views go back to the pool when the
        // RecyclerView is detached from the window.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager)layoutManager).setRecycleChildrenOnDetach(true);
        } else if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager)layoutManager).setRecycleChildrenOnDetach(true);
        }

    }

    /**
     * Clears both maps, calls onDestroy on each tracked view holder, then sets the list to null,
     * so getViewHolders returns null afterwards.
     */
    public void stopAdapter() {
        if (viewTypes != null) {
            viewTypes.clear();
        }
        if (viewTypeBlueprints != null) {
            viewTypeBlueprints.clear();
        }
        if (viewHolders != null) {
            for (ContentWrapperHolder.SortableComponentViewHolder vh : viewHolders) {
                vh.onDestroy();
            }
            viewHolders.clear();
            viewHolders = null;
        }
    }

    @Override
    public String toString() {
        return  TAG +
                ", parentSectionId '" + parentSectionId + '\'' +
                ", bluePrint " + Arrays.toString(viewTypeBlueprints.values().toArray(new ContentWrapperHolder[0]));
    }

    public void scrollToPos() {
    }

    /**
     * Runs the base callback for every message, then keeps its result for codes 1, 2, 3 and 8,
     * marks 10 and 11 as handled, and marks any other code as not handled.
     */
    private class MyHandlerCallback extends HandlerCallback {
        @Override
        public boolean handleMessage(Message msg) {
            boolean gracehandled = super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                case 2:
                case 3:
                case 8:
                    return gracehandled;
                case 10:
                case 11:
                    return true;
                default:
                    return false;
            }
        }
    }
}

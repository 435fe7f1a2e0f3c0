/*
 * Turns the parent list component's subsections into RecyclerView rows. Each distinct template
 * becomes a view type with a blueprint section, and each new view holder builds its component from
 * a deep clone of that blueprint. The subsection list is read from and written back to the parent
 * component's section. Resorting for several columns and adding or removing the progress bar
 * therefore change the parent's model directly. Notify calls and progress bar inserts go through a
 * main-looper handler. Holder lifecycle follows window attach and detach while the parent is
 * resumed, and stopAdapter destroys every created holder.
 */
package de.dravirix.app.components.listcomponent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rits.cloning.Cloner;

import de.dravirix.app.Component;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.R;
import de.dravirix.app.components.AdapterStop;
import de.dravirix.app.components.listcomponent.viewmodel.ListComponentViewModel;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.Style;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import static de.dravirix.app.components.listcomponent.viewmodel.ListComponentViewModel.CHILD_STYLE_SPAN;
import static de.dravirix.app.utils.Type.asBool;
import static de.dravirix.app.utils.Type.asInteger;
import static de.dravirix.app.utils.Type.asString;

/**
 * Adapter that builds and binds the components for the subsections of a parent list component.
 **/
public class ComponentsAdapter extends RecyclerView.Adapter<ComponentViewHolder> implements AdapterStop {
    /**
     * Model key under which addSectionPos2Model stores each section's 1-based position and
     * getSectionPos reads it back.
     */
    private static final String POS_KEY = "List_resort_debug_pos";
    protected static final AtomicInteger instanceCounter = new AtomicInteger(0);
    /**
     * The shared counter makes the tag unique per adapter instance.
     */
    public final String TAG = "ComponentsAdapter_" + instanceCounter.getAndIncrement();

    public final static boolean DEBUG_RESORT = false;
    /**
     * Smallest recycled-view limit that updateViewTypeCacheSize sets for each view type.
     */
    private final int DEFAULT_POOL_SIZE = 24;

    @Inject
    ComponentFactory componentFactory;

    @Inject
    Context appContext;

    @Inject
    DeviceInfo deviceInfo;

    /**
     * Maps view type to template. Key 0 is the progress bar and each new template gets the next
     * key, so the keys stay consecutive from 0 until stopAdapter clears them.
     */
    private final Map<Integer, String> viewTypes = new HashMap<>();
    /**
     * Maps view type to the section that is cloned for every new holder of that type.
     */
    private final Map<Integer, BluePrintHelper> viewTypeBlueprints = new HashMap<>();

    /**
     * Every holder this adapter created, kept so stopAdapter can destroy their components.
     */
    private List<ComponentViewHolder> viewHolders = new ArrayList<>();

    /**
     * Number of columns; only values above 1 trigger the row-filling resort.
     */
    private int span = 1;

    private Cloner cloner;

    /**
     * The id of the section that this adapter uses as prefix for the section ids of the components in the list
     */
    private String parentSectionId;

    /**
     * The parent component that contains the adapter
     */
    private Component parentComponent;

    /**
     * Posts work to the main thread, where RecyclerView notify calls and list inserts must run.
     */
    private Handler handler;

    private final int orientation;

    /**
     * Highest position animated so far; starting at -1 lets position 0 animate too.
     */
    private int lastPosition = -1;

    /**
     * Model keys that getTitleFromModel checks in this order; the first one present wins.
     */
    private final static String[] TITLES = {
            "text",
            "eventTitle",
            "seriesTitle",
            "seasonTitle",
            "artistName",
            "venueGroupName"

    };

    /**
     * Whether newly bound list items are animated in
     */
    private boolean hasAnimation = false;

    /**
     * The same instance is inserted, found with indexOf or contains, and removed, so it must not
     * be replaced.
     */
    private final Section progressBarSection;

    /**
     * Creates a new ComponentsAdapter
     *
     * @param component                the parent component whose section holds the subsections
     * @param parentSectionId          the sectionId of the parent section
     */
    public ComponentsAdapter(Component component, String parentSectionId, int orientation ) {
        // The handler and injection come first because resorting below uses injected deviceInfo
        // and appContext.
        handler = new Handler(Looper.getMainLooper());
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.parentSectionId = parentSectionId;
        this.parentComponent = component;
        this.orientation = orientation;
        this.cloner = new Cloner();
        this.progressBarSection = generateProgressBarSection();
        // The progress bar is registered as view type 0 before any subsection, so new templates
        // start at 1.
        this.viewTypes.put(0, progressBarSection.getTemplate());
        this.viewTypeBlueprints.put(0, new BluePrintHelper(0, progressBarSection));

        if(((ListComponentViewModel) component.getViewModel()).needResortSection()){
            // Runs at once without notify calls; the adapter cannot be attached to a RecyclerView
            // during its own construction.
            resortSections(false);
        }

        calculateViewTypes(getSubSections());
    }

    public void setParentComponent(Component parentComponent) {
        this.parentComponent = parentComponent;
    }

    public void setSpan(int span) {
        // Resorts only on a real change to more than one column; switching to a single column
        // keeps the current order.
        if(this.span != span && span > 1) {
            resortSections(TAG, span);
        }
        this.span = span;
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    /**
     * Registers each template seen for the first time and uses the first section with it as the
     * blueprint. Example: with only type 0 registered, subsections with templates a, b, a add 1→a
     * and 2→b.
     */
    private void calculateViewTypes(List<Section> subSections){
        int viewTypeCount = subSections.size();
        for( int i = 0; i< viewTypeCount; i++ ) {
            Section section = subSections.get(i);
            String template = section.getTemplate();

            // check in the viewTypes
            if ( !this.viewTypes.containsValue(template)) {
                // size() is the next free key because the keys are consecutive from 0.
                int newViewType = this.viewTypes.size();
                this.viewTypes.put(newViewType, template);
                BluePrintHelper value = new BluePrintHelper(newViewType, section);
                this.viewTypeBlueprints.put(newViewType, value);
            }
        }
    }

    protected List<Integer> getListOfViewTypes() {
        if ( viewTypes == null) {
            return new ArrayList<>();
        } else {
            return new ArrayList<>(this.viewTypes.keySet());
        }
    }

    public void updateViewTypeCacheSize(RecyclerView.RecycledViewPool viewPool) {
        if (viewPool != null) {
            for (int viewType : getListOfViewTypes()) {
                // Example: a type with 30 recycled views keeps a limit of 30, while one with 5
                // gets 24, so the limit never drops below what the pool already holds.
                int currentCacheSize = DEFAULT_POOL_SIZE;
                if(viewPool.getRecycledViewCount(viewType) > DEFAULT_POOL_SIZE) {
                    currentCacheSize = viewPool.getRecycledViewCount(viewType);
                }
                viewPool.setMaxRecycledViews(viewType, currentCacheSize);
            }
        }
    }

    /**
     * With onMainThread the resort is posted to the main looper and notifies RecyclerView;
     * otherwise it runs at once on the caller's thread and sends no notifications.
     */
    public void resortSections(boolean onMainThread){
        if(onMainThread) {
            handler.post(() -> resortSubSections(onMainThread));
        } else {
            resortSubSections(onMainThread);
        }
    }
    /**
     * Removes the progress bar, re-sorts for multi column layouts and notifies changes from the
     * progress bar's old index, or from the list end if there was none; a multi column resort
     * notifies the whole list.
     */
    private void resortSubSections(boolean onMainThread){
        try {
            // New templates are registered first, so every section has a view type before any
            // rebind.
            calculateViewTypes(getSubSections());
            // The change range starts at the list end by default, which makes it empty when
            // neither branch below applies.
            int positionForNotifyChange = getSubSections().size();

            if (getSubSections().contains(progressBarSection)) {
                int index = getSubSections().indexOf(progressBarSection);
                positionForNotifyChange = index;
                getSubSections().remove(index);

                if(onMainThread) {
                    notifyItemRemoved(index);
                }
            }

            // A multi-column resort can move any row, so the whole list is marked as changed.
            if(span > 1){
                resortSections(TAG,span);
                positionForNotifyChange = 0;
            }

            if(onMainThread) {
                // Example: 10 rows with the progress bar last give notifyItemRemoved(9) and then
                // an empty range (9, 0); with several columns the range becomes (0, 9), so every
                // row rebinds in its new order.
                notifyItemRangeChanged(positionForNotifyChange, getSubSections().size() - positionForNotifyChange);
            }
        }catch(Exception e){
            // Failures go to crash reporting when it is available, with only the cause passed on;
            // otherwise they are logged.
            CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(appContext);
            if(crashlyticsUtils != null){
                crashlyticsUtils.logException(new Exception("addSections", e.getCause()));
            }else {
                Log.e(TAG, "addSections", e);
            }
        }
    }

    /**
     * Reorders the subsections so that rows of span columns get filled. Sections are taken from
     * the front of a copy one at a time. When the head does not fit the current row, and animation
     * is on and the parent is not a "section grid" template, the next span-1 sections are checked
     * for one that fits.
     */
    public void resortSections(String TAG, int span) {
        List<Section> tmpSections = new ArrayList<>(getSubSections());
        List<Section> sectionsNew = new ArrayList<>();

        if(getSubSections() == null || getSubSections().size() == 0){
            setSubSections(sectionsNew);
        }

        if(span <= 1){
            setSubSections(tmpSections);
        }

        int size = tmpSections.size();
        int countSpan = 0;
        Section tmpSection;
        // Under parent templates starting with "section grid", separator templates and sections
        // with a startSection value act as row breaks.
        boolean isCalSection = parentComponent.getViewModel().getSection().getTemplate().startsWith("section grid");
        boolean addSeparatorSection = false;

        for (int i = 0; i < size; i++) {
            // This is always the current head. Each branch below removes exactly one section from
            // the copy, so after size rounds every section has moved to the new list.
            tmpSection = tmpSections.get(0);
            int sectionSpanSize = getSpanSize(tmpSection, span);

            // A filled row starts again at column 0.
            if(countSpan == span){
                countSpan = 0;
            }

            if (isCalSection && (tmpSection.getTemplate().contains("separator") ||  asString(tmpSection.getModel().get("startSection")) != null)){
                addSeparatorSection = true;
            } else {
                addSeparatorSection = false;
            }

            // Separators are placed in order and reset the count, so the next section starts a new
            // row.
            if (asBool(tmpSection.getModel().get("separator"), false) || addSeparatorSection) {
                sectionsNew.add(tmpSection);
                tmpSections.remove(0);
                countSpan = 0;
            }  else if (sectionSpanSize + countSpan <= span) {
                sectionsNew.add(tmpSection);
                tmpSections.remove(0);
                countSpan += sectionSpanSize;
            } else {

                Boolean otherSectionWasUsed = false;

                // The last remaining section is placed as it is.
                if(tmpSections.size() <= 1){
                    sectionsNew.add(tmpSection);
                    tmpSections.remove(0);
                } else {
                    // look ahead for a section that still fits into the current row
                    if(hasAnimation && !isCalSection) {
                        // Example: span 3 with sections A (2), B (2), C (1): A takes 2 columns, B
                        // does not fit, so C is pulled ahead to finish the row. B then starts the
                        // next row, giving A, C, B.
                        int maxSearchRange = Math.min(span, tmpSections.size());
                        for (int j = 1; j < maxSearchRange; j++) {
                            Section otherSection = tmpSections.get(j);
                            if (!asBool(otherSection.getModel().get("separator"), false)) {
                                int otherSectionSpanSize = getSpanSize(otherSection, span);
                                if (otherSectionSpanSize + countSpan <= span) {
                                    sectionsNew.add(otherSection);
                                    tmpSections.remove(j);
                                    otherSectionWasUsed = true;
                                    countSpan += otherSectionSpanSize;
                                    break;
                                }
                            } else {
                                // The search stops at a separator, so no section moves across one.
                                break;
                            }
                        }
                    }

                    // No candidate fit: the head is placed and the count restarts at 0.
                    if(!otherSectionWasUsed) {
                        sectionsNew.add(tmpSection);
                        tmpSections.remove(0);
                        countSpan = 0;
                    }
                }
            }
        }
        // Writes the new order into the parent's section; callers notify RecyclerView themselves.
        setSubSections(sectionsNew);
    }

    /**
     * Stores 1-based positions, e.g. the third section gets 3; sections without a model are
     * skipped but still counted.
     */
    public void addSectionPos2Model(List<Section> tmpSections){
        int index = 0;
        for (Section section : tmpSections){
            index++;
            Map<String, Object> tmpModel = section.getModel();

            if(tmpModel == null)continue;

            tmpModel.put(POS_KEY, index);
        }
    }

    /**
     * Returns "" when none of the title keys are in the model.
     */
    private String getTitleFromModel(Section section){
        Map<String, Object> tmpModel = section.getModel();

        for (String title : TITLES) {
            if(tmpModel.containsKey(title)){
                return asString(tmpModel.get(title));
            }
        }
        return "";
    }

    /**
     * Entries follow list order; a section without the key keeps the default 0, and one whose
     * value is not an integer gets -1.
     */
    public int[] getSectionPos(List<Section> tmpSections){
        int[] result = new int[tmpSections.size()];
        Map<String, Object> tmpModel;

        int tmpPos = 0;
        for (Section section : tmpSections){

            tmpModel = section.getModel();
            if(tmpModel.containsKey(POS_KEY)){
                Integer pos = asInteger(tmpModel.get(POS_KEY));
                result[tmpPos] = pos != null ? pos : -1;
            }
            tmpPos += 1;
        }

        return result;
    }

    /**
     * A numeric span style is used as is, "full" becomes maxSpan, and a missing or other value
     * counts as 1 column; e.g. "full" with maxSpan 3 gives 3.
     */
    public int getSpanSize(Section section, int maxSpan){
        if((section != null) && (section.getStyle().getStyle(CHILD_STYLE_SPAN.getName(), deviceInfo) != null)){
            Integer spanSize = asInteger(section.getStyle().getStyle(CHILD_STYLE_SPAN.getName(), deviceInfo));
            if(spanSize != null){
                return spanSize;
            }else if("full".equals(asString(section.getStyle().getStyle(CHILD_STYLE_SPAN.getName(), deviceInfo)))){
                return maxSpan;
            }
        }

        return 1;
    }

    /**
     * Builds a full-span group holding a 48 by 48 centered activity indicator and a 48 high space,
     * with renumbered section ids.
     */
    private Section generateProgressBarSection(){
        Map<String, Object> map1 = new HashMap<>();
        map1.put("width", "48");
        map1.put("height", "48");
        map1.put("align", "center");

        Section section1 = new Section(
                "activity indicator",
                new HashMap<>(),
                new Style(map1)
        ).renumberSectionId();

        Map<String, Object> map2 = new HashMap<>();
        map2.put("height", "48");

        Section section2 = new Section(
                "space",
                new HashMap<>(),
                new Style(map2)
        ).renumberSectionId();

        Map<String, Object> map3 = new HashMap<>();
        map3.put("span", "full");

        List<Section> subSection = new ArrayList<>();
        subSection.add(section1);
        subSection.add(section2);

        Section section3 = new Section(
                "vertical group(progress bar)",
                new HashMap<>(),
                new Style(map3),
                null,
                null,
                null,
                null,
                null,
                subSection,
                null
        );
        section3.renumberSectionId();

        return section3;
    }

    /**
     * Appends the progress bar section to the list if it is not already there
     */
    public void addProgressBar(){
        // The check runs on the caller's thread; the insert and its notify run later on the main
        // thread.
        if(getSubSections().indexOf(progressBarSection) < 0) {
            handler.post(() -> {
                try {
                    getSubSections().add(progressBarSection);
                    // Notifies the index the bar actually landed at, which is the list end.
                    notifyItemInserted(getSubSections().indexOf(progressBarSection));
                }catch(Exception e){
                    CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(appContext);
                    if(crashlyticsUtils != null){
                        crashlyticsUtils.logException(new Exception("addProgressBar", e.getCause()));
                    } else {
                        Log.e(TAG, "addProgressBar", e);
                    }
                }
            });
        }
    }

    /**
     * @return                 whether the progress bar section is already in the list
     */
    protected boolean hasProgressBar(){
        return getSubSections().contains(this.progressBarSection);
    }

    /**
     * @param position          position of the element we search for
     * @return                  the correct viewType
     */
    @Override
    public int getItemViewType(int position){
       // Out-of-range positions, and templates not yet in viewTypes, fall back to type 0, the
       // progress bar blueprint.
       if((viewTypes == null) || (getSubSections() == null) || position < 0 || position >= getSubSections().size()){
           return 0;
       }
       String template = getSubSections().get(position).getTemplate();
       // Linear search; templates are unique in the map, so the first match is the only one.
       for ( Map.Entry<Integer, String> entry : viewTypes.entrySet()) {
           if ( entry.getValue().equals(template)) {
               return entry.getKey();
           }
       }
       return 0;
    }

    public List<Section> getSubSections(){
        // Without a parent section or subsection list, a new empty list is returned that is not
        // attached to any section.
        if(parentComponent.getViewModel().getSection() == null){
            return new ArrayList<>();
        } else if (parentComponent.getViewModel().getSection().getSubsections() == null) {
            return new ArrayList<>();
        }
        return parentComponent.getViewModel().getSection().getSubsections();
    }

    public void setSubSections(List<Section> sections){
        // Replaces the parent's list without notifying RecyclerView and needs a non-null parent
        // section.
        parentComponent.getViewModel().getSection().setSubsections(sections);
    }

    public Section getSectionAt(int position){
        // Positions at or past the end give null.
        if (getSubSections() == null || getSubSections().size() < 0 || position >= getSubSections().size()) {
            return null;
        }
        return getSubSections().get(position);
    }

    @NonNull
    @Override
    public ComponentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // clone the blueprint of the component
        BluePrintHelper bluePrint = this.viewTypeBlueprints.get(viewType);
        Section blueprint = bluePrint.section;
        // The deep clone gives each holder's component its own section tree, so binding one row
        // cannot change the blueprint or another row.
        Section clonedModel = this.cloner.deepClone(blueprint);

        // re-number
        int counter = bluePrint.viewHolderCounter.getAndIncrement();
        // Example: the second holder of view type 2 under parent p gets the prefix "2_p_2_", since
        // counters start at 1.
        String sectionPrefix = viewType + "_" + parentSectionId + "_" + counter + "_";
        // give the cloned sections ids unique to this view holder
        clonedModel.reNumberWithCounterSectionId(new AtomicInteger(900000), sectionPrefix);

        Component component = this.componentFactory.build(parent.getContext(), clonedModel, parentComponent);
        ComponentViewHolder componentViewHolder = new ComponentViewHolder(parent.getContext(), component, orientation, sectionPrefix);
        // Tracked so that stopAdapter can destroy the holder's component later.
        viewHolders.add(componentViewHolder);
        return componentViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ComponentViewHolder holder, int position) {
        try {
            holder.bind(getSubSections().get(position));

            // Only positions beyond lastPosition animate, so rows already seen do not animate
            // again when scrolled back.
            if (hasAnimation && position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.list_item_up_from_bottom);
                holder.itemView.startAnimation(animation);
                lastPosition = position;
            }
        }catch( Exception e) {
            // The section is looked up again only for the log, and only when the position is
            // valid.
            Section section = null;
            if(position >= 0 && position < getSubSections().size()){
                section = getSubSections().get(position);
            }

            Log.e(TAG, "sections(" + position + ") :" + (section == null ? "null" : section.toStringShort()),e);
        }
    }

    @Override
    public int getItemCount() {
        if(getSubSections() == null){
            return 0;
        }
        return getSubSections().size();
    }

    @Override
    public void onViewRecycled(@NonNull ComponentViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ComponentViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Lifecycle passes on only while the parent is resumed: tooltip check, resume and start
        // action run each time the row reattaches.
        if (parentComponent.isResumed()) {
            holder.checkForTooltip();
            holder.onResume();
            holder.executeStartAction();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ComponentViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // This pause matches the resume given in onViewAttachedToWindow.
        if (parentComponent.isResumed()) {
            holder.onPause();
        }

        // A detached row records its position when it has one, so later binds beyond it animate
        // again.
        if(holder.getAdapterPosition() >= 0) {
            lastPosition = holder.getAdapterPosition();
        }
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull ComponentViewHolder holder) {
        return super.onFailedToRecycleView(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Children are recycled into the pool when the RecyclerView itself detaches from the
        // window.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).setRecycleChildrenOnDetach(true);
        } else if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setRecycleChildrenOnDetach(true);
        }
    }

    @Override
    public void stopAdapter() {
        // Clears the view types and blueprints and destroys the component of every created holder;
        // the holder list is set to null afterwards.
        if ( this.viewTypes != null ) {
            this.viewTypes.clear();
        }

        if (this.viewTypeBlueprints != null) {
            this.viewTypeBlueprints.clear();
        }

        if ( this.viewHolders != null) {
            for (ComponentViewHolder viewHolder : this.viewHolders) {
                viewHolder.onDestroy();
            }
            this.viewHolders.clear();
            this.viewHolders = null;
        }
    }

    @Override
    public String toString() {
        return TAG + ", parentSectionId '" + parentSectionId + "', bluePrint " + Arrays.toString(this.viewTypeBlueprints.values().toArray(new BluePrintHelper[0]));
    }



    /**
     * Holds the blueprint section of a view type, used when the adapter creates the views
     */
    class BluePrintHelper {
        /**
         * The view type the blueprint belongs to
         */
        int viewType;
        /**
         * Counts the view holders created from this blueprint
         */
        AtomicInteger viewHolderCounter = new AtomicInteger(1);

        /**
         * The section blueprint that belongs to the viewType
         */
        Section section;

        public BluePrintHelper(int viewType, Section section) {
            this.viewType = viewType;
            this.section = section;
        }

        @Override
        public String toString() {
            // The # value is the next counter value, one more than the number of holders created
            // from this blueprint.
            return "{BPH, type:" + viewType + ",#:" + viewHolderCounter.get() + "}";
        }

    }
}

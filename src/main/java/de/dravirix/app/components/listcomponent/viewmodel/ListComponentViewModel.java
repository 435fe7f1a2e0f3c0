/*
 * Holds the state behind a list or grid component. bindData reads its style values, and setSection
 * keeps the adapter's section order and the orientation in step with the current section. loadMore
 * pages in more subsections from a next URL, and defineSpacesAndMargins turns spacing and margins
 * into an item decoration and padding. The adapter and view settings are exposed as observable
 * fields, while calls into the hosting view go through the context handler. loadMore and onReload
 * use that handler without a null check, and loadMore also needs the bindings from setupBindings.
 * onCleared disposes pending loads and drops the handler.
 */
package de.dravirix.app.components.listcomponent.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.bus.HandleErrorEvent;
import de.dravirix.app.components.AbstractComponent;
import de.dravirix.app.components.listcomponent.ComponentsAdapter;
import de.dravirix.app.components.listcomponent.SpacesItemDecoration;
import de.dravirix.app.components.listcomponent.contexthandler.ListComponentInterface;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.components.viewmodel.AbstractViewModel;
import de.dravirix.app.components.viewmodel.MVVMComponentI;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.Style;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.StateService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class ListComponentViewModel extends AbstractViewModel {
    /**
     * Matched with startsWith against the section template; "section grid" does not start with
     * "grid", so bindData tests both prefixes before reading a span.
     */
    public static final String NAME_PREFIX_GRID = "grid";
    public static final String NAME_PREFIX_SECTION_GRID = "section grid";
    /**
     * Any template starting with this prefix lays out horizontally, as decided in setSection.
     */
    private static final String NAME_PREFIX_HORIZONTAL = "horizontal";

    public static final String VALUE_CHILD_STYLE_SPAN_FULL = "full";

    /**
     * Binding names are looked up on the section in setupBindings, and loadMore evaluates nextUrl
     * to find the next page.
     */
    private static final PropertyDefinition BINDING_NEXT_URL = PropertyDefinition.binding("nextUrl", PropertyType.URL, true, "the URL where the list can load more data for paging");
    private static final PropertyDefinition BINDING_FIRST_URL = PropertyDefinition.binding("firstUrl", PropertyType.URL, true, "the URL where the list can load more data for paging");
    private static final PropertyDefinition BINDING_CLICK_TRACKING = PropertyDefinition.binding("clickTracking", PropertyType.STRING, "clickTracking");

    public static final PropertyDefinition STYLE_LAYOUT = PropertyDefinition.style("layout", PropertyType.STRING, "the kind of layout to use for displaying the grid", "gridLayout", "", "staggeredLayout", "");
    private static final PropertyDefinition STYLE_HAS_ANIMATION = PropertyDefinition.style("hasAnimation", PropertyType.BOOLEAN, "if the list should have an animation");
    private static final PropertyDefinition STYLE_SPAN = PropertyDefinition.style("span", PropertyType.INTEGER, "the span of the grid in columns (only evaluated for \"grid\" component)");
    private static final PropertyDefinition STYLE_SPACING = PropertyDefinition.style("spacing", PropertyType.INTEGER, "the grid spacing of view in grid");
    private static final PropertyDefinition STYLE_CARD_SPACING = PropertyDefinition.style("cardSpacing", PropertyType.INTEGER,
            "the grid spacing of view in grid to be adjust with the margin of cardLayout");
    public static final PropertyDefinition STYLE_LIST_MARGIN = PropertyDefinition.style("listMargin", PropertyType.INTEGER,
            "quite simular to inset: margin around the full list. will be adjusted in case of cardSpacing");
    private static final PropertyDefinition STYLE_INLINE_VERTICAL = PropertyDefinition.style("inlineVertical", PropertyType.BOOLEAN,
            "defines, if grid/list is inline and don't use full height of parent - no scrolling possible if false");
    public static final PropertyDefinition STYLE_ALLOW_REFRESH = PropertyDefinition.style("allowRefresh", PropertyType.BOOLEAN, "check if refresh(control) is allowed");

    public static final PropertyDefinition CHILD_STYLE_HEIGHT = PropertyDefinition.childStyle("height", PropertyType.FLOAT, "the height of the child component in dp");
    public static final PropertyDefinition CHILD_STYLE_HEIGHT_FULL = PropertyDefinition.childStyle("vWeight", PropertyType.INTEGER, "the weight of the component");
    /**
     * Besides a column count, a child span can take the value "full" to cover all columns.
     */
    public static final PropertyDefinition CHILD_STYLE_SPAN = PropertyDefinition.childStyle("span", PropertyType.INTEGER, "the span in columns of this child element in the grid of its parent", VALUE_CHILD_STYLE_SPAN_FULL, "use all of the available columns");

    /**
     * Shared by all instances, so each TAG gets its own number: the first instance of this class
     * logs as ListComponentViewModel_0 and the next as ListComponentViewModel_1.
     */
    private static final AtomicInteger instanceCounter = new AtomicInteger(0);
    /**
     * Filled by the injection in the constructor; loadMore uses it to fetch further pages.
     */
    @Inject
    SectionLoader sectionLoader;
    public String TAG = getClass().getSimpleName() + "_" + instanceCounter.getAndIncrement();
    /**
     * Holds the running page loads; clearSubscription empties it and keeps it usable, while
     * onCleared disposes it for good.
     */
    private CompositeDisposable subscription = new CompositeDisposable();

    /**
     * Raw list taken from the model key currentSequence; it drives isRefreshable, shouldRefresh
     * and the next URL that loadMore builds.
     */
    private List modelSequence;

    /**
     * Item count seen by the previous updateView; an unchanged count switches the adapter
     * animation off.
     */
    private int adapterItemCount = 0;
    private int span;
    private int spacing;
    private int cardSpacing;
    private Style.Insets listMargin;
    private boolean hasAnimation;
    private Binding nextUrlBinding;
    private Binding clickTracking;
    private Binding firstUrlBinding;
    /**
     * URLs already loaded successfully, so the same page is never appended twice; onReload resets
     * it to hold only the first URL.
     */
    private ArrayList<String> loadedNextUrls = new ArrayList<>();
    private int orientation;
    /**
     * Blocks a second loadMore while one load is running; it is reset after the load terminates or
     * by clearSubscription.
     */
    private boolean isLoading = false;
    private boolean ignoreSequence;
    /**
     * Chooses between the two layouts in getResourceId; only setNeedSwipeRefreshLayout sets it.
     */
    private boolean swipeRefreshLayoutNeeded;
    private ListComponentInterface contextHandler;

    private String viewHolderIdentifier;
    public final ObservableBoolean hasAdapterAnimation = new ObservableBoolean();
    public final ObservableField<ComponentsAdapter> adapter = new ObservableField<>();
    public final ObservableField<RecyclerView.ItemDecoration> itemDecoration = new ObservableField<>();
    public final ObservableBoolean clipToPadding = new ObservableBoolean(true);
    public final ObservableInt scrollPosition = new ObservableInt(0);
    private boolean allowRefresh = false;
    private boolean inlineVertical;
    /**
     * Plain copy of the last scroll position, so updateView can set it again after rebinding the
     * items.
     */
    private int scrollPositon = 0;
    /**
     * True while the adapter still has to re-sort the sections of the current section; it starts
     * true so the first section seen with an adapter gets sorted.
     */
    private boolean needResort = false;


    /**
     * Injection happens here, so sectionLoader and the inherited services are set as soon as the
     * object exists.
     */
    public ListComponentViewModel() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.needResort = true;

    }

    /**
     * Must be called before loadMore, onReload, or defineSpacesAndMargins with a list margin,
     * since these call the handler without a null check; onCleared sets it back to null.
     */
    public void setContextHandler(ListComponentInterface contextHandler) {
        this.contextHandler = contextHandler;
    }

    @Override
    public void setSection(Section section) {
        // Evaluated before super.setSection, while getSection still returns the previous section.
        boolean isNewSection = this.isNewSection(section);
        // A missing old or new section, or a different section, marks the order as stale.
        if (getSection() == null || section == null) {
            this.needResort = true;
        } else if (isNewSection) {
            this.needResort = true;
        }

        super.setSection(section);

        if (section != null) {
            // With an adapter the stale order is fixed at once; without one the flag stays set so
            // needResortSection can report it.
            if (getAdapter() != null) {
                if (this.needResort) {
                    getAdapter().resortSections(true);
                    this.needResort = false;
                }
            } else {
                this.needResort = true;
            }
            // For example, a template "horizontal list" gives HORIZONTAL, while "grid" or "list"
            // gives VERTICAL.
            orientation = section.getTemplate().startsWith(NAME_PREFIX_HORIZONTAL) ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL;
            if (getAdapter() != null) {
                // Only a new section rebinds every item; setting the same section again leaves the
                // adapter's items as they are.
                if (isNewSection) {
                    getAdapter().notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * check list component if re-sort needed e.g.for use in non UI Thread
     *
     * @return true if the sections still need to be re-sorted
     */
    public boolean needResortSection() {
        return this.needResort;
    }

    @Override
    protected void setupBindings() {
        // All three bindings come from the current section, so a section must be set first;
        // loadMore, getClickTracking and getFirstUrl read these fields without checks.
        super.setupBindings();
        this.nextUrlBinding = getSection().binding(BINDING_NEXT_URL.getName());
        this.firstUrlBinding = getSection().binding(BINDING_FIRST_URL.getName());
        this.clickTracking = getSection().binding(BINDING_CLICK_TRACKING.getName());
    }

    public void setAdapter(ComponentsAdapter adapter) {
        this.adapter.set(adapter);
    }

    public void setScrollPosition(int s) {
        // The observable drives the bound view, and the plain field keeps the value for
        // updateView.
        this.scrollPosition.set(s);
        this.scrollPositon = s;
    }

    public ComponentsAdapter getAdapter() {
        return adapter.get();
    }

    @Override
    public int getResourceId() {
        // Depends on setNeedSwipeRefreshLayout having run before this is read; until then the
        // plain list layout is returned.
        return swipeRefreshLayoutNeeded ? R.layout.list_component_swipe_refresh_view : R.layout.list_component_view;
    }

    public int getOrientation() {
        return orientation;
    }

    public void updateSequence(Section section) {
        // Without the key, the previous sequence and ignoreSequence stay as they are; with it,
        // sequence checks are turned back on.
        if (section.getModel().containsKey("currentSequence")) {
            this.modelSequence = (List) section.getModel().get("currentSequence");
            this.ignoreSequence = false;
            StateService.logSequenceList(this.modelSequence);
        }
    }

    public List getModelSequence() {
        return this.modelSequence;
    }

    public void setIgnoreSequence(boolean e) {
        this.ignoreSequence = e;
    }

    /**
     * if section has a sequence or the style allows refresh
     *
     * @return <code>true</code> if section can be refreshed (otherwise NO SWIPE Refresh)
     */
    public boolean isRefreshable() {
        // For example, an empty sequence with allowRefresh false gives false, so no swipe refresh
        // is offered.
        return (this.modelSequence != null && !modelSequence.isEmpty()) || allowRefresh;
    }

    public boolean shouldRefresh() {
        // The state service compares the sequence for this template; ignoreSequence is passed
        // through unchanged.
        return stateService.checkUpdateSequenceChanged(getSection().getTemplate(), modelSequence, this.ignoreSequence);
    }

    public boolean shouldHardRefresh() {
        // Without meta data a hard refresh is assumed.
        if (getSection().getMetaData() != null) {
            return getSection().getMetaData().shouldHardRefresh();
        }
        return true;
    }

    public void setNeedSwipeRefreshLayout(boolean needed) {
        // Uses inlineVertical and allowRefresh as set by bindData, so calling it earlier sees
        // their defaults; an inline vertical list never gets the swipe refresh layout.
        this.swipeRefreshLayoutNeeded = needed && !inlineVertical && isRefreshable();
    }

    public boolean isSwipeRefreshLayoutNeeded() {
        return swipeRefreshLayoutNeeded;
    }

    @Override
    public void bindData(Environment env) {
        this.updateSequence(getSection());
        // Each style read falls back to a default when the style is missing; for example, no
        // allowRefresh style gives false.
        this.allowRefresh = Type.asBool(getStyle(STYLE_ALLOW_REFRESH.getName(), deviceInfo), false);
        this.hasAnimation = Type.asBool(getStyle(STYLE_HAS_ANIMATION.getName(), deviceInfo), false);
        hasAdapterAnimation.set(hasAnimation);

        // Only grid templates read a span, defaulting to one column; other templates keep the
        // previous value, which is zero for a new instance.
        if (getSection().getTemplate().startsWith(NAME_PREFIX_GRID) || getSection().getTemplate().startsWith(NAME_PREFIX_SECTION_GRID)) {
            span = Type.asInt(getStyle(STYLE_SPAN.getName(), deviceInfo), 1);
            // The adapter is told of the new span only if it already exists.
            if (getAdapter() != null) {
                getAdapter().setSpan(span);
            }
        }
        spacing = Type.asInt(getStyle(STYLE_SPACING.getName(), deviceInfo), 0);
        cardSpacing = Type.asInt(getStyle(STYLE_CARD_SPACING.getName(), deviceInfo), 0);
        // When this is null, defineSpacesAndMargins sets no padding.
        listMargin = getStyle().getListMargins(deviceInfo, STYLE_LIST_MARGIN.getName());
        inlineVertical = Type.asBool(getStyle(STYLE_INLINE_VERTICAL.getName(), deviceInfo), false);
    }

    @Override
    public void updateView(Environment env) {
        super.updateView(env);
        // Needs an adapter. Redrawing with an unchanged count, for example 10 items before and
        // after, turns the animation off; resetAdapterAnimation turns it back on.
        if (adapterItemCount == getAdapter().getItemCount()) {
            hasAdapterAnimation.set(false);
        }
        adapterItemCount = getAdapter().getItemCount();
        // Every item is rebound, then the saved scroll position is set again.
        getAdapter().notifyItemRangeChanged(0, getAdapter().getItemCount());
        setScrollPosition(this.scrollPositon);
    }

    public void loadMore(Environment env, final int retryAttempt) {

        // The state service builds the final URL from the nextUrl binding and the current
        // sequence.
        String url = stateService.modifyNextUrlLink(nextUrlBinding.getString(env), getModelSequence());

        // Loads only for a non-empty URL that has not been loaded yet, and only when no other load
        // is running.
        if (!StringUtil.isEmpty(url)
                && !loadedNextUrls.contains(url)
                && !isLoading) {
            // Set before subscribing, so a second call during this load is turned away.
            isLoading = true;
            getAdapter().addProgressBar();

            // doAfterTerminate clears isLoading after a success or a failure, so the next page or
            // a retry can start.
            Disposable disposable = sectionLoader.loadSection(url, false)
                    .doAfterTerminate(() -> isLoading = false)
                    .subscribe(s -> {
                        // The URL is recorded only on success, so a failed page can be requested
                        // again.
                        loadedNextUrls.add(url);
                        // New subsections are appended, while the model is replaced by that of the
                        // loaded page.
                        getSection().getSubsections().addAll(s.getSubsections());
                        getSection().setModel(s.getModel());

                        // resort is needed because of new elements in the list
                        getAdapter().resortSections(true);
                        // The order now matches the grown section, so a pending resort is cleared.
                        this.needResort = false;

                        // When the view offers a pool, the adapter updates its view type cache
                        // sizes with it.
                        RecyclerView.RecycledViewPool viewPool = contextHandler.getRecycledViewPool();
                        if (viewPool != null) {
                            getAdapter().updateViewTypeCacheSize(viewPool);
                        }
                        // Hands the grown section back to the hosting view.
                        contextHandler.update(getSection());
                    }, error -> bus.post(new HandleErrorEvent(error, (retry) -> {
                        if (retry) {
                            loadMore(env, retryAttempt);
                        }
                    })), //handle inner onError
                    () -> contextHandler.hideRefreshSpinner() //handle inner onComplete
                    );
            // Kept so that clearSubscription or onCleared can stop the load.
            subscription.add(disposable);
        }
    }

    /**
     * reset list position and the already loaded next links
     *
     * @param url new url for reload next links
     */
    public void onReload(String url) {
        setIgnoreSequence(false);

        loadedNextUrls.clear();
        // Marking the first URL as loaded keeps loadMore from appending the first page again if
        // nextUrl points to it.
        loadedNextUrls.add(url);

        setScrollPosition(0);
        // The scroll listener restarts from the current number of subsections.
        contextHandler.resetScrollListener(getSection().getSubsections().size());
    }


    public int getSpan() {
        return span;
    }

    public int getSpacing() {
        return spacing;
    }


    /**
     * Restores the style's animation setting after updateView switched it off.
     */
    public void resetAdapterAnimation() {
        this.hasAdapterAnimation.set(hasAnimation);
    }


    public boolean hasNoAnimation() {
        return !hasAnimation;
    }

    public void defineSpacesAndMargins() {
        // Density turns dp into pixels; for example, at density 2 a listMargin start of 16 gives a
        // paddingStart of 32.
        float px = resources.getDisplayMetrics().density;

        float paddingStart = 0;
        float paddingTop = 0;
        float paddingEnd = 0;
        float paddingBottom = 0;

        //Padding first to be subtract with cardSpacing when needed
        if (listMargin != null) {
            paddingStart = listMargin.start * px;
            paddingTop = listMargin.top * px;
            paddingEnd = listMargin.end * px;
            paddingBottom = listMargin.bottom * px;
        }

        //Calculate Spacing and set Decoration
        if (cardSpacing > 0) {
            // At density 2, cardSpacing 8 gives 16 px, halved to 8, so each padding drops by 8 (32
            // becomes 24) and the decoration gets 8 minus the card margin, then 8. The cast
            // applies before halving: cardSpacing 5 at density 1.5 gives 7, then 3.
            int cardMarginSum = resources.getDimensionPixelSize(R.dimen.card_layout_margin);
            //half of the cardSpacing in px
            int adjustedCardSpacing = (int) (cardSpacing * px) / 2;

            //Adjust the padding according to cardSpacing
            paddingStart -= adjustedCardSpacing;
            paddingTop -= adjustedCardSpacing;
            paddingEnd -= adjustedCardSpacing;
            paddingBottom -= adjustedCardSpacing;

            //subtract the card layout margin
            itemDecoration.set(new SpacesItemDecoration(adjustedCardSpacing - cardMarginSum, adjustedCardSpacing));

        } else if (spacing > 0) {
            // spacing / 2 is integer division before scaling, so spacing 5 at density 2 gives 2,
            // then 4 px; the second argument is cardSpacing, which here is zero or less.
            itemDecoration.set(new SpacesItemDecoration((int) ((float) (spacing / 2) * px), cardSpacing));
        } else {
            // Without spacing of either kind, the decoration gets zero for both values.
            itemDecoration.set(new SpacesItemDecoration(0, 0));
        }

        if (listMargin != null) {
            // Padding is applied only when a list margin exists; without one, the computed values
            // are dropped.
            contextHandler.setRtlPadding((int) paddingStart, (int) paddingTop, (int) paddingEnd, (int) paddingBottom);
            clipToPadding.set(false);   //let content be drawn into the padding area
        }
    }

    public String getViewHolderIdentifier() {
        return viewHolderIdentifier;
    }

    public void setViewHolderIdentifier(String viewHolderIdentifier) {
        // Set once: only an empty identifier can take a non-empty value, and any other call, such
        // as a second different value, is logged and ignored.
        if (StringUtil.isEmpty(this.viewHolderIdentifier) && StringUtil.isNotEmpty(viewHolderIdentifier)) {
            this.viewHolderIdentifier = viewHolderIdentifier;
        } else {
            Log.e(TAG, " try to set viewHolderIdentifier :'" + this.viewHolderIdentifier + "', new value :'" + viewHolderIdentifier + "', not SET !!");
        }
    }

    public void setViewHolderIdentifier(Component component) {
        // Without a parent, nothing is set.
        Component parent = component.getParent();
        if (parent != null) {
            String viewHolderIdentifier;
            // An MVVM parent gives its view model key, and any other parent gives its key and
            // section id; for example, key "top list" with section id 12 gives "top list_12",
            // stored as "top_list_12".
            if (MVVMComponentI.class.isAssignableFrom(parent.getClass())) {
                viewHolderIdentifier = ((AbstractComponent) parent).getViewModel().getKey();
            } else {
                viewHolderIdentifier = parent.getKey() + "_" + parent.getSectionId();
            }

            setViewHolderIdentifier(viewHolderIdentifier.replace(" ", "_"));
        }
    }

    public boolean isNotViewHolderIdentifier() {
        return StringUtil.isEmpty(viewHolderIdentifier);
    }

    public Map getClickTracking(Environment env) throws ScriptingException {
        // Evaluates the binding in the given environment; a ScriptingException from it reaches the
        // caller.
        return Type.asMap(clickTracking.getValue(env));
    }

    public String getFirstUrl(Environment env) {

        return firstUrlBinding.getString(env);
    }


    /**
     * stop all pending loading tasks
     */
    public void clearSubscription() {
        // Cleared loads never terminate, so isLoading is reset here, otherwise loadMore would stay
        // blocked; the container stays usable for new loads.
        subscription.clear();
        isLoading = false;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unlike clear, dispose also disposes anything added later at once; since the handler is
        // dropped, no method that calls it may run afterwards.
        subscription.dispose();
        contextHandler = null;
    }

    @Override
    public String toString() {
        Section section = getSection();
        // For example, TAG ListComponentViewModel_0 with key k and section id 5 gives
        // "ListComponentViewModel_0(key :k, Sec id:5)".
        String infoSec = section == null ? ", Section is NULL" : ", Sec id:" + section.getId();
        return TAG + "(key :" + getKey() + infoSec + ")";
    }
}

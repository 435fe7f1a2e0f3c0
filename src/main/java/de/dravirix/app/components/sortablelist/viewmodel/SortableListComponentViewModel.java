/*
 * Drives a list screen whose rows come from a section's subsections plus data entries, either
 * fetched from `dataUrl` through `DataLoader` or taken from the `preLoadedImports` list.
 * `setSection` stores a clone of the section without its subsections and turns those subsections
 * into leading holders in `contentWrappers`. `setupBindings` then reads the binding objects and
 * the `listConfiguration` model. `bindData` resolves the bindings and starts the first load, so
 * the adapter and bindings must already be set when it runs. Loaded entries go through
 * `addData2Adapter`, which sorts them by the active rule, links them to group headers, applies the
 * edit-style selection, appends a footer and mirrors the adapter's items back into
 * `contentWrappers`. Bus `ItemChangedEvent`s drive resorting, per-item selection in
 * `selectedFavorites`, bulk submission, deletion and reloads.
 */
package de.dravirix.app.components.sortablelist.viewmodel;

import android.os.Handler;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rits.cloning.Cloner;

import de.dravirix.app.Component;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.R;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.CustomActionEvent;
import de.dravirix.app.bus.HandleErrorEvent;
import de.dravirix.app.bus.ItemChangedEvent;
import de.dravirix.app.bus.UpdateExtendedContentEvent;
import de.dravirix.app.components.listcomponent.contexthandler.ListComponentInterface;
import de.dravirix.app.components.sortablelist.ContentWrapperComparator;
import de.dravirix.app.components.sortablelist.SortableComponentsAdapter;
import de.dravirix.app.components.sortablelist.SortingRule;
import de.dravirix.app.components.sortablelist.holders.ContentWrapperHolder;
import de.dravirix.app.components.sortablelist.holders.FooterHolder;
import de.dravirix.app.components.sortablelist.holders.HeaderHolder;
import de.dravirix.app.components.sortablelist.items.ContentWrapperModel;
import de.dravirix.app.components.sortablelist.items.FooterModel;
import de.dravirix.app.components.sortablelist.items.HeaderModel;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.components.viewmodel.AbstractViewModel;
import de.dravirix.app.components.viewmodel.MVVMComponentI;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.model.MetaData;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.Style;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ExpressionParser;
import de.dravirix.app.services.StateService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * SortableListComponentViewModel extends AbstractViewModel and holds all data
 */
public class SortableListComponentViewModel extends AbstractViewModel {
    
    /**
     * Component ids sent with `UpdateExtendedContentEvent` to show or hide the add and delete
     * floating buttons; selecting an item hides the add button and shows the delete button, and
     * `deleteSelectedItems` reverses that.
     */
    public static final String FAB_COMPONENT_ADD_ID = "addItemsFAB";
    public static final String FAB_COMPONENT_DELETE_ID = "deleteItemsFAB";

    // Some Usefull Bindings
    private static final PropertyDefinition BINDING_DATA_URL =        PropertyDefinition.binding("dataUrl", PropertyType.URL, true, "source URL for filling the list");
    /**
     * Resolved into `submitUrl` in `bindData`; it is the target of `postDataToServer` when a
     * `DataAllItem` event arrives.
     */
    private static final PropertyDefinition BINDING_SUBMIT_URL =      PropertyDefinition.binding("submitUrl", PropertyType.URL, true, "URL for bulk\u00a0commit action");
    /**
     * Resolved into `loadImport`; that list is only used when `dataUrl` resolves to an empty
     * string.
     */
    private static final PropertyDefinition BINDING_LOAD_IMPORT =     PropertyDefinition.binding("preLoadedImports", PropertyType.ARRAY, true, "passed list of entries");
    /**
     * Resolved into `dataMacroName`; `bindData` falls back to a default macro name when it is
     * empty, and `createDataSectionBluePrint` names its section after it.
     */
    private static final PropertyDefinition BINDINGS_DATA_ITEM_MACRO =PropertyDefinition.binding("androidDataItemMacro", PropertyType.STRING, true, "data item macro");
    private static final PropertyDefinition BINDING_FAVORITES_PROPOSAL_URL = PropertyDefinition.binding("favoritesProposalUrl", PropertyType.URL, true, "URL for adding new favorites");

    /**
     * Title and text resolved in `bindData` and passed to the `FooterModel` that `addData2Adapter`
     * appends after the last row.
     */
    private static final PropertyDefinition BINDING_FAVORITES_ADD_TITLE = PropertyDefinition.binding("favoritesAddTitle", PropertyType.STRING, true, "Text for footer title");
    private static final PropertyDefinition BINDING_FAVORITES_ADD_TEXT = PropertyDefinition.binding("favoritesAddText", PropertyType.STRING, true, "Text for footer text");

    /**
     * Shared by all instances so each `TAG` gets its own suffix; the first instance logs as
     * "SortableListComponentViewModel_0", the next as "..._1".
     */
    private static final AtomicInteger instanceCounter = new AtomicInteger(0);

    /**
     * An empty `dataUrl` means no server load: `bindData` falls back to `loadImport`, and
     * `reloadData` returns at once.
     */
    private String dataUrl;
    private Binding dataUrlBinding;
    private List loadImport;
    private Binding loadImportBinding;
    private String dataMacroName;
    private Binding dataMacroBinding;
    private String favoritesProposalUrl;
    private Binding favoritesProposalUrlBinding;

    private String favoritesAddTitle;
    private Binding favoritesAddTitleBinding;
    private String favoritesAddText;
    private Binding favoritesAddTextBinding;

    private String submitUrl;
    private Binding submitUrlBinding;

    // RecyclerView orientation, horizontal if the template name starts with NAME_PREFIX_HORIZONTAL
    private int orientation;

    /**
     * Built once in the first `bindData`; its template is handed to
     * `ContentWrapperModel.createFromFavoriteData` for every loaded entry.
     */
    private Section dataSectionBluePrint;

    public String TAG = getClass().getSimpleName() + "_" + instanceCounter.getAndIncrement();
    private final static String NAME_PREFIX_HORIZONTAL = "horizontal";
    /**
     * Set by the constructor and by `setSection`, and cleared only after the adapter has run
     * `resortSections`; it stays true when no adapter exists yet.
     */
    private boolean needResort;

    // create INJECTION
    @Inject StyleRegistry styleRegistry;
    /**
     * Filled by the `Injector` call in the constructor, before any method uses these registries
     * and loaders.
     */
    @Inject MacroRegistry macroRegistry;
    @Inject DataLoader dataLoader;
    @Inject
    SectionLoader sectionLoader;

    // for state
    public final List STATE_KEY_PATH = new ArrayList<>(Collections.singleton("editMode"));

    /**
     * a CompositeDisposable to add all subscription to this list
     * so all of them can be disposed in onCleared()
     */
    private final CompositeDisposable subscription = new CompositeDisposable();
    /**
     * Item count seen at the previous `updateView`; an unchanged count turns adapter animation
     * off.
     */
    private int adapterItemCount = 0;

    private final List<Section> subSection = new ArrayList<>();
    /**
     * Holders currently shown: leading section holders, then data holders and the footer. After
     * `addData2Adapter` it is replaced by the adapter's current items, which is why other methods
     * also check for `HeaderHolder` and `FooterHolder` entries.
     */
    private final List<AbstractFlexibleItem> contentWrappers = new ArrayList<>();

    public String getFavoritesProposalUrl() {
        return favoritesProposalUrl;
    }

    /**
     * True until the first `bindData` has started a load; later loads come only from `reloadData`
     * or the error retry.
     */
    private boolean loadData;

    /**
     * Observable fields that the layout binds to; `setScrollPosition` writes `scrollPosition`
     * together with `scrollPositionValue`.
     */
    public final ObservableBoolean hasAdapterAnimation = new ObservableBoolean();
    public final ObservableField<SortableComponentsAdapter> adapter = new ObservableField<>();
    public final ObservableField<RecyclerView.ItemDecoration> itemDecoration = new ObservableField<>();
    public final ObservableBoolean clipToPadding = new ObservableBoolean(true);
    public final ObservableInt scrollPosition = new ObservableInt(0);

    private final Cloner cloner = new Cloner();
    /**
     * A null value means not subscribed; `onResume` subscribes only while it is null, and
     * `clearSubscription` resets it.
     */
    private Disposable itemSelectedBusSub = null;
    private Disposable customSelectedBusSub = null;

    private String viewHolderIdentifier;
    /**
     * Read from `listConfiguration.editStyle`; it decides whether newly added entries start
     * selected (Insert) or unselected (Delete).
     */
    private ListEditStyle listEditStyle = ListEditStyle.Insert;
    /**
     * Maps an entry's id, as a `Long`, to a small map holding "source" and "artistId"; the values
     * are what `DataAllItem` submits as "artistIds".
     */
    private final Map<Long, Object> selectedFavorites = new HashMap<>();

    // sorting
    String activeSortRuleName;
    /**
     * `activeSortRuleName` is the chosen "primary" key. `activeSortRule` is the matching
     * `sortType` map, and `activeSortRuleNamePrimary` is that map's "primary" value.
     */
    String activeSortRuleNamePrimary;
    Map<String, Object> activeSortRule;
    List<SortingRule> sortingRules;
    /**
     * Maps a spinner index to a rule's primary name; indices follow the order of `sortingRules`,
     * so index 1 is the second `sortType`.
     */
    Map<Integer, String> mapSortId2PrimaryName = new HashMap<>();
    List<String> sortTypeDescriptions;
    /**
     * Index of the active rule; every new `HeaderHolder` receives it as its spinner selection.
     */
    int selectedId = 0;

    // for restoring scroll position
    private int scrollPositionValue = 0;

    /**
     * True until the first `onResume`; the data-load callback also clears it when results arrive
     * while not resumed.
     */
    private boolean isInitialLoading = true;

    /**
     * Injection happens first because the registries and `dataLoader` are used from `bindData` on;
     * both flags start true so the first section is resorted and the first bind loads data.
     */
    public SortableListComponentViewModel() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        needResort = true;
        loadData = true;
    }

    /**
     * Taken from `listConfiguration.mapBinding` and passed to `createFromFavoriteData` for every
     * load.
     */
    private Map<String, String> mapBinding;
    private Handler loadImportHandler;

    /**
     * The handler must be set before a server load completes, because the load callbacks call
     * `isResumed` and `hideRefreshSpinner` on it.
     */
    public void setContextHandler(ListComponentInterface contextHandler) {
        this.contextHandler = contextHandler;
    }

    private ListComponentInterface contextHandler;

    /**
     * Subscribes to item events once per subscription cycle and clears the flag that `bindData`
     * sets when an import is scheduled.
     */
    public void onResume() {
        if (itemSelectedBusSub == null) {
            itemSelectedBusSub = bus.subscribeFor(ItemChangedEvent.class, this::handleItemChangedEvent);
            addToBusSubscription(itemSelectedBusSub);
        }
        if (loadDataFromBinding) {
            loadDataFromBinding = false;
        }
        // the first resume follows the initial load, later ones reload the data
        if (!isInitialLoading) {
            reloadData();
        }
        isInitialLoading = false;
    }

    /**
     * Dispatches list events by item type. Each handled case returns, and unknown types are
     * ignored.
     */
    private void handleItemChangedEvent(ItemChangedEvent targetEvent) {
    
        switch (targetEvent.getItemType()) {
            case DataInsertItem:
                // Reloads only when a `dataUrl` is set, because `reloadData` returns early
                // otherwise.
                reloadData();
                return;
            
            case Spinner:
                // For spinner events the event id is the spinner index; for example, id 2 selects
                // `mapSortId2PrimaryName.get(2)`.
                int selectedIndex = (int) targetEvent.getId();                

                // Resorting happens only when the chosen rule differs from the current one.
                // Passing false leaves every entry's "selected" flag and `selectedFavorites`
                // unchanged.
                if (!activeSortRuleName.equals(mapSortId2PrimaryName.get(selectedIndex))) {
                    activeSortRuleName = mapSortId2PrimaryName.get(selectedIndex);
                    setActiveSortRule();
                    // we only sort
                    reSortData(selectedIndex, false);
                }
                return;

            case DataAllItem:
                // send selected favorites to server
                HashMap<String, Object> paramsMap = new HashMap<>();
                // The request says "set" is false and carries the selected entries. The Gson round
                // trip turns the array of maps and the `Long` ids into plain JSON-typed values,
                // with numbers becoming doubles, before posting.
                paramsMap.put("set", false);
                paramsMap.put("artistIds", selectedFavorites.values().toArray());
                String jsonString = new Gson().toJson(paramsMap);
                Map map = new Gson().fromJson(jsonString, HashMap.class);
                // The request runs on the io scheduler and results arrive on the main thread. The
                // returned list is posted with its size as two custom actions.
                dataLoader.postDataToServer(submitUrl, map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Log.androidMainScheduler())
                        .subscribe(
                                posdata -> {
                                    ArrayList data = (ArrayList) ((DataResponse) posdata).getData();
                                    Map<String, Object> paramMap = new HashMap<>();
                                    paramMap.put("count", data.size());
                                    paramMap.put("artistIds", data);

                                    bus.post(new CustomActionEvent("submitTracking", appContext.getApplicationContext(), paramMap));
                                    bus.post(new CustomActionEvent("updateLikeStates", appContext.getApplicationContext(), paramMap));
                                }, error -> Log.d(TAG, error.toString())
                        );

                // delete selection
                deleteSelectedItems();
                return;

            case DataItem:
                // Toggles one entry. If it is already selected, it is removed, and the delete
                // button is hidden once nothing is left. Otherwise it is recorded, the flag is
                // set, and the add button is swapped for the delete button.
                if (selectedFavorites.containsKey(targetEvent.getId())) {
                    selectedFavorites.remove(targetEvent.getId());
                    // hide Floating button if nothing is selected
                    if (selectedFavorites.isEmpty()) {
                        bus.post(new UpdateExtendedContentEvent(appContext.getApplicationContext(), FAB_COMPONENT_DELETE_ID, false));
                    }
                } else {
                    bus.post(new UpdateExtendedContentEvent(appContext.getApplicationContext(), FAB_COMPONENT_ADD_ID, false));
                    bus.post(new UpdateExtendedContentEvent(appContext.getApplicationContext(), FAB_COMPONENT_DELETE_ID, true));

                    Map<String, Object> data = new HashMap<>();
                    data.put("source", targetEvent.getSource());
                    data.put("artistId", targetEvent.getId());
                    selectedFavorites.put(targetEvent.getId(), data);
                    setDataItemSelected(targetEvent.getId(), true);
                    return;
                }
                setDataItemSelected(targetEvent.getId(), false);
                return;

            // `changeAllSelection(false)` marks every entry unselected but also records each one
            // in `selectedFavorites`; the `clear` that follows leaves the selection empty.
            case DataSelectAllItems:
                // deselect all items
                changeAllSelection(false);
                // delete them
                selectedFavorites.clear();
                return;

            default:
                break;
        }
    }

    /**
     * SortID changed so we resort the current view
     *
     * @param sortID new value
     */
    private void reSortData(int sortID, boolean selectFavorites) {

        // Only `ContentWrapperHolder` models are collected, section models included. Headers and
        // the footer are dropped here and rebuilt by `addData2Adapter` from an empty holder list.
        List<ContentWrapperModel> tmpList = new ArrayList<>();
        for (AbstractFlexibleItem iholder : contentWrappers) {
            if (iholder instanceof ContentWrapperHolder) {
                ContentWrapperHolder holder = (ContentWrapperHolder) iholder;
                tmpList.add(holder.getModel());
            }
        }
        // Must be set before `addData2Adapter` so that the new headers show the chosen spinner
        // index.
        selectedId = sortID;
        addData2Adapter(new ArrayList<>(), tmpList, selectFavorites);
    }

    /**
     * Sets the "selected" flag on the first favorite entry whose id matches and then stops. It
     * does not notify the adapter.
     */
    private void setDataItemSelected(long itemId, boolean selected) {

        for (AbstractFlexibleItem contentWrapper : contentWrappers) {
            if (!(contentWrapper instanceof ContentWrapperHolder)) continue;

            ContentWrapperHolder wrapper = (ContentWrapperHolder) contentWrapper;
            if (!wrapper.getModel().isContentTypeFavoriteData()) continue;

            // `Type.asLong` normalises the stored id, which may be an `Integer` or a `Double`
            // after JSON parsing, for comparison with the event's long id.
            if (itemId == Type.asLong(wrapper.getModel().getFavoriteData().get("artistId"))) {
                wrapper.getModel().getFavoriteData().put("selected", selected);
                return;
            }
        }
    }

    /**
     * Sets every favorite entry that has an id to `select`. Each such entry is put into
     * `selectedFavorites` whatever `select` is, and every content holder and header is refreshed
     * in the adapter.
     */
    private void changeAllSelection(boolean select) {
        for (AbstractFlexibleItem iholder : contentWrappers) {
            if (iholder instanceof ContentWrapperHolder) {
                ContentWrapperHolder holder = (ContentWrapperHolder) iholder;
                if (holder.getModel().isContentTypeFavoriteData()) {
                    String source = (String) holder.getModel().getFavoriteData().get("source");
                    if (holder.getModel().getFavoriteData().get("artistId") != null) {
                        Long artistId = Type.asLong(holder.getModel().getFavoriteData().get("artistId"));
                        Map<String, Object> data = new HashMap<>();
                        data.put("source", source);
                        data.put("artistId", artistId);
                        selectedFavorites.put(artistId, data);
                        holder.getModel().getFavoriteData().put("selected", select);
                    }
                }
                getSortableListAdapter().updateItem(iholder);
            }
            if (iholder instanceof HeaderHolder) {
                getSortableListAdapter().updateItem(iholder);
            }
        }
    }

    @Override
    public void setSection(Section section) {

        if (section != null) {

            // Despite its name, this holds `isNewSection`'s result: true when no section is set
            // yet or the section differs in equality or id.
            boolean sameSection = isNewSection(section);

            // A missing current section or a new section requests a resort; an equal section with
            // the same id keeps the current flag.
            if ((getSection() == null) || (section == null)) {
                needResort = true;
            } else {
                if (sameSection) {
                    needResort = true;
                }
            }

            Section newSection = Section.deepClone(cloner, section);

            // the subsections of the clone are kept separately and put into the adapter as content wrappers
            if (newSection != null) {
                // This clears `contentWrappers` and refills it with section holders only, so
                // previously loaded entries disappear until the next load.
                setSubSections(newSection.getSubsections());
            }

            // the section itself is set without its subsections
            if (newSection != null) {
                // The subsections are removed before the section is stored, so the base class only
                // sees the section itself.
                newSection.getSubsections().clear();
                super.setSection(newSection);
            }

            // With an adapter, the data set is replaced and resorted once. Without one, the resort
            // stays pending for `needResortSection`.
            if (getSortableListAdapter() != null) {
                getSortableListAdapter().clear();
                getSortableListAdapter().updateDataSet(contentWrappers);

                if (needResort) {
                    getSortableListAdapter().resortSections(true);
                    needResort = false;
                }
            } else {
                needResort = true;
            }

            // A template name starting with "horizontal" gives `HORIZONTAL` and anything else
            // gives `VERTICAL`; the template must be non-null here.
            orientation = !newSection.getTemplate().startsWith(NAME_PREFIX_HORIZONTAL)
                    ? RecyclerView.VERTICAL
                    : RecyclerView.HORIZONTAL;

            // A full refresh is only forced for a section that differs from the previous one.
            if ((getSortableListAdapter() != null) && sameSection) {
                getSortableListAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds an "extended" floating button section with fixed bottom-center styling, a display
     * expression of true and the given icon. Its metadata carries the component id and anchor, and
     * the parsed `actionString` becomes the click action. It then expands macros and styles like
     * the data blueprint.
     */
    public Section createFloatingActionButton(String anchor, String componentId, String actionString, Expression iconExpression, String backgroundColor ) {

        Map<String, Object> style = new HashMap<>();
        style.put("bottom", 24);
        style.put("shadow", 8);
        style.put("backgroundColor", backgroundColor);
        style.put("backgroundColorButtonPressed", 8);
        style.put("rippleColor", "white");
        style.put("textColor", "white");
        style.put("textColorDisabled", "abyss");
        style.put("gravity", "bottom|center");

        Map<String, Expression> content = new HashMap<>();
        content.put("display", new ExpressionParser("true").parse());
        content.put("icon", iconExpression);

        Map<String, Object> metaDataMap = new HashMap<>();
        metaDataMap.put("componentId", componentId);
        metaDataMap.put("anchor", anchor);
        MetaData metaData = new MetaData(metaDataMap);

        Expression onClickAction = new ExpressionParser(actionString).parse();
        Action action = new Action(onClickAction, null, null);
        Map<String, Action> actions = new HashMap<>();
        actions.put("click", action);

        Section button = new Section("floating action button", null, new Style(style), actions, null, "extended", metaData, content, null, null);
        button.renumberSectionId();

        button = macroRegistry.expandMacros(cloner, button);
        return styleRegistry.expandStyles(button);
    }

    @Override
    public boolean isNewSection(Section section) {
        if (getSection() != null) {
            Section old = getSection();
            if (old.equals(section) && old.getId().equals(section.getId())) {
                return false;
            }
        }

        return true;
    }

    public boolean needResortSection() {
        return needResort;
    }

    @Override
    protected void setupBindings() {
        super.setupBindings();
        if (getSection() != null) {
            dataUrlBinding =                    getSection().binding(BINDING_DATA_URL.getName());
            submitUrlBinding =                  getSection().binding(BINDING_SUBMIT_URL.getName());
            loadImportBinding =                 getSection().binding(BINDING_LOAD_IMPORT.getName());
            dataMacroBinding =                  getSection().binding(BINDINGS_DATA_ITEM_MACRO.getName());
            favoritesProposalUrlBinding =       getSection().binding(BINDING_FAVORITES_PROPOSAL_URL.getName());
            favoritesAddTitleBinding =          getSection().binding(BINDING_FAVORITES_ADD_TITLE.getName());
            favoritesAddTextBinding =           getSection().binding(BINDING_FAVORITES_ADD_TEXT.getName());
        }
        setupDataFromModel();
    }

    /**
     * Reads `listConfiguration` from the section model. From it come the edit style, initial sort
     * order, field mapping, sort types and header labels, and it builds `sortingRules`, the
     * index-to-name map and the spinner labels in one pass. If there is no model or configuration,
     * the previous values stay.
     */
    private void setupDataFromModel() {

        Map<String, Object> sectionModel = null;
        if (getSection() != null) {
            sectionModel = getSection().getModel();
        }
        if (sectionModel == null) {
            return;
        }

        Map<String, Object> listConfiguration = (Map<String, Object>) sectionModel.get("listConfiguration");
        if (listConfiguration == null) return;

        listEditStyle = ListEditStyle.fromString((String) listConfiguration.get("editStyle"));
        activeSortRuleName = (String) listConfiguration.get("sortOrder");
        mapBinding = (Map<String, String>) listConfiguration.get("mapBinding");
        sortTypes = Type.asList(listConfiguration.get("sortType"));
        // the activeSortRule is used on sorting, headers and isNewItemHeader
        setActiveSortRule();

        sortHeader = Type.asMap(listConfiguration.get("sortHeader"));

        // update sort
        sortTypeDescriptions = new ArrayList<>();
        sortingRules = new ArrayList<>();
        for (Map<String, Object> sortType : sortTypes) {

            SortingRule sortingRule = new SortingRule(sortType);
            // The index equals the rule's position, so the third `sortType` gets 2. If its
            // "primary" equals the configured sortOrder, 2 becomes `selectedId`.
            int nextIndex = sortingRules.size();
            String sortTypePrimary = (String) sortType.get("primary");
            if (activeSortRuleName != null && activeSortRuleName.equals(sortTypePrimary)) {
                selectedId = nextIndex;
            }
            sortingRules.add(sortingRule);
            mapSortId2PrimaryName.put(nextIndex, sortTypePrimary);

            // We create a list with all sortTypeDescriptionLabels to display them as spinner options
            String sortTypeDescriptionLabel = (String) sortType.get("primaryDescription");
            // A `sortType` with an empty primary still gets a rule and an index but adds no
            // spinner label.
            if (StringUtil.isNotEmpty(sortTypePrimary)) {
                sortTypeDescriptions.add(l10NService.getString(sortTypeDescriptionLabel));
            }
        }

        // Without a configured sort order, the first rule's primary becomes active and the
        // matching `sortType` is looked up again.
        if (StringUtil.isEmpty(activeSortRuleName) && (sortingRules.size() > 0)) {
            activeSortRuleName = sortingRules.get(0).getPrimary();
            setActiveSortRule();
        }
    }

    /**
     * Resets both values and then scans `sortTypes`; if several entries share the primary, the
     * last one wins. An empty name leaves both null.
     */
    private void setActiveSortRule() {
        activeSortRule = null;
        activeSortRuleNamePrimary = null;
        if (StringUtil.isNotEmpty(activeSortRuleName)) {
            for (Map<String, Object> sortType : sortTypes) {
                if (activeSortRuleName.equals(sortType.get("primary"))) {
                    activeSortRule = sortType;
                    activeSortRuleNamePrimary = (String) sortType.get("primary");
                }
            }
        }
    }

    /**
     * Raw "sortType" entries from the configuration, and "sortHeader" keyed by primary name with
     * the label entries that `getSectionHeader` reads.
     */
    private List<Map<String, Object>> sortTypes;
    private Map<String, Object> sortHeader;

    /**
     * The previous adapter is stopped before the new one is published to the bound observable
     * field.
     */
    public void setAdapter(SortableComponentsAdapter adapter) {

        if (this.adapter.get() != null) {
            this.adapter.get().stopAdapter();
        }

        this.adapter.set(adapter);
    }

    /**
     * Keeps a plain copy so `updateView` can apply the same position again after refreshing rows.
     */
    public void setScrollPosition(int position) {
        scrollPosition.set(position);
        scrollPositionValue = position;
    }

    public SortableComponentsAdapter getSortableListAdapter() {
        return adapter.get();
    }

    public int getOrientation() {
        return orientation;
    }

    private List modelSequence;
    private boolean ignoreSequence;

    /**
     * Only a model containing "currentSequence" replaces the stored sequence; otherwise the
     * previous one stays.
     */
    public void updateSequence(Section section) {
        if ((section.getModel() != null) && section.getModel().containsKey("currentSequence")) {
            modelSequence = (List) section.getModel().get("currentSequence");
            ignoreSequence = false;
            StateService.logSequenceList(modelSequence);
        }

    }

    public List getModelSequence() {
        return modelSequence;
    }

    @Override
    public void bindData(Environment env) {
        
        if (getSection() == null)
            return;
        
        // update Sequence
        updateSequence(getSection());
        
        hasAdapterAnimation.set(false);

        dataUrl =                   dataUrlBinding.getString(env);
        submitUrl =                 submitUrlBinding.getString(env);
        favoritesProposalUrl =      favoritesProposalUrlBinding.getString(env);
        favoritesAddTitle =         favoritesAddTitleBinding.getString(env);
        favoritesAddText =          favoritesAddTextBinding.getString(env);

        // If the resolved value is not a `List`, the cast fails and is logged, and `loadImport`
        // keeps its earlier value.
        try {
           loadImport =  (List) loadImportBinding.getValue(env);
        } catch (Exception e) {
            Log.e(TAG, "loadImportBinding", e);
        }

        dataMacroName =             dataMacroBinding.getString(env);
        if (StringUtil.isEmpty(dataMacroName)) {
            dataMacroName = "android favorites data entry(data section)";
        }

        // The blueprint uses the macro name from the first bind; later macro changes do not
        // rebuild it.
        if (dataSectionBluePrint == null) {
            dataSectionBluePrint = createDataSectionBluePrint();
        }

        getSortableListAdapter().createViewTypes();

        // A non-empty `dataUrl` wins over the import list. With neither, nothing loads and
        // `loadData` is still cleared.
        if (loadData) {
            if (StringUtil.isEmpty(dataUrl)) {
                if (loadImport != null) {
                    removeHandler();
                    // add the passed entries with a short delay
                    loadImportHandler = new Handler();
                    // Any pending import is cancelled first. The `Handler` posts to the current
                    // thread's looper after 300 ms.
                    loadImportHandler.postDelayed(this::addLoadImport, 300L);
                    loadDataFromBinding = true;
                }
            } else {
                loadDataFromServer();
            }
            loadData = false;
        }
    }

    public String getDataItemMacro() {
        return dataMacroName;
    }

    boolean loadDataFromBinding = false;

    @Override
    public void updateView(Environment env) {

        super.updateView(env);

        if (getSortableListAdapter() == null) {
            Log.e(TAG,"getSortableListAdapter is NULL");
            return;
        }

        if (adapterItemCount == getSortableListAdapter().getItemCount()) {
            hasAdapterAnimation.set(false);
        }

        adapterItemCount = getSortableListAdapter().getItemCount();

        getSortableListAdapter().notifyItemRangeChanged(0, getSortableListAdapter().getItemCount());
        setScrollPosition(scrollPositionValue);
    }

    /**
     * Builds models from the import list and appends them after a copy of the current items.
     * Passing true applies the edit-style selection to them.
     */
    private void addLoadImport() {

        if ((loadImport == null) || loadImport.isEmpty()) return;

        // create a ContentWrapper for every List item
        List<ContentWrapperModel> tmpList = ContentWrapperModel.createFromFavoriteData(loadImport, mapBinding, dataSectionBluePrint.getTemplate());
        // the existing items stay in the list, so we start with a copy of them
        List<AbstractFlexibleItem> tmpHoldersList = new ArrayList<>(contentWrappers);
        addData2Adapter(tmpHoldersList, tmpList, true);

        // In Insert style every imported entry starts selected, so the delete button is shown.
        if ((ListEditStyle.Insert.equals(listEditStyle))) {
            // activate delete mode, if insert mode
            bus.post(new UpdateExtendedContentEvent(appContext.getApplicationContext(), FAB_COMPONENT_DELETE_ID, true));
        }
    }

    /**
     * Shows a progress row when a URL is set and subscribes to the load. A result rebuilds the
     * rows behind the leading section holders, an error offers a retry through `HandleErrorEvent`,
     * and completion hides the refresh spinner.
     */
    public void loadDataFromServer( ) {
        
        if (StringUtil.isNotEmpty(dataUrl)) {
            getSortableListAdapter().addProgressBar();
        }

        Disposable removableSubscription = dataLoader.loadData(dataUrl).subscribe(

            favoritesData -> {

                // Results that arrive while the screen is not resumed are dropped. The first-load
                // flag is still cleared so the next `onResume` reloads.
                if (!contextHandler.isResumed()) {
                    Log.w(TAG,"--> NOT RESUMED do nothing...");
                    isInitialLoading = false;
                    return;
                }

                if (favoritesData == null || getSortableListAdapter() == null) return;

                if (favoritesData instanceof List) {

                    List favoritesDataList = (List) favoritesData;

                    // create a ContentWrapper for every List item
                    List<ContentWrapperModel> tmpList = ContentWrapperModel.createFromFavoriteData(favoritesDataList, mapBinding, dataSectionBluePrint.getTemplate());
                    // the leading section items stay in the list
                    List<AbstractFlexibleItem> tmpHolderList = new ArrayList<>();

                    // Only the leading run of section holders is kept. For example, [section A,
                    // section B, progress row, old data] keeps A and B, and the loop stops at the
                    // progress row.
                    for (AbstractFlexibleItem iholder: contentWrappers) {
                        ContentWrapperHolder holder = (ContentWrapperHolder) iholder;
                        ContentWrapperModel model = holder.getModel();
                        if (!model.isSectionContent()) {
                            break;
                        }
                        if(getSortableListAdapter().getProgressBarTemplateName().equals(model.getTemplateName())) {
                            break;
                        }
                        tmpHolderList.add(holder);
                    }

                    // add Data to list
                    addData2Adapter(tmpHolderList, tmpList, true);
                }
            },
            error -> {
                bus.post(new HandleErrorEvent(error, dialogResponse -> {
                    // A positive dialog answer starts the same load again, with a new progress row
                    // and subscription.
                    if( dialogResponse ) {
                        loadDataFromServer();
                    }
                }));
            },
            () -> {
                contextHandler.hideRefreshSpinner();
            });

        // The subscription is tracked so that `clearSubscription` or `onCleared` can end an
        // unfinished load.
        subscription.add(removableSubscription);
    }

    /**
     * Sorts the models in place and appends one holder per model to `holdersList`, each linked to
     * its group header. It then pushes the list plus a footer to the adapter and refills
     * `contentWrappers` from the adapter.
     */
    private void addData2Adapter( List<AbstractFlexibleItem> holdersList, List<ContentWrapperModel> modelList, boolean withHeaders ) {
        
        // sort in place
        sortData(modelList);

        HeaderHolder headerHolder = null;
        int counter = 0;
        for (ContentWrapperModel wrapperModel : modelList) {

            // A new `HeaderHolder` is created only where a group starts and is reused for the
            // following entries. Sorted by a bool field, [section S, A true, B true, C false]
            // gives S no header, A a new header, B A's header and C a new one.
            if (isNewItemHeader(modelList, counter)) {
                String headerText = getSectionHeader(modelList, counter);
                HeaderModel headerModel = new HeaderModel("HM:" + counter, headerText);
                headerHolder = new HeaderHolder(headerModel, sortTypeDescriptions, selectedId);
            }
            counter++;
            // set the selection according to the edit style
            if (wrapperModel.isContentTypeFavoriteData() && withHeaders) {
                switch (listEditStyle) {
                    case Delete:
                        // add all data unselected
                        wrapperModel.getFavoriteData().put("selected", false);
                        break;
                    case Insert:
                        // insert all as selected (and update Selection Items Data)
                        wrapperModel.getFavoriteData().put("selected", true);
                        String selSource = (String) wrapperModel.getFavoriteData().get("source");
                        Long id = Type.asLong(wrapperModel.getFavoriteData().get("artistId"));
                        Map<String, Object> selectionItemData = new HashMap<>();
                        selectionItemData.put("source", selSource);
                        selectionItemData.put("artistId", id);
                        selectedFavorites.put(id, selectionItemData);
                        break;
                    default:
                        Log.e(TAG, "@ editStyle '" + listEditStyle + "' not implemented");
                }
            }
            holdersList.add(new ContentWrapperHolder(wrapperModel, headerHolder));
        }
        // The adapter is first given an empty list and scrolled to the top before the new rows
        // arrive. Callers that pass `contentWrappers`' items therefore pass a copy, because this
        // list is cleared here.
        contentWrappers.clear();
        setScrollPosition(0);
        getSortableListAdapter().updateDataSet(contentWrappers, false);
        if (getSortableListAdapter().getRecyclerView() == null) {
            Log.e(TAG, "--> recyclerView is null");
        }

        // if RecyclerView is not null 
        if (getSortableListAdapter().getRecyclerView() != null) {
            // we scroll back to position 0 without animation
            LinearLayoutManager llm = (LinearLayoutManager) getSortableListAdapter().getRecyclerView().getLayoutManager();
            if (llm != null) {
                // Scrolls to position 0 with a 20 px offset from the top; the cast requires a
                // `LinearLayoutManager`.
                llm.scrollToPositionWithOffset(0, 20);
            }
        }
        contentWrappers.addAll(holdersList);
        FooterModel footerModel = new FooterModel("FM", favoritesAddTitle, favoritesAddText);
        FooterHolder footerHolder = new FooterHolder(footerModel);
        // The footer is always the last item pushed.
        contentWrappers.add(footerHolder);
        getSortableListAdapter().updateDataSet(contentWrappers, false);
        // take over the items as the adapter holds them now
        contentWrappers.clear();
        // The adapter's current items, which may include header items, become the new mirror.
        List<AbstractFlexibleItem> tmpList = getSortableListAdapter().getCurrentItems();
        contentWrappers.addAll(tmpList);
    }

    /**
     * Decides whether the entry at `counter` starts a group. Section entries never do. The first
     * entry and an entry right after a section always do. With "title" or "addedAt" sorting no
     * others do. Otherwise a group starts when the sort field's value changes, and a null on
     * either side counts as no change.
     */
    public boolean isNewItemHeader(List<ContentWrapperModel> modelList, int counter) {
        
        ContentWrapperModel currentWrapper = modelList.get(counter);

        if (currentWrapper.isSectionContent()) {
            return false;
        }
        // we add first section header
        if (counter == 0) {
            return true;
        }
        ContentWrapperModel oldWrapper = modelList.get(counter - 1);
        // a header follows a section item
        if (oldWrapper.isSectionContent()) {
            return true;
        }
        // no grouping headers when sorted by title or date added
        if ("title".equals(activeSortRuleNamePrimary) || "addedAt".equals(activeSortRuleNamePrimary)) {
            return false;
        }

        Object currentSort = currentWrapper.getFavoriteData().get(activeSortRuleNamePrimary);
        Object oldSort = oldWrapper.getFavoriteData().get(activeSortRuleNamePrimary);

        if (oldSort == null) return false;
        if (currentSort == null) return false;

        return !currentSort.equals(oldSort);
    }

    /**
     * Builds the header label from the active rule's "primaryType" and its `sortHeader` entry.
     * "date" and "string" use one "value" label, "bool" picks "valueTrue" or "valueFalse", and
     * "custom" looks the field's value up as a key. It returns "NO HEADER" when no label results,
     * and it needs `activeSortRule` and `sortHeader` to be set.
     */
    public String getSectionHeader(List<ContentWrapperModel> modelList, int counter) {
        
        ContentWrapperModel wrapperModel = modelList.get(counter);

        Map<String, Object> favoriteData = wrapperModel.getFavoriteData();
        if (favoriteData == null) return null;

        String currentSortName = (String) activeSortRule.get("primaryType");

        String header = null;
        String key = null;
        // the header labels for the active rule come from "sortHeader"
        Map<String,Object> statusMap = (Map<String, Object>) sortHeader.get(activeSortRuleNamePrimary);
        if (currentSortName != null) {
            switch (currentSortName) {
                case "date":
                case "string":
                    // the label expression is set in "sortHeader"
                    if (statusMap != null && statusMap.get("value") != null) {
                        header = l10NService.getString((String) statusMap.get("value"));
                    } else {
                        Log.d(TAG,"--> sHeaders value is null");
                    }
                    break;
                case "bool":
                    // the label is taken from "valueTrue" or "valueFalse"
                    boolean test = Type.asBool(wrapperModel.getFavoriteData().get(activeSortRuleNamePrimary), false);
                    // An entry whose field is true reads "valueTrue"; a missing or false value
                    // reads "valueFalse", because `asBool` defaults to false.
                    key = "value" + (test ? "True" : "False");
                    header = statusMap != null ? (String) statusMap.get(key) : null;
                    header = l10NService.getString(header);
                    break;
                case "custom":
                    // the labels are defined in sHeaders, keyed by the value
                    key = (String) wrapperModel.getFavoriteData().get(activeSortRuleNamePrimary);
                    if (key == null) {
                        // If the entry has no value, the value stored under the first key in the
                        // map's iteration order becomes the lookup key; an empty map gives "".
                        key = ((statusMap != null) && (statusMap.size() > 0))
                                ? (String) statusMap.get((String) statusMap.keySet().toArray()[0])
                                : "";
                    } else {
                        key = (String) wrapperModel.getFavoriteData().get(activeSortRuleNamePrimary);
                    }
                    header = statusMap != null ? (String) statusMap.get(key) : null;
                    // If no label exists for the key, the raw key is shown untranslated; otherwise
                    // the label is localised.
                    if (StringUtil.isEmpty(header)) {
                        header = key;
                    } else {
                        header = l10NService.getString(header);
                    }
                    break;
                default:
                    // no useful value
                    header = null;
                    break;
            }
        }
        return header != null ? header : "NO HEADER";
    }

    /**
     * Sorts in place using the active rule name together with the full rule list.
     */
    void sortData(List<ContentWrapperModel> properties) {
        Collections.sort(properties, new ContentWrapperComparator(activeSortRuleName, sortingRules));
    }

    /**
     * A null decoration is ignored, so a previously set decoration stays.
     */
    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        if (decoration != null) {
            itemDecoration.set(decoration);
        }
    }

    public String getViewHolderIdentifier() {
        return viewHolderIdentifier;
    }

    /**
     * The identifier can be set only once and only to a non-empty value. From empty to "list_3" is
     * accepted, while any later call, or an empty new value, is logged and ignored.
     */
    public void setViewHolderIdentifier(String identifier) {

        // only set once, and not to an empty value
        if (!(StringUtil.isEmpty(viewHolderIdentifier) && StringUtil.isNotEmpty(identifier))) {
            Log.e(TAG, " try to set viewHolderIdentifier :'" + viewHolderIdentifier + "', new value :'" + identifier + "', not SET !!");
            return;
        }
        viewHolderIdentifier = identifier;
    }

    /**
     * we set here viewHolderIdentifier the parent component as identfier
     * @param parentComp component whose parent is used
     */
    public void setViewHolderIdentifier(Component parentComp) {
        Component parent = parentComp.getParent();
        if (parent != null) {
            String identifier = MVVMComponentI.class.isAssignableFrom(parent.getClass())
                    ? parent.getViewModel().getKey()
                    : parent.getKey() + "_" + parent.getSectionId();
            setViewHolderIdentifier(identifier.replace(" ", "_"));
        }
    }

    public boolean isNotViewHolderIdentifier() {
        return StringUtil.isEmpty(viewHolderIdentifier);
    }

    public List<Section> getSubSections() {
        return subSection;
    }

    public List<AbstractFlexibleItem> getContentWrapperHolders() {
        return contentWrappers;
    }

    /**
     * Replaces both the stored subsections and all holders. Section holders get no header, so any
     * loaded data rows are dropped here.
     */
    public void setSubSections(List<Section> subSections) {

        subSection.clear();
        subSection.addAll(subSections);
        contentWrappers.clear();
        List<ContentWrapperModel> subContentWrapperList = ContentWrapperModel.createFromSectionList(ContentWrapperModel.ContentType.Section, subSections);
        List<ContentWrapperHolder> subHolderList = new ArrayList<>();

        for (ContentWrapperModel wrapperModel : subContentWrapperList) {
            subHolderList.add(new ContentWrapperHolder(wrapperModel, null));
        }
        // update contentWrappers
        contentWrappers.addAll(subHolderList);
    }

    /**
     * creates the template section for the data items from the data item macro
     * @return dataSectionBluePrint
     */
    private Section createDataSectionBluePrint() {

        Map<String, Object> layout = new HashMap<>();
        layout.put("span", "full");

        Map<String, Object> data = new HashMap<>();
        data.put("headIcon",false);

        data.put("detailText","Dummy Detail Text detailText");
        data.put("title","Dummy Detail title");

        data.put("artistName","Dummy Artist");
        data.put("tailIcon", "resource:media_media_library");
        data.put("tailTintColor", 0xFF00FF);

        data.put("artistId",42);
        data.put("source","unknown");
        data.put("onTour", false);
        data.put("selected", true);
        data.put("checked", false);

        Section dataSection = new Section(dataMacroName, data, new Style(layout), null, null, null, null, null, null, null);
        dataSection.renumberSectionId();

        dataSection = macroRegistry.expandMacros(cloner, dataSection );
        dataSection = styleRegistry.expandStyles(dataSection);

        return dataSection;
    }

    public Section getDataSectionBluePrint() {
        return dataSectionBluePrint;
    }

    /**
     * Parsing ignores case, so "DELETE" gives `Delete`. An empty or unknown value gives `Insert`,
     * which is also the field's default.
     */
    public enum ListEditStyle {
        Delete, Insert, None;

        public static ListEditStyle fromString(String stringValue) {
            if (StringUtil.isEmpty(stringValue)) return Insert;
            switch (stringValue.toLowerCase()) {
                case "delete":
                    return Delete;
                case "none":
                    return None;
                default:
                    return Insert;
            }
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * `clear` disposes the tracked loads but keeps the container usable. The bus subscriptions are
     * removed and nulled so the next `onResume` subscribes again.
     */
    public void clearSubscription() {

        subscription.clear();
        deleteFromBusSubscription(itemSelectedBusSub);
        deleteFromBusSubscription(customSelectedBusSub);
        itemSelectedBusSub = null;
        customSelectedBusSub = null;
    }

    /**
     * Cancels a pending delayed import so that `addLoadImport` does not run after the handler is
     * dropped.
     */
    private void removeHandler() {

        if (loadImportHandler != null) {
            loadImportHandler.removeCallbacksAndMessages(null);
            loadImportHandler = null;
        }
    }

    /**
     * `dispose` is final: any later add to `subscription` is disposed at once. The context handler
     * is dropped, a pending import is cancelled, and the adapter is stopped and detached.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        subscription.dispose();

        if (subSection != null) {
            subSection.clear();
        }
        contextHandler = null;
        removeHandler();
        if (adapter.get() != null) {
            adapter.get().stopAdapter();
            adapter.set(null);
        }
    }

    private boolean debugList() {
        return false;
    }

    /**
     * Removes every entry whose id is selected, clears the selection and drops headers left
     * without entries. It then resets the edit-mode state, swaps the floating buttons and pushes
     * the list to the adapter.
     */
    private void deleteSelectedItems() {

        // remove selected items from contentWrappers
        contentWrappers.removeIf(sectionModelHolder -> {
            if (sectionModelHolder instanceof ContentWrapperHolder) {
                ContentWrapperHolder wrapperHolder = (ContentWrapperHolder) sectionModelHolder;
                if ((wrapperHolder.getModel().getFavoriteData() != null) && wrapperHolder.getModel().getFavoriteData().get("artistId") != null) {
                    // artistId is converted with Type.asLong, like the lookups elsewhere.
                    Long artistId = Type.asLong(wrapperHolder.getModel().getFavoriteData().get("artistId"));
                    // The id is normalised like the keys stored in `selectedFavorites`; otherwise
                    // an `Integer` id would never match a `Long` key.
                    return selectedFavorites.containsKey(artistId);
                }
            }
            return false;
        });
        // and selected artistIds
        selectedFavorites.clear();

        // remove resulting double headers
        contentWrappers.removeIf(sectionModelHolder -> {
            // A header is removed when it is last or is directly followed by another header or the
            // footer. In [H1, H2, x, F], H1 goes because H2 follows it.
            int index = contentWrappers.indexOf( sectionModelHolder );
            boolean isHeader = sectionModelHolder instanceof HeaderHolder;
            boolean isLastItem = index == contentWrappers.size() -1;
            boolean ifHeaderNext = !isLastItem && ( contentWrappers.get( index +1) instanceof HeaderHolder );
            boolean ifFooterNext = !isLastItem && ( contentWrappers.get( index +1) instanceof FooterHolder );
            return isHeader && ( isLastItem || ifHeaderNext || ifFooterNext);
        });

        // Writes false under the "editMode" state path after the deletion.
        stateService.update(STATE_KEY_PATH, false);

        // hide Delete Floating Button, show Add Floating Button
        bus.post(new UpdateExtendedContentEvent(appContext.getApplicationContext(), FAB_COMPONENT_DELETE_ID, false));
        bus.post(new UpdateExtendedContentEvent(appContext.getApplicationContext(), FAB_COMPONENT_ADD_ID, true));

        getSortableListAdapter().updateDataSet(contentWrappers, true);
    }

    /**
     * Keeps only section holders, which have no favorite data, shows them scrolled to the top and
     * then fetches the data again from `dataUrl`.
     */
    private void reloadData() {        
        
        if (StringUtil.isEmpty(dataUrl)) return;
        // remove all data items, headers and the footer
        contentWrappers.removeIf(sectionModelHolder -> (sectionModelHolder instanceof ContentWrapperHolder) && (((ContentWrapperHolder) sectionModelHolder).getModel().getFavoriteData() != null) || (sectionModelHolder instanceof HeaderHolder) || (sectionModelHolder instanceof FooterHolder));

        setScrollPosition(0);
        getSortableListAdapter().updateDataSet(contentWrappers, false);
        
        // reload data
        loadDataFromServer();
    }

    @Override
    public int getResourceId() {
        return R.layout.sortable_list_component_view;
    }
}

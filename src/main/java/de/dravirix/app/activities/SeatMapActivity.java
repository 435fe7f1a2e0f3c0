/*
 * Runs the seat picking flow. onCreate turns the intent extras and the shared state's initial data
 * into price categories and ticket counts, wires the crosshair, seat info panel and toolbar, and
 * adds a SeatMapView that starts loading the area. The map view then reports loads and selection
 * changes through SeatMapViewListener. Each change replaces selectedSeats and, when valid, fetches
 * seat infos that drive the panorama preview. The continue button passes a valid selection to the
 * group ticket dialog or to handsOnFunction, which ends the page with the converted seats, while
 * SeatMapContextHandler exposes the current URLs and token expiry.
 */
package de.dravirix.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.seatmap.SeatMapContextHandler;
import de.dravirix.app.seatmap.mgmodel.MgHandsOn;
import de.dravirix.app.seatmap.mgmodel.MgPriceCategory;
import de.dravirix.app.seatmap.mgmodel.MgSeat;
import de.dravirix.app.seatmap.mgmodel.MgSeatInfo;
import de.dravirix.app.seatmap.mgmodel.MgSeatmapInitialData;
import de.dravirix.app.seatmap.model.GeneralAdmissionArea;
import de.dravirix.app.seatmap.model.PriceCategory;
import de.dravirix.app.seatmap.model.Seat;
import de.dravirix.app.seatmap.model.SeatMap;
import de.dravirix.app.seatmap.model.SeatMapSelectionError;
import de.dravirix.app.seatmap.model.Selectable;
import de.dravirix.app.seatmap.model.ViewInfo;
import de.dravirix.app.seatmap.service.SeatInfoService;
import de.dravirix.app.seatmap.view.CrosshairView;
import de.dravirix.app.seatmap.view.GroupTicketDialog;
import de.dravirix.app.seatmap.view.IPKSelector;
import de.dravirix.app.seatmap.view.ISeatSelector;
import de.dravirix.app.seatmap.view.PriceCategoryDialog;
import de.dravirix.app.seatmap.view.SeatMapSeatInfoView;
import de.dravirix.app.seatmap.view.SeatMapToolbarView;
import de.dravirix.app.seatmap.view.SeatMapView;
import de.dravirix.app.seatmap.view.StageIndicatorView;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.InAppLinkContent;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.seatmap.model.SeatInfo;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Type;
import de.dravirix.app.utils.backpresshandling.DravirixOnBackPressCallback;
import de.dravirix.app.views.HTMLDialog;

/**
 * The seat map page (script operation showSeatMapFromUrl): loads the map from SEAT_MAP_BASE_URL
 * with the initial data the opening page left in the state under "seatmap" (MgSeatmapInitialData:
 * refresh URL and token expiry, area, hands-on URL, the price categories and ticket counts on offer),
 * shows what lies under the crosshair with its seat infos, and hands the chosen seats back to the
 * page that opened it (request code 42): that page posts them to the hands-on URL.
 */
public class SeatMapActivity extends ComponentContentActivity implements SeatMapContextHandler, SeatMapView.SeatMapViewListener,
        ISeatSelector, IPKSelector {

    public static final String EXTRA_SEAT_MAP_BASE_URL = "SEAT_MAP_BASE_URL";
    /** The state the opening page fills with the initial data; member club texts by category number sit under it too. */
    private static final List<Object> STATE_SEATMAP = Arrays.asList("seatmap");
    /**
     * Title and text resource ids in pairs, which showHelp renders in this order with each title
     * in bold.
     */
    private static final int[][] HELP_TEXTS = {
            {R.string.ux_app_seatmap_help_overlay_title_1, R.string.ux_app_seatmap_help_overlay_text_1},
            {R.string.ux_app_seatmap_help_overlay_title_2, R.string.ux_app_seatmap_help_overlay_text_2},
            {R.string.ux_app_seatmap_help_overlay_title_3, R.string.ux_app_seatmap_help_overlay_text_3}};

    /**
     * All injected fields stay empty until the inject call in onCreate, so nothing may read them
     * before it.
     */
    @Inject
    SeatInfoService seatInfoService;
    @Inject
    CookieService cookieService;
    @Inject
    DataLoader dataLoader;
    @Inject
    InAppNavigatorService inAppNavigatorService;
    @Inject
    NativeViewBuildService nativeViewBuildService;
    @Inject
    L10NService l10NService;
    @Inject
    HintService hintService;
    @Inject
    LanguageUtils languageUtils;

    /**
     * The selectables under the crosshair and the rule result for them.
     */
    public class SelectedSeats {
        public List<Selectable> selectables;
        public SeatMapSelectionError currentSeatMapSelectionError;

        public SelectedSeats(List<Selectable> selectables, SeatMapSelectionError currentSeatMapSelectionError) {
            this.selectables = selectables;
            this.currentSeatMapSelectionError = currentSeatMapSelectionError;
        }

        /**
         * Only a selection the rules allow (no error, or just the row rule hint) can be taken.
         */
        boolean isValid() {
            // Example: one seat with ROW_RULE_HINT is valid, the same seat with any other error is
            // not, and an empty list fails whatever the error.
            return selectables != null && !selectables.isEmpty()
                    && (currentSeatMapSelectionError == SeatMapSelectionError.NONE
                    || currentSeatMapSelectionError == SeatMapSelectionError.ROW_RULE_HINT);
        }
    }

    /**
     * Starts from the intent extra and is swapped by setRefreshedTokenData during the page's life.
     */
    private String baseUrl;
    private String refreshUrl;
    private Long expiryTime;
    /**
     * Starts with eventId and eventSeriesId as raw intent strings, and handsOnFunction later
     * merges the serialized hands-on data into this same map.
     */
    private final Map<String, Object> handsonDTO = new HashMap<>();
    /**
     * Filled in step with mgPriceCategories in onCreate. These PriceCategory objects are shared
     * with the map view and the dialogs, and seatMapLoaded writes formatted prices into them.
     */
    private final List<PriceCategory> priceCategories = new ArrayList<>();
    /**
     * Kept for handsOnFunction, which looks up a seat's category here by id to attach the full
     * MgPriceCategory.
     */
    private final List<MgPriceCategory> mgPriceCategories = new ArrayList<>();
    private MgSeatmapInitialData initialData;
    /**
     * Each entry must parse as an int, and the toolbar's selected index must fall inside the
     * array, because onCreate reads ticketCounts[toolbarView.getSelected()] through
     * Integer.parseInt.
     */
    private String[] ticketCounts = {"1"};

    private SeatMapView seatMapView;
    private CrosshairView crosshairView;
    private StageIndicatorView stageIndicatorView;
    private SeatMapSeatInfoView seatInfoView;
    private SeatMapToolbarView toolbarView;
    /**
     * Hidden on each selection change and shown again only right after a seat info sets
     * panoramaUrl.
     */
    private View panoramaPreview;
    private String panoramaUrl;
    /**
     * Null until the first seatMapLoaded. The continue button and handsOnFunction read it, so they
     * rely on a map having loaded.
     */
    private SeatMap currentSeatMap;
    private SelectedSeats selectedSeats;
    /**
     * Holds only the infos of the latest successful load, which handsOnFunction matches to
     * selectables by id.
     */
    private List<SeatInfo> seatInfos = new ArrayList<>();
    private PriceCategory currentPriceCategory;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_seatmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any injected field is read, starting with trackingService on the next
        // line.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        trackingService.trackSeatmap();

        Intent intent = getIntent();
        baseUrl = intent.getStringExtra(EXTRA_SEAT_MAP_BASE_URL);
        // Stored as raw extras, possibly null. handsOnFunction converts eventId to an int for
        // MgHandsOn, then puts this original value back.
        handsonDTO.put("eventId", intent.getStringExtra("EVENT_ID"));
        handsonDTO.put("eventSeriesId", intent.getStringExtra("EVENT_SERIES_ID"));

        Gson gson = new Gson();
        // Converting the state value through a Gson tree maps whatever structure it holds onto
        // MgSeatmapInitialData's fields, and a missing value gives null.
        initialData = gson.fromJson(gson.toJsonTree(stateService.get(STATE_SEATMAP)), MgSeatmapInitialData.class);
        if (initialData == null) {
            initialData = new MgSeatmapInitialData();
        }
        refreshUrl = initialData.getRefreshUrl();
        expiryTime = initialData.getExpiryTime();
        if (initialData.getSelection() != null && initialData.getSelection().getPriceCategories() != null) {
            for (MgPriceCategory mgPriceCategory : initialData.getSelection().getPriceCategories()) {
                mgPriceCategories.add(mgPriceCategory);
                priceCategories.add(mgPriceCategory.toPriceCategory());
            }
        }
        if (initialData.getSelection() != null && initialData.getSelection().getTicketCounts() != null) {
            ticketCounts = initialData.getSelection().getTicketCounts();
        }

        crosshairView = findViewById(R.id.seatmap_crosshair);
        stageIndicatorView = findViewById(R.id.seatmap_stage_indicator);
        seatInfoView = findViewById(R.id.seatmap_seatinfo_view);
        // Taps are ignored until a valid selection exists, and only the first selectable decides
        // the path. A Seat that the current map marks as a group ticket opens the group ticket
        // dialog with the toolbar's index, and anything else goes straight to handsOnFunction.
        findViewById(R.id.seatmap_continue_button).setOnClickListener(v -> {
            if (selectedSeats != null && selectedSeats.isValid()) {
                Selectable first = selectedSeats.selectables.get(0);
                if (first instanceof Seat && currentSeatMap.isGroupTicket((Seat) first)) {
                    new GroupTicketDialog(this, priceCategories, ticketCounts, toolbarView.getSelected(),
                            initialData.getPopupText(), selectedSeats, null).show();
                } else {
                    handsOnFunction(selectedSeats);
                }
            }
        });
        panoramaPreview = findViewById(R.id.seatmap_panorama_preview);
        // panoramaUrl is read at tap time, so the intent carries the URL of the latest panorama
        // seat info.
        panoramaPreview.setOnClickListener(v -> startActivity(new Intent(this, SeatMapOpenGLPanoramaActivity.class)
                .putExtra(SeatMapOpenGLPanoramaActivity.EXTRA_PANORAMA_URL, panoramaUrl)));
        toolbarView = findViewById(R.id.seatmap_toolbar_view);
        toolbarView.initNumberSlider(toolbarView, this, ticketCounts, initialData.getSelected(), initialData.getPopupText(),
                v -> showHelp(), v -> showPriceCategories(), v -> showMenu(), false, null);

        seatMapView = new SeatMapView(this);
        ((ViewGroup) findViewById(R.id.seatmap_map_container)).addView(seatMapView);
        // Listener, categories and ticket count are all set before loadSeatMap, so the first load
        // already reports to this activity and uses them.
        seatMapView.setListener(this);
        seatMapView.setPriceCategories(priceCategories);
        // Example: ticketCounts {"1","2","4"} with selected index 2 gives a count of 4.
        seatMapView.setTicketSelectionCount(Integer.parseInt(ticketCounts[toolbarView.getSelected()]));
        seatMapView.loadSeatMap(initialData.getAreaId() == null ? "" : initialData.getAreaId());

        // Back first leaves a block's sublayer map, then the page.
        getOnBackPressedDispatcher().addCallback(this, new DravirixOnBackPressCallback(true, this::getOnBackPressedDispatcher) {
            @Override
            public void handleOnBackPressed() {
                // Returning without invokeNextBackPressedCallback consumes the press, and the
                // press travels on only when goBackOneMap reports false.
                if (!seatMapView.goBackOneMap()) {
                    invokeNextBackPressedCallback();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // seatMapView is still null if onCreate did not get as far as creating it. Otherwise the
        // view is paused and seat info loading is cancelled before the view is destroyed.
        if (seatMapView != null) {
            seatMapView.pause();
            seatInfoService.cancel();
            seatMapView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean isSeatMapActivity() {
        return true;
    }

    public SeatMap getCurrentSeatMap() {
        return currentSeatMap;
    }

    /**
     * Takes the chosen seats (MgHandsOn: the event and each seat with its price category and seat info)
     * into the hands-on data and gives them back to the opening page, which reloads itself by posting
     * them to the hands-on URL.
     */
    public void handsOnFunction(SelectedSeats seats) {
        List<MgSeat> mgSeats = new ArrayList<>();
        for (Selectable selectable : seats.selectables) {
            MgSeat mgSeat = new MgSeat();
            mgSeat.setId(selectable.getId());
            mgSeat.setPriceCategoryId(selectable.getPriceCategory().getId());
            // Scans without a break, so with duplicate ids the last match wins, and no match
            // leaves the seat's MgPriceCategory unset.
            for (MgPriceCategory mgPriceCategory : mgPriceCategories) {
                if (mgPriceCategory.getId().equals(mgSeat.getPriceCategoryId())) {
                    mgSeat.setPriceCategory(mgPriceCategory);
                }
            }
            // All seats get the id of the currently loaded map as their area.
            mgSeat.setAreaId(currentSeatMap.getId());
            mgSeat.setGa(selectable instanceof GeneralAdmissionArea);
            mgSeat.setHolds(selectable.getHolds());
            // Seat info is attached only when the latest seat info load covered this id; otherwise
            // the seat goes without one.
            for (SeatInfo seatInfo : seatInfos) {
                if (seatInfo.getId().equals(selectable.getId())) {
                    MgSeatInfo mgSeatInfo = new MgSeatInfo();
                    mgSeatInfo.setBlock(seatInfo.getBlockInfo().getName());
                    mgSeatInfo.setEntrance(seatInfo.getEntrance());
                    mgSeatInfo.setRow(seatInfo.getRow());
                    mgSeatInfo.setTable(seatInfo.getTable());
                    mgSeatInfo.setSeatNumber(seatInfo.getNumber());
                    mgSeatInfo.setText(seatInfo.getDescription(l10NService));
                    mgSeatInfo.setAdditionalInfo(seatInfo.getNotes().toArray(new String[0]));
                    mgSeat.setSeatInfo(mgSeatInfo);
                }
            }
            mgSeats.add(mgSeat);
        }
        MgHandsOn handsOn = new MgHandsOn();
        Object eventId = handsonDTO.get("eventId");
        // The int for MgHandsOn comes from Type.asInt, with 0 passed as the fallback.
        handsOn.setEventId(Type.asInt(eventId, 0));
        handsOn.setSeats(mgSeats.toArray(new MgSeat[0]));
        Gson gson = new Gson();
        // The round trip turns MgHandsOn into a plain Map whose entries overwrite same-named keys.
        // Gson reads its numbers back as Double, and the next line then restores the original
        // eventId.
        handsonDTO.putAll(gson.fromJson(gson.toJson(handsOn), Map.class));
        handsonDTO.put("eventId", eventId);

        Intent result = new Intent();
        if (initialData.getHandsonUrl() != null) {
            HashMap<String, Object> reload = new HashMap<>();
            reload.put("url", initialData.getHandsonUrl());
            // A copy, so the params stay as they are now even if handsonDTO changes later.
            reload.put("params", new HashMap<>(handsonDTO));
            intentBuilder.addInAppLink2Intent(result, new ArrayList<>(Arrays.asList(new InAppLinkContent("RELOAD_PAGE", reload))));
        }
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private void showHelp() {
        StringBuilder html = new StringBuilder();
        for (int[] text : HELP_TEXTS) {
            // Texts are appended unescaped and so are read as HTML. Three pairs give three bold
            // titles, each followed by its text and a line break.
            html.append("<b>").append(l10NService.getString(text[0])).append("</b><br/>").append(l10NService.getString(text[1])).append("<br/>");
        }
        new HTMLDialog(null, html.toString(), this).show();
    }

    private void showPriceCategories() {
        // Passes the state path of the member club texts kept under seatmap.
        new PriceCategoryDialog(this, this, currentPriceCategory, priceCategories, null, null, null, null, null,
                Arrays.asList("seatmap", "memberClubTexts"), null).show();
    }

    /** The phone's toolbar menu: price categories and help in a bottom sheet. */
    private void showMenu() {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        View menu = getLayoutInflater().inflate(R.layout.seatmap_bottom_sheet_menu, null);
        // Localizes the inflated menu's texts before the sheet is shown. Each item dismisses the
        // sheet before opening its dialog.
        l10NService.replaceResourceStrings(menu);
        menu.findViewById(R.id.seatmap_menu_categories).setOnClickListener(v -> {
            sheet.dismiss();
            showPriceCategories();
        });
        menu.findViewById(R.id.seatmap_menu_help).setOnClickListener(v -> {
            sheet.dismiss();
            showHelp();
        });
        sheet.setContentView(menu);
        sheet.show();
    }

    // ---- ISeatSelector (the toolbar's ticket count) and IPKSelector (the price category filter)

    @Override
    public void setSeat(int seat) {
        // updateSelection follows every change, so the new count or filter applies to the current
        // selection.
        seatMapView.setTicketSelectionCount(seat);
        seatMapView.updateSelection();
    }

    @Override
    public void setPKFilter(PriceCategory priceCategory) {
        currentPriceCategory = priceCategory;
        seatMapView.setCurrentPriceCategory(priceCategory);
        seatMapView.updateSelection();
    }

    // ---- SeatMapContextHandler

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public String getRefreshUrl() {
        return refreshUrl;
    }

    @Override
    public Long getExpiryTime() {
        return expiryTime;
    }

    /**
     * The refresh answers the seat map base URL with the new token and its expiry.
     */
    @Override
    public void setRefreshedTokenData(String refreshedBaseUrl, Long expiryTime) {
        this.baseUrl = refreshedBaseUrl;
        this.expiryTime = expiryTime;
        // Before any map has loaded, only this activity's copy changes.
        if (currentSeatMap != null) {
            currentSeatMap.setBaseUrl(refreshedBaseUrl);
        }
    }

    @Override
    public Map getHandsonDTO() {
        // Returns the live map, so changes that handsOnFunction makes later are visible through
        // it.
        return handsonDTO;
    }

    // ---- SeatMapViewListener

    @Override
    public void seatSelectionChanged(SeatMap map, List<Selectable> selectedElements, SeatMapSelectionError errorToShow) {
        // Replaced on every callback, invalid ones included, so the continue button always judges
        // the latest selection.
        selectedSeats = new SelectedSeats(selectedElements, errorToShow);
        crosshairView.setCrosshairColor(errorToShow);
        // Hidden first, and only a seat info load can show it again.
        panoramaPreview.setVisibility(View.GONE);
        // Checked before isValid: a ROW_RULE_HINT selection can be continued, yet shows the group
        // ticket hint instead of seat infos.
        if (errorToShow == SeatMapSelectionError.ROW_RULE_HINT) {
            seatInfoView.showError(Color.WHITE, errorToShow, "<b>" + l10NService.getString(R.string.ux_app_seatmap_groupticket_hint_head)
                    + "</b><br>" + l10NService.getString(R.string.ux_app_seatmap_groupticket_hint));
        } else if (selectedSeats.isValid()) {
            seatInfoView.showSeatInfo(Color.WHITE, this, map, selectedElements, seatMapView.getTicketSelectionCount(), new SeatInfoService.SeatInfoListener() {
                @Override
                public void onSeatInfoLoaded(List<SeatInfo> loadedSeatInfos) {
                    // Replaced wholesale, so handsOnFunction sees only the infos of this load.
                    seatInfos = loadedSeatInfos;
                    // The 360 degree view is offered where the map has panoramas and the seat info names one.
                    for (SeatInfo seatInfo : loadedSeatInfos) {
                        // Every matching info overwrites panoramaUrl, so with several panoramas
                        // the last one's URL is used.
                        if (map.hasPanorama() && seatInfo.getViewInfo() != null && seatInfo.getViewInfo().getType() == ViewInfo.ViewInfoType.PANORAMA) {
                            panoramaUrl = seatInfo.getViewInfo().getUrl();
                            panoramaPreview.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onSeatInfoError(int resourceId) {
                }
            });
        } else {
            seatInfoView.showError(Color.WHITE, errorToShow, null);
        }
    }

    @Override
    public void seatMapWillLoad(String seatMapId) {
        seatInfoView.hide();
    }

    /**
     * The price categories are the map's now; their prices are shown in its currency format.
     */
    @Override
    public void seatMapLoaded(SeatMap map) {
        currentSeatMap = map;
        for (PriceCategory priceCategory : priceCategories) {
            // Writes into the objects that the map view and dialogs share, rather than building
            // new ones.
            priceCategory.setFormattedPrice(map.getLocalizedPrice(priceCategory.getPrice()));
        }
    }

    @Override
    public void seatMapLoadingError(int code) {
        showSnackBar(l10NService.getString(R.string.ux_app_seatmap_loading_error));
    }

    @Override
    public void onDrag(int x, int y) {
        seatInfoView.hide();
    }

    @Override
    public void stageDirectionChanged(float distance, float degrees) {
        stageIndicatorView.setDistance(distance);
        stageIndicatorView.setRotate(degrees);
        stageIndicatorView.show();
    }
}

package de.dravirix.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.seatmap.SeatMapContextHandler;
import de.dravirix.app.seatmap.model.PriceCategory;
import de.dravirix.app.seatmap.model.SeatMap;
import de.dravirix.app.seatmap.model.SeatMapSelectionError;
import de.dravirix.app.seatmap.model.Selectable;
import de.dravirix.app.seatmap.service.SeatInfoService;
import de.dravirix.app.seatmap.view.CrosshairView;
import de.dravirix.app.seatmap.view.SeatMapSeatInfoView;
import de.dravirix.app.seatmap.view.SeatMapView;
import de.dravirix.app.seatmap.view.StageIndicatorView;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.seatmap.model.SeatInfo;
import de.dravirix.app.utils.LanguageUtils;

/**
 * The seat map page (script operation showSeatMapFromUrl): loads the map from SEAT_MAP_BASE_URL,
 * shows what lies under the crosshair with its seat infos, and hands the chosen seats back to the
 * page that opened it (request code 42).
 */
public class SeatMapActivity extends ComponentContentActivity implements SeatMapContextHandler, SeatMapView.SeatMapViewListener {

    public static final String EXTRA_SEAT_MAP_BASE_URL = "SEAT_MAP_BASE_URL";
    public static final String EXTRA_SELECTED_SEAT_IDS = "SELECTED_SEAT_IDS";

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
            return selectables != null && !selectables.isEmpty()
                    && (currentSeatMapSelectionError == SeatMapSelectionError.NONE
                    || currentSeatMapSelectionError == SeatMapSelectionError.ROW_RULE_HINT);
        }
    }

    private String baseUrl;
    private String refreshUrl;
    private Long expiryTime;
    private final Map<String, Object> handsonDTO = new HashMap<>();
    private final List<PriceCategory> priceCategories = new ArrayList<>();

    private SeatMapView seatMapView;
    private CrosshairView crosshairView;
    private StageIndicatorView stageIndicatorView;
    private SeatMapSeatInfoView seatInfoView;
    private SeatMap currentSeatMap;
    private SelectedSeats selectedSeats;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_seatmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.INSTANCE.getApplicationComponent().inject(this);
        trackingService.trackSeatmap();

        Intent intent = getIntent();
        baseUrl = intent.getStringExtra(EXTRA_SEAT_MAP_BASE_URL);
        handsonDTO.put("eventId", intent.getStringExtra("EVENT_ID"));
        handsonDTO.put("eventSeriesId", intent.getStringExtra("EVENT_SERIES_ID"));

        crosshairView = findViewById(R.id.seatmap_crosshair);
        stageIndicatorView = findViewById(R.id.seatmap_stage_indicator);
        seatInfoView = findViewById(R.id.seatmap_seatinfo_view);
        findViewById(R.id.seatmap_continue_button).setOnClickListener(v -> {
            if (selectedSeats != null && selectedSeats.isValid()) {
                handsOnFunction(selectedSeats);
            }
        });

        seatMapView = new SeatMapView(this);
        ((ViewGroup) findViewById(R.id.seatmap_map_container)).addView(seatMapView);
        seatMapView.setListener(this);
        seatMapView.setPriceCategories(priceCategories);
        seatMapView.setTicketSelectionCount(1);
        seatMapView.loadSeatMap("");
    }

    @Override
    protected void onDestroy() {
        if (seatMapView != null) {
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
     * Takes the chosen seats: their ids go back to the opening page, which continues the booking.
     */
    public void handsOnFunction(SelectedSeats seats) {
        ArrayList<String> seatIds = new ArrayList<>();
        for (Selectable selectable : seats.selectables) {
            seatIds.add(selectable.getId());
        }
        handsonDTO.put("seats", seatIds);
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_SELECTED_SEAT_IDS, seatIds));
        finish();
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

    @Override
    public void setRefreshedTokenData(String refreshUrl, Long expiryTime) {
        this.refreshUrl = refreshUrl;
        this.expiryTime = expiryTime;
    }

    @Override
    public Map getHandsonDTO() {
        return handsonDTO;
    }

    // ---- SeatMapViewListener

    @Override
    public void seatSelectionChanged(SeatMap map, List<Selectable> selectedElements, SeatMapSelectionError errorToShow) {
        selectedSeats = new SelectedSeats(selectedElements, errorToShow);
        crosshairView.setCrosshairColor(errorToShow);
        if (selectedSeats.isValid()) {
            seatInfoView.showSeatInfo(Color.WHITE, this, map, selectedElements, seatMapView.getTicketSelectionCount(), new SeatInfoService.SeatInfoListener() {
                @Override
                public void onSeatInfoLoaded(List<SeatInfo> seatInfos) {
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

    @Override
    public void seatMapLoaded(SeatMap map) {
        currentSeatMap = map;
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

/*
 * Shows a venue seat map on a tiled, zoomable view. It loads maps through an injected service and
 * paints blocks, hulls, general admission areas, seats and labels onto each tile through a tile
 * enhancer. Selection follows the map point under the viewport's center: scroll, scale and load
 * events call updateSelection, which places marker views and reports to the listener. On top-level
 * multi-layer maps, tapping a block pushes the current map, scale and center onto a stack and
 * loads that block's area map, and goBackOneMap restores the saved entry. The base URL and price
 * categories must be set before loadSeatMap.
 */
package de.dravirix.app.seatmap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.TimingLogger;
import android.view.View;

import com.qozix.tileview.TileView;
import com.qozix.tileview.tiles.TileEnhancer;
import com.qozix.tileview.tiles.selector.TileSetSelectorClosest;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.seatmap.SeatMapContextHandler;
import de.dravirix.app.seatmap.model.Availability;
import de.dravirix.app.seatmap.model.Block;
import de.dravirix.app.seatmap.model.BlockText;
import de.dravirix.app.seatmap.model.GeneralAdmissionArea;
import de.dravirix.app.seatmap.model.Group;
import de.dravirix.app.seatmap.model.Hull;
import de.dravirix.app.seatmap.model.PriceCategory;
import de.dravirix.app.seatmap.model.Row;
import de.dravirix.app.seatmap.model.Seat;
import de.dravirix.app.seatmap.model.SeatMap;
import de.dravirix.app.seatmap.model.SeatMapRule;
import de.dravirix.app.seatmap.model.SeatMapSelectionError;
import de.dravirix.app.seatmap.model.SeatMapServerError;
import de.dravirix.app.seatmap.model.SeatMapType;
import de.dravirix.app.seatmap.model.Selectable;
import de.dravirix.app.seatmap.service.SeatMapService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import static java.lang.Math.PI;
import static java.lang.Math.atan2;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

public class SeatMapView extends TileView {

    private static final String TAG = SeatMapView.class.getSimpleName();

    private static final boolean VERBOSE = false;
    private static final boolean TIME_LOG = false;

    @Inject
    SeatMapService seatMapService;
    private SeatMap                  currentSeatMap;
    /**
     * Comes from the constructor's context, which must implement this interface; it supplies the
     * base URL used by loadSeatMap and the service.
     */
    private SeatMapContextHandler    seatMapContextHandler;
    /**
     * With a stack entry, this restores that map at its saved scale and center. With null, it
     * shows whatever the load callback put in currentSeatMap, at a computed default scale centered
     * on the middle of the map. In both cases it drops old markers and view state, then registers
     * one tile detail level per zoom step before positioning.
     */
    private void                     updateSeatMapView(SeatMapStackEntry stackEntry) {
        if ( stackEntry != null ) {
            currentSeatMap = stackEntry.seatMap;
        }
        if ( currentSeatMap != null ) {
            Log.i(TAG, String.format("Updating view on map: %s", currentSeatMap));

            resetSeatMarkers();
            resetPreselectedMarkers();
            // The cached fallback selection belongs to the previous map and must not carry over.
            oldSelectables = null;

            reset(); // Reset this view state (scroll, scale ...)

            if ( listener != null ) {
                listener.seatMapLoaded(currentSeatMap);
            }

            setSize(currentSeatMap.getWidth(), currentSeatMap.getHeight());

            // Sets the minimum scale, where the map's lowest zoom level fills its own size. For
            // example, minZoom 2 and maxZoom 5 give 1 / (1 << 3) = 0.125. The upper limit is the
            // display density, but at least 1.
            double scale = 1f / (1 << (currentSeatMap.getMaxZoom() - currentSeatMap.getMinZoom()));

            setScaleToFit(false);
            setScaleLimits(scale, Math.max(1f, getResources().getDisplayMetrics().density));

            // Set all zoom levels
            for (int zoom = currentSeatMap.getMinZoom(); zoom <= currentSeatMap.getMaxZoom(); zoom++) {
                // Each zoom gets the scale 1 / 2^(maxZoom - zoom), so maxZoom maps to 1 and
                // maxZoom - 1 to 0.5. The doubled %% escapes survive String.format as literal
                // %row% and %col% placeholders in the tile path base/zoom/%row%-%col%.png.
                float zoomLevel = 1f / (1 << (currentSeatMap.getMaxZoom() - zoom));
                addDetailLevel(
                        zoomLevel,
                        String.format(
                                "%s/%d/%%row%%-%%col%%.png",
                                currentSeatMap.getTileBaseURL(),
                                (zoom)
                        ),
                        null,
                        currentSeatMap.getTileSize(),
                        currentSeatMap.getTileSize()
                );
            }
            if ( stackEntry != null ) {
                setScale(stackEntry.scale);
                moveToAndCenter(stackEntry.centerX, stackEntry.centerY);
            } else {
                // Starts at 2.1 times the minimum scale and falls back to 1.2 times when that
                // would exceed the upper limit. For example, min scale 0.125 gives 0.2625 and is
                // kept. A single-zoom map (scale 1) on density 2 gives 2.1 > 2, so it uses 1.2
                // instead.
                double newScale = Math.min(scale, 1) * 2.1;
                if ( newScale > Math.max(1, getResources().getDisplayMetrics().density) ) {
                    newScale = Math.min(scale, 1) * 1.2;
                }
                setScale(newScale);
                moveToAndCenter(currentSeatMap.getWidth() / 2, currentSeatMap.getHeight() / 2);
            }
            refresh();
            // Selection and stage direction are recomputed here because the center point has just
            // moved to a new map.
            updateSelection();
            updateStageDirection();
        } else {
            oldSelectables = null;
        }
    }

    /**
     * Converts a view-relative x into full-size map coordinates by adding the scroll offset and
     * dividing by the scale. For example, x 540, scrollX 460 and scale 0.5 give 2000.
     */
    private float                    scaleX(float x) {
        float    scale   = ((float)getScale());
        return (x + getScrollX()) / scale;
    }
    private float                    scaleY(float y) {
        float    scale   = ((float)getScale());
        return (y + getScrollY()) / scale;
    }
    /**
     * Reports the distance and bearing from the viewport center to the stage in map units. atan2
     * works in screen coordinates where y grows downward, so adding 90 makes 0 degrees mean
     * straight up, increasing clockwise. A stage directly above gives -90 + 90 = 0. A stage
     * directly left gives 180 + 90 = 270. Negative results are wrapped into 0..360.
     */
    private void                     updateStageDirection() {
        if ( currentSeatMap != null) {
            Point   stage   = currentSeatMap.getStage();
            if ( stage != null ) {
                float   x       = scaleX(getWidth() / 2f);
                float   y       = scaleY(getHeight() / 2f);
                float   degrees = (float)Math.toDegrees(atan2(stage.y - y, stage.x - x)) + 90;
                if ( degrees < 0 ) {
                    degrees = 360 + degrees;
                }
                float distance = (float)sqrt(pow(x-stage.x, 2) + pow(y-stage.y, 2));
                if ( listener != null ) {
                    listener.stageDirectionChanged(distance, degrees);
                }
            }
        }
    }

    private Paint                    paint   = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderColor;
    private int unavailableColor;
    private int availableColor;
    /**
     * Holds the last non-null selection and the map point where it was found. This is the fallback
     * when the viewport center lies over empty space.
     */
    List<Selectable>  oldSelectables  = null;
    float                   oldX          = 0;
    float                   oldY          = 0;
    /**
     * Finds what lies under the viewport center. In hull mode, only a block with an area id
     * counts, and it never has an error. Otherwise the map decides using the current price
     * category and ticket count, writing its error into the one-element array, which serves as an
     * out parameter.
     */
    public void                     updateSelection() {
        if ( currentSeatMap != null) {
            List<Selectable>                selectablesAtPoint;
            float           x;
            float           y;
            x               = scaleX(getWidth() / 2f);
            y               = scaleY(getHeight()/2f);
            SeatMapSelectionError[] errorToShow = new SeatMapSelectionError[1];
            if ( isDrawingHulls() ) {
                Block blockAtPoint = currentSeatMap.getBlockAtPoint(x, y);
                selectablesAtPoint = (blockAtPoint != null && blockAtPoint.getAreaId() != null ? Collections.singletonList((Selectable) blockAtPoint) : null);
                errorToShow[0] = SeatMapSelectionError.NONE;
            } else {
                selectablesAtPoint = currentSeatMap.getSelectablesAtPoint(x, y, currentPriceCategory, ticketSelectionCount, errorToShow);
            }

            // If nothing is at the center, the last hit point is queried again, and failing that
            // the old list is kept. This makes the selection stick while panning across gaps.
            if ( selectablesAtPoint == null && oldSelectables != null ) {
                selectablesAtPoint = currentSeatMap.getSelectablesAtPoint(oldX, oldY, currentPriceCategory, ticketSelectionCount, errorToShow);
                if (selectablesAtPoint == null) {
                    selectablesAtPoint   = oldSelectables;
                }
            } else if ( selectablesAtPoint != null ) {
                oldSelectables  = selectablesAtPoint;
                oldX            = x;
                oldY            = y;
            }
            // The listener is notified only when the list differs element by element from the
            // current one, or when the ticket count changed since the last notification. That flag
            // is consumed here.
            if ( selectablesAtPoint != null && (!selectablesAtPoint.equals(currentSelectables) || ticketSelectionCountChanged) ) {
                ticketSelectionCountChanged = false;
                if (selectablesAtPoint.size() > 0) {
                    // Trigger the seat selection listener if required
                    resetSeatMarkers();
                    currentSelectables  = selectablesAtPoint;
                    for ( Selectable currentSelectable : selectablesAtPoint) {
                        // NONE and ROW_RULE_HINT are shown as valid, and any other error yields
                        // INVALID. When the selectable has a row rule, NONE gives VALID and the
                        // hint gives ROW_ROULE_VALID; with no row rule, the result is VALID.
                        boolean validToShow = errorToShow[0] == SeatMapSelectionError.NONE || errorToShow[0] == SeatMapSelectionError.ROW_RULE_HINT;
                        ValidViewEnum valid         = ValidViewEnum.INVALID;
                        if ( validToShow ) {
                            valid = currentSelectable.getRowRule() != Selectable.ROW_RULE_NONE ? (errorToShow[0] == SeatMapSelectionError.NONE ? ValidViewEnum.VALID : ValidViewEnum.ROW_ROULE_VALID) : ValidViewEnum.VALID;
                        }
                        addSelectableMarker(currentSelectable, valid);
                    }
                } else {
                    // An empty result clears markers, and through resetSeatMarkers also clears
                    // currentSelectables. The listener still receives the empty list.
                    resetSeatMarkers();
                }
                if ( listener != null ) {
                    listener.seatSelectionChanged(currentSeatMap, selectablesAtPoint, errorToShow[0]);
                }
            }
        }
    }

    /**
     * No marker is added when the selectable returns no selection view. The list is created lazily
     * here because resetSeatMarkers sets it to null.
     */
    private void                    addSelectableMarker(Selectable currentSelectable, ValidViewEnum isValid) {
        SelectionView   selectionView   = currentSelectable.createSelectionView(getContext(), currentSeatMap);
        if ( selectionView == null ) {
            return;
        }
        selectionView.setHighlightedSeats(ticketSelectionCount);
        selectionView.setInvalid(isValid);
        PointF position = selectionView.getPosition();
        if ( seatMarkers == null ) {
            seatMarkers = new ArrayList<>();
        }
        addMarker(selectionView, position.x, position.y);
        seatMarkers.add(selectionView);
    }

    /**
     * Load the SeatMap given
     *
     * @param mapId
     */
    public void     loadSeatMap(String mapId) {
        // Clearing the back stack makes this map the root of the navigation history, unlike
        // loadSeatMapWithId, which is also used for drill-down.
        if ( StringUtil.isEmpty(seatMapContextHandler.getBaseUrl()) || priceCategories == null) {
            throw new IllegalStateException("You must provide the server URL and the price categories before loading a seatmap");
        }
        seatMaps.clear();
        loadSeatMapWithId(mapId);
    }

    /**
     * Load the SeatMap given
     *
     * @param mapId
     */
    public void     loadSeatMapWithId(String mapId) {
        if ( listener != null ) {
            listener.seatMapWillLoad(mapId);
        }
        try {
            // Saves the current map, scale and center, computed as in scaleX/scaleY, before the
            // request is made. The entry stays on the stack whatever the load's outcome, and
            // goBackOneMap returns to it.
            if ( currentSeatMap != null ) {
                SeatMapStackEntry stackEntry    = new SeatMapStackEntry();
                stackEntry.seatMap  = currentSeatMap;
                stackEntry.scale    = (float)getScale();
                stackEntry.centerX  = (getWidth() / 2f + getScrollX()) / stackEntry.scale;
                stackEntry.centerY  = (getHeight() / 2f + getScrollY()) / stackEntry.scale;
                seatMaps.push(stackEntry);
            }
            // In the callback, a null map produces no listener call. A map carrying a server error
            // reports its error code. A clean map receives the base URL and rule, and is then
            // applied through updateSeatMapView(null).
            seatMapService.loadSeatMap(seatMapContextHandler, priceCategories, mapId, map -> {

                boolean result  = false;
                SeatMapServerError  error   = null;
                if (map != null) {
                    Log.i(TAG, "Map loaded: " + map);
                    error = map.getError();
                    if (error == null) {
                        currentSeatMap = map;
                        currentSeatMap.setBaseUrl(seatMapContextHandler.getBaseUrl());
                        currentSeatMap.setRule(seatMapRule);
                        updateSeatMapView(null);
                        result = true;
                    } else {
                        Log.w(TAG, "SeatMap load error " + error);
                    }
                }
                if (!result) {
                    if ( listener != null && map != null ) {
                        listener.seatMapLoadingError(map.getError() == null ? -1 : map.getError().getErrorCode());
                    }
                    if ( error != null ) {
                        Log.w(TAG, "SeatMap Server Error: " + error);
                    }
                }
            }, true);
        } catch (Exception e) {
            Log.w(TAG, "Cannot load Seat map " + mapId, e);
            if ( listener != null ) {
                // -2 tells the listener that starting the load threw, as opposed to a server error
                // code.
                listener.seatMapLoadingError(-2);
            }
        }
    }

    /**
     * Null whenever no selection markers exist. preselectedMarkers, by contrast, is only emptied,
     * never set to null.
     */
    private List<SelectionView>      seatMarkers;
    private List<SelectionView>      preselectedMarkers  = new ArrayList<>();
    private List<PriceCategory>      priceCategories;
    private SeatMapViewListener      listener;
    private int                      ticketSelectionCount;
    /**
     * Set by setTicketSelectionCount when the value differs, and cleared by updateSelection once
     * it has re-notified.
     */
    private boolean                  ticketSelectionCountChanged = false;
    private PriceCategory            currentPriceCategory;
    private List<Selectable>         currentSelectables;
    private SeatMapRule              seatMapRule;
    /**
     * The back stack of maps left by drilling into a block; loadSeatMap clears it.
     */
    private Stack<SeatMapStackEntry>    seatMaps                    = new Stack<>();

    /**
     * Injection runs first so seatMapService is present before any load. The cast fails with
     * ClassCastException if the context does not implement SeatMapContextHandler. The closest
     * tile-set selector picks the detail level whose scale is nearest the current one.
     */
    public                          SeatMapView(Context context) {
        super(context);
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.seatMapContextHandler  = ((SeatMapContextHandler)context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        borderColor     = context.getResources().getColor(R.color.seatmap_block_border);
        unavailableColor = context.getResources().getColor(R.color.seatmap_unavailable);
        availableColor  = context.getResources().getColor(R.color.seatmap_available);
        setTransitionsEnabled(false);
        setTileSetSelector(new TileSetSelectorClosest());

        // The enhancer paints the vector overlay onto each tile. The bounds are the tile's
        // rectangle in full-size map coordinates, and nothing is painted before a map is loaded.
        TileEnhancer enhancer = new TileEnhancer() {
            private TimingLogger enhancerTimingLogger   = new TimingLogger(TAG, "drawSeats");

            @Override
            public void         drawOn(Canvas canvas, RectF bounds) {
                if ( currentSeatMap == null ) {
                    return;
                }
                drawSeatMapTile(canvas, bounds);
            }
        };
        setTileEnhancer(enhancer);

        addTileViewEventListener(new TileViewEventListenerImplementation() {
            private TimingLogger renderTimingLogger = new TimingLogger(TAG, "render");
            @Override
            public void         onScrollChanged(int x, int y) {
                if ( listener != null ) {
                    listener.onDrag(x, y);
                }
                updateSelection();
                updateStageDirection();
            }

            @Override
            public void         onRenderStart() {
            }

            @Override
            public void         onRenderComplete() {
            }

            // A scale change recomputes the selection only; the stage direction is not updated
            // here.
            @Override
            public void         onScaleChanged(double newScale) {
                updateSelection();
            }

            @Override
            public void         onTap(int x, int y) {
                // translate gives the tapped point scaled to the current zoom, so it is divided by
                // the scale to reach map coordinates.
                Point pointInFullSizeSeatmap    = translate(x, y);
                // In hull mode, tapping a block with an area id marks it, reports it, and drills
                // into its area map. In any other case, the tapped point is slid to the center,
                // and the resulting scroll events update the selection.
                if ( currentSeatMap != null && isDrawingHulls() ) {
                    float                   scale               = ((float)getScale());
                    Block blockAtPoint = currentSeatMap.getBlockAtPoint(pointInFullSizeSeatmap.x / scale, pointInFullSizeSeatmap.y / scale);
                    if ( blockAtPoint != null && blockAtPoint.getAreaId() != null ) {
                        resetSeatMarkers();
                        addSelectableMarker(blockAtPoint, ValidViewEnum.INVALID);
                        currentSelectables  = Collections.singletonList(blockAtPoint);
                        if ( listener != null ) {
                            listener.seatSelectionChanged(currentSeatMap, currentSelectables, SeatMapSelectionError.NONE);
                        }
                        if (blockAtPoint.getAreaId() != null) {
                            loadSeatMapWithId(blockAtPoint.getAreaId());
                        }
                    }
                } else {
                    slideToAndCenter(new Point(x, y));
                }
            }
        });
    }

    public boolean                   isDrawingSeats() {
        return !isDrawingHulls();
    }

    /**
     * Hulls are shown only on a top-level multi-layer map. Sublayers and single-layer maps show
     * seats instead.
     */
    public boolean                   isDrawingHulls() {
        return currentSeatMap != null && !currentSeatMap.isSublayer() && currentSeatMap.getType() == SeatMapType.MULTI_LAYER;
    }

    /**
     * Only blocks whose bounds intersect the tile are painted, except for block texts.
     */
    private void                    drawSeatMapTile(Canvas canvas, RectF rTilePosInMap) {
        paint.setStyle(Paint.Style.FILL);
        // The stroke width is reset at the start of each tile because the single-layer ring below
        // raises it to 7.
        paint.setStrokeWidth(3);

        float   seatRadius  = (currentSeatMap.getSeatSize()/2f);
        int     color;
        int     baseColor;
        float[] hsv        = new float[3];
        for ( Block block : currentSeatMap.getBlocks() ) {
            if ( block.getBounds() != null && RectF.intersects(block.getBounds(), rTilePosInMap) ) {
                if ( isDrawingHulls() ) {
                    // Draw hulls
                    for (Hull hull: block.getHulls() ) {
                        baseColor = unavailableColor;
                        // Without a category filter, a hull is filled with the available color if
                        // it has any general availability. With a filter, it takes the category's
                        // color if that category has availability there. Otherwise it stays
                        // unavailableColor.
                        if (currentPriceCategory == null) {
                            if ( hull.getGeneralAvailability() > 0) {
                                baseColor   = availableColor;
                            }
                        } else {
                            if (hull.getAvailabilityOfPriceCategory(currentPriceCategory) > 0) {
                                baseColor   = currentPriceCategory.getBackgroundColor();
                            }
                        }
                        color               = baseColor;
                        // Hull mode implies MULTI_LAYER, so the fill is always redrawn at alpha
                        // 128, keeping the tile image visible beneath it.
                        if ( currentSeatMap.getType() == SeatMapType.MULTI_LAYER ) {
                            Color.colorToHSV(color, hsv);
                            color   = Color.HSVToColor(128, hsv);
                        }
                        paint.setColor(color);
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawPath(hull.getPath(), paint);
                        paint.setColor(borderColor);
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawPath(hull.getPath(), paint);
                    }
                }
                if (isDrawingSeats()) {
                    // Draw areas
                    int priceCategoryColor;
                    List<GeneralAdmissionArea>  areas   = block.getGeneralAdmissionAreas();
                    // General admission areas are walked in reverse, so the first area in the list
                    // is painted last and ends up on top. An area is drawn only if its category is
                    // available, or the area is selected, and the category matches any active
                    // filter.
                    for ( int i = areas.size() - 1; i >= 0; i-- ) {
                        GeneralAdmissionArea    area = areas.get(i);
                        if ( area.getAvailabilities().size() > 0 ) {
                            Availability            availability    = area.getAvailability();
                            PriceCategory           priceCategory   = availability.getPriceCategory();
                            if ( priceCategory != null) {
                                if (priceCategory.isAvailable() || area.isSelected()) {
                                    if (this.currentPriceCategory == null || priceCategory.equals(this.currentPriceCategory)) {
                                        priceCategoryColor = availability.getPriceCategory().getBackgroundColor();
                                        Color.colorToHSV(priceCategoryColor, hsv);
                                        baseColor          = color = Color.HSVToColor(128, hsv);
                                        paint.setColor(color);
                                        paint.setStyle(Paint.Style.FILL);
                                        canvas.drawPath(area.getPath(), paint);
                                        paint.setColor(borderColor);
                                        paint.setStyle(Paint.Style.STROKE);
                                        canvas.drawPath(area.getPath(), paint);
                                    }
                                }
                            }
                        }
                    }
                    if ( currentSeatMap.getType() == SeatMapType.SINGLE_LAYER ) {
                        // draw currently selected price category as ring around available seat pixels
                        if (this.currentPriceCategory != null && currentPriceCategory.isAvailable()) {
                            paint.setColor(this.currentPriceCategory.getBackgroundColor());
                            paint.setStrokeWidth(7);
                            paint.setStyle(Paint.Style.STROKE);
                            List<Hull> hulls = block.getHulls();
                            for (Hull hull : hulls) {
                                if (hull.getAvailabilityOfPriceCategory(currentPriceCategory) > 0) {
                                    canvas.drawPath(hull.getPath(), paint);
                                }
                            }
                        }
                    }
                    // Draw seats
                    List<Row>   rows    = block.getRows();
                    for ( Row row : rows ) {
                        List<Group> groups  = row.getGroups();
                        for ( Group group : groups ) {
                            List<Seat>  seats   = group.getSeats();
                            for ( Seat seat : seats ) {
                                // A seat is painted as a filled circle of radius seatSize / 2. It
                                // must be bookable and have a category that is available, or the
                                // seat itself must be selected, and the category must match any
                                // active filter.
                                if (seat.isBookable()) {
                                    PriceCategory priceCategory = seat.getPriceCategory();
                                    if (priceCategory != null) {
                                        if (priceCategory.isAvailable() || seat.isSelected()) {
                                            if (this.currentPriceCategory == null || priceCategory.equals(this.currentPriceCategory)) {
                                                paint.setStyle(Paint.Style.FILL);
                                                paint.setColor(priceCategory.getBackgroundColor());
                                                canvas.drawCircle(seat.getX(), seat.getY(), seatRadius, paint);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This test sits outside the bounds check, so in hull mode every block's texts are
            // drawn on every tile.
            if ( isDrawingHulls() ) {
                // Draw texts
                List<BlockText> blockTexts = block.getBlockTexts();
                if ( blockTexts != null ) {
                    for ( BlockText text : blockTexts ) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(text.getBackgroundColor());
                        canvas.drawPath(text.getPath(), paint);
                        PointF  center      = text.getCenter();
                        paint.setTypeface(text.getTypeface());
                        paint.setTextSize(text.getTextSize());
                        paint.setColor(text.getTextColor());
                        float   displayedTextLength = paint.measureText(text.getText());
                        // ascent is negative, so half of ascent + descent shifts the baseline to
                        // center the glyphs vertically. For example, ascent -30 and descent 8 give
                        // -22, putting the baseline at center.y + 11.
                        float displayedTextHeight = paint.ascent() + paint.descent();
                        canvas.save();
                        // The stored angle is in radians, while Canvas.rotate expects degrees;
                        // save and restore confine the rotation to this label.
                        canvas.rotate((float) (text.getAngle() * 180f / PI), center.x, center.y);
                        canvas.drawText(text.getText(), center.x + (-displayedTextLength / 2f), center.y + (-displayedTextHeight / 2f), paint);
                        canvas.restore();
                    }
                }
            }
        }
    }

    /**
     * clear() drops the rendered tiles so the enhancer repaints with the new seat states. The
     * selection is then rechecked before a new render is requested.
     */
    public void                     updateAfterSeatChange() {
        if ( currentSeatMap != null) {
            Log.i(TAG, String.format("Updating view on map: %s", currentSeatMap));

            clear();

            updateSelection();

            requestRender();
        }
    }

    /**
     * Returns false when there is no earlier map to go back to. Otherwise the popped entry's map,
     * scale and center are restored.
     */
    public boolean                  goBackOneMap() {
        if ( seatMaps != null && !seatMaps.isEmpty() ) {
            updateSeatMapView(seatMaps.pop());
            return true;
        } else {
            return false;
        }
    }
    @Override
    public void                        pause() {
        // The service is paused before the tile view itself.
        seatMapService.pause();
        super.pause();
    }
    @Override
    public void                        destroy() {
        // Clearing the listener stops later load callbacks from reaching the host. Any failure
        // during teardown is logged, not thrown.
        try {
            seatMaps.clear();
            listener = null;
            super.destroy();
            System.gc();
        } catch ( Exception e ) {
            Log.e(TAG, "cleanup ", e);
        }
    }

    public void                     setCurrentPriceCategory(PriceCategory priceCategory) {
        // Tiles are cleared and re-rendered only when the category's primary key changes.
        if ( !PriceCategory.comparePK( this.currentPriceCategory, priceCategory) ) {
            clear();
            requestRender();
        }
        this.currentPriceCategory = priceCategory;
    }

    private void                    resetSeatMarkers() {
        if ( seatMarkers != null ) {
            for (View seatMarker : seatMarkers) {
                removeMarker(seatMarker);
            }
            seatMarkers.clear();
            seatMarkers = null;
            // Resetting currentSelectables makes the next updateSelection treat any result as a
            // change.
            currentSelectables = null;
        }
    }

    /**
     * Preselected markers are removed only when a map is applied in updateSeatMapView.
     */
    private void                    resetPreselectedMarkers() {
        if ( preselectedMarkers != null ) {
            for (View seatMarker : preselectedMarkers) {
                removeMarker(seatMarker);
            }
            preselectedMarkers.clear();
        }
    }

    public void setListener(SeatMapViewListener listener) {
        this.listener   = listener;
    }

    /**
     * Implemented by the host to receive load progress and errors, selection changes, drags and
     * the stage bearing.
     */
    public interface SeatMapViewListener {

        void seatSelectionChanged(SeatMap map, List<Selectable> selectedElements, SeatMapSelectionError errorToShow);

        void seatMapWillLoad(String seatMapId);
        void seatMapLoaded(SeatMap map);
        void seatMapLoadingError(int code);

        void onDrag(int x, int y);

        void stageDirectionChanged(float distance, float degrees);
    }

    /**
     * The marker is placed at the view's own position and stays until the next map is applied.
     */
    public void                     addPreselectedMarker(SelectionView seatPreSelectionView) {
        if (seatPreSelectionView != null) {
            PointF position = seatPreSelectionView.getPosition();
            addMarker(seatPreSelectionView, position.x, position.y);
            preselectedMarkers.add(seatPreSelectionView);
        }
    }

    public int                      getTicketSelectionCount() {
        return ticketSelectionCount;
    }

    /**
     * Flags a change so updateSelection re-notifies and redraws markers even when the selected
     * list is equal.
     */
    public void setTicketSelectionCount(int ticketSelectionCount) {
        if ( this.ticketSelectionCount != ticketSelectionCount ) {
            ticketSelectionCountChanged = true;
        }
        this.ticketSelectionCount = ticketSelectionCount;
    }

    public void setPriceCategories(List<PriceCategory> priceCategories) {
        this.priceCategories = priceCategories;
    }

    public void setSeatMapRule(SeatMapRule seatMapRule) {
        this.seatMapRule = seatMapRule;
    }

    /**
     * Stores the center in full-size map coordinates, together with the scale at the moment of the
     * push.
     */
    private class SeatMapStackEntry {
        SeatMap seatMap;
        float centerX;
        float centerY;
        float scale;
    }

    /**
     * Requires a loaded map, since it reads currentSeatMap directly. Every seat is scanned and the
     * last id match wins. Nothing moves when no seat matches, or when the match has x 0.
     */
    public void                     moveToSeat(String seatId) {
        int x   = 0;
        int y   = 0;
        List<Block> blocks  = currentSeatMap.getBlocks();
        for ( Block block : blocks ) {
            List<Row>   rows    = block.getRows();
            for ( Row   row     : rows ) {
                List<Group> groups  = row.getGroups();
                for ( Group group : groups ) {
                    List<Seat>  seats   = group.getSeats();
                    for ( Seat  seat    : seats ) {
                        if ( seatId.equals(seat.getId()) ) {
                            x   = seat.getX();
                            y   = seat.getY();
                        }
                    }
                }
            }
        }
        if ( x > 0 ) {
            moveToAndCenter(x, y);
            refresh();
        }
    }
}

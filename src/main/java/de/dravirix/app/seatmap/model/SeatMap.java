/*
 * Holds one seat map: tile and zoom settings, blocks (rows, groups, seats, general admission
 * areas) and price categories. Lookups walk that nesting in list order and return the first match.
 * getSelectablesAtPoint turns a touch point into a run of free seats or one admission area, and
 * reports problems through the caller's one-element error array. Group-ticket seats go through
 * getRowRuleSeats, which uses the freeAmountIn* searches. The rule passed to setRule decides
 * whether jacket-seat or armageddon gap checks run. getLocalizedPrice formats integer amounts
 * using the currency pattern and symbols of the first usable price category.
 */
package de.dravirix.app.seatmap.model;

import android.graphics.Point;
import android.graphics.RectF;

import de.dravirix.app.utils.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

public class SeatMap {
    private static final String TAG = "SeatMap";
    private static final int DEFAULT_TILE_SIZE = 256;
    /**
     * Default seat size, which also sets the touch radius in getSelectablesAtPoint: 14 / 2 + 3 =
     * 10, compared squared as 100.
     */
    private static final int DEFAULT_SIZE = 14;
    private static final int DEFAULT_MIN_ZOOM = 0;

    private String id;
    private String tileBaseURL;
    private int tileSize;
    private int seatSize;
    private int width;
    private int height;
    private int minZoom;
    private int maxZoom;
    private List<Block> blocks;
    private String baseUrl;
    private String key;
    private SeatMapType type;
    private List<PriceCategory> priceCategories;
    private SeatMapRule rule;
    private SeatMapServerError error;
    private SeatImageViewType seatImageViewType;
    private Point stage;

    /**
     * Both lists start empty so lookups can iterate before any setter runs; width, height and
     * maxZoom stay 0, and rule stays null, until set.
     */
    public SeatMap(String id) {
        this.id = id;
        this.tileSize = DEFAULT_TILE_SIZE;
        this.seatSize = DEFAULT_SIZE;
        this.minZoom = DEFAULT_MIN_ZOOM;
        this.blocks = new ArrayList<Block>();
        priceCategories = new ArrayList<PriceCategory>();
    }

    public String getTileBaseURL() {
        return tileBaseURL;
    }
    public void setTileBaseURL(String tileBaseURL) {
        this.tileBaseURL = tileBaseURL;
    }

    public String getId() {
        return id;
    }

    public int getTileSize() {
        return tileSize;
    }
    public void setTileSize(int tileSize) {
        this.tileSize = tileSize;
    }

    public int getSeatSize() {
        return seatSize;
    }
    public void setSeatSize(int seatSize) {
        this.seatSize = seatSize;
    }

    public int getMinZoom() {
        return minZoom;
    }
    public void setMinZoom(int minZoom) {
        this.minZoom = minZoom;
    }

    /**
     * Returns the stored list itself, so changes made by callers show up in this map.
     */
    public List<PriceCategory> getPriceCategories() {
        return priceCategories;
    }

    public void setPriceCategories(final List<PriceCategory> priceCategories) {
        this.priceCategories = priceCategories;
    }

    public int getWidth() {
        return width;
    }
    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }
    public void setHeight(int height) {
        this.height = height;
    }

    public int getMaxZoom() {
        return maxZoom;
    }
    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    public List<Block> getBlocks() {
        return blocks;
    }
    public void setBlocks(List<Block> blocks) {
        this.blocks = blocks;
    }

    /**
     * Any id other than "0" counts as a sublayer; a null id makes equals throw.
     */
    public boolean isSublayer() {
        return !getId().equals("0");
    }

    public void setType(final SeatMapType type) {
        this.type = type;
    }

    public SeatMapType getType() {
        return type;
    }

    public SeatMapServerError getError() {
        return error;
    }

    public void setError(SeatMapServerError error) {
        this.error = error;
    }

    public SeatImageViewType getSeatImageViewType() {
        return seatImageViewType;
    }

    public void setSeatImageViewType(SeatImageViewType seatImageViewType) {
        this.seatImageViewType = seatImageViewType;
    }

    public void setStage(Point stage) {
        this.stage = stage;
    }

    public Point getStage() {
        return stage;
    }

    /**
     * The bounds rectangle is a cheap pre-filter; a block is returned only when one of its hulls
     * also contains the point, and blocks with null bounds are skipped.
     */
    public Block getBlockAtPoint(float x, float y) {
        for (Block block : getBlocks()) {
            if (block.getBounds() != null && block.getBounds().contains(x, y)) {
                for (Hull hull : block.getHulls()) {
                    if (hull != null && hull.contains(x, y)) {
                        return block;
                    }
                }
            }
        }
        return null;
    }

    public void setRule(final SeatMapRule rule) {
        this.rule = rule;
    }

    /**
     * Depth-first walk, block, row, group, seat; the first seat with this id wins, and seatId must
     * be non-null because equals is called on it.
     */
    public Seat getSeatForSeatId(final String seatId) {
        for (Block block : blocks) {
            for (Row row : block.getRows()) {
                for (Group group : row.getGroups()) {
                    for (Seat seat : group.getSeats()) {
                        if (seatId.equals(seat.getId())) {
                            return seat;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same walk as getSeatForSeatId, but returns the group that holds the first matching seat.
     */
    public Group getGroupForSeatId(final String seatId) {
        for (Block block : blocks) {
            for (Row row : block.getRows()) {
                for (Group group : row.getGroups()) {
                    for (Seat seat : group.getSeats()) {
                        if (seatId.equals(seat.getId())) {
                            return group;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same walk again, returning the row that holds the first matching seat.
     */
    public Row getRowForSeatId(final String seatId) {
        for (Block block : blocks) {
            for (Row row : block.getRows()) {
                for (Group group : row.getGroups()) {
                    for (Seat seat : group.getSeats()) {
                        if (seatId.equals(seat.getId())) {
                            return row;
                        }
                    }
                }
            }
        }
        return null;
    }

    public GeneralAdmissionArea getGeneralAdmissionAreaForId(final String areaId) {
        for (Block block : blocks) {
            for (GeneralAdmissionArea area : block.getGeneralAdmissionAreas()) {
                if (area.getId().equals(areaId)) {
                    return area;
                }
            }
        }
        return null;
    }

    /**
     * True for both panorama variants, false for every other view type, including null.
     */
    public boolean hasPanorama() {
        return getSeatImageViewType() == SeatImageViewType.PANORAMA || getSeatImageViewType() == SeatImageViewType.PANORAMA_AND_PICTURE;
    }

    private static final boolean DEBUG_GROUP_TICKET = false;

    /**
     * A zero min, max or groupBy turns that check off, and the checks run in that order with the
     * first hit kept. Example: min 2, max 6, groupBy 2 gives MIN for 1 tap, MAX for 7, GROUP_BY
     * for 3 and NONE for 4.
     */
    private SeatMapSelectionError checkSeatGroupViolated(int numberOfTaps, GroupTicketRule rule) {
        SeatMapSelectionError error = SeatMapSelectionError.NONE;
        if (rule.getMinTickets() != 0 && numberOfTaps < rule.getMinTickets()) {
            error = SeatMapSelectionError.ROW_RULE_VIOLATED_MIN;
        } else if (rule.getMaxTickets() != 0 && numberOfTaps > rule.getMaxTickets()) {
            error = SeatMapSelectionError.ROW_RULE_VIOLATED_MAX;
        } else if (rule.getGroupBy() != 0 && numberOfTaps % rule.getGroupBy() != 0) {
            error = SeatMapSelectionError.ROW_RULE_VIOLATED_GROUP_BY;
        }
        return error;
    }

    /**
     * Turns the error into ROW_RULE_HINT when the seat just outside the selection is free, or when
     * the error is any count violation; otherwise the error passes through unchanged.
     */
    private SeatMapSelectionError checkFreeSeat(Seat nextSeat, SeatMapSelectionError currentError) {
        if (nextSeat != null && isFree(nextSeat)) {
            return SeatMapSelectionError.ROW_RULE_HINT;
        }

        if (groupCountViolated.contains(currentError)) {
            return SeatMapSelectionError.ROW_RULE_HINT;
        }

        return currentError;
    }

    /**
     * A start seat that is already free and in the category is returned as is. Otherwise the walk
     * stops at the first neighbour that is either free or in the category, and that seat must then
     * be both, else null. Running past the group's end makes neighbourSeat null, which throws
     * inside the try, gets logged, and returns null.
     */
    private Seat getFirstFreeSeat(final String pricecategoryId, final Group group, final Seat startSeat, final boolean goRight) {
        if (!isFree(startSeat) || !pricecategoryId.equals(startSeat.getPriceCategory().getId())) {
            try {
                Seat nextSeat = startSeat;
                while (nextSeat != null) {
                    Seat neighbourSeat = getNeighbourSeat(group, nextSeat, goRight);
                    if (isFree(neighbourSeat) || pricecategoryId.equals(neighbourSeat.getPriceCategory().getId())) {
                        nextSeat = neighbourSeat;
                        break;
                    }
                    nextSeat = neighbourSeat;
                }
                if (isFree(nextSeat) && pricecategoryId.equals(nextSeat.getPriceCategory().getId())) {
                    return nextSeat;
                }
            } catch (Exception e) {
                Log.e(TAG, "getFirstFreeSeat pcId:" + pricecategoryId + ", " + group + ", " + startSeat + ", " +  toString(), e);
            }
            return null;
        }
        return startSeat;
    }

    /**
     * Needs amount consecutive free seats of the category, starting at firstSeat. A taken or
     * foreign seat clears the run, and the walk goes on. Example with amount 3 over F F X F F F:
     * the run reaches two, is cleared at X, and the last three are returned. Reaching the group's
     * end first gives null.
     */
    private List<Selectable> getFreeAmountSeats(final String pricecategoryId, final Group group, final Seat firstSeat, final boolean goRight, final int amount) {
        List<Selectable> freeSeats = new ArrayList<Selectable>(amount);

        if (firstSeat == null) {
            return null;
        }
        freeSeats.add(firstSeat);

        Seat nextSeat = firstSeat;
        while (nextSeat != null) {
            if (freeSeats.size() == amount) {
                break;
            }
            nextSeat = getNeighbourSeat(group, nextSeat, goRight);
            if (nextSeat != null) {
                if (!isFree(nextSeat) || !pricecategoryId.equals(nextSeat.getPriceCategory().getId())) {
                    freeSeats.clear();
                } else {
                    freeSeats.add(nextSeat);
                }

            } else {
                break;
            }
        }

        return (freeSeats.size() == amount)?freeSeats:null;
    }

    /**
     * Callers treat a null result as the end of the group.
     */
    private Seat getNeighbourSeat(final Group group, final Seat seat, final boolean goRight) {
        return goRight?group.nextSeat(seat):group.previousSeat(seat);
    }

    /**
     * Starts at the first seat when going right and at the last seat otherwise. It alternates
     * finding a usable first seat with trying to build a run from it, and after a failure it moves
     * one seat past that candidate.
     */
    private List<Selectable> freeAmountInGroup(final String pricecategoryId, final int amount, final Group group, final boolean goRight) {
        if (group.getSeats().size() < amount) {
            return null;
        }
        Seat startSeat = group.getSeats().get(0);
        if (!goRight) {
            startSeat = group.getSeats().get(group.getSeats().size()-1);
        }

        Seat firstSeat = startSeat;

        while (firstSeat != null) {
            firstSeat = getFirstFreeSeat(pricecategoryId, group, firstSeat, goRight);
            if (firstSeat == null) {
                break;
            }
            List<Selectable> seats = getFreeAmountSeats(pricecategoryId, group, firstSeat, goRight, amount);
            if (seats != null) {
                return seats;
            }
            firstSeat = getNeighbourSeat(group, firstSeat, goRight);
        }

        return null;
    }

    private Group getNeighbourGroup(final Row row, final Group group, final boolean goRight) {
        return goRight?row.nextGroup(group):row.previousGroup(group);
    }

    /**
     * Tries each group in the chosen direction; the first group that yields a run wins.
     */
    private List<Selectable> freeAmountInRow(final String pricecategoryId, final int amount, final Row row, final boolean goRight) {
        if (row == null || row.getGroups() == null) {
            return null;
        }
        Group startGroup = row.getGroups().get(0);
        if (!goRight) {
            startGroup = row.getGroups().get(row.getGroups().size()-1);
        }

        Group firstGroup = startGroup;
        while (firstGroup != null) {
            List<Selectable> seats = freeAmountInGroup(pricecategoryId, amount, firstGroup, goRight);
            if (seats != null) {
                return seats;
            }
            firstGroup = getNeighbourGroup(row, firstGroup, goRight);
        }

        return null;
    }

    /**
     * Only seats at a LEFT or RIGHT row-rule edge whose price category has a group ticket rule
     * count; MIDDLE and NONE give false.
     */
    public boolean isGroupTicket(final Seat selectedSeat) {
        if (selectedSeat == null) {
            return false;
        }

        PriceCategory priceCategory = selectedSeat.getPriceCategory();
        if (priceCategory == null) {
            return false;
        }

        GroupTicketRule rule = priceCategory.getGroupTicketRule();
        if (rule == null) {
            return false;
        }

        return (selectedSeat.getRowRule() == Selectable.ROW_RULE_LEFT || selectedSeat.getRowRule() == Selectable.ROW_RULE_RIGHT);
    }

    /**
     * The count violations that checkFreeSeat always turns into ROW_RULE_HINT.
     */
    private final EnumSet<SeatMapSelectionError> groupCountViolated = EnumSet.of(SeatMapSelectionError.ROW_RULE_VIOLATED_MIN, SeatMapSelectionError.ROW_RULE_VIOLATED_MAX, SeatMapSelectionError.ROW_RULE_VIOLATED_GROUP_BY);

    /**
     * Needs a selected seat whose price category and group rule are non-null, as isGroupTicket
     * ensures for the call in getSelectablesAtPoint, and an error array of length at least 1. The
     * outcome lands in error[0]; the list, when returned, holds suggested seats.
     */
    public List<Selectable> getRowRuleSeats(final Row row, final Group group, final Seat selectedSeat, final Seat startSeat, final Seat endSeat, final int numberOfTaps, final boolean hintOnly, SeatMapSelectionError[] error) {
        PriceCategory priceCategory = selectedSeat.getPriceCategory();
        GroupTicketRule rule = priceCategory.getGroupTicketRule();
        error[0] = checkSeatGroupViolated(numberOfTaps, rule);

        // A LEFT edge searches rightward from the group's start. nextSeat is the seat just outside
        // the selection on the side being searched from, and it is the seat that checkFreeSeat
        // tests.
        boolean lookRight = (startSeat.getRowRule() == Selectable.ROW_RULE_LEFT);
        Seat nextSeat = group.previousSeat(startSeat);
        if (!lookRight) {
            nextSeat = group.nextSeat(endSeat);
        }

        if (SeatMapSelectionError.ROW_RULE_VIOLATED_GROUP_BY.equals(error[0]) || SeatMapSelectionError.ROW_RULE_VIOLATED_MIN.equals(error[0])) {

            // For MIN, the search asks for exactly the minimum ticket count.
            int needed = rule.getMinTickets();
            if (SeatMapSelectionError.ROW_RULE_VIOLATED_GROUP_BY.equals(error[0])) {
                // Example: groupBy 2 and 3 taps gives 3 / 2 = 1, so needed = 2 * (1 + 1) = 4.
                needed = rule.getGroupBy() * ((numberOfTaps / rule.getGroupBy()) + 1);
            }

            // When seats are found outside hintOnly, checkFreeSeat always ends in ROW_RULE_HINT,
            // because MIN and GROUP_BY are both count violations.
            List<Selectable> freeSeats = freeAmountInGroup(priceCategory.getId(), needed, group, lookRight);
            if (freeSeats != null) {
                if (!hintOnly) {
                    error[0] = checkFreeSeat(nextSeat, error[0]);
                }
                return freeSeats;
            } else {
                error[0] = SeatMapSelectionError.NOT_ENOUGH_STANCES;
                return null;
            }
        } else if (hintOnly) {
            // In hint mode a MAX violation gives no suggestion. Otherwise it suggests numberOfTaps
            // seats and returns before the final checkFreeSeat.
            if (error[0] == SeatMapSelectionError.ROW_RULE_VIOLATED_MAX) {
                return null;
            }
            List<Selectable> freeSeats = freeAmountInGroup(priceCategory.getId(), numberOfTaps, group, lookRight);
            if (freeSeats != null) {
                error[0] = SeatMapSelectionError.ROW_RULE_HINT;
            } else {
                error[0] = SeatMapSelectionError.NOT_ENOUGH_STANCES;
            }
            return freeSeats;
        } else {
            // The seats found on this path are never returned; only error[0] changes, and a MAX
            // error later becomes a hint in checkFreeSeat.
            List<Selectable> freeSeats = freeAmountInGroup(priceCategory.getId(), numberOfTaps, group, lookRight);
            if (freeSeats != null) {
                // a hint is only needed when the found seats don't include the selected one
                boolean containsSelectedSeat = false;
                for (Selectable selectable1 : freeSeats) {
                    if (selectable1.getId().equals(selectedSeat.getId())) {
                        containsSelectedSeat = true;
                        break;
                    }
                }
                if (!containsSelectedSeat) {
                    error[0] = SeatMapSelectionError.ROW_RULE_HINT;
                }
            }
        }

        error[0] = checkFreeSeat(nextSeat, error[0]);

        return null;
    }


    /**
     * Squared integer distances avoid a square root; x and y are truncated to int first. The first
     * seat inside the radius decides the result, because every branch after it returns.
     */
    public List<Selectable> getSelectablesAtPoint(final float x, final float y, PriceCategory lastPriceCategory, final int numberOfTaps, SeatMapSelectionError[] error) {
        final int touchRadius = getSeatSize()/2+3;
        final int awareRadiusSquare = touchRadius*touchRadius;
        // The array is optional; when given it is reset so earlier values don't remain.
        if (error != null) {
            error[0] = SeatMapSelectionError.NONE;
        }
        for (Block block : getBlocks()) {
            RectF bounds = block.getBounds();
            if (bounds != null && bounds.contains(x, y)) {
                for (Row row : block.getRows()) {
                    for (Group group : row.getGroups()) {
                        for (Seat seat : group.getSeats()) {
                            final int xDiff = seat.getX()-(int)x;
                            final int yDiff = seat.getY()-(int)y;
                            if ((xDiff*xDiff + yDiff*yDiff) < awareRadiusSquare) {
                                PriceCategory priceCategory = seat.getPriceCategory();
                                // The category must be available and, when lastPriceCategory is
                                // given, equal to it; otherwise the tap returns null.
                                if (priceCategory != null && priceCategory.isAvailable() && (lastPriceCategory == null || priceCategory.equals(lastPriceCategory))) {

                                    if (group.getSeats().size() < numberOfTaps) {
                                        return null;
                                    }

                                    // The tapped seat is one of the taps, so the two sides share
                                    // numberOfTaps - 1 seats. Example: 4 taps gives 2 on the
                                    // previousSeat side and 1 on the nextSeat side. Each seat
                                    // found lowers its counter, and the previous side's shortfall
                                    // is added to the next side at the step below.
                                    int rightCheck = (numberOfTaps)/2;
                                    int leftCheck = (numberOfTaps-1)/2;

                                    Seat firstSeat = seat;
                                    Seat lastSeat = seat;
                                    Seat nextSeat;
                                    Seat previousSeat;
                                    // Right side
                                    for (int i = rightCheck-1; i >= 0; i--) {
                                        nextSeat = group.previousSeat(firstSeat);
                                        if (!isFree(nextSeat))
                                            break;

                                        rightCheck--;
                                        firstSeat = nextSeat;
                                    }

                                    // Example: with 4 taps and no free seat before the tapped one,
                                    // rightCheck stays 2 and leftCheck becomes 3, so the next loop
                                    // tries three seats on the nextSeat side.
                                    leftCheck += rightCheck;

                                    // Left side
                                    for (int i = leftCheck-1; i >= 0; i--) {
                                        nextSeat = group.nextSeat(lastSeat);
                                        if (!isFree(nextSeat))
                                            break;

                                        leftCheck--;
                                        lastSeat = nextSeat;
                                    }

                                    // Both counters above zero means the previous side stopped
                                    // short and the next side did too, so no run fits.
                                    if (rightCheck > 0 && leftCheck > 0) {
                                        return null;
                                    }

                                    // Right side, taking the seats still missing on the left side
                                    for (int i = leftCheck-1; i >= 0; i--) {
                                        previousSeat = group.previousSeat(firstSeat);
                                        if (!isFree(previousSeat))
                                            break;

                                        leftCheck--;
                                        firstSeat = previousSeat;
                                    }

                                    // The loop above retries the previous side for whatever the
                                    // next side could not supply. Example: 3 taps, one free seat
                                    // before, none after: leftCheck stays 1, and then one more
                                    // previous seat is taken.
                                    if (leftCheck > 0) {
                                        return null;
                                    }

                                    if (firstSeat == null || lastSeat == null){
                                        return null;
                                    }

                                    // The list returned by getRowRuleSeats is dropped here; only
                                    // error[0] is used. Gap rules are skipped for group tickets.
                                    boolean groupTicket = isGroupTicket(seat);
                                    if (groupTicket && error != null) {
                                        getRowRuleSeats(row, group, seat, firstSeat, lastSeat, numberOfTaps, false, error);
                                    }

                                    // Free seats beyond each edge are counted, capped at 2. The
                                    // rule is violated when one side leaves exactly 1 and the
                                    // other side has any. Example: A = 1 and B = 2 is violated, A
                                    // = 1 and B = 0 is not, and 2 with 2 is not.
                                    boolean needsToCheckJacket = !groupTicket && rule == SeatMapRule.JACKET_SEAT;
                                    if (needsToCheckJacket) {
                                        previousSeat = group.previousSeat(firstSeat);
                                        nextSeat = group.nextSeat(lastSeat);
                                        Seat nextNextSeat = group.previousSeat(previousSeat);
                                        Seat beyondNextSeat = group.nextSeat(nextSeat);
                                        int intA = 0;
                                        int intB = 0;

                                        if (isFree(previousSeat) && isFree(nextNextSeat)) {
                                            intA = 2;
                                        } else if (isFree(previousSeat)) {
                                            intA = 1;
                                        }
                                        if (isFree(nextSeat) && isFree(beyondNextSeat)) {
                                            intB = 2;
                                        } else if (isFree(nextSeat)) {
                                            intB = 1;
                                        }
                                        if ((intA == 1 && intB != 0) || (intB == 1 && intA != 0)){
                                            if (error != null) {
                                                error[0] = SeatMapSelectionError.JACKET_SEAT_RULE_VIOLATED;
                                            }
                                        }
                                    }

                                    boolean needsToCheckArmageddon = !groupTicket && rule == SeatMapRule.ARMAGEDDON;
                                    if (needsToCheckArmageddon) {
                                        previousSeat = group.previousSeat(firstSeat);
                                        nextSeat = group.nextSeat(lastSeat);
                                        Seat nextNextSeat = group.previousSeat(previousSeat);
                                        Seat beyondNextSeat = group.nextSeat(nextSeat);

                                        // The seat two away decides first, so a free seat there
                                        // gives 2 even when the adjacent one is taken.
                                        int intA = isFree(nextNextSeat)?2:(isFree(previousSeat)?1:0);
                                        int intB = isFree(beyondNextSeat)?2:(isFree(nextSeat)?1:0);

                                        // A single isolated free seat on either side is enough,
                                        // whatever the other side holds.
                                        if (intA == 1 || intB == 1) {
                                            if (error != null) {
                                                error[0] = SeatMapSelectionError.ARMAGEDDON_RULE_VIOLATED;
                                            }
                                        }
                                    }

                                    // The tapped seat's own state is checked only here. If any
                                    // seat from firstSeat to lastSeat is not free, the result is
                                    // null, even though error[0] may already hold a rule error.
                                    List<Selectable> selectables = new ArrayList<Selectable>(numberOfTaps);
                                    Seat currentSeat = firstSeat;
                                    while (isFree(currentSeat)) {
                                        selectables.add(currentSeat);
                                        if (currentSeat == lastSeat) {
                                            return selectables;
                                        }
                                        currentSeat = group.nextSeat(currentSeat);
                                    }
                                    return null;
                                } else {
                                    return null;
                                }
                            }
                        }
                    }
                }

                // Admission areas are tried only when no seat in this block lies within the touch
                // radius.
                for (GeneralAdmissionArea area : block.getGeneralAdmissionAreas()) {
                    if (area.contains((int) x, (int) y)) {
                        PriceCategory priceCategory = area.getPriceCategory();
                        // Categories are matched with PriceCategory.comparePK here, whereas seats
                        // use equals.
                        if (priceCategory != null && priceCategory.isAvailable() && (lastPriceCategory == null || PriceCategory.comparePK(priceCategory, lastPriceCategory))) {
                            // A zero-capacity area gives null. Too few places still returns the
                            // area, with NOT_ENOUGH_STANCES set.
                            if (area.getSeatCount() == 0) {
                                return null;
                            } else if (area.getSeatCount() < numberOfTaps) {
                                if (error != null) {
                                    error[0] = SeatMapSelectionError.NOT_ENOUGH_STANCES;
                                }
                            }
                            return Collections.<Selectable>singletonList(area);
                        } else {
                            return null;
                        }
                    }
                }
            }
        }
        // A block whose bounds contain the point but which has no hit lets the search go on to
        // later blocks.
        return null;
    }

    /**
     * Null counts as not free, so every walk stops at the ends of a group.
     */
    private static boolean isFree(Seat seat) {
        return seat != null && seat.isFree();
    }

    @Override
    public String toString() {
        // Locale.US keeps the number formatting the same on every device; the log line in
        // getFirstFreeSeat uses this text.
        return String.format(Locale.US, "{ID: %s, size: %dx%d, minZoom: %d, maxZoom: %d}", id, width, height, minZoom, maxZoom);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Per block, admission area ids are checked before seat ids.
     */
    public String getBlockIdForSeatId(final String seatId) {
        for (Block block : blocks) {
            for (GeneralAdmissionArea area : block.getGeneralAdmissionAreas()) {
                if (area.getId().equals(seatId)) {
                    return block.getId();
                }
            }

            for (Row row : block.getRows()) {
                for (Group group : row.getGroups()) {
                    for (Seat pSeat : group.getSeats()) {
                        if (pSeat.getId().equals(seatId)) {
                            return block.getId();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * value / 100 gives, for example, 1250 → 12.5. With the pattern "#,##0.00" and symbols ",."
     * the result is "12,50".
     */
    public String getLocalizedPrice(final int value) {
        DecimalFormatSymbols iSymbols = new DecimalFormatSymbols();
        // An empty or null category list gives an empty string.
        if (getPriceCategories() == null || getPriceCategories().size() == 0) {
            Log.w(TAG, "No valid PriceCategories " + getPriceCategories());
            return "";
        } else {
            PriceCategory iFirstPriceCategory = getPriceCategories().get(0);
            String cFormat = iFirstPriceCategory.getCurrencyFormat();

            // Falls back to the second category only when the first has no pattern at all; an
            // empty pattern is kept and leads to Double.toString.
            if (cFormat == null && getPriceCategories().size() > 1) {
                iFirstPriceCategory = getPriceCategories().get(1);
                cFormat = iFirstPriceCategory.getCurrencyFormat();
            }

            // The symbols come from the same category the pattern came from. The first char is the
            // decimal separator and the second the grouping separator; anything shorter keeps the
            // default-locale symbols.
            String iSymbolsValue = iFirstPriceCategory.getDecimalFormatSymbols();
            if (iSymbolsValue != null && iSymbolsValue.length() > 1) {
                iSymbols.setDecimalSeparator(iSymbolsValue.charAt(0));
                iSymbols.setGroupingSeparator(iSymbolsValue.charAt(1));
            } else {
                Log.w(getClass().getSimpleName(), "Wrong getDecimalFormatSymbols '" + iSymbolsValue + "'");
            }

            double newValue = value / 100d;
            if (cFormat != null && !cFormat.isEmpty()) {
                // An invalid pattern makes DecimalFormat throw, and the plain value such as "12.5"
                // is returned instead.
                try {
                    DecimalFormat iFormatter = new DecimalFormat(cFormat);
                    iFormatter.setDecimalFormatSymbols(iSymbols);
                    return iFormatter.format(newValue);
                } catch (Exception e) {
                    Log.e(TAG, "getLocalizedPrice(" + value + ") cFormat :" + cFormat, e);
                    return Double.toString(newValue);
                }
            } else {
                return Double.toString(newValue);
            }
        }
    }
}

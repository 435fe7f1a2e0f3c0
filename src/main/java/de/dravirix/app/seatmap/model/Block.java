/*
 * Groups a block's rows of seats, its outline hulls and its general admission areas, and derives
 * one bounding rectangle for all of them. computeBounds must run after rows, hulls and areas are
 * filled, because getBounds only returns the stored result. As a Selectable, a block opens a
 * BlockView and reports no image view, no holds and no row rule, and asking it for a price
 * category throws.
 */
package de.dravirix.app.seatmap.model;

import android.content.Context;
import android.graphics.RectF;

import de.dravirix.app.seatmap.view.BlockView;
import de.dravirix.app.seatmap.view.SelectionView;

import java.util.ArrayList;
import java.util.List;

public class Block implements Selectable {

    private String id;
    private String areaId;
    private String name;

    private List<Row> rows = new ArrayList<>();
    private List<Hull> hulls = new ArrayList<>();

    private List<GeneralAdmissionArea> generalAdmissionAreas = new ArrayList<>();

    /**
     * Null until computeBounds runs, and still null after it when there are no rows, no hulls and
     * no areas.
     */
    private RectF bounds;

    private List<BlockText> blockTexts;

    public RectF getBounds() {
        return bounds;
    }

    public List<Hull> getHulls() {
        return hulls;
    }

    public void addHull(Hull hull) {
        hulls.add(hull);
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Row> getRows() {
        return rows;
    }

    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaId() {
        return areaId;
    }

    public List<GeneralAdmissionArea> getGeneralAdmissionAreas() {
        return generalAdmissionAreas;
    }

    public void addGeneralAdmissionArea(GeneralAdmissionArea generalAdmissionArea) {
        generalAdmissionAreas.add(generalAdmissionArea);
    }

    public List<BlockText> getBlockTexts() {
        return blockTexts;
    }

    public void setBlockTexts(List<BlockText> blockTexts) {
        this.blockTexts = blockTexts;
    }

    /**
     * Takes the smallest and largest seat coordinates over every group of every row and widens
     * that box by half of pad on each side. It then unites the box with the bounds of every hull
     * and general admission area. For example, seats spanning x 10 to 90 and y 20 to 60 with pad 8
     * give (6, 16, 94, 64) before the hulls are added.
     */
    public void computeBounds(int pad) {
        int min_x = Integer.MAX_VALUE;
        int min_y = Integer.MAX_VALUE;
        int max_x = Integer.MIN_VALUE;
        int max_y = Integer.MIN_VALUE;

        // Cleared first, so that a block without rows starts from the first hull's bounds instead
        // of from an earlier rectangle.
        bounds = null;

        if ( !rows.isEmpty() ) {
            for (Row row : rows) {
                for (Group group : row.getGroups()) {
                    for (Seat seat : group.getSeats()) {
                        int x = seat.getX();
                        int y = seat.getY();

                        if (x < min_x) {
                            min_x = x;
                        }
                        if (x > max_x) {
                            max_x = x;
                        }
                        if (y < min_y) {
                            min_y = y;
                        }
                        if (y > max_y) {
                            max_y = y;
                        }
                    }
                }
            }

            float p = pad / 2.0f;

            bounds = new RectF(min_x - p, min_y - p, max_x + p, max_y + p);
        }

        // General admission areas are hulls too, so one list covers both, and the block's own
        // lists stay unchanged.
        List<Hull> areas = new ArrayList<Hull>(hulls);
        areas.addAll(generalAdmissionAreas);

        if (!areas.isEmpty()) {
            for (Hull hull : areas) {
                if ( bounds == null ) {
                    // A copy, so the later union calls leave the hull's own bounds as they are.
                    bounds = new RectF(hull.getBounds());
                }
                else {
                    bounds.union(hull.getBounds());
                }
            }
        }

        if ( bounds != null ) {
            bounds.isEmpty();
        }
    }

    @Override
    public SelectionView createSelectionView(Context context, SeatMap seatMap) {
        return new BlockView(context, this);
    }

    @Override
    public PriceCategory getPriceCategory() {
        // Always throws, because a block has no price category of its own.
        throw new UnsupportedOperationException();
    }

    @Override
    public SeatImageViewType getImageViewType() {
        return SeatImageViewType.NONE;
    }

    @Override
    public int[] getHolds() {
        return null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return String.format("{ID: %s, areaId: %s, name: %s}", id, areaId, name);
    }

    @Override
    public int getRowRule() {
        return ROW_RULE_NONE;
    }
}

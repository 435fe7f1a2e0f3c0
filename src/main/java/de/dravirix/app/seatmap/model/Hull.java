/*
 * An outline shape given as an android Path, with its bounding box, a clipped Region for hit tests
 * and its availabilities per price category. Setting the path rebuilds the bounds and the region
 * at once. Until setPath has been called, getBounds returns null and contains has no region to
 * test.
 */
package de.dravirix.app.seatmap.model;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import java.util.ArrayList;
import java.util.List;

public class Hull {
    private Path path;
    private HullType type;
    private int[] holds;

    private List<Availability> availabilities = new ArrayList<>();
    private int generalAvailability;

    private RectF bounds;
    private Region region;

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
        resetBounds();
    }

    /**
     * Computes the exact path bounds and rounds them to the nearest integers as a clip Rect. It
     * then sets the region to the part of the path inside that clip. The path must not be null.
     */
    public void resetBounds() {
        bounds = new RectF();
        path.computeBounds(bounds, true);
        region = new Region();
        Rect r = new Rect();
        bounds.round(r);
        region.setPath(path, new Region(r));
    }

    public HullType getType() {
        return type;
    }

    public void setType(HullType type) {
        this.type = type;
    }

    public int[] getHolds() {
        return holds;
    }

    public void setHolds(int[] holds) {
        this.holds = holds;
    }

    public int getGeneralAvailability() {
        return generalAvailability;
    }

    public List<Availability> getAvailabilities() {
        return availabilities;
    }

    public void setAvailabilities(List<Availability> availabilities) {
        this.availabilities = availabilities;
        // Reset before the scan, so the result is the largest level in the list and never below 0.
        // Levels 2, 5 and 1 give 5, and an empty list gives 0.
        this.generalAvailability = 0;
        for (Availability availability : availabilities) {
            if (availability.getAvailability() > generalAvailability) {
                generalAvailability = availability.getAvailability();
            }
        }
    }

    /**
     * comparePK matches on the category id, or on both categories being null. The first match
     * wins, and no match gives 0.
     */
    public int getAvailabilityOfPriceCategory(PriceCategory priceCategory) {
        for (Availability availability : availabilities) {
            if ( PriceCategory.comparePK(availability.getPriceCategory(), priceCategory) ) {
                return availability.getAvailability();
            }
        }

        return 0;
    }

    public RectF getBounds() {
        return bounds;
    }

    public boolean contains(float x, float y) {
        // Coordinates are truncated toward zero, so 3.9 is tested as 3.
        return region.contains((int) x, (int) y);
    }
}

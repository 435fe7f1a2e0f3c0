/*
 * Gives the seat map hands-on page its layout resource through the getLayoutResourceId hook of
 * AppFrameActivity and adds no other behavior.
 */
package de.dravirix.app.activities;

import de.dravirix.app.R;

/**
 * The seat map's hands-on tutorial page (section key "seatmap handson page").
 */
public class SeatmapHandsOnActivity extends AppFrameActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_seatmap_handson;
    }
}

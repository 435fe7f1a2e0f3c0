/*
 * Shows the app frame in a full-screen layout, and the layout resource is its only change to the
 * base.
 */
package de.dravirix.app.activities;

import de.dravirix.app.R;

/**
 * A full-screen page (section keys "fullscreen page" and "page with map").
 */
public class FullscreenPageActivity extends AppFrameActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_app_fullscreen;
    }
}

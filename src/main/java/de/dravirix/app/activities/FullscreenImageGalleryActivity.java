/*
 * Shows the app frame in its full-screen gallery layout, and only the layout resource differs from
 * the base.
 */
package de.dravirix.app.activities;

import de.dravirix.app.R;

/**
 * A full-screen image gallery page (section key "fullscreen gallery").
 */
public class FullscreenImageGalleryActivity extends AppFrameActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_fullscreen_image_gallery;
    }
}

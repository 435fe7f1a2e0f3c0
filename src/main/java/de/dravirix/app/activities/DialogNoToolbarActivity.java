/*
 * Gives the app frame a dialog-styled layout without a toolbar, and nothing but the layout
 * resource changes.
 */
package de.dravirix.app.activities;

import de.dravirix.app.R;

/**
 * A dialog-styled page without toolbar (section key "section page no toolbar").
 */
public class DialogNoToolbarActivity extends AppFrameActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_app_frame_dialog_no_toolbar;
    }
}

/*
 * Gives the app frame a dialog-styled look by changing only the layout it inflates.
 */
package de.dravirix.app.activities;

import de.dravirix.app.R;

/**
 * A dialog-styled page (section keys "dialog page" and "single page").
 */
public class DialogActivity extends AppFrameActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_app_frame_dialog;
    }
}

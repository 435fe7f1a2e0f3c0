/*
 * Shows the app frame as a small pop-up by swapping only its layout resource.
 */
package de.dravirix.app.activities;

import de.dravirix.app.R;

/**
 * A small pop-up page (section key "dialog popup page").
 */
public class DialogPopupActivity extends AppFrameActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_app_frame_dialog_popup;
    }
}

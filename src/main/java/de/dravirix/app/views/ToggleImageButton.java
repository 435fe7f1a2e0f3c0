/*
 * A toggle button with all of its text cleared, so only its background shows.
 */
package de.dravirix.app.views;

import android.content.Context;

import androidx.appcompat.widget.AppCompatToggleButton;

/**
 * A toggle that shows only its background (the state-list image of the toggle image component), no text.
 */
public class ToggleImageButton extends AppCompatToggleButton {

    public ToggleImageButton(Context context) {
        super(context);
        setText(null);
        // The on and off texts are cleared as well.
        setTextOn(null);
        setTextOff(null);
    }
}

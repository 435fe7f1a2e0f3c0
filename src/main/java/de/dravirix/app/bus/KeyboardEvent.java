/*
 * Immutable RxBus event that pairs a view with whether the keyboard should be shown (true) or
 * hidden (false).
 */
package de.dravirix.app.bus;

import android.view.View;

/**
 * Asks the page's host to show or hide the soft keyboard for a view.
 */
public class KeyboardEvent implements RxBus.Event {
    /**
     * transient keeps the view out of any Java serialization, and getEventInfo leaves it out as
     * well.
     */
    private final transient View view;
    private final boolean showKeyboard;

    public KeyboardEvent(View view, boolean showKeyboard) {
        this.view = view;
        this.showKeyboard = showKeyboard;
    }

    public View getView() {
        return view;
    }

    public boolean getShowKeyboard() {
        return showKeyboard;
    }

    @Override
    public String getEventInfo() {
        return "KeyboardEvent{showKeyboard=" + showKeyboard + "}";
    }
}

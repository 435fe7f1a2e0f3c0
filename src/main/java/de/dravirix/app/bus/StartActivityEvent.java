/*
 * Immutable bus event wrapping a single Intent for a receiver to start as an activity.
 */
package de.dravirix.app.bus;

import android.content.Intent;

public class StartActivityEvent implements RxBus.Event {

    private final Intent intent;

    public StartActivityEvent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public String getEventInfo() {
        // Relies on Intent.toString, so a null intent shows as "null" both here and in toString.
        return "Activity for intent " + intent;
    }

    public Intent getIntent() {
        return intent;
    }

    @Override
    public String toString() {
        return "StartActivityEvent{" +
                "intent=" + intent +
                '}';
    }
}

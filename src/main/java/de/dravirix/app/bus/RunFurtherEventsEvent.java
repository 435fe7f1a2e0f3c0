/*
 * Carries a list of in-app link entries to run next, held in a list the event owns.
 */
package de.dravirix.app.bus;

import de.dravirix.app.services.InAppLinkContent;

import java.util.ArrayList;

public class RunFurtherEventsEvent implements RxBus.Event {

    ArrayList<InAppLinkContent> furtherEvents;

    public RunFurtherEventsEvent(ArrayList<InAppLinkContent> furtherEvents) {
        // Copying into a new list keeps later changes to the caller's list away from subscribers.
        // A null argument makes addAll throw NullPointerException.
        this.furtherEvents = new ArrayList<>();
        this.furtherEvents.addAll(furtherEvents);
    }

    public ArrayList<InAppLinkContent> getFurtherEvents() {
        return furtherEvents;
    }

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName() + ": " + furtherEvents;
    }

    @Override
    public String toString() {
        return "RunFurtherEventsEvent{" +
                "furtherEvents=" + furtherEvents +
                '}';
    }

}

/*
 * Immutable bus event handing over a list of in-app navigator events to start. The constructor
 * stores the list reference as given, so later changes to that list show through the getter.
 */
package de.dravirix.app.bus;

import de.dravirix.app.services.InAppNavigatorService;

import java.util.List;

public class StartFurtherEventsEvent implements RxBus.Event {

    private final List<InAppNavigatorService.InAppNavigatorEvent> furtherEvents;

    public StartFurtherEventsEvent(List<InAppNavigatorService.InAppNavigatorEvent> furtherEvents) {
        this.furtherEvents = furtherEvents;
    }

    public List<InAppNavigatorService.InAppNavigatorEvent> getFurtherEvents() {
        return furtherEvents;
    }

    @Override
    public String getEventInfo() {
        // Log text is only the class name; the list is not printed.
        return "" + getClass().getSimpleName();
    }
}

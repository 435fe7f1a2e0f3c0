/*
 * Carries no data; subscribers react to its class alone.
 */
package de.dravirix.app.bus;

public class SequenceUpdateEvent implements RxBus.Event {

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName();
    }
}

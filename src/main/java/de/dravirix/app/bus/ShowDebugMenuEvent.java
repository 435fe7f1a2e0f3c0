/*
 * Carries no data; subscribers react to its class alone.
 */
package de.dravirix.app.bus;

public class ShowDebugMenuEvent implements RxBus.Event {

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName();
    }
}

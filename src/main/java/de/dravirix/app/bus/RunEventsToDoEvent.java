/*
 * Carries no data. It acts only as a signal that subscribers pick out by class.
 */
package de.dravirix.app.bus;

public class RunEventsToDoEvent implements RxBus.Event {

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName() + " :";
    }

    @Override
    public String toString() {
        return "RunEventsToDoEvent{" +
                '}';
    }
}

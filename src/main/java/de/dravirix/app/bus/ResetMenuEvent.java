/*
 * Carries no data. Posting it is the whole signal, and subscribers pick it out by class.
 */
package de.dravirix.app.bus;

public class ResetMenuEvent implements RxBus.Event {

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName();
    }

    @Override
    public String toString() {
        return "ResetMenuEvent{" +
                '}';
    }
}

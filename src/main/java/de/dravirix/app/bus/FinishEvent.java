/*
 * Bus event with no payload; its info string is the class name.
 */
package de.dravirix.app.bus;

public class FinishEvent implements RxBus.Event {
    @Override
    public String getEventInfo() {
        return this.getClass().getSimpleName();
    }
}

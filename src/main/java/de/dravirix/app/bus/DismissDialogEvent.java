/*
 * Bus event with no payload; its info string is the class name.
 */
package de.dravirix.app.bus;

public class DismissDialogEvent implements RxBus.Event {
    @Override
    public String getEventInfo() {
        return getClass().getSimpleName();
    }
}

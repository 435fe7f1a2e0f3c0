/*
 * Bus event that carries one boolean clear flag, fixed when the event is built.
 */
package de.dravirix.app.bus;

public class OAuthEventRunPostEvent implements RxBus.Event {

    final boolean clear;

    public OAuthEventRunPostEvent(boolean clear) {
        this.clear = clear;
    }

    public boolean isClear() {
        return clear;
    }

    @Override
    public String getEventInfo() {
        // Uses the runtime class name, giving text such as OAuthEventRunPostEvent : clear :true.
        return getClass().getSimpleName() + " : clear :" + clear;
    }
}

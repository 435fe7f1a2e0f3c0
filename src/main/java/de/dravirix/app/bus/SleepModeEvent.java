/*
 * Bus event holding a single on/off flag for sleep mode.
 */
package de.dravirix.app.bus;

/**
 * En- and disable sleep mode.
 */
public class SleepModeEvent implements RxBus.Event {

    boolean activated;

    public SleepModeEvent(boolean activated) {
        this.activated = activated;
    }

    public boolean isActivated() {
        return activated;
    }

    @Override
    public String getEventInfo() {
        // The flag is left out of the log text, so on and off events log the same.
        return getClass().getSimpleName();
    }
}

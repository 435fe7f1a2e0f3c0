/*
 * Immutable bus event reporting, as a single boolean, whether an action is valid; the flag also
 * appears in its log text.
 */
package de.dravirix.app.bus;

public class ValidateActionEvent implements RxBus.Event {

    final boolean valid;

    public ValidateActionEvent(boolean valid){
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName() + ", valid:" + valid;
    }
}

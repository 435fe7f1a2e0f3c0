/*
 * Carries an Action and the Component it belongs to over the RxBus; getEventInfo gives a one-line
 * description of both.
 */
package de.dravirix.app.bus;

import de.dravirix.app.Component;
import de.dravirix.app.model.Action;

/**
 * Asks the page's view model to run a component's action (click, start, stop, ...) in the component's environment.
 */
public class ActionEvent implements RxBus.Event {
    private final Action action;
    /**
     * transient keeps the component out of any Java serialization of the event.
     */
    private final transient Component component;

    public ActionEvent(Action action, Component component) {
        this.action = action;
        this.component = component;
    }

    public Action getAction() {
        return action;
    }

    public Component getComponent() {
        return component;
    }

    @Override
    public String getEventInfo() {
        // Shows only the component's name, or null when there is no component.
        return "ActionEvent{action=" + action + ", component=" + (component == null ? null : component.getName()) + "}";
    }
}

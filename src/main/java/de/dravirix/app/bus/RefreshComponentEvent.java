/*
 * Asks subscribers to refresh the single component whose id it carries. The id is fixed at
 * construction.
 */
package de.dravirix.app.bus;

public class RefreshComponentEvent implements RxBus.Event {

    private final String componentId;

    public RefreshComponentEvent(String componentId) {
        this.componentId = componentId;
    }

    public String getComponentId() {
        return componentId;
    }

    @Override
    public String getEventInfo() {
        // The id is wrapped in quotes, so an empty id still shows as ''.
        return getClass().getSimpleName() + ", componentId : '" + componentId + "'";
    }
}

/*
 * Names a component by id and gives the URL whose content replaces that section. Both values are
 * fixed at construction.
 */
package de.dravirix.app.bus;

public class ReplaceSectionEvent implements RxBus.Event {

    private final String componentId;
    private final String url;

    public ReplaceSectionEvent(String componentId, String url) {
        this.componentId = componentId;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getComponentId() {
        return componentId;
    }

    @Override
    public String getEventInfo() {
        // Only the id is quoted; the URL follows unquoted.
        return getClass().getSimpleName() + " componentId :'" + componentId + "', " + url;
    }
}

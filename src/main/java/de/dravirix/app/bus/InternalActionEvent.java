/*
 * Immutable RxBus event that carries a command name and its parameter map.
 */
package de.dravirix.app.bus;

import java.util.Map;

/**
 * An app-internal command by name (the debug menu's entries), handled by the page's view model and the SDK bridge.
 */
public class InternalActionEvent implements RxBus.Event {
    private final String name;
    private final Map<String, Object> params;

    public InternalActionEvent(String name, Map<String, Object> params) {
        this.name = name;
        // The map is stored as given, so later changes made by the caller show through.
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    @Override
    public String getEventInfo() {
        // params prints through the map's own toString, or as null when absent.
        return "InternalActionEvent{name='" + name + "', params=" + params + "}";
    }
}

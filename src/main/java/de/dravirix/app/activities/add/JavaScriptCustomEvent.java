/*
 * Holds one event the page sent over the bridge, as JavaScriptHelper.customEvent builds it. The
 * detail is never null: a missing one becomes an empty immutable map, while a given map is stored
 * and returned as the same object, so later changes to it show through.
 */
package de.dravirix.app.activities.add;

import java.util.Collections;
import java.util.Map;

/**
 * An event the web page sends to the app through the bridge: its name and its detail data.
 */
public class JavaScriptCustomEvent {
    private final String name;
    private final Map<String, Object> detail;

    public JavaScriptCustomEvent(String name, Map<String, Object> detail) {
        this.name = name;
        this.detail = detail != null ? detail : Collections.emptyMap();
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getDetail() {
        return detail;
    }

    @Override
    public String toString() {
        return "JavaScriptCustomEvent{name='" + name + "', detail=" + detail + "}";
    }
}

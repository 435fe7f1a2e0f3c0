/*
 * Record carrying a string map of data for native sharing. KEY_TITLE and KEY_LINK name keys for
 * that map.
 */
package de.dravirix.app.bus;

import java.util.Map;

public record ShareNativeEvent(Map<String, String> shareData) implements RxBus.Event {

    public static final String KEY_TITLE = "titel";
    public static final String KEY_LINK = "link";

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName();
    }

    @Override
    public Map<String, String> shareData() {
        return shareData;
    }
}

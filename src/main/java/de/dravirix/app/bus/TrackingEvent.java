/*
 * Immutable bus event wrapping a map of tracking key/value pairs, stored by reference as passed
 * in.
 */
package de.dravirix.app.bus;

import java.util.Arrays;
import java.util.Map;

public class TrackingEvent implements RxBus.Event {

    private final Map<String, Object> trackingMap;

    public TrackingEvent(Map<String, Object> trackingMap) {
        this.trackingMap = trackingMap;
    }

    public Map<String, Object> getTrackingMap() {
        return trackingMap;
    }

    @Override
    public String getEventInfo() {
        // A null map logs as "null"; otherwise the entries print, for example "[screen=home]".
        return getClass().getSimpleName() + " : trackingMap :" + (trackingMap != null ? Arrays.toString(trackingMap.entrySet().toArray()) : "null");
    }
}

/*
 * Carries a string map of calendar data to share. The map reference is stored as passed and is
 * left out of getEventInfo.
 */
package de.dravirix.app.bus;

import java.util.Map;

public class ShareCalendarEvent implements RxBus.Event {

    private Map<String, String> shareCalendarData;

    public ShareCalendarEvent(Map<String, String> shareCalendarData) {
        this.shareCalendarData = shareCalendarData;
    }

    public Map<String, String> getShareCalendarData() {
        return shareCalendarData;
    }

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName();
    }
}

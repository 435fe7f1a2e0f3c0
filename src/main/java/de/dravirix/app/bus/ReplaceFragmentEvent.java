/*
 * Carries a URL and an optional raw Map model for a fragment replacement. It has the same shape as
 * PutFragmentOnBottomNavigationStackEvent, but as a separate type, so a subscriber filtering by
 * class receives only one of the two.
 */
package de.dravirix.app.bus;

import java.util.Map;

public class ReplaceFragmentEvent implements RxBus.Event {

    private final String url;
    private Map model;

    public ReplaceFragmentEvent(String url) {
        this.url = url;
    }

    public ReplaceFragmentEvent(String url, Map model) {
        this.url = url;
        this.model = model;
    }

    public String getUrl() {
        return url;
    }

    public Map getModel() {
        return model;
    }

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName() + " url:  " + url + " model: " + model;
    }

    @Override
    public String toString() {
        return "ShowBottomFragmentEvent{" +
                "url='" + url + '\'' +
                "model='" + model + '\'' +
                '}';
    }
}

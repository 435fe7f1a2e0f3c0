/*
 * Carries a URL and an optional model for a fragment to push onto the bottom navigation stack.
 */
package de.dravirix.app.bus;

import java.util.Map;

public class PutFragmentOnBottomNavigationStackEvent implements RxBus.Event {

    private final String url;
    /**
     * Not final, and null when the one-argument constructor is used. The raw Map type means
     * subscribers must cast keys and values themselves.
     */
    private Map model;

    public PutFragmentOnBottomNavigationStackEvent(String url) {
        this.url = url;
    }

    public PutFragmentOnBottomNavigationStackEvent(String url, Map model) {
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

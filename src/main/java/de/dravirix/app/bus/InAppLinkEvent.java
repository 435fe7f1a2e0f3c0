/*
 * Bus event that carries a URL; its info string leaves the URL out and shows only the class name.
 */
package de.dravirix.app.bus;

public class InAppLinkEvent implements RxBus.Event {
    private final String url;

    public InAppLinkEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String getEventInfo() {
        return this.getClass().getSimpleName();
    }
}

/*
 * Carries a URL to open outside the app, with an optional referer and a flag asking to force a
 * browser. All three fields are fixed at construction.
 */
package de.dravirix.app.bus;

public class OpenBrowserEvent implements RxBus.Event {

    private final String externalUrl;
    private final String referer;
    private final boolean forceBrowser;

    /**
     * Supplying a referer always sets forceBrowser to true.
     */
    public OpenBrowserEvent(String externalUrl, String referer) {
        this.externalUrl = externalUrl;
        this.referer = referer;
        this.forceBrowser = true;
    }

    /**
     * This form leaves referer null.
     */
    public OpenBrowserEvent(String externalUrl, boolean forceBrowser) {
        this.externalUrl = externalUrl;
        this.referer = null;
        this.forceBrowser = forceBrowser;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getReferer() {
        return referer;
    }

    public boolean forceBrowser() {
        return forceBrowser;
    }

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName();
    }
}

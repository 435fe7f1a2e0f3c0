/*
 * Carries an optional reload URL and POST parameters for reloading a page. The no-argument form
 * leaves both null, so subscribers must treat null as "nothing given".
 */
package de.dravirix.app.bus;

import java.util.Map;

public class ReloadPageEvent implements RxBus.Event {

    private final String reloadUrl;
    private final Map<String, Object> postParams;

    public ReloadPageEvent() {
        reloadUrl = null;
        postParams = null;
    }

    public ReloadPageEvent(String reloadUrl, Map<String, Object> postParams) {
        this.reloadUrl = reloadUrl;
        this.postParams = postParams;
    }

    @Override
    public String getEventInfo() {
        // postParams is left out here but does appear in toString.
        return getClass().getSimpleName() + ", reloadUrl:" + reloadUrl;
    }

    public String getReloadUrl() {
        return reloadUrl;
    }

    public Map<String, Object> getPostParams() {
        return postParams;
    }

    @Override
    public String toString() {
        return "ReloadPageEvent{" +
                "reloadUrl='" + reloadUrl + '\'' +
                ", postParams=" + postParams +
                '}';
    }
}

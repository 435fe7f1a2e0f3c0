/*
 * Bus event naming a tab by id. A navigator event can be attached after construction; it is null
 * until setPostEvent is called.
 */
package de.dravirix.app.bus;

import de.dravirix.app.services.InAppNavigatorService;

public class SwitchToTabEvent implements RxBus.Event {

    private final String tabId;
    private InAppNavigatorService.InAppNavigatorEvent postEvent;

    public SwitchToTabEvent(String tabId) {
        this.tabId = tabId;
    }

    public String getTabId() {
        return tabId;
    }

    public InAppNavigatorService.InAppNavigatorEvent getPostEvent() {
        return postEvent;
    }

    public void setPostEvent(InAppNavigatorService.InAppNavigatorEvent postEvent) {
        this.postEvent = postEvent;
    }

    @Override
    public String getEventInfo() {
        // The tab id is quoted, for example "tabId : 'home'"; postEvent prints through its own
        // toString or as null.
        return getClass().getSimpleName() + ", tabId : '" + tabId + "'" + ", postEvent :" + postEvent;
    }
}

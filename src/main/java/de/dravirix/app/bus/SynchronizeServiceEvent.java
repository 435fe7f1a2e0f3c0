/*
 * Mutable RxBus event whose only state is a parameter map set after construction.
 */
package de.dravirix.app.bus;

import java.util.Map;

/**
 * A step of the favourites import, sent by the server's routing ("internalEvent") and handled by SynchronizeService.
 * Created by class name through its no-argument constructor.
 */
public class SynchronizeServiceEvent implements RxBus.Event {
    private Map<String, Object> params;

    /**
     * Needed for creation by class name; params stay null until setParams is called.
     */
    public SynchronizeServiceEvent() {
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public String getEventInfo() {
        return "SynchronizeServiceEvent{params=" + params + "}";
    }
}

/*
 * Carries the list of in-app link entries to route through. The list reference is stored as
 * passed, so later changes by the poster are visible to subscribers.
 */
package de.dravirix.app.bus;

import de.dravirix.app.services.InAppLinkContent;

import java.util.ArrayList;

public class RoutingEvent implements RxBus.Event {

    private ArrayList<InAppLinkContent> routingList;

    public RoutingEvent(ArrayList<InAppLinkContent> routingList) {
        this.routingList = routingList;
    }

    public ArrayList<InAppLinkContent> getRoutingList() {
        return routingList;
    }

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName() + " (" + routingList + ")";
    }
}

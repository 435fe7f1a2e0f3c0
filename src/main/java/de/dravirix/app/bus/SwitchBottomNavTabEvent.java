/*
 * Bus event asking the bottom navigation to switch to the tab identified by an address string.
 * Follow-up in-app link contents can be attached after construction through setNextEvents.
 * switchOnly defaults to false, and only the two-argument constructor changes it.
 */
package de.dravirix.app.bus;

import de.dravirix.app.services.InAppLinkContent;

import java.util.ArrayList;

public class SwitchBottomNavTabEvent implements RxBus.Event {

    private String address;
    private boolean switchOnly = false;

    /**
     * No constructor fills this, so it is null until setNextEvents runs.
     */
    private ArrayList<InAppLinkContent> nextEvents;

    public SwitchBottomNavTabEvent(String address){
        this.address = address;
    }

    public SwitchBottomNavTabEvent(String address, boolean switchOnly) {
        this.address = address;
        this.switchOnly = switchOnly;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String getEventInfo() {
        // Log text shows only the address; switchOnly and nextEvents appear in toString.
        return getClass().getSimpleName() + ", address: " + address;
    }

    public ArrayList<InAppLinkContent> getNextEvents() {
        return nextEvents;
    }

    public void setNextEvents(ArrayList<InAppLinkContent> nextEvents) {
        this.nextEvents = nextEvents;
    }

    public boolean isSwitchOnly() { return switchOnly; }

    @Override
    public String toString() {
        return "SwitchBottomNavTabEvent{" +
                "address='" + address + '\'' +
                ", switchOnly=" + switchOnly +
                ", nextEvents=" + nextEvents +
                '}';
    }
}

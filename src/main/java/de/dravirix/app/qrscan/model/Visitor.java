/*
 * Bundles one visitor's event data with that visitor's personal data.
 */
package de.dravirix.app.qrscan.model;

public class Visitor {
    EventData eventData;
    VisitorData visitorData;

    public Visitor(EventData eventData, VisitorData visitorData) {
        this.eventData = eventData;
        this.visitorData = visitorData;
    }

}

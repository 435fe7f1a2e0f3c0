/*
 * Holds the event part of a parsed barcode: organizer, event and block identifiers and two flag
 * values, all read once from a QrBarcodeHelper in the constructor.
 */
package de.dravirix.app.qrscan.model;

import de.dravirix.app.qrscan.utils.QrBarcodeHelper;

public class EventData {
    String organizerIdentifier;
    String eventIdentifier;
    String block;
    long mandatoryFields;
    long eventMandatoryFields;

    public EventData(QrBarcodeHelper helper) {
        this.organizerIdentifier = helper.getOrganizerID();
        this.eventIdentifier = helper.getEventIdentification();
        this.block = helper.getBlockIdentification();
        // mandatoryFields takes the helper's flags and eventMandatoryFields its event flags, both
        // kept as raw long values.
        this.mandatoryFields = helper.getFlags();
        this.eventMandatoryFields = helper.getEventFlags();
    }

    @Override
    public String toString() {
        return "EventData{" +
                "organizerIdentifier='" + organizerIdentifier + '\'' +
                ", eventIdentifier='" + eventIdentifier + '\'' +
                ", block='" + block + '\'' +
                ", mandatoryFields=" + mandatoryFields +
                ", eventMandatoryFields=" + eventMandatoryFields +
                '}';
    }
}

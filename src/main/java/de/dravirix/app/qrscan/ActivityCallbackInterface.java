package de.dravirix.app.qrscan;

import de.dravirix.app.qrscan.utils.ScanStatus;

import java.util.EnumSet;

/**
 * Implemented by the activity hosting these fragments; they cast getActivity() to it.
 */
public interface ActivityCallbackInterface {

    String getBarcode();

    void clearBarcode();

    void setScanStatus( EnumSet<ScanStatus> scanStatuses);

    EnumSet<ScanStatus> getScanStatuses();

    void setToolbarTitle( String title );

    void doSuperOnBackPressed();

    void resetLastTransmissionDate();

    void setLastTransmissionDate();
}

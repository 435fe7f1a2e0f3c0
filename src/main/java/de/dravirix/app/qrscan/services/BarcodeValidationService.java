/*
 * Validates scanned barcodes and keeps the address store in step with them. checkAndSaveQRcode
 * parses raw text and, when it is valid, replaces any stored scans with this one. getQrCodeFromDb
 * rebuilds a helper from the last stored scan. checkAddressFields writes the barcode's flag values
 * onto stored addresses and reports whether every address passes validation. The database service
 * is injected through the application component in the constructor.
 */
package de.dravirix.app.qrscan.services;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.qrscan.db.Address;
import de.dravirix.app.qrscan.db.AddressDatabaseServiceJ256;
import de.dravirix.app.qrscan.db.ScannedQRcode;
import de.dravirix.app.qrscan.utils.QrBarcodeHelper;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class BarcodeValidationService {
    private static final String TAG = BarcodeValidationService.class.getSimpleName();

    @Inject
    AddressDatabaseServiceJ256 addressDatabaseServiceJ256;

    @Inject
    public BarcodeValidationService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    public QrBarcodeHelper checkAndSaveQRcode(String rawqrCode) {
        // Starts with an empty helper, so a thrown exception still returns an object rather than
        // null.
        QrBarcodeHelper helper = new QrBarcodeHelper();
        try {
            helper = new QrBarcodeHelper(rawqrCode);
            if (helper.isValid()) {
                // Deleting before creating leaves only this scan stored for getQrCodeFromDb to
                // read back.
                addressDatabaseServiceJ256.getScannedQRcodeDAO().deleteAllScannCode();
                ScannedQRcode scann = new ScannedQRcode();
                scann.setRawQrCode(helper.getRawString());
                addressDatabaseServiceJ256.getScannedQRcodeDAO().create(scann);
            }
        } catch (Exception e) {
            Log.e(TAG, "checkAndSaveQRcode :'" + rawqrCode + "'", e);
        }
        return helper;
    }

    /**
     * Returns false for an empty organizer or event id, for no stored addresses, or on any
     * exception. On an exception, updates already written stay in the database.
     */
    public boolean checkAddressFields(QrBarcodeHelper helper, QrBarcodeHelper oldHelper, boolean isInstantCheckin) {
        Log.d(TAG, "checkAddressFields " + helper + "\n old : " + oldHelper);
        long fields = helper.getFlags();
        long eventFields = helper.getEventFlags();
        boolean isValid = false;
        try {
            if (StringUtil.isEmpty(helper.getOrganizerID()) || StringUtil.isEmpty(helper.getEventIdentification())) {
                Log.e(TAG, "Organizer or Event Id is empty " + helper.toString());
                return false;
            }
            boolean allValid = true;
            boolean changedEvent = false;
            // A different organizer or event from the previous barcode forces every address to be
            // rewritten, even when its flags already match.
            if (oldHelper != null && (!helper.getOrganizerID().equals(oldHelper.getOrganizerID()) || !helper.getEventIdentification().equals(oldHelper.getEventIdentification()))) {
                changedEvent = true;
            }
            List<Address> addresses = addressDatabaseServiceJ256.getAddressDAO().queryForAll();
            if (addresses.size() < 1) {
                return false;
            }
            for (Address address : addresses) {
                // Addresses that already carry these flags for the same event are only validated,
                // not updated.
                if (address.getFlags() == fields && address.getEntryFlags() == eventFields && !changedEvent) {
                    if (!address.isValid(isInstantCheckin)) allValid = false;
                    continue;
                }
                address.setFlags(fields);
                address.setEntryFlags(eventFields);
                address.setUpdateDate(new Date(System.currentTimeMillis()));
                // Each rewritten address gets a fresh update date and has its health check reset
                // to false.
                address.setHealthyCheck(false);
                addressDatabaseServiceJ256.getAddressDAO().update(address);
                if (!address.isValid(isInstantCheckin)) allValid = false;
            }
            // only reported as valid when all addresses were processed without error
            isValid = allValid;
        } catch (Exception e) {
            Log.e(TAG, "checkAddressFields " + helper, e);
        }
        Log.d(TAG, "valid :" + isValid);
        return isValid;
    }

    /**
     * Returns null when no scan is stored or when reading or parsing fails.
     */
    public QrBarcodeHelper getQrCodeFromDb() {
        ScannedQRcode scann = null;
        try {
            scann = addressDatabaseServiceJ256.getScannedQRcodeDAO().getLastRecordSet();
            if (scann != null) return new QrBarcodeHelper(scann.getRawQrCode());
        } catch (Exception e) {
            Log.e(TAG, "getQrCodeFromDb :" + scann, e);
        }
        return null;
    }
}

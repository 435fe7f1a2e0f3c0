/*
 * String keys shared between screens: DecoderFragment reads some of them as extras of its
 * launching intent, writes the scan result under others, and uses the rest as keys in navigation
 * bundles.
 */
package de.dravirix.app.qrscan;

public class ConstHelper {

    public final static String ADDRESS_TAG_HASH = "addressTagHash";
    public final static String SHOW_HIOSTORY_ONLY = "showHistoryOnly";
    /**
     * The key's value is "ADDRESS_TAG", not "LAYOUT_TAG". The scanner reads it from its launching
     * intent and copies it unchanged into the result intent.
     */
    public final static String LAYOUT_TAG = "ADDRESS_TAG";
    /**
     * Read by the scanner as an int extra (-1 when absent) and echoed back beside the scanned
     * text.
     */
    public final static String DB_ID = "DB_ID";

    public final static String PHONE_SIGNATURE = "PHONE_SIGNATURE";
    public final static String PHONE_NUMBER = "PHONE_NUMBER";
    public final static String VISITOR_TAN_URL = "TanRequestUrl";
    public final static String VISITOR_TAN_VALIDATE_URL = "TanValidateUrl";

    public final static String BARCODE_RESULT = "BARCODE_RESULT";
    public final static String SCAN_STATUS = "SCAN_STATUS";
    public final static String SHOW_AGB = "SHOW_AGB";
    /**
     * In navigation bundles this holds the raw scanned text on the invalid-code path, and the
     * extracted config string otherwise.
     */
    public final static String QR_CODE = "QR_CODE";
    /**
     * The value is ignored: any non-null string under this key switches the scanner into
     * return-the-barcode mode.
     */
    public final static String BARCODE_AS_RESULT = "BARCODE_AS_RESULT";
    public final static String CHECK_MODE = "CHECK_MODE";
    public final static String ENTRY_MODE = "ENTRY_MODE";
    public final static String EDIT_MODE = "EDIT_MODE";
    /**
     * Stored with itself as the value, so only the key's presence matters to the receiving screen.
     */
    public final static String NAVIGATE_2_DATA_SEND = "NAVIGATE_2_DATA_SEND";
    public final static String LAST_TRANSMITION = "last_transmition";
    public final static String UPLOAD_URL = "UploadUrl";
    public final static String FROM_AGB = "FROM_AGB";
    public final static String TAN_SIGNATUR_AS_RESULT = "TAN_SIGNATUR_AS_RESULT";

    public final static String SEATINFO_SEAT_INFO = "combindSeatInfo";
    public final static String SEATINFO_ADDITION = "seatInfo";
    public final static String SEATINFO_SEAT = "seat";
    public final static String SEATINFO_AREA = "area";
    public final static String SEATINFO_ENTRANCE = "entrance";
    public final static String SEATINFO_ROW = "row";
    public final static String SEATINFO_TICKETNUMBER = "ticketNumber";
    public final static String SEATINFO_SINGLE_SEAT = "singleSeat";
    public final static String GET_SEAT_INFO = "GET_SEAT_INFO";


}

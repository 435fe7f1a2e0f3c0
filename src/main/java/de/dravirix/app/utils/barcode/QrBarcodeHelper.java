/*
 * Decodes a six-part QR payload separated by '|' into a send marker, two flag sets and three
 * identifiers, and renders any text as a QR bitmap. The string constructor splits the payload and
 * parses parts 1 and 2 as longs. It expands those masks through BarcodeFlagField and
 * EventBarcodeFlagField and sets valid only when every part passes; parse errors are logged and
 * leave valid false. The static textToImageEncode methods use ZXing to build a square bit matrix
 * and copy it into an Android Bitmap.
 */
package de.dravirix.app.utils.barcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class QrBarcodeHelper implements Serializable
{
    /**
     * Requested side length, in pixels, of the generated QR bitmap.
     */
    static int QRcodeWidth = 1300;
    private static final String TAG = "QrBarcodeHelper";
    /**
     * A payload must have this many parts: send marker, barcode flags, event flags, event, block
     * and organizer identification.
     */
    private static final int PARTS_COUNT = 6;
    boolean valid;
    String rawString;
    boolean send;
    EnumSet<BarcodeFlagField> barcodeFlagFields;
    Long flags;
    EnumSet<EventBarcodeFlagField> eventBarcodeFlagFields;
    /**
     * Stays -1 until a non-negative event mask is parsed, so a check for >= 0 tells whether one
     * was read.
     */
    Long eventFlags;
    String eventIdentification;
    String blockIdentification;
    String organizerID;

    /**
     * Opaque ARGB colours used for set and unset matrix cells.
     */
    public static int black = 0xFF000000;
    public static int white = 0xFFFFFFFF;

    /**
     * Builds a placeholder that is never valid, has no flags and carries a fixed raw string.
     */
    public QrBarcodeHelper(){
        valid = false;
        eventFlags = -1L;
        rawString = "Wrong_Barcode";
        valid = false;
    }

    public QrBarcodeHelper(String barcode){
        valid = false;
        eventFlags = -1L;
        rawString = barcode;
        try {
            if(StringUtil.isNotEmpty(barcode)){
                valid = false;
                // String.split drops trailing empty strings, so a payload whose last part is empty
                // yields fewer than six parts and stays invalid.
                String[] bcParty = barcode.split("\\|");
                if (bcParty != null && bcParty.length == PARTS_COUNT)
                {
                    try
                    {
                        // Anything other than "f" or "F" in the first part, including an empty
                        // string, counts as send.
                        send = !"f".equals(bcParty[0])
                                && !"F".equals(bcParty[0]);
                        // A non-numeric part throws NumberFormatException, which is caught below
                        // and leaves valid false.
                        Long intFlags = Long.parseLong(bcParty[1]);
                        if (intFlags >= 0)
                        {
                            barcodeFlagFields = BarcodeFlagField.getStatusFlags(intFlags);
                            flags = intFlags;
                        }
                        Long eventFlags = Long.parseLong(bcParty[2]);
                        if (eventFlags >= 0)
                        {
                            eventBarcodeFlagFields = EventBarcodeFlagField.getStatusFlags(eventFlags);
                            this.eventFlags = eventFlags;
                        }
                        eventIdentification = bcParty[3];
                        blockIdentification = bcParty[4];
                        organizerID = bcParty[5];
                        // For "t|1|0|E1|B1|O1" this gives send true, flags {CheckHealthy}, event
                        // flags 0 with an empty event set, and valid true. A barcode mask of 0
                        // gives an empty flag set and valid false.
                        valid = !barcodeFlagFields.isEmpty() && this.eventFlags >= 0
                                && StringUtil.isNotEmpty(eventIdentification)
                                && StringUtil.isNotEmpty(blockIdentification)
                                && StringUtil.isNotEmpty(organizerID);
                    }
                    catch (Exception e)
                    {
                        Log.e(TAG, "QrCode int '" + bcParty[1] + "'", e);
                    }
                }
            }
        }catch (Exception e){
            Log.e(TAG, "decode qr code '"+ barcode +"'",e);
        }
    }

    public String addSMSValidation(){
        return rawString;
    }

    public boolean isValid()
    {
        return valid;
    }

    public String getRawString()
    {
        return rawString;
    }

    public boolean isSend()
    {
        return send;
    }

    public EnumSet<BarcodeFlagField> getBarcodeFlagFields()
    {
        return barcodeFlagFields;
    }

    public void setBarcodeFlagFields(EnumSet<BarcodeFlagField> barcodeFlagFields)
    {
        this.barcodeFlagFields = barcodeFlagFields;
    }

    public Long getFlags()
    {
        return flags;
    }

    public EnumSet<EventBarcodeFlagField> getEventBarcodeFlagFields()
    {
        return eventBarcodeFlagFields;
    }

    public void setEventBarcodeFlagFields(EnumSet<EventBarcodeFlagField> eventBarcodeFlagFields)
    {
        this.eventBarcodeFlagFields = eventBarcodeFlagFields;
    }

    public Long getEventFlags()
    {
        return eventFlags;
    }

    public void setEventFlags(Long eventFlags)
    {
        this.eventFlags = eventFlags;
    }

    public String getEventIdentification()
    {
        return eventIdentification;
    }

    public String getBlockIdentification()
    {
        return blockIdentification;
    }

    public String getOrganizerID()
    {
        return organizerID;
    }

    public static Bitmap textToImageEncode(String Value) {
        return QrBarcodeHelper.textToImageEncode(Value, false);
    }

    /**
     * Returns null if encoding throws. With isMargin the code gets a quiet zone 2 modules wide;
     * otherwise it has none.
     */
    public static Bitmap textToImageEncode(String Value, boolean isMargin) {
        BitMatrix bitMatrix;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, isMargin ? 2 : 0);
            // DATA_MATRIX.QR_CODE is a static field reached through another constant and resolves
            // to QR_CODE.
            bitMatrix = new MultiFormatWriter().encode(
                Value,
                BarcodeFormat.DATA_MATRIX.QR_CODE,
                        QRcodeWidth, QRcodeWidth,
                hints
            );
        } catch (Exception e) {
            Log.e(TAG, "create barcode", e);
            return null;
        }

        int bitMatrixWidth = bitMatrix.getWidth();

        int bitMatrixHeight = bitMatrix.getHeight();

        // Row-major buffer in which cell (x, y) lands at index y * width + x.
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

        for (int y = 0; y < bitMatrixHeight; y++) {
            int offset = y * bitMatrixWidth;

            for (int x = 0; x < bitMatrixWidth; x++) {

                    pixels[offset + x] = bitMatrix.get(x, y) ?
                            QrBarcodeHelper.black : QrBarcodeHelper.white;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight,Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, QRcodeWidth, 0,0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }

    @Override
    public String toString()
    {
        return "DravirixQrBarcodeHelper{" +
                "valid=" + valid +
                ", rawStr='" + rawString + '\'' +
                ", send=" + send +
                ", barcodeFlagFields=" + barcodeFlagFields +
                ", flags=" + flags +
                ", eventBarcodeFlagFields=" + eventBarcodeFlagFields +
                ", eventFlags=" + eventFlags +
                ", eventIdentification='" + eventIdentification + '\'' +
                ", blockIdentification='" + blockIdentification + '\'' +
                ", organizerID='" + organizerID + '\'' +
                '}';
    }
}

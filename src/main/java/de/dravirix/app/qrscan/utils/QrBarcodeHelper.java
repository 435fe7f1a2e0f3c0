/*
 * Parses a scanned code string into a send flag, two flag sets and three identifiers, recording
 * whether every part is usable. It also renders any text into a QR code bitmap. Within this class
 * only the string constructor can set valid to true, and the no-argument constructor yields a
 * fixed invalid marker. The setters change flag sets and event flags without updating valid or
 * rawString.
 */
package de.dravirix.app.qrscan.utils;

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

public class QrBarcodeHelper implements Serializable {
  private static final String TAG = QrBarcodeHelper.class.getSimpleName();
  /**
   * Number of '|'-separated parts the constructor requires.
   */
  private static final int PARTS_COUNT = 6;

  boolean valid = false;
  boolean send;
  String rawString;
  EnumSet<BarcodeFlagField> barcodeFlagFields;

  Long flags;
  EnumSet<EventBarcodeFlagField> eventBarcodeFlagFields;

  /**
   * Starts at -1, so the validity check fails unless a non-negative event flags value was parsed.
   */
  Long eventFlags = -1L;

  String eventIdentification;
  String blockIdentification;
  String organizerID;

  /**
   * Requested width and height, in pixels, of the generated QR image.
   */
  static int QRcodeWidth = 1300;
  /**
   * Opaque ARGB colours for set and unset modules.
   */
  public static int black = 0xFF000000;
  public static int white = 0xFFFFFFFF;

  public QrBarcodeHelper() {
    valid = false;
    rawString = "Wrong_Barcode";
  }

  /*
   * expects six '|'-separated parts: send flag|flags|event flags|event id|block id|organizer id
   */
  public QrBarcodeHelper(String validString) {
    valid = false;
    rawString = validString;
    try {
      // Empty input leaves the instance invalid with only rawString set.
      if (StringUtil.isEmpty(validString)) return;


      // split drops trailing empty strings, so "t|1|0|E|B|" yields five parts and is rejected as
      // if a part were missing.
      String[] parts = validString.split("\\|");
      if (parts == null || parts.length != PARTS_COUNT) return;

      try {
        // Any first part other than "f" or "F" means send, including "t", "x" or an empty part.
        send = !("f".equals(parts[0]) || "F".equals(parts[0]));

        // A non-numeric value throws NumberFormatException, which the inner catch logs, and valid
        // stays false.
        Long flags = Long.parseLong(parts[1]);
        // A negative value stores nothing, so flags and barcodeFlagFields keep their null defaults
        // and valid stays false.
        if (flags >= 0) {
          barcodeFlagFields = BarcodeFlagField.getStatusFlags(flags);
          this.flags = flags;
        }

        Long eventFlags = Long.parseLong(parts[2]);
        if (eventFlags >= 0) {
          eventBarcodeFlagFields = EventBarcodeFlagField.getStatusFlags(eventFlags);
          this.eventFlags = eventFlags;
        }

        eventIdentification = parts[3];
        blockIdentification = parts[4];
        organizerID = parts[5];

        // Example: "t|3|0|E1|B2|O3" is valid when the flag set decoded from 3 is non-empty;
        // "t|3|0||B2|O3" is not, because the event identifier is empty.
        valid = !barcodeFlagFields.isEmpty() &&
          this.eventFlags >= 0 &&
          StringUtil.isNotEmpty(eventIdentification) &&
          StringUtil.isNotEmpty(blockIdentification) &&
          StringUtil.isNotEmpty(organizerID);
      } catch (Exception e) {
        Log.e(TAG, "QrCode int '" + parts[1] + "'", e);
      }
    } catch (Exception e) {
      Log.e(TAG, "decode qr code '" + validString + "'", e);
    }
  }

  public String addSMSValidation() {
    return rawString;
  }

  public boolean isValid() {
    return valid;
  }

  public String getRawString() {
    return rawString;
  }

  public boolean isSend() {
    return send;
  }

  public EnumSet<BarcodeFlagField> getBarcodeFlagFields() {
    return barcodeFlagFields;
  }

  public void setBarcodeFlagFields(EnumSet<BarcodeFlagField> barcodeFlagFields) {
    this.barcodeFlagFields = barcodeFlagFields;
  }

  public Long getFlags() {
    return flags;
  }

  public EnumSet<EventBarcodeFlagField> getEventBarcodeFlagFields() {
    return eventBarcodeFlagFields;
  }

  public void setEventBarcodeFlagFields(EnumSet<EventBarcodeFlagField> eventBarcodeFlagFields) {
    this.eventBarcodeFlagFields = eventBarcodeFlagFields;
  }

  public Long getEventFlags() {
    return eventFlags;
  }

  public void setEventFlags(Long eventFlags) {
    this.eventFlags = eventFlags;
  }

  public String getEventIdentification() {
    return eventIdentification;
  }

  public String getBlockIdentification() {
    return blockIdentification;
  }

  public String getOrganizerID() {
    return organizerID;
  }

  /**
   * Returns null if encoding fails. Text is encoded as UTF-8 with no margin, and each matrix cell
   * becomes one pixel, black where set and white elsewhere, stored row by row at offset y * width.
   */
  public static Bitmap textToImageEncode(String Value) {
    BitMatrix bitMatrix;
    try {
      Map<EncodeHintType, Object> hintMap = new HashMap<EncodeHintType, Object>();
      hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
      hintMap.put(EncodeHintType.MARGIN, 0);
      // The format expression resolves to the enum constant QR_CODE.
      bitMatrix = new MultiFormatWriter().encode(
        Value,
        BarcodeFormat.DATA_MATRIX.QR_CODE,
        QRcodeWidth, QRcodeWidth, hintMap);
    } catch (Exception e) {
      Log.e(TAG, "create barcode", e);
      return null;
    }

    int bitMatrixWidth = bitMatrix.getWidth();

    int bitMatrixHeight = bitMatrix.getHeight();

    int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

    for (int y = 0; y < bitMatrixHeight; y++) {
      int offset = y * bitMatrixWidth;
      for (int x = 0; x < bitMatrixWidth; x++) {
        pixels[offset + x] = bitMatrix.get(x, y) ? black : white;
      }
    }

    // With four bits per channel, pure black and white convert to ARGB_4444 without loss.
    Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);

    bitmap.setPixels(pixels, 0, QRcodeWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
    return bitmap;
  }

  @Override
  public String toString() {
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

/*
 * Static string helpers. They provide null-tolerant joining, emptiness and equality checks, a
 * checksum of an object's Gson JSON form, hex output and a hex dump, and map printing. The
 * null-tolerant helpers treat null like the empty string and return "" or false for it instead of
 * throwing.
 */
package de.dravirix.app.utils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class StringUtil {

    private static final String TAG = "StringUtil";

    public static String join(String[] src, String separator) {
        if (null == src || src.length == 0) {
            return "";
        }
        // The array form only wraps the array as a list; both forms return "" for null or empty
        // input.
        return join(Arrays.asList(src), separator);
    }

    public static String join(List<String> src, String separator) {
        if (null == src || src.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < src.size(); i++) {
            sb.append(src.get(i));
            // The separator goes only between items: [a, b, c] with "," gives a,b,c. A null item
            // is appended as the text null.
            if ((i + 1) < src.size()) {
                sb.append(separator);
            }
        }
        return sb.toString();

    }

    public static boolean isEmpty(String value) {
        return null == value || value.isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static String isEmptyReturnSpace(String value) {
        return isEmpty(value) ? "" : value;
    }

    public static boolean stringEquals(String strg1, String strg2) {
        // Two nulls are equal; null and non-null are not; otherwise String.equals decides.
        return (null != strg1) ? strg1.equals(strg2) : null == strg1 && null == strg2;
    }

    public static String notNull(@Nullable String value) {
        return null == value ? "" : value;
    }

    public static String getChecksum(@Nullable Object value, @Nullable String salt, boolean sha256) {
        try {
            Gson gson = new Gson();
            // The digested text is the JSON, followed by "_" and the salt when the salt is
            // non-empty; for a map a→1 and salt s it is {"a":1}_s. Its bytes use the platform
            // default charset.
            String sValue = gson.toJson(value) + (isNotEmpty(salt) ? "_" + salt : "");
            MessageDigest md = MessageDigest.getInstance(sha256 ? "SHA-256" : "");
            byte[] digest = md.digest(sValue.getBytes());
            return byteArrayToHex(digest);
        } catch (Exception e) {
            Log.e(TAG, "create SHA-256 :" + value, e);
            // On any failure the result is the hex of the current date text joined to "_ERROR_"
            // and the salt, so it varies with time and is not a stable checksum.
            return byteArrayToHex(new String((new Date()).toString() + "_ERROR_" + salt).getBytes());
        }
    }

    public static String byteArrayToHex(byte[] a) {
        // A null array throws NullPointerException here; it is not guarded like the other helpers.
        StringBuilder sb = new StringBuilder(a.length * 2);
        for (byte b : a) {
            sb.append(String.format("", b));
        }
        return sb.toString();
    }

    public static String mapToString(@Nullable Map map) {
        if (null == map) {
            return "null";
        }
        // Entries print as key=value in the map's iteration order, e.g. [a=1, b=2]; a null map
        // gives the text null.
        return Arrays.toString(map.entrySet().toArray());
    }

    public static String formatHexDump(@Nullable byte[] array, int offset, int length) {
        if (null == array) {
            return "";
        }
        final int width = 16;
        StringBuilder result = new StringBuilder();
        // Walks from offset in rows of 16 bytes. length is not clipped to the array, so rows past
        // its end get only padding.
        for (int rowOffset = offset; rowOffset < offset + length; rowOffset += width) {
            result.append(String.format("", rowOffset));
            for (int index = 0; index < width; index++) {
                // Positions past the array's end get three spaces. Example: a 20-byte array with
                // offset 0 and length 20 gives rows at 0 and 16, and the second row holds 4 bytes
                // and 12 pads.
                if (rowOffset + index < array.length) {
                    result.append(String.format("", array[rowOffset + index]));
                } else {
                    result.append("   ");
                }
            }
            if (rowOffset < array.length) {
                // Only rows that start inside the array get a text part, which is at most 16 bytes
                // wide; the second row of the 20-byte example decodes min(16, 4) = 4 bytes.
                int asciiWidth = Math.min(width, array.length - rowOffset);
                result.append("  |  ");
                try {
                    String ascii = new String(array, rowOffset, asciiWidth, "UTF-8")
                            .replaceAll("\r\n", " ").replaceAll("\n", " ");
                    result.append(ascii);
                } catch (Exception ignore) {
                }
            }
            result.append(String.format(""));
        }
        return result.toString();
    }

}

/*
 * Computes an HMAC-SHA256 of a message under a string key and returns it as lowercase hex.
 */
package de.dravirix.app.services.queueit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class HashHelper {
    public static String generateSHA256Hash(String key, String message) throws Exception {

        // Key and message are both encoded as UTF-8, so the same text always yields the same MAC
        // bytes.
        byte[] byteKey = key.getBytes("UTF-8");
        final String HMAC_SHA256 = "HmacSHA256";
        SecretKeySpec sha256Key =  new SecretKeySpec(byteKey, HMAC_SHA256);
        Mac mac = Mac.getInstance(HMAC_SHA256);

        mac.init(sha256Key);
        byte[] macBytes = mac.doFinal(message.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();

        for (byte b:macBytes) {
            // Each byte becomes two hex digits, with negative bytes printed as unsigned (-1 gives
            // "ff"), so the 32-byte MAC always becomes 64 characters.
            sb.append(String.format("%1$02x", b));
        }

        return sb.toString();
    }

}

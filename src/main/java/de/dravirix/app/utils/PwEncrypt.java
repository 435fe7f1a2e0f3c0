/*
 * Encrypts and decrypts password strings with a DES key held by the instance. encryptPassword
 * produces Base64 text with a marker appended, and decryptPassword reverses this only for input
 * that isEncrypted accepts. Both constructors build the key through init, the first from constant
 * bytes and the second from the caller's bytes. If building the key fails, the error is logged and
 * the key stays null, so every later call ends in its exception path.
 */
package de.dravirix.app.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class PwEncrypt {

    private final String recognizePW = "";
    private SecretKey key;
    private static final String LOG_TAG = "PwEncrypt";

    public PwEncrypt() {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            baos.write(LOG_TAG.getBytes("UTF8"));
            byte[] byArray = {(byte) 'B'};
            baos.write(byArray);
            baos.flush();

            init(baos.toByteArray());
        } catch (Exception e) {
            Log.e(LOG_TAG, "generateSecret " + e.toString());
        }
    }

    public PwEncrypt(byte[] secret) {
        init(secret);
    }

    private void init(byte[] secret) {
        try {
            // DESKeySpec reads only the first 8 bytes of the array and throws if fewer are given;
            // that failure is logged below and leaves key unset.
            DESKeySpec keySpec = new DESKeySpec(secret);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            key = keyFactory.generateSecret(keySpec);
        } catch (Exception e) {
            Log.e(LOG_TAG, "generateSecret2 " + e.toString());
        }
    }

    public byte[] encryptPassword(String password) {

        try {
            byte[] cleartext = password.getBytes("UTF8");
            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] ctext = cipher.doFinal(cleartext);
            // NO_WRAP keeps the Base64 text free of line breaks, so the marker appended next stays
            // the very end of the output, where endsWith looks for it.
            ctext = Base64.encode(ctext, Base64.NO_WRAP);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            baos.write(ctext);
            baos.write(recognizePW.getBytes());
            baos.flush();
            return baos.toByteArray();
        } catch (Exception e) {
            Log.e(LOG_TAG, "encryptPW " + e.toString());
        }

        // Null signals failure, for example a null password or a key that was never built.
        return null;
    }

    public String decryptPassword(byte[] ctext) {
        try {
            // The bytes are read with the platform default charset, which matches here because
            // Base64 output is plain ASCII.
            String decoStr = new String(ctext);
            int hashLength = decoStr.length() - recognizePW.length();
            
            if (isEncrypted(decoStr)) {
                // Cuts the marker off the end, which leaves exactly the Base64 text that
                // encryptPassword wrote.
                decoStr = decoStr.substring(0, hashLength);
                byte[] decoString = Base64.decode(decoStr, Base64.NO_WRAP);
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.DECRYPT_MODE, key);
                byte[] clearbyte = cipher.doFinal(decoString);
                return new String(clearbyte, "UTF8");
            } else {
                Log.d(LOG_TAG, "No encrypted PW");
                // Callers can tell the outcomes apart: null means the input has no marker, and the
                // empty string in the catch means decoding or decryption failed, including for
                // null input.
                return null;
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, "decryptPW " + e.toString());
            return "";
        }

    }

    public boolean isEncrypted(String data) {
        return data != null && data.endsWith(recognizePW) && (data.length() - recognizePW.length() >= 0);
    }
}

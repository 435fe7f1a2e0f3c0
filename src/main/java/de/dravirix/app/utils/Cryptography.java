/*
 * Encrypts strings with an AES-GCM key stored in the Android KeyStore and returns them as Base64.
 * The format is a random 12-byte IV followed by the ciphertext and tag. Each public encrypt or
 * decrypt first runs initKeys, which creates the key under KEY_ALIAS or replaces an entry of the
 * wrong type. Decryption also accepts values written under a fixed IV, and if the cipher cannot be
 * initialised it clears the KeyStore entry and the saved preferences before rethrowing. Key setup
 * and removal share one static lock. RSA helpers can wrap a random AES key and store it in
 * SharedPreferences.
 */
package de.dravirix.app.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

/**
 * Encrypts and decrypts strings with an AES key kept in the Android KeyStore.
 */

public class Cryptography
{
    private static final String TAG = Cryptography.class.getName();
    private static final String ANDROID_KEY_STORE_NAME = "AndroidKeyStore";
    private static final String KEY_ALIAS = "YOUR-KeyAliasForEncryption";
    private static final String RSA_ALGORITHM_NAME = "RSA";
    private static final String SHARED_PREFERENCE_NAME = "TheKeyOrNot";
    private static final String RSA_MODE = "RSA/ECB/PKCS1Padding";
    private static final String CIPHER_PROVIDER_NAME_ENCRYPTION_DECRYPTION_AES = "BC";
    private static final String CIPHER_PROVIDER_NAME_ENCRYPTION_DECRYPTION_RSA = "AndroidOpenSSL";
    private static final String CHARSET_NAME = "UTF-8";
    /**
     * The package name serves as the SharedPreferences key of the RSA-wrapped AES key.
     */
    private final String ENCRYPTED_KEY_NAME;


    // GCM IV of values that were written without an IV stored in front of them.
    private static final byte[] FIXED_IV = {
            0x5b, 0x36, 0x11, 0x34, 0x1f, 0x32, 0x1b, 0x30, 0x3d, 0x15, 0x2d, 0x2a
    };

    /**
     * GCM IV size in bytes. It is also the length threshold decryptData uses to tell whether a
     * value carries its own IV.
     */
    private static final int GCM_IV_LENGTH = 12;

    private static final String AES_MODE_LESS_THAN_M = "AES/ECB/PKCS7Padding";

    private static final String AES_MODE_M_OR_GREATER = "AES/GCM/NoPadding";
    private final Context mContext;
    /**
     * Static, so key creation and removal are serialized across all instances, not only within
     * one.
     */
    private static final Object s_keyInitLock = new Object();

    /**
     * Constructor for this class.
     *
     * @param context the {@link Context} whose package name names the saved key
     */
    public Cryptography(Context context)
    {
        mContext = context;
        ENCRYPTED_KEY_NAME = context.getPackageName();
    }

    /**
     * Makes sure a secret key exists under KEY_ALIAS. A missing key is
     * generated; an entry that is not a secret key is removed and replaced.
     */
    private void initKeys()
            throws KeyStoreException,
            CertificateException, NoSuchAlgorithmException,
            IOException, NoSuchProviderException,
            InvalidAlgorithmParameterException,
            UnrecoverableEntryException, NoSuchPaddingException, InvalidKeyException
    {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE_NAME);

        // The AndroidKeyStore provider is loaded with a null parameter; it needs no stream or
        // password.
        keyStore.load(null);

        synchronized (s_keyInitLock)
        {
        // True only when the alias is absent. An existing alias is checked for its type below.
        boolean initKeys = !keyStore.containsAlias(KEY_ALIAS);

        if (!initKeys)
        {
            boolean hasSecretKeyEntry = false;

            try
            {
                // Get the key based on its alias
                KeyStore.Entry entry =
                        keyStore.getEntry(KEY_ALIAS, null);

                // Any other entry type, or a lookup that throws NullPointerException or
                // UnrecoverableKeyException, leaves this false. The entry is then deleted and a
                // new AES key is generated.
                hasSecretKeyEntry = entry instanceof KeyStore.SecretKeyEntry;
            }
            catch (NullPointerException | UnrecoverableKeyException e)
            {
                android.util.Log.e(TAG, "Failed to get key store entry",
                        e);
            }

            if (!hasSecretKeyEntry)
            {

                synchronized (s_keyInitLock)
                {
                    removeKeys(keyStore);
                    initValidKeys();
                }
            }
        }

        if (initKeys)
        {
            initValidKeys();
        }
        }
    }


    /**
     * Deletes the KEY_ALIAS entry from the keyStore and clears the saved
     * shared preferences.
     * @param keyStore the keystore
     * @throws KeyStoreException
     */
    protected void removeKeys(KeyStore keyStore) throws KeyStoreException
    {

        keyStore.deleteEntry(KEY_ALIAS);

        // Also clears the preferences file, so an RSA-wrapped key never outlives its KeyStore
        // entry.
        removeSavedSharedPreferences();
    }

    private void initValidKeys() throws NoSuchAlgorithmException, NoSuchProviderException
            , InvalidAlgorithmParameterException, CertificateException
            , UnrecoverableEntryException
            , NoSuchPaddingException, KeyStoreException, InvalidKeyException
            , IOException
    {
        synchronized (s_keyInitLock)
        {
            generateKeysForAPIMOrGreater();
        }
    }

    /**
     * This will clear the Shared Preference file that contains
     * the encrypted secret key.
     *
     */
    private void removeSavedSharedPreferences()
    {
        // commit writes synchronously and reports success, and the log shows that result.
        boolean haveClearedItems = mContext
                .getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit().clear().commit();
        android.util.Log.d(TAG, String.format("Cleared secret key shared " +
                "preferences `%s`", haveClearedItems));
    }

    /**
     * <p>Generates an RSA key pair per KEY_ALIAS in the Android KeyStore and
     * saves a random symmetric key, encrypted with its public key, in the
     * {@link android.content.SharedPreferences}.</p>
     *
     */
    private void generateKeysForAPILessThanM()
            throws NoSuchProviderException, NoSuchAlgorithmException
            , InvalidAlgorithmParameterException
            , CertificateException, UnrecoverableEntryException
            , NoSuchPaddingException, KeyStoreException, InvalidKeyException
            , IOException
    {
        // Create a start and end time, for the validity range of the key pair that's about to be
        // generated.
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 30);

        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(mContext)
                .setAlias(KEY_ALIAS)
                .setSubject(new X500Principal("CN=" + KEY_ALIAS))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
        KeyPairGenerator kpGenerator = KeyPairGenerator
                .getInstance(RSA_ALGORITHM_NAME, ANDROID_KEY_STORE_NAME);

        kpGenerator.initialize(spec);
        kpGenerator.generateKeyPair();

        saveEncryptedKey();

    }

    /**
     * Does nothing if a wrapped key is already saved. Otherwise it wraps 16 random bytes, which is
     * an AES-128 key, with the RSA public key and stores them as Base64. A failed commit is thrown
     * as IOException.
     */
    private void saveEncryptedKey()
            throws CertificateException, NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, UnrecoverableEntryException, IOException
    {
        /*
         * save the RSA-encrypted key to the Shared Preferences
         */
        SharedPreferences pref = mContext.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        if ( pref.getString(ENCRYPTED_KEY_NAME, null) != null)
        {
            return;
        }
        SecureRandom random = new SecureRandom();
        byte[] key = new byte[16];
        random.nextBytes(key);
        byte[] encryptedKey = rsaEncryptKey(key);
        String encryptedKeyB64 = Base64.encodeToString(encryptedKey,
                Base64.DEFAULT);

        SharedPreferences.Editor edit = pref.edit();
        edit.putString(ENCRYPTED_KEY_NAME, encryptedKeyB64);
        boolean commit = edit.commit();
        boolean hasSaved = commit;

        if (!hasSaved)
        {
            android.util.Log.e(TAG, "Saved keys unsuccessfully");
            throw new IOException("Could not save keys");
        }

        android.util.Log.d(TAG, "Saved keys successfully");
    }

    /**
     * Reverses saveEncryptedKey. It throws InvalidKeyException when nothing is saved and returns
     * the unwrapped bytes as an AES key.
     */
    private Key getSecretKeyAPILessThanM()
            throws CertificateException, NoSuchPaddingException,
            InvalidKeyException, NoSuchAlgorithmException, KeyStoreException,
            NoSuchProviderException, UnrecoverableEntryException, IOException
    {
        String encryptedKeyB64 = getSecretKeyFromSharedPreferences();


        if (TextUtils.isEmpty(encryptedKeyB64))
        {
            throw new InvalidKeyException(
                    "Saved key missing from shared preferences");
        }
        byte[] encryptedKey = Base64.decode(encryptedKeyB64, Base64.DEFAULT);
        byte[] key = rsaDecryptKey(encryptedKey);
        return new SecretKeySpec(key, "AES");
    }

    private String getSecretKeyFromSharedPreferences()
    {
        SharedPreferences pref = mContext.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return pref.getString(ENCRYPTED_KEY_NAME, null);
    }

    /**
     * This method creates a secret key per alias using
     * {@link android.security.keystore.KeyGenParameterSpec}
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected void generateKeysForAPIMOrGreater()
            throws NoSuchAlgorithmException, NoSuchProviderException
            , InvalidAlgorithmParameterException
    {

        KeyGenerator keyGenerator;
        keyGenerator = KeyGenerator
                .getInstance(KeyProperties.KEY_ALGORITHM_AES
                        , ANDROID_KEY_STORE_NAME);
        // The key is limited to encrypt and decrypt in GCM without padding. Because randomized
        // encryption is not required, encryptData may pass its own IV when encrypting.
        keyGenerator.init(
                new KeyGenParameterSpec.Builder(
                        KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(false)
                        .build());
        keyGenerator.generateKey();
    }

    /**
     * Encrypts the passed in string and returns it Base64 encoded.
     *
     * @param string     the string to be encrypted.
     */
    public String encryptData(String string)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            UnrecoverableEntryException, CertificateException,
            KeyStoreException, IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException
    {
        // Runs before the null check, so a null argument still triggers key creation before the
        // exception.
        initKeys();

        String encryptedBytes = null;
        if(string == null)
        {
            throw new IllegalArgumentException("Data to be decrypted must be non null");
        }
        {
                // A fresh random IV is drawn for every call, so the same text encrypts differently
                // each time.
                byte[] iv = new byte[GCM_IV_LENGTH];
                new SecureRandom().nextBytes(iv);
                Cipher cipher = Cipher.getInstance(AES_MODE_M_OR_GREATER);
                cipher.init(Cipher.ENCRYPT_MODE, getSecretKeyAPIMorGreater(), new GCMParameterSpec(
                        128, iv));
                byte[] encryptionBytes = string.getBytes(CHARSET_NAME);
                byte[] encryptedBinary = cipher.doFinal(encryptionBytes);

                // Layout is IV, then ciphertext with the 16-byte GCM tag. For example, "hi" gives
                // 12 + 2 + 16 = 30 bytes, which encode to 40 Base64 characters.
                byte[] output = new byte[iv.length + encryptedBinary.length];
                System.arraycopy(iv, 0, output, 0, iv.length);
                System.arraycopy(encryptedBinary, 0, output, iv.length, encryptedBinary.length);

                encryptedBytes = Base64.encodeToString(output, Base64.DEFAULT);

        }
        return encryptedBytes;
    }

    /**
     * Decrypts a Base64 encoded string. If the cipher cannot be initialised
     * the keys are removed.
     *
     */
    public String decryptData(String string)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            UnrecoverableEntryException, CertificateException,
            KeyStoreException, IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException
    {
            initKeys();

        byte[] encryptedBinary = null;
        if(string == null)
        {
            throw new IllegalArgumentException("Data to be decrypted must be non null");
        }
        {
                encryptedBinary = Base64.decode(string, Base64.DEFAULT);
        }

        // A value of more than 12 bytes is read as IV followed by ciphertext. A shorter one is
        // taken as ciphertext under FIXED_IV.
        boolean hasStoredIv = encryptedBinary.length > GCM_IV_LENGTH;
        Cipher cipher = null;
        Key secretKey = null;
        try
        {
            secretKey = getSecretKeyAPIMorGreater();
            cipher = Cipher.getInstance(AES_MODE_M_OR_GREATER);
            if (hasStoredIv)
            {
                // Takes the IV from the first 12 bytes of the decoded input.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(
                        128, encryptedBinary, 0, GCM_IV_LENGTH));
            }
            else
            {
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(
                        128, FIXED_IV));
            }
        }
        catch (InvalidKeyException | IOException e)
        {
            // Clearing the key and preferences makes the next initKeys generate a new key. The
            // exception is still rethrown to the caller.
            android.util.Log.e(TAG, "init Cipher", e);
            removeKeys();
            throw e;
        }
        byte[] decodedBytes;
        if (hasStoredIv)
        {
            try
            {
                // Decrypts only the bytes after the IV.
                decodedBytes = cipher.doFinal(encryptedBinary, GCM_IV_LENGTH,
                        encryptedBinary.length - GCM_IV_LENGTH);
            }
            catch (BadPaddingException e)
            {
                // A tag mismatch raises AEADBadTagException, a subclass of BadPaddingException.
                // The whole input is then retried as ciphertext under FIXED_IV, and a second
                // failure propagates.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(
                        128, FIXED_IV));
                decodedBytes = cipher.doFinal(encryptedBinary);
            }
        }
        else
        {
            decodedBytes = ( cipher.doFinal(encryptedBinary));
        }

        // Decoded as UTF-8, the charset encryptData used.
        return new String(decodedBytes, CHARSET_NAME);
    }

    /**
     * Loads the secret key stored under KEY_ALIAS from the Android KeyStore.
     *
     * @throws CertificateException     given from
     *                                  {@link KeyStore#load(java.security.KeyStore.LoadStoreParameter)}
     * @throws IOException              given from
     *                                  {@link KeyStore#load(java.security.KeyStore.LoadStoreParameter)}
     * @throws KeyStoreException        given from
     *                                  {@link KeyStore#getKey(String, char[])}
     * @throws UnrecoverableKeyException
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private Key getSecretKeyAPIMorGreater() throws CertificateException
            , NoSuchAlgorithmException, IOException, KeyStoreException
            , UnrecoverableKeyException
    {
        KeyStore ks;
        ks = KeyStore.getInstance("AndroidKeyStore");

        // Get the specific type of KeyStore
        ks.load(null);

        // Returns null if the alias does not exist. The public methods call initKeys first so that
        // the alias exists.
        return ks.getKey(KEY_ALIAS, null);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private byte[] rsaEncryptKey(byte[] secret) throws KeyStoreException,
            CertificateException, NoSuchAlgorithmException, IOException,
            NoSuchProviderException, NoSuchPaddingException,
            UnrecoverableEntryException, InvalidKeyException
    {
        KeyStore.PrivateKeyEntry entry = null;
        {

            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE_NAME);
            keyStore.load(null);
            // The cast requires an RSA key pair under KEY_ALIAS; a secret-key entry there fails
            // with ClassCastException.
            entry = ((KeyStore.PrivateKeyEntry) keyStore.getEntry(KEY_ALIAS, null));

        }

        Cipher inputCipher = Cipher.getInstance(RSA_MODE,
                CIPHER_PROVIDER_NAME_ENCRYPTION_DECRYPTION_RSA);

        inputCipher.init(Cipher.ENCRYPT_MODE, entry.getCertificate().getPublicKey());

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(
                outputStream, inputCipher);
        cipherOutputStream.write(secret);
        // Closing the stream runs the cipher's final step, so the output is complete only after
        // this call.
        cipherOutputStream.close();

        return outputStream.toByteArray();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private byte[] rsaDecryptKey(byte[] encrypted) throws KeyStoreException,
            CertificateException, NoSuchAlgorithmException, IOException,
            UnrecoverableEntryException, NoSuchProviderException,
            NoSuchPaddingException, InvalidKeyException
    {
        KeyStore.PrivateKeyEntry entry = null;
        {

            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE_NAME);
            keyStore.load(null);

            entry = ((KeyStore.PrivateKeyEntry) keyStore.getEntry(KEY_ALIAS, null));
        }
        Cipher output = Cipher.getInstance(RSA_MODE,
                CIPHER_PROVIDER_NAME_ENCRYPTION_DECRYPTION_RSA);
        output.init(Cipher.DECRYPT_MODE, entry.getPrivateKey());

        CipherInputStream cipherInputStream = new CipherInputStream(
                new ByteArrayInputStream(encrypted), output);
        // The plaintext is read one byte at a time until end of stream, then copied into a byte
        // array of exactly that length.
        ArrayList<Byte> values = new ArrayList<>();
        int nextByte;
        while ((nextByte = cipherInputStream.read()) != -1)
        {
            values.add((byte) nextByte);
        }

        byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] = values.get(i).byteValue();
        }
        return bytes;
    }

    /**
     * This method will clear the KeyStore, specifically remove from the Android
     * KeyStore and clear the keys from the Shared Preference files.
     *
     * @throws KeyStoreException        Fails to clear the Android KeyStore
     * @throws IOException              Fails to clear this KeyStore
     * @throws CertificateException     Fails to clear this KeyStore
     * @throws NoSuchAlgorithmException Fails to clear this KeyStore
     */
    public void removeKeys()
            throws KeyStoreException, CertificateException
            , NoSuchAlgorithmException, IOException
    {
        // Takes the shared lock so removal cannot overlap key creation in initKeys.
        synchronized (s_keyInitLock)
        {
            KeyStore ks;
            ks = KeyStore.getInstance(ANDROID_KEY_STORE_NAME);
            ks.load(null);
            removeKeys(ks);
        }
    }
}

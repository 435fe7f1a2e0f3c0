/*
 * Runs a fingerprint check tied to a keystore key. authenticate creates an AES key that needs user
 * authentication, builds a cipher from it, starts the platform fingerprint scan with that cipher,
 * and shows a BiometricDialog whose status line follows the scan. On success it calls the caller's
 * callback and may then evaluate a script expression. The cipher, cancellation signal and dialog
 * are fields shared by authenticate, cancelAuthentication and updateStatus, so one instance drives
 * one scan at a time, and closing the dialog cancels the scan.
 */
package de.dravirix.app.services.biometric;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.ExpressionParser;
import de.dravirix.app.utils.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.cert.CertificateException;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.inject.Inject;

public class BiometricManager {
    private static final String TAG = "BiometricManager";

    private KeyStore keyStore;

    // Variable used for storing the key in the Android Keystore container
    private static final String KEY_NAME = UUID.randomUUID().toString();

    private Cipher cipher;

    private CancellationSignal cancellationSignal;

    private BiometricDialog biometricDialog;

    private KeyGenerator keyGenerator;

    @Inject
    L10NService l10NService;

    private FingerprintManagerCompat.CryptoObject cryptoObject;

    /**
     * Constructor.
     */
    public BiometricManager() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * start the authentication process.
     *
     * @param callback by successful authentication.
     */
    public void authenticate(@NonNull Context context, @NonNull BiometricCallback callback) {
        // With no post expression, only the callback runs on success.
        authenticate(context, callback, null, null);
    }

    public void authenticate(@NonNull Context context, @NonNull BiometricCallback callback, String postExpression, Environment env) {
        // The key must exist before initCipher looks it up by alias. If the cipher cannot be set
        // up, no scan starts, no dialog appears and the callback is never called.
        generateKey();
        if (initCipher()) {
            cryptoObject = new FingerprintManagerCompat.CryptoObject(cipher);
            cancellationSignal = new CancellationSignal();
            FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(context);
            fingerprintManagerCompat.authenticate(cryptoObject, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    super.onAuthenticationError(errMsgId, errString);
                    // Error, help and failure texts go to the dialog; any that arrive before the
                    // dialog is created below are dropped by updateStatus.
                    updateStatus((String.valueOf(errString)));
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    super.onAuthenticationHelp(helpMsgId, helpString);
                    updateStatus(String.valueOf(helpString));
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    updateStatus("");
                    // The callback runs before the post expression, and a failing expression is
                    // only logged, so it cannot block or undo the callback.
                    callback.onAuthenticationSuccessful();

                    if (postExpression != null && env != null) {
                        try {
                            new ExpressionParser(postExpression).parse().evaluate(env);
                        } catch (Exception e) {
                            Log.e(TAG, "exec post expression '" + postExpression + "'", e);
                        }
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                    updateStatus(l10NService.getString(R.string.ux_android_fingerprint_not_recognized));
                }
            }, null);
            // The dialog is made after the scan starts; dismissing it by any route, including the
            // view model's cancel, cancels the scan through this listener.
            biometricDialog = new BiometricDialog(context);
            biometricDialog.setOnDismissListener(dialog -> cancelAuthentication());
            biometricDialog.show();
        }
    }

    public void cancelAuthentication() {
        // Each field is nulled after release, so a later call skips whatever is already released.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
        if (biometricDialog != null) {
            biometricDialog.dismiss();
            biometricDialog = null;
        }
    }

    private void updateStatus(String status) {
        if (biometricDialog != null) {
            biometricDialog.updateStatus(status);
        }

    }

    private void generateKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");

            keyStore.load(null);
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // Below API level M no key is generated, so initCipher has no key under this alias and
            // authenticate shows nothing.
            if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.M) {
                keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
                keyGenerator.generateKey();
            } else {
                Log.w(getClass().getSimpleName(), "NO for Android 4");
            }
        } catch (KeyStoreException | ProviderException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | IOException e) {
            Log.e(TAG, "generateKey", e);
        }



    }

    private boolean initCipher() {
        try {
            // The transformation matches the CBC block mode and PKCS7 padding the key is created
            // with in generateKey.
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "initCipher", e);
            return false;
        }
    }
}

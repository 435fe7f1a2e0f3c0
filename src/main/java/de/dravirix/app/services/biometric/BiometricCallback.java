package de.dravirix.app.services.biometric;

/**
 * Callback for Biometric authentication.
 */
public interface BiometricCallback {
    /**
     * Called only on success; errors and failures appear only as dialog status text.
     */
    void onAuthenticationSuccessful();
}

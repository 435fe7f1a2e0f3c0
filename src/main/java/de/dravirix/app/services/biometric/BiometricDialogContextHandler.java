/*
 * Lets a view model close its dialog without depending on the dialog class.
 */
package de.dravirix.app.services.biometric;

public interface BiometricDialogContextHandler {
    void dismissDialog();
}

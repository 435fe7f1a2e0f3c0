/*
 * Reports whether fingerprint authentication can be used: the API level must be at least M,
 * fingerprint hardware must be present, at least one fingerprint enrolled, and USE_FINGERPRINT
 * granted to the injected context.
 */
package de.dravirix.app.services.biometric;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import de.dravirix.app.dagger.Injector;

import javax.inject.Inject;

/**
 * Biometric Utility class.
 */
public class BiometricUtils {


    @Inject
    Context appContext;

    /**
     * Constructor.
     */
    public BiometricUtils() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * Check whether the device supports fingerprint authentication or not
     *
     * @return the result
     */
    public boolean isSupported() {
        // The && chain stops at the first false in this order, so hardware, enrollment and
        // permission are queried only on API level M and above.
        return isSdkVersionSupported() && isHardwareSupported() && isFingerprintAvailable() && isPermissionGranted();
    }


    private boolean isSdkVersionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private boolean isHardwareSupported() {
        return FingerprintManagerCompat.from(appContext).isHardwareDetected();
    }

    private boolean isFingerprintAvailable() {
        return FingerprintManagerCompat.from(appContext).hasEnrolledFingerprints();
    }

    private boolean isPermissionGranted() {
        return ActivityCompat.checkSelfPermission(appContext, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED;
    }
}

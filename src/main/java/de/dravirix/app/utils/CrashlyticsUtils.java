/*
 * Wraps Firebase Crashlytics in a lazily created shared instance whose reporting a stored
 * preference can switch off. The Crashlytics handle, the tracking flag and the shared instance are
 * static, so the constructor and every instance share them. logException, logMessageWithException,
 * log and setString check the tracking flag. clearLog, logWithoutConsent, setUserIdentifier and
 * setCustomerKey ignore it and act whenever Crashlytics is present.
 */
package de.dravirix.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsUtils  {
    private static final String TAG = CrashlyticsUtils.class.getSimpleName();

    private static boolean isTracking;
    private static FirebaseCrashlytics crashlytics;
    private static CrashlyticsUtils crashlyticsUtils;

    /**
     * Sets the static tracking flag from preferences, or to true without a context. It then turns
     * Crashlytics collection on whatever that flag is.
     */
    public CrashlyticsUtils(Context context) {
        try {
            if (context != null) {
                isTracking = isTrackingEnabled(context);
            } else {
                isTracking = true;
            }

            try {
                crashlytics = FirebaseCrashlytics.getInstance();
                if (crashlytics != null) {
                    crashlytics.setCrashlyticsCollectionEnabled(true);
                }
            } catch (Exception ex) {
                android.util.Log.e(TAG, "Init FirebaseCrashlytics", ex);
            }
        } catch (Exception be) {
            android.util.Log.e(TAG, "init Fabric ", be);
        }
    }

    /**
     * Outside Android this returns the existing instance, which may be null. The stored preference
     * decides whether tracking is enabled.
     */
    public static CrashlyticsUtils getInstance(Context context) {
        // Builds the shared instance only on Android, and only when either static is missing. It
        // then re-applies the preference through enableTracking, where a null context means
        // enabled. Later calls return the same object whatever context they pass.
        try {
            if (Log.isRunningOnAndroid()) {
                if (crashlytics == null || crashlyticsUtils == null) {

                    crashlytics = FirebaseCrashlytics.getInstance();
                    crashlyticsUtils = new CrashlyticsUtils(context);
                    crashlyticsUtils.enableTracking(context == null || crashlyticsUtils.isTrackingEnabled(context));

                    crashlytics.setCustomKey("AppApi", "107");
                }
            }
        } catch (Exception be) {
            Log.e(TAG, "init crashlyticsUtils ", be);
        }
        return crashlyticsUtils;
    }

    public void logException(Throwable throwable) {
        if (isTracking && crashlytics != null) {
            crashlytics.recordException(throwable);
        }
    }

    /**
     * Logs locally, adds the message to the Crashlytics log, and records it as a non-fatal
     * exception built from a new Throwable, so the report's stack trace points into this method.
     */
    public void logMessageWithException(Log.Type type, String msg) {
        if (isTracking && crashlytics != null) {
            Log.e(TAG, type, "Crashlytics log message :" + msg);
            crashlytics.log(msg);
            crashlytics.recordException(new Throwable(msg));
        }
    }

    public void log(String msg) {
        if (isTracking && crashlytics != null) {
            crashlytics.log(msg);
        }
    }

    public void clearLog() {
        if (crashlytics != null) {
            crashlytics.deleteUnsentReports();
        }
    }

    public void logWithoutConsent(String msg) {
        if (crashlytics != null) {
            crashlytics.log(msg);
        }
    }

    public void setString(String key, String message) {
        if (isTracking && crashlytics != null) {
            crashlytics.setCustomKey(key, message);
        }
    }

    public void setUserIdentifier(String identifier) {
        if (crashlytics != null) {
            crashlytics.setUserId(identifier);
        }
    }

    public void setCustomerKey(String key, String value) {
        if (crashlytics != null) {
            crashlytics.setCustomKey(key, value);
        }
    }

    public void enableTracking(boolean enable) {
        isTracking = enable;
    }

    /**
     * Reads PREFS_TRACKING_ENABLED from the private TRACKING_PREFS file, defaulting to true when
     * it was never stored. Without a context it returns false, but both callers treat a null
     * context as enabled before reaching this.
     */
    private boolean isTrackingEnabled(Context context) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("TRACKING_PREFS", Context.MODE_PRIVATE);
            return prefs.getBoolean("PREFS_TRACKING_ENABLED", true);
        } else {
            return false;
        }
    }
}

/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps the previous
 * default so crashes can be passed on. When a thread dies, uncaughtException first injects its
 * service fields, records the crash with the tracking service and in shared preferences, and then
 * logs a diagnostic line through CrashlyticsUtils. Exceptions that shouldAbsorb accepts are only
 * logged. All others go to the saved previous handler.
 */
package de.dravirix.app.utils;

import android.content.Context;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.RegistryService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;

import java.util.Date;

import javax.inject.Inject;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    public static final String KEY_APP_CRASHED = "KEY_APP_CRASHED";
    private static final String TAG = "ExceptionHandler";
    private static ExceptionHandler instance = null;
    @Inject
    Context appContext;
    @Inject
    TrackingService trackingService;
    @Inject
    StateService stateService;
    @Inject
    RegistryService registryService;

    @Inject
    ContextService contextService;
    private Thread.UncaughtExceptionHandler defaultHandler = null;
    CrashlyticsUtils crashlyticsUtils = null;

    /**
     * Construction registers this object at once. A second instance would capture the first one as
     * its previous handler.
     */
    public ExceptionHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        try {
            crashlyticsUtils = CrashlyticsUtils.getInstance(appContext);
        } catch (Exception e) {
            Log.e(TAG, "init crashlytics", e);
        }
    }

    /**
     * Later calls do nothing once instance is set, so the handler is not registered repeatedly.
     */
    public static void initExceptionHandler() {
        if (instance == null) instance = new ExceptionHandler();
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable e) {
        // Field injection happens here rather than in the constructor, so the @Inject fields are
        // null until the first uncaught exception arrives.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        trackingService.trackCrash();
        // This sets a flag in the private preferences file named after TAG; apply writes it
        // asynchronously.
        appContext.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_APP_CRASHED, true).apply();

        // The diagnostics are wrapped so that a failure while building the log line still lets the
        // exception reach the absorb check and the previous handler.
        try {

            String ss = ", No stateService";
            if (stateService != null) {
                long startTime = stateService.getStartTime();
                // A start time of 0 or more is printed as a Date; -1 or below is printed as the
                // text "-1".
                ss = ("," + "Start :" + (startTime > -1 ? new Date(startTime) : "-1") + ", now :" + new Date(System.currentTimeMillis()));
            }

            if (crashlyticsUtils != null) {
                crashlyticsUtils.log("AppCrash : macro state :" + (registryService == null ? "registryService null" : registryService.getMacroReloadState()) + ", " + contextService.getStatus() + ss + ", exception :" + e.getMessage());
            }
        } catch (Exception e1) {
            android.util.Log.e(TAG, "add crashlytics info ", e1);
        }

        if (shouldAbsorb(e)) {
            if (crashlyticsUtils != null) {
                crashlyticsUtils.log("Ignore CannotDeliverBroadcastException");
                crashlyticsUtils.logException(e);
            }
        } else {
            // With no saved handler, an exception that is not absorbed is only tracked and logged
            // here.
            if (defaultHandler != null) {
                // let the system handle the UncaughtException
                try {
                    defaultHandler.uncaughtException(thread, e);
                } catch (Exception e1) {
                    android.util.Log.e(TAG, "defaultHandler " + e, e1);
                }
            }
        }
    }
    /**
     * Matching uses the simple class name, so the package is ignored and any name containing the
     * text matches, while a subclass with a different name does not. A class named
     * CannotDeliverBroadcastException gives true; an IllegalStateException gives false.
     */
    public static boolean shouldAbsorb(Throwable t) {
        String type = t.getClass().getSimpleName();
        if (type.contains("CannotDeliverBroadcastException"))
            return true;

        return false;
    }
}

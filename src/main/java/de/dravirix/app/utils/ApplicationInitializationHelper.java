/*
 * Performs one-time app start-up: Firebase, crash reporting, the exception handler, the
 * dependency-injection component, vector resources, background logger setup and the Adjust SDK.
 * Whether start-up already happened is judged by whether the application component exists, so a
 * repeat call, or a call with a null context, only logs an error.
 */
package de.dravirix.app.utils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.appcompat.app.AppCompatDelegate;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.google.firebase.FirebaseApp;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;

public class ApplicationInitializationHelper {

    private static String TAG = ApplicationInitializationHelper.class.getSimpleName();

    public static void initApplication(final Context context) {
        if (Injector.INSTANCE.getApplicationComponent() == null && context != null) {
            // Firebase is initialized only when no app exists yet, and before Crashlytics is
            // fetched, since Crashlytics needs a default Firebase app.
            if (FirebaseApp.getApps(context).isEmpty()) {
                FirebaseApp.initializeApp(context);
            }
            CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(context);
            ExceptionHandler.initExceptionHandler();

            // init appcomponent and inject
            Injector.INSTANCE.initializeApplicationComponent(context);

            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

            // Logger initialization runs asynchronously on a new HandlerThread, so this call does
            // not wait for it; any failure there is only logged.
            HandlerThread ht = new HandlerThread("InitAkquinetLog");
            ht.start();
            Handler akInitHandler = new Handler(ht.getLooper());
            Runnable initTask = () -> {
                try {
                    de.akquinet.android.androlog.Log.init(context);
                } catch (Exception ex) {
                    Log.e(TAG, "init androlog", ex);
                }
            };
            akInitHandler.post(initTask);

            try {
                String appToken = context.getResources().getString(R.string.adjust_token);
                String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
                Adjust.onCreate(new AdjustConfig(context, appToken, environment));
            } catch (Exception ex) {
               // Adjust setup failures go to the crash reporter when it exists, and to the log
               // otherwise.
               if (crashlyticsUtils != null) {
                   crashlyticsUtils.logException(ex);
               } else {
                   Log.e(TAG, "ERROR init Adjust ", ex);
               }
            }
        } else {
            Log.e(TAG, "** ApplicationInitialization already done ! **");
        }
    }
}

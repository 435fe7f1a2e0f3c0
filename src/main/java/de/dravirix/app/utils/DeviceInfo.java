/*
 * Reports screen and device facts for the app: tablet and night flags from boolean resources,
 * orientation, external storage state, emulator markers and a build summary, plus dp/px conversion
 * and a timed brightness boost. Screen width and height are computed in dp, cached in fields and
 * refreshed only by reset(); the getters and the pixel methods read those cached values. Every
 * resource lookup goes through the injected application Context, so both constructors inject
 * before anything else.
 */
package de.dravirix.app.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DeviceInfo {
    private boolean isTablet;
    private int     width;
    private int     height;

    @Inject
    Context appContext;

    public DeviceInfo() {
        // Injection has to happen before the calls below, since each of them reads resources
        // through appContext.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        // The tablet flag is stored first because calculateWidth and calculateHeight branch on the
        // field; width and height are still 0 here, which is what they return if no display size
        // is available.
        isTablet = isTablet();
        width = calculateWidth();
        height = calculateHeight();
    }

    /**
     * Takes the given dp size and tablet flag without measuring the display; a later reset()
     * replaces them with measured values.
     */
    public DeviceInfo(int w, int h, boolean tablet) {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        isTablet = tablet;
        width = w;
        height = h;
    }

    /**
     * Reads the resource flag fresh on every call, unlike the cached field, which changes only in
     * a constructor or reset().
     */
    public boolean isTablet() {
        return appContext.getResources().getBoolean(R.bool.isTablet);
    }

    public boolean isDarkMode() {
        return appContext.getResources().getBoolean(R.bool.isNight);
    }

    public boolean isPhone() {
        return !isTablet();
    }

    @Override
    public String toString() {
        // Shows the cached dp values, not pixels.
        return "w:" + getWidth() + " - h: " + getHeight();
    }

    public String getAppStorageBasePath() {
        // Builds a path such as /android/data/<package name>; nothing checks that the directory
        // exists.
        return File.separator + "android" + File.separator + "data" + File.separator + appContext.getPackageName();
    }

    public boolean hasStorage() {
        boolean mExternalStorageAvailable = false;

        String state = Environment.getExternalStorageState();
        Log.i("StorageInfo", "storage state is " + state);
        // Only the exact mounted state counts, so any other state, read-only mounts included,
        // yields false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mExternalStorageAvailable = true;
        }

        return mExternalStorageAvailable;
    }

    public boolean isLandscape() {
        return appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public int getWidthInPx() {
        // Converts the cached dp width, not a fresh measurement of the display.
        return Type.asPixel(appContext.getResources(), getWidth(), 0);
    }

    public int getHeightInPx() {
        return Type.asPixel(appContext.getResources(), getHeight(), 0);
    }

    /**
     * Returns the default display size in pixels, or null when the window service is unavailable;
     * the calculate methods then fall back to their cached value.
     */
    private Point getSize() {
        if (appContext.getSystemService(Context.WINDOW_SERVICE) != null) {
            ((WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Display display = ((WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();

            display.getSize(size);
            return size;
        }
        return null;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    private int calculateWidth() {
        int ws;
        Point size = getSize();
        //handle code for NULL case
        if (size != null) {
            // Width is the shorter side in dp whatever the orientation: 1080x2340 px at density
            // 3.0 gives 360, truncated toward zero.
            if (size.x < size.y)
                ws = (int) (size.x / appContext.getResources().getDisplayMetrics().density);
            else
                ws = (int) (size.y / appContext.getResources().getDisplayMetrics().density);

            // Tablets instead take the configuration width, which follows the current orientation.
            return isTablet ? appContext.getResources().getConfiguration().screenWidthDp : ws;
        } else {
            return width;
        }

    }

    private int calculateHeight() {
        int hs;
        Point size = getSize();
        //handle code for NULL case
        if (size != null) {
            // Height is the longer side, so the same 1080x2340 px screen at density 3.0 gives 780.
            if (size.x < size.y)
                hs = (int) (size.y / appContext.getResources().getDisplayMetrics().density);
            else
                hs = (int) (size.x / appContext.getResources().getDisplayMetrics().density);
            return isTablet ? appContext.getResources().getConfiguration().screenHeightDp: hs;
        } else {
            // Keeps the previous value when no size is available, which is 0 on first
            // construction.
            return height;
        }
    }

    /**
     * Recomputes in the same order as the constructor so the dimension methods see the updated
     * tablet flag.
     */
    public void reset() {
        isTablet = isTablet();
        width = calculateWidth();
        height = calculateHeight();
    }

    public boolean isEmulator() {
        // True when any single marker matches; && binds tighter than ||, so the brand and device
        // check counts only when both start with generic.
        return Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.PRODUCT.contains("sdk_google")
                || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("vbox86p")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator");
    }

    public String getDeviceFingerPrint(){
        // Produces KEY:value pairs separated by a comma and a space, with no separator after the
        // final PRODUCT value.
        StringBuilder builder = new StringBuilder();

        //Fingerprint
        builder.append("FINGERPRINT:");
        builder.append(Build.FINGERPRINT + ", ");

        // Device specific
        builder.append("MODEL:");
        builder.append(Build.MODEL + ", ");
        builder.append("MANUFACTURER:");
        builder.append(Build.MANUFACTURER + ", ");
        builder.append("HARDWARE:");
        builder.append(Build.HARDWARE + ", ");

        // Brand and product
        builder.append("BRAND:");
        builder.append(Build.BRAND + ", ");
        builder.append("DEVICE:");
        builder.append(Build.DEVICE + ", ");
        builder.append("BOARD:");
        builder.append(Build.BOARD + ", ");

        builder.append("HOST:");
        builder.append(Build.HOST + ", ");
        builder.append("PRODUCT:");
        builder.append(Build.PRODUCT);

        return builder.toString();
    }

    public int dp2Px(int dpValue) {
        // Rounds to the nearest pixel: 16 dp at density 2.75 is 44.0, giving 44.
        return Math.round(dpValue * appContext.getResources().getDisplayMetrics().density);
    }

    public int px2Dp(int px) {
        // The division happens in float before rounding: 100 px at density 3.0 is 33.33, giving
        // 33.
        return Math.round(px / appContext.getResources().getDisplayMetrics().density);
    }


    /**
     * Sets the window to full brightness at once, then restores the system default after five
     * seconds on the scheduler from Log.androidMainScheduler(). The context must be an
     * AppCompatActivity, or the cast throws. Disposing the returned Disposable before the timer
     * fires cancels the restore and leaves full brightness in place.
     */
    public Disposable setScreenBrightness(String TAG, Context context) {
        final AppCompatActivity activity = (AppCompatActivity) context;
        final WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.screenBrightness = 1.0f;
        activity.getWindow().setAttributes(layoutParams);

        return Flowable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.single())
                .observeOn(Log.androidMainScheduler())
                .subscribe(t -> {
                    try {
                        // Skips the restore if the activity finished or was destroyed during the
                        // wait; exceptions are logged under the caller's tag rather than reaching
                        // the subscriber's error path.
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                            activity.getWindow().setAttributes(layoutParams);
                        }
                    } catch (Exception e) {
                        Log.e(TAG,"enable full brightness", e);
                    }
                });
    }
}

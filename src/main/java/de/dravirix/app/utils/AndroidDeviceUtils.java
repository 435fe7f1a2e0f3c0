/*
 * Answers device-level questions using an injected application Context: whether the package was
 * never updated, whether a named private file exists, and moving a file by copying it through file
 * channels and then deleting the source. The constructor takes the Context from the application
 * component, so that component must already exist before an instance is created. Every method
 * reads appContext.
 */
package de.dravirix.app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import javax.inject.Inject;

/**
 * Collection of useful device specific functions.
 */

public class AndroidDeviceUtils {

    private static final String TAG = AndroidDeviceUtils.class.getSimpleName();

    @Inject
    Context appContext;

    /**
     * appContext is filled here from the application component; ApplicationInitializationHelper is
     * where that component is built.
     */
    public AndroidDeviceUtils() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * A package that was never updated has equal firstInstallTime and lastUpdateTime, so this
     * returns true on a fresh install. It returns false after any update, or when the package
     * lookup throws.
     */
    public boolean isFirstInstall() {
        try {
            PackageInfo firstInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            long appStartTime = firstInfo.firstInstallTime;
            long lastUpdateTime = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).lastUpdateTime;
            return appStartTime == lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "isFirstInstall", e);
        }
        return false;
    }

    /**
     * This is the complement of isFirstInstall when the package is found, but both methods return
     * false when the lookup throws.
     */
    public boolean isInstallFromUpdate (){
        try {
            PackageInfo firstInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            long appStartTime = firstInfo.firstInstallTime;
            long lastUpdateTime = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).lastUpdateTime;
            return appStartTime != lastUpdateTime;

        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "isInstallFromUpdate", e);
        }
        return false;
    }

    /**
     * The database file name comes from a string resource and is looked up among the app's private
     * files.
     */
    public boolean isDBinApp() {
        return isFileExistInInternalMemory(appContext.getString(R.string.app_db_name));
    }

    /**
     * Check if a private file exists in the app
     */
    public boolean isFileExistInInternalMemory(String dbName) {

        // Names from fileList must match exactly. A name that StringUtil treats as empty, or any
        // exception while listing, yields false.
        try {
            if (!StringUtil.isEmpty(dbName)) {
                String[] files = appContext.fileList();
                for (String file : files) {
                    if (dbName.equals(file)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "file exist " + dbName, e);
        }
        return false;
    }

    /**
     * Copy a file from sourcePath to destin and delete afterwards the source.
     */
    public boolean copyFileAndDelete(String sourcePath, String destin) {

        // Returns true only after one transferTo call and the closing of both channels. A failure
        // during the transfer returns false from the inner catch, and the finally block still
        // closes both channels without deleting the source because copied stays false. Failures
        // while opening or closing a channel reach the outer catch and also yield false.
        try {
            FileChannel srcChannel = new FileInputStream(sourcePath).getChannel();
            FileChannel dstChannel = new FileOutputStream(destin).getChannel();
            boolean copied = false;
            try {
                srcChannel.transferTo(0, srcChannel.size(), dstChannel);
                copied = true;
            } catch (Exception e) {
                Log.e(TAG, "copyFile(" + sourcePath + "," + destin + ")", e);
                return false;
            } finally {
                if (srcChannel != null)
                    srcChannel.close();
                if (dstChannel != null)
                    dstChannel.close();
                try {
                    // This runs after both channels are closed, and deletes only when the transfer
                    // succeeded.
                    if (copied)
                        new File(sourcePath).delete();
                } catch (Exception e) {
                    Log.e(TAG, "delete " + sourcePath, e);
                }
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "copy '" + sourcePath + "' to '" + destin + "')", e);
        }
        return false;
    }

}

/*
 * Answers whether the device is online, and whether Wi-Fi in particular is connected, by asking
 * the system ConnectivityManager through an application Context that the Dagger component injects
 * while the object is constructed.
 */
package de.dravirix.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import de.dravirix.app.dagger.Injector;

import javax.inject.Inject;

public class NetworkUtils {

    @Inject
    Context appContext;

    public NetworkUtils() {
        // Fills appContext right away, so both query methods can use it as soon as the constructor
        // returns.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    public boolean isNetworkConnected() {
        final ConnectivityManager conMgr = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as offline and give false instead of
        // throwing.
        if ((conMgr == null) || (conMgr.getActiveNetworkInfo() == null)) {
            return false;
        } else {
            try {
                // The active network is looked up a second time here, so if the network is lost
                // between the two lookups the result shows up as an exception, which the catch
                // below treats as offline.
                return conMgr.getActiveNetworkInfo().isConnectedOrConnecting();
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "isNetworkConnected", e);
                return false;
            }
        }
    }

    public boolean isWifiConnected() {
        final ConnectivityManager conMgr = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if ((conMgr == null) || (conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) == null)) {
            return false;
        } else {

            // Only a fully connected Wi-Fi network gives true; a network that is still connecting
            // does not count here, unlike in isNetworkConnected.
            return conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
        }
    }

}

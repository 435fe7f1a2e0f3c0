/*
 * Opens a URL with an ACTION_VIEW intent. When forced, it pins the intent to one browser picked
 * from the apps that handle a plain web link. A second helper opens a maps app at given
 * coordinates. The browser path picks its candidate, sets the component, then starts the activity.
 * On any failure it retries with an unpinned intent and returns an error string instead of the
 * package name.
 */
package com.dravirix.moa.walletui.ui.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.util.Log

private const val TAG = "openBrowserWitUrl"

/**
 * start system browser on given 'url'
 *
 * try to select the default browser and
 * return the name of the browser (package name) or null if no system browser
 * was found
 *
 * @return browser package name, null if no browser found, or an error message if starting the browser failed
 */
fun Context.openBrowserWithUrl(url: String, forceBrowser: Boolean = true): String? {
    // These are declared outside the try so the catch block can log the chosen component and put
    // the package name in its message.
    var intent: Intent? = null
    var intentComp: ComponentName? = null
    var browserPackageName: String? = null
    try {
        val pm = packageManager
        val eventTimPackageName = packageName

        val uri = Uri.parse(url)
        intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri

        if (!forceBrowser) {
            // use default resolution....
        } else {
            // force system browser
            var defaultBrowser: ComponentName? = null
            var chromeBrowser: ComponentName? = null
            var selected: ComponentName? = null
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse("http://www.google.com")
            // A fixed http link is queried instead of the caller's URL, so the candidates are apps
            // that handle web links in general.
            val candidates = pm.queryIntentActivities(browserIntent, 0)
            // Each system-flagged candidate overwrites defaultBrowser and each '.chrome' package
            // overwrites chromeBrowser, so the last match wins; selected keeps only the first
            // other candidate.
            for (candidate in candidates) {
                var activityInfo = candidate.activityInfo ?: continue

                if (activityInfo.name.startsWith("com.dravirix.moa.mobile.app")) {
                    continue  // ignore the own app!!
                }
                if (activityInfo.name.contains(eventTimPackageName)) {
                    continue  // ignore the own app!!
                }
                if (activityInfo.name.startsWith("com.dravirix.moa.walletui.sample")) {
                    continue  // ignore the own app!!
                }
                if (activityInfo.applicationInfo.flags.and(ApplicationInfo.FLAG_SYSTEM) != 0) {
                    defaultBrowser = ComponentName(
                        activityInfo.packageName,
                        activityInfo.name
                    )
                } else if (activityInfo.packageName.contains(".chrome")) {
                    chromeBrowser = ComponentName(
                        activityInfo.packageName,
                        activityInfo.name
                    )
                } else if (selected == null) {
                    selected = ComponentName(
                        activityInfo.packageName,
                        activityInfo.name
                    )
                }
            }
            // The order of preference is system app, then '.chrome' package, then first other; if
            // all three are null, the intent has no component and Android resolves it normally.
            if (defaultBrowser == null) defaultBrowser = chromeBrowser  // use chrome if we have no system browser
            if (defaultBrowser == null) defaultBrowser = selected
            intentComp = defaultBrowser
        }
        if (intentComp != null) {
            intent.component = intentComp
            browserPackageName = intentComp.packageName
        } else {
            Log.w(TAG, "** no system browser found..... for URL $url")
        }
        // This flag is required when starting an activity from a Context that is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        startActivity(intent)
    } catch (e: Exception) {
        Log.e(
            TAG,
            "start browser comp:'" + intentComp + "', for " + url, e
        )
        // This message is returned whether or not the unpinned retry below starts.
        val msg = "${browserPackageName ?: ""}, Error to start system browser msg : " + e.message
        try {
            val uri = Uri.parse(url)
            intent = Intent(Intent.ACTION_VIEW)
            intent.setData(uri)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e2: Exception) {
            Log.e(
                TAG,
                "start browser, for $url", e2
            )
        }
        return msg
    }
    return browserPackageName
}

fun Context.startGoogleMapsApp(lat: Double, lon: Double, title: String) {
    // The title is URL-encoded as the label, so lat 48.2, lon 16.37 and title 'Main Hall' give
    // 'geo:48.2,16.37?q=Main%20Hall'.
    val gmmIntentUri = Uri.parse("geo:$lat,$lon?q=${Uri.encode(title)}")
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
        setPackage("com.google.android.apps.maps")
    }
    // If the maps package is not installed, nothing resolves, so nothing starts and nothing is
    // thrown.
    if (mapIntent.resolveActivity(packageManager) != null) {
        startActivity(mapIntent)
    }
}

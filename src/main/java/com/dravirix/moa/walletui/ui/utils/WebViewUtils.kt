package com.dravirix.moa.walletui.ui.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import com.dravirix.moa.walletui.utilp24only.ImageUtils

/**
 * Opens the given URL in a Chrome Custom Tab, always using the system default browser.
 * Falls back to simple VIEW intents only if Custom Tabs aren't supported by that default browser.
 * Uses [iconId] (a drawable resource) as the close button icon.
 *
 * If both [toolbarColor] and [navbarColor] are null, the default colors are kept.
 *
 * @param activity The activity to launch from.
 * @param url The URL to open; no-op if not a valid URI.
 * @param toolbarColor Optional toolbar color (ARGB int).
 * @param navbarColor Optional navigation bar color (ARGB int).
 * @param iconId Drawable resource ID for the custom close button.
 * @param onNoBrowserAvailable Called if resolving or checking the default browser fails.
 * @param resultLauncher Optional launcher used instead of [Activity.startActivity].
 * @param showTitle (OPTIONAL) Whether to show Webpage title in custom tab.
 */
fun openUrlInCustomTab(
    activity: Activity,
    url: String,
    @ColorInt toolbarColor: Int? = null,
    @ColorInt navbarColor: Int? = null,
    @DrawableRes iconId: Int,
    onNoBrowserAvailable: () -> Unit,
    resultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null,
    showTitle: Boolean = true
) {
    // A string that cannot be turned into a Uri ends the call silently, without invoking
    // onNoBrowserAvailable.
    val uri: Uri = runCatching { url.toUri() }.getOrNull() ?: return

    val pm = activity.packageManager

    // Build color scheme if any color is provided.
    val colorSchemeBuilder = CustomTabColorSchemeParams.Builder()
    // Convert the drawable resource to a Bitmap.
    val bitmap = ImageUtils.vectorToBitmap(activity, iconId)

    // Build CustomTabs intent.
    val builder = CustomTabsIntent.Builder()

    // Apply colors if provided.
    if (toolbarColor != null) {
        colorSchemeBuilder.setToolbarColor(toolbarColor)
    }
    if (navbarColor != null) {
        colorSchemeBuilder.setNavigationBarColor(navbarColor)
    }
    // The scheme is only attached when at least one color was given, so with both null the browser
    // keeps its own defaults instead of an empty scheme.
    if (toolbarColor != null || navbarColor != null) {
        builder.setDefaultColorSchemeParams(colorSchemeBuilder.build())
    }
    // Set custom close button icon from drawable.
    builder.setCloseButtonIcon(bitmap)
    builder.setShowTitle(showTitle)
    // Sharing is turned off for every tab opened here; there is no parameter to enable it.
    builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)

    val customTabsIntent = builder.build()

    // Resolved with the parsed Uri so the chosen package is the one that would handle this exact
    // link, not a generic browser.
    val defaultBrowserPackage = pm.defaultBrowserPackage(uri)

    // Failures thrown outside the inner runCatching reach onNoBrowserAvailable. A null or
    // disabled default browser opens nothing and is reported through onNoBrowserAvailable.
    runCatching {
        if (!defaultBrowserPackage.isNullOrEmpty() &&
            pm.isAppEnabled(defaultBrowserPackage) // Ensure package is installed
        ) {
            // A failed launch is caught here and only logged, so onNoBrowserAvailable is not
            // called for it and no other browser is tried.
            runCatching {
                val launchIntent: Intent =
                    if (pm.supportsCustomTabs(defaultBrowserPackage)) {
                        // Pinning the package keeps the tab in the resolved default browser
                        // instead of letting the system pick another Custom Tabs provider.
                        customTabsIntent.intent.setPackage(defaultBrowserPackage)
                        // Set data using the same Uri that was built from url.
                        customTabsIntent.intent.data = uri
                        customTabsIntent.intent
                    } else {
                        // The plain VIEW intent is still pinned to the default browser, so the
                        // page opens there without the custom toolbar, colors or close icon.
                        Intent(Intent.ACTION_VIEW, uri)
                            .addCategory(Intent.CATEGORY_BROWSABLE)
                            .setPackage(defaultBrowserPackage)
                    }
                // Launch using the result launcher if provided, else startActivity.
                resultLauncher?.launch(launchIntent) ?: run {
                    activity.startActivity(launchIntent)
                }
            }.onFailure { e ->
                Log.e("OpenUrlInCustomTab", "Launch with default browser failed; falling back", e)
            }
        } else {
            onNoBrowserAvailable()
        }
    }.onFailure {
        when (it) {
            is ActivityNotFoundException -> {
                onNoBrowserAvailable()
            }

            else -> {
                onNoBrowserAvailable()
            }
        }
    }
}

private const val TAG = "OpenUrlInCustomTab"

/**
 * Returns false for an unknown package, so a browser uninstalled after resolving is treated as
 * unavailable rather than throwing.
 */
private fun PackageManager.isAppEnabled(packageName: String): Boolean {
    return try {
        val appInfo = getApplicationInfo(packageName, 0)
        val isSuspended =
            (appInfo.flags and ApplicationInfo.FLAG_SUSPENDED) != 0
        appInfo.enabled && !isSuspended
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Resolve the default browser package for a given [uri].
 * Queries a VIEW intent and reads the actual resolved activity.
 */
private fun PackageManager.defaultBrowserPackage(uri: Uri): String? {
    val browserIntent =
        Intent(Intent.ACTION_VIEW, uri)
            .addCategory(Intent.CATEGORY_BROWSABLE)
    // Use MATCH_DEFAULT_ONLY to exclude chooser/ANY.
    val resolveInfo = resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)

    return resolveInfo?.activityInfo?.packageName
}

/**
 * Check whether the selected browser supports Custom Tabs by looking for a
 * service declaring the CustomTabsService action.
 */
private fun PackageManager.supportsCustomTabs(pkg: String): Boolean {
    // Browsers expose Custom Tabs support through a bound service with this action; resolving it
    // for the package is the capability check.
    val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService").setPackage(pkg)
    return resolveService(serviceIntent, 0) != null
}

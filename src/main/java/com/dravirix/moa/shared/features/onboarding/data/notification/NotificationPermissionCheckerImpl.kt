/*
 * Answers whether the app may post notifications. On Android 13 and later it asks the system for
 * the POST_NOTIFICATIONS runtime permission. On older versions it reads a boolean from a private
 * shared preferences file whose name is the package name, a dot, then the constant file name.
 */
package com.dravirix.moa.shared.features.onboarding.data.notification

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.dravirix.moa.shared.features.onboarding.domain.notification.NotificationPermissionChecker
import splitties.init.appCtx

internal class NotificationPermissionCheckerImpl : NotificationPermissionChecker {
    override suspend fun isGranted(): Boolean {
        // Below Android 13 there is no runtime permission; the stored consent flag is used instead
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val mainSharedPreferences: SharedPreferences =
                appCtx.getSharedPreferences(
                    appCtx.packageName + "." + SHARED_PREFERENCES_FILENAME,
                    Context.MODE_PRIVATE
                )
            // The flag defaults to true when the key was never written. Older devices therefore
            // count as granted unless false was stored explicitly.
            return mainSharedPreferences.getBoolean(
                SP_KEY_TICKET_ONE_PUSH_PERMISSION_REQUESTED,
                true
            )
        }

        // Only a current PERMISSION_GRANTED result counts. A denied or not-yet-requested
        // permission returns false.
        return ContextCompat.checkSelfPermission(
            appCtx,
            android.Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private const val SHARED_PREFERENCES_FILENAME = "SharedPreferencesService"
        private const val SP_KEY_TICKET_ONE_PUSH_PERMISSION_REQUESTED =
            "ticketone_push_consent_requested"
    }
}

/*
 * Checks the POST_NOTIFICATIONS runtime permission, which exists only from API 33 (TIRAMISU); on
 * older releases it counts as granted.
 */
package com.dravirix.moa.android.features.onboarding.pushpermission.ui.permissionchecker

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

internal class PushPermissionCheckerImpl(
    private val appContext: Context,
) : PushPermissionChecker {

    /**
     * True on API 33 and above; on API 32 this gives false.
     */
    override fun isPermissionRequired(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    override fun isPermissionGranted(): Boolean {
        // Below API 33 there is no permission to ask for, so it reports granted without querying.
        if (isPermissionRequired().not()) return true

        return ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.POST_NOTIFICATIONS,
        ) == PackageManager.PERMISSION_GRANTED
    }
}

/*
 * Keeps whether the notification permission applies on this OS apart from whether it is held.
 */
package com.dravirix.moa.android.features.onboarding.pushpermission.ui.permissionchecker

internal interface PushPermissionChecker {
    fun isPermissionRequired(): Boolean
    fun isPermissionGranted(): Boolean
}

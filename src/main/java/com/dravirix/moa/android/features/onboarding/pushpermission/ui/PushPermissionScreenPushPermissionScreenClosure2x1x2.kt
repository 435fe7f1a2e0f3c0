/*
 * Callback that casts its captured receiver to PushPermissionViewModel and then calls
 * onOpenSettingsCompleted.
 */
package com.dravirix.moa.android.features.onboarding.pushpermission.ui


internal class PushPermissionScreenPushPermissionScreenClosure2x1x2(private val receiver: Any?) : Function0<Unit> {
    override fun invoke() {
        (receiver as PushPermissionViewModel).onOpenSettingsCompleted()
    }
}

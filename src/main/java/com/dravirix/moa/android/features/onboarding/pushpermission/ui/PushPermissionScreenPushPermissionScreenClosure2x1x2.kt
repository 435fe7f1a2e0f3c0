package com.dravirix.moa.android.features.onboarding.pushpermission.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to PushPermissionViewModel.onOpenSettingsCompleted taking no arguments; the
 * receiver must be that view model.
 */
internal class PushPermissionScreenPushPermissionScreenClosure2x1x2(
    receiver: Any?,
) : FunctionReferenceImpl(
        0,
        receiver,
        PushPermissionViewModel::class.java,
        "onOpenSettingsCompleted",
        "onOpenSettingsCompleted()V",
        0,
    ),
    Function0<Unit> {
    /**
     * Casts the bound receiver, so a receiver of any other type throws ClassCastException here.
     */
    override fun invoke() {
        (receiver as PushPermissionViewModel).onOpenSettingsCompleted()
    }
}

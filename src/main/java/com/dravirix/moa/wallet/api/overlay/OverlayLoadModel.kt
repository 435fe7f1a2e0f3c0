/*
 * Result of an overlay load, with a success flag, an optional model and an optional error.
 */
package com.dravirix.moa.wallet.api.overlay

import com.dravirix.moa.core.api.error.SDKException

data class OverlayLoadModel(
    val isSuccess: Boolean,
    val model: OverlayModel?,
    val error: SDKException?
)

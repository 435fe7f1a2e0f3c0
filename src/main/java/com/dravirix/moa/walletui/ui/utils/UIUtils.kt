/*
 * Compose helpers for colour hex strings and text sizes that ignore font scale.
 */
package com.dravirix.moa.walletui.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Each 0..1 channel is scaled to 0..255, truncated and printed alpha first as #aarrggbb, so opaque
 * red gives '#ffff0000'.
 */
internal fun Color.toHexCodeWithAlpha(): String {
    return String.format(
        "#%02x%02x%02x%02x",
        (alpha * 255).toInt(),
        (red * 255).toInt(),
        (green * 255).toInt(),
        (blue * 255).toInt()
    )
}

/** This many sp as the user's font scale leaves them unscaled. */
@Composable
internal fun Int.getNonScaledSp(): TextUnit = (this / LocalDensity.current.fontScale).sp

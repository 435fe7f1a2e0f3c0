/*
 * Wraps the Compose Spacer to give a fixed vertical or horizontal gap from a single Dp value.
 */
package com.dravirix.moa.walletui.ui.common.dividers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun VerticalSpacer(height: Dp) {
    // Only the height is set, and the spacer draws nothing.
    Spacer(modifier = Modifier.height(height))
}

@Composable
fun HorizontalSpacer(spacing: Dp) {
    Spacer(modifier = Modifier.width(spacing))
}

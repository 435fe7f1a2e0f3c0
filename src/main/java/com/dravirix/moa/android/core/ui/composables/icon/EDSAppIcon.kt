/*
 * Wraps the Material 3 Icon, defaulting its tint to the theme's primary content colour read from
 * localColors.
 */
package com.dravirix.moa.android.core.ui.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors

@Composable
fun EDSAppIcon(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String? = null,
    tint: Color = localColors.current.content.primary,
) {
    Icon(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = tint)
}

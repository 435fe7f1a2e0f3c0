/*
 * Holds one action icon group, one media group and a small check painter.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.icons

import androidx.compose.ui.graphics.painter.Painter

public data class EDSAppIcons(
    val action: Icons.Group.Action,
    val media: Icons.Group.Media,
    val smallCheck: Painter,
)

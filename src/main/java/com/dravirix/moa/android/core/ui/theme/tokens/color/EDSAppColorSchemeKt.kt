@file:JvmName("EDSAppColorSchemeKt")

package com.dravirix.moa.android.core.ui.theme.tokens.color

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local, so changing the provided scheme recomposes the whole subtree; unprovided reads
 * fall back to dravirixLight.
 */
val LocalColors = staticCompositionLocalOf { dravirixLight }

/** Other name of the local above, as most composables import it. */
@JvmField
val localColors = LocalColors

/*
 * Composition locals for the theme's colours, sizes, typography, shapes and UI toggles. Each falls
 * back to its dravirix value when read outside a provider.
 */
package com.dravirix.moa.walletui.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import com.dravirix.moa.walletui.ui.theme.dravirix.dravirixColorsLight
import com.dravirix.moa.walletui.ui.theme.dravirix.dravirixShapes
import com.dravirix.moa.walletui.ui.theme.dravirix.dravirixSizes
import com.dravirix.moa.walletui.ui.theme.dravirix.dravirixTypography
import com.dravirix.moa.walletui.ui.theme.dravirix.dravirixUIFeatureToggle

/** The theme values WalletAppTheme provides; outside a theme they hold the Dravirix light ones. */
val LocalAppColorScheme = staticCompositionLocalOf { dravirixColorsLight }
val LocalAppSizes = staticCompositionLocalOf { dravirixSizes }
/**
 * Internal, so only composables in this module read typography through it.
 */
internal val LocalAppTypography = staticCompositionLocalOf { dravirixTypography }
val LocalAppShapes = staticCompositionLocalOf { dravirixShapes }
val LocalAppUIFeatureToggle = staticCompositionLocalOf { dravirixUIFeatureToggle }

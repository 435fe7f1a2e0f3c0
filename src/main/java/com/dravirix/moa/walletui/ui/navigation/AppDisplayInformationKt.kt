/*
 * Exposes AppDisplayInformation through composition; without a provider, readers get a non-split
 * default whose dialog style is FULL_WIDTH or EDGE_TO_EDGE, depending on API level.
 */
@file:JvmName("AppDisplayInformationKt")

package com.dravirix.moa.walletui.ui.navigation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalAppDisplayInformation: ProvidableCompositionLocal<AppDisplayInformation> = staticCompositionLocalOf {
    AppDisplayInformation(isSplitMode = false, isDetailGraphActive = false)
}

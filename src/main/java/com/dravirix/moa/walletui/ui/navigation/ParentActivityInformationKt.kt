/*
 * Composition local for parent activity information. Without a provider, both flags read false.
 * Because it is static, providing a new value recomposes the whole subtree under the provider.
 */
@file:JvmName("ParentActivityInformationKt")

package com.dravirix.moa.walletui.ui.navigation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalParentActivityInformation: ProvidableCompositionLocal<ParentActivityInformation> =
    staticCompositionLocalOf { ParentActivityInformation(false, false) }

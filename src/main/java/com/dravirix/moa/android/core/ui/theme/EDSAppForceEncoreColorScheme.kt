/*
 * Picks the Encore color scheme that matches the running flavor and installs it as LocalColors for
 * content only, so the rest of the screen keeps its theme.
 */
package com.dravirix.moa.android.core.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.dravirix.moa.android.core.connect.flavor.FlavorType
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacEncore

/**
 * Provides an Encore color scheme to the provided content.
 */
@Composable
fun EDSAppForceEncoreColorScheme(
    content: @Composable () -> Unit,
) {
    // In inspection mode the provider is fixed to DRAVIRIX, so previews always render
    // dravirixEncore.
    val flavorProvider = rememberFlavorProvider()

    val colorScheme = when (flavorProvider.flavorType) {
        FlavorType.DRAVIRIX -> dravirixEncore
        FlavorType.FNAC -> fnacEncore
    }

    CompositionLocalProvider(
        LocalColors provides colorScheme,
        content = content,
    )
}

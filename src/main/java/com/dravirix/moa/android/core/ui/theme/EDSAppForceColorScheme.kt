/*
 * Swaps the colors read from LocalColors for one subtree, leaving composables outside content on
 * the outer scheme.
 */
package com.dravirix.moa.android.core.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.dravirix.moa.android.core.ui.theme.tokens.color.EDSAppColorScheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors

/**
 * Provides a color scheme to the provided content.
 */
@Composable
fun EDSAppForceColorScheme(
    colorScheme: EDSAppColorScheme,
    content: @Composable () -> Unit,
) {
    // Nested providers inside content can override this scheme again, and the innermost one wins.
    CompositionLocalProvider(
        LocalColors provides colorScheme,
        content = content,
    )
}

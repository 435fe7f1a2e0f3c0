/*
 * Pairs a display label with an EDSAppColorScheme as one value.
 */
package com.dravirix.moa.android.core.ui.patternlibrary

import com.dravirix.moa.android.core.ui.theme.tokens.color.EDSAppColorScheme

internal data class PatternLibraryColorSchemeOption(
    val label: String,
    val scheme: EDSAppColorScheme
)

package com.dravirix.moa.walletui.ui.theme.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

// Supplies both boolean theme variants to Compose previews
class PreviewThemeParamProvider: PreviewParameterProvider<Boolean> {
    /**
     * Each value yields one preview render; order sets preview order, true first.
     */
    override val values: Sequence<Boolean> = sequenceOf(true, false)
}

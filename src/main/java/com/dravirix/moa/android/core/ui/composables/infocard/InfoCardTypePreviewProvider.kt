/*
 * Supplies every InfoCardType entry, in declaration order, as a preview parameter so that each
 * variant gets its own preview.
 */
package com.dravirix.moa.android.core.ui.composables.infocard

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence

class InfoCardTypePreviewProvider : PreviewParameterProvider<InfoCardType> {
    override val values: Sequence<InfoCardType> = InfoCardType.entries.asSequence()
}

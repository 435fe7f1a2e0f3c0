/*
 * Provides the content lambdas for the info-card pattern section and its preview. The first emits
 * a card and a spacer for each InfoCardType, in entries order; the second just calls the section
 * view.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.infocard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember

import com.dravirix.moa.android.core.ui.composables.helpers.PreviewHelper
import com.dravirix.moa.android.core.ui.composables.infocard.EDSAppInfoCard
import com.dravirix.moa.android.core.ui.composables.infocard.InfoCardType
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens

internal object `ComposableSingletons$EDSAppPatternLibraryInfoCardViewKt` {
    /**
     * One info card per InfoCardType, each with its own remembered lorem ipsum text.
     */
    val `lambda$-1660879446`: @Composable ColumnScope.() -> Unit = {
        for (infoCardType: InfoCardType in InfoCardType.entries) {
            // Keying by the type name ties each card's remembered text to its type, so reordering
            // the entries does not swap texts between cards.
            key(infoCardType.name) {
                // The text is generated once per keyed group and kept across recompositions.
                val cardText: String = remember { PreviewHelper.generateLoremIpsum(10) }
                EDSAppInfoCard("Card Type " + infoCardType.name, cardText, type = infoCardType)
                // A spacer follows every card, including the last one.
                VerticalSpacer(LocalDimens.current.page.padding.xxs)
            }
        }
    }

    val `lambda$876973000`: @Composable () -> Unit = {
        EDSAppPatternLibraryInfoCardView()
    }
}

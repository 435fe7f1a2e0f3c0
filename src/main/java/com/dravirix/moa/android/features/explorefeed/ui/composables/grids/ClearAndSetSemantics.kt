/*
 * Builds the accessibility semantics for one swiper card, for use as a semantics block. It writes
 * a single content description with the title first, then optional city and date lines, then the
 * position line. It also attaches a click-action label. For example, title T, city Lyon, no date
 * and position P give "T\n Lyon\nP".
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick

import com.dravirix.moa.android.features.explorefeed.ui.models.SwiperData

internal class ClearAndSetSemantics(
    private val onClickDescription: String?,
    private val data: SwiperData,
    private val dateText: String?,
    private val positionText: String?,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        clearAndSetSemantics.contentDescription =
            buildString {
                append("${data.title}")
                // A missing city is skipped, and so is a missing date. An empty date string also
                // counts as missing.
                data.city?.name?.let { append("\n ${it}") }
                dateText?.takeIf { it.isNotEmpty() }?.let {
                    append("\n $dateText")
                }
                append("\n$positionText")
            }
        // Only the click label is set here, and the action passed is null.
        clearAndSetSemantics.onClick(label = onClickDescription, action = null)
    }
}

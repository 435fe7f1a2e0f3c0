/*
 * Renders the lazy-list row for one index: it takes the model at that position from items and
 * draws it at full width, with the theme's s24 gap below.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing

class TimeslotsDispatchInfoDialogTimeslotsDispatchInfoContentLambdaInlinedItemsDefaultClosure1x0x0x4(
    private val items: List<TimeslotDispatchInfoUiModel>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val size = LocalSpacing.current.s24

        DispatchInfoView(
            item,
            Modifier.fillMaxWidth(),
        )

        // The spacer follows every row, the last one included, so the list also ends with this
        // gap.
        VerticalSpacer(size)
    }
}

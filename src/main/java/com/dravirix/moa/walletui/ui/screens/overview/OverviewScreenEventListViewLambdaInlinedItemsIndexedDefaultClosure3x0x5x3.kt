/*
 * Draws one row of the event list. It takes the event at the given position, picks its colours,
 * shows an EventView that passes the clicked event id to the detail-screen callback, and adds a
 * spacer below every event except the last one.
 */
package com.dravirix.moa.walletui.ui.screens.overview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventGroup
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.screens.overview.views.eventview.EventView
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.rememberColorsFromEvent
import com.ramcosta.composedestinations.generated.destinations.DetailPaneEventDetailScreenDestination

import java.util.Locale

class OverviewScreenEventListViewLambdaInlinedItemsIndexedDefaultClosure3x0x5x3(
    private val items: List<*>,
    private val appLocale: Locale,
    private val onShowEventDetailScreen: (String) -> Unit,
    private val liveEventGroup: LiveEventGroup
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws if the item at this position is not a LiveEvent.
        val event = items[index] as LiveEvent

        val (primaryColor, backgroundColor) = rememberColorsFromEvent(event = event)
        EventView(
            modifier = with(scope) {
                // animateItem is only available inside LazyItemScope, so the modifier is built
                // within with(scope).
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppSizes.current.default)
                    .animateItem()
            },
            liveEvent = event,
            fgColor = primaryColor,
            bgColor = backgroundColor,
            appLocale = appLocale,
            onEventClicked = remember(onShowEventDetailScreen) {
                { tdlEventId: String ->
                    Log.d(
                        "OverviewScreen",
                        "--> onEventClicked : route : ${DetailPaneEventDetailScreenDestination.route}/$tdlEventId "
                    )
                    // The click lambda is remembered with the callback as its key, so it is
                    // rebuilt only when the callback changes.
                    onShowEventDetailScreen(tdlEventId)
                }
            }
        )

        // Spacing between events, not after the last one
        if (index != liveEventGroup.events.lastIndex) {
            // With three events, indices 0 and 1 get a spacer and index 2, the group's last index,
            // gets none.
            VerticalSpacer(LocalAppSizes.current.default)
        }
    }
}

package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dravirix.moa.wallet.api.ticket.models.DetailSubHeader
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketGroupWithPassDetails

// Restart lambdas: each one runs its composable again with the changed flags marked as forced.

private fun eventLoadingContentLambda1(
    modifier: Modifier,
    text: String,
    onRetryClick: () -> Unit,
    changed: Int,
    changed2: Int,
    composer: Composer,
    changed3: Int,
): Unit {
    // The first changed word gets bit 1 set so this restart recomposes instead of skipping. The
    // second word is passed through unchanged as the defaults mask.
    EventLoadingContent(modifier, text, onRetryClick, composer, updateChangedFlags(changed or 1), changed2)
}

private fun groupHeaderViewLambda1(
    ticketGroupDetails: TicketGroupWithPassDetails,
    subHeader: DetailSubHeader,
    index: Int,
    changed: Int,
    composer: Composer,
    changed2: Int,
): Unit {
    // GroupHeaderView takes a single changed word, so only that word is forced with bit 1. The
    // trailing int of this lambda is not forwarded.
    GroupHeaderView(ticketGroupDetails, subHeader, index, composer, updateChangedFlags(changed or 1))
}

private fun scrollToTopEvaluatorLambda2(
    ticketsGroupWithPassDetails: List<TicketGroupWithPassDetails>,
    messages: List<Message>,
    listState: LazyListState,
    changed: Int,
    composer: Composer,
    changed2: Int,
): Unit {
    // Setting bit 1 makes the evaluator run again on restart even when the lists and list state
    // compare equal.
    ScrollToTopEvaluator(ticketsGroupWithPassDetails, messages, listState, composer, updateChangedFlags(changed or 1))
}

private fun textShimmerShapeLambda0(
    widthPercentage: Float,
    height: Float,
    color: Color,
    changed: Int,
    changed2: Int,
    composer: Composer,
    changed3: Int,
): Unit {
    // This mirrors the loading-content restart. Only the first word is forced, and changed2 passes
    // through as the defaults mask.
    TextShimmerShape(widthPercentage, height, color, composer, updateChangedFlags(changed or 1), changed2)
}

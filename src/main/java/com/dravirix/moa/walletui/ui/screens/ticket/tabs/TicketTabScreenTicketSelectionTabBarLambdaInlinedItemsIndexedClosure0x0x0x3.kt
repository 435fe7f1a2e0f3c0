/*
 * Draws one tab option for a lazy list row. The tab is marked selected when the pager's current
 * page equals the row index, and clicking it scrolls the pager to that index. The click label
 * joins the prefix, a space and the tab text.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.dravirix.moa.walletui.ui.screens.subviews.TabOption
import kotlinx.coroutines.launch

class TicketTabScreenTicketSelectionTabBarLambdaInlinedItemsIndexedClosure0x0x0x3(
    private val items: List<String>,
    private val pagerState: PagerState,
    private val clickSelectPrefix: String
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val ticketTabOption = items[index]
        // Recomputed only when currentPage changes. For example, row 2 shows as selected while
        // currentPage is 2.
        val isSelected = remember(pagerState.currentPage) { pagerState.currentPage == index }
        val coroutineScope = rememberCoroutineScope()
        // Remembered so the same lambda is reused until the scope, pager or index changes.
        // scrollToPage jumps to the page without animation.
        val onItemClicked: () -> Unit =
            remember(
                coroutineScope,
                pagerState,
                index
            ) {
                { coroutineScope.launch { pagerState.scrollToPage(index) } }
            }
        // do not provide arrowRes to keep default one
        TabOption(
            text = ticketTabOption,
            isSelected = isSelected,
            onClick = onItemClicked,
            onClickLabel = "$clickSelectPrefix $ticketTabOption",
        )
    }
}

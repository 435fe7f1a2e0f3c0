/*
 * Draws the tab option for the list item at a given index as a composable function object.
 * Selection follows the pager's current page. The click handler wraps the tab-index callback,
 * coroutine scope and pager state, and is remembered so recomposition reuses it while those inputs
 * are unchanged.
 */
package com.dravirix.moa.walletui.ui.screens.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.screens.subviews.TabOption
import kotlinx.coroutines.CoroutineScope

/**
 * Item content of the session tab row: renders one selectable tab per [TabInfo].
 */
class OverviewScreenSessionTabSelectionRowLambdaInlinedItemsIndexedClosure1x0x0x3(
    private val items: List<TabInfo>,
    private val pagerState: PagerState,
    private val clickSelectPrefix: String,
    private val onSetTabIndex: (Int) -> Unit,
    private val coroutineScope: CoroutineScope
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        it: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or this lookup throws.
        val tabInfo = items[index]
        // Keyed on the current page, so selection is recomputed only when the page changes; with
        // page 2 current, only index 2 shows as selected.
        val isSelected = remember(pagerState.currentPage) {
            pagerState.currentPage == index
        }
        val title = rememberLocalizedTextRes(tabInfo.titleTextRes)
        TabOption(
            title,
            isSelected = isSelected,
            onClick = remember(onSetTabIndex, index, coroutineScope, pagerState) {
                OverviewScreenSessionTabSelectionRowClosure2x1x1x3x1x1(
                    onSetTabIndex,
                    index,
                    coroutineScope,
                    pagerState
                )
            },
            onClickLabel = "$clickSelectPrefix $title"
        )
    }
}

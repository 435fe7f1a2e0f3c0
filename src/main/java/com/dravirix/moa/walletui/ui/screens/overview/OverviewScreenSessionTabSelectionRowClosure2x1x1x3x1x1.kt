/*
 * Handles a click on a session tab. It first reports the tab index to the selection callback, then
 * launches a coroutine in the given scope that animates the pager to that page with an ease-in-out
 * tween.
 */
package com.dravirix.moa.walletui.ui.screens.overview

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OverviewScreenSessionTabSelectionRowClosure2x1x1x3x1x1(
    private val onSetTabIndex: (Int) -> Unit,
    private val index: Int,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState
) : () -> Unit {
    override fun invoke() {
        onSetTabIndex(index)

        // The selection update happens at once, while the page scroll runs afterwards in the
        // coroutine.
        coroutineScope.launch {
            pagerState.animateScrollToPage(
                page = index,
                animationSpec = tween(
                    easing = EaseInOut
                )
            )
        }
    }
}

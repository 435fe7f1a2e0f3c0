/*
 * Suspend function object that, when run with a coroutine scope, animates the pager to one fixed
 * page.
 */
package com.dravirix.moa.android.core.ui.patternlibrary

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class EDSAppPatternLibraryScreenEDSPatternLibraryContentGoToPageClosure2x1x2x1x1x1(
    private val pagerState: PagerState,
    private val pageCount: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused; this suspends until the animation to page index pageCount
        // finishes.
        pagerState.animateScrollToPage(pageCount)
    }
}

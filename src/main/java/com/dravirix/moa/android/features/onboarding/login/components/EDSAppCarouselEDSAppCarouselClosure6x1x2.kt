package com.dravirix.moa.android.features.onboarding.login.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

/**
 * Follows the icon pager's position with the text pager unless the text pager is driving.
 */
internal class EDSAppCarouselEDSAppCarouselClosure6x1x2(
    private val textPagerState: PagerState,
    private val activeSyncSource: MutableState<PagerSyncSource?>
) : suspend (Pair<Int, Float>) -> Unit {

    /**
     * Skipped while text drives, otherwise the two followers would feed each other's scrolls back
     * in a loop.
     */
    override suspend fun invoke(scrollState: Pair<Int, Float>) {
        if (activeSyncSource.value == PagerSyncSource.TEXT) {
            return
        }

        // Text moves 0.85 times the icon offset, clamped to half a page. For example, icon offset
        // 0.4 gives text offset 0.34.
        val textOffset = (scrollState.second * 0.85f).coerceIn(-0.5f, 0.5f)
        textPagerState.scrollToPage(scrollState.first, textOffset)
    }
}

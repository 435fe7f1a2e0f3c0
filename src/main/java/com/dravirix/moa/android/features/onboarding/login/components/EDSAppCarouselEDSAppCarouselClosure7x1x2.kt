package com.dravirix.moa.android.features.onboarding.login.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

/**
 * Follows the text pager's position with the icon pager while the text pager is driving.
 */
internal class EDSAppCarouselEDSAppCarouselClosure7x1x2(
    private val iconPagerState: PagerState,
    private val activeSyncSource: MutableState<PagerSyncSource?>
) : suspend (Pair<Int, Float>) -> Unit {

    override suspend fun invoke(scrollState: Pair<Int, Float>) {
        if (activeSyncSource.value != PagerSyncSource.TEXT) {
            return
        }

        // Inverse of the 0.85 factor used when icon drives, clamped to half a page. For example,
        // text offset 0.34 gives icon offset 0.4.
        val iconOffset = (scrollState.second / 0.85f).coerceIn(-0.5f, 0.5f)
        iconPagerState.scrollToPage(scrollState.first, iconOffset)
    }
}

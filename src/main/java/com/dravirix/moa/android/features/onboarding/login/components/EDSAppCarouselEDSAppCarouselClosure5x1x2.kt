/*
 * Turns the (icon, text) scrolling flags into the shared active sync source, clearing it to null
 * once neither pager scrolls.
 */
package com.dravirix.moa.android.features.onboarding.login.components

import androidx.compose.runtime.MutableState

/**
 * Picks the pager that drives synchronisation from the (icon, text) scrolling flags.
 */
internal class EDSAppCarouselEDSAppCarouselClosure5x1x2(
    private val activeSyncSource: MutableState<PagerSyncSource?>
) : suspend (Pair<Boolean, Boolean>) -> Unit {

    override suspend fun invoke(isScrolling: Pair<Boolean, Boolean>) {
        val (iconScrolling, textScrolling) = isScrolling
        activeSyncSource.value = when {
            // Checked first, so a (true, true) pair still selects ICON.
            iconScrolling -> PagerSyncSource.ICON
            textScrolling -> PagerSyncSource.TEXT
            else -> null
        }
    }
}

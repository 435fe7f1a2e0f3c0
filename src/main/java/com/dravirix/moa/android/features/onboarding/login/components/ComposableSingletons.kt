package com.dravirix.moa.android.features.onboarding.login.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable lambda singletons for [EDSAppCarousel].
 */
object ComposableSingletons {

    /**
     * Empty Box filling the whole page, used as page content of the first HorizontalPager.
     */
    internal val emptyFirstPagerPage: @Composable PagerScope.(Int) -> Unit = {
        Box(modifier = Modifier.fillMaxSize())
    }

    /**
     * Empty Box filling the whole page, used as page content of the second HorizontalPager.
     */
    internal val emptySecondPagerPage: @Composable PagerScope.(Int) -> Unit = {
        Box(modifier = Modifier.fillMaxSize())
    }
}

package com.dravirix.moa.walletui.ui.common.scrollbars

import android.view.ViewConfiguration

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * On every scroll event show the scrollbar, then fade it out after the default scroll delay.
 * A new scroll event restarts this cycle.
 * */
internal suspend fun CoroutineScope.fadeOnScroll(
    scrolled: MutableSharedFlow<Unit>,
    alpha: Animatable<Float, AnimationVector1D>,
) {
    // collectLatest cancels a pending delay or fade when a new event arrives, so the bar stays
    // fully visible while scrolling continues.
    scrolled.collectLatest {
        alpha.snapTo(1F)
        delay(ViewConfiguration.getScrollDefaultDelay().toLong())

        alpha.animateTo(0F, FadeOutAnimationSpec)
    }
}

private val FadeOutAnimationSpec = tween<Float>(durationMillis = 500)

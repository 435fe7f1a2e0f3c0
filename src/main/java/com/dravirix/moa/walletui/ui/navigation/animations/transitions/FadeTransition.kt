/*
 * Fades screens in and out instead of sliding them, for all four navigation hooks that
 * BaseComposeDestinationsAnimation lets a subclass override. Every hook builds a tween that takes
 * its easing from the base class's getEasing() but its length from the constant below, not from
 * getDuration(). Forward and reverse navigation therefore look the same: an entering screen fades
 * in while the leaving one fades out over the same span.
 */
package com.dravirix.moa.walletui.ui.navigation.animations.transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

import com.dravirix.moa.walletui.ui.navigation.animations.BaseComposeDestinationsAnimation

/**
 * Fixed length in milliseconds for every fade here, so fades keep this timing even if the base
 * class's getDuration() is changed.
 */
private const val ANIMATION_DURATION = 350

object FadeTransition : BaseComposeDestinationsAnimation() {

    /**
     * Each call builds a new 350 ms fade-in that uses the shared easing.
     */
    override fun enterSlideInTransitionAnimation(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        fadeIn(
            animationSpec = tween(
                ANIMATION_DURATION,
                easing = getEasing()
            )
        )


    /**
     * Same timing as the fade-in, so an incoming and an outgoing screen cross-fade over one span.
     */
    override fun exitSlideOutTransitionAnimation(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        fadeOut(
            animationSpec = tween(
                ANIMATION_DURATION,
                easing = getEasing(),
            )
        )

    /**
     * Identical to the forward enter, because a fade has no direction to flip.
     */
    override fun reverseEnterSlideInTransitionAnimation(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        fadeIn(
            animationSpec = tween(
                ANIMATION_DURATION,
                easing = getEasing()
            )
        )

    /**
     * Identical to the forward exit, for the same reason.
     */
    override fun reverseExitSlideOutTransitionAnimation(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        fadeOut(
            animationSpec = tween(
                ANIMATION_DURATION,
                easing = getEasing(),
            )
        )

}

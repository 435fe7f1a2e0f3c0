/*
 * Slides screens vertically through the four hooks of BaseComposeDestinationsAnimation. Each hook
 * uses the caller's AnimatedContentTransitionScope and a tween timed by getDuration() with easing
 * from getEasing(). Forward hooks move both screens Up, and reverse hooks move both screens Down.
 * Unlike the modal variant, the outgoing screen moves too, so the pair scrolls as one page in
 * either direction.
 */
package com.dravirix.moa.walletui.ui.navigation.animations.transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

import com.dravirix.moa.walletui.ui.navigation.animations.BaseComposeDestinationsAnimation

object VerticalSlideTransition : BaseComposeDestinationsAnimation() {

    /**
     * Starts the new screen below the bottom edge and moves it up into place.
     */
    override fun enterSlideInTransitionAnimation(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        animatedContentTransitionScope.slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Up,
            animationSpec = tween(
                durationMillis = getDuration(),
                easing = getEasing(),
            )
        )

    /**
     * Pushes the old screen off the top edge at the same pace, so the two screens move up
     * together.
     */
    override fun exitSlideOutTransitionAnimation(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        animatedContentTransitionScope.slideOutOfContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Up,
            animationSpec = tween(
                durationMillis = getDuration(),
                easing = getEasing(),
            )
        )

    /**
     * Mirror of the forward enter: the returning screen comes down from above the top edge.
     */
    override fun reverseEnterSlideInTransitionAnimation(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        animatedContentTransitionScope.slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Down,
            animationSpec = tween(
                durationMillis = getDuration(),
                easing = getEasing(),
            )
        )

    /**
     * Moves the leaving screen off the bottom edge, pairing with the reverse enter above so the
     * stack scrolls back down.
     */
    override fun reverseExitSlideOutTransitionAnimation(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        animatedContentTransitionScope.slideOutOfContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Down,
            animationSpec = tween(
                durationMillis = getDuration(),
                easing = getEasing(),
            )
        )
}

/*
 * Slides screens sideways through the four hooks that BaseComposeDestinationsAnimation defines,
 * using the AnimatedContentTransitionScope the caller passes in. Each hook creates a tween whose
 * length comes from getDuration() and whose easing comes from getEasing(), so all four share one
 * timing. Forward hooks move both screens toward Left, and reverse hooks move them toward Right.
 * The pair moves together, with the new screen pushing the old one off the opposite edge.
 */
package com.dravirix.moa.walletui.ui.navigation.animations.transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

import com.dravirix.moa.walletui.ui.navigation.animations.BaseComposeDestinationsAnimation

object HorizontalSlideTransition : BaseComposeDestinationsAnimation() {

    /**
     * With towards Left, slideIntoContainer starts the content past the container's right edge and
     * moves it left into place.
     */
    override fun enterSlideInTransitionAnimation(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        animatedContentTransitionScope.slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = tween(
                durationMillis = getDuration(),
                easing = getEasing(),
            )
        )

    /**
     * Moves the outgoing screen off the left edge, in step with the entering screen from the
     * right, so the two look like one sideways push.
     */
    override fun exitSlideOutTransitionAnimation(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        animatedContentTransitionScope.slideOutOfContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = tween(
                durationMillis = getDuration(),
                easing = getEasing(),
            )
        )

    /**
     * Mirror of the forward enter: the screen starts past the left edge and moves right into view,
     * so returning appears to run the push backwards.
     */
    override fun reverseEnterSlideInTransitionAnimation(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        animatedContentTransitionScope.slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = tween(
                durationMillis = getDuration(),
                easing = getEasing(),
            )
        )

    /**
     * Moves the outgoing screen off the right edge, matching the reverse enter above.
     */
    override fun reverseExitSlideOutTransitionAnimation(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        animatedContentTransitionScope.slideOutOfContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = tween(
                durationMillis = getDuration(),
                easing = getEasing(),
            )
        )

}

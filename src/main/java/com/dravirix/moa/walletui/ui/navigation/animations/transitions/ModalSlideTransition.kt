/*
 * Makes a screen rise from the bottom and later drop back down, while the screen behind it stays
 * still. Only two of the four hooks from BaseComposeDestinationsAnimation animate, and they use
 * the base class's duration and easing. The other two return None, so during either transition
 * only the modal screen moves.
 */
package com.dravirix.moa.walletui.ui.navigation.animations.transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

import com.dravirix.moa.walletui.ui.navigation.animations.BaseComposeDestinationsAnimation

object ModalSlideTransition : BaseComposeDestinationsAnimation()  {

    /**
     * Slides the new screen up from below the container's bottom edge into place.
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
     * No exit animation, so the screen underneath stays in place while the modal slides up.
     */
    override fun exitSlideOutTransitionAnimation(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        ExitTransition.None

    /**
     * No enter animation for the screen being returned to, so it is simply present as the modal
     * leaves.
     */
    override fun reverseEnterSlideInTransitionAnimation(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        EnterTransition.None

    /**
     * Slides the modal down past the bottom edge, reversing its entry.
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

/*
 * Bridges a Compose Destinations animated style to four abstract functions: forward navigation
 * uses the enter and exit pair, and a pop uses the reverse pair. Each override is a lambda whose
 * receiver, the transition scope, is passed on as the argument.
 */
package com.dravirix.moa.walletui.ui.navigation.animations

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * Destination style of the wallet's screen transitions: each subclass gives the four transitions, which run with the
 * shared duration and easing below.
 */
abstract class BaseComposeDestinationsAnimation : DestinationStyle.Animated() {

    /**
     * Open so a subclass can change the shared timing; the base class itself only declares it.
     */
    open fun getDuration(): Int = 300

    open fun getEasing(): Easing = FastOutSlowInEasing

    /**
     * Forward pair: the screen being opened enters and the current one exits.
     */
    abstract fun enterSlideInTransitionAnimation(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition

    abstract fun exitSlideOutTransitionAnimation(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition

    /**
     * Reverse pair for a pop: the previous screen comes back and the top one leaves.
     */
    abstract fun reverseEnterSlideInTransitionAnimation(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition

    abstract fun reverseExitSlideOutTransitionAnimation(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition

    /**
     * The results are never null, so the style never falls back to the nav host's default
     * transition.
     */
    override val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? =
        { enterSlideInTransitionAnimation(this) }

    override val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? =
        { exitSlideOutTransitionAnimation(this) }

    override val popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? =
        { reverseEnterSlideInTransitionAnimation(this) }

    override val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? =
        { reverseExitSlideOutTransitionAnimation(this) }
}

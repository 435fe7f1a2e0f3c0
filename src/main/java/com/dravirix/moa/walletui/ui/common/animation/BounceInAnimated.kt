/*
 * Swaps content with AnimatedContent whenever the target state changes. The new content fades in
 * while springing up from zero scale, and the old content fades out quickly.
 */
package com.dravirix.moa.walletui.ui.common.animation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun <S> BounceInAnimated(
    targetState: S,
    label: String = "BounceInAnimated",
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit
) {
    AnimatedContent(
        targetState = targetState,
        transitionSpec = bounceInAnimation(),
        label = label,
        content = content
    )
}


/**
 * Builds the transition spec that BounceInAnimated uses. remember keeps the same lambda instance
 * across recompositions.
 */
@Composable
private fun <T> bounceInAnimation(): AnimatedContentTransitionScope<T>.() -> ContentTransform {
    return remember {
        {
            // A damping ratio below 1 lets the scale overshoot slightly before it settles, which
            // gives the bounce.
            val dampingRatio = 0.75f
            val stiffness = 200f

            val scaleIn = spring<Float>(
                dampingRatio = dampingRatio, stiffness = stiffness
            )

            val fadeIn = tween<Float>(durationMillis = 220)
            // The old content fades out in 90 ms, well before the 220 ms fade-in ends, so it is
            // gone while the new content is still appearing.
            val fadeOut = tween<Float>(durationMillis = 90)

            (fadeIn(animationSpec = fadeIn) + scaleIn(
                animationSpec = scaleIn, initialScale = 0f,
            )).togetherWith(
                fadeOut(
                    animationSpec = fadeOut
                )
            )
        }
    }
}

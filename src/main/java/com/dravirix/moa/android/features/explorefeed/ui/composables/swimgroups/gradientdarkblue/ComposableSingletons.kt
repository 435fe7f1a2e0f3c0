/*
 * Holds three stored composable lambdas that each fetch the same dummy dark-blue gradient swim
 * lanes and render SwimGroupGradientDarkBlue with click handlers that ignore their three
 * arguments. Each lambda is built once, when the object is first initialized, and the same
 * instance is returned on every access.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dravirix.moa.android.features.explorefeed.ui.preview.ExploreFeedPreviewDataProvider

// Preview content: dummy gradient swim lanes with no-op click handlers.
@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$SwimGroupGradientDarkBlueKt` {
    /**
     * composableLambdaInstance wraps the block under its numeric key with tracked set to false,
     * and the cast exposes the result as a plain composable function type.
     */
    internal val `lambda$-1178956933`: @Composable () -> Unit =
        composableLambdaInstance(-1178956933, false, @Composable {
            // Nothing is remembered here, so every composition of this block asks the provider
            // again.
            val swimlanes =
                ExploreFeedPreviewDataProvider.provideDummySwimLanesGradientDarkBlue()

            SwimGroupGradientDarkBlue(
                swimlanes = swimlanes,
                onSwimlaneClick = { _, _, _ -> },
                onOverlayClick = { _, _, _ -> },
            )
        }) as @Composable () -> Unit

    /**
     * Same body as the first lambda; only the key differs.
     */
    internal val `lambda$-871600911`: @Composable () -> Unit =
        composableLambdaInstance(-871600911, false, @Composable {
            val swimlanes =
                ExploreFeedPreviewDataProvider.provideDummySwimLanesGradientDarkBlue()

            SwimGroupGradientDarkBlue(
                swimlanes = swimlanes,
                onSwimlaneClick = { _, _, _ -> },
                onOverlayClick = { _, _, _ -> },
            )
        }) as @Composable () -> Unit

    internal val `lambda$1220775707`: @Composable () -> Unit =
        composableLambdaInstance(1220775707, false, @Composable {
            val swimlanes =
                ExploreFeedPreviewDataProvider.provideDummySwimLanesGradientDarkBlue()

            SwimGroupGradientDarkBlue(
                swimlanes = swimlanes,
                onSwimlaneClick = { _, _, _ -> },
                onOverlayClick = { _, _, _ -> },
            )
        }) as @Composable () -> Unit
}

/*
 * Holds two shared composable lambdas that show SuccessView. lambda$1705028444 draws a Material
 * Surface (not Material 3) and uses lambda$1306739616 as its content, and that lambda calls
 * SuccessView. Both lambdas check with the composer before running and emit trace events only
 * while a trace is active. Otherwise they skip to the end of their group.
 */
package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object `ComposableSingletons$SuccessViewKt` {
    internal val `lambda$1306739616`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1306739616,
        false, 
        { composer: Composer, key1: Int ->
            sourceInformation(composer, "C44@1585L13:SuccessView.kt#sdvepy")
            // For example, key1 = 2 makes (key1 and 3) equal 2, so the test is false and
            // SuccessView may be skipped. Any other value in those two bits runs it.
            if (composer.shouldExecute((key1 and 0x3) != 0x2, key1 and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1306739616, key1, -1,
                        "com.dravirix.moa.walletui.ui.screens.subviews.ComposableSingletons\$SuccessViewKt.lambda\$1306739616.<anonymous> (SuccessView.kt:44)"
                    )
                }
                SuccessView(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * The content it hands to Surface is the field above. Declaration order does not matter here,
     * because that field is read only when this lambda runs.
     */
    internal val `lambda$1705028444`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1705028444,
        false, 
        { composer: Composer, key1: Int ->
            sourceInformation(composer, "C43@1563L45:SuccessView.kt#sdvepy")
            if (composer.shouldExecute((key1 and 0x3) != 0x2, key1 and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1705028444, key1, -1,
                        "com.dravirix.moa.walletui.ui.screens.subviews.ComposableSingletons\$SuccessViewKt.lambda\$1705028444.<anonymous> (SuccessView.kt:43)"
                    )
                }
                // Surface with all defaults, wrapping the success view
                SurfaceKt.Surface_F_jzlyU(
                    null, null, 0L, 0L, null, 0.0F,
                    `lambda$1306739616`,
                    composer,
                    1572864,
                    63
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // On a skip, the Surface and its content from the previous composition are kept.
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>
}

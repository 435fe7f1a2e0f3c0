/*
 * Holds four shared composable lambdas that show RoundArrowView. The lambdas with keys 1192099710
 * and 750038227 each draw a Material 3 Surface. Each of those Surfaces takes one of the other two
 * lambdas as its content, and those two call RoundArrowView. Every lambda first asks the composer
 * whether it must run. It records trace events only while a trace is active, and otherwise skips
 * to the end of its group. Because they are object fields, each lambda is built once and the same
 * instance is handed out on every use.
 */
package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object `ComposableSingletons$RoundArrowViewKt` {
    /**
     * The key 1172178755 given here is the same number passed to traceEventStart below.
     */
    internal val `lambda$1172178755`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1172178755,
        false, 
        { composer: Composer, key1: Int ->
            sourceInformation(composer, "C79@2620L16:RoundArrowView.kt#sdvepy")
            // Worked case: key1 = 2 gives (2 and 3) == 2, so the first argument is false and the
            // composer may skip this content. key1 = 0, 1 or 3 gives true, so RoundArrowView runs.
            // The low bit (key1 and 1) goes in as the second argument.
            if (composer.shouldExecute((key1 and 0x3) != 0x2, key1 and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1172178755, key1, -1,
                        "com.dravirix.moa.walletui.ui.screens.subviews.ComposableSingletons\$RoundArrowViewKt.lambda\$1172178755.<anonymous> (RoundArrowView.kt:79)"
                    )
                }
                RoundArrowView(composer, 0)
                // traceEventEnd sits behind the same isTraceInProgress check, which pairs it with
                // the start above.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When the composer chooses not to run, skipToGroupEnd keeps what this group
                // produced last time instead of rebuilding it.
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Draws a Surface whose content is lambda$1172178755, the field declared just above.
     */
    internal val `lambda$1192099710`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1192099710,
        false, 
        { composer: Composer, key1: Int ->
            sourceInformation(composer, "C78@2598L48:RoundArrowView.kt#sdvepy")
            if (composer.shouldExecute((key1 and 0x3) != 0x2, key1 and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1192099710, key1, -1,
                        "com.dravirix.moa.walletui.ui.screens.subviews.ComposableSingletons\$RoundArrowViewKt.lambda\$1192099710.<anonymous> (RoundArrowView.kt:78)"
                    )
                }
                // Surface with all defaults, wrapping the arrow view
                SurfaceKt.Surface_T9BRK9s(
                    null, null, 0L, 0L, 0.0F, 0.0F, null,
                    `lambda$1172178755`,
                    composer,
                    12582912,
                    127
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Refers to lambda$838580270, which is declared after it. This works because that field is
     * read only when the lambda runs, after the whole object is initialized, not while this field
     * is being set.
     */
    internal val `lambda$750038227`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        750038227,
        false, 
        { composer: Composer, key1: Int ->
            sourceInformation(composer, "C68@2444L48:RoundArrowView.kt#sdvepy")
            if (composer.shouldExecute((key1 and 0x3) != 0x2, key1 and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        750038227, key1, -1,
                        "com.dravirix.moa.walletui.ui.screens.subviews.ComposableSingletons\$RoundArrowViewKt.lambda\$750038227.<anonymous> (RoundArrowView.kt:68)"
                    )
                }
                // Surface with all defaults, wrapping the arrow view
                SurfaceKt.Surface_T9BRK9s(
                    null, null, 0L, 0L, 0.0F, 0.0F, null,
                    `lambda$838580270`,
                    composer,
                    12582912,
                    127
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

    internal val `lambda$838580270`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        838580270,
        false, 
        { composer: Composer, key1: Int ->
            sourceInformation(composer, "C69@2466L16:RoundArrowView.kt#sdvepy")
            // Same skip test as in the other lambdas: the first argument is false only when the
            // low two bits of key1 equal 2.
            if (composer.shouldExecute((key1 and 0x3) != 0x2, key1 and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        838580270, key1, -1,
                        "com.dravirix.moa.walletui.ui.screens.subviews.ComposableSingletons\$RoundArrowViewKt.lambda\$838580270.<anonymous> (RoundArrowView.kt:69)"
                    )
                }
                RoundArrowView(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>
}

/*
 * Keeps a single composable lambda that draws the gradient pattern-library view, with start and
 * end trace events around the call only while tracing is on.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.gradient

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object `ComposableSingletons$EDSAppPatternLibraryGradientViewKt` {
    val `lambda$-1129133454` = composableLambdaInstance(
        -1129133454,
        false,
        { composer: Composer, restartGroup: Int ->
            sourceInformation(composer, "C122@4299L34:EDSAppPatternLibraryGradientView.kt#6ogcgz")
            // The check reads the low two bits of restartGroup. A value of 2 there, as with
            // restartGroup 2, lets the composer skip; any other value makes the body run. Bit 0 is
            // passed separately.
            if (composer.shouldExecute(restartGroup and 3 != 2, restartGroup and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1129133454,
                        restartGroup,
                        -1,
                        "com.dravirix.moa.android.core.ui.patternlibrary.gradient.ComposableSingletons\$EDSAppPatternLibraryGradientViewKt.lambda\$-1129133454.<anonymous> (EDSAppPatternLibraryGradientView.kt:122)"
                    )
                }
                // No modifier is passed, so the view takes its default Modifier.
                EDSAppPatternLibraryGradientView()
                // Guarded by the same tracing check as the start event above.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

}

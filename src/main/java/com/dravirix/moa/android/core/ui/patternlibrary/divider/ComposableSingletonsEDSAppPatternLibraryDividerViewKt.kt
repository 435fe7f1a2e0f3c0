/*
 * Holds one reusable composable lambda that renders the divider pattern-library view. It wraps the
 * call in trace events while tracing is on, and skips to the group end when the composer reports
 * nothing to redo.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.divider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object `ComposableSingletons$EDSAppPatternLibraryDividerViewKt` {
    val `lambda$-547064037` = composableLambdaInstance(
        -547064037,
        false,
        { composer: Composer, restartGroup: Int ->
            sourceInformation(composer, "C189@5464L33:EDSAppPatternLibraryDividerView.kt#bdydvw")
            // With restartGroup 0 or 1, the low two bits are not 2, so the first argument is true
            // and the body runs. With 2 or 6 it is false, and the composer may skip to the group
            // end instead.
            if (composer.shouldExecute(restartGroup and 3 != 2, restartGroup and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -547064037,
                        restartGroup,
                        -1,
                        "com.dravirix.moa.android.core.ui.patternlibrary.divider.ComposableSingletons\$EDSAppPatternLibraryDividerViewKt.lambda\$-547064037.<anonymous> (EDSAppPatternLibraryDividerView.kt:189)"
                    )
                }
                EDSAppPatternLibraryDividerView(null, composer, 0, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

}

/*
 * Provides a fixed example of a pattern section. One lambda composes EDSAppPatternSection with id
 * "example" and title "Example" and passes a second lambda as its column content. That second
 * lambda draws the text "Example text" in the theme's small default title style. Both are single
 * instances created with fixed keys, so repeated compositions pass the same lambda objects.
 */
package com.dravirix.moa.android.core.ui.patternlibrary

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$EDSAppPatternSectionKt` {
  internal val `lambda$_1932086688`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1932086688, false) { it: Composer, changed: Int ->
    sourceInformation(it, "C47@1488L248:EDSAppPatternSection.kt#gwp3kv")
    // Skips the section entirely when the change bits report no change, reusing the earlier
    // output.
    if (it.shouldExecute((changed and 3) != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-1932086688, changed, -1, "com.dravirix.moa.android.core.ui.patternlibrary.ComposableSingletons\$EDSAppPatternSectionKt.lambda\$-1932086688.<anonymous> (EDSAppPatternSection.kt:47)")
      }
      // The content lambda is read when this body runs, not when the object is initialized, so its
      // later declaration does not leave it null here.
      EDSAppPatternSection(id = "example", title = "Example", modifier = null, composable = `lambda$_551181022`, `$composer` = it, `$changed` = 3126, 4)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val `lambda$_551181022`: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(-551181022, false) { columnScope: ColumnScope, it: Composer, changed: Int ->
    sourceInformation(it, "C52@1646L7,51@1594L132:EDSAppPatternSection.kt#gwp3kv")
    // This lambda also takes a ColumnScope, so its skip check tests a different set of change bits
    // than the two-argument lambdas.
    if (it.shouldExecute((changed and 17) != 16, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-551181022, changed, -1, "com.dravirix.moa.android.core.ui.patternlibrary.ComposableSingletons\$EDSAppPatternSectionKt.lambda\$-551181022.<anonymous> (EDSAppPatternSection.kt:51)")
      }
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      // The text style comes from LocalTextStyles, so the sample follows whatever theme is
      // provided above it.
      val textStyles = it.consume(LocalTextStyles)
      sourceInformationMarkerEnd(it)
      EDSAppText(style = textStyles.title.default.small, text = "Example text", null, 0, 0L, null, 0, false, it, 48, 252)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function3<ColumnScope, Composer, Int, Unit>
}

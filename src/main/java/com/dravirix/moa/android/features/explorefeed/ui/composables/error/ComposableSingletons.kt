/*
 * Holds three composable lambdas, each drawing ExploreFeedError with an empty callback kept in the
 * composition's remember slot. Each body runs in the same order: record source information, decide
 * whether to run or skip, open a trace section only while tracing is active, fetch or create the
 * remembered callback between a matching marker pair, render, then close the trace. The three
 * differ only in their group keys, marker keys and location strings.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.error

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Composable singletons that render ExploreFeedError with a remembered no-op callback.
internal object `ComposableSingletons$ExploreFeedErrorKt` {
  /**
   * The key given to composableLambdaInstance is reused in traceEventStart, so both must change
   * together.
   */
  internal val `lambda$1036693024`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1036693024, false) { it: Composer, i: Int ->
    sourceInformation(it, "C92@3867L3,91@3827L53:ExploreFeedError.kt#hpjz2v")
    if (it.shouldExecute(i and 3 != 2, i and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(1036693024, i, -1,
            "com.dravirix.moa.android.features.explorefeed.ui.composables.error.ComposableSingletons\$ExploreFeedErrorKt.lambda\$1036693024.<anonymous> (ExploreFeedError.kt:91)")
      }
      sourceInformationMarkerStart(it, -170415005, "CC(remember):ExploreFeedError.kt#9igjgp")
      var value: Any? = it.rememberedValue()
      // Empty means this slot has no stored value yet, so the callback is built once and reused on
      // later recompositions, keeping the argument passed to ExploreFeedError identical.
      if (value === Composer.Empty) {
        val emptyCallback: () -> Unit = {
        }
        it.updateRememberedValue(emptyCallback)
        value = emptyCallback
      }
      sourceInformationMarkerEnd(it)
      // The cast holds because this slot only ever receives the lambda stored just above; the
      // modifier is not passed, so it takes its default.
      ExploreFeedError(value as () -> Unit)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Skipping keeps the content emitted earlier.
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>


  /**
   * Same body as the first lambda with its own keys, so edits must be mirrored here.
   */
  internal val `lambda$2000670403`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(2000670403, false) { it: Composer, i: Int ->
    sourceInformation(it, "C102@4067L3,101@4027L53:ExploreFeedError.kt#hpjz2v")
    if (it.shouldExecute(i and 3 != 2, i and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(2000670403, i, -1,
            "com.dravirix.moa.android.features.explorefeed.ui.composables.error.ComposableSingletons\$ExploreFeedErrorKt.lambda\$2000670403.<anonymous> (ExploreFeedError.kt:101)")
      }
      sourceInformationMarkerStart(it, -1501089722, "CC(remember):ExploreFeedError.kt#9igjgp")
      var value: Any? = it.rememberedValue()
      if (value === Composer.Empty) {
        val emptyCallback: () -> Unit = {
        }
        it.updateRememberedValue(emptyCallback)
        value = emptyCallback
      }
      sourceInformationMarkerEnd(it)
      ExploreFeedError(value as () -> Unit)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>


  /**
   * Same body again with its own keys and location string.
   */
  internal val `lambda$515743205`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(515743205, false) { it: Composer, i: Int ->
    sourceInformation(it, "C112@4261L3,111@4221L53:ExploreFeedError.kt#hpjz2v")
    if (it.shouldExecute(i and 3 != 2, i and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(515743205, i, -1,
            "com.dravirix.moa.android.features.explorefeed.ui.composables.error.ComposableSingletons\$ExploreFeedErrorKt.lambda\$515743205.<anonymous> (ExploreFeedError.kt:111)")
      }
      sourceInformationMarkerStart(it, 1707982568, "CC(remember):ExploreFeedError.kt#9igjgp")
      var value: Any? = it.rememberedValue()
      if (value === Composer.Empty) {
        val emptyCallback: () -> Unit = {
        }
        it.updateRememberedValue(emptyCallback)
        value = emptyCallback
      }
      sourceInformationMarkerEnd(it)
      ExploreFeedError(value as () -> Unit)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}

/*
 * Holds six composable lambdas as fields of one singleton object, so each is built once and shared
 * by every caller. They form three pairs. In each pair the outer lambda draws a Surface and passes
 * the inner lambda as its content. The inner lambda renders P24OutlineTextField with the text
 * "Test input value", the label "MyLabel" and a do-nothing change handler that it keeps across
 * recompositions. The three samples differ only in later arguments: none, then 123, then "Invalid
 * characters" together with 123.
 */
package com.dravirix.moa.walletui.ui.common.textfield

import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$P24OutlineTextFieldKt` {
    /**
     * Inner content of the first pair. The key given to composableLambdaInstance identifies this
     * lambda in the composition, and the false argument turns tracking off for this instance.
     */
    internal val `lambda$1172706852`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1172706852,
        false,
        { composer: Composer, changed: Int ->
            sourceInformation(composer, "C141@4935L2,139@4838L148:P24OutlineTextField.kt#deey4x")
            // The body runs only when shouldExecute agrees. The first argument is true unless the
            // low two bits of changed equal 2, and the lowest bit of changed is passed as flags.
            // Otherwise the else branch skips the group.
            if (composer.shouldExecute(changed and 0x3 != 2, changed and 1)) {
                // Trace events are recorded only while a trace is in progress, and each start is
                // closed by the traceEventEnd after the field is drawn.
                if (isTraceInProgress()) traceEventStart(1172706852, changed, -1, "com.dravirix.moa.walletui.ui.common.textfield.ComposableSingletons\$P24OutlineTextFieldKt.lambda\$1172706852.<anonymous> (P24OutlineTextField.kt:139)")
                sourceInformationMarkerStart(composer, 1689856774, "CC(remember):P24OutlineTextField.kt#9igjgp")
                // On the first composition rememberedValue returns Composer.Empty, so a no-op
                // String handler is created and stored. On later passes the stored instance comes
                // back, so the field gets the same handler object each time.
                var remembered = composer.rememberedValue()
                if (remembered == Composer.Empty) {
                    remembered = { _: String -> }
                    composer.updateRememberedValue(remembered)
                }
                // The cast restores the handler type, because rememberedValue returns an untyped
                // value.
                val function = remembered as (String) -> Unit
                sourceInformationMarkerEnd(composer)
                // First sample: text, handler and label are set, and every other positional
                // argument is null or false.
                P24OutlineTextField("Test input value", function, "MyLabel", null, null, false, null, null, null, null, false, composer, 438, 0, 2040)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                // When the body is skipped, what this group drew on the previous pass stays in
                // place.
                composer.skipToGroupEnd()
            }
            Unit
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Outer lambda of the first pair. It places the inner sample above on a Surface with zero
     * elevation, so the field is drawn over a surface background rather than directly on the
     * screen.
     */
    internal val `lambda$953391592`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        953391592,
        false,
        { composer: Composer, changed: Int ->
            sourceInformation(composer, "C138@4816L180:P24OutlineTextField.kt#deey4x")
            if (composer.shouldExecute(changed and 0x3 != 2, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(953391592, changed, -1, "com.dravirix.moa.walletui.ui.common.textfield.ComposableSingletons\$P24OutlineTextFieldKt.lambda\$953391592.<anonymous> (P24OutlineTextField.kt:138)")
                Surface(null, null, Color(0UL), Color(0UL), null, 0.dp, `ComposableSingletons$P24OutlineTextFieldKt`.`lambda$1172706852`, composer, 1572864, 63)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Inner content of the second pair. It repeats the first sample's remembered handler under its
     * own marker key, so its handler sits in a separate slot.
     */
    internal val `lambda$-530263196`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -530263196,
        false,
        { composer: Composer, changed: Int ->
            sourceInformation(composer, "C155@5248L2,153@5151L189:P24OutlineTextField.kt#deey4x")
            if (composer.shouldExecute(changed and 0x3 != 2, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(-530263196, changed, -1, "com.dravirix.moa.walletui.ui.common.textfield.ComposableSingletons\$P24OutlineTextFieldKt.lambda\$-530263196.<anonymous> (P24OutlineTextField.kt:153)")
                sourceInformationMarkerStart(composer, 1518180422, "CC(remember):P24OutlineTextField.kt#9igjgp")
                var remembered = composer.rememberedValue()
                if (remembered == Composer.Empty) {
                    remembered = { _: String -> }
                    composer.updateRememberedValue(remembered)
                }
                val function = remembered as (String) -> Unit
                sourceInformationMarkerEnd(composer)
                // Differs from the first sample only by 123 in the tenth position, and the
                // trailing integers after the composer differ as well.
                P24OutlineTextField("Test input value", function, "MyLabel", null, null, false, null, null, null, 123, false, composer, 805306806, 0, 1528)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Outer lambda of the second pair, which wraps the inner lambda declared just above in the
     * same zero-elevation Surface.
     */
    internal val `lambda$-1830352352`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1830352352,
        false,
        { composer: Composer, changed: Int ->
            sourceInformation(composer, "C152@5129L221:P24OutlineTextField.kt#deey4x")
            if (composer.shouldExecute(changed and 0x3 != 2, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(-1830352352, changed, -1, "com.dravirix.moa.walletui.ui.common.textfield.ComposableSingletons\$P24OutlineTextFieldKt.lambda\$-1830352352.<anonymous> (P24OutlineTextField.kt:152)")
                Surface(null, null, Color(0UL), Color(0UL), null, 0.dp, `ComposableSingletons$P24OutlineTextFieldKt`.`lambda$-530263196`, composer, 1572864, 63)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Inner content of the third pair, which combines the 123 argument with a message string.
     */
    internal val `lambda$-1746331384`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1746331384,
        false,
        { composer: Composer, changed: Int ->
            sourceInformation(composer, "C170@5598L2,168@5501L242:P24OutlineTextField.kt#deey4x")
            if (composer.shouldExecute(changed and 0x3 != 2, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(-1746331384, changed, -1, "com.dravirix.moa.walletui.ui.common.textfield.ComposableSingletons\$P24OutlineTextFieldKt.lambda\$-1746331384.<anonymous> (P24OutlineTextField.kt:168)")
                sourceInformationMarkerStart(composer, 1107756266, "CC(remember):P24OutlineTextField.kt#9igjgp")
                var remembered = composer.rememberedValue()
                if (remembered == Composer.Empty) {
                    remembered = { _: String -> }
                    composer.updateRememberedValue(remembered)
                }
                val function = remembered as (String) -> Unit
                sourceInformationMarkerEnd(composer)
                // Adds "Invalid characters" in the ninth position on top of the second sample, so
                // this sample shows the field with both values set.
                P24OutlineTextField("Test input value", function, "MyLabel", null, null, false, null, null, "Invalid characters", 123, false, composer, 905970102, 0, 1272)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Outer lambda of the third pair. Like the other outer lambdas, it only supplies the Surface,
     * and all field arguments live in the inner lambda.
     */
    internal val `lambda$-1926776884`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1926776884,
        false,
        { composer: Composer, changed: Int ->
            sourceInformation(composer, "C167@5479L274:P24OutlineTextField.kt#deey4x")
            if (composer.shouldExecute(changed and 0x3 != 2, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(-1926776884, changed, -1, "com.dravirix.moa.walletui.ui.common.textfield.ComposableSingletons\$P24OutlineTextFieldKt.lambda\$-1926776884.<anonymous> (P24OutlineTextField.kt:167)")
                Surface(null, null, Color(0UL), Color(0UL), null, 0.dp, `ComposableSingletons$P24OutlineTextFieldKt`.`lambda$-1746331384`, composer, 1572864, 63)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    ) as Function2<Composer, Int, Unit>
}

package com.dravirix.moa.android.core.ui.composables.button.styles.square

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize

// Singleton composable lambdas used by EDSAppSquareSecondaryButton.kt; each one remembers a no-op click handler.
internal object `ComposableSingletons$EDSAppSquareSecondaryButtonKt` {
    /**
     * Each preview lambda has a fixed key, so its composition group stays stable across
     * recompositions. Changing the key makes this content a new group, and its remembered state is
     * lost.
     */
    internal val `lambda$152837708`: (Composer, Int) -> Unit = composableLambdaInstance(
        152837708,
        false
    ) { composer: Composer, i: Int ->
        run {
            sourceInformation(composer, "C68@3053L2,65@2897L206:EDSAppSquareSecondaryButton.kt#gnh5it")
            // Bits 0..1 of i carry the caller's change state. A value of 2 means nothing changed,
            // so the body may be skipped. The low bit is passed on so the composer can still force
            // execution.
            if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                // Tracing is only paid for when a trace is being recorded. Every traceEventStart
                // must be matched by the traceEventEnd below on the same path.
                if (isTraceInProgress()) {
                    traceEventStart(
                        152837708,
                        i,
                        -1,
                        "com.dravirix.moa.android.core.ui.composables.button.styles.square.ComposableSingletons\$EDSAppSquareSecondaryButtonKt.lambda\$152837708.<anonymous> (EDSAppSquareSecondaryButton.kt:65)"
                    )
                }
                // The start and end markers must bracket exactly the remember block. If they are
                // unbalanced, the source information for the enclosing group is misattributed.
                sourceInformationMarkerStart(composer, 848154638, "CC(remember):EDSAppSquareSecondaryButton.kt#9igjgp")
                var remembered = composer.rememberedValue()
                // Composer.Empty marks a slot that has never been written. The no-op handler is
                // created on first composition only and reused afterwards. This keeps onClick the
                // same instance, so EDSAppSquareButton sees no change in that argument.
                if (remembered == Composer.Empty) {
                    remembered = {}
                    composer.updateRememberedValue(remembered)
                }
                // The cast is unchecked. It relies on this slot only ever holding the lambda
                // stored just above.
                val onClick = remembered as () -> Unit
                sourceInformationMarkerEnd(composer)
                // Arguments are passed positionally. Their order must match EDSAppSquareButton's
                // parameter list, including the trailing change mask and default mask.
                EDSAppSquareButton(
                    EDSAppSquareButtonHierarchy.SECONDARY,
                    "Button Enabled",
                    onClick,
                    Modifier.wrapContentSize(),
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    composer,
                    3510,
                    1008
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // In a skipped pass nothing runs, and the remembered slot is left as it is. No
                // trace event is opened either, so none needs closing.
                composer.skipToGroupEnd()
            }
        }
    } as (Composer, Int) -> Unit

    internal val `lambda$_468304067`: (Composer, Int) -> Unit = composableLambdaInstance(
        -468304067,
        false
    ) { composer: Composer, i: Int ->
        run {
            sourceInformation(composer, "C81@3393L2,78@3237L235:EDSAppSquareSecondaryButton.kt#gnh5it")
            // The same skip rule applies here: a change state of 2 in bits 0..1 lets this lambda
            // keep its previous output.
            if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -468304067,
                        i,
                        -1,
                        "com.dravirix.moa.android.core.ui.composables.button.styles.square.ComposableSingletons\$EDSAppSquareSecondaryButtonKt.lambda\$-468304067.<anonymous> (EDSAppSquareSecondaryButton.kt:78)"
                    )
                }
                // The marker key differs from the other lambdas because each remember call site is
                // tracked separately.
                sourceInformationMarkerStart(composer, 931363007, "CC(remember):EDSAppSquareSecondaryButton.kt#9igjgp")
                var remembered = composer.rememberedValue()
                if (remembered == Composer.Empty) {
                    remembered = {}
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                sourceInformationMarkerEnd(composer)
                EDSAppSquareButton(
                    EDSAppSquareButtonHierarchy.SECONDARY,
                    "Button Disabled",
                    onClick,
                    Modifier.wrapContentSize(),
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    composer,
                    1576374,
                    944
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    } as (Composer, Int) -> Unit

    internal val `lambda$1791589746`: (Composer, Int) -> Unit = composableLambdaInstance(
        1791589746,
        false
    ) { composer: Composer, i: Int ->
        run {
            sourceInformation(composer, "C97@3846L49,95@3777L2,92@3621L284:EDSAppSquareSecondaryButton.kt#gnh5it")
            if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1791589746,
                        i,
                        -1,
                        "com.dravirix.moa.android.core.ui.composables.button.styles.square.ComposableSingletons\$EDSAppSquareSecondaryButtonKt.lambda\$1791589746.<anonymous> (EDSAppSquareSecondaryButton.kt:92)"
                    )
                }
                // The painter is remembered before the click handler. Slot order must stay the
                // same between passes, so the two calls cannot be reordered without invalidating
                // stored state.
                val painter = rememberVectorPainter(Icons.Default.ShoppingCart, composer, 0)
                sourceInformationMarkerStart(composer, -564134476, "CC(remember):EDSAppSquareSecondaryButton.kt#9igjgp")
                var remembered = composer.rememberedValue()
                if (remembered == Composer.Empty) {
                    remembered = {}
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                sourceInformationMarkerEnd(composer)
                EDSAppSquareButton(
                    EDSAppSquareButtonHierarchy.SECONDARY,
                    "Button with Icon",
                    onClick,
                    Modifier.wrapContentSize(),
                    painter,
                    null,
                    false,
                    false,
                    null,
                    null,
                    composer,
                    0xdb6,
                    992
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    } as (Composer, Int) -> Unit

    internal val `lambda$_766293476`: (Composer, Int) -> Unit = composableLambdaInstance(
        -766293476,
        false
    ) { composer: Composer, i: Int ->
        run {
            sourceInformation(composer, "C111@4281L49,109@4211L2,106@4055L285:EDSAppSquareSecondaryButton.kt#gnh5it")
            if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -766293476,
                        i,
                        -1,
                        "com.dravirix.moa.android.core.ui.composables.button.styles.square.ComposableSingletons\$EDSAppSquareSecondaryButtonKt.lambda\$-766293476.<anonymous> (EDSAppSquareSecondaryButton.kt:106)"
                    )
                }
                // This painter goes into position 5 instead of position 4. The default mask below
                // reflects that swap.
                val painter = rememberVectorPainter(Icons.Default.ShoppingCart, composer, 0)
                sourceInformationMarkerStart(composer, -1968617506, "CC(remember):EDSAppSquareSecondaryButton.kt#9igjgp")
                var remembered = composer.rememberedValue()
                if (remembered == Composer.Empty) {
                    remembered = {}
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                sourceInformationMarkerEnd(composer)
                EDSAppSquareButton(
                    EDSAppSquareButtonHierarchy.SECONDARY,
                    "Button with Icon",
                    onClick,
                    Modifier.wrapContentSize(),
                    null,
                    painter,
                    false,
                    false,
                    null,
                    null,
                    composer,
                    0xdb6,
                    976
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    } as (Composer, Int) -> Unit

    internal val `lambda$_937275541`: (Composer, Int) -> Unit = composableLambdaInstance(
        -937275541,
        false
    ) { composer: Composer, i: Int ->
        run {
            sourceInformation(composer, "C125@4725L49,126@4803L49,123@4656L2,120@4500L362:EDSAppSquareSecondaryButton.kt#gnh5it")
            if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -937275541,
                        i,
                        -1,
                        "com.dravirix.moa.android.core.ui.composables.button.styles.square.ComposableSingletons\$EDSAppSquareSecondaryButtonKt.lambda\$-937275541.<anonymous> (EDSAppSquareSecondaryButton.kt:120)"
                    )
                }
                // Two separate remember calls give two independent painter slots, even though both
                // draw the same icon. Removing one shifts every later slot.
                val leadingPainter = rememberVectorPainter(Icons.Default.ShoppingCart, composer, 0)
                val trailingPainter = rememberVectorPainter(Icons.Default.ShoppingCart, composer, 0)
                sourceInformationMarkerStart(composer, 1221342573, "CC(remember):EDSAppSquareSecondaryButton.kt#9igjgp")
                var remembered = composer.rememberedValue()
                if (remembered == Composer.Empty) {
                    remembered = {}
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                sourceInformationMarkerEnd(composer)
                EDSAppSquareButton(
                    EDSAppSquareButtonHierarchy.SECONDARY,
                    "Button with Icon",
                    onClick,
                    Modifier.wrapContentSize(),
                    leadingPainter,
                    trailingPainter,
                    false,
                    false,
                    null,
                    null,
                    composer,
                    0xdb6,
                    960
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    } as (Composer, Int) -> Unit

    internal val `lambda$_1206598441`: (Composer, Int) -> Unit = composableLambdaInstance(
        -1206598441,
        false
    ) { composer: Composer, i: Int ->
        run {
            sourceInformation(composer, "C141@5266L49,138@5168L2,135@5012L313:EDSAppSquareSecondaryButton.kt#gnh5it")
            if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1206598441,
                        i,
                        -1,
                        "com.dravirix.moa.android.core.ui.composables.button.styles.square.ComposableSingletons\$EDSAppSquareSecondaryButtonKt.lambda\$-1206598441.<anonymous> (EDSAppSquareSecondaryButton.kt:135)"
                    )
                }
                val painter = rememberVectorPainter(Icons.Default.ShoppingCart, composer, 0)
                sourceInformationMarkerStart(composer, 100073433, "CC(remember):EDSAppSquareSecondaryButton.kt#9igjgp")
                var remembered = composer.rememberedValue()
                if (remembered == Composer.Empty) {
                    remembered = {}
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                sourceInformationMarkerEnd(composer)
                EDSAppSquareButton(
                    EDSAppSquareButtonHierarchy.SECONDARY,
                    "Button with Icon",
                    onClick,
                    Modifier.wrapContentSize(),
                    painter,
                    null,
                    false,
                    false,
                    null,
                    null,
                    composer,
                    0xdb6 or 1572864,
                    928
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    } as (Composer, Int) -> Unit

    internal val `lambda$1887213079`: (Composer, Int) -> Unit = composableLambdaInstance(
        1887213079,
        false
    ) { composer: Composer, i: Int ->
        run {
            sourceInformation(composer, "C156@5727L49,153@5630L2,150@5474L342:EDSAppSquareSecondaryButton.kt#gnh5it")
            if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1887213079,
                        i,
                        -1,
                        "com.dravirix.moa.android.core.ui.composables.button.styles.square.ComposableSingletons\$EDSAppSquareSecondaryButtonKt.lambda\$1887213079.<anonymous> (EDSAppSquareSecondaryButton.kt:150)"
                    )
                }
                val painter = rememberVectorPainter(Icons.Default.ShoppingCart, composer, 0)
                sourceInformationMarkerStart(composer, 1135575321, "CC(remember):EDSAppSquareSecondaryButton.kt#9igjgp")
                var remembered = composer.rememberedValue()
                if (remembered == Composer.Empty) {
                    remembered = {}
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                sourceInformationMarkerEnd(composer)
                EDSAppSquareButton(
                    EDSAppSquareButtonHierarchy.SECONDARY,
                    "Button with Icon",
                    onClick,
                    Modifier.wrapContentSize(),
                    painter,
                    null,
                    true,
                    true,
                    null,
                    null,
                    composer,
                    0xd80db6,
                    800
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    } as (Composer, Int) -> Unit

    internal val `lambda$_349843898`: (Composer, Int) -> Unit = composableLambdaInstance(
        -349843898,
        false
    ) { composer: Composer, i: Int ->
        run {
            sourceInformation(composer, "C172@6200L49,169@6103L2,166@5947L380:EDSAppSquareSecondaryButton.kt#gnh5it")
            if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -349843898,
                        i,
                        -1,
                        "com.dravirix.moa.android.core.ui.composables.button.styles.square.ComposableSingletons\$EDSAppSquareSecondaryButtonKt.lambda\$-349843898.<anonymous> (EDSAppSquareSecondaryButton.kt:166)"
                    )
                }
                val painter = rememberVectorPainter(Icons.Default.ShoppingCart, composer, 0)
                sourceInformationMarkerStart(composer, -1192531576, "CC(remember):EDSAppSquareSecondaryButton.kt#9igjgp")
                var remembered = composer.rememberedValue()
                if (remembered == Composer.Empty) {
                    remembered = {}
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                sourceInformationMarkerEnd(composer)
                EDSAppSquareButton(
                    EDSAppSquareButtonHierarchy.SECONDARY,
                    "Button with Icon",
                    onClick,
                    Modifier.wrapContentSize(),
                    painter,
                    null,
                    true,
                    false,
                    ButtonSize.SMALL,
                    null,
                    composer,
                    0x6d80db6,
                    544
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    } as (Composer, Int) -> Unit

    internal val `lambda$_1896267068`: (Composer, Int) -> Unit = composableLambdaInstance(
        -1896267068,
        false
    ) { composer: Composer, i: Int ->
        run {
            sourceInformation(composer, "C189@6712L49,186@6615L2,183@6459L381:EDSAppSquareSecondaryButton.kt#gnh5it")
            if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1896267068,
                        i,
                        -1,
                        "com.dravirix.moa.android.core.ui.composables.button.styles.square.ComposableSingletons\$EDSAppSquareSecondaryButtonKt.lambda\$-1896267068.<anonymous> (EDSAppSquareSecondaryButton.kt:183)"
                    )
                }
                val painter = rememberVectorPainter(Icons.Default.ShoppingCart, composer, 0)
                sourceInformationMarkerStart(composer, -1246513530, "CC(remember):EDSAppSquareSecondaryButton.kt#9igjgp")
                var remembered = composer.rememberedValue()
                if (remembered == Composer.Empty) {
                    remembered = {}
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                sourceInformationMarkerEnd(composer)
                EDSAppSquareButton(
                    EDSAppSquareButtonHierarchy.SECONDARY,
                    "Button with Icon",
                    onClick,
                    Modifier.wrapContentSize(),
                    painter,
                    null,
                    true,
                    false,
                    ButtonSize.MEDIUM,
                    null,
                    composer,
                    0x6d80db6,
                    544
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    } as (Composer, Int) -> Unit

    internal val `lambda$_1858246254`: (Composer, Int) -> Unit = composableLambdaInstance(
        -1858246254,
        false
    ) { composer: Composer, i: Int ->
        run {
            sourceInformation(composer, "C206@7224L49,203@7127L2,200@6971L380:EDSAppSquareSecondaryButton.kt#gnh5it")
            if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1858246254,
                        i,
                        -1,
                        "com.dravirix.moa.android.core.ui.composables.button.styles.square.ComposableSingletons\$EDSAppSquareSecondaryButtonKt.lambda\$-1858246254.<anonymous> (EDSAppSquareSecondaryButton.kt:200)"
                    )
                }
                val painter = rememberVectorPainter(Icons.Default.ShoppingCart, composer, 0)
                sourceInformationMarkerStart(composer, 931750356, "CC(remember):EDSAppSquareSecondaryButton.kt#9igjgp")
                var remembered = composer.rememberedValue()
                if (remembered == Composer.Empty) {
                    remembered = {}
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                sourceInformationMarkerEnd(composer)
                EDSAppSquareButton(
                    EDSAppSquareButtonHierarchy.SECONDARY,
                    "Button with Icon",
                    onClick,
                    Modifier.wrapContentSize(),
                    painter,
                    null,
                    true,
                    false,
                    ButtonSize.LARGE,
                    null,
                    composer,
                    0x6d80db6,
                    544
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    } as (Composer, Int) -> Unit
}

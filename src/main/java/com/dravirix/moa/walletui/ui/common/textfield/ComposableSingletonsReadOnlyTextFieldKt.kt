/*
 * Holds four composable lambdas in a singleton object. They form two pairs, and in each pair an
 * outer lambda draws a Surface with the inner lambda of that pair as its content. Both inner
 * lambdas render ReadOnlyTextField with the text "Test", full width and the CalendarMonth icon.
 * The first passes null in the fourth position, and the second passes a translatable value built
 * from WalletTextRes.ticket_personalization_error_field_empty. Each body runs only when
 * shouldExecute allows it, otherwise it skips to the group end, and it emits trace events only
 * while tracing is active.
 */
package com.dravirix.moa.walletui.ui.common.textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.asTranslatable

internal object `ComposableSingletons$ReadOnlyTextFieldKt` {
    /**
     * Inner content of the first pair. ReadOnlyTextField takes no handler here, so nothing is
     * remembered, and each run simply calls the field again.
     */
    internal val `lambda$-1414668918`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1414668918,
        false,
        { composer: Composer, changed: Int ->
            sourceInformation(composer, "C112@4247L214:ReadOnlyTextField.kt#deey4x")
            // The low two bits of changed equal to 2 make the first argument false, which lets the
            // composer skip this body.
            if (composer.shouldExecute(changed and 0x3 != 2, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(-1414668918, changed, -1, "com.dravirix.moa.walletui.ui.common.textfield.ComposableSingletons\$ReadOnlyTextFieldKt.lambda\$-1414668918.<anonymous> (ReadOnlyTextField.kt:112)")
                // Modifier.fillMaxWidth is built on each run, and the icon comes from the default
                // icon set. The fourth argument is null.
                ReadOnlyTextField("Test", Modifier.fillMaxWidth(), Icons.Default.CalendarMonth, null, composer, 3126, 0)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Outer lambda of the first pair. It places the inner sample on a zero-elevation Surface.
     */
    internal val `lambda$-368056498`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -368056498,
        false,
        { composer: Composer, changed: Int ->
            sourceInformation(composer, "C111@4225L246:ReadOnlyTextField.kt#deey4x")
            if (composer.shouldExecute(changed and 0x3 != 2, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(-368056498, changed, -1, "com.dravirix.moa.walletui.ui.common.textfield.ComposableSingletons\$ReadOnlyTextFieldKt.lambda\$-368056498.<anonymous> (ReadOnlyTextField.kt:111)")
                Surface(null, null, Color(0UL), Color(0UL), null, 0.dp, `ComposableSingletons$ReadOnlyTextFieldKt`.`lambda$-1414668918`, composer, 1572864, 63)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Inner content of the second pair. It differs from the first only in its fourth argument, and
     * the trailing integer after the composer differs with it.
     */
    internal val `lambda$-558079455`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -558079455,
        false,
        { composer: Composer, changed: Int ->
            sourceInformation(composer, "C127@4617L281:ReadOnlyTextField.kt#deey4x")
            if (composer.shouldExecute(changed and 0x3 != 2, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(-558079455, changed, -1, "com.dravirix.moa.walletui.ui.common.textfield.ComposableSingletons\$ReadOnlyTextFieldKt.lambda\$-558079455.<anonymous> (ReadOnlyTextField.kt:127)")
                ReadOnlyTextField(
                    "Test",
                    Modifier.fillMaxWidth(),
                    Icons.Default.CalendarMonth,
                    WalletTextRes.ticket_personalization_error_field_empty.asTranslatable(),
                    composer,
                    54,
                    0
                )
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Outer lambda of the second pair. Like the first outer lambda, it only supplies the Surface,
     * while the field arguments stay in the inner lambda.
     */
    internal val `lambda$-470218523`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -470218523,
        false,
        { composer: Composer, changed: Int ->
            sourceInformation(composer, "C126@4595L313:ReadOnlyTextField.kt#deey4x")
            if (composer.shouldExecute(changed and 0x3 != 2, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(-470218523, changed, -1, "com.dravirix.moa.walletui.ui.common.textfield.ComposableSingletons\$ReadOnlyTextFieldKt.lambda\$-470218523.<anonymous> (ReadOnlyTextField.kt:126)")
                Surface(null, null, Color(0UL), Color(0UL), null, 0.dp, `ComposableSingletons$ReadOnlyTextFieldKt`.`lambda$-558079455`, composer, 1572864, 63)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    ) as Function2<Composer, Int, Unit>
}

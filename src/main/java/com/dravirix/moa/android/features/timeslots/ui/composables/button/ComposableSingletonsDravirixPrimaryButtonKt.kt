/*
 * Holds five composable lambdas that render DravirixPrimaryButton with fixed arguments. Each is
 * built once by composableLambdaInstance and kept in a field of the object. When a lambda is
 * called with a Composer and an Int of flags, it first asks the composer whether to run. If not,
 * it skips to the end of its group. Otherwise it opens a trace event when tracing is on, remembers
 * an empty click handler in the composer's slot table, calls the button and closes the trace. The
 * last three lambdas also load the ic_shopping_cart drawable as the icon, and only the last one
 * passes enabled and isPressed as true.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

import com.dravirix.moa.android.features.timeslots.R

// Cached preview content for DravirixPrimaryButton; each click handler is a remembered no-op.
object `ComposableSingletons$DravirixPrimaryButtonKt` {
    /**
     * Created once when the object initializes, so every reader of this field gets the same lambda
     * instance. The number 1364632717 is passed here and again to traceEventStart below. This
     * variant shows "Button Enabled" with no icon and no trailing icon.
     */
    internal val `lambda$1364632717`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1364632717,
        false
    ) { composer: Composer, i: Int ->
        sourceInformation(composer, "C57@1960L2,56@1916L94:DravirixPrimaryButton.kt#f4aat4")
        // The first argument is false only when the low two bits of i equal 2. For i = 2 it is
        // false and i and 1 is 0, so the composer may skip. For i = 0 or i = 3 it is true.
        if (composer.shouldExecute(i and 3 != 2, i and 1)) {
            // The same isTraceInProgress check guards traceEventStart here and traceEventEnd after
            // the button call, so tracing keeps its start and end in pairs.
            if (isTraceInProgress()) {
                traceEventStart(
                    1364632717,
                    i,
                    -1,
                    "com.dravirix.moa.android.features.timeslots.ui.composables.button.ComposableSingletons\$DravirixPrimaryButtonKt.lambda\$1364632717.<anonymous> (DravirixPrimaryButton.kt:56)"
                )
            }
            // The marker start here and the marker end after the cast enclose the remembered-value
            // read and write. Dropping either side would leave the group markers unbalanced.
            sourceInformationMarkerStart(composer, 1447017487, "CC(remember):DravirixPrimaryButton.kt#9igjgp")
            var remembered = composer.rememberedValue()
            // On first composition the slot holds Composer.Empty, so an empty lambda is created
            // and stored. Later recompositions read that same instance back, so
            // DravirixPrimaryButton gets an identical onClick each time.
            if (remembered == Composer.Empty) {
                remembered = {}
                composer.updateRememberedValue(remembered)
            }
            // The cast relies on the slot holding the () -> Unit written just above.
            val onClick = remembered as () -> Unit
            sourceInformationMarkerEnd(composer)
            // The two Int literals after composer are passed straight through. The value 54
            // reappears as 0x36 inside the combined value of the icon variants below.
            DravirixPrimaryButton(
                text = "Button Enabled",
                onClick = onClick,
                modifier = null,
                icon = null,
                trailingIcon = null,
                enabled = false,
                isPressed = false,
                composer,
                54,
                124
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When the composer decides not to run, skipToGroupEnd jumps past this group and keeps
            // the content it produced before. The remember slot and the button call are not
            // visited.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Follows the same steps as the first lambda with the text "Button Disabled". Enabled and
     * isPressed stay false, and the Ints passed with composer are 196662 and 92.
     */
    internal val `lambda$1376524296`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1376524296,
        false
    ) { composer: Composer, i: Int ->
        sourceInformation(composer, "C68@2184L2,67@2140L123:DravirixPrimaryButton.kt#f4aat4")
        if (composer.shouldExecute(i and 3 != 2, i and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1376524296,
                    i,
                    -1,
                    "com.dravirix.moa.android.features.timeslots.ui.composables.button.ComposableSingletons\$DravirixPrimaryButtonKt.lambda\$1376524296.<anonymous> (DravirixPrimaryButton.kt:67)"
                )
            }
            sourceInformationMarkerStart(composer, -10076982, "CC(remember):DravirixPrimaryButton.kt#9igjgp")
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered = {}
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            sourceInformationMarkerEnd(composer)
            DravirixPrimaryButton(
                text = "Button Disabled",
                onClick = onClick,
                modifier = null,
                icon = null,
                trailingIcon = null,
                enabled = false,
                isPressed = false,
                composer,
                196662,
                92
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * First icon variant. painterResource runs before the remember group, so its slots come first
     * in this group, and that order has to stay the same on every run.
     */
    internal val `lambda$1352545741`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1352545741,
        false
    ) { composer: Composer, i: Int ->
        sourceInformation(composer, "C82@2505L44,80@2436L2,79@2392L167:DravirixPrimaryButton.kt#f4aat4")
        if (composer.shouldExecute(i and 3 != 2, i and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1352545741,
                    i,
                    -1,
                    "com.dravirix.moa.android.features.timeslots.ui.composables.button.ComposableSingletons\$DravirixPrimaryButtonKt.lambda\$1352545741.<anonymous> (DravirixPrimaryButton.kt:79)"
                )
            }
            // The icon is loaded from R.drawable.ic_shopping_cart on each run of the body. It
            // becomes icon, while trailingIcon stays null.
            val painter = painterResource(id = R.drawable.ic_shopping_cart, composer, 0)
            sourceInformationMarkerStart(composer, -1578631857, "CC(remember):DravirixPrimaryButton.kt#9igjgp")
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered = {}
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            sourceInformationMarkerEnd(composer)
            // The first Int is 0x36 (54, as in the no-icon lambda) ORed with Painter.$stable
            // shifted left by 9 bits. If $stable is 0, the result is exactly 54.
            DravirixPrimaryButton(
                text = "Button with Icon",
                onClick = onClick,
                modifier = null,
                icon = painter,
                trailingIcon = null,
                enabled = false,
                isPressed = false,
                composer,
                (Painter.`$stable` shl 9) or 0x36,
                116
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Same text, icon and flags as the previous lambda, but it passes 0x30036 and 84. 0x30036 is
     * 196662, the number the "Button Disabled" lambda passes, here with the Painter bits added.
     */
    internal val `lambda$1001828040`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1001828040,
        false) { composer: Composer, i: Int ->
        sourceInformation(composer, "C95@2831L44,92@2733L2,91@2689L196:DravirixPrimaryButton.kt#f4aat4")
        if (composer.shouldExecute(i and 3 != 2, i and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1001828040,
                    i,
                    -1,
                    "com.dravirix.moa.android.features.timeslots.ui.composables.button.ComposableSingletons\$DravirixPrimaryButtonKt.lambda\$1001828040.<anonymous> (DravirixPrimaryButton.kt:91)"
                )
            }
            val painter = painterResource(id = R.drawable.ic_shopping_cart, composer, 0)
            sourceInformationMarkerStart(composer, 684073866, "CC(remember):DravirixPrimaryButton.kt#9igjgp")
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered = {}
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            sourceInformationMarkerEnd(composer)
            DravirixPrimaryButton(
                text = "Button with Icon",
                onClick = onClick,
                modifier = null,
                icon = painter,
                trailingIcon = null,
                enabled = false,
                isPressed = false,
                composer,
                (Painter.`$stable` shl 9) or 0x30036,
                84
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * The only primary variant with enabled and isPressed both true. Its key, -423928632, is
     * negative, and traceEventStart receives the same value.
     */
    internal val `lambda$_423928632`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -423928632,
        false
    ) { composer: Composer, i: Int ->
        sourceInformation(composer, "C108@3155L44,105@3058L2,104@3014L225:DravirixPrimaryButton.kt#f4aat4")
        if (composer.shouldExecute(i and 3 != 2, i and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -423928632,
                    i,
                    -1,
                    "com.dravirix.moa.android.features.timeslots.ui.composables.button.ComposableSingletons\$DravirixPrimaryButtonKt.lambda\$-423928632.<anonymous> (DravirixPrimaryButton.kt:104)"
                )
            }
            val painter = painterResource(id = R.drawable.ic_shopping_cart, composer, 0)
            sourceInformationMarkerStart(composer, 626479498, "CC(remember):DravirixPrimaryButton.kt#9igjgp")
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered = {}
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            sourceInformationMarkerEnd(composer)
            // 0x1b0036 equals 1769526. With Painter.$stable shifted into bit 9 and above, it is
            // passed together with 20 as the final Int.
            DravirixPrimaryButton(
                text = "Button with Icon",
                onClick = onClick,
                modifier = null,
                icon = painter,
                trailingIcon = null,
                enabled = true,
                isPressed = true,
                composer,
                (Painter.`$stable` shl 9) or 0x1b0036,
                20
            )
            // Closes the trace event opened at the top of this lambda. It runs only on the path
            // that actually called the button.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}

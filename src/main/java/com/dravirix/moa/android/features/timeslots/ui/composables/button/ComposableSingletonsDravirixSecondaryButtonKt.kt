/*
 * Holds five composable lambdas that render DravirixSecondaryButton, which has no trailingIcon
 * parameter, with fixed arguments. Each lambda is created once in a field of the object and, when
 * called with a Composer and an Int of flags, asks the composer whether to run. If it may skip, it
 * jumps past its group. Otherwise it traces when tracing is on, reads or stores an empty click
 * handler in the composer's slot table and calls the button. The first two lambdas pass no icon,
 * the last three load ic_shopping_cart, and only the last sets enabled and isPressed to true.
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

// Cached preview content for DravirixSecondaryButton; each click handler is a remembered no-op.
object `ComposableSingletons$DravirixSecondaryButtonKt` {
    /**
     * Created when the object initializes and shared by every reader of the field. The key
     * -1223627379 is also the first argument of traceEventStart below. Shows "Button Enabled" with
     * icon null.
     */
    internal val `lambda$_1223627379`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1223627379,
        false
    ) { composer: Composer, i: Int ->
        sourceInformation(composer, "C54@1825L2,53@1779L96:DravirixSecondaryButton.kt#f4aat4")
        // The first argument becomes false only when the low two bits of i are exactly 2. For i =
        // 2 it is false with a second argument of 0. For i = 1 it is true with a second argument
        // of 1.
        if (composer.shouldExecute(i and 3 != 2, i and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1223627379,
                    i,
                    -1,
                    "com.dravirix.moa.android.features.timeslots.ui.composables.button.ComposableSingletons\$DravirixSecondaryButtonKt.lambda\$-1223627379.<anonymous> (DravirixSecondaryButton.kt:53)"
                )
            }
            // The remember block sits between a start marker and the end marker after the cast.
            // Both markers are needed to keep group nesting balanced.
            sourceInformationMarkerStart(composer, 915129679, "CC(remember):DravirixSecondaryButton.kt#9igjgp")
            // The slot returns Composer.Empty only before anything has been stored. After that,
            // the same empty lambda comes back, so onClick stays the identical object across
            // recompositions.
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered = {}
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            sourceInformationMarkerEnd(composer)
            // The arguments passed here are 54 and 60. The second number is smaller than in the
            // primary button's matching call because this button has one parameter fewer.
            DravirixSecondaryButton(
                text = "Button Enabled",
                onClick = onClick,
                modifier = null,
                icon = null,
                enabled = false,
                isPressed = false,
                composer,
                54,
                60
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // The skip path must not call DravirixSecondaryButton. The previous group contents are
            // kept instead.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Same steps as the first lambda, with "Button Disabled" as the text. The Ints passed with
     * composer change to 24630 and 44.
     */
    internal val `lambda$_731949276`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -731949276,
        false
    ) { composer: Composer, i: Int ->
        sourceInformation(composer, "C65@2044L2,64@1998L125:DravirixSecondaryButton.kt#f4aat4")
        if (composer.shouldExecute(i and 3 != 2, i and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -731949276,
                    i,
                    -1,
                    "com.dravirix.moa.android.features.timeslots.ui.composables.button.ComposableSingletons\$DravirixSecondaryButtonKt.lambda\$-731949276.<anonymous> (DravirixSecondaryButton.kt:64)"
                )
            }
            sourceInformationMarkerStart(composer, 971384102, "CC(remember):DravirixSecondaryButton.kt#9igjgp")
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered = {}
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            sourceInformationMarkerEnd(composer)
            DravirixSecondaryButton(
                text = "Button Disabled",
                onClick = onClick,
                modifier = null,
                icon = null,
                enabled = false,
                isPressed = false,
                composer,
                24630,
                44
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * First secondary variant with an icon. painterResource runs ahead of the remember markers, so
     * its slots come first in the group, and that order must not change between runs.
     */
    internal val `lambda$_1626887767`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1626887767,
        false
    ) { composer: Composer, i: Int ->
        sourceInformation(composer, "C79@2362L44,77@2300L2,76@2254L162:DravirixSecondaryButton.kt#f4aat4")
        if (composer.shouldExecute(i and 3 != 2, i and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1626887767,
                    i,
                    -1,
                    "com.dravirix.moa.android.features.timeslots.ui.composables.button.ComposableSingletons\$DravirixSecondaryButtonKt.lambda\$-1626887767.<anonymous> (DravirixSecondaryButton.kt:76)"
                )
            }
            // Loads R.drawable.ic_shopping_cart on every executed run. The resulting painter is
            // passed as icon.
            val painter = painterResource(id = R.drawable.ic_shopping_cart, composer, 0)
            sourceInformationMarkerStart(composer, -71046549, "CC(remember):DravirixSecondaryButton.kt#9igjgp")
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered = {}
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            sourceInformationMarkerEnd(composer)
            // 0x36 is 54, the same value the no-icon lambda passes, with Painter.$stable shifted
            // left by 9 bits ORed in. A $stable of 0 would leave exactly 54.
            DravirixSecondaryButton(
                text = "Button with Icon",
                onClick = onClick,
                modifier = null,
                icon = painter,
                enabled = false,
                isPressed = false,
                composer,
                (Painter.`$stable` shl 9) or 0x36,
                52
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Same text, icon and false flags as the previous lambda. It differs only in the Ints it
     * passes, 0x6036 and 36.
     */
    internal val `lambda$_348119416`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -348119416,
        false
    ) { composer: Composer, i: Int ->
        sourceInformation(composer, "C92@2685L44,89@2594L2,88@2548L191:DravirixSecondaryButton.kt#f4aat4")
        if (composer.shouldExecute(i and 3 != 2, i and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -348119416,
                    i,
                    -1,
                    "com.dravirix.moa.android.features.timeslots.ui.composables.button.ComposableSingletons\$DravirixSecondaryButtonKt.lambda\$-348119416.<anonymous> (DravirixSecondaryButton.kt:88)"
                )
            }
            val painter = painterResource(id = R.drawable.ic_shopping_cart, composer, 0)
            sourceInformationMarkerStart(composer, 464692106, "CC(remember):DravirixSecondaryButton.kt#9igjgp")
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered = {}
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            sourceInformationMarkerEnd(composer)
            // 0x6036 is 24630, which is the number the "Button Disabled" lambda passes, here with
            // the shifted Painter.$stable bits added on top.
            DravirixSecondaryButton(
                text = "Button with Icon",
                onClick = onClick,
                modifier = null,
                icon = painter,
                enabled = false,
                isPressed = false,
                composer,
                (Painter.`$stable` shl 9) or 0x6036,
                36
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * The only secondary variant with enabled and isPressed both true. It reuses the cart icon and
     * the remembered empty onClick.
     */
    internal val `lambda$578223588`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        578223588,
        false
    ) { composer: Composer, i: Int ->
        sourceInformation(composer, "C105@3006L44,102@2916L2,101@2870L220:DravirixSecondaryButton.kt#f4aat4")
        if (composer.shouldExecute(i and 3 != 2, i and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    578223588,
                    i,
                    -1,
                    "com.dravirix.moa.android.features.timeslots.ui.composables.button.ComposableSingletons\$DravirixSecondaryButtonKt.lambda\$578223588.<anonymous> (DravirixSecondaryButton.kt:101)"
                )
            }
            val painter = painterResource(id = R.drawable.ic_shopping_cart, composer, 0)
            sourceInformationMarkerStart(composer, 1622088678, "CC(remember):DravirixSecondaryButton.kt#9igjgp")
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered = {}
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            sourceInformationMarkerEnd(composer)
            // 0x36036 equals 221238. Together with the Painter bits it is passed along with 4, the
            // smallest final Int in this object.
            DravirixSecondaryButton(
                text = "Button with Icon",
                onClick = onClick,
                modifier = null,
                icon = painter,
                enabled = true,
                isPressed = true,
                composer,
                (Painter.`$stable` shl 9) or 0x36036,
                4
            )
            // Ends the trace event only under the same isTraceInProgress check that guarded its
            // start.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}

package com.dravirix.moa.android.core.ui.composables.button.styles.pill

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize

// Preview contents for EDSAppPillSecondaryButton.
internal object `ComposableSingletons$EDSAppPillSecondaryButtonKt` {

    /**
     * composableLambdaInstance keys each lambda by the integer passed in, so every entry here
     * needs a distinct key; two entries that share a key could be treated by the runtime as the
     * same composable group. The false argument marks the lambda as not tracked, so it is built
     * once and never recomposed through this holder.
     */
    internal val `lambda$_338846048`: (Composer, Int) -> Unit =
        composableLambdaInstance(-338846048, false) @Composable {
            // Every preview passes a no-op onClick and wrapContentSize, so only the arguments that
            // differ from entry to entry decide what each preview shows.
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button Enabled"
            )
        } as (Composer, Int) -> Unit

    /**
     * Shows the disabled state with text only, the counterpart of the enabled text-only entry
     * above it.
     */
    internal val `lambda$1842728793`: (Composer, Int) -> Unit =
        composableLambdaInstance(1842728793, false) @Composable {
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button Disabled",
                enabled = false
            )
        } as (Composer, Int) -> Unit

    /**
     * rememberVectorPainter is itself composable, so the painter has to be built inside the lambda
     * and cannot be hoisted into a plain field of this object.
     */
    internal val `lambda$_1079719738`: (Composer, Int) -> Unit =
        composableLambdaInstance(-1079719738, false) @Composable {
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button with Icon",
                leadingIconPainter = rememberVectorPainter(Icons.Default.ShoppingCart)
            )
        } as (Composer, Int) -> Unit

    internal val `lambda$_19277384`: (Composer, Int) -> Unit =
        composableLambdaInstance(-19277384, false) @Composable {
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button with Icon",
                trailingIconPainter = rememberVectorPainter(Icons.Default.ShoppingCart)
            )
        } as (Composer, Int) -> Unit

    /**
     * Sets both the leading and trailing painters at once, so layout can be checked with icons on
     * both sides of the text.
     */
    internal val `lambda$_1437961849`: (Composer, Int) -> Unit =
        composableLambdaInstance(-1437961849, false) @Composable {
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button with Icon",
                leadingIconPainter = rememberVectorPainter(Icons.Default.ShoppingCart),
                trailingIconPainter = rememberVectorPainter(Icons.Default.ShoppingCart)
            )
        } as (Composer, Int) -> Unit

    internal val `lambda$350480883`: (Composer, Int) -> Unit =
        composableLambdaInstance(350480883, false) @Composable {
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button with Icon",
                leadingIconPainter = rememberVectorPainter(Icons.Default.ShoppingCart),
                enabled = false
            )
        } as (Composer, Int) -> Unit

    /**
     * This is the only entry with iconSelected set to true, so it is the only preview of the
     * selected-icon state.
     */
    internal val `lambda$_1440744469`: (Composer, Int) -> Unit =
        composableLambdaInstance(-1440744469, false) @Composable {
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button with Icon",
                leadingIconPainter = rememberVectorPainter(Icons.Default.ShoppingCart),
                enabled = true,
                iconSelected = true
            )
        } as (Composer, Int) -> Unit

    /**
     * This entry and the next two differ only in size (SMALL, MEDIUM, LARGE), with the same icon
     * and state, so the three can be compared side by side.
     */
    internal val `lambda$_2001849702`: (Composer, Int) -> Unit =
        composableLambdaInstance(-2001849702, false) @Composable {
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button with Icon",
                leadingIconPainter = rememberVectorPainter(Icons.Default.ShoppingCart),
                enabled = true,
                iconSelected = false,
                size = ButtonSize.SMALL,
            )
        } as (Composer, Int) -> Unit

    internal val `lambda$_386091168`: (Composer, Int) -> Unit =
        composableLambdaInstance(-386091168, false) @Composable {
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button with Icon",
                leadingIconPainter = rememberVectorPainter(Icons.Default.ShoppingCart),
                enabled = true,
                iconSelected = false,
                size = ButtonSize.MEDIUM,
            )
        } as (Composer, Int) -> Unit

    internal val `lambda$_233876506`: (Composer, Int) -> Unit =
        composableLambdaInstance(-233876506, false) @Composable {
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button with Icon",
                leadingIconPainter = rememberVectorPainter(Icons.Default.ShoppingCart),
                enabled = true,
                iconSelected = false,
                size = ButtonSize.LARGE,
            )
        } as (Composer, Int) -> Unit

}

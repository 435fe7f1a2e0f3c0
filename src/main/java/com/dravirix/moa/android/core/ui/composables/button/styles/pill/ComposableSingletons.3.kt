package com.dravirix.moa.android.core.ui.composables.button.styles.pill

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize

/**
 * Each value holds fixed composable content showing one EDSAppPillTertiaryButton variant. Every
 * onClick is a no-op and every modifier is wrapContentSize, so the button takes its own measured
 * size and variants differ only in the arguments shown.
 */
internal object `ComposableSingletons$EDSAppPillTertiaryButtonKt` {
    internal val `lambda$_927858500`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            text = "Button Enabled",
            onClick = {},
            modifier = Modifier.wrapContentSize()
        )
    }

    internal val `lambda$_1195916941`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            text = "Button Disabled",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            enabled = false
        )
    }

    /**
     * rememberVectorPainter is itself composable, so the painter must be built inside this lambda
     * rather than hoisted into a plain property.
     */
    internal val `lambda$_1121416746`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            text = "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart)
        )
    }

    /**
     * This shares its title with the leading-icon variant, but the icon goes in trailingIcon, so
     * only the icon side distinguishes the two.
     */
    internal val `lambda$_1804804300`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            text = "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            trailingIcon = rememberVectorPainter(Icons.Default.ShoppingCart)
        )
    }
    /**
     * Both icon slots get the same cart painter, remembered separately per slot.
     */
    internal val `lambda$1320875909`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            trailingIcon = rememberVectorPainter(Icons.Default.ShoppingCart)
        )
    }
    /**
     * Disabled combined with a leading icon.
     */
    internal val `lambda$1393712025`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = false
        )
    }

    /**
     * Loading is set while enabled stays true, so loading is shown on an otherwise active button.
     */
    internal val `lambda$1083694609`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            loading = true
        )
    }
    /**
     * This and the next two differ only in size (SMALL, MEDIUM, LARGE), with loading explicitly
     * false so only the size changes.
     */
    internal val `lambda$_718802046`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            loading = false,
            size = ButtonSize.SMALL
        )
    }
    internal val `lambda$1611140748`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            loading = false,
            size = ButtonSize.MEDIUM
        )
    }
    internal val `lambda$2109175990`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            loading = false,
            size = ButtonSize.LARGE
        )
    }
}

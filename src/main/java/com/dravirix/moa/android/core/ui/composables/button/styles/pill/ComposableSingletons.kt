package com.dravirix.moa.android.core.ui.composables.button.styles.pill

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize

/**
 * Holds fixed sample compositions of EDSAppPillPrimaryButton, one per state, size or icon
 * arrangement, so each can be rendered on its own. Every onClick is an empty lambda, so clicking
 * any sample does nothing.
 */
internal object ComposableSingletons {
    /**
     * wrapContentSize lets each sample measure at its own intrinsic size instead of filling the
     * space it is placed in.
     */
    internal val enabledButton: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button Enabled",
            onClick = {},
            modifier = Modifier.wrapContentSize()
        )
    }

    internal val disabledButton: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button Disabled",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            enabled = false
        )
    }

    /**
     * rememberVectorPainter may only be called inside a composition, so the painter is built
     * inside the lambda body rather than stored as a shared value on the object.
     */
    internal val buttonWithLeadingIcon: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIconPainter = rememberVectorPainter(image = Icons.Default.ShoppingCart)
        )
    }

    internal val buttonWithTrailingIcon: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            trailingIconPainter = rememberVectorPainter(image = Icons.Default.ShoppingCart)
        )
    }

    internal val buttonWithBothIcons: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIconPainter = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            trailingIconPainter = rememberVectorPainter(image = Icons.Default.ShoppingCart)
        )
    }

    /**
     * Pairs a leading icon with enabled = false, so the disabled treatment can be compared with
     * and without an icon.
     */
    internal val buttonWithIconAlt: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIconPainter = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            enabled = false
        )
    }

    /**
     * Identical to the enabled leading-icon sample except for overrideIconColor = true, so any
     * difference in how they render comes from that flag alone.
     */
    internal val buttonWithIconFlagged: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIconPainter = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            enabled = true,
            overrideIconColor = true
        )
    }

    /**
     * The SMALL, MEDIUM and LARGE samples pass the same text, icon, enabled and overrideIconColor
     * values, so only buttonSize changes between them.
     */
    internal val buttonWithIconSmall: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIconPainter = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            enabled = true,
            overrideIconColor = false,
            buttonSize = ButtonSize.SMALL
        )
    }

    internal val buttonWithIconMedium: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIconPainter = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            enabled = true,
            overrideIconColor = false,
            buttonSize = ButtonSize.MEDIUM
        )
    }

    internal val buttonWithIconLarge: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIconPainter = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            enabled = true,
            overrideIconColor = false,
            buttonSize = ButtonSize.LARGE
        )
    }
}

package com.dravirix.moa.android.core.ui.composables.button.styles.square

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize

/**
 * The suppression covers the object growing one member per button variant; each member is a
 * property holding a lambda rather than a function.
 */
@Suppress("TooManyFunctions")
internal object ComposableSingletons {
    /**
     * Each entry is a composable lambda stored once in this object, so callers share one instance
     * instead of building a new lambda per composition.
     */
    internal val buttonEnabled: (@Composable () -> Unit) = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = "Button Enabled",
            modifier = Modifier.wrapContentSize(),
            onClick = remember { {} },
        )
    }
    internal val buttonDisabled: (@Composable () -> Unit) = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = "Button Disabled",
            modifier = Modifier.wrapContentSize(),
            enabled = false,
            onClick = remember { {} },
        )
    }
    internal val buttonWithIcon = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = "Button with Icon",
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            onClick = remember { {} },
        )
    }
    internal val buttonWithTrailingIcon = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = "Button with Icon",
            modifier = Modifier.wrapContentSize(),
            trailingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            onClick = remember { {} },
        )
    }
    internal val buttonWithBothIcons = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = "Button with Icon",
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            trailingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            onClick = remember { {} },
        )
    }
    /**
     * Despite the name, this variant pairs a leading icon with enabled = false, so it shows the
     * disabled state with an icon.
     */
    internal val buttonWithIconAlt = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = "Button with Icon",
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            enabled = false,
            onClick = remember { {} },
        )
    }
    /**
     * Despite the name, this variant sets isLoading = true, so it shows the loading state while
     * enabled.
     */
    internal val buttonWithIconEnabled = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = "Button with Icon",
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            enabled = true,
            isLoading = true,
            onClick = remember { {} },
        )
    }
    /**
     * The Small, Medium and Large variants differ only in size, keeping the icon, text and state
     * fixed so the sizes can be compared directly.
     */
    internal val buttonWithIconSmall = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = "Button with Icon",
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            enabled = true,
            isLoading = false,
            size = ButtonSize.SMALL,
            onClick = remember { {} },
        )
    }
    internal val buttonWithIconMedium = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = "Button with Icon",
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            enabled = true,
            isLoading = false,
            size = ButtonSize.MEDIUM,
            onClick = remember { {} },
        )
    }
    internal val buttonWithIconLarge = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = "Button with Icon",
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            enabled = true,
            isLoading = false,
            size = ButtonSize.LARGE,
            onClick = remember { {} },
        )
    }
}

/*
 * Holds fixed composable lambdas, each drawing one EDSAppSquareButton configuration, grouped by
 * hierarchy into three singleton objects: PRIMARY, SECONDARY and TERTIARY. Each property is a val,
 * so its lambda is built once, when its object is first accessed, and that same instance is reused
 * by every caller afterwards. Every lambda passes Modifier.wrapContentSize() and a click handler
 * that does nothing. The lambdas differ only in label, enabled flag, loading flag, size and which
 * icon slots get a painter. The PRIMARY and SECONDARY objects list the same ten configurations in
 * the same order, while the TERTIARY object has ten in its own order and no loading case.
 */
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
 * Silences the TooManyFunctions check for this object only; the object holds the ten
 * PRIMARY-hierarchy lambdas.
 */
@Suppress("TooManyFunctions")
internal object ComposableSingletons {
    internal val buttonEnabled: (@Composable () -> Unit) = @Composable {
        // remember { {} } keeps one empty lambda per call site across recompositions, so onClick
        // receives the same instance each time this block recomposes.
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = "Button Enabled",
            modifier = Modifier.wrapContentSize(),
            onClick = remember { {} },
        )
    }
    /**
     * Identical to buttonEnabled except for enabled = false. An onClick handler is still supplied,
     * so how clicks on a disabled button are treated is decided inside EDSAppSquareButton.
     */
    internal val buttonDisabled: (@Composable () -> Unit) = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = "Button Disabled",
            modifier = Modifier.wrapContentSize(),
            enabled = false,
            onClick = remember { {} },
        )
    }
    /**
     * rememberVectorPainter must run during composition, which is why the painter is created
     * inside the lambda body and not when the property is initialized; only the leading slot is
     * filled.
     */
    internal val buttonWithIcon = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = "Button with Icon",
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            onClick = remember { {} },
        )
    }
    /**
     * Puts the ShoppingCart painter in trailingIcon with no leadingIcon, and keeps
     * buttonWithIcon's label so the two differ only by icon position.
     */
    internal val buttonWithTrailingIcon = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = "Button with Icon",
            modifier = Modifier.wrapContentSize(),
            trailingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            onClick = remember { {} },
        )
    }
    /**
     * Two separate rememberVectorPainter call sites, so the leading and trailing slots each hold
     * their own remembered painter built from the same vector.
     */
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
     * A leading-icon button with enabled = false, making it the icon counterpart of
     * buttonDisabled.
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
     * Passes enabled = true together with isLoading = true, so this is the loading case of the
     * leading-icon button; how loading changes what is drawn is up to EDSAppSquareButton.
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
     * First of three size entries that share every argument except size. Passing enabled and
     * isLoading explicitly as true and false keeps size as the only difference between them.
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
    /**
     * MEDIUM member of the size series; every other argument equals buttonWithIconSmall and
     * buttonWithIconLarge.
     */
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
    /**
     * LARGE member, closing the PRIMARY object. If another ButtonSize value should be shown, it
     * needs a matching entry here and in the other two objects.
     */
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

// Singleton composable lambdas used by EDSAppSquareSecondaryButton.kt; each one remembers a no-op click handler.
internal object ComposableSingletonsEDSAppSquareSecondaryButton {
    /**
     * Same label, modifier and handler as buttonEnabled but with hierarchy SECONDARY. Listing
     * onClick before modifier is allowed because named arguments need no fixed order.
     */
    internal val `lambda$152837708`: @Composable () -> Unit = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.SECONDARY,
            text = "Button Enabled",
            onClick = remember { {} },
            modifier = Modifier.wrapContentSize(),
        )
    }

    /**
     * Disabled SECONDARY button, the counterpart of buttonDisabled.
     */
    internal val `lambda$_468304067`: @Composable () -> Unit = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.SECONDARY,
            text = "Button Disabled",
            onClick = remember { {} },
            modifier = Modifier.wrapContentSize(),
            enabled = false,
        )
    }

    /**
     * Passes the vector to rememberVectorPainter positionally instead of with image =, which
     * supplies the same argument.
     */
    internal val `lambda$1791589746`: @Composable () -> Unit = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.SECONDARY,
            text = "Button with Icon",
            onClick = remember { {} },
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
        )
    }

    /**
     * Trailing-icon-only SECONDARY button.
     */
    internal val `lambda$_766293476`: @Composable () -> Unit = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.SECONDARY,
            text = "Button with Icon",
            onClick = remember { {} },
            modifier = Modifier.wrapContentSize(),
            trailingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
        )
    }

    /**
     * Both icon slots filled, each from its own remembered painter.
     */
    internal val `lambda$_937275541`: @Composable () -> Unit = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.SECONDARY,
            text = "Button with Icon",
            onClick = remember { {} },
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            trailingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
        )
    }

    /**
     * Leading-icon SECONDARY button with enabled = false.
     */
    internal val `lambda$_1206598441`: @Composable () -> Unit = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.SECONDARY,
            text = "Button with Icon",
            onClick = remember { {} },
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = false,
        )
    }

    /**
     * Loading case: enabled = true with isLoading = true and a leading icon.
     */
    internal val `lambda$1887213079`: @Composable () -> Unit = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.SECONDARY,
            text = "Button with Icon",
            onClick = remember { {} },
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            isLoading = true,
        )
    }

    /**
     * SMALL entry; like the PRIMARY size series, it fixes enabled and isLoading so that only size
     * varies.
     */
    internal val `lambda$_349843898`: @Composable () -> Unit = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.SECONDARY,
            text = "Button with Icon",
            onClick = remember { {} },
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            isLoading = false,
            size = ButtonSize.SMALL,
        )
    }

    /**
     * MEDIUM entry of the SECONDARY size series.
     */
    internal val `lambda$_1896267068`: @Composable () -> Unit = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.SECONDARY,
            text = "Button with Icon",
            onClick = remember { {} },
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            isLoading = false,
            size = ButtonSize.MEDIUM,
        )
    }

    /**
     * LARGE entry, closing the SECONDARY object.
     */
    internal val `lambda$_1858246254`: @Composable () -> Unit = @Composable {
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.SECONDARY,
            text = "Button with Icon",
            onClick = remember { {} },
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            isLoading = false,
            size = ButtonSize.LARGE,
        )
    }
}

/**
 * Groups the TERTIARY lambdas. Unlike the other two objects, its click handlers are plain { }
 * literals that are not wrapped in remember.
 */
internal object ComposableSingletonsEDSAppSquareTertiaryButton {

    /**
     * This object opens with the both-icons button, whereas the other two objects open with the
     * plain enabled button.
     */
    internal val `lambda$1965383385`: @Composable () -> Unit = @Composable {

        // Passes hierarchy and text by position, so these calls depend on EDSAppSquareButton
        // taking a hierarchy first and a String second. Reordering those parameters would break
        // only this object's calls, because the other objects name every argument.
        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button with Icon",
            onClick = { },
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            trailingIcon = rememberVectorPainter(Icons.Default.ShoppingCart)
        )
    }

    /**
     * Leading icon only, with default enabled state and size.
     */
    internal val `lambda$1067901170`: @Composable () -> Unit = @Composable {

        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button with Icon",
            onClick = { },
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
        )
    }

    /**
     * Leading-icon TERTIARY button with enabled = false.
     */
    internal val `lambda$-992973843`: @Composable () -> Unit = @Composable {

        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button with Icon",
            onClick = { },
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = false,
        )
    }

    /**
     * Trailing icon only, the mirror of the leading-icon entry above.
     */
    internal val `lambda$129608200`: @Composable () -> Unit = @Composable {

        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button with Icon",
            onClick = { },
            modifier = Modifier.wrapContentSize(),
            trailingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
        )
    }

    /**
     * Disabled button without icons, labelled "Button Disabled".
     */
    internal val `lambda$1106644167`: @Composable () -> Unit = @Composable {

        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button Disabled",
            onClick = { },
            modifier = Modifier.wrapContentSize(),
            enabled = false,
        )
    }

    /**
     * Leading icon with enabled = true spelled out and no size, so size falls back to the default;
     * no TERTIARY entry passes isLoading.
     */
    internal val `lambda$378249133`: @Composable () -> Unit = @Composable {

        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button with Icon",
            onClick = { },
            modifier = Modifier.wrapContentSize(),
            leadingIcon =  rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
        )
    }

    /**
     * MEDIUM entry. Unlike the PRIMARY and SECONDARY size entries it omits isLoading, so that flag
     * takes its default.
     */
    internal val `lambda$1874287712`: @Composable () -> Unit = @Composable {

        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button with Icon",
            onClick = { },
            modifier = Modifier.wrapContentSize(),
            leadingIcon =  rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            size = ButtonSize.MEDIUM
        )
    }

    /**
     * SMALL entry, declared after MEDIUM here, whereas the other objects go SMALL, MEDIUM, LARGE.
     */
    internal val `lambda$604882334`: @Composable () -> Unit = @Composable {

        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button with Icon",
            onClick = { },
            modifier = Modifier.wrapContentSize(),
            leadingIcon =  rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            size = ButtonSize.SMALL
        )
    }



    /**
     * LARGE entry of the TERTIARY size series.
     */
    internal val `lambda$1110413522`: @Composable () -> Unit = @Composable {

        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button with Icon",
            onClick = { },
            modifier = Modifier.wrapContentSize(),
            leadingIcon =  rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            size = ButtonSize.LARGE
        )
    }

    /**
     * Plain enabled TERTIARY button with no icons, the counterpart of buttonEnabled, placed last
     * in this object.
     */
    internal val `lambda$1966914776`: @Composable () -> Unit = @Composable {
        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button Enabled",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
        )
    }


}

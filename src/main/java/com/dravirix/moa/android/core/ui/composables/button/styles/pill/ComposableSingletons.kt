/*
 * Holds ready-made composable lambdas, each rendering one pill button (primary, secondary or
 * tertiary) in a fixed setup. The setups are enabled or disabled, with no icon, a leading icon, a
 * trailing icon or both, and in small, medium or large size. Each object groups the variants for
 * one button function as internal vals, so each lambda is built once on first access to its object
 * and the same instance is returned after that. Every variant passes a no-op onClick and
 * wrapContentSize, so the button takes only the space its content needs and a tap changes nothing.
 */
package com.dravirix.moa.android.core.ui.composables.button.styles.pill

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize

/**
 * Variants of EDSAppPillPrimaryButton. The same run of cases (enabled, disabled, leading,
 * trailing, both icons, disabled with icon, then three sizes) repeats in the two objects below, so
 * a case added here has no counterpart there unless it is added to each.
 */
internal object ComposableSingletons {
    /**
     * Baseline case: only text, onClick and modifier are passed, so every other parameter keeps
     * the default declared by EDSAppPillPrimaryButton.
     */
    internal val enabledButton: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button Enabled",
            onClick = {},
            modifier = Modifier.wrapContentSize()
        )
    }

    /**
     * The only difference from enabledButton is enabled = false.
     */
    internal val disabledButton: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button Disabled",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            enabled = false
        )
    }

    /**
     * rememberVectorPainter is composable, so it runs when this lambda is invoked inside
     * composition, not when the object is initialized, and the painter is kept across
     * recompositions of this lambda.
     */
    internal val buttonWithLeadingIcon: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart)
        )
    }

    /**
     * Same ShoppingCart painter source as the leading case, but given to trailingIcon, so the icon
     * position is the only change.
     */
    internal val buttonWithTrailingIcon: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            trailingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart)
        )
    }

    /**
     * Two separate rememberVectorPainter calls produce two remembered painters, one per slot, even
     * though both draw the same vector.
     */
    internal val buttonWithBothIcons: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            trailingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart)
        )
    }

    /**
     * Combines a leading icon with enabled = false, so the icon is drawn in the disabled state.
     */
    internal val buttonWithIconAlt: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            enabled = false
        )
    }

    /**
     * Apart from the explicit enabled = true, the arguments match buttonWithLeadingIcon.
     */
    internal val buttonWithIconFlagged: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            enabled = true,
        )
    }

    /**
     * First of three size cases; they share every argument except size, so any visual difference
     * between them comes from ButtonSize alone.
     */
    internal val buttonWithIconSmall: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            enabled = true,
            size = ButtonSize.SMALL
        )
    }

    /**
     * Same arguments as the small case with size = ButtonSize.MEDIUM.
     */
    internal val buttonWithIconMedium: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            enabled = true,
            size = ButtonSize.MEDIUM
        )
    }

    /**
     * Same arguments as the small case with size = ButtonSize.LARGE.
     */
    internal val buttonWithIconLarge: @Composable () -> Unit = {
        EDSAppPillPrimaryButton(
            text = "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(image = Icons.Default.ShoppingCart),
            enabled = true,
            size = ButtonSize.LARGE
        )
    }
}

// Preview contents for EDSAppPillSecondaryButton.
internal object ComposableSingletonsEDSAppPillSecondaryButton {

    /**
     * Backticks let these names contain $; callers must use the backticked form exactly as
     * written.
     */
    internal val `lambda$_338846048`: @Composable () -> Unit =
        @Composable {
            // Arguments are named and given in a different order than in the primary set, and
            // naming makes that order irrelevant to the call.
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button Enabled"
            )
        }

    /**
     * Disabled counterpart of the vals above, with enabled = false and no icon.
     */
    internal val `lambda$1842728793`: @Composable () -> Unit =
        @Composable {
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button Disabled",
                enabled = false
            )
        }

    /**
     * Leading icon only, with a painter remembered inside this lambda's composition.
     */
    internal val `lambda$_1079719738`: @Composable () -> Unit =
        @Composable {
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button with Icon",
                leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart)
            )
        }

    /**
     * Trailing icon only, so the leading slot keeps its default.
     */
    internal val `lambda$_19277384`: @Composable () -> Unit =
        @Composable {
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button with Icon",
                trailingIcon = rememberVectorPainter(Icons.Default.ShoppingCart)
            )
        }

    /**
     * Both slots are filled by independent painter calls, giving two remembered painters.
     */
    internal val `lambda$_1437961849`: @Composable () -> Unit =
        @Composable {
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button with Icon",
                leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
                trailingIcon = rememberVectorPainter(Icons.Default.ShoppingCart)
            )
        }

    /**
     * Leading icon with enabled = false, so the icon appears in the disabled state.
     */
    internal val `lambda$350480883`: @Composable () -> Unit =
        @Composable {
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button with Icon",
                leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
                enabled = false
            )
        }

    /**
     * Passes enabled = true explicitly; the trailing comma after it is allowed in Kotlin argument
     * lists and has no effect.
     */
    internal val `lambda$_1440744469`: @Composable () -> Unit =
        @Composable {
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button with Icon",
                leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
                enabled = true,
            )
        }

    /**
     * Size cases start here; each fixes leading icon and enabled = true and varies only size.
     */
    internal val `lambda$_2001849702`: @Composable () -> Unit =
        @Composable {
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button with Icon",
                leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
                enabled = true,
                size = ButtonSize.SMALL,
            )
        }

    /**
     * Medium size, otherwise identical to the small case.
     */
    internal val `lambda$_386091168`: @Composable () -> Unit =
        @Composable {
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button with Icon",
                leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
                enabled = true,
                size = ButtonSize.MEDIUM,
            )
        }

    /**
     * Large size, otherwise identical to the small case.
     */
    internal val `lambda$_233876506`: @Composable () -> Unit =
        @Composable {
            EDSAppPillSecondaryButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                text = "Button with Icon",
                leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
                enabled = true,
                size = ButtonSize.LARGE,
            )
        }

}

/**
 * Tertiary set: it repeats the cases of the other two and adds isLoading, which only these
 * variants pass.
 */
internal object ComposableSingletonsEDSAppPillTertiaryButton {
    /**
     * Baseline tertiary case with text, onClick and modifier only.
     */
    internal val `lambda$_927858500`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            text = "Button Enabled",
            onClick = {},
            modifier = Modifier.wrapContentSize()
        )
    }

    /**
     * Differs from the baseline by enabled = false alone.
     */
    internal val `lambda$_1195916941`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            text = "Button Disabled",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            enabled = false
        )
    }

    /**
     * Leading icon only, painter remembered per composition of this lambda.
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
     * Trailing icon only.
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
     * The label is passed positionally, so it binds to the first parameter of
     * EDSAppPillTertiaryButton; the named arguments may follow only because it sits in that first
     * position.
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
     * Leading icon with enabled = false, again with the label passed positionally.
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
     * The only variant in the file with isLoading = true; enabled stays true, so this case shows
     * loading on a button that is not disabled.
     */
    internal val `lambda$1083694609`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            isLoading = true
        )
    }
    /**
     * From here on isLoading = false is written out beside each size, so the three size cases
     * differ only in ButtonSize.
     */
    internal val `lambda$_718802046`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            isLoading = false,
            size = ButtonSize.SMALL
        )
    }
    /**
     * Medium size, otherwise identical to the small tertiary case.
     */
    internal val `lambda$1611140748`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            isLoading = false,
            size = ButtonSize.MEDIUM
        )
    }
    /**
     * Large size, otherwise identical to the small tertiary case.
     */
    internal val `lambda$2109175990`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            isLoading = false,
            size = ButtonSize.LARGE
        )
    }
}

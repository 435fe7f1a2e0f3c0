package com.dravirix.moa.android.core.ui.composables.button.styles.square

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.composables.button.base.tertiary.EDSAppTertiaryBaseButton
import com.dravirix.moa.android.core.ui.composables.button.base.tertiary.EDSAppTertiaryButton
import com.dravirix.moa.android.core.ui.composables.button.base.tertiary.EDSAppTertiaryButtonColors
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.localShapes

/**
 * A tertiary button with default square corner radius.
 *
 * By default, ButtonSize is medium. This can be changed with [size].
 *
 * @param text The text to be displayed inside the button.
 * @param onClick The action to perform when the button is clicked.
 * @param modifier The [Modifier] to be applied to the button.
 * @param leadingIcon An optional leading icon to display before the text.
 * @param trailingIcon An optional trailing icon to display after the text.
 * @param enabled Whether the button is enabled or not. Defaults to `true`.
 * @param isLoading Whether the button is loading or not. Defaults to `false`.
 * @param size The size variant of the button: SMALL, MEDIUM, or LARGE.
 * @param colors The colors used for the button states, customizable via [EDSAppTertiaryButtonColors].
 *
 * Note:
 * - The corner shape uses the `sm` rounding from the design system's shape scheme.
 *
 * Example Usage:
 * - Basic button:
 * ```
 * EDSAppSquareTertiaryButton(
 *   text = "Continue",
 *   onClick = { /* Handle click */ }
 * )
 * ```
 *
 * - Button with leading icon:
 * ```
 * EDSAppSquareTertiaryButton(
 *   text = "Share",
 *   onClick = { /* Handle click */ },
 *   leadingIcon = painterResource(id = R.drawable.ic_share)
 * )
 * ```
 *
 * - Button with trailing icon:
 * ```
 * EDSAppSquareTertiaryButton(
 *   text = "Download",
 *   onClick = { /* Handle click */ },
 *   trailingIcon = painterResource(id = R.drawable.ic_download)
 * )
 * ```
 *
 * - Button with both icons:
 * ```
 * EDSAppSquareTertiaryButton(
 *   text = "Export",
 *   onClick = { /* Handle click */ },
 *   leadingIcon = painterResource(id = R.drawable.ic_export),
 *   trailingIcon = painterResource(id = R.drawable.ic_arrow_forward)
 * )
 * ```
 *
 * - Disabled button:
 * ```
 * EDSAppSquareTertiaryButton(
 *   text = "Next",
 *   onClick = { /* Handle click */ },
 *   enabled = false
 * )
 * ```
 *
 * - Button with custom colors:
 * ```
 * EDSAppSquareTertiaryButton(
 *   text = "Custom Styling",
 *   onClick = { /* Handle click */ },
 *   colors = EDSAppTertiaryButton.defaultColors().copy(
 *     borderColor = Color.Blue.copy(alpha = 0.2f)
 *   )
 * )
 * ```
 *
 * - Loading button:
 * ```
 * EDSAppSquareTertiaryButton(
 *   text = "Saving",
 *   onClick = { /* Handle click */ },
 *   isLoading = true
 * )
 * ```
 */
@Composable
fun EDSAppSquareTertiaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    size: ButtonSize = ButtonSize.MEDIUM,
    colors: EDSAppTertiaryButtonColors = EDSAppTertiaryButton.defaultColors(),
) {
    // Only the size is passed to rememberSquareButtonStyle, so a change of size is what yields a
    // different style here; the text, icons and state flags do not feed into it.
    val buttonStyle = rememberSquareButtonStyle(size)
    // The shape is read from the shapes in scope at the call site, so this button takes its
    // corners from whatever theme wraps it; without an enclosing EDSAppTheme it falls back to the
    // default value of localShapes.
    val roundedCornerShape = localShapes.current.sm

    // This wrapper adds only the square style and the sm corner shape; text, click handling,
    // icons, enabled, loading and colors are forwarded unchanged, so their behaviour and any
    // interplay between them belong to EDSAppTertiaryBaseButton.
    EDSAppTertiaryBaseButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        isLoading = isLoading,
        edsAppButtonStyle = buttonStyle,
        shapes = roundedCornerShape,
        colors = colors,
    )
}

/** PREVIEW DATA **/
@Composable
@Preview(name = "Default | Enabled")
private fun Preview_EDSAppSquareTertiaryButton_Enabled() {
    // Each preview wraps the button in EDSAppTheme so that localShapes and the default colors
    // resolve to the design system values rather than bare defaults.
    EDSAppTheme {
        EDSAppSquareTertiaryButton(
            text = "Square Tertiary",
            onClick = { /* do nothing */ },
        )
    }
}

@Composable
@Preview(name = "Default | Disabled")
private fun Preview_EDSAppSquareTertiaryButton_Disabled() {
    EDSAppTheme {
        EDSAppSquareTertiaryButton(
            text = "Square Tertiary",
            onClick = { /* do nothing */ },
            enabled = false,
        )
    }
}

@Composable
@Preview(name = "With Leading Icon | Enabled")
private fun Preview_EDSAppSquareTertiaryButton_WithLeadingIcon_Enabled() {
    EDSAppTheme {
        // The icon previews use the painterResource overload that takes a drawable id from the app
        // module's R class, so they need that resource to be present for the preview to render.
        EDSAppSquareTertiaryButton(
            text = "Square Tertiary",
            onClick = { /* do nothing */ },
            leadingIcon = painterResource(com.dravirix.moa.android.R.drawable.ic_plus),
        )
    }
}

@Composable
@Preview(name = "With Trailing Icon | Enabled")
private fun Preview_EDSAppSquareTertiaryButton_WithTrailingIcon_Enabled() {
    EDSAppTheme {
        EDSAppSquareTertiaryButton(
            text = "Square Tertiary",
            onClick = { /* do nothing */ },
            trailingIcon = painterResource(com.dravirix.moa.android.R.drawable.ic_plus),
        )
    }
}

@Composable
@Preview(name = "With Leading Icon And Trailing Icon | Enabled")
private fun Preview_EDSAppSquareTertiaryButton_WithLeadingAndTrailingIcon_Enabled() {
    // This preview is the only one that sets both icons at once, so it shows the text with an icon
    // on each side.
    EDSAppTheme {
        EDSAppSquareTertiaryButton(
            text = "Square Tertiary",
            onClick = { /* do nothing */ },
            leadingIcon = painterResource(com.dravirix.moa.android.R.drawable.ic_plus),
            trailingIcon = painterResource(com.dravirix.moa.android.R.drawable.ic_plus),
        )
    }
}

/**
 * With a leading icon and enabled set to false, this shows how the disabled colors from the
 * default set apply to the icon and the text together.
 */
@Composable
@Preview(name = "With Leading Icon | Disabled")
private fun Preview_EDSAppSquareTertiaryButton_WithLeadingIcon_Disabled() {
    EDSAppTheme {
        EDSAppSquareTertiaryButton(
            text = "Square Tertiary",
            onClick = { /* do nothing */ },
            leadingIcon = painterResource(com.dravirix.moa.android.R.drawable.ic_plus),
            enabled = false,
        )
    }
}

/**
 * This is the only preview that sets isLoading, and it pairs it with a leading icon, so the
 * loading state is shown here next to an icon.
 */
@Composable
@Preview(name = "With Leading Icon | Loading")
private fun Preview_EDSAppSquareTertiaryButton_WithLeadingIcon_Loading() {
    EDSAppTheme {
        EDSAppSquareTertiaryButton(
            text = "Square Tertiary",
            onClick = { /* do nothing */ },
            leadingIcon = painterResource(com.dravirix.moa.android.R.drawable.ic_plus),
            isLoading = true,
        )
    }
}

/**
 * The three size previews pass every ButtonSize value explicitly, so they can be compared side by
 * side; MEDIUM matches the default used when size is left out.
 */
@Composable
@Preview(name = "Small | Enabled")
private fun Preview_EDSAppSquareTertiaryButton_SMALL() {
    EDSAppTheme {
        EDSAppSquareTertiaryButton(
            text = "Square Tertiary",
            onClick = { /* do nothing */ },
            size = ButtonSize.SMALL,
        )
    }
}

@Composable
@Preview(name = "Medium | Enabled")
private fun Preview_EDSAppSquareTertiaryButton_MEDIUM() {
    EDSAppTheme {
        EDSAppSquareTertiaryButton(
            text = "Square Tertiary",
            onClick = { /* do nothing */ },
            size = ButtonSize.MEDIUM,
        )
    }
}

@Composable
@Preview(name = "Large | Enabled")
private fun Preview_EDSAppSquareTertiaryButton_LARGE() {
    EDSAppTheme {
        EDSAppSquareTertiaryButton(
            text = "Square Tertiary",
            onClick = { /* do nothing */ },
            size = ButtonSize.LARGE,
        )
    }
}

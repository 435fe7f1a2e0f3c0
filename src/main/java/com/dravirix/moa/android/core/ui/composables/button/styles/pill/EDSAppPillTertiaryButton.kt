package com.dravirix.moa.android.core.ui.composables.button.styles.pill

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.composables.button.base.tertiary.EDSAppTertiaryBaseButton
import com.dravirix.moa.android.core.ui.composables.button.base.tertiary.EDSAppTertiaryButton
import com.dravirix.moa.android.core.ui.composables.button.base.tertiary.EDSAppTertiaryButtonColors
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes

/**
 * A pill-shaped tertiary button component.
 *
 * This composable is styled specifically as a pill button, meaning it has a very rounded shape.
 * It internally configures and uses [rememberPillButtonStyle] based on the provided [size].
 * It delegates the core rendering to [EDSAppTertiaryBaseButton], supplying pill-specific
 * styling and colors. It can optionally include leading or trailing icons.
 *
 * @param text The text to be displayed on the button.
 * @param onClick Callback to be invoked when the button is clicked.
 * @param modifier The [Modifier] to be applied.
 * @param leadingIcon Optional [Painter] for an icon to display before the text.
 * @param trailingIcon Optional [Painter] for an icon to display after the text.
 * @param enabled Controls the enabled state of the button.
 * @param isLoading Controls whether a loading indicator is shown.
 * @param size The [ButtonSize] which determines the overall size and padding of the button (e.g., SMALL, MEDIUM, LARGE).
 * @param colors The [EDSAppTertiaryButtonColors] which defines the colors for various states.
 * Defaults to `EDSAppTertiaryButton.defaultColors()`.
 */
@Composable
fun EDSAppPillTertiaryButton(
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
    // Only the size feeds the style. Changing it changes the dimensions and padding, while shape
    // and colors are supplied separately below.
    val buttonStyle = rememberPillButtonStyle(buttonSize = size)
    // The pill look comes from this corner shape, not from the button style. The shape is read
    // from LocalShapes during composition, so the button must sit inside a theme that provides
    // LocalShapes. Every preview wraps it in EDSAppTheme for this reason.
    val shape = LocalShapes.current.full
    // Every caller argument is passed through unchanged. The only things this wrapper adds are the
    // pill style and the full shape, so any new parameter on the base button must be forwarded
    // here too.
    EDSAppTertiaryBaseButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        isLoading = isLoading,
        edsAppButtonStyle = buttonStyle,
        shapes = shape,
        colors = colors,
    )
}

/**
 * Previews use an empty onClick because the interaction is not exercised. Each preview changes one
 * parameter from its default so variants can be compared directly.
 */
@Preview(showBackground = true, name = "Pill Tertiary - Enabled")
@Composable
private fun Preview_EDSAppPillTertiaryButton_Enabled() {
    // Without this theme wrapper, LocalShapes and the default colors would not come from the app
    // theme.
    EDSAppTheme {
        EDSAppPillTertiaryButton(
            text = "Pill Tertiary",
            onClick = { },
        )
    }
}

@Preview(showBackground = true, name = "Pill Tertiary - Disabled")
@Composable
private fun Preview_EDSAppPillTertiaryButton_Disabled() {
    EDSAppTheme {
        EDSAppPillTertiaryButton(
            text = "Pill Tertiary",
            onClick = { },
            enabled = false,
        )
    }
}

@Preview(showBackground = true, name = "Pill Tertiary - With Leading Icon - Enabled")
@Composable
private fun Preview_EDSAppPillTertiaryButton_WithLeadingIcon_Enabled() {
    EDSAppTheme {
        // painterResource is composable, so the painter is created inside the composable scope
        // rather than outside the preview function.
        val leadingIconPainter = painterResource(id = R.drawable.ic_search)
        EDSAppPillTertiaryButton(
            text = "Search",
            onClick = { },
            leadingIcon = leadingIconPainter,
        )
    }
}

@Preview(showBackground = true, name = "Pill Tertiary - With Trailing Icon - Enabled")
@Composable
private fun Preview_EDSAppPillTertiaryButton_WithTrailingIcon_Enabled() {
    EDSAppTheme {
        val trailingIconPainter = painterResource(id = R.drawable.ic_arrow_right)
        EDSAppPillTertiaryButton(
            text = "Next Item",
            onClick = { },
            trailingIcon = trailingIconPainter,
        )
    }
}

@Preview(showBackground = true, name = "Pill Tertiary - With Leading & Trailing Icon - Enabled")
@Composable
private fun Preview_EDSAppPillTertiaryButton_WithLeadingAndTrailingIcon_Enabled() {
    EDSAppTheme {
        // Both icons are set here to check spacing when leading and trailing painters appear
        // together around the text.
        val leadingIconPainter = painterResource(id = R.drawable.ic_search)
        val trailingIconPainter = painterResource(id = R.drawable.ic_arrow_right)
        EDSAppPillTertiaryButton(
            text = "Filters",
            onClick = { },
            leadingIcon = leadingIconPainter,
            trailingIcon = trailingIconPainter,
        )
    }
}

/**
 * This checks how the disabled colors apply to the icon as well as to the text.
 */
@Preview(showBackground = true, name = "Pill Tertiary - With Leading Icon - Disabled")
@Composable
private fun Preview_EDSAppPillTertiaryButton_WithLeadingIcon_Disabled() {
    EDSAppTheme {
        val leadingIconPainter = painterResource(id = R.drawable.ic_search)
        EDSAppPillTertiaryButton(
            text = "Search",
            onClick = { },
            leadingIcon = leadingIconPainter,
            enabled = false,
        )
    }
}

/**
 * This shows the loading state with an icon present, which is where the indicator and the leading
 * icon can interact.
 */
@Preview(showBackground = true, name = "Pill Tertiary - With Leading Icon - Loading")
@Composable
private fun Preview_EDSAppPillTertiaryButton_WithLeadingIcon_Loading() {
    EDSAppTheme {
        val leadingIconPainter = painterResource(id = R.drawable.ic_search)
        EDSAppPillTertiaryButton(
            text = "Loading",
            onClick = { },
            leadingIcon = leadingIconPainter,
            isLoading = true,
        )
    }
}

/**
 * The size previews keep text style and all other arguments at their defaults, so only the
 * dimensions from rememberPillButtonStyle differ.
 */
@Preview(showBackground = true, name = "Pill Tertiary - Size SMALL")
@Composable
private fun Preview_EDSAppPillTertiaryButton_SMALL() {
    EDSAppTheme {
        EDSAppPillTertiaryButton(
            text = "Pill SMALL Tertiary",
            onClick = { },
            size = ButtonSize.SMALL,
        )
    }
}

@Preview(showBackground = true, name = "Pill Tertiary - Size MEDIUM")
@Composable
private fun Preview_EDSAppPillTertiaryButton_MEDIUM() {
    EDSAppTheme {
        EDSAppPillTertiaryButton(
            text = "Pill MEDIUM Tertiary",
            onClick = { },
            size = ButtonSize.MEDIUM,
        )
    }
}

@Preview(showBackground = true, name = "Pill Tertiary - Size LARGE")
@Composable
private fun Preview_EDSAppPillTertiaryButton_LARGE() {
    EDSAppTheme {
        EDSAppPillTertiaryButton(
            text = "Pill LARGE Tertiary",
            onClick = { },
            size = ButtonSize.LARGE,
        )
    }
}

/*
 * Renders a primary button by combining a size-dependent style from rememberSquareButtonStyle with
 * the theme's small shape, then handing those and every caller argument to
 * EDSAppPrimaryBaseButton, which does the drawing and the enabled and loading handling. The
 * private previews below each wrap the button in EDSAppTheme and vary one thing at a time: enabled
 * state, leading or trailing icons, loading, and the three ButtonSize values.
 */
package com.dravirix.moa.android.core.ui.composables.button.styles.square

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.composables.button.base.primary.EDSAppPrimaryBaseButton
import com.dravirix.moa.android.core.ui.composables.button.base.primary.EDSAppPrimaryButton
import com.dravirix.moa.android.core.ui.composables.button.base.primary.EDSAppPrimaryButtonColors
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.localShapes

/**
 * Every parameter except size is passed through unchanged, so callers control text, icons, state
 * and colors but not the corner shape, which is always shapes.sm. When colors is omitted, the
 * default expression EDSAppPrimaryButton.defaultColors() is evaluated at each call inside
 * composition. For example, size = ButtonSize.SMALL changes only the style given to the base
 * button, and no other argument.
 */
@Composable
fun EDSAppSquarePrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    size: ButtonSize = ButtonSize.MEDIUM,
    colors: EDSAppPrimaryButtonColors = EDSAppPrimaryButton.defaultColors()
) {
    // Size is the only input to the style, and the result goes to edsAppButtonStyle on the base
    // button, so any size-related spacing or dimension differences come from this value.
    val style = rememberSquareButtonStyle(size)
    // Reading current returns the value from the nearest enclosing provider of this local, or its
    // default if there is none, and makes this composable recompose when that provided value
    // changes.
    val shapes = localShapes.current

    // This button adds nothing beyond style and shape, so behaviour such as ignoring clicks while
    // disabled or showing a loading indicator lives entirely in EDSAppPrimaryBaseButton.
    EDSAppPrimaryBaseButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        isLoading = isLoading,
        edsAppButtonStyle = style,
        colors = colors,
        shape = shapes.sm
    )
}

/**
 * Each preview runs inside EDSAppTheme so localShapes and the default colors resolve under the
 * theme rather than bare defaults.
 */
@Preview
@Composable
private fun Preview_EDSAppSquarePrimaryButton_Enabled() {
    EDSAppTheme {
        EDSAppSquarePrimaryButton(
            text = "Default Button",
            onClick = {},
            leadingIcon = null,
            trailingIcon = null,
            isLoading = false,
            enabled = true
        )
    }
}

@Preview
@Composable
private fun Preview_EDSAppSquarePrimaryButton_Disabled() {
    EDSAppTheme {
        EDSAppSquarePrimaryButton(
            text = "Default Button",
            onClick = {},
            leadingIcon = null,
            trailingIcon = null,
            isLoading = false,
            enabled = false
        )
    }
}

@Preview
@Composable
private fun Preview_EDSAppSquarePrimaryButton_WithLeadingIcon_Enabled() {
    EDSAppTheme {
        // rememberVectorPainter is itself composable, so the painter is built inside the theme's
        // composition and kept across recompositions of this preview.
        EDSAppSquarePrimaryButton(
            text = "Default Button",
            onClick = {},
            leadingIcon = rememberVectorPainter(Icons.Default.Add),
            trailingIcon = null,
            isLoading = false,
            enabled = true
        )
    }
}

@Preview
@Composable
private fun Preview_EDSAppSquarePrimaryButton_WithTrailingIcon_Enabled() {
    EDSAppTheme {
        EDSAppSquarePrimaryButton(
            text = "Default Button",
            onClick = {},
            leadingIcon = null,
            trailingIcon = rememberVectorPainter(Icons.Default.Add),
            isLoading = false,
            enabled = true
        )
    }
}

@Preview
@Composable
private fun Preview_EDSAppSquarePrimaryButton_WithLeadingAndTrailingIcon_Enabled() {
    EDSAppTheme {
        // Two separate rememberVectorPainter calls give the leading and trailing slots their own
        // painter instances for the same icon.
        EDSAppSquarePrimaryButton(
            text = "Default Button",
            onClick = {},
            leadingIcon = rememberVectorPainter(Icons.Default.Add),
            trailingIcon = rememberVectorPainter(Icons.Default.Add),
            isLoading = false,
            enabled = true
        )
    }
}

@Preview
@Composable
private fun Preview_EDSAppSquarePrimaryButton_WithLeadingIcon_Disabled() {
    EDSAppTheme {
        EDSAppSquarePrimaryButton(
            text = "Default Button",
            onClick = {},
            leadingIcon = rememberVectorPainter(Icons.Default.Add),
            trailingIcon = null,
            isLoading = false,
            enabled = false
        )
    }
}

/**
 * Loading is set while enabled stays true, so this preview shows how the base button presents
 * loading independently of the disabled state.
 */
@Preview
@Composable
private fun Preview_EDSAppSquarePrimaryButton_WithLeadingIcon_Loading() {
    EDSAppTheme {
        EDSAppSquarePrimaryButton(
            text = "Default Button",
            onClick = {},
            leadingIcon = rememberVectorPainter(Icons.Default.Add),
            trailingIcon = null,
            isLoading = true,
            enabled = true
        )
    }
}

/**
 * The SMALL, MEDIUM and LARGE previews use identical arguments, including both icons, and differ
 * only in size, so any visual difference between them comes from rememberSquareButtonStyle.
 */
@Preview
@Composable
private fun Preview_EDSAppSquarePrimaryButton_SMALL() {
    EDSAppTheme {
        EDSAppSquarePrimaryButton(
            text = "Default Button",
            onClick = {},
            leadingIcon = rememberVectorPainter(Icons.Default.Add),
            trailingIcon = rememberVectorPainter(Icons.Default.Add),
            isLoading = false,
            enabled = true,
            size = ButtonSize.SMALL
        )
    }
}

@Preview
@Composable
private fun Preview_EDSAppSquarePrimaryButton_MEDIUM() {
    EDSAppTheme {
        EDSAppSquarePrimaryButton(
            text = "Default Button",
            onClick = {},
            leadingIcon = rememberVectorPainter(Icons.Default.Add),
            trailingIcon = rememberVectorPainter(Icons.Default.Add),
            isLoading = false,
            enabled = true,
            size = ButtonSize.MEDIUM
        )
    }
}

/**
 * LARGE completes the set of three sizes previewed here, and MEDIUM matches the function's default
 * size.
 */
@Preview
@Composable
private fun Preview_EDSAppSquarePrimaryButton_LARGE() {
    EDSAppTheme {
        EDSAppSquarePrimaryButton(
            text = "Default Button",
            onClick = {},
            leadingIcon = rememberVectorPainter(Icons.Default.Add),
            trailingIcon = rememberVectorPainter(Icons.Default.Add),
            isLoading = false,
            enabled = true,
            size = ButtonSize.LARGE
        )
    }
}

/*
 * Renders a secondary-style button with square corners. EDSAppSquareSecondaryButton turns the
 * requested ButtonSize into a style and hands that style, a fixed small shape and all caller
 * arguments to EDSAppSecondaryBaseButton, which does the drawing and click handling. The private
 * previews below wrap the button in EDSAppTheme so the theme-provided shape and colors resolve,
 * and show enabled, disabled, icon, loading and size variants.
 */
package com.dravirix.moa.android.core.ui.composables.button.styles.square

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.composables.button.base.secondary.EDSAppSecondaryBaseButton
import com.dravirix.moa.android.core.ui.composables.button.base.secondary.EDSAppSecondaryButton
import com.dravirix.moa.android.core.ui.composables.button.base.secondary.EDSAppSecondaryButtonColors
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.localShapes

/**
 * Adds no behavior of its own: every parameter passes unchanged to EDSAppSecondaryBaseButton. Only
 * the shape is chosen here and cannot be set by the caller. Icons are optional Painters, and null
 * means that side has no icon. Size defaults to MEDIUM, and colors default to
 * EDSAppSecondaryButton.defaultColors().
 */
@Composable
fun EDSAppSquareSecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    size: ButtonSize = ButtonSize.MEDIUM,
    colors: EDSAppSecondaryButtonColors = EDSAppSecondaryButton.defaultColors(),
) {
    // The style is computed from size alone, so SMALL, MEDIUM and LARGE differ only through what
    // rememberSquareButtonStyle returns for each.
    val style = rememberSquareButtonStyle(buttonSize = size)

    // The corner shape is read from the sm entry of localShapes.current and is not a parameter.
    // This means the square look follows the shapes in scope and needs a provider such as
    // EDSAppTheme around the call.
    EDSAppSecondaryBaseButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        isLoading = isLoading,
        colors = colors,
        shape = localShapes.current.sm,
        edsAppButtonStyle = style,
    )
}

/**
 * This and the other previews wrap the button in EDSAppTheme so that theme lookups like
 * localShapes.current have values to read.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_EDSAppSquareSecondaryButton_Enabled() {
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Button Secondary Square",
            onClick = {},
            enabled = true,
        )
    }
}

/**
 * Sets enabled to false and leaves all else at defaults, so any visual change comes from how the
 * base button handles disabled.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_EDSAppSquareSecondaryButton_Disabled() {
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Button Secondary Square",
            onClick = {},
            enabled = false,
        )
    }
}

/**
 * The leading and trailing icon previews reuse the same share drawable to compare placement.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_EDSAppSquareSecondaryButton_WithLeadingIcon_Enabled() {
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Button Secondary Square",
            onClick = {},
            enabled = true,
            leadingIcon = painterResource(id = R.drawable.edsa_share_24px),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_EDSAppSquareSecondaryButton_WithTrailingIcon_Enabled() {
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Button Secondary Square",
            onClick = {},
            enabled = true,
            trailingIcon = painterResource(id = R.drawable.edsa_share_24px),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_EDSAppSquareSecondaryButton_WithLeadingAndTrailingIcon_Enabled() {
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Button Secondary Square",
            onClick = {},
            enabled = true,
            leadingIcon = painterResource(id = R.drawable.edsa_share_24px),
            trailingIcon = painterResource(id = R.drawable.edsa_share_24px),
        )
    }
}

/**
 * Combines the disabled state with a leading icon to show how the icon looks when the button is
 * off.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_EDSAppSquareSecondaryButton_WithLeadingIcon_Disabled() {
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Button Secondary Square",
            onClick = {},
            enabled = false,
            leadingIcon = painterResource(id = R.drawable.edsa_share_24px),
        )
    }
}

/**
 * Keeps enabled true while isLoading is true, so this preview shows the loading state as the base
 * button renders it, not the disabled state.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_EDSAppSquareSecondaryButton_WithLeadingIcon_Loading() {
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Button Secondary Square",
            onClick = {},
            enabled = true,
            leadingIcon = painterResource(id = R.drawable.edsa_share_24px),
            isLoading = true,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_EDSAppSquareSecondaryButton_SMALL() {
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Button Secondary Square",
            onClick = {},
            enabled = true,
            size = ButtonSize.SMALL,
        )
    }
}

/**
 * MEDIUM equals the default size, so this preview should match the plain enabled preview above.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_EDSAppSquareSecondaryButton_MEDIUM() {
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Button Secondary Square",
            onClick = {},
            enabled = true,
            size = ButtonSize.MEDIUM,
        )
    }
}

/**
 * Together with the SMALL and MEDIUM previews, this shows all three ButtonSize values side by
 * side.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_EDSAppSquareSecondaryButton_LARGE() {
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Button Secondary Square",
            onClick = {},
            enabled = true,
            size = ButtonSize.LARGE,
        )
    }
}

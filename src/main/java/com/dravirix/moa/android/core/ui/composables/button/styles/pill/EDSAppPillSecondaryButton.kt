/*
 * Draws a secondary button with pill-shaped ends by pairing a style chosen from the requested size
 * with the theme's full-rounding shape. All drawing, color, enabled and loading handling is passed
 * on to EDSAppSecondaryBaseButton. The previews below render each state and size in light and dark
 * mode, each wrapped in EDSAppTheme so that theme values such as LocalShapes are provided.
 */
package com.dravirix.moa.android.core.ui.composables.button.styles.pill

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.composables.button.base.EDSAppButtonStyle
import com.dravirix.moa.android.core.ui.composables.button.base.secondary.EDSAppSecondaryBaseButton
import com.dravirix.moa.android.core.ui.composables.button.base.secondary.EDSAppSecondaryButton
import com.dravirix.moa.android.core.ui.composables.button.base.secondary.EDSAppSecondaryButtonColors
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes

/**
 * Every caller argument is forwarded unchanged to EDSAppSecondaryBaseButton. Only the shape and
 * the button style are decided here, so callers cannot change the rounding. When size and colors
 * are left out, MEDIUM and EDSAppSecondaryButton.defaultColors() are used.
 */
@Composable
fun EDSAppPillSecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    size: ButtonSize = ButtonSize.MEDIUM,
    colors: EDSAppSecondaryButtonColors = EDSAppSecondaryButton.defaultColors()
) {
    // The style depends only on buttonSize, so passing a different size, such as SMALL instead of
    // MEDIUM, is the only way to get a different style from this function.
    val style: EDSAppButtonStyle =
        rememberPillButtonStyle(buttonSize = size)

    // Pill secondary button always uses full rounding
    val shape = LocalShapes.current.full

    // Both icons are nullable. Passing null for either one leaves it to the base button to draw
    // the label without that icon.
    EDSAppSecondaryBaseButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        isLoading = isLoading,
        colors = colors,
        shape = shape,
        edsAppButtonStyle = style,
    )
}

@PreviewLightDark
@Composable
private fun Preview_EDSAppPillSecondaryButton_Enabled() = EDSAppTheme {
    EDSAppPillSecondaryButton(
        text = "Learn More",
        onClick = {},
    )
}


@PreviewLightDark
@Composable
private fun Preview_EDSAppPillSecondaryButton_Disabled() = EDSAppTheme {
    EDSAppPillSecondaryButton(
        text = "Learn More",
        onClick = {},
        enabled = false,
    )
}

/**
 * All icon previews use the same ic_search drawable, so only the icon's position differs between
 * them.
 */
@PreviewLightDark
@Composable
private fun Preview_EDSAppPillSecondaryButton_WithLeadingIcon_Enabled() =
    EDSAppTheme {
        EDSAppPillSecondaryButton(
            text = "Learn More",
            onClick = {},
            leadingIcon = painterResource(id = R.drawable.ic_search),
        )
    }

@PreviewLightDark
@Composable
private fun Preview_EDSAppPillSecondaryButton_WithTrailingIcon_Enabled() =
    EDSAppTheme {
        EDSAppPillSecondaryButton(
            text = "Learn More",
            onClick = {},
            trailingIcon = painterResource(id = R.drawable.ic_search),
        )
    }

@PreviewLightDark
@Composable
private fun Preview_EDSAppPillSecondaryButton_WithLeadingAndTrailingIcon_Enabled() =
    EDSAppTheme {
        EDSAppPillSecondaryButton(
            text = "Learn More",
            onClick = {},
            leadingIcon = painterResource(id = R.drawable.ic_search),
            trailingIcon = painterResource(id = R.drawable.ic_search),
        )
    }


/**
 * Shows how a leading icon looks when enabled is false.
 */
@PreviewLightDark
@Composable
private fun Preview_EDSAppPillSecondaryButton_WithLeadingIcon_Disabled() =
    EDSAppTheme {
        EDSAppPillSecondaryButton(
            text = "Learn More",
            onClick = {},
            enabled = false,
            leadingIcon = painterResource(id = R.drawable.ic_search),
        )
    }

@PreviewLightDark
@Composable
private fun Preview_EDSAppPillSecondaryButton_WithLeadingIcon_Loading() =
    EDSAppTheme {
        // This preview sets enabled to false together with isLoading set to true, so it shows the
        // loading look in a disabled button.
        EDSAppPillSecondaryButton(
            text = "Learn More",
            onClick = {},
            enabled = false,
            isLoading = true,
            leadingIcon = painterResource(id = R.drawable.ic_search),
        )
    }

@PreviewLightDark
@Composable
private fun Preview_EDSAppPillSecondaryButton_SMALL() = EDSAppTheme {
    EDSAppPillSecondaryButton(
        text = "Learn More",
        onClick = {},
        size = ButtonSize.SMALL,
    )
}

/**
 * MEDIUM is the default size, so this preview should match the plain Enabled preview.
 */
@PreviewLightDark
@Composable
private fun Preview_EDSAppPillSecondaryButton_MEDIUM() = EDSAppTheme {
    EDSAppPillSecondaryButton(
        text = "Learn More",
        onClick = {},
        size = ButtonSize.MEDIUM
    )
}

/**
 * LARGE is the last of the three sizes shown, completing the SMALL, MEDIUM and LARGE comparison.
 */
@PreviewLightDark
@Composable
private fun Preview_EDSAppPillSecondaryButton_LARGE() = EDSAppTheme {
    EDSAppPillSecondaryButton(
        text = "Learn More",
        onClick = {},
        size = ButtonSize.LARGE
    )
}

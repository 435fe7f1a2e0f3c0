/*
 * Renders a primary button with fully rounded pill corners. It picks a style from the requested
 * size and reads the shape from the theme's shapes. Every other argument goes unchanged to
 * EDSAppPrimaryBaseButton. The private previews below wrap the button in EDSAppTheme and show it
 * enabled, disabled, loading, with leading, trailing or both icons, and at SMALL, MEDIUM and
 * LARGE.
 */
package com.dravirix.moa.android.core.ui.composables.button.styles.pill

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.composables.button.base.primary.EDSAppPrimaryBaseButton
import com.dravirix.moa.android.core.ui.composables.button.base.primary.EDSAppPrimaryButton
import com.dravirix.moa.android.core.ui.composables.button.base.primary.EDSAppPrimaryButtonColors
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.google.android.material.R

/**
 * Only size and the current shapes decide the pill look; text, onClick, icons, enabled, isLoading
 * and colors pass through exactly as given. With every default taken, the result is a MEDIUM,
 * enabled, non-loading button with no icons and the default primary colors.
 */
@Composable
fun EDSAppPillPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    size: ButtonSize = ButtonSize.MEDIUM,
    colors: EDSAppPrimaryButtonColors = EDSAppPrimaryButton.defaultColors(),
) {
    // Size is the only argument this file passes to rememberPillButtonStyle, so colors, icons and
    // the enabled or loading state play no part in choosing the style.
    val style = rememberPillButtonStyle(buttonSize = size)
    // The shape is read from the LocalShapes composition local when this runs. It is therefore the
    // full shape from the nearest provider above this call, and it is the same for every size.
    val shape = LocalShapes.current.full

    // Each caller argument is forwarded by name. The pill variant adds only edsAppButtonStyle and
    // shape, so how a disabled or loading button looks and behaves is decided by the base button.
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
        shape = shape,
    )
}



// ====================
// Previews
// ====================

@SuppressLint("VisibleForTests")
@Preview(showBackground = true, name = "Enabled")
@Composable
private fun Preview_EDSAppPillPrimaryButton_Enabled() {
    // Each preview wraps the button in EDSAppTheme so it renders under the app theme. The 4.dp
    // padding adds space around the button on the preview canvas.
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "primary",
            onClick = { },
            enabled = true,
            leadingIcon = null,
            trailingIcon = null,
            modifier = Modifier.padding(4.dp),
        )
    }
}

/**
 * Matches the enabled preview except that enabled is false, isolating the disabled rendering.
 */
@SuppressLint("VisibleForTests")
@Preview(showBackground = true, name = "Disabled")
@Composable
private fun Preview_EDSAppPillPrimaryButton_Disabled() {
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "primary",
            onClick = { },
            enabled = false,
            leadingIcon = null,
            trailingIcon = null,
            modifier = Modifier.padding(4.dp),
        )
    }
}

/**
 * The icon drawables come from the imported Material Components R class, not from app resources.
 * painterResource is itself composable, so it has to be called inside the preview body.
 */
@SuppressLint("VisibleForTests")
@Preview(showBackground = true, name = "With Leading Icon - Enabled")
@Composable
private fun Preview_EDSAppPillPrimaryButton_WithLeadingIcon_Enabled() {
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "primary",
            onClick = { },
            enabled = true,
            leadingIcon = painterResource(R.drawable.ic_mtrl_chip_checked_black),
            trailingIcon = null,
            modifier = Modifier.padding(4.dp),
        )
    }
}

@SuppressLint("VisibleForTests")
@Preview(showBackground = true, name = "With Trailing Icon - Enabled")
@Composable
private fun Preview_EDSAppPillPrimaryButton_WithTrailingIcon_Enabled() {
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "primary",
            onClick = { },
            enabled = true,
            leadingIcon = null,
            trailingIcon = painterResource(R.drawable.ic_mtrl_chip_close_circle),
            modifier = Modifier.padding(4.dp),
        )
    }
}

/**
 * Passes both icons at once, the one case here where leadingIcon and trailingIcon are non-null
 * together.
 */
@SuppressLint("VisibleForTests")
@Preview(showBackground = true, name = "With Leading + Trailing Icon - Enabled")
@Composable
private fun Preview_EDSAppPillPrimaryButton_WithLeadingAndTrailingIcon_Enabled() {
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "primary",
            onClick = { },
            enabled = true,
            leadingIcon = painterResource(R.drawable.ic_mtrl_chip_checked_black),
            trailingIcon = painterResource(R.drawable.ic_mtrl_chip_close_circle),
            modifier = Modifier.padding(4.dp),
        )
    }
}

@SuppressLint("VisibleForTests")
@Preview(showBackground = true, name = "With Leading Icon - Disabled")
@Composable
private fun Preview_EDSAppPillPrimaryButton_WithLeadingIcon_Disabled() {
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "primary",
            onClick = { },
            enabled = false,
            leadingIcon = painterResource(R.drawable.ic_mtrl_chip_checked_black),
            trailingIcon = null,
            modifier = Modifier.padding(4.dp),
        )
    }
}

/**
 * isLoading is set while enabled stays true, so this preview shows loading on its own rather than
 * combined with the disabled state.
 */
@SuppressLint("VisibleForTests")
@Preview(showBackground = true, name = "With Leading Icon - Loading")
@Composable
private fun Preview_EDSAppPillPrimaryButton_WithLeadingIcon_Loading() {
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "primary",
            onClick = { },
            enabled = true,
            leadingIcon = painterResource(R.drawable.ic_mtrl_chip_checked_black),
            trailingIcon = null,
            isLoading = true,
            modifier = Modifier.padding(4.dp),
        )
    }
}

/**
 * The size previews leave enabled, isLoading and the icons at their defaults, so only size, and
 * through it the style, differs between them.
 */
@SuppressLint("VisibleForTests")
@Preview(showBackground = true, name = "SMALL")
@Composable
private fun Preview_EDSAppPillPrimaryButton_SMALL() {
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "primary",
            onClick = { },
            size = ButtonSize.SMALL,
            modifier = Modifier.padding(4.dp),
        )
    }
}

/**
 * MEDIUM is also the default of the size parameter, so this renders the same as a call that omits
 * size.
 */
@SuppressLint("VisibleForTests")
@Preview(showBackground = true, name = "MEDIUM")
@Composable
private fun Preview_EDSAppPillPrimaryButton_MEDIUM() {
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "primary",
            onClick = { },
            size = ButtonSize.MEDIUM,
            modifier = Modifier.padding(4.dp),
        )
    }
}

@SuppressLint("VisibleForTests")
@Preview(showBackground = true, name = "LARGE")
@Composable
private fun Preview_EDSAppPillPrimaryButton_LARGE() {
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "primary",
            onClick = { },
            size = ButtonSize.LARGE,
            modifier = Modifier.padding(4.dp),
        )
    }
}

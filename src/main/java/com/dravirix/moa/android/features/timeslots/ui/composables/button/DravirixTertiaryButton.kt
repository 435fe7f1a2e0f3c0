/*
 * Draws a text-style button on Material3 TextButton, which takes its shape and content colors from
 * the theme locals and passes the label, optional leading icon and loading flag to
 * DravirixBaseButton. The private previews show each mix of enabled, icon and loading at 360dp
 * width, and each wraps the button in DravirixAppDesignTheme.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.button

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes

/**
 * Callers still compile, but each use raises a deprecation warning whose message names the
 * replacement.
 */
@Deprecated("Replace With DRAVIRIX.Arc implementation")
@Composable
fun DravirixTertiaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    color : Color = LocalColors.current.content.accent.themeDefault
) {
    // The shape comes from the theme's "three" slot, so changing that slot changes the corners of
    // every tertiary button.
    val shape = LocalShapes.current.three

    // Only the content colors are set, so the container colors stay at the TextButton defaults.
    // The disabled color is always neutralDefault, whatever is passed as color, so a custom accent
    // shows only while enabled.
    val colors = ButtonDefaults.textButtonColors(
        contentColor = color,
        disabledContentColor = LocalColors.current.content.accent.neutralDefault,
    )

    // Because enabled is passed through, a disabled button drops clicks and shows
    // disabledContentColor. isLoading goes only to DravirixBaseButton, so a loading button stays
    // clickable unless the caller also sets enabled to false.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
    ) {
        // Text, icon and loading state are drawn by DravirixBaseButton, so this wrapper only
        // decides shape, colors and the enabled state.
        DravirixBaseButton(text = text, leadingIcon = icon, isLoading = isLoading)
    }
}

@Composable
@Preview("Tertiary Button Enabled", widthDp = 360)
private fun Preview_DravirixTertiaryButton_Enabled() = DravirixAppDesignTheme {
    // Only the required text and a no-op click are given, so the color default is read from
    // LocalColors inside the theme.
    DravirixTertiaryButton("Tertiary Button", {})
}

@Composable
@Preview("Tertiary Button Disabled", widthDp = 360)
private fun Preview_DravirixTertiaryButton_Disabled() = DravirixAppDesignTheme {
    // This preview shows the fixed neutralDefault disabled color.
    DravirixTertiaryButton("Tertiary Button", {}, enabled = false)
}

@Composable
@Preview("Tertiary Button Icon Enabled", widthDp = 360)
private fun Preview_DravirixTertiaryButton_WithIcon_Enabled() =
    DravirixAppDesignTheme {
        DravirixTertiaryButton(
            "Tertiary Button", {}, icon =
            rememberVectorPainter(
                ImageVector.vectorResource(id = R.drawable.garena_dash_default_24_02),
            ),
        )
    }

@Composable
@Preview("Tertiary Button Icon Disabled", widthDp = 360)
private fun Preview_DravirixTertiaryButton_WithIcon_Disabled() =
    DravirixAppDesignTheme {
        DravirixTertiaryButton(
            "Tertiary Button", {}, icon =
            rememberVectorPainter(
                ImageVector.vectorResource(id = R.drawable.garena_dash_default_24_02),
            ),
            enabled = false,
        )
    }

@Composable
@Preview("Tertiary Button Icon Loading", widthDp = 360)
private fun Preview_DravirixTertiaryButton_WithIcon_Loading() =
    DravirixAppDesignTheme {
        // enabled stays true here, so this preview shows the loading visuals on a button that
        // would still accept clicks.
        DravirixTertiaryButton(
            "Tertiary Button", {}, icon =
            rememberVectorPainter(
                ImageVector.vectorResource(id = R.drawable.garena_dash_default_24_02),
            ),
            isLoading = true,
        )
    }

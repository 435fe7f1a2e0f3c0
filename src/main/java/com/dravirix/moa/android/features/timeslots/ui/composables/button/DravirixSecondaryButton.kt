/*
 * Deprecated secondary button built on Material 3's OutlinedButton, styled with shape and colors
 * from the app theme's composition locals. Its label, optional leading icon and loading state are
 * drawn by DravirixBaseButton. The private previews render the enabled, disabled, icon and loading
 * states inside DravirixAppDesignTheme.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.button

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes

/**
 * Shape and colors come from LocalShapes.current and LocalColors.current, so what it draws depends
 * on the theme provided above it. The previews wrap each call in DravirixAppDesignTheme for that
 * reason.
 */
@Composable
@Deprecated("Replace With DRAVIRIX.Arc implementation")
fun DravirixSecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    // Only enabled switches to the disabled colors and blocks clicks. isLoading is just passed
    // down, so a loading button still calls onClick unless enabled is also false.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = LocalShapes.current.three,
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalColors.current.background.accent.themeDefault,
            contentColor = LocalColors.current.content.accent.themeDefaultLight,
            disabledContainerColor = LocalColors.current.background.accent.neutralSoft,
            disabledContentColor = LocalColors.current.content.accent.neutralDefault
        ),
    ) {
        // Text, icon and loading state are drawn by DravirixBaseButton, so the content colors above
        // reach them through the button's content color, not through its parameters.
        DravirixBaseButton(text = text, leadingIcon = icon, isLoading = isLoading)
    }
}

/**
 * Uses only the defaults: enabled, no icon, not loading.
 */
@Preview
@Composable
private fun Preview_DravirixSecondaryButton_Enabled() {
    DravirixAppDesignTheme {
        DravirixSecondaryButton(text = "Let's go", onClick = { })
    }
}

@Preview
@Composable
private fun Preview_DravirixSecondaryButton_Disabled() {
    DravirixAppDesignTheme {
        DravirixSecondaryButton(text = "Let's go", onClick = { }, enabled = false)
    }
}

/**
 * The icon is a solid red ColorPainter, so the icon area shows in the preview without any image.
 */
@Preview
@Composable
private fun Preview_DravirixSecondaryButton_WithIcon_Enabled() {
    DravirixAppDesignTheme {
        DravirixSecondaryButton(
            text = "Let's go",
            icon = ColorPainter(Color.Red),
            onClick = { })
    }
}

@Preview
@Composable
private fun Preview_DravirixSecondaryButton_WithIcon_Disabled() {
    DravirixAppDesignTheme {
        DravirixSecondaryButton(
            text = "Let's go",
            enabled = false,
            icon = ColorPainter(Color.Red),
            onClick = { })
    }
}

/**
 * enabled keeps its default of true here, so this shows the loading look on a clickable button.
 */
@Preview
@Composable
private fun Preview_DravirixSecondaryButton_WithIcon_Loading() {
    DravirixAppDesignTheme {
        DravirixSecondaryButton(
            text = "Let's go",
            isLoading = true,
            icon = ColorPainter(Color.Red),
            onClick = { })
    }
}

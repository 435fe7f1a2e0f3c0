/*
 * Draws a filled Material button whose colors, shape and minimum height come from the caller or
 * from theme composition locals, with resting, hover and focus elevation set to zero. BaseButton
 * builds the color and elevation objects. Inside the button it uses AnimatedContent to switch
 * between LoadingContent, a centered spinner, and ButtonContent, an optional icon beside text
 * whose shared tint fades between enabled and disabled colors. Theme values are read from
 * composition locals, so each preview wraps the button in DynamicWalletAppTheme.
 */
package com.dravirix.moa.walletui.ui.common.buttons.base

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.loading.CircularProgressAnimated
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.theme.LocalP24ButtonColor

/**
 * When the caller omits contentColor or shape, the defaults are read from the composition at call
 * time. The isMOA toggle picks the accent color and medium shape, otherwise the primary color and
 * a CircleShape pill.
 */
@Composable
fun BaseButton(
    onClick: () -> Unit,
    text: String,
    backgroundColor: Color,
    contentColor: Color = if (LocalAppUIFeatureToggle.current.isMOA) LocalAppColorScheme.current.accent else LocalAppColorScheme.current.primary,
    disabledBackgroundColor: Color,
    disabledContentColor: Color,
    modifier: Modifier = Modifier,
    icon: IconResourceEnum? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    shape: Shape = if (LocalAppUIFeatureToggle.current.isMOA) LocalAppShapes.current.medium else CircleShape
) {
    // Material uses the disabled pair whenever enabled is false. This includes the loading state
    // if the caller also disables the button.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor
    )
    // Only the resting, hovered and focused elevations are zeroed. The pressed and disabled
    // elevations keep the ButtonDefaults values.
    val elevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        hoveredElevation = 0.dp,
        focusedElevation = 0.dp
    )
    // While isLoading is true, the button can still be enabled and look enabled. Taps are
    // swallowed by the onClick guard instead of disabling the button, so loading alone does not
    // switch it to the disabled colors.
    Button(
        onClick = { if (!isLoading) onClick() },
        modifier = modifier
            .defaultMinSize(minHeight = LocalAppSizes.current.defaultButtonMinHeight),
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        colors = colors
    ) {
        // The animation is keyed on isLoading, so only a change of that flag runs the transition.
        // Changes to text or icon redraw the current content without animating.
        AnimatedContent(targetState = isLoading, label = "isLoadingAnimation") { isLoadingState ->
            if (isLoadingState) {
                // The spinner always uses contentColor, even when the button is disabled. In the
                // loading preview (enabled = false), it is drawn in onPrimary rather than
                // onPrimaryDisabled.
                LoadingContent(
                    color = contentColor
                )
            } else {
                // A null icon skips the mapper call entirely, and ButtonContent then shows text
                // only.
                val iconResource = icon?.let { rememberIconResourceMapper().painterResourceFromEnum(it) }
                ButtonContent(
                    enabled = enabled,
                    contentColor = contentColor,
                    disabledContentColor = disabledContentColor,
                    icon = iconResource,
                    text = text
                )
            }
        }
    }
}

@Composable
private fun LoadingContent(
    color: Color
) {
    // The horizontal padding of size large keeps the loading state's width close to that of the
    // text content, so the swap changes the button's size less.
    Row(
        modifier = Modifier.padding(vertical = 0.dp, horizontal = LocalAppSizes.current.large),
        horizontalArrangement = Arrangement.spacedBy(
            LocalAppSizes.current.default,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spinner has a fixed huge size and a 2.dp stroke.
        CircularProgressAnimated(
            modifier = Modifier
                .size(LocalAppSizes.current.huge)
                .background(Color.Transparent),
            color = color,
            strokeWidth = 2.dp
        )
    }
}

@Composable
private fun ButtonContent(
    enabled: Boolean,
    contentColor: Color,
    disabledContentColor: Color,
    icon: Painter?,
    text: String
) {
    // Both children are centered in the row and separated by the theme's default spacing.
    Row(
        horizontalArrangement = Arrangement.spacedBy(
            LocalAppSizes.current.default,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon and text share this one animated value, so toggling enabled fades both together
        // instead of snapping.
        val iconAndTextColor by animateColorAsState(
            targetValue = if (enabled) {
                contentColor
            } else {
                disabledContentColor
            },
            label = "iconAndTextColorAnimation"
        )
        if (icon != null) {
            // contentDescription is null because the text beside the icon already carries the
            // meaning, and the icon is fixed at 25.dp regardless of text size.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(25.dp),
                tint = iconAndTextColor
            )
        }
        Text(
            color = iconAndTextColor,
            text = text,
            style = LocalAppTypography.current.button
        )
    }
}

/**
 * Each preview wraps BaseButton in DynamicWalletAppTheme so the Local values used for defaults,
 * sizes and typography are provided.
 */
@Preview()
@Composable
private fun Preview_P24Button_TextAndIcon() {
    DynamicWalletAppTheme {
        BaseButton(
            onClick = {},
            icon = IconResourceEnum.ARROW_FORWARD,
            text = "Button Text",
            enabled = true,
            backgroundColor = LocalP24ButtonColor.current.primary,
            contentColor = LocalP24ButtonColor.current.onPrimary,
            disabledBackgroundColor = LocalP24ButtonColor.current.primaryDisabled,
            disabledContentColor = LocalP24ButtonColor.current.onPrimaryDisabled
        )
    }
}

@Preview
@Composable
private fun Preview_P24Button_Text_Disabled() {
    DynamicWalletAppTheme {
        BaseButton(
            onClick = {},
            text = "Button Text",
            enabled = false,
            backgroundColor = LocalP24ButtonColor.current.primary,
            contentColor = LocalP24ButtonColor.current.onPrimary,
            disabledBackgroundColor = LocalP24ButtonColor.current.primaryDisabled,
            disabledContentColor = LocalP24ButtonColor.current.onPrimaryDisabled
        )
    }
}

@Preview
@Composable
private fun Preview_P24Button_Loading() {
    DynamicWalletAppTheme {
        // Sets both enabled = false and isLoading = true, so the disabled background appears
        // behind a spinner drawn in onPrimary.
        BaseButton(
            onClick = {},
            text = "Button Text",
            enabled = false,
            isLoading = true,
            backgroundColor = LocalP24ButtonColor.current.primary,
            contentColor = LocalP24ButtonColor.current.onPrimary,
            disabledBackgroundColor = LocalP24ButtonColor.current.primaryDisabled,
            disabledContentColor = LocalP24ButtonColor.current.onPrimaryDisabled
        )
    }
}

// MOA Previews
@Preview(backgroundColor = 0xFF0B0C19, showBackground = true)
@Composable
private fun utton_TextAndIcon_MOA_Preview() {
    // With isMOA = true, this preview passes an explicit small shape, which overrides the medium
    // default.
    DynamicWalletAppTheme(isMOA = true) {
        BaseButton(
            onClick = {},
            icon = IconResourceEnum.ARROW_FORWARD,
            text = "Button Text",
            enabled = true,
            shape = LocalAppShapes.current.small,
            backgroundColor = LocalP24ButtonColor.current.primary,
            contentColor = LocalP24ButtonColor.current.onPrimary,
            disabledBackgroundColor = LocalP24ButtonColor.current.primaryDisabled,
            disabledContentColor = LocalP24ButtonColor.current.onPrimaryDisabled
        )
    }
}

@Preview(backgroundColor = 0xFF0B0C19, showBackground = true)
@Composable
private fun Button_Text_Disabled_MOA_Preview() {
    DynamicWalletAppTheme(isMOA = true) {
        // This preview omits shape, so it shows the isMOA default of the theme's medium shape.
        BaseButton(
            onClick = {},
            text = "Button Text",
            enabled = false,
            backgroundColor = LocalP24ButtonColor.current.primary,
            contentColor = LocalP24ButtonColor.current.onPrimary,
            disabledBackgroundColor = LocalP24ButtonColor.current.primaryDisabled,
            disabledContentColor = LocalP24ButtonColor.current.onPrimaryDisabled
        )
    }
}

/*
 * Draws an outlined secondary button whose container, content and border colors animate between
 * enabled, pressed and disabled values. A single interaction source is remembered and passed to
 * OutlinedButton, so the pressed state read here follows real touches on that button. Three
 * private helpers each pick a target color from that state and animate toward it. The animated
 * content color also tints the loading spinner. The disabled container and content colors go
 * straight to Material's button colors without animation.
 */
package com.dravirix.moa.android.core.ui.composables.button.base.secondary

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter

import com.dravirix.moa.android.core.ui.composables.button.base.EDSAppBaseButton
import com.dravirix.moa.android.core.ui.composables.button.base.EDSAppButtonStyle
import com.dravirix.moa.android.core.ui.composables.button.base.buttonSizeStyle
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens

@Composable
fun EDSAppSecondaryBaseButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter?,
    trailingIcon: Painter?,
    enabled: Boolean,
    isLoading: Boolean,
    colors: EDSAppSecondaryButtonColors,
    shape: Shape,
    edsAppButtonStyle: EDSAppButtonStyle,
) {
    // Remembered so the same source survives recomposition. A new source on each pass would lose
    // the press that OutlinedButton is tracking.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    val containerColor by animateSecondaryButtonContainerColor(colors = colors, isPressed = isPressed)
    val contentColor by animateSecondaryButtonContentColor(colors = colors, isPressed = isPressed)
    // Only the border also takes enabled, because the BorderStroke is built here and Material's
    // button colors do not cover it.
    val borderColor by animateSecondaryButtonBorderColor(colors = colors, isPressed = isPressed, enabled = enabled)

    val resolvedModifier = modifier.buttonSizeStyle(edsAppButtonStyle)

    // Material uses the disabled pair while enabled is false, so the animated pressed and enabled
    // values show only on an enabled button.
    val buttonColors =
        ButtonDefaults.outlinedButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = colors.containerColorDisabled,
            disabledContentColor = colors.contentColorDisabled,
        )
    val dimensions = LocalDimens.current

    OutlinedButton(
        onClick = onClick,
        modifier = resolvedModifier,
        enabled = enabled,
        shape = shape,
        colors = buttonColors,
        border = BorderStroke(dimensions.container.border.xs, borderColor),
        interactionSource = interactionSource,
    ) {
        EDSAppBaseButton(
            text = text,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            edsAppButtonStyle = edsAppButtonStyle,
            isLoading = isLoading,
            loadingSpinnerColor = contentColor,
        )
    }
}

@Composable
private fun animateSecondaryButtonContainerColor(
    colors: EDSAppSecondaryButtonColors,
    isPressed: Boolean,
): State<Color> {
    // The keys rebuild the derived state when the press or the palette changes. A press moves the
    // target to containerColorPressed, and animateColorAsState eases toward it.
    val targetColor by remember(isPressed, colors) {
        derivedStateOf {
            if (isPressed) colors.containerColorPressed else colors.containerColorEnabled
        }
    }
    return animateColorAsState(targetValue = targetColor)
}

@Composable
private fun animateSecondaryButtonContentColor(
    colors: EDSAppSecondaryButtonColors,
    isPressed: Boolean,
): State<Color> {
    // Same pattern as the container helper, choosing between the pressed and enabled content
    // colors.
    val targetColor by remember(isPressed, colors) {
        derivedStateOf {
            if (isPressed) colors.contentColorPressed else colors.contentColorEnabled
        }
    }
    return animateColorAsState(targetValue = targetColor)
}

@Composable
private fun animateSecondaryButtonBorderColor(
    colors: EDSAppSecondaryButtonColors,
    isPressed: Boolean,
    enabled: Boolean,
): State<Color> {
    val targetColor by remember(colors, isPressed, enabled) {
        derivedStateOf {
            // Disabled is checked first, so pressing a disabled button still gives
            // borderColorDisabled. Only an enabled, pressed button gets borderColorPressed.
            when {
                !enabled -> colors.borderColorDisabled
                isPressed -> colors.borderColorPressed
                else -> colors.borderColorEnabled
            }
        }
    }
    return animateColorAsState(targetValue = targetColor)
}

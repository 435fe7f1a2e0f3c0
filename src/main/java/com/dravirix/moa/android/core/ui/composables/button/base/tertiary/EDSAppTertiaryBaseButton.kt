/*
 * Draws a tertiary text button whose container and content colors animate between their enabled
 * and pressed values, and use fixed colors when disabled. The public composable creates an
 * interaction source, reads its pressed state, and passes that state to two private helpers. Each
 * helper picks a target color and returns an animated State. The animated values feed the
 * Material3 text button colors and the loading spinner color. The style sets the size, and the
 * inner base button draws the text, icons and spinner.
 */
package com.dravirix.moa.android.core.ui.composables.button.base.tertiary

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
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

@Composable
fun EDSAppTertiaryBaseButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    edsAppButtonStyle: EDSAppButtonStyle,
    shapes: Shape,
    colors: EDSAppTertiaryButtonColors,
) {

    // Remembered so the same source lives across recompositions; it must also be the one handed to
    // TextButton, or isPressed would never turn true.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Animated colors
    val containerColor = animateTertiaryButtonContainerColor(colors, isPressed)
    val contentColor = animateTertiaryButtonContentColor(colors, isPressed)

    // Sizing comes from the style through buttonSizeStyle, chained onto whatever modifier the
    // caller passed.
    val finalModifier = modifier.buttonSizeStyle(edsAppButtonStyle)

    // Only the enabled colors animate; when enabled is false the button shows the disabled pair
    // directly, with no fade.
    val buttonColors = ButtonDefaults.textButtonColors(
        containerColor = containerColor.value,
        contentColor = contentColor.value,
        disabledContainerColor = colors.containerColorDisabled,
        disabledContentColor = colors.contentColorDisabled
    )

    TextButton(
        onClick = onClick,
        modifier = finalModifier,
        enabled = enabled,
        shape = shapes,
        colors = buttonColors,
        interactionSource = interactionSource,
    ) {

        // The spinner reuses the animated content color, so it fades along with the label on
        // press.
        EDSAppBaseButton(
            text = text,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            edsAppButtonStyle = edsAppButtonStyle,
            isLoading = isLoading,
            loadingSpinnerColor = contentColor.value,
        )
    }
}

@Composable
private fun animateTertiaryButtonContainerColor(
    colors: EDSAppTertiaryButtonColors,
    isPressed: Boolean,
): State<Color> {
    // Keyed on isPressed and colors, so a press that turns isPressed true makes
    // containerColorPressed the new target. The animation below then moves toward it from the
    // color currently shown.
    val containerColor = remember(isPressed, colors) {
        derivedStateOf {
            when {
                isPressed -> colors.containerColorPressed
                else -> colors.containerColorEnabled
            }
        }
    }
    return animateColorAsState(targetValue = containerColor.value)
}

@Composable
private fun animateTertiaryButtonContentColor(
    colors: EDSAppTertiaryButtonColors,
    isPressed: Boolean,
): State<Color> {
    val contentColor = remember(isPressed, colors) {
        derivedStateOf {
            when {
                isPressed -> colors.contentColorPressed
                else -> colors.contentColorEnabled
            }
        }
    }

    return animateColorAsState(targetValue = contentColor.value)
}

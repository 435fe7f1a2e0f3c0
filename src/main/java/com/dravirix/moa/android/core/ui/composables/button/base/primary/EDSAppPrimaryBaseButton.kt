/*
 * Draws a Material 3 button whose background and content colors change smoothly between their
 * enabled and pressed values as the user presses it. One remembered interaction source is passed
 * to the Button, and its press events feed `collectIsPressedAsState`. That press flag drives two
 * helpers that pick and animate the target colors. The inner label, icons and loading state come
 * from `EDSAppBaseButton`, whose spinner uses the same animated content color as the text.
 */
package com.dravirix.moa.android.core.ui.composables.button.base.primary

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
fun EDSAppPrimaryBaseButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter?,
    trailingIcon: Painter?,
    enabled: Boolean,
    isLoading: Boolean,
    edsAppButtonStyle: EDSAppButtonStyle,
    colors: EDSAppPrimaryButtonColors,
    shape: Shape
) {
    // Remembered so the same source outlives recomposition; a fresh one each time would drop a
    // press in progress.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val containerColor = animatePrimaryButtonContainerColor(colors = colors, isPressed = isPressed)
    val contentColor = animatePrimaryButtonContentColor(colors = colors, isPressed = isPressed)

    Button(
        onClick = onClick,
        modifier = modifier.buttonSizeStyle(edsAppButtonStyle),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor.value,
            contentColor = contentColor.value,
            disabledContainerColor = colors.containerColorDisabled,
            disabledContentColor = colors.contentColorDisabled,
        ),
        interactionSource = interactionSource
    ) {
        EDSAppBaseButton(
            text = text,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            edsAppButtonStyle = edsAppButtonStyle,
            isLoading = isLoading,
            loadingSpinnerColor = contentColor.value
        )
    }
}

@Composable
private fun animatePrimaryButtonContainerColor(
    colors: EDSAppPrimaryButtonColors,
    isPressed: Boolean
): State<Color> {
    // Keyed on `isPressed` and `colors`, so a new target is chosen whenever either changes. For
    // example, pressing switches the target from `containerColorEnabled` to
    // `containerColorPressed`.
    val containerColor: State<Color> =
        remember(isPressed, colors) {
            derivedStateOf {
                when {
                    isPressed -> colors.containerColorPressed
                    else -> colors.containerColorEnabled
                }
            }
        }

    // Animates from the previous target to the new one instead of jumping, both on press and on
    // release.
    return animateColorAsState(containerColor.value)
}

@Composable
private fun animatePrimaryButtonContentColor(
    colors: EDSAppPrimaryButtonColors,
    isPressed: Boolean
): State<Color> {
    // The same selection as the container color, applied to the text, icon and spinner color.
    val contentColor: State<Color> =
        remember(isPressed, colors) {
            derivedStateOf {
                when {
                    isPressed -> colors.contentColorPressed
                    else -> colors.contentColorEnabled
                }
            }
        }

    return animateColorAsState(contentColor.value)
}

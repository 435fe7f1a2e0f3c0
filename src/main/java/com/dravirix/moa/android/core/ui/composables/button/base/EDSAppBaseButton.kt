/*
 * Renders the inner content of a button, switching with an animation between a centered loading
 * spinner and a row made of an optional leading icon, the label text and an optional trailing
 * icon. The style object supplies the icon size and text style, while spacing and stroke width
 * come from the theme's dimension tokens read through LocalDimens. A sample style built from the
 * same composition locals drives previews that cover the plain, leading icon, trailing icon, both
 * icons and loading cases.
 */
package com.dravirix.moa.android.core.ui.composables.button.base

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.composables.loading.EDSAppLoadingCircleView
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

@Composable
fun EDSAppBaseButton(
    text: String,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    edsAppButtonStyle: EDSAppButtonStyle,
    isLoading: Boolean = false,
    loadingSpinnerColor: Color
) {
    // The lambda's isLoading shadows the parameter and holds the animated target state, so the
    // outgoing and incoming branches can both be composed while the transition runs.
    AnimatedContent(
        targetState = isLoading,
    ) { isLoading ->
        if (isLoading) {
            Row(
                modifier = Modifier.widthIn(min = 100.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The spinner uses the icon size, so it matches the icons it replaces, and a
                // transparent track so only the animated arc in loadingSpinnerColor shows.
                EDSAppLoadingCircleView(
                    modifier = Modifier.size(edsAppButtonStyle.iconSize),
                    trackBackgroundColor = EDSAppColorPrimitives.Base.transparent,
                    trackAnimationColor = loadingSpinnerColor,
                    strokeWidth = LocalDimens.current.container.border.s
                )
            }

        } else {
            // This row has no minimum width, so its width follows the icons and text it holds.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The spacer sits inside the null check, so a text-only button has no stray gap
                // before the label.
                if (leadingIcon != null) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services read only the label text.
                    Icon(
                        modifier = Modifier.size(edsAppButtonStyle.iconSize),
                        painter = leadingIcon,
                        contentDescription = null
                    )
                    Spacer(
                        modifier = Modifier.width(
                            LocalDimens.current.container.gap.xxxs
                        )
                    )
                }
                EDSAppText(
                    text = text,
                    style = edsAppButtonStyle.textStyle,
                    textAlign = TextAlign.Center
                )
                // The spacer comes before the trailing icon, so the gap stays between the text and
                // the icon, mirroring the leading side.
                if (trailingIcon != null) {
                    Spacer(
                        modifier = Modifier.width(
                            LocalDimens.current.container.gap.xxxs
                        )
                    )
                    Icon(
                        modifier = Modifier.size(edsAppButtonStyle.iconSize),
                        painter = trailingIcon,
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * This is composable because it reads the LocalTextStyles and LocalDimens composition locals, so
 * it can only be called during composition; both content paddings use the same md token.
 */
@Composable
internal fun sampleButtonStyle(): EDSAppButtonStyle {
    return EDSAppButtonStyle(
        textStyle = LocalTextStyles.current.label.emphasize.medium,
        iconSize = 24.dp,
        minHeight = 56.dp,
        horizontalContentPadding = LocalDimens.current.container.padding.md,
        verticalContentPadding = LocalDimens.current.container.padding.md
    )
}

/**
 * The default case has no icons, so only the centered text is drawn.
 */
@Composable
@Preview(showBackground = true)
private fun Preview_EDSAppBaseButton_Default() {
    EDSAppTheme {
        EDSAppBaseButton(
            edsAppButtonStyle = sampleButtonStyle(),
            text ="Test",
            loadingSpinnerColor = Color.Black
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun Preview_EDSAppBaseButton_LeadingIcon() {
    EDSAppTheme {
        EDSAppBaseButton(
            edsAppButtonStyle = sampleButtonStyle(),
            leadingIcon = painterResource(R.drawable.eds_core_icon_info),
            text = "Test",
            loadingSpinnerColor = Color.Black
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun Preview_EDSAppBaseButton_TrailingIcon() {
    EDSAppTheme {
        EDSAppBaseButton(
            edsAppButtonStyle = sampleButtonStyle(),
            text = "Test",
            trailingIcon = painterResource(R.drawable.eds_core_icon_info),
            loadingSpinnerColor = Color.Black
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun Preview_EDSAppBaseButton_BothIcons() {
    EDSAppTheme {
        EDSAppBaseButton(
            edsAppButtonStyle = sampleButtonStyle(),
            leadingIcon = painterResource(R.drawable.eds_core_icon_info),
            text ="Test",
            trailingIcon = painterResource(R.drawable.eds_core_icon_info),
            loadingSpinnerColor = Color.Black
        )
    }
}

/**
 * Here the text "Test" is passed but not shown, because the loading branch draws only the spinner.
 */
@Composable
@Preview(showBackground = true)
private fun Preview_EDSAppBaseButton_Loading() {
    EDSAppTheme {
        EDSAppBaseButton(
            edsAppButtonStyle = sampleButtonStyle(),
            isLoading = true,
            text ="Test",
            loadingSpinnerColor = Color.Black
        )
    }
}

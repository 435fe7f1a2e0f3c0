/*
 * Draws an outlined Material button whose border, fill and label colors come from caller-supplied
 * enabled and disabled palettes, and which shows a spinner instead of its label while loading.
 * BaseButtonOutlined animates the border color, builds flat Material colors and elevation, and
 * wraps the click so taps are dropped during loading. It then picks its content through
 * AnimatedContent keyed on isLoading. That content is either LoadingContent, a padded progress
 * indicator, or ButtonContent, a centered row of an optional icon and text that share one animated
 * color. The private previews render enabled, disabled and loading samples inside
 * DynamicWalletAppTheme.
 */
package com.dravirix.moa.walletui.ui.common.buttons.base

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.loading.CircularProgressAnimated
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.Grey
import com.dravirix.moa.walletui.ui.theme.Orange
import com.dravirix.moa.walletui.ui.theme.Purple700
import com.dravirix.moa.walletui.ui.theme.WalletColors
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle

/**
 * Every color must be passed explicitly, with no theme fallback. The default shape is read from
 * composition locals at the call site: when LocalAppUIFeatureToggle reports isMOA the button uses
 * the theme's medium shape, otherwise a CircleShape pill.
 */
@Suppress("LongParameterList")
@Composable
internal fun BaseButtonOutlined(
    onClick: () -> Unit,
    text: String,
    borderColor: Color,
    backgroundColor: Color,
    contentColor: Color,
    disabledBackgroundColor: Color,
    disabledContentColor: Color,
    disabledBorderColor: Color,
    modifier: Modifier = Modifier,
    icon: IconResourceEnum? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    shape: Shape = if (LocalAppUIFeatureToggle.current.isMOA) LocalAppShapes.current.medium else CircleShape
) {
    // The border color is animated separately between the enabled and disabled state.
    val stateDependentBorderColor = animateColorAsState(
        targetValue = if (enabled) {
            borderColor
        } else {
            disabledBorderColor
        },
        label = "stateDependentBorderColorAnimation"
    )

    // Button colors taken from the given parameters
    val colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor
    )

    // The stroke width stays at 1dp in both states. Reading the animated State's value here makes
    // the button recompose on each animation frame, so toggling enabled fades the border between
    // borderColor and disabledBorderColor.
    val stateDependentBorderStroke: BorderStroke = BorderStroke(
        width = 1.dp,
        color = stateDependentBorderColor.value
    )

    // Default, hovered and focused elevations are zeroed so the outlined button stays flat.
    // Pressed and disabled elevations are not passed and keep the ButtonDefaults values.
    val elevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        hoveredElevation = 0.dp,
        focusedElevation = 0.dp
    )

    // Keying remember on both onClick and isLoading rebuilds the lambda whenever either changes;
    // without isLoading as a key the wrapper would keep the flag it first captured. The button
    // stays enabled while loading, so taps are still delivered but ignored. For example, with
    // isLoading = true a tap runs the wrapper, isLoading.not() is false, and onClick is never
    // called.
    val onClickWrapper = remember(onClick, isLoading) {
        {
            if (isLoading.not()) {
                onClick()
            }
        }
    }

    // defaultMinSize only sets the minimum height when the incoming constraints leave it open.
    // Because it is appended after the caller's modifier, a height fixed in that modifier takes
    // precedence over LocalAppSizes.current.defaultButtonMinHeight.
    OutlinedButton(
        modifier = modifier.defaultMinSize(
            minHeight = LocalAppSizes.current.defaultButtonMinHeight
        ),
        onClick = onClickWrapper,
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        border = stateDependentBorderStroke,
        colors = colors,
        content = {
            AnimatedContent(
                targetState = isLoading,
                label = "isLoadingAnimation"
            ) { isLoadingFlag ->
                if (isLoadingFlag) {
                    // The spinner is always tinted with contentColor, whatever the enabled state,
                    // because no disabled color is passed to LoadingContent.
                    LoadingContent(color = contentColor)
                } else {
                    // The icon mapper is remembered and queried only when an icon enum is given,
                    // so a text-only button composes no painter lookup and passes a null painter.
                    val painter = icon?.run {
                        val iconResourceMapper = rememberIconResourceMapper()
                        iconResourceMapper.painterResourceFromEnum(icon)
                    }

                    // ButtonContent animates and applies its own content color instead of relying
                    // on the color that OutlinedButton provides from the ButtonColors above.
                    ButtonContent(
                        enabled = enabled,
                        contentColor = contentColor,
                        disabledContentColor = disabledContentColor,
                        icon = painter,
                        text = text
                    )
                }
            }
        }
    )
}

/**
 * Lays out the optional icon and the text in a centered row. Both read the same animated color
 * State, so they fade together when enabled changes; separate animations could drift apart.
 */
@Composable
private fun ButtonContent(
    enabled: Boolean,
    contentColor: Color,
    disabledContentColor: Color,
    icon: Painter?,
    text: String
) {
    // same animation for both icon / text color
    val stateDependentContentColor = animateColorAsState(
        targetValue = if (enabled) {
            contentColor
        } else {
            disabledContentColor
        },
        label = "iconAndTextColorAnimation"
    )

    Row(
        horizontalArrangement = Arrangement.spacedBy(
            space = LocalAppSizes.current.default,
            alignment = Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null painter only the Text is emitted, and spacedBy adds no leading gap because
        // it only spaces between children that are present. A null contentDescription marks the
        // icon as decorative, leaving the text as the label.
        icon?.let {
            Icon(
                painter = it,
                contentDescription = null,
                tint = stateDependentContentColor.value
            )
        }

        Text(
            text = text,
            color = stateDependentContentColor.value,
            style = LocalAppTypography.current.button
        )
    }
}

/**
 * Keeps the row's horizontal padding at the theme's large size so the button holds some width once
 * the text is gone. With a single child, the spacedBy spacing has no visible effect.
 */
@Composable
private fun LoadingContent(color: Color) {
    Row(
        modifier = Modifier.padding(horizontal = LocalAppSizes.current.large),
        horizontalArrangement = Arrangement.spacedBy(
            space = LocalAppSizes.current.default,
            alignment = Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The indicator is fixed at 24dp with a 2dp stroke and a transparent background, so the
        // button's own fill shows behind it.
        CircularProgressAnimated(
            modifier = Modifier.size(
                size = 24.dp
            ).background(WalletColors.transparent),
            color = color,
            strokeWidth = 2.dp
        )
    }
}

/**
 * Shows the text-only variant as an enabled button next to a disabled one, so both color palettes
 * and the animated border can be compared side by side.
 */
@Preview
@Composable
private fun Preview_P24ButtonOutlined_Text() {
    DynamicWalletAppTheme {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
        ) {
            BaseButtonOutlined(
                modifier = Modifier,
                onClick = { },
                text = "Outlined Text",
                borderColor = Purple700,
                backgroundColor = Color(0xFFF5F5F5),
                contentColor = Purple700,
                disabledBorderColor = Grey.material300,
                disabledBackgroundColor = Grey.material50,
                disabledContentColor = Grey.material300
            )

            BaseButtonOutlined(
                modifier = Modifier,
                onClick = { },
                text = "Outlined Text",
                borderColor = Grey.material300,
                backgroundColor = Color.White,
                contentColor = Grey.material200,
                disabledBorderColor = Grey.material300,
                disabledBackgroundColor = Grey.material50,
                disabledContentColor = Grey.material300,
                enabled = false
            )
        }
    }
}

/**
 * Same enabled and disabled pair as the text-only preview, with a CHECKMARK icon added to check
 * the spacing between icon and text and the shared tint.
 */
@Preview
@Composable
private fun Preview_P24ButtonOutlined_TextAndIcon() {
    DynamicWalletAppTheme {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
        ) {
            BaseButtonOutlined(
                modifier = Modifier,
                onClick = { },
                text = "Outlined + Icon",
                icon = IconResourceEnum.CHECKMARK,
                borderColor = Purple700,
                backgroundColor = Color(0xFFF5F5F5),
                contentColor = Purple700,
                disabledBorderColor = Grey.material300,
                disabledBackgroundColor = Grey.material50,
                disabledContentColor = Grey.material300
            )

            BaseButtonOutlined(
                modifier = Modifier,
                onClick = { },
                text = "Outlined + Icon",
                icon = IconResourceEnum.CHECKMARK,
                borderColor = Grey.material300,
                backgroundColor = Color.White,
                contentColor = Grey.material200,
                disabledBorderColor = Grey.material300,
                disabledBackgroundColor = Grey.material50,
                disabledContentColor = Grey.material300,
                enabled = false
            )
        }
    }
}

/**
 * isMOA = true switches the toggle read by the default shape parameter, so these buttons use the
 * theme's medium shape instead of a circle. The second button is disabled and has no icon.
 */
@Preview
@Composable
private fun Preview_MOAButtonOutlined_TextAndIcon() {
    DynamicWalletAppTheme(isMOA = true) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
        ) {
            BaseButtonOutlined(
                modifier = Modifier,
                onClick = { },
                text = "Outlined + Icon",
                icon = IconResourceEnum.CHECKMARK,
                borderColor = Orange.primary,
                backgroundColor = Color(0xFFFCEFE3),
                contentColor = Orange.primary,
                disabledBorderColor = Grey.primary300,
                disabledBackgroundColor = Grey.primary50,
                disabledContentColor = Grey.primary300,
            )

            BaseButtonOutlined(
                modifier = Modifier,
                onClick = { },
                text = "Button",
                borderColor = Grey.primary100,
                backgroundColor = Color.White,
                contentColor = Grey.medium,
                disabledBorderColor = Grey.primary100,
                disabledBackgroundColor = Grey.primary50,
                disabledContentColor = Grey.primary300,
                enabled = false
            )

        }
    }
}

/**
 * Both buttons pass isLoading = true, so only the spinner is shown and the icon and text given
 * here are never drawn. The explicit RectangleShape overrides the toggle-based default, and the
 * first button's transparent border makes the outline invisible.
 */
@Preview
@Composable
private fun Preview_P24ButtonOutlined_Loading() {
    DynamicWalletAppTheme {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
        ) {
            BaseButtonOutlined(
                modifier = Modifier,
                onClick = { },
                text = "Loading",
                icon = IconResourceEnum.CHECKMARK,
                borderColor = Color.Transparent,
                backgroundColor = Color(0xFFFCEFE3),
                contentColor = Orange.primary,
                disabledBorderColor = Grey.primary300,
                disabledBackgroundColor = Color.Transparent,
                disabledContentColor = Grey.primary300,
                isLoading = true,
                shape = RectangleShape
            )

            BaseButtonOutlined(
                modifier = Modifier,
                onClick = { },
                text = "Loading",
                icon = IconResourceEnum.CHECKMARK,
                borderColor = Grey.primary200,
                backgroundColor = Color.White,
                contentColor = Grey.primary400,
                disabledBorderColor = Grey.primary300,
                disabledBackgroundColor = Grey.primary50,
                disabledContentColor = Grey.primary300,
                isLoading = true,
                shape = RectangleShape
            )
        }
    }
}

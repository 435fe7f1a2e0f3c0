/*
 * Draws a Material TextButton whose content cross-fades between an optional icon plus text row and
 * a circular spinner, depending on isLoading. The caller's color is used by both the spinner and
 * the icon/text row. The button's semantics are replaced with its text and a click action, so
 * accessibility sees the same node in either state. Two previews render the idle and loading
 * states inside the app theme.
 */
package com.dravirix.moa.walletui.ui.common.buttons.base

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.ui.common.dividers.HorizontalSpacer
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.loading.CircularProgressAnimated
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/**
 * TextButton: a text-only button, but still interactive (can show ripple, etc.).
 * Animates between its content and an optional loading indicator.
 */
@Composable
fun BaseTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: IconResourceEnum? = null,
    clickLabel: String? = null,
    color: Color = LocalAppColorScheme.current.primary,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the semantics of the children (icon, text, spinner),
                // so screen readers announce only this text, even while the spinner is shown.
                this.text = AnnotatedString(text)
                // Custom accessibility click action that runs the same onClick and returns true to
                // report the action as handled; clickLabel, when non-null, is what the action is
                // announced as.
                onClick(label = clickLabel) {
                    onClick()
                    true
                }
            },
        enabled = enabled
    ) {
        // The content animates only when isLoading flips; for example, going from false to true
        // swaps the text row for the spinner.
        AnimatedContent(
            targetState = isLoading,
            label = "isLoadingAnimation"
        ) { targetIsLoading ->
            if (targetIsLoading) {
                // LoadingContent needs a RowScope receiver, which is supplied by the enclosing
                // TextButton content lambda rather than by AnimatedContent.
                LoadingContent(color = color)
            } else {
                TextButtonContent(text, icon, color)
            }
        }
    }
}

/**
 * Spinner sized to the theme's huge size with a 2 dp stroke, centred vertically in the button row.
 */
@Composable
private fun RowScope.LoadingContent(color: Color) {
    // Simple animated loading indicator
    CircularProgressAnimated(
        modifier = Modifier
            .size(LocalAppSizes.current.huge)
            .background(Color.Transparent)
            .align(Alignment.CenterVertically),
        color = color,
        strokeWidth = 2.dp
    )
}

@Composable
private fun TextButtonContent(
    text: String,
    icon: IconResourceEnum?,
    color: Color
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The mapper is only called when an icon is given; a null icon, or a null painter from the
        // mapper, leaves just the text.
        val painter = icon?.let { rememberIconResourceMapper().painterResourceFromEnum(it) }
        if (painter != null) {
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(25.dp),
                tint = color
            )
            // Spacing is added only when an icon was drawn, so a text-only button has no leading
            // gap.
            HorizontalSpacer(LocalAppSizes.current.default)
        }

        WalletText(
            text = text,
            modifier = Modifier,
            color = color,
            style = LocalAppTypography.current.bodyMediumBold
        )
    }
}

/**
 * Preview of the text button.
 */
@Composable
private fun Preview_P24TextButton() {
    // Rendered inside DynamicWalletAppTheme because the button reads its default color, sizes and
    // typography from the LocalApp* composition locals.
    DynamicWalletAppTheme {
        BaseTextButton(
            text = "Zaloguj",
            onClick = { /* no-op for preview */ }
        )
    }
}

/**
 * Preview of the text button in loading state (shows spinner).
 */
@Composable
private fun Preview_P24TextButton_Loading() {
    DynamicWalletAppTheme {
        // With isLoading true, the preview shows the spinner in place of "Zaloguj".
        BaseTextButton(
            text = "Zaloguj",
            onClick = { /* no-op for preview */ },
            isLoading = true,
            enabled = true
        )
    }
}

/*
 * Provides Compose styling helpers for the wallet screens: a card border, colors for ticket info
 * highlights and the app version label, and a cached, styled event title. Each function reads
 * theme composition locals or the system theme at call time, so each is marked @Composable and
 * must be called from composable code. The title builder combines event data with the caller's
 * text style and color into one AnnotatedString.
 */
package com.dravirix.moa.walletui.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.ticket.models.InfoHighlightEnum
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoElement
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.theme.WalletColors
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider

/**
 * Adds a 1 dp outline in the scheme's cardOutline color, shaped by the theme's medium shape, after
 * any modifiers already on the chain.
 */
@Composable
fun Modifier.walletBorder() = then(
    Modifier.border(1.dp, LocalAppColorScheme.current.cardOutline, LocalAppShapes.current.medium)
)

@Composable
fun colorFromInfoHighlightEnum(colorEnum: InfoHighlightEnum): Color {
    return when (colorEnum) {
        InfoHighlightEnum.PINK -> WalletColors.pink
        InfoHighlightEnum.GREEN -> WalletColors.operaGreen
        InfoHighlightEnum.RED -> WalletColors.emergencyRed
        // Yellow depends on the feature toggle: isMOA picks the fixed honey color, otherwise the
        // scheme's warning color is used.
        InfoHighlightEnum.YELLOW -> if (LocalAppUIFeatureToggle.current.isMOA) WalletColors.honey else LocalAppColorScheme.current.warning
        InfoHighlightEnum.NONE -> WalletColors.transparent
    }
}

@Composable
fun infoDetailTextColor(info: TicketInfoElement): Color {
    // Unlike colorFromInfoHighlightEnum, this maps to color scheme entries, and PINK and NONE both
    // fall back to the normal text color typo.
    return when (info.highlightState) {
        InfoHighlightEnum.GREEN -> LocalAppColorScheme.current.success
        InfoHighlightEnum.RED -> LocalAppColorScheme.current.error
        InfoHighlightEnum.YELLOW -> LocalAppColorScheme.current.warning
        else -> LocalAppColorScheme.current.typo
    }
}

@Composable
fun colorAppVersion(): Color {
    // Follows the system dark setting rather than the app's color scheme.
    return if (isSystemInDarkTheme()) WalletColors.frenchGrey
    else WalletColors.dune
}

@Composable
fun rememberAttributedTitle(
    event: LiveEvent?,
    textStyle: TextStyle,
    textColor: Color): AnnotatedString {

    // Read outside remember because composition locals can only be read from composable code; its
    // font weight, style and family are used only for the batches span.
    val boldTextStyle = LocalAppTypography.current.iconLarge

    // The string is recomputed when event, textStyle or textColor changes; a null event yields an
    // empty string.
    return remember(event, textStyle, textColor) {
        AnnotatedString.Builder().apply {
            event?.let {
                var eventTitle = event.name ?: ""

                event.sessionCode?.let { sessionCode ->
                    if (sessionCode.isNotEmpty()) {
                        // For example, sessionCode A1 and name Opening give "A1 - Opening", and a
                        // null name with A1 gives "A1 - ".
                        eventTitle = "$sessionCode - $eventTitle"
                    }
                }

                eventTitle.let { title ->
                    withStyle(
                        style = SpanStyle(
                            color = textColor,
                            fontSize = textStyle.fontSize,
                            fontWeight = textStyle.fontWeight,
                            fontStyle = textStyle.fontStyle,
                            fontFamily = textStyle.fontFamily,
                        )
                    ) {
                        append(title)
                    }
                }

                // Batches keep the title's size but use the icon font
                P24InfoProvider.getEventBatches(it)?.let {
                    // Appended after the title, with a leading space, only when getEventBatches
                    // returns a non-null value.
                    withStyle(
                        style = SpanStyle(
                            color = textColor,
                            fontSize = textStyle.fontSize,
                            fontWeight = boldTextStyle.fontWeight,
                            fontStyle = boldTextStyle.fontStyle,
                            fontFamily = boldTextStyle.fontFamily
                        )
                    ) {
                        append(" ")
                        append(it)
                    }
                }
            }
        }.toAnnotatedString()
    }
}

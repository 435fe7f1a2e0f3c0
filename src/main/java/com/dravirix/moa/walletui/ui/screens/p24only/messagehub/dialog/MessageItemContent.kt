/*
 * Renders one message row of a lazy list: a date label, the message view and, after the last
 * available message, a spacer for the navigation bar inset. The class holds the list, highlighted
 * id and locale, and is invoked with the item scope and index for each row. A highlighted message
 * gets a rounded primary-color overlay whose alpha loops between 0 and 0.3. The message view's
 * semantics are replaced by a single description built from headline and description.
 */
package com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription

import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.edgetoedge.navigationBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.MessageHubInfoView
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

import java.util.Locale

/**
 * Holds what each row needs; availableMessages only decides which row counts as the last one.
 */
class MessageItemContent(
    private val items: List<Message?>,
    private val highlightedMessageId: String?,
    private val appLocale: Locale,
    private val availableMessages: List<Message?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val message = items[i] as Message
        // Recomputed only when the highlighted id changes; true when this row's message id equals
        // it.
        val isHighlighted = remember(highlightedMessageId) { highlightedMessageId == message.id }
        MessageDateLabel(
            message = message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = LocalAppSizes.current.default),
            appLocale = appLocale
        )
        // Blinking overlay drawn over the highlighted message
        val highlightModifier = if (isHighlighted) {
            val highlightColor = LocalAppColorScheme.current.primary
            // Alpha climbs linearly from 0 to 0.3 over 300 ms, then reverses, so each full blink
            // takes 600 ms.
            val highlightAlpha by rememberInfiniteTransition(label = "blinkInfiniteTransmission")
                .animateFloat(
                    initialValue = 0f,
                    targetValue = 0.3f,
                    animationSpec = InfiniteRepeatableSpec(
                        animation = tween(durationMillis = 300, easing = LinearEasing),
                        repeatMode = RepeatMode.Reverse,
                    ),
                    label = "alphaAnimation",
                )
            // Composition locals are read here because the draw lambda below runs outside
            // composition.
            val highlightCornerRadius = LocalAppSizes.current.big
            Modifier.drawWithContent {
                // Drawing the content first puts the translucent rounded rectangle on top of the
                // message.
                drawContent()
                drawRoundRect(
                    color = highlightColor.copy(alpha = highlightAlpha),
                    cornerRadius = CornerRadius(highlightCornerRadius.toPx())
                )
            }
        } else {
            Modifier
        }
        // Resolved during composition since the semantics block below cannot call composable
        // functions.
        val importantTitle = rememberLocalizedTextRes(WalletTextRes.a11y_message_hub_important)
        MessageHubInfoView(
            message = message,
            modifier = Modifier
                .padding(
                    top = LocalAppSizes.current.mini,
                    bottom = LocalAppSizes.current.xl
                )
                .fillMaxWidth()
                .then(highlightModifier)
                .clearAndSetSemantics {
                    val messageTitle = "${message.headline} ${message.description}"
                    // For an important message with headline "Sale" and description "Today", the
                    // description becomes the important label followed by "Sale Today".
                    contentDescription = if (message.isImportant) {
                        "$importantTitle $messageTitle"
                    } else {
                        messageTitle
                    }
                }
        )
        // The spacer is added only after the row whose index is the last of availableMessages, so
        // its indices must line up with items.
        if (i == availableMessages.lastIndex) {
            val spacerHeight = LocalAppSizes.current.xl
            Spacer(
                modifier = Modifier
                    .size(spacerHeight)
                    .navigationBarEdgeToEdge()
            )
        }
    }
}

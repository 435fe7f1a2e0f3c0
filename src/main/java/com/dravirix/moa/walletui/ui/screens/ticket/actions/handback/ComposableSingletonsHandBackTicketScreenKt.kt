/*
 * Holds composable lambdas that render the hand-back intro step, one bare and one wrapped in a
 * Material 3 Surface, with fixed intro texts, a check-mark icon, and cancel and hand-back button
 * labels.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.handback

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.screens.ticket.actions.models.TicketActionStateDescription

/**
 * As vals of an object, both lambdas are built once and shared by every caller rather than
 * recreated.
 */
internal object ComposableSingletonsHandBackTicketScreenKt {

    // Hand-back intro step with no-op button actions
    val handBackIntroContent: @Composable () -> Unit = {
        HandBackTicketScreenContent(
            TicketActionStateDescription(
                WalletTextRes.pass_handback_intro_headline,
                WalletTextRes.pass_handback_intro_description,
                null,
                listOf(),
                null,
                null,
                null,
                IconResourceEnum.CIRCLE_CHECK_MARK,
                true,
                WalletTextRes.button_cancel,
                WalletTextRes.pass_handback_button
            ),
            {},
            {}
        )
    }

    /**
     * The intro lambda becomes the Surface content, so it draws on the surface's themed background
     * and content color.
     */
    val surfaceContent: @Composable () -> Unit = {
        Surface(content = handBackIntroContent)
    }
}

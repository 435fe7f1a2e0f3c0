/*
 * Holds fixed composable lambdas for three forward-ticket states: intro, success and
 * already-assigned. Each content lambda renders ForwardTicketContent with a fixed set of text
 * resources and an icon. Each of its callbacks is an empty lambda, so the buttons have no effect.
 * A surface lambda wraps each content lambda. Public getters hand out all six lambdas, and nothing
 * else reads them.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.forward

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.screens.ticket.actions.models.TicketActionStateDescription

// Shared composable content for the forward ticket screen states, each also wrapped in a Surface.
internal object `ComposableSingletons$ForwardTicketScreenKt` {
    /**
     * Intro state: a highlighted description, three bullet points, a start button and the
     * forward-ticket icon.
     */
    private var introContent: @Composable () -> Unit = {
        ForwardTicketContent(
            description = TicketActionStateDescription(
                headline = WalletTextRes.pass_transfer_start_intro_headline,
                description = WalletTextRes.pass_transfer_start_intro_description,
                highlightedDescription = WalletTextRes.pass_transfer_start_intro_highlighted_description,
                bulletPoints = listOf(
                    WalletTextRes.pass_transfer_start_intro_bullet_point_1,
                    WalletTextRes.pass_transfer_start_intro_bullet_point_2,
                    WalletTextRes.pass_transfer_start_intro_bullet_point_3,
                ),
                actionButton = WalletTextRes.pass_transfer_start_intro_action_button,
                iconEnum = IconResourceEnum.CIRCLE_TICKET_FORWARD
            ),
            onPerformAction = { },
            onDismissRequest = { },
        )
    }
    /**
     * This reads the introContent field each time it composes, rather than a copy taken at
     * creation.
     */
    private var introSurface: @Composable () -> Unit = {
        Surface(content = introContent)
    }
    /**
     * Success state: it adds a subtitle and a sub-description, has no bullet points, uses the OK
     * button and shows a check-mark icon.
     */
    private var successContent: @Composable () -> Unit = {
        ForwardTicketContent(
            description = TicketActionStateDescription(
                headline = WalletTextRes.pass_transfer_start_success_headline,
                description = WalletTextRes.pass_transfer_start_success_description,
                subtitle = WalletTextRes.pass_transfer_start_success_subtitle,
                subDescription = WalletTextRes.pass_transfer_start_success_subdescription,
                actionButton = WalletTextRes.button_ok,
                iconEnum = IconResourceEnum.CIRCLE_CHECK_MARK
            ),
            onPerformAction = { },
            onDismissRequest = { },
        )
    }
    private var successSurface: @Composable () -> Unit = {
        Surface(content = successContent)
    }
    /**
     * Assigned state: the only one of the three that passes a cancel button, shown with an
     * exclamation-mark icon.
     */
    private var assignedContent: @Composable () -> Unit = {
        ForwardTicketContent(
            description = TicketActionStateDescription(
                headline = WalletTextRes.pass_transfer_start_headline,
                description = WalletTextRes.pass_transfer_start_description_access_credential,
                cancelButton = WalletTextRes.button_cancel,
                iconEnum = IconResourceEnum.CIRCLE_EXCLAMATION_MARK,
                actionButton = WalletTextRes.info_pass_assigned_transfer_action
            ),
            onPerformAction = { },
            onDismissRequest = { },
        )
    }
    private var assignedSurface: @Composable () -> Unit = {
        Surface(content = assignedContent)
    }

    /**
     * This getter and the next two return the bare content lambdas (assigned, success, intro). The
     * following three return the Surface-wrapped ones (assigned, intro, success).
     */
    fun `getLambda$_1106727736$wallet_ui_dravirixRelease`(): @Composable () -> Unit {
        return assignedContent
    }

    fun `getLambda$_1476148408$wallet_ui_dravirixRelease`(): @Composable () -> Unit {
        return successContent
    }

    fun `getLambda$_816517160$wallet_ui_dravirixRelease`(): @Composable () -> Unit {
        return introContent
    }

    fun `getLambda$1296515693$wallet_ui_dravirixRelease`(): @Composable () -> Unit {
        return assignedSurface
    }

    fun `getLambda$1586726269$wallet_ui_dravirixRelease`(): @Composable () -> Unit {
        return introSurface
    }

    fun `getLambda$836242755$wallet_ui_dravirixRelease`(): @Composable () -> Unit {
        return successSurface
    }
}

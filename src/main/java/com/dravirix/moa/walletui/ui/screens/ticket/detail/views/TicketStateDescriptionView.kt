/*
 * Shows a ticket's localized status and optional hint, picking one of three layouts by which of
 * the two texts resolves to non-null. When both exist, the status becomes a tappable button with
 * an info icon. Tapping it sets a remembered flag, and that flag shows an alert dialog with the
 * hint until it is dismissed. Status alone gives a headline plus status, and hint alone gives a
 * headline plus hint. When neither exists, the row stays empty. The two previews render the
 * status-only and status-with-hint cases.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.ticket.models.TicketStatusInfo
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberOptLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.dialog.WalletAlertDialogView
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.Log

/**
 * Log tag passed to the debug trace at the top of the row content.
 */
private const val TAG = "PersonalizeDialogContent"

/**
 * showHeadline is read only in the status-plus-hint layout; the other two layouts always draw the
 * headline.
 */
@Composable
fun TicketStateDescriptionView(
    ticketStatusInfo: TicketStatusInfo,
    textColor: Color,
    modifier: Modifier = Modifier,
    showHeadline: Boolean = true,
) {
    // Dialog visibility, kept across recompositions: the status button sets it to true and the
    // dialog's dismiss sets it back to false. It is read only when a hint exists.
    val infoDialogState = remember {
        mutableStateOf(false)
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // This sits in the composable body, so it logs on every recomposition of the row content,
        // not just once.
        Log.d(TAG,"--> TicketStateDescriptionView : $ticketStatusInfo")
        // Both results are nullable, and every branch below is chosen by which of tvStatus and
        // tvHint is null.
        val tvStatus = rememberOptLocalizedTextRes(ticketStatusInfo.status)
        val tvHint = rememberOptLocalizedTextRes(ticketStatusInfo.hint)
        val tvStateText = rememberLocalizedTextRes(textRes = WalletTextRes.info_headline_state)

        tvStatus?.let { textStatus ->
            val tvActionOK = rememberLocalizedTextRes(textRes = WalletTextRes.button_ok)
            // The OK label and this title are used only by the hint dialog, so they are resolved
            // only inside the status branch.
            val tvActionText = rememberLocalizedTextRes(textRes = WalletTextRes.alert_info_headline)
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The let block ends in IconButton, which returns Unit and not null, so the run
                // fallback below runs only when tvHint is null.
                tvHint?.let {
                    // The if has no braces, so showHeadline gates only the headline text, never
                    // the button.
                    if (showHeadline)
                        WalletText(
                            text = tvStateText,
                            color = textColor,
                            style = LocalAppTypography.current.bodyMediumBold
                        )
                    // A tap only flips the flag; the dialog itself is composed after this Column,
                    // outside the button.
                    IconButton (onClick = { infoDialogState.value = true }) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            WalletText(
                                text = textStatus,
                                color = textColor,
                                style = LocalAppTypography.current.bodyMedium
                            )
                            Spacer(modifier = Modifier.width(LocalAppSizes.current.small))
                            // The icon has a fixed 24 dp size instead of a theme size, and uses
                            // the text color as its tint so it matches the status.
                            Icon(
                                painter = rememberIconResourceMapper().painterResourceFromEnum(
                                    iconResourceEnum = IconResourceEnum.INFO
                                ),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = textColor
                            )
                        }
                    }
                } ?: run { // Show all text
                    // Status-only layout: the headline and status stack in the Column, and the
                    // headline gets end padding of the theme's mini size.
                    WalletText(
                        text = tvStateText,
                        modifier = Modifier.padding(end = LocalAppSizes.current.mini),
                        color = textColor,
                        style = LocalAppTypography.current.bodyMediumBold
                    )
                    WalletText(
                        text = textStatus,
                        color = textColor,
                        style = LocalAppTypography.current.bodyMedium
                    )
                }
            }
            // The dialog needs both a hint and a set flag; the hint text becomes its description.
            tvHint?.let {
                if (infoDialogState.value) {
                    WalletAlertDialogView(
                        title = tvActionText,
                        description = tvHint,
                        buttonText = tvActionOK,
                        onDismiss = { infoDialogState.value = false },
                    )
                }
            }
        } ?: run {
            // Hint-only layout: with no status there is no button, so the flag stays false and the
            // hint is shown inline under the headline instead of in a dialog.
            tvHint?.let {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    WalletText(
                        text = tvStateText,
                        color = textColor,
                        style = LocalAppTypography.current.bodyMediumBold
                    )
                    WalletText(
                        text = tvHint,
                        color = textColor,
                        style = LocalAppTypography.current.bodyMedium
                    )
                }
            }
        }
    }
}

//region ---------------- Preview -------------------------------------------------------------

@Preview
@Composable
private fun Preview_TicketStateDescription() {
    DynamicWalletAppTheme {
        // Status with a null hint, so this renders the plain headline and status layout.
        TicketStateDescriptionView(
            ticketStatusInfo = TicketStatusInfo(status = TextResourceEnum.ticket_orderinfo_state, hint = null, personalizationsInfo = null),
            textColor = Color.Black
        )
    }
}

@Preview
@Composable
private fun Preview_TicketStateDescription_StatusHint() {
    DynamicWalletAppTheme {
        // Status and hint together, so this renders the headline over the tappable status with its
        // info icon. The dialog stays closed because the flag starts false.
        TicketStateDescriptionView(
            ticketStatusInfo = TicketStatusInfo(status = TextResourceEnum.ticket_orderinfo_state, hint = TextResourceEnum.info_pass_cancellable_hint, personalizationsInfo = null),
            textColor = Color.Black
        )
    }
}

//endregion

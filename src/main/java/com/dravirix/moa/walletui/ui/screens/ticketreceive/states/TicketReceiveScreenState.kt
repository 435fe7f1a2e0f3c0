/*
 * Holds the ticket receive screen's UI state as one immutable value and decides whether its action
 * button is enabled. The defaults describe the state before a claim starts: Prepare progress,
 * empty description data, nothing accepted, an English (GB) locale and a consumed login event.
 */
package com.dravirix.moa.walletui.ui.screens.ticketreceive.states

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormState
import com.dravirix.moa.walletui.ui.screens.ticketreceive.TicketReceiveDescriptionData
import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.consumed
import java.util.Locale

data class TicketReceiveScreenState(
    val claimProgressState: TicketReceiveClaimProgress = TicketReceiveClaimProgress.Prepare,
    val descriptionData: TicketReceiveDescriptionData = TicketReceiveDescriptionData(null, null, null, null, null),
    val personalizationFormState: PersonalizationFormState = PersonalizationFormState(),
    val isPersonalizationFormValid: Boolean = false,
    val isAccepted: Boolean = false,
    val isAcceptedP24: Boolean = false,
    val shouldCloseDialog: Boolean = false,
    val eventInfo: TicketReceiveEventInfo? = null,
    val eventLegalOptInText: String? = null,
    val showTopInfo: Boolean = false,
    val legalLinks: List<String> = emptyList(),
    val appLocale: Locale= Locale("en", "GB"),

    val onPerformLogin: StateEvent = consumed,

    val isActionButtonVisible: Boolean = false,
    val isShowEventDetailButtonVisible: Boolean = false,
    val buttonTextEnum: WalletTextRes = WalletTextRes.button_close
) {
    /**
     * With isMoa true, the result depends on progress alone. RePersonalize needs a valid form,
     * Waiting always disables, and any other state needs isAccepted; for example, Prepare with
     * isAccepted true enables.
     */
    fun isActionButtonEnabled(isMoa: Boolean):Boolean {
        return if(isMoa){
            when (claimProgressState) {
                TicketReceiveClaimProgress.RePersonalize -> {
                    isPersonalizationFormValid
                }
                TicketReceiveClaimProgress.Waiting -> {
                    false
                }
                else -> {
                    isAccepted
                }
            }
        } else {
            // Without isMoa, both acceptances are required and Waiting still disables. For
            // example, isAccepted true with isAcceptedP24 false gives false in every progress
            // state.
            val isReadyForP24Action =
                claimProgressState != TicketReceiveClaimProgress.Waiting &&
                isAccepted &&
                isAcceptedP24
            when (claimProgressState) {
                is TicketReceiveClaimProgress.RePersonalize -> {
                    // Re-personalizing also needs a valid form on top of both acceptances.
                    isReadyForP24Action && isPersonalizationFormValid
                }

                else -> isReadyForP24Action
            }
        }
    }
}

/*
 * Merges the previous screen state, the personalization form state and a locale/legal-links pair
 * into the next screen state. Form state, locale and links are copied in unchanged. Button
 * visibility and the close-button label come from the previous claim progress.
 */
package com.dravirix.moa.walletui.ui.screens.ticketreceive

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormState
import com.dravirix.moa.walletui.ui.screens.ticketreceive.states.TicketReceiveClaimProgress
import com.dravirix.moa.walletui.ui.screens.ticketreceive.states.TicketReceiveScreenState

import java.util.Locale

import kotlin.Pair

internal class TicketReceiveScreenViewModelUiStateClosure2 :
    suspend (TicketReceiveScreenState, PersonalizationFormState, Pair<Locale, List<String>>) -> TicketReceiveScreenState {
    override suspend fun invoke(
        previousState: TicketReceiveScreenState,
        formState: PersonalizationFormState,
        localeLegal: Pair<Locale, List<String>>,
    ): TicketReceiveScreenState {
        // Any progress other than Error or Finished counts as in progress, so new progress states
        // show the action button by default.
        val isPreparing = previousState.claimProgressState !is TicketReceiveClaimProgress.Error &&
            previousState.claimProgressState !is TicketReceiveClaimProgress.Finished
        val isFinished = previousState.claimProgressState == TicketReceiveClaimProgress.Finished
        // Only Finished progress gives the close label; every other progress, Error included,
        // gives cancel.
        val closeButtonResId = if (previousState.claimProgressState == TicketReceiveClaimProgress.Finished) {
            WalletTextRes.button_close
        } else {
            WalletTextRes.button_cancel
        }
        // With Error progress, both the action and event-detail buttons are hidden and the label
        // is cancel. With Finished progress, only the event-detail button shows and the label is
        // close.
        return previousState.copy(
            personalizationFormState = formState,
            legalLinks = localeLegal.second,
            appLocale = localeLegal.first,
            isActionButtonVisible = isPreparing,
            isShowEventDetailButtonVisible = isFinished,
            buttonTextEnum = closeButtonResId
        )
    }
}

/*
 * Sealed set of stages the ticket personalization flow moves through, so a when over it must cover
 * every case; the screen state starts at Prepare.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization

import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.i18n.asTranslatable

sealed interface PersonalizationProgress {
    data object Prepare : PersonalizationProgress
    data object Loading : PersonalizationProgress
    data object Checkout : PersonalizationProgress
    /**
     * With no argument, Error carries the common unknown-error message as its translatable text.
     */
    data class Error(
        val errorWalletTranslatable: WalletTranslatable = CommonErrorMessage.UNKNOWN.asTranslatable()
    ) : PersonalizationProgress

    data object Finished : PersonalizationProgress
    data object RePersonalize : PersonalizationProgress
}

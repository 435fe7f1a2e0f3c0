/*
 * Enumerates the two salutations, MISS and MR, each carrying the WalletTextRes key through which
 * its label text is looked up.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.models

import com.dravirix.moa.walletui.i18n.WalletTextRes

enum class Salutation(val translationRes: WalletTextRes) {
    MISS(translationRes = WalletTextRes.ticket_personalization_salutation_miss),
    MR(translationRes = WalletTextRes.ticket_personalization_salutation_mr),
}

package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models

/**
 * The holder's name shown under a selectable ticket.
 */
data class PersonalizationName(
    val firstName: String,
    val lastName: String,
)

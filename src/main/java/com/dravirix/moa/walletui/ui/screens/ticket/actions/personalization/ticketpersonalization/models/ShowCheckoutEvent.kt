/*
 * Pairs a checkout URL with a title as one event value.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.models

data class ShowCheckoutEvent(val checkoutUrl: String, val title: String)

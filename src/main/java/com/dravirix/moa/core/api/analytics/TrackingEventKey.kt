/*
 * Pairs each tracking event key with the snake-case name string that callers read through
 * eventName. Some strings do not follow the constant's name: BANNER_TICKETS gives visit_ticketshop
 * and MC26_WEBSHOP_BANNER gives buy_tickets. When matching an event name, look up the string
 * itself rather than the constant.
 */
package com.dravirix.moa.core.api.analytics

enum class TrackingEventKey(val eventName: String) {
    LOGIN_REGISTER_STARTED(eventName = "login_register_started"),
    LOGIN_SUCCESSFUL(eventName = "login_successful"),
    TRANSFER_TICKET_START(eventName = "transfer_ticket_start"),
    TRANSFER_TICKET_CANCELED(eventName = "transfer_ticket_canceled"),
    CLAIM_TICKET_CANCELED(eventName = "claim_ticket_canceled"),
    CLAIM_TICKET_ACCEPTED(eventName = "claim_ticket_accepted"),
    REPERSONALIZE_TICKET(eventName = "repersonalize_ticket"),
    REPERSONALIZE_TICKET_CANCELED(eventName = "repersonalize_ticket_canceled"),
    HAND_BACK_TICKET(eventName = "hand_back_ticket"),
    BANNER_FAQ(eventName = "banner_faq"),
    BANNER_PARIS_2024(eventName = "banner_paris2024org"),
    SHOW_ORDER_INFORMATION(eventName = "show_order_information"),
    SPONSORS(eventName = "sponsors"),
    GET_SOUVENIR_TICKET(eventName = "get_souvenir_ticket"),
    SELL_ON_FANSALE(eventName = "sell_on_fansale"),
    BANNER_TICKETS(eventName = "visit_ticketshop"),
    MC26_WEBSHOP_BANNER(eventName = "buy_tickets"),
    /**
     * Editing a string changes what eventName returns; renaming a constant leaves eventName
     * unchanged.
     */
    RESALE_OPEN_PAYOUT_WEBVIEW(eventName = "open_resale_payout_webview");
}

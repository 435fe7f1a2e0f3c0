/*
 * Pairs each screen key with the name string read through screenName. Several strings differ from
 * the constants: FANSALE gives resale_selection, and the two MESSAGE_HUB keys give news_ names.
 * Match on the string rather than the constant name.
 */
package com.dravirix.moa.core.api.analytics

enum class TrackingScreenKey(val screenName: String) {
    OVERVIEW_UPCOMING(screenName = "myoverview_upcoming"),
    OVERVIEW_PAST(screenName = "myoverview_past"),
    EVENTS_DETAILS(screenName = "myevents_detail"),
    TICKET_DETAILS(screenName = "myticket_details"),
    WELCOME_LOGIN(screenName = "welcome_login"),
    MENU(screenName = "menu"),
    TRACKING_CONSENT(screenName = "tracking_consent"),
    MESSAGE_HUB_FROM_OVERVIEW(screenName = "news_overview"),
    MESSAGE_HUB_FROM_EVENT_DETAIL(screenName = "news_event_detail"),
    FORWARD_TICKET(screenName = "forward_ticket"),
    FORWARD_TICKET_CONFIRMATION(screenName = "forward_ticket_confirmation"),
    FORWARD_TICKET_ACCEPT(screenName = "forward_accept"),
    REPERSONALIZE(screenName = "repersonalize"),
    FANSALE(screenName = "resale_selection"),
    HANDBACK(screenName = "handback"),
    /**
     * The only value here with capital letters, so a case-sensitive comparison against
     * overlay_crm_page_1 will not match it.
     */
    CRM_OVERLAY(screenName = "overlay_CRM_page_1"),
    VENUE_INFORMATION_WEB(screenName = "venue_information_web"),
    VENUE_MAPS_DIRECTIONS(screenName = "venue_maps_directions"),
    RESALE_PAYOUT_WEBVIEW(screenName = "resale_payout_webview"),
    RESALE_CUSTOMER_WEBVIEW(screenName = "resale_customerdata_webview"),
    RESALE_SUMMARY(screenName = "resale_summary"),
    RESALE_CONFIRMATION(screenName = "resale_confirmation"),
    EXPAND_ADDITIONAL_INFO(screenName = "expand_additional_info");
}

/*
 * Lists the text resource keys, grouped by name prefix: ticket info, order info, fansale,
 * personalisation, aux data, pass status info, call-to-action, status bubbles, ticket group
 * summaries, news times, pass actions and social links. The order of entries fixes each ordinal,
 * so inserting a key shifts the ordinals of all keys after it.
 */
package com.dravirix.moa.core.api.i18n

enum class TextResourceEnum {
    /**
     * Labels for the ticket info section.
     */
    ticket_ticketinfo_holder,
    ticket_ticketinfo_passid,
    ticket_ticketinfo_barcode,
    ticket_ticketinfo_headline,

    /**
     * Labels for the order info section, including its numbered states.
     */
    ticket_orderinfo_date,
    ticket_orderinfo_number,
    ticket_orderinfo_noOfTickets,
    /**
     * The numbered state keys run from 1 to 10 without gaps, and ticket_orderinfo_state comes
     * separately after the sum key.
     */
    ticket_orderinfo_state_1,
    ticket_orderinfo_state_2,
    ticket_orderinfo_state_3,
    ticket_orderinfo_state_4,
    ticket_orderinfo_state_5,
    ticket_orderinfo_state_6,
    ticket_orderinfo_state_7,
    ticket_orderinfo_state_8,
    ticket_orderinfo_state_9,
    ticket_orderinfo_state_10,
    ticket_orderinfo_sum,
    ticket_orderinfo_state,

    ticket_orderinfo_headline,

    /**
     * Texts for the fansale section, with separate info keys for waiting and sold.
     */
    ticket_fansale_title,
    ticket_fansale_status,
    ticket_fansale_info_waiting,
    ticket_fansale_info_sold,

    /**
     * Labels for personalisation details, first name and last name.
     */
    ticket_personalisationinfo_title,
    ticket_personalisationinfo_firstname,
    ticket_personalisationinfo_lastname,

    /**
     * Button captions that show or hide the aux data; the key names are used exactly as spelled.
     */
    ticket_aux_data_buton_show,
    ticket_aux_data_buton_hide,

    /**
     * Pass and ticket status texts, mostly paired as state, hint, action and long action.
     */
    info_ticket_cancelled_state,
    info_pass_cancellable_action_long,
    info_pass_cancellable_hint,
    info_pass_assigned_transfer_action,
    info_pass_assigned_transfer_action_long,
    info_ticket_on_resale_action_long,
    info_ticket_resale_state,
    info_ticket_resale_hint,
    info_pass_pendingclaim_state,
    info_pass_pendingclaim_hint,
    info_pass_pendingclaim_action,
    info_pass_pendingclaim_action_long,
    info_pass_cancellation_state,
    info_pass_transfered_state,
    info_pass_transfered_hint,

    /**
     * Call-to-action labels, some in both short and long forms.
     */
    cta_calendarshare_long,
    cta_eventshare_long,
    cta_fansale_short,
    cta_fansale_long,
    cta_show_eticket_long,
    cta_print_ticket_direct_long,

    /**
     * Short status bubble texts.
     */
    bubble_pass_issuing,
    bubble_no_entry_ticket,
    bubble_refund_requested,
    bubble_cancelled,
    bubble_sold,
    bubble_pending_reconciliation,

    /**
     * Ticket group headings per entry kind, split by active, sold, transfered or cancelled.
     */
    detail_ticketgroup_active,
    detail_ticketgroup_sold,
    detail_ticketgroup_transfered,
    detail_ticketgroup_cancelled,
    detail_ticketgroup_subtitle,
    detail_ticketgroup_items_active,
    detail_ticketgroup_items_sold,
    detail_ticketgroup_items_cancelled,
    detail_ticketgroup_vouchers_active,
    detail_ticketgroup_vouchers_sold,
    detail_ticketgroup_vouchers_cancelled,
    detail_ticketgroup_extras_active,
    detail_ticketgroup_extras_sold,
    detail_ticketgroup_extras_cancelled,
    detail_ticketgroup_reservations_active,
    detail_ticketgroup_reservations_sold,
    detail_ticketgroup_reservations_cancelled,

    /**
     * Relative time texts for news entries.
     */
    news_days_ago,
    news_recently,
    news_hours_ago,

    info_pass_handback_action_long,
    info_pass_reperso_action,
    info_pass_reperso_action_long,

    /**
     * Texts for social links.
     */
    social_link_description,
    social_link_title
}

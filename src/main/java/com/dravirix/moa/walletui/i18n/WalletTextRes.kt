/*
 * Declares a closed set of Kotlin enum constants that serve as keys for the wallet UI's
 * user-facing text, with no properties or methods of its own. Each constant carries only what
 * Kotlin supplies: a name string identical to its identifier and an ordinal fixed by declaration
 * order. Blank lines and grouping by prefix are for readers only and have no effect on either
 * value. Renaming a constant changes its name string, and inserting, removing or moving one shifts
 * the ordinal of every constant after it.
 */
package com.dravirix.moa.walletui.i18n

/**
 * values() and entries list the constants in declaration order. valueOf(String) matches the
 * identifier exactly, including case, and throws IllegalArgumentException when no constant
 * matches.
 */
enum class WalletTextRes {
    /**
     * Declared first, so it has ordinal 0 and is first in values(); adding a constant above it
     * shifts every ordinal by one.
     */
    unknown,

    ticket_personalization_title_label,
    ticket_personalization_lastname_label,
    ticket_personalization_firstname_label,
    ticket_personalization_gender_label,
    ticket_personalization_gender_female,
    ticket_personalization_gender_male,
    ticket_personalization_gender_diverse,
    ticket_personalization_salutation_label,
    ticket_personalization_salutation_miss,
    ticket_personalization_salutation_mr,
    ticket_personalization_street_label,
    ticket_personalization_zip_label,
    ticket_personalization_city_label,
    ticket_personalization_po_box_label,
    ticket_personalization_po_box_zip_label,
    ticket_personalization_state_abbreviation_label,
    ticket_personalization_country_code_label,
    ticket_personalization_date_of_birth_label,
    ticket_personalization_id_card_number_label,
    ticket_personalization_nationality_label,
    ticket_personalization_email_label,
    ticket_personalization_phone_label,
    ticket_personalization_mobile_phone_label,
    ticket_personalization_fax_label,
    ticket_personalization_cpf_brazil_label,
    ticket_personalization_fiscal_code_label,
    /**
     * These two constants are separate keys, so
     * valueOf("ticket_personalization_error_field_empty") and
     * valueOf("ticket_personalization_error_field_invalid") return different values.
     */
    ticket_personalization_error_field_empty,
    ticket_personalization_error_field_invalid,

    ticket_resale_select_tickets_title,
    ticket_resale_summary_headline,
    ticket_resale_summary_subheadline_sale,
    ticket_resale_summary_selling_price,
    ticket_resale_summary_service_fee,
    ticket_resale_summary_credit_note,
    ticket_resale_summary_payout,
    ticket_resale_summary_start,
    ticket_resale_summary_end,
    ticket_resale_summary_delivery,
    ticket_resale_summary_delivery_description,
    ticket_resale_summary_agreetext,
    ticket_resale_summary_cta,
    ticket_resale_summary_edit_payout,
    ticket_resale_summary_total_price,
    ticket_resale_summary_single_price,
    ticket_resale_confirmation_headline,
    ticket_resale_confirmation_info,
    ticket_resale_confirmation_bp_1,
    ticket_resale_confirmation_bp_2,
    ticket_resale_confirmation_bp_3,
    ticket_resale_confirmation_bp_4,
    /**
     * A constant of its own, not a variant of ticket_resale_confirmation_bp_4, so each has its own
     * name and ordinal.
     */
    ticket_resale_confirmation_bp_4_owner,
    ticket_resale_confirmation_close_button,
    wallet_select_tickets_cta,
    wallet_info_resale_ccdata_headline,
    wallet_info_resale_payout_headline,
    wallet_info_resale_payout_summary_credit_card,
    wallet_info_resale_payout_summary_banking_account,
    wallet_info_resale_payout_summary_on_purchaser,
    wallet_alert_warning_title,
    wallet_alert_warning_payout_description,
    wallet_alert_warning_repersonalization_description,
    wallet_button_yes,
    wallet_button_no,
    event_detail_no_event_selected,
    events_overview_section_title_future,
    events_overview_section_description_future,
    events_overview_section_no_content_future,
    events_overview_section_title_past,
    events_overview_section_description_past,
    events_overview_section_no_content_past,
    events_overview_section_title_hidden,
    events_overview_section_description_hidden,
    events_overview_section_no_content_hidden,
    servicenews_headline,
    servicenews_description_canceled,
    servicenews_description_relocated,

    /**
     * ticket_ticketinfo_scanned_title and tick_ticketinfo_scanned_title, declared further down,
     * are distinct constants; a lookup by name finds only the one whose prefix matches exactly.
     */
    ticket_ticketinfo_scanned_title,
    ticket_ticketinfo_scanned_subtitle,

    ticket_ticketinfo_holder,
    ticket_ticketinfo_passid,
    ticket_ticketinfo_barcode,
    ticket_ticketinfo_headline,

    ticket_persoinfo_firstname,
    ticket_persoinfo_lastname,
    ticket_persoinfo_salutation,
    ticket_persoinfo_title,
    ticket_persoinfo_street,
    ticket_persoinfo_zip,
    ticket_persoinfo_city,
    ticket_persoinfo_pobox,
    ticket_persoinfo_poboxzip,
    ticket_persoinfo_stateabbreviation,
    ticket_persoinfo_countrycode,
    ticket_persoinfo_gender,
    ticket_persoinfo_dob,
    ticket_persoinfo_idcard,
    ticket_persoinfo_nationality,
    ticket_persoinfo_email,
    ticket_persoinfo_phone,
    ticket_persoinfo_mobilephone,
    ticket_persoinfo_fax,
    ticket_persoinfo_cpf,

    info_ticket_sold_state,
    info_ticket_sold_hint,
    info_ticket_cancelled_state,
    info_pass_cancellable_action_long,
    info_pass_assigned_transfer_hint,
    info_pass_assigned_transfer_action,
    info_pass_assigned_transfer_action_long,
    info_ticket_on_resale_action_long,
    info_ticket_resale_state,
    info_ticket_resale_hint,
    info_pass_pendingclaim_state,
    info_pass_pendingclaim_hint,
    info_pass_pendingclaim_action,
    info_pass_pendingclaim_action_long,
    info_pass_transfered_state,
    info_pass_transfered_hint,
    info_headline_state,
    /**
     * The spelling "transferred" is part of this name, while detail_ticketgroup_transfered and
     * info_pass_transfered_state use "transfered"; because name() returns the identifier
     * unchanged, altering either spelling changes the string that valueOf expects.
     */
    info_ticket_transferred_state,
    info_ticket_transferred_hint,

    bubble_next_event,
    bubble_pass_issuing,
    bubble_cancelled,
    bubble_relogin,

    detail_fansale_title,
    detail_fansale_text,
    detail_eventinfo_title,
    detail_card_selection_title,
    detail_card_selection_google,
    detail_card_selection_apple,
    detail_venue_barrierfree,
    detail_venue_parking,
    detail_venue_transport,
    detail_artist_playlist_description,
    detail_news_title,
    detail_playlist_title,
    detail_event_title,

    selection_cancel_ticket_title,
    selection_cancel_ticket_description,
    selection_cancel_ticket_send_button,
    selection_fansale_title,
    selection_refundrequest_title,
    selection_fansale_description,
    selection_refundrequest_description,
    selection_maxavail_reached,
    selection_fansale_send_button,
    selection_refundrequest_send_button,

    alert_info_headline,
    button_ok,
    button_cancel,
    button_close,

    event_share_title,
    calendar_notes_add,

    ticket_aux_data_more,

    ticket_headline_seatinfo,
    ticket_headline_additional_info,

    ticket_info_transferred_holder,

    pass_transfer_start_headline,
    pass_transfer_start_description,
    pass_transfer_start_description_access_credential,
    pass_transfer_start_success_description,

    pass_transfer_start_intro_headline,
    pass_transfer_start_intro_description,
    pass_transfer_start_intro_bullet_point_1,
    pass_transfer_start_intro_bullet_point_2,
    pass_transfer_start_intro_bullet_point_3,
    pass_transfer_start_intro_highlighted_description,
    pass_transfer_start_intro_action_button,
    pass_transfer_start_success_subtitle,
    pass_transfer_start_success_subdescription,

    seatinfo_area,
    seatinfo_entrance,
    seatinfo_info,
    seatinfo_row,
    seatinfo_seat,
    seatinfo_sector,
    seatinfo_table,
    seatinfo_access,
    seatinfo_stand,

    pass_transfer_reset_headline,
    pass_transfer_reset_description,
    pass_transfer_reset_button,
    pass_transfer_reset_success_description,
    pass_transfer_reset_success_subtitle,
    pass_transfer_reset_success_subdescription,
    pass_transfer_reset_cancel_button,
    pass_transfer_reset_bullet_point_1,
    pass_transfer_reset_bullet_point_2,
    pass_transfer_reset_bullet_point_3,
    pass_transfer_reset_highlighted_description,

    pass_transfer_receive_headline,
    pass_transfer_receive_description,
    pass_transfer_receive_ticket_headline,
    pass_transfer_receive_button,
    pass_transfer_receive_button_continue,
    pass_transfer_receive_button_reject,
    pass_transfer_receive_success_headline,
    pass_transfer_receive_success_description,
    pass_transfer_receive_to_events,
    pass_transfer_receive_legal_text,
    pass_transfer_receive_ticket_with_fallback_title,
    pass_transfer_receive_ticket_with_fallback_description,

    /**
     * The detail_ticketgroup_ constants sit between pass_transfer_receive_ blocks, and their
     * ordinals follow this position, not their prefix; moving the block would renumber every
     * constant between the old and new place.
     */
    detail_ticketgroup_active,
    detail_ticketgroup_sold,
    detail_ticketgroup_transfered,
    detail_ticketgroup_cancelled,
    detail_ticketgroup_subtitle,

    pass_transfer_receive_consent,
    pass_transfer_receive_personalization_info,

    weborder_button_headline,
    weborder_button_description,
    weborder_button_button,

    artistinfo_description,

    ticket_ticketinfo_extras_headline,

    qr_code_just_before,
    qr_code_in_repersonalization,
    qr_code_in_resale,

    ticket_tab_position,

    servicenews_title,

    tracking_consent_main_headline,
    tracking_consent_settings_headline,
    tracking_consent_main_description,
    tracking_consent_settings_description,
    tracking_consent_button_settings,
    tracking_consent_button_all,
    tracking_consent_button_save_settings,
    tracking_consent_button_privacy,
    tracking_consent_essential,
    tracking_consent_essential_description,
    tracking_consent_functional,
    tracking_consent_functional_description,
    tracking_consent_marketing,
    tracking_consent_marketing_description,
    tracking_consent_button_reject_all,

    news_overview_headline,
    news_days_ago,
    news_recently,

    pass_handback_headline,
    pass_handback_description,
    pass_handback_button,
    pass_handback_success_description,
    pass_handback_success_subtitle,
    pass_handback_success_subdescription,

    pass_handback_intro_headline,
    pass_handback_intro_description,
    pass_handback_intro_bullet_point_1,
    pass_handback_intro_bullet_point_2,
    pass_handback_intro_bullet_point_3,
    pass_handback_intro_highlighted_description,
    pass_handback_intro_action_button,
    info_pass_handback_action,
    info_pass_handback_action_long,

    info_pass_reperso_action,
    info_pass_reperso_action_long,
    pass_reperso_topbar,
    pass_reperso_headline,
    pass_reperso_description,
    pass_reperso_button,
    pass_reperso_checkout_button,
    pass_reperso_button_cancel,
    pass_reperso_success,
    pass_reperso_fee_label,
    pass_reperso_fee_subtotalprice_label,
    pass_reperso_fee_shipping_cost_text,
    pass_reperso_fee_shipping_cost_url,

    overview_info_description_upcoming,
    overview_info_description_past,

    /**
     * This constant is declared apart from the pass_transfer_reset_ block above, so its ordinal
     * sits among the later constants; moving it into that block would shift the ordinals of every
     * constant in between.
     */
    pass_transfer_reset_success_headline,

    pass_transfer_receive_headline_reperso,
    pass_transfer_receive_headline_success,

    pass_handback_success_headline,

    pass_reperso_headline_success,
    pass_reperso_checkout_title,

    pass_transfer_start_success_headline,

    tabs_future,
    tabs_past,

    a11y_tabs_sessions,
    a11y_tabs_ticket,
    a11y_select_selected,
    a11y_select_unselected,
    a11y_error,
    a11y_click_select,
    a11y_click_unselect,
    a11y_click_resale,
    a11y_click_resale_hint,
    a11y_state_selected,
    a11y_state_unselected,
    a11y_claim_accept_conditions,
    a11y_claim_reject_conditions,
    a11y_claim_legal_conditions_state_rejected,
    a11y_claim_legal_conditions_state_accepted,
    a11y_tracking_cookie_state_rejected,
    a11y_tracking_cookie_state_accepted,
    /**
     * The identifier is matched character for character, so valueOf must receive
     * "a11y_aux_data_buton_show" exactly as written here.
     */
    a11y_aux_data_buton_show,
    a11y_open_session_screen,
    a11y_button_back,
    a11y_button_back_hint,
    a11y_qr_code,
    a11y_qr_code_not_shown_hint,
    a11y_click_details,
    a11y_message_hub_important,
    a11y_banner_hint_partners,
    a11y_banner_hint_games_app,
    a11y_banner_hint_tickets_banner,
    a11y_open_screen,
    a11y_ticket,
    a11y_click_information,
    a11y_ticket_state,
    a11y_ticket_personlized_for,
    a11y_close,
    a11y_close_open_session,
    a11y_banner_hint_faq,
    a11y_loading,
    a11y_open_native_share,
    a11y_close_dialog,
    a11y_back_to_tickets_hint,
    a11y_increase_screen_brightness,

    error_unknown,

    push_permission_request_dialog_title,
    push_permission_request_dialog_description,
    push_permission_request_dialog_action_button,
    push_permission_request_dialog_close_button,

    error_no_browser_available,
    error_general_no_url_available,
    error_unknown_with_time_setting_hint,

    ticket_ticketinfo_event_date_changed_description,
    ticket_ticketinfo_event_date_changed_warning_label,

    /**
     * A distinct constant from ticket_ticketinfo_scanned_title; both names resolve through
     * valueOf, each to its own value.
     */
    tick_ticketinfo_scanned_title,
    tick_ticketinfo_scanned_subtitle,

    banner_faq_headline,
    banner_faq_description,

    menu_headline,
    detail_fansale_button_text,

    detail_info_venue,
    welcome_screen_general_access_hint,
    welcome_screen_general_login_register,
    welcome_screen_general_access_hint_small,
    tabs_hidden,
    detail_info_event,
    detail_seatmap_overview,

    overview_no_content_future_headline,
    overview_no_content_future_description,
    overview_no_content_past_headline,
    overview_no_content_past_description,
    relogin_view_headline,
    relogin_view_description,
    relogin_view_button,
    login_view_headline,
    login_view_description,
    login_view_button,
    overview_info_header,
    banner_souvenir_description,
    banner_souvenir_headline,
    banner_souvenir_button,
    welcome_screen_general_headline,
    ticket_cta_headline,

    menu_action_show_account,
    menu_action_buy_tickets,
    menu_action_app_guide,
    menu_action_helpcenter,
    menu_action_legal_notice,
    menu_action_data_protection,
    menu_action_push_settings,
    menu_action_tracking_consent,
    menu_login_name,
    menu_button_logout,
    menu_button_login,
    menu_action_terms_condition,

    ticket_order_no_section_headline,

    tan_validation_required_info,
    tanvalidation_hint_headline,
    tanvalidation_hint_text,
    tan_validation_header,
    tan_infotext_validate_phone,
    tan_registered_phone_number,
    tan_validate_now,
    tan_infotext_contact_support,
    tan_infotext_tan_sent,
    tan_input_tan_hint,
    tan_ok_button,
    tan_cancel_button,
    tan_request_new_tan,

    /**
     * These names mix camel case with underscores, and valueOf is case-sensitive. For example,
     * "tan_tanvalidation_request_phonenumberinvalid" throws, while
     * "tan_tanvalidation_request_phoneNumberInvalid" returns this constant.
     */
    tan_tanvalidation_request_phoneNumberInvalid,
    tan_tanvalidation_request_too_many_req,
    tan_tanvalidation_request_technicalError,
    tan_tanvalidation_request_new_tan_success,

    /**
     * The prefix here is "tan_tanvalidation_validation_", while the next constant uses
     * "tan_validation_validation_"; a lookup has to use each exact prefix.
     */
    tan_tanvalidation_validation_tanInvalid_retry,
    tan_validation_validation_tanInvalid_noretry,
    tan_validation_success,
    tan_validation_hint_button_start,
    tan_validation_hint_headline,
    tan_validation_hint_text,

    /**
     * Like every other constant in the enum, the format_ constants carry no value of their own;
     * any pattern they stand for has to come from whatever resolves the key.
     */
    format_simple_date,
    format_date_long_with_dayname,
    format_datetime_long_with_dayname,
    format_datetime_short,
    format_time_short,
    format_time_with_qualifier,
    format_currency_sequence,
    format_currency_separator,

    /**
     * Constants from here to the end are declared after the format_ block, so each has a higher
     * ordinal than every constant above it.
     */
    timeslot_admission_time,
    ux_warning_no_internet,
    ux_detail_venue_allinfo,
    ux_wallet_error_no_connection,
    bubble_reconciliation_success,
    bubble_reconciliation_failure,
    ux_app_copy_button_accessibility_label,

    ux_my_ticket_info_option,
    ux_my_ticket_info_forward_pending,
    ux_my_ticket_info_forward_until,
    ux_my_ticket_info_forward_expired,

    wallet_sunset_headline,
    wallet_sunset_description,
    /**
     * As the final constant it has the highest ordinal and no trailing comma; a constant appended
     * after it needs a comma added here, and appending leaves every existing ordinal unchanged.
     */
    wallet_sunset_hint
}

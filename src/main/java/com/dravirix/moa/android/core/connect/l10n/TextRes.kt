/*
 * Maps UI text constants to the string keys they carry, with constants grouped by screen or
 * feature into enums nested in one interface. Every constant receives its key as a constructor
 * argument and exposes it through the shared translationKey property. Any constant from any group
 * therefore fits where a TextRes is expected. Several keys do not follow their constant's name, so
 * renaming a constant leaves its key unchanged, and a new constant needs its key written out by
 * hand.
 */
package com.dravirix.moa.android.core.connect.l10n

/**
 * Kotlin makes these nested enums static, so constants are reached as TextRes.Group.NAME without
 * an instance, and each enum implements this interface.
 */
interface TextRes {
    /**
     * Each enum overrides this with a constructor parameter typed String, so every constant holds
     * a non-null literal key.
     */
    val translationKey: String

    /**
     * Constant names must be distinct within an enum, but key strings are plain literals that the
     * compiler does not compare.
     */
    enum class Button(override val translationKey: String) : TextRes {
        CLOSE_MODAL("ux_button_close_modal"),
    }

    enum class Common(override val translationKey: String) : TextRes {
        SEARCHING("ux_common_searching"),
    }

    /**
     * Each key here is ux_client_ plus the lower-cased name, e.g. CURRENCY_SEQUENCE becomes
     * ux_client_currency_sequence; several groups below break that pattern.
     */
    enum class Client(override val translationKey: String) : TextRes {
        CURRENCY_SEQUENCE("ux_client_currency_sequence"),
        CURRENCY_SEPARATOR("ux_client_currency_separator"),
        TIME_SHORT("ux_client_time_short"),
        TIME_WITH_QUALIFIER("ux_client_time_with_qualifier"),
    }

    /**
     * Inside TextRes this nested name takes precedence over kotlin.Error, so code here that means
     * the standard type must qualify it.
     */
    enum class Error(override val translationKey: String) : TextRes {
        NOT_AVAILABLE("ux_error_not_available"),
    }

    /**
     * The keys use mixed prefixes (ux_banner_, ux_servererror_, ux_app_, ux_reload_, ux_axs_,
     * ux_title_, ux_tab_, ux_home_), so none can be rebuilt from the group name, e.g.
     * OFFLINE_BANNER maps to ux_banner_device_offline_label.
     */
    enum class ExploreFeed(override val translationKey: String) : TextRes {
        OFFLINE_BANNER("ux_banner_device_offline_label"),
        ERROR_TITLE("ux_servererror_headline_error"),
        ERROR_DESCRIPTION("ux_app_load_panorama_error"),
        ERROR_BUTTON_TITLE("ux_reload_buttontryagain"),
        TICKETS_IN_BASKET("ux_axs_segment_ticket_count"),
        BASKET("ux_title_basket"),
        OPEN("ux_axs_open"),
        /**
         * The key uses the adjustable_rating wording, so a search by the constant's name will not
         * match it.
         */
        ITEM_POSITION("ux_axs_adjustable_rating"),
        EVENTS("ux_tab_search_events"),
        OPEN_DETAILS("ux_axs_open_details"),
        SEE_ALL_BUTTON("ux_axs_see_all_button"),
        WATCHLIST("ux_axs_segment_watchlist"),
        STARS("ux_axs_rating_stars"),
        BACK_TO_HOME("ux_home_button_after_order_confirm"),
        ACTIVE("ux_axs_value_active"),
        INACTIVE("ux_axs_value_inactive"),
        ADD_OR_REMOVE("ux_axs_add_or_remove"),
        BACK_ON_HOMEPAGE("ux_axs_back_on_homepage")
    }

    /**
     * The keys share the ux_timeslots_ prefix with the Timeslots group and use mixed_box wording,
     * e.g. BANNER_TITLE maps to ux_timeslots_mixed_box_title.
     */
    enum class NonTimeslotEvents(override val translationKey: String) : TextRes {
        BANNER_TITLE("ux_timeslots_mixed_box_title"),
        BANNER_DESCRIPTION("ux_timeslots_mixed_box_description"),
        BANNER_CTA("ux_timeslots_mixed_box_button"),
    }

    enum class DetailB(override val translationKey: String) : TextRes {
        MAIN_EVENTINFO_LABEL("ux_detailb_main_eventinfo_label")
    }

    /**
     * Most keys are ux_onboarding_ plus the lower-cased name, e.g. SKIP_TITLE maps to
     * ux_onboarding_skip_title; the exceptions are noted below.
     */
    enum class Onboarding(override val translationKey: String) : TextRes {
        CHOOSE_CITIES_BUTTON_TITLE("ux_onboarding_choose_cities_button_title"),
        CURRENT_LOCATION_BUTTON_TITLE("ux_onboarding_current_location_button_title"),
        FAVORITE_ARTISTS_SKIP_HINT("ux_onboarding_favorite_artists_skip_hint"),
        FAVORITE_ARTISTS_SUBTITLE("ux_onboarding_favorite_artists_subtitle"),
        FAVORITE_ARTISTS_TITLE("ux_onboarding_favorite_artists_title"),
        FAVORITE_ARTISTS_SEARCH_PLACEHOLDER("ux_onboarding_favorite_artists_search_placeholder"),
        LOCATION_PERMISSION_DISABLED_ALERT_TEXT("ux_onboarding_location_permission_disabled_alert_text"),
        LOCATION_PERMISSION_DISABLED_ALERT_TITLE(
            "ux_onboarding_location_permission_disabled_alert_title"
        ),
        LOCATION_GPS_DISABLED_ALERT_TITLE("ux_onboarding_location_gps_disabled_alert_title"),
        LOCATION_GPS_DISABLED_ALERT_TEXT("ux_onboarding_location_gps_disabled_alert_text"),
        LOCATION_GPS_DISABLED_ALERT_OPEN_SETTINGS(
            "ux_onboarding_location_gps_disabled_alert_open_settings"
        ),
        LOCATION_FAILED_ALERT_TITLE("ux_onboarding_location_failed_alert_title"),
        LOCATION_FAILED_ALERT_TEXT("ux_onboarding_location_failed_alert_text"),
        LOCATION_FAILED_ALERT_RETRY("ux_onboarding_location_failed_alert_retry"),
        LOCATION_NO_CITIES_NEARBY("ux_onboarding_location_no_cities_nearby"),
        LOCATION_SUBTITLE("ux_onboarding_location_subtitle"),
        LOCATION_TITLE("ux_onboarding_location_title"),
        OPEN_SETTINGS_BUTTON_TITLE("ux_onboarding_open_settings_button_title"),
        SKIP_TITLE("ux_onboarding_skip_title"),
        CONTINUE_BUTTON("ux_onboarding_continue_button"),
        PUSH_TITLE("ux_onboarding_push_title"),
        PUSH_TEXT("ux_onboarding_push_text"),
        /**
         * This key ends in button_activate, not button_continue.
         */
        PUSH_BUTTON_CONTINUE("ux_onboarding_push_button_activate"),
        /**
         * These four keys are ux_ plus the lower-cased name and lack the ux_onboarding_ segment.
         */
        TICKETONE_PUSH_CONSENT_TITLE("ux_ticketone_push_consent_title"),
        TICKETONE_PUSH_CONSENT_MESSAGE("ux_ticketone_push_consent_message"),
        TICKETONE_PUSH_CONSENT_YES("ux_ticketone_push_consent_yes"),
        TICKETONE_PUSH_CONSENT_NO("ux_ticketone_push_consent_no"),
        LOGIN_TITLE("ux_onboarding_login_title"),
        LOGIN_BUTTON("ux_onboarding_login_button"),
        LOGIN_CAROUSEL_TICKETS_TITLE("ux_onboarding_login_carousel_tickets_title"),
        LOGIN_CAROUSEL_TICKETS_SUBTITLE("ux_onboarding_login_carousel_tickets_subtitle"),
        LOGIN_CAROUSEL_FAVOURITES_TITLE("ux_onboarding_login_carousel_favourites_title"),
        LOGIN_CAROUSEL_FAVOURITES_SUBTITLE("ux_onboarding_login_carousel_favourites_subtitle"),
        LOGIN_CAROUSEL_BOOKMARKED_TITLE("ux_onboarding_login_carousel_bookmarked_title"),
        LOGIN_CAROUSEL_BOOKMARKED_SUBTITLE("ux_onboarding_login_carousel_bookmarked_subtitle"),
        LOGIN_CAROUSEL_NEARBY_TITLE("ux_onboarding_login_carousel_nearby_title"),
        LOGIN_CAROUSEL_NEARBY_SUBTITLE("ux_onboarding_login_carousel_nearby_subtitle"),
        LOGIN_CAROUSEL_A11Y_DESCRIPTION("ux_onboarding_login_carousel_a11y_description"),
        LOGIN_CAROUSEL_A11Y_SWIPE_HINT("ux_onboarding_login_carousel_a11y_swipe_hint"),
        LOGIN_CAROUSEL_A11Y_PAGE_INDICATOR("ux_onboarding_login_carousel_a11y_page_indicator"),
        LOGIN_CAROUSEL_A11Y_ICON_FOR("ux_onboarding_login_carousel_a11y_icon_for"),
        LOGIN_SKIP_DIALOG_MESSAGE("ux_onboarding_login_skip_dialog_message"),
        LOGIN_SKIP_DIALOG_TITLE("ux_onboarding_login_skip_dialog_title"),
        LOGIN_SKIP_DIALOG_SKIP_BUTTON("ux_onboarding_login_skip_dialog_skip_button"),
        LOGIN_SKIP_DIALOG_LOGIN_BUTTON("ux_onboarding_login_skip_dialog_login_button"),
        LOGIN_ERROR_NETWORK_MESSAGE("ux_onboarding_login_error_network_message"),
        LOGIN_ERROR_UNKNOWN_MESSAGE("ux_onboarding_login_error_unknown_message"),
        /**
         * These entries follow the login constants rather than the other FAVORITE_ARTISTS entries.
         * Moving them would shift the ordinal of every constant they pass, which matters to any
         * code that relies on ordinal or entries order.
         */
        FAVORITE_ARTISTS_YOUR_SELECTION("ux_onboarding_favorite_artists_your_selection"),
        FAVORITE_ARTISTS_RECOMMENDED("ux_onboarding_favorite_artists_recommended"),
        FAVORITE_ARTISTS_NO_RECOMMENDED("ux_onboarding_favorite_artists_no_recommended"),
        FAVORITE_ARTISTS_TOP_RESULTS("ux_onboarding_favorite_artists_top_results"),
    }

    /**
     * Every key here is ux_ plus the lower-cased name, e.g. FEE_BOX_TITLE maps to
     * ux_fee_box_title.
     */
    enum class Other(override val translationKey: String) : TextRes {
        DISPLAYED_PRICES_TEXT("ux_displayed_prices_text"),
        TICKET_PRICE_HINT_PRICING_POLICY("ux_ticket_price_hint_pricing_policy"),
        FEES_BUTTON_TEXT("ux_fees_button_text"),
        FEE_BOX_TITLE("ux_fee_box_title"),
        PUSH_FAVORITE_MORE("ux_push_favorite_more"),
    }

    /**
     * Every key is ux_promo_inline_ plus the lower-cased name, e.g. SELECT_NONE maps to
     * ux_promo_inline_select_none.
     */
    enum class PromoInline(override val translationKey: String) : TextRes {
        HEADLINE("ux_promo_inline_headline"),
        DESCRIPTION("ux_promo_inline_description"),
        CHOICE_INITIAL("ux_promo_inline_choice_initial"),
        CHOICE_OTHER("ux_promo_inline_choice_other"),
        CODE_INPUT_FIELD_HINT("ux_promo_inline_code_input_field_hint"),
        CODE_INPUT_FIELD_INVALID_CODE_ERROR("ux_promo_inline_code_input_field_invalid_code_error"),
        CODE_ACTIVATE_PROMOTION_BUTTON("ux_promo_inline_code_activate_promotion_button"),
        SELECT_NONE("ux_promo_inline_select_none"),
        PROMO_UNAVAILABLE_FOR_EVENT_TITLE("ux_promo_inline_promo_unavailable_for_event_title"),
        PROMO_UNAVAILABLE_FOR_EVENT_DESCRIPTION(
            "ux_promo_inline_promo_unavailable_for_event_description"
        ),
        ACTIVATION_ERROR("ux_promo_inline_activation_error"),
        /**
         * The semicolon is optional while no members follow the constants, but it is required
         * before any member added below.
         */
        ACTIVATION_SUCCESS("ux_promo_inline_activation_success");
    }

    /**
     * Most keys are ux_timeslots_ plus the lower-cased name, e.g. CTA_CART maps to
     * ux_timeslots_cta_cart; the exceptions are noted at their constants.
     */
    enum class Timeslots(override val translationKey: String) : TextRes {
        DATE_SELECTION_TITLE("ux_timeslots_date_selection_title"),
        FLEXTICKET_TITLE("ux_timeslots_flexticket_title"),
        FLEXTIMESLOT_SUBTITLE("ux_timeslots_flextimeslot_subtitle"),
        TIMESLOT_SELECTION_SUBTITLE("ux_timeslots_timeslot_selection_subtitle"),
        TIMESLOT_SELECTION_TITLE("ux_timeslots_timeslot_selection_title"),
        /**
         * The key drops the name's TIMESLOT segment and reads ux_timeslots_selection_sheet_title.
         */
        TIMESLOT_SELECTION_SHEET_TITLE("ux_timeslots_selection_sheet_title"),
        TICKET_SELECTION_TITLE("ux_timeslots_ticket_selection_title"),
        /**
         * The key says max_tickets_limit, plural, where the name says MAX_TICKET_LIMIT.
         */
        TICKET_SELECTION_MAX_TICKET_LIMIT_HIT_HINT(
            "ux_timeslots_ticket_selection_max_tickets_limit_hit_hint"
        ),

        /**
         * Blank lines only group constants visually; ordinals still run in declaration order
         * across the whole enum.
         */
        CTA_CART("ux_timeslots_cta_cart"),
        CTA_SELECT_DATE("ux_timeslots_cta_select_date"),
        CTA_SELECT_TICKETS("ux_timeslots_cta_select_tickets"),
        CTA_SELECT_TIME("ux_timeslots_cta_select_time"),
        CTA_STEP_LABEL_TICKETS("ux_timeslots_cta_step_label_tickets"),
        CTA_STEP_LABEL_DATE("ux_timeslots_cta_step_label_date"),
        CTA_STEP_LABEL_TIMESLOT("ux_timeslots_cta_step_label_timeslot"),

        ADDITIONAL_INFO_DISPATCHINFO_DESCRIPTION(
            "ux_timeslots_additional_info_dispatchinfo_description"
        ),
        ADDITIONAL_INFO_DISPATCHINFO_TITLE("ux_timeslots_additional_info_dispatchinfo_title"),

        ADDITIONAL_INFO_TICKETSELECTIONINFO_DESCRIPTION(
            "ux_timeslots_additional_info_ticketselectioninfo_description"
        ),
        ADDITIONAL_INFO_TICKETSELECTIONINFO_TITLE(
            "ux_timeslots_additional_info_ticketselectioninfo_title"
        ),

        ADDITIONAL_INFO_VENUEINFO_DESCRIPTION(
            "ux_timeslots_additional_info_venueinfo_description"
        ),
        ADDITIONAL_INFO_VENUEINFO_TITLE("ux_timeslots_additional_info_venueinfo_title"),

        ADDITIONAL_INFO_EVENTINFO_TITLE("ux_timeslots_additional_info_eventinfo_title"),
        ADDITIONAL_INFO_EVENTINFO_DESCRIPTION("ux_timeslots_additional_info_eventinfo_description"),

        IMPORTANT_INFO_TITLE("ux_timeslots_important_info_title"),
        /**
         * This key's prefix is ux_timeslot_, singular, unlike every other key in this group.
         */
        GENERAL_INFO_TITLE("ux_timeslot_general_info_title"),

        /**
         * Here the keys reorder or pluralise the name: CTT_HINT_TITLE maps to ctt_title_hint, and
         * both RULE constants map to ctt_rules_ keys.
         */
        CTT_HINT_TITLE("ux_timeslots_ctt_title_hint"),
        CTT_HINT("ux_timeslots_ctt_hint"),
        CTT_RULE_TITLE("ux_timeslots_ctt_rules_title"),
        CTT_RULE_HINT("ux_timeslots_ctt_rules_hint"),
        TICKET("ux_timeslots_ticket"),

        CTT_CHANGE_NOT_AVAILABLE_TITLE("ux_timeslots_ctt_change_not_available_title"),
        CTT_CHANGE_NOT_AVAILABLE_INFO("ux_timeslots_ctt_change_not_available_info"),

        /**
         * The key reverses the name's word order and reuses the selection_sheet segment from
         * TIMESLOT_SELECTION_SHEET_TITLE.
         */
        CONFIRM_SELECTION_BUTTON("ux_timeslots_selection_sheet_button_confirm"),
    }
}

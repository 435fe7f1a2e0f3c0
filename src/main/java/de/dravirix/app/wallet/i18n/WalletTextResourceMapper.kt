/*
 * Turns the wallet UI's text, plural and error identifiers into localized strings by looking up
 * fixed translation keys in the injected L10NService. The mapper fills its service field through
 * the application's Dagger component while it is being constructed, so every mapping method can be
 * called as soon as the constructor returns. Each method is one when expression. A matched
 * identifier picks a key, the method spreads any format arguments into the lookup, and an
 * unmatched identifier is passed to Log with the tag and returned as its own toString text. Error
 * messages can also get a numeric code appended in parentheses.
 */
package de.dravirix.app.wallet.i18n

import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.i18n.PluralResourceEnum
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.shared.features.timeslots.api.exception.TimeslotErrorMessage
import com.dravirix.moa.wallet.api.error.WalletErrorMessage
import com.dravirix.moa.walletui.i18n.WalletPluralTextRes
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper

import de.dravirix.app.dagger.Injector
import de.dravirix.app.l10n.L10NService
import de.dravirix.app.utils.Log

import javax.inject.Inject

/**
 * Besides the injected service and the log tag the mapper holds no state, so one instance can
 * serve any number of calls. Each result depends only on the identifier, its arguments and what
 * L10NService returns for the chosen key at that moment.
 */
class WalletTextResourceMapper : TextResourceMapper {

    /**
     * Filled by field injection from the init block. Because the field is lateinit, reading it
     * before inject(this) has run would throw UninitializedPropertyAccessException. Running the
     * injection during construction ensures no mapping method sees the field unset.
     */
    @Inject
    lateinit var l10NService: L10NService

    /**
     * Shared label passed to Log in every fallback branch below, so the entries for unmapped
     * identifiers from all five mapping methods carry the same tag.
     */
    private val tag = "WalletTextResourceMapper"

    init {
        // Needs Injector.applicationComponent to be available when the mapper is constructed.
        // Creating a mapper before the application component exists fails here, not at the first
        // lookup.
        Injector.applicationComponent.inject(this)
    }

    /**
     * Looks up the key for a TextResourceEnum constant and returns its localized text. Only the
     * social_link_description branch reads arg; every other branch ignores it. Because the
     * branches are distinct constants, their order does not matter. A constant with no branch
     * reaches the else arm and comes back as its raw identifier text instead of a translation.
     */
    override fun mapToText(resource: TextResourceEnum, arg: List<String>?): String {
        return when (resource) {
            // Ticket-info and order-info labels. Each is a single lookup with no format arguments.
            // The holder, passid, barcode and headline keys are also used by the WalletTextRes
            // branches of the same names, so the two enums show the same text.
            TextResourceEnum.ticket_ticketinfo_holder              -> l10NService.getString("ux_offline_pass_detail_info_holder")
            TextResourceEnum.ticket_ticketinfo_passid              -> l10NService.getString("ux_offline_pass_detail_info_passid")
            TextResourceEnum.ticket_ticketinfo_barcode             -> l10NService.getString("ux_offline_pass_detail_info_barcode")
            TextResourceEnum.ticket_ticketinfo_headline            -> l10NService.getString("ux_myeventim_ticket_headline_ticket")
            TextResourceEnum.ticket_orderinfo_date                 -> l10NService.getString("ux_myeventim_ticket_header_orderdate")
            TextResourceEnum.ticket_orderinfo_noOfTickets          -> l10NService.getString("ux_myeventim_ticket_header_ticketquantity")
            TextResourceEnum.ticket_orderinfo_sum                  -> l10NService.getString("ux_myeventim_ticket_header_sum")
            // The ten numbered order states map one-to-one onto numbered keys. A new state
            // constant needs its own branch here; otherwise it falls to the else arm and the
            // screen shows the identifier instead of translated text.
            TextResourceEnum.ticket_orderinfo_state_1              -> l10NService.getString("ux_orderinfo_state_1")
            TextResourceEnum.ticket_orderinfo_state_2              -> l10NService.getString("ux_orderinfo_state_2")
            TextResourceEnum.ticket_orderinfo_state_3              -> l10NService.getString("ux_orderinfo_state_3")
            TextResourceEnum.ticket_orderinfo_state_4              -> l10NService.getString("ux_orderinfo_state_4")
            TextResourceEnum.ticket_orderinfo_state_5              -> l10NService.getString("ux_orderinfo_state_5")
            TextResourceEnum.ticket_orderinfo_state_6              -> l10NService.getString("ux_orderinfo_state_6")
            TextResourceEnum.ticket_orderinfo_state_7              -> l10NService.getString("ux_orderinfo_state_7")
            TextResourceEnum.ticket_orderinfo_state_8              -> l10NService.getString("ux_orderinfo_state_8")
            TextResourceEnum.ticket_orderinfo_state_9              -> l10NService.getString("ux_orderinfo_state_9")
            TextResourceEnum.ticket_orderinfo_state_10             -> l10NService.getString("ux_orderinfo_state_10")
            // The unnumbered state constant uses a header key, not one of the numbered state keys
            // above, so it yields different text from any ticket_orderinfo_state_N.
            TextResourceEnum.ticket_orderinfo_state                -> l10NService.getString("ux_myeventim_ticket_header_status")
            TextResourceEnum.ticket_orderinfo_headline             -> l10NService.getString("ux_offline_pass_detail_headline_order")

            // These info keys are also looked up by the matching WalletTextRes info_ticket and
            // info_pass branches further down. Renaming one of these keys therefore means changing
            // both methods to keep both enums in step.
            TextResourceEnum.info_ticket_cancelled_state           -> l10NService.getString("ux_myeventim_info_ticket_cancelled_state")
            TextResourceEnum.info_ticket_resale_state              -> l10NService.getString("ux_myeventim_info_ticket_resale_state")
            TextResourceEnum.info_ticket_resale_hint               -> l10NService.getString("ux_myeventim_info_ticket_resale_hint")
            // The long resale action reuses the ticket link-button key rather than a key of its
            // own, so its text changes whenever that button text changes.
            TextResourceEnum.info_ticket_on_resale_action_long     -> l10NService.getString("ux_myeventim_ticket_fansale_link_button")
            TextResourceEnum.info_pass_pendingclaim_state          -> l10NService.getString("ux_myeventim_pass_transfer_pending_state")
            TextResourceEnum.info_pass_pendingclaim_hint           -> l10NService.getString("ux_myeventim_pass_transfer_pending_hint")
            TextResourceEnum.info_pass_pendingclaim_action         -> l10NService.getString("ux_myeventim_pass_transfer_pending_action")
            TextResourceEnum.info_pass_pendingclaim_action_long    -> l10NService.getString("ux_myeventim_pass_transfer_pending_actionlong")
            TextResourceEnum.info_pass_cancellation_state          -> l10NService.getString("ux_myeventim_pass_in_cancellation")
            TextResourceEnum.info_pass_transfered_state            -> l10NService.getString("ux_myeventim_pass_transferred_state")
            TextResourceEnum.info_pass_transfered_hint             -> l10NService.getString("ux_myeventim_pass_transferred_hint")
            // The long cancellable action shares its key with
            // WalletTextRes.selection_cancel_ticket_send_button and
            // WalletTextRes.info_pass_cancellable_action_long, so all three show the same wording.
            TextResourceEnum.info_pass_cancellable_action_long     -> l10NService.getString("ux_myeventim_cancellation_action_long")
            TextResourceEnum.info_pass_cancellable_hint            -> l10NService.getString("ux_myeventim_cancellation_hint")
            TextResourceEnum.info_pass_assigned_transfer_action    -> l10NService.getString("ux_myeventim_pass_transfer_action")
            TextResourceEnum.info_pass_assigned_transfer_action_long -> l10NService.getString("ux_myeventim_pass_transfer")

            // Call-to-action labels. The event-share key is also used by
            // WalletTextRes.event_share_title and WalletTextRes.calendar_notes_add.
            TextResourceEnum.cta_calendarshare_long                -> l10NService.getString("ux_share_add_calendar")
            TextResourceEnum.cta_eventshare_long                   -> l10NService.getString("ux_share_add_share")
            TextResourceEnum.cta_fansale_short                     -> l10NService.getString("ux_myevents_cta_fansale_short")
            // The long resale CTA uses the sell-button key, which the WalletTextRes
            // detail_fansale_title, detail_fansale_button_text and selection_fansale_send_button
            // branches also use.
            TextResourceEnum.cta_fansale_long                      -> l10NService.getString("ux_fansale_sell_button")
            TextResourceEnum.cta_show_eticket_long                 -> l10NService.getString("ux_htmlticket_download_button")
            TextResourceEnum.cta_print_ticket_direct_long          -> l10NService.getString("ux_ticketdirect_download_button")
            // Resale status texts. The sold entry borrows the sold-state key that
            // WalletTextRes.info_ticket_sold_state also looks up, so sold tickets read the same in
            // both places.
            TextResourceEnum.ticket_fansale_title                  -> l10NService.getString("ux_myeventim_ticket_fansale_title")
            TextResourceEnum.ticket_fansale_status                 -> l10NService.getString("ux_myeventim_ticket_fansale_status")
            TextResourceEnum.ticket_fansale_info_waiting           -> l10NService.getString("ux_myeventim_ticket_fansale_info_waiting")
            TextResourceEnum.ticket_fansale_info_sold              -> l10NService.getString("ux_myeventim_info_ticket_sold_state")

            // The first-name and last-name keys here are the same generic account keys used by the
            // WalletTextRes personalization and persoinfo branches. Editing their translations
            // changes all of these labels at once.
            TextResourceEnum.ticket_personalisationinfo_title      -> l10NService.getString("ux_my_ticket_headline_personalization")
            TextResourceEnum.ticket_personalisationinfo_firstname  -> l10NService.getString("ux_account_firstname")
            TextResourceEnum.ticket_personalisationinfo_lastname   -> l10NService.getString("ux_account_lastname")

            // Status bubbles. bubble_sold does not have a bubble key; it reads the sold-hint key
            // that WalletTextRes.info_ticket_sold_hint also uses.
            TextResourceEnum.bubble_pass_issuing                   -> l10NService.getString("ux_myeventim_bubble_pass_issuing")
            TextResourceEnum.bubble_no_entry_ticket                -> l10NService.getString("ux_myeventim_bubble_no_entry_ticket")
            TextResourceEnum.bubble_refund_requested               -> l10NService.getString("ux_myeventim_bubble_refund_requested")
            TextResourceEnum.bubble_cancelled                      -> l10NService.getString("ux_myeventim_bubble_cancelled")
            TextResourceEnum.bubble_sold                           -> l10NService.getString("ux_myeventim_info_ticket_sold_hint")
            TextResourceEnum.bubble_pending_reconciliation         -> l10NService.getString("ux_myeventim_bubble_reconciliation")

            // Ticket-group headings by status. WalletTextRes has branches with the same names and
            // the same four keys, so both enums produce the same headings.
            TextResourceEnum.detail_ticketgroup_active             -> l10NService.getString("ux_myeventim_tickettype_yourtickets")
            TextResourceEnum.detail_ticketgroup_sold               -> l10NService.getString("ux_myeventim_tickettype_sold")
            TextResourceEnum.detail_ticketgroup_transfered         -> l10NService.getString("ux_myeventim_tickettype_transfered")
            TextResourceEnum.detail_ticketgroup_cancelled          -> l10NService.getString("ux_myeventim_tickettype_cancelled")

            // The item groups reuse the ticket-group keys.
            TextResourceEnum.detail_ticketgroup_items_active       -> l10NService.getString("ux_myeventim_tickettype_yourtickets")
            // Unlike tickets, items have no transferred heading here. An items-transferred
            // constant, if one exists, would reach the else arm.
            TextResourceEnum.detail_ticketgroup_items_sold         -> l10NService.getString("ux_myeventim_tickettype_sold")
            TextResourceEnum.detail_ticketgroup_items_cancelled    -> l10NService.getString("ux_myeventim_tickettype_cancelled")

            // Vouchers, extras and reservations each have their own active, sold and cancelled
            // keys, unlike the item groups above.
            TextResourceEnum.detail_ticketgroup_vouchers_active    -> l10NService.getString("ux_myeventim_type_vouchers_active")
            TextResourceEnum.detail_ticketgroup_vouchers_sold      -> l10NService.getString("ux_myeventim_type_vouchers_sold")
            TextResourceEnum.detail_ticketgroup_vouchers_cancelled -> l10NService.getString("ux_myeventim_type_vouchers_cancelled")

            TextResourceEnum.detail_ticketgroup_extras_active      -> l10NService.getString("ux_myeventim_type_extras_active")
            TextResourceEnum.detail_ticketgroup_extras_sold        -> l10NService.getString("ux_myeventim_type_extras_sold")
            TextResourceEnum.detail_ticketgroup_extras_cancelled   -> l10NService.getString("ux_myeventim_type_extras_cancelled")

            TextResourceEnum.detail_ticketgroup_reservations_active      -> l10NService.getString("ux_myeventim_type_reservations_active")
            TextResourceEnum.detail_ticketgroup_reservations_sold        -> l10NService.getString("ux_myeventim_type_reservations_sold")
            TextResourceEnum.detail_ticketgroup_reservations_cancelled   -> l10NService.getString("ux_myeventim_type_reservations_cancelled")

            // Handback and re-personalization actions. The short and long re-personalization
            // actions use different keys, and WalletTextRes.pass_reperso_headline reuses the long
            // one.
            TextResourceEnum.info_pass_handback_action_long        -> l10NService.getString("ux_myeventim_pass_handback_button")
            TextResourceEnum.info_pass_reperso_action              -> l10NService.getString("ux_button_repersonalize_ticket")
            TextResourceEnum.info_pass_reperso_action_long         -> l10NService.getString("ux_my_events_repersonalize_ticket")

            TextResourceEnum.social_link_title                     -> l10NService.getString("ux_myeventim_social_link_title")
            // With a non-null arg the list is spread into the vararg overload as format arguments,
            // so listOf("A", "B") becomes getString(key, "A", "B"). An empty list spreads zero
            // arguments into that same overload. Only a null arg takes the plain single-argument
            // lookup after the elvis.
            TextResourceEnum.social_link_description               -> arg?.let {
                l10NService.getString("ux_myeventim_social_link_description", *it.toTypedArray())
            } ?: l10NService.getString("ux_myeventim_social_link_description")
            
            // Placed after the social-link branches. Order has no effect because every branch
            // names a different constant.
            TextResourceEnum.ticket_orderinfo_number               -> l10NService.getString("ux_myeventim_ticket_header_orderno")

                else -> {
                // Unmapped constants are passed to Log with the tag, then returned as
                // resource.toString(), so a missing branch shows up as identifier text on screen
                // instead of throwing. The trailing toString on the when expression makes the
                // result a String whatever type the branches produce.
                Log.w(tag, "--> mapToText TextResourceEnum: $resource")
                resource.toString()
            }
        }.toString()
    }

    /**
     * The same lookup scheme as the TextResourceEnum overload, for the wallet UI's own
     * identifiers. Nine branches read arg, all with the null-versus-list handling described above.
     * A few branches return literal empty strings without any lookup, and one joins two lookups.
     */
    override fun mapToText(resource: WalletTextRes, arg: List<String>?): String {
        return when (resource) {
            // The cancel-ticket selection shares its title and description keys with the
            // refund-request selection further down, so both screens show the same heading and
            // description.
            WalletTextRes.selection_cancel_ticket_title           -> l10NService.getString("ux_myevents_cancel_request_form_title")
            WalletTextRes.selection_cancel_ticket_description     -> l10NService.getString("ux_myevents_cancel_request_description")
            WalletTextRes.selection_cancel_ticket_send_button     -> l10NService.getString("ux_myeventim_cancellation_action_long")

            // Personalization form labels. Most of these keys are also used by the
            // ticket_persoinfo branches below, which show the stored values of the same fields.
            // The two lists must stay in step when keys change.
            WalletTextRes.ticket_personalization_title_label      -> l10NService.getString("ux_account_pers_title")
            WalletTextRes.ticket_personalization_lastname_label   -> l10NService.getString("ux_account_lastname")
            WalletTextRes.ticket_personalization_firstname_label  -> l10NService.getString("ux_account_firstname")
            WalletTextRes.ticket_personalization_gender_label     -> l10NService.getString("ux_account_pers_gender")
            // Gender options read the my_events gender keys, while the salutation options two
            // lines below read the account gender keys. The two sets are separate translations
            // even though both describe gender.
            WalletTextRes.ticket_personalization_gender_female    -> l10NService.getString("ux_my_events_gender_female")
            WalletTextRes.ticket_personalization_gender_male      -> l10NService.getString("ux_my_events_gender_male")
            WalletTextRes.ticket_personalization_gender_diverse   -> l10NService.getString("ux_my_events_gender_diverse")
            WalletTextRes.ticket_personalization_salutation_label -> l10NService.getString("ux_account_pers_salutation")
            // Miss and mr salutations reuse the female and male account keys; there is no
            // salutation-specific key.
            WalletTextRes.ticket_personalization_salutation_miss  ->  l10NService.getString("ux_account_gender_female")
            WalletTextRes.ticket_personalization_salutation_mr    -> l10NService.getString("ux_account_gender_male")
            WalletTextRes.ticket_personalization_street_label     -> l10NService.getString("ux_account_street")
            WalletTextRes.ticket_personalization_zip_label        -> l10NService.getString("ux_account_zip")
            WalletTextRes.ticket_personalization_city_label       -> l10NService.getString("ux_account_city")
            WalletTextRes.ticket_personalization_po_box_label     -> l10NService.getString("ux_account_pers_pobox")
            WalletTextRes.ticket_personalization_po_box_zip_label -> l10NService.getString("ux_account_pers_poboxzip")
            WalletTextRes.ticket_personalization_state_abbreviation_label -> l10NService.getString("ux_account_pers_stateabbreviation")
            WalletTextRes.ticket_personalization_country_code_label   -> l10NService.getString("ux_account_country")
            WalletTextRes.ticket_personalization_date_of_birth_label  -> l10NService.getString("ux_account_dateofbirth")
            WalletTextRes.ticket_personalization_id_card_number_label -> l10NService.getString("ux_account_pers_idcardnumber")
            WalletTextRes.ticket_personalization_nationality_label    -> l10NService.getString("ux_account_pers_nationality")
            WalletTextRes.ticket_personalization_email_label      -> l10NService.getString("ux_account_email")
            WalletTextRes.ticket_personalization_phone_label      -> l10NService.getString("ux_account_phone")
            WalletTextRes.ticket_personalization_mobile_phone_label -> l10NService.getString("ux_account_pers_mobilephone")
            WalletTextRes.ticket_personalization_fax_label        -> l10NService.getString("ux_account_pers_fax")
            // The CPF and fiscal-code labels both read the same CPF key, so the two produce
            // identical text.
            WalletTextRes.ticket_personalization_cpf_brazil_label -> l10NService.getString("ux_more_userdata_customer_cpf")
            WalletTextRes.ticket_personalization_fiscal_code_label-> l10NService.getString("ux_more_userdata_customer_cpf")
            
            // Both validation errors read one key, so an empty field and an invalid field produce
            // the same message text.
            WalletTextRes.ticket_personalization_error_field_empty-> l10NService.getString("ux_my_events_repersonalize_invalid_entry")
            WalletTextRes.ticket_personalization_error_field_invalid-> l10NService.getString("ux_my_events_repersonalize_invalid_entry")

            // Overview section titles, descriptions and empty-state texts for the future, past and
            // hidden event lists. Each section has its own key for each of the three roles.
            WalletTextRes.event_detail_no_event_selected          -> l10NService.getString("ux_my_events_detail_no_content")
            WalletTextRes.events_overview_section_title_future    -> l10NService.getString("ux_myevents_future_headline")
            WalletTextRes.events_overview_section_description_future -> l10NService.getString("ux_myevents_future_description")
            WalletTextRes.events_overview_section_title_past      -> l10NService.getString("ux_myevents_past_headline")
            WalletTextRes.events_overview_section_description_past -> l10NService.getString("ux_myevents_past_description")
            WalletTextRes.events_overview_section_title_hidden    -> l10NService.getString("ux_myevents_hidden_headline")
            WalletTextRes.events_overview_section_description_hidden -> l10NService.getString("ux_myevents_hidden_description")
            WalletTextRes.detail_ticketgroup_subtitle             -> l10NService.getString("ux_myeventim_detail_ticketgroup_subtitle")
            // The future empty state uses the general overview text key rather than a nocontent
            // key like the past and hidden sections.
            WalletTextRes.events_overview_section_no_content_future   -> l10NService.getString("ux_my_events_overview_text")
            WalletTextRes.events_overview_section_no_content_past     -> l10NService.getString("ux_my_events_nocontent_past_text")
            WalletTextRes.events_overview_section_no_content_hidden   -> l10NService.getString("ux_my_events_nocontent_hidden_text")

            // The receive-success headline and the receive button share keys with
            // pass_transfer_receive_success_headline and pass_transfer_receive_button further
            // down.
            WalletTextRes.pass_transfer_receive_button_continue   -> l10NService.getString("ux_my_events_accept_button_ok")
            WalletTextRes.pass_transfer_receive_headline_success  -> l10NService.getString("ux_my_events_accept_confirm_headline")
            WalletTextRes.pass_transfer_receive_headline_reperso  -> l10NService.getString("ux_my_events_accept_transfer_info")
            // These accessibility keys are identical to the constant names and have no ux_ prefix,
            // unlike most keys in this mapper.
            WalletTextRes.a11y_claim_accept_conditions            -> l10NService.getString("a11y_claim_accept_conditions")
            WalletTextRes.a11y_claim_reject_conditions            -> l10NService.getString("a11y_claim_reject_conditions")
            WalletTextRes.a11y_claim_legal_conditions_state_rejected -> l10NService.getString("a11y_claim_legal_conditions_state_rejected")
            WalletTextRes.a11y_claim_legal_conditions_state_accepted -> l10NService.getString("a11y_claim_legal_conditions_state_accepted")

            // Service-news texts. The headline here and WalletTextRes.servicenews_title further
            // down use different keys.
            WalletTextRes.servicenews_headline                    -> l10NService.getString("ux_myevents_servicenews_headline")
            WalletTextRes.servicenews_description_canceled        -> l10NService.getString("ux_myevents_servicenews_description_canceled")
            WalletTextRes.servicenews_description_relocated       -> l10NService.getString("ux_myevents_servicenews_description_relocated")

            // Stored-value labels for a personalized ticket. Every key here also appears among the
            // ticket_personalization label branches above, in the same generic account family.
            WalletTextRes.ticket_persoinfo_firstname              -> l10NService.getString("ux_account_firstname")
            WalletTextRes.ticket_persoinfo_lastname               -> l10NService.getString("ux_account_lastname")
            WalletTextRes.ticket_persoinfo_salutation             -> l10NService.getString("ux_account_pers_salutation")
            WalletTextRes.ticket_persoinfo_title                  -> l10NService.getString("ux_account_pers_title")
            WalletTextRes.ticket_persoinfo_street                 -> l10NService.getString("ux_account_street")
            WalletTextRes.ticket_persoinfo_zip                    -> l10NService.getString("ux_account_zip")
            WalletTextRes.ticket_persoinfo_city                   -> l10NService.getString("ux_account_city")
            WalletTextRes.ticket_persoinfo_pobox                  -> l10NService.getString("ux_account_pers_pobox")
            WalletTextRes.ticket_persoinfo_poboxzip               -> l10NService.getString("ux_account_pers_poboxzip")
            WalletTextRes.ticket_persoinfo_stateabbreviation      -> l10NService.getString("ux_account_pers_stateabbreviation")
            WalletTextRes.ticket_persoinfo_countrycode            -> l10NService.getString("ux_account_country")
            WalletTextRes.ticket_persoinfo_gender                 -> l10NService.getString("ux_account_pers_gender")
            WalletTextRes.ticket_persoinfo_dob                    -> l10NService.getString("ux_account_dateofbirth")
            WalletTextRes.ticket_persoinfo_idcard                 -> l10NService.getString("ux_account_pers_idcardnumber")
            WalletTextRes.ticket_persoinfo_nationality            -> l10NService.getString("ux_account_pers_nationality")
            WalletTextRes.ticket_persoinfo_email                  -> l10NService.getString("ux_account_email")
            WalletTextRes.ticket_persoinfo_phone                  -> l10NService.getString("ux_account_phone")
            WalletTextRes.ticket_persoinfo_mobilephone            -> l10NService.getString("ux_account_pers_mobilephone")
            WalletTextRes.ticket_persoinfo_fax                    -> l10NService.getString("ux_account_pers_fax")
            WalletTextRes.ticket_persoinfo_cpf                    -> l10NService.getString("ux_more_userdata_customer_cpf")

            // Ticket state texts. Most of these keys are shared with the TextResourceEnum info
            // branches. Only the transferred hint here uses a ticket-specific key, which differs
            // from the pass transferred hint.
            WalletTextRes.info_ticket_sold_state                  -> l10NService.getString("ux_myeventim_info_ticket_sold_state")
            WalletTextRes.info_ticket_sold_hint                   -> l10NService.getString("ux_myeventim_info_ticket_sold_hint")
            WalletTextRes.info_ticket_cancelled_state             -> l10NService.getString("ux_myeventim_info_ticket_cancelled_state")
            WalletTextRes.info_ticket_resale_state                -> l10NService.getString("ux_myeventim_info_ticket_resale_state")
            WalletTextRes.info_ticket_resale_hint                 -> l10NService.getString("ux_myeventim_info_ticket_resale_hint")
            WalletTextRes.info_ticket_on_resale_action_long       -> l10NService.getString("ux_myeventim_ticket_fansale_link_button")
            WalletTextRes.info_ticket_transferred_state           -> l10NService.getString("ux_myeventim_pass_transferred_state")
            WalletTextRes.info_ticket_transferred_hint            -> l10NService.getString("ux_myeventim_info_ticket_transferred_hint")

            // Pass info states and actions. This block repeats the keys of the TextResourceEnum
            // info_pass branches one-for-one.
            WalletTextRes.info_pass_cancellable_action_long       -> l10NService.getString("ux_myeventim_cancellation_action_long")
            WalletTextRes.info_pass_pendingclaim_state            -> l10NService.getString("ux_myeventim_pass_transfer_pending_state")
            WalletTextRes.info_pass_pendingclaim_hint             -> l10NService.getString("ux_myeventim_pass_transfer_pending_hint")
            WalletTextRes.info_pass_pendingclaim_action           -> l10NService.getString("ux_myeventim_pass_transfer_pending_action")
            WalletTextRes.info_pass_pendingclaim_action_long      -> l10NService.getString("ux_myeventim_pass_transfer_pending_actionlong")
            WalletTextRes.info_pass_transfered_state              -> l10NService.getString("ux_myeventim_pass_transferred_state")
            WalletTextRes.info_pass_transfered_hint               -> l10NService.getString("ux_myeventim_pass_transferred_hint")
            WalletTextRes.info_pass_assigned_transfer_action      -> l10NService.getString("ux_myeventim_pass_transfer_action")
            WalletTextRes.info_pass_assigned_transfer_action_long -> l10NService.getString("ux_myeventim_pass_transfer")

            // The state headline reads a CTA key, not an info key.
            WalletTextRes.info_headline_state                     -> l10NService.getString("ux_my_ticket_cta_state")

            // The next-event bubble reads the same key that mapToPluralText uses for no_of_days
            // when the quantity is zero. This branch passes no quantity, though.
            WalletTextRes.bubble_next_event                       -> l10NService.getString("ux_myeventim_overview_nextevent_today")
            WalletTextRes.bubble_pass_issuing                     -> l10NService.getString("ux_myeventim_bubble_pass_issuing")
            WalletTextRes.bubble_cancelled                        -> l10NService.getString("ux_myeventim_bubble_cancelled")
            WalletTextRes.bubble_relogin                          -> l10NService.getString("ux_myeventim_bubble_relogin")

            // The resale title and button both read the sell-button key, so they always show
            // identical text. The description has its own key.
            WalletTextRes.detail_fansale_title                    -> l10NService.getString("ux_fansale_sell_button")
            WalletTextRes.detail_fansale_text                     -> l10NService.getString("ux_myeventim_detail_fansale_text")
            WalletTextRes.detail_fansale_button_text              -> l10NService.getString("ux_fansale_sell_button")

            WalletTextRes.detail_eventinfo_title                  -> l10NService.getString("ux_myeventim_detail_eventinfo_title")

            // Card-selection texts, one key per option.
            WalletTextRes.detail_card_selection_title             -> l10NService.getString("ux_myeventim_detail_card_selection_title")
            WalletTextRes.detail_card_selection_google            -> l10NService.getString("ux_myeventim_detail_card_selection_google")
            WalletTextRes.detail_card_selection_apple             -> l10NService.getString("ux_myeventim_detail_card_selection_apple")

            // Venue detail labels. detail_info_venue is the only one here without the myeventim
            // segment in its key.
            WalletTextRes.detail_venue_barrierfree                -> l10NService.getString("ux_myeventim_detail_venue_barrierfree")
            WalletTextRes.detail_info_venue                       -> l10NService.getString("ux_detail_info_venue")
            WalletTextRes.detail_venue_parking                    -> l10NService.getString("ux_myeventim_venue_parking")
            WalletTextRes.detail_venue_transport                  -> l10NService.getString("ux_myeventim_detail_venue_transport")
            WalletTextRes.detail_event_title                      -> l10NService.getString("ux_myeventim_headline_event")

            // Same argument handling as the social-link description. For example, arg =
            // listOf("Name") gives getString(key, "Name"), and a null arg gives the bare template
            // lookup.
            WalletTextRes.detail_artist_playlist_description      -> arg?.let {
                l10NService.getString("ux_myeventim_detail_artist_playlist_description", *it.toTypedArray())
            } ?: l10NService.getString("ux_myeventim_detail_artist_playlist_description")

            WalletTextRes.detail_news_title                       -> l10NService.getString("ux_myeventim_detail_news_title")

            WalletTextRes.detail_playlist_title                   -> l10NService.getString("ux_myeventim_detail_playlist_title")

            // The refund-request title reuses the cancel-request form title key, matching
            // selection_cancel_ticket_title.
            WalletTextRes.selection_fansale_title                 -> l10NService.getString("ux_myevents_fansale_request_form_title")
            WalletTextRes.selection_refundrequest_title           -> l10NService.getString("ux_myevents_cancel_request_form_title")

            // Shared alert and button labels. button_ok and button_cancel read the same keys as
            // the TAN dialog buttons and pass_reperso_button_cancel.
            WalletTextRes.alert_info_headline                     -> l10NService.getString("ux_alert_headline_information")

            WalletTextRes.button_ok                               -> l10NService.getString("ux_button_ok")

            WalletTextRes.button_cancel                           -> l10NService.getString("ux_button_cancel")

            // event_share_title and calendar_notes_add both read the share key, so they return the
            // same text.
            WalletTextRes.event_share_title                       -> l10NService.getString("ux_share_add_share")
            WalletTextRes.calendar_notes_add                      -> l10NService.getString("ux_share_add_share")

            // Ticket detail extras and the start of the transfer flow. The transfer start
            // description uses a my_events key, while the transfer start headline uses a myeventim
            // key.
            WalletTextRes.ticket_aux_data_more                    -> l10NService.getString("ux_my_ticket_aux_more")
            WalletTextRes.ticket_headline_additional_info         -> l10NService.getString("ux_my_ticket_headline_additional_info")
            WalletTextRes.ticket_info_transferred_holder          -> l10NService.getString("ux_myeventim_ticket_info_transferred_holder")
            WalletTextRes.pass_transfer_start_headline            -> l10NService.getString("ux_myeventim_pass_transfer_start_headline")
            WalletTextRes.pass_transfer_start_description         -> l10NService.getString("ux_my_events_send_transfer_description")

            // Selection screen descriptions, the max-availability popup text and the
            // refund-request send button. The refund-request description reuses the cancel-request
            // description key.
            WalletTextRes.selection_fansale_description           -> l10NService.getString("ux_fansale_select_text")
            WalletTextRes.selection_refundrequest_description     -> l10NService.getString("ux_myevents_cancel_request_description")
            WalletTextRes.selection_maxavail_reached              -> l10NService.getString("ux_popup_maxavail_reached")

            WalletTextRes.selection_refundrequest_send_button     -> l10NService.getString("ux_myevents_cancel_request_button")

            WalletTextRes.selection_fansale_send_button           -> l10NService.getString("ux_fansale_sell_button")
            // Seat description labels, one key per seat attribute. seatinfo_area reads the block
            // key.
            WalletTextRes.seatinfo_area                           -> l10NService.getString("ux_seatdescription_block")
            WalletTextRes.seatinfo_entrance                       -> l10NService.getString("ux_seatdescription_entrance")
            WalletTextRes.seatinfo_info                           -> l10NService.getString("ux_seatdescription_info")
            WalletTextRes.seatinfo_row                            -> l10NService.getString("ux_seatdescription_row")
            WalletTextRes.seatinfo_seat                           -> l10NService.getString("ux_seatdescription_seat")
            WalletTextRes.seatinfo_sector                         -> l10NService.getString("ux_seatdescription_sector")
            WalletTextRes.seatinfo_table                          -> l10NService.getString("ux_seatdescription_table")
            WalletTextRes.seatinfo_access                         -> l10NService.getString("ux_seatdescription_access")
            WalletTextRes.seatinfo_stand                          -> l10NService.getString("ux_seatdescription_stand")

            // Close label used by dialogs. It is a different key from the a11y_close accessibility
            // text further down.
            WalletTextRes.button_close                            -> l10NService.getString("ux_button_close")

            // The unknown constant reads error_unknown, while WalletTextRes.error_unknown further
            // down reads ux_kmp_error_unknown. The two are separate translations.
            WalletTextRes.unknown                                 -> l10NService.getString("error_unknown")

            // No translation key for these; they are shown as empty text
            WalletTextRes.pass_transfer_reset_headline            -> l10NService.getString("ux_myeventim_pass_transfer_reset_headline")
            WalletTextRes.pass_transfer_reset_description         -> l10NService.getString("ux_myeventim_pass_transfer_reset_description")
            // These bullet-point entries return a literal without calling the service. Adding a
            // translation key alone therefore changes nothing here; the branch itself must be
            // edited to do a lookup.
            WalletTextRes.pass_transfer_reset_bullet_point_1      -> ""
            WalletTextRes.pass_transfer_reset_bullet_point_2      -> ""
            WalletTextRes.pass_transfer_reset_bullet_point_3      -> ""
            WalletTextRes.pass_transfer_reset_success_description -> l10NService.getString("ux_myeventim_pass_transfer_reset_success_description")
            WalletTextRes.pass_transfer_reset_success_subtitle    -> l10NService.getString("ux_myeventim_pass_transfer_reset_success_subtitle")
            // Another literal-empty entry. The surrounding success texts are looked up.
            WalletTextRes.pass_transfer_reset_success_subdescription -> ""
            WalletTextRes.pass_transfer_reset_button              -> l10NService.getString("ux_myeventim_pass_transfer_reset_button")

            // Transfer-receive screen. The ticket headline here and
            // pass_transfer_receive_headline_reperso share the accept-transfer-info key.
            WalletTextRes.pass_transfer_receive_headline          -> l10NService.getString("ux_my_events_accept_transfer_headline")
            WalletTextRes.pass_transfer_receive_description       -> l10NService.getString("ux_my_events_accept_transfer_description")
            WalletTextRes.pass_transfer_receive_ticket_headline   -> l10NService.getString("ux_my_events_accept_transfer_info")
            WalletTextRes.pass_transfer_receive_consent           -> l10NService.getString("ux_my_events_accept_transfer_agree_optin")
            WalletTextRes.pass_transfer_receive_button            -> l10NService.getString("ux_my_events_accept_button_ok")
            WalletTextRes.pass_transfer_receive_button_reject     -> l10NService.getString("ux_my_events_accept_button_cancel")
            WalletTextRes.pass_transfer_receive_success_headline  -> l10NService.getString("ux_my_events_accept_confirm_headline")
            WalletTextRes.pass_transfer_receive_success_description -> l10NService.getString("ux_myeventim_pass_transfer_receive_success_description")
            WalletTextRes.pass_transfer_receive_to_events         ->l10NService.getString("ux_myeventim_pass_transfer_receive_to_events")
            // The legal text is formatted with arg when one is given. With a null arg the template
            // comes back unformatted, including whatever placeholders it holds.
            WalletTextRes.pass_transfer_receive_legal_text        -> arg?.let {
                l10NService.getString("ux_passforward_redeem_legalinfo", *it.toTypedArray())
            } ?: l10NService.getString("ux_passforward_redeem_legalinfo")
            WalletTextRes.pass_transfer_receive_personalization_info  -> l10NService.getString("ux_my_events_accept_transfer_personalisation_info")
            WalletTextRes.pass_transfer_receive_ticket_with_fallback_title -> l10NService.getString("ux_myeventim_receive_fallback_title")
            WalletTextRes.pass_transfer_receive_ticket_with_fallback_description -> l10NService.getString("ux_myeventim_receive_fallback_description")
            // The same four ticket-group heading keys as the TextResourceEnum branches of the same
            // names.
            WalletTextRes.detail_ticketgroup_active               -> l10NService.getString("ux_myeventim_tickettype_yourtickets")
            WalletTextRes.detail_ticketgroup_sold                 -> l10NService.getString("ux_myeventim_tickettype_sold")
            WalletTextRes.detail_ticketgroup_transfered           -> l10NService.getString("ux_myeventim_tickettype_transfered")
            WalletTextRes.detail_ticketgroup_cancelled            -> l10NService.getString("ux_myeventim_tickettype_cancelled")
            // Texts for the web-order button block: headline, info text and button label, each
            // with its own key.
            WalletTextRes.weborder_button_headline                -> l10NService.getString("ux_myeventim_overview_orderbutton_headline")
            WalletTextRes.weborder_button_description             -> l10NService.getString("ux_myeventim_overview_orderbutton_infotext")
            WalletTextRes.weborder_button_button                  -> l10NService.getString("ux_myeventim_overview_orderbutton_text")

            WalletTextRes.artistinfo_description                  -> l10NService.getString("ux_myeventim_artist_button_text")

            WalletTextRes.ticket_tab_position                     -> l10NService.getString("ux_myticket_tab_ticket")
            // Barcode overlay messages, one key for each reason the code is restricted or
            // replaced.
            WalletTextRes.qr_code_just_before                     -> l10NService.getString("ux_offline_pass_detail_barcode_restricted")
            WalletTextRes.qr_code_in_repersonalization            -> l10NService.getString("ux_offline_pass_detail_barcode_repersonalization")
            WalletTextRes.qr_code_in_resale                       -> l10NService.getString("ux_offline_pass_detail_barcode_resale")
            
            // Tab titles. servicenews_title reuses the news detail title key, not the service-news
            // headline key above.
            WalletTextRes.tabs_future                               -> l10NService.getString("ux_myeventim_tab_future")
            WalletTextRes.tabs_hidden                               -> l10NService.getString("ux_myeventim_tab_hidden")
            WalletTextRes.tabs_past                                 -> l10NService.getString("ux_myeventim_tab_past")
            WalletTextRes.servicenews_title                         -> l10NService.getString("ux_myeventim_detail_news_title")

            // Login prompt. relogin_view_button further down reads the same login button key.
            WalletTextRes.login_view_headline                     -> l10NService.getString("ux_my_events_login_hint")
            WalletTextRes.login_view_button                       -> l10NService.getString("ux_lc_login_button")
            WalletTextRes.login_view_description                  -> l10NService.getString("ux_my_events_login_hint_description")
            // This key has no ux_ prefix and matches the constant name.
            WalletTextRes.ticket_cta_headline                     -> l10NService.getString("ticket_cta_headline")

            // Handback flow. Each headline, description and button has a key, but the success
            // description, success subdescription and the three intro bullet points return literal
            // empty strings without any lookup.
            WalletTextRes.pass_handback_headline                  -> l10NService.getString("ux_myeventim_pass_handback_headline")
            WalletTextRes.pass_handback_description               -> l10NService.getString("ux_myeventim_pass_handback_description")
            WalletTextRes.pass_handback_button                    -> l10NService.getString("ux_myeventim_pass_handback_button")
            WalletTextRes.pass_handback_success_headline          -> l10NService.getString("ux_myeventim_pass_handback_success_headline")
            WalletTextRes.pass_handback_success_description       -> ""
            WalletTextRes.pass_handback_success_subtitle          -> l10NService.getString("ux_myeventim_pass_handback_success_subtitle")
            WalletTextRes.pass_handback_success_subdescription    -> ""
            WalletTextRes.pass_handback_intro_headline            -> l10NService.getString("ux_myeventim_pass_handback_intro_headline")
            WalletTextRes.pass_handback_intro_description         -> l10NService.getString("ux_myeventim_pass_handback_intro_description")
            WalletTextRes.pass_handback_intro_highlighted_description -> l10NService.getString("ux_myeventim_pass_handback_intro_highlighted_description")
            WalletTextRes.pass_handback_intro_action_button       -> l10NService.getString("ux_myeventim_pass_handback_intro_button")
            WalletTextRes.pass_handback_intro_bullet_point_1      -> ""
            WalletTextRes.pass_handback_intro_bullet_point_2      -> ""
            WalletTextRes.pass_handback_intro_bullet_point_3      -> ""
            // The short and long handback actions and pass_handback_button all read one button
            // key, so the three labels are always equal.
            WalletTextRes.info_pass_handback_action               -> l10NService.getString("ux_myeventim_pass_handback_button")
            WalletTextRes.info_pass_handback_action_long          -> l10NService.getString("ux_myeventim_pass_handback_button")

            // Re-personalization flow. Its description reuses the transfer-receive personalization
            // info key, and its cancel button uses the shared cancel key.
            WalletTextRes.info_pass_reperso_action                -> l10NService.getString("ux_button_repersonalize_ticket")
            WalletTextRes.info_pass_reperso_action_long           -> l10NService.getString("ux_my_events_repersonalize_ticket")
            WalletTextRes.pass_reperso_headline                   -> l10NService.getString("ux_my_events_repersonalize_ticket")
            WalletTextRes.pass_reperso_headline_success           -> l10NService.getString("ux_myeventim_pass_reperso_headline_success")
            // The checkout title reads the basket title key.
            WalletTextRes.pass_reperso_checkout_title             -> l10NService.getString("ux_title_basket")
            WalletTextRes.pass_reperso_topbar                     -> l10NService.getString("ux_my_events_repersonalize_ticket_topbar")
            WalletTextRes.pass_reperso_description                -> l10NService.getString("ux_my_events_accept_transfer_personalisation_info")
            WalletTextRes.pass_reperso_checkout_button            -> l10NService.getString("ux_my_events_repersonalize_ticket_checkout_button")
            WalletTextRes.pass_reperso_button                     -> l10NService.getString("ux_my_events_repersonalize_button_title")
            WalletTextRes.pass_reperso_button_cancel              -> l10NService.getString("ux_button_cancel")
            WalletTextRes.pass_reperso_success                    -> l10NService.getString("ux_myeventim_pass_reperso_success")
            WalletTextRes.pass_reperso_fee_label                  -> l10NService.getString("ux_my_events_repersonalize_fees_title")
            WalletTextRes.pass_reperso_fee_subtotalprice_label    -> l10NService.getString("ux_my_events_repersonalize_subtotal_price")
            // The shipping-cost text takes arg as format arguments when present; a null arg
            // returns the bare template.
            WalletTextRes.pass_reperso_fee_shipping_cost_text     -> arg?.let {
                l10NService.getString("ux_my_events_repersonalize_fee_shipping_costs_text", *it.toTypedArray())
            } ?: l10NService.getString("ux_my_events_repersonalize_fee_shipping_costs_text")
            // The URL is looked up like any other text, so it comes from the translations and can
            // differ by language.
            WalletTextRes.pass_reperso_fee_shipping_cost_url      -> l10NService.getString("ux_my_events_repersonalize_fee_shipping_costs_url")

            // Transfer start, intro and success texts, plus the reset cancel button, highlighted
            // description and success headline. Each has a dedicated key, unlike the reset and
            // handback bullet points, which are literals.
            WalletTextRes.pass_transfer_start_description_access_credential -> l10NService.getString("ux_myeventim_pass_transfer_start_description_access_credential")
            WalletTextRes.pass_transfer_start_intro_headline -> l10NService.getString("ux_myeventim_pass_transfer_start_intro_headline")
            WalletTextRes.pass_transfer_start_intro_action_button -> l10NService.getString("ux_myeventim_pass_transfer_start_intro_action_button")
            WalletTextRes.pass_transfer_start_intro_description -> l10NService.getString("ux_myeventim_pass_transfer_start_intro_description")
            WalletTextRes.pass_transfer_start_intro_bullet_point_1 -> l10NService.getString("ux_myeventim_pass_transfer_start_intro_bullet_point_1")
            WalletTextRes.pass_transfer_start_intro_bullet_point_2 -> l10NService.getString("ux_myeventim_pass_transfer_start_intro_bullet_point_2")
            WalletTextRes.pass_transfer_start_intro_bullet_point_3 -> l10NService.getString("ux_myeventim_pass_transfer_start_intro_bullet_point_3")
            WalletTextRes.pass_transfer_start_intro_highlighted_description -> l10NService.getString("ux_myeventim_pass_transfer_start_intro_highlighted_description")
            WalletTextRes.pass_transfer_start_success_headline -> l10NService.getString("ux_myeventim_pass_transfer_start_success_headline")
            WalletTextRes.pass_transfer_start_success_description -> l10NService.getString("ux_myeventim_pass_transfer_start_success_description")
            WalletTextRes.pass_transfer_start_success_subtitle -> l10NService.getString("ux_myeventim_pass_transfer_start_success_subtitle")
            WalletTextRes.pass_transfer_start_success_subdescription -> l10NService.getString("ux_myeventim_pass_transfer_start_success_subdescription")
            WalletTextRes.pass_transfer_reset_cancel_button -> l10NService.getString("ux_myeventim_pass_transfer_reset_cancel_button")
            WalletTextRes.pass_transfer_reset_highlighted_description -> l10NService.getString("ux_myeventim_pass_transfer_reset_highlighted_description")
            WalletTextRes.pass_transfer_reset_success_headline -> l10NService.getString("ux_myeventim_pass_transfer_reset_success_headline")

            // The extras headline reads the holder key, so it returns the same text as
            // ticket_ticketinfo_holder on the next line.
            WalletTextRes.ticket_ticketinfo_extras_headline -> l10NService.getString("ux_offline_pass_detail_info_holder")
            WalletTextRes.ticket_ticketinfo_holder -> l10NService.getString("ux_offline_pass_detail_info_holder")
            WalletTextRes.ticket_ticketinfo_passid -> l10NService.getString("ux_offline_pass_detail_info_passid")
            WalletTextRes.ticket_ticketinfo_barcode -> l10NService.getString("ux_offline_pass_detail_info_barcode")
            WalletTextRes.ticket_ticketinfo_headline -> l10NService.getString("ux_myeventim_ticket_headline_ticket")
            // Scanned-ticket title and subtitle.
            WalletTextRes.ticket_ticketinfo_scanned_title -> l10NService.getString("ux_myeventim_scanned_title")
            WalletTextRes.ticket_ticketinfo_scanned_subtitle -> l10NService.getString("ux_myeventim_scanned_subtitle")
            // The date-changed description formats the postponed label with arg; with a null arg
            // the unformatted template comes back.
            WalletTextRes.ticket_ticketinfo_event_date_changed_description -> arg?.let {
                l10NService.getString("ux_myeventim_postponed_label", *it.toTypedArray())
            } ?: l10NService.getString("ux_myeventim_postponed_label")
            WalletTextRes.ticket_ticketinfo_event_date_changed_warning_label -> l10NService.getString("ux_myeventim_postponed_warning")
            // Re-login view. Its button shares the login button key with login_view_button.
            WalletTextRes.relogin_view_headline -> l10NService.getString("ux_myeventim_relogin_headline")
            WalletTextRes.relogin_view_description -> l10NService.getString("ux_myeventim_relogin_description")
            WalletTextRes.relogin_view_button -> l10NService.getString("ux_lc_login_button")

            // Accessibility texts. a11y_select_selected and a11y_state_selected share one key, and
            // the two unselected entries share another.
            WalletTextRes.a11y_tabs_sessions -> l10NService.getString("ux_axs_myeventim_tabs")
            WalletTextRes.a11y_tabs_ticket -> l10NService.getString("ux_axs_myeventim_ticket_details")
            WalletTextRes.a11y_select_selected -> l10NService.getString("ux_axs_value_selected")
            WalletTextRes.a11y_select_unselected -> l10NService.getString("ux_axs_value_unselected")
            WalletTextRes.a11y_error -> l10NService.getString("ux_axs_myeventim_error")
            WalletTextRes.a11y_click_select -> l10NService.getString("ux_axs_myeventim_click_select")
            WalletTextRes.a11y_click_unselect -> l10NService.getString("ux_axs_myeventim_click_unselect")
            WalletTextRes.a11y_click_resale -> l10NService.getString("ux_axs_myeventim_open_resale")
            WalletTextRes.a11y_click_resale_hint -> l10NService.getString("ux_axs_myeventim_click_resale_tickets")
            WalletTextRes.a11y_open_session_screen -> l10NService.getString("ux_axs_myeventim_open_event_detail")
            WalletTextRes.a11y_button_back -> l10NService.getString("ux_axs_action_back")
            WalletTextRes.a11y_button_back_hint -> l10NService.getString("ux_axs_myeventim_back_to_event_list")
            WalletTextRes.a11y_qr_code -> l10NService.getString("ux_axs_myeventim_qrcode_shown")
            WalletTextRes.a11y_qr_code_not_shown_hint -> l10NService.getString("ux_axs_myeventim_qrcode_shown_not_yet")
            WalletTextRes.a11y_click_details -> l10NService.getString("ux_axs_myeventim_more_details")
            WalletTextRes.a11y_open_screen -> l10NService.getString("ux_axs_myeventim_open_screen")
            WalletTextRes.a11y_ticket -> l10NService.getString("ux_axs_ticket_regular")
            WalletTextRes.a11y_click_information -> l10NService.getString("ux_axs_myeventim_more_information")
            WalletTextRes.a11y_ticket_state -> l10NService.getString("ux_axs_myeventim_ticket_status")
            WalletTextRes.a11y_ticket_personlized_for -> l10NService.getString("ux_axs_personlized_for")
            WalletTextRes.a11y_close -> l10NService.getString("ux_axs_action_close")
            WalletTextRes.a11y_close_open_session -> l10NService.getString("ux_axs_myeventim_close_event")
            WalletTextRes.a11y_loading -> l10NService.getString("ux_axs_loaded")
            WalletTextRes.a11y_open_native_share -> l10NService.getString("ux_axs_myeventim_native_share")
            WalletTextRes.a11y_state_selected  -> l10NService.getString("ux_axs_value_selected")
            WalletTextRes.a11y_state_unselected -> l10NService.getString("ux_axs_value_unselected")
            WalletTextRes.a11y_close_dialog -> l10NService.getString("ux_axs_myeventim_close_dialog")
            WalletTextRes.a11y_back_to_tickets_hint -> l10NService.getString("ux_axs_myeventim_back_to_tickets")
            WalletTextRes.a11y_increase_screen_brightness -> l10NService.getString("ux_axs_myeventim_screen_brightness")

            // Cookie-state accessibility keys match their constant names and have no ux_ prefix.
            WalletTextRes.a11y_tracking_cookie_state_rejected -> l10NService.getString("a11y_tracking_cookie_state_rejected")
            WalletTextRes.a11y_tracking_cookie_state_accepted -> l10NService.getString("a11y_tracking_cookie_state_accepted")
            // Wallet-level generic errors. error_unknown reads the same key as the SDK error
            // mapping's unknown and fallback cases.
            WalletTextRes.error_unknown -> l10NService.getString("ux_kmp_error_unknown")
            WalletTextRes.error_no_browser_available -> l10NService.getString("ux_myeventim_error_no_browser_available")
            WalletTextRes.error_general_no_url_available -> l10NService.getString("ux_myeventim_error_error_general_no_url_available")
            // The TAN hint headline here and tan_validation_hint_headline further down read the
            // same key.
            WalletTextRes.tanvalidation_hint_headline -> l10NService.getString("ux_tanvalidation_hint_headline")
            // Formatted with arg when present. tan_validation_hint_text further down does not use
            // this key; it reads the validate-phone info text instead.
            WalletTextRes.tanvalidation_hint_text -> arg?.let {
                l10NService.getString("ux_tanvalidation_hint_text", *it.toTypedArray())
            } ?: l10NService.getString("ux_tanvalidation_hint_text")
            
            // TAN validation dialog texts. The OK and cancel buttons reuse the shared button keys.
            WalletTextRes.tan_validation_header -> l10NService.getString("ux_myevents_tan_validation_header")
            WalletTextRes.tan_infotext_validate_phone -> l10NService.getString("ux_myevents_infotext_validate_phone")
            WalletTextRes.tan_registered_phone_number -> l10NService.getString("ux_myevents_registered_phone_number")
            WalletTextRes.tan_validate_now -> l10NService.getString("ux_myevents_tan_validate_now")
            WalletTextRes.tan_infotext_contact_support -> l10NService.getString("ux_myevents_infotext_contact_support")
            WalletTextRes.tan_infotext_tan_sent -> l10NService.getString("ux_myevents_infotext_tan_sent")
            WalletTextRes.tan_input_tan_hint -> l10NService.getString("ux_myevents_input_tan_hint")
            WalletTextRes.tan_ok_button -> l10NService.getString("ux_button_ok")
            WalletTextRes.tan_cancel_button -> l10NService.getString("ux_button_cancel")
            WalletTextRes.tan_request_new_tan -> l10NService.getString("ux_myevents_request_new_tan")
            // TAN request and validation outcomes, one key each. The retry and no-retry
            // invalid-TAN cases have separate keys.
            WalletTextRes.tan_tanvalidation_request_phoneNumberInvalid -> l10NService.getString("ux_tanvalidation_request_phoneNumberInvalid")
            WalletTextRes.tan_tanvalidation_request_too_many_req -> l10NService.getString("ux_tanvalidation_request_too_many_req")
            WalletTextRes.tan_tanvalidation_request_technicalError -> l10NService.getString("ux_tanvalidation_request_technicalError")
            WalletTextRes.tan_tanvalidation_request_new_tan_success -> l10NService.getString("ux_myevents_request_new_tan_success")
            WalletTextRes.tan_tanvalidation_validation_tanInvalid_retry -> l10NService.getString("ux_tanvalidation_validation_tanInvalid_retry")
            WalletTextRes.tan_validation_validation_tanInvalid_noretry -> l10NService.getString("ux_tanvalidation_validation_tanInvalid_noretry")
            WalletTextRes.tan_validation_success -> l10NService.getString("ux_myevents_tan_validation_success")
            WalletTextRes.tan_validation_hint_button_start -> l10NService.getString("ux_tanvalidation_hint_button_start")
            WalletTextRes.tan_validation_hint_headline -> l10NService.getString("ux_tanvalidation_hint_headline")
            WalletTextRes.tan_validation_hint_text -> l10NService.getString("ux_myevents_infotext_validate_phone")
            // The order-number section headline takes arg as format arguments. With a null arg the
            // template comes back unformatted.
            WalletTextRes.ticket_order_no_section_headline -> arg?.let {
                l10NService.getString("ux_my_events_ticket_order_no", *it.toTypedArray())
            } ?: l10NService.getString("ux_my_events_ticket_order_no")
            WalletTextRes.tan_validation_required_info -> l10NService.getString("ux_myevents_tan_bubble_validation_required")

            // The format entries return whatever the service holds under these keys; no arguments
            // are passed and no substitution happens here.
            WalletTextRes.format_simple_date -> l10NService.getString("ux_format_date")
            WalletTextRes.format_date_long_with_dayname -> l10NService.getString("ux_format_date_long_dayname")
            WalletTextRes.format_datetime_long_with_dayname -> l10NService.getString("ux_format_datetime_long_dayname")
            WalletTextRes.format_time_short -> l10NService.getString("ux_client_time_short")
            WalletTextRes.format_time_with_qualifier -> l10NService.getString("ux_client_time_with_qualifier")
            // The short datetime format is the short date format, then the short time format.
            WalletTextRes.format_datetime_short -> l10NService.getString("ux_format_date") + " " + l10NService.getString("ux_client_time_short")
            // Currency sequence and separator, each looked up unchanged.
            WalletTextRes.format_currency_sequence -> l10NService.getString("ux_client_currency_sequence")
            WalletTextRes.format_currency_separator -> l10NService.getString("ux_client_currency_separator")

            // Timeslot admission-time label.
            WalletTextRes.timeslot_admission_time -> l10NService.getString("ux_myevents_ticket_entrance_time")

            WalletTextRes.ux_warning_no_internet -> l10NService.getString("ux_warning_no_internet")
            // The no-connection wallet error reads the action-not-possible key, not the
            // no-internet warning key used on the line above.
            WalletTextRes.ux_wallet_error_no_connection -> l10NService.getString("ux_action_not_possible_without_internet")
            WalletTextRes.ux_app_copy_button_accessibility_label -> l10NService.getString("ux_app_copy_button_accessibility_label")

            WalletTextRes.ux_my_ticket_info_option -> l10NService.getString("ux_my_ticket_info_option")
            // The forward-pending and forward-until texts are both formatted with arg when one is
            // given. With a null arg each returns its bare template.
            WalletTextRes.ux_my_ticket_info_forward_pending -> arg?.let {
                l10NService.getString("ux_my_ticket_info_forward_pending", *it.toTypedArray())
            } ?: l10NService.getString("ux_my_ticket_info_forward_pending")
            WalletTextRes.ux_my_ticket_info_forward_until -> arg?.let {
                l10NService.getString("ux_my_ticket_info_forward_until", *it.toTypedArray())
            } ?: l10NService.getString("ux_my_ticket_info_forward_until")
            WalletTextRes.ux_my_ticket_info_forward_expired   -> l10NService.getString("ux_my_ticket_info_forward_expired")

            else -> {
                // Same fallback as the TextResourceEnum overload, with its own log text so the two
                // enums can be told apart in the log output.
                Log.w(tag, "--> mapToText WalletTextRes: $resource")
                resource.toString()
            }
        }.toString()
    }

    /**
     * Looks up the key for a PluralResourceEnum constant and passes quantity as the only format
     * argument, so a count of 3 tickets becomes getString("ux_number_of_type_ticket", 3). The
     * quantity is not checked, so zero and negative counts are passed through as they are.
     */
    override fun mapToPluralText(resource: PluralResourceEnum, quantity: Int): String {
        return when (resource) {
            PluralResourceEnum.no_of_ticket     -> l10NService.getString("ux_number_of_type_ticket", quantity)
            PluralResourceEnum.no_of_item       -> l10NService.getString("ux_number_of_type_item", quantity)
            PluralResourceEnum.no_of_reservation-> l10NService.getString("ux_number_of_type_reservation", quantity)
            PluralResourceEnum.no_of_extra      -> l10NService.getString("ux_number_of_type_extra", quantity)
            PluralResourceEnum.no_of_voucher    -> l10NService.getString("ux_number_of_type_voucher", quantity)
            else -> {
                // Unmapped plural constants are passed to Log with the tag and returned as their
                // own toString text; the quantity is dropped.
                Log.w(tag, "--> mapTo PluralText : $resource")
                resource.toString()
            }
        }.toString()
    }

    /**
     * The same five count keys as the PluralResourceEnum overload, plus no_of_days, which picks
     * between two keys by the count.
     */
    override fun mapToPluralText(resource: WalletPluralTextRes, quantity: Int): String {
        return when (resource) {
            WalletPluralTextRes.no_of_ticket     -> l10NService.getString("ux_number_of_type_ticket", quantity)
            WalletPluralTextRes.no_of_item       -> l10NService.getString("ux_number_of_type_item", quantity)
            WalletPluralTextRes.no_of_reservation-> l10NService.getString("ux_number_of_type_reservation", quantity)
            WalletPluralTextRes.no_of_extra      -> l10NService.getString("ux_number_of_type_extra", quantity)
            WalletPluralTextRes.no_of_voucher    -> l10NService.getString("ux_number_of_type_voucher", quantity)
            // A count of zero picks the today key; any other value, negatives included, picks the
            // next-event key. For example, quantity 0 gives
            // getString("ux_myeventim_overview_nextevent_today", 0), and quantity 3 gives
            // getString("ux_myeventim_bubble_next_event", 3).
            WalletPluralTextRes.no_of_days       -> if(quantity == 0){
                l10NService.getString("ux_myeventim_overview_nextevent_today", quantity)
            } else{
                l10NService.getString("ux_myeventim_bubble_next_event", quantity)
            }
            else -> {
                // Unmapped wallet plural constants are passed to Log and returned as their
                // identifier text, without the count.
                Log.w(tag, "--> mapTo PluralText Wallet : $resource")
                resource.toString()
            }
        }.toString()
    }

    /**
     * Picks a translation key for the error, looks it up once, and appends the error code when one
     * is given. Unlike the text methods, an unmapped error is not returned as raw identifier text;
     * it falls back to the generic unknown-error key.
     */
    override fun mapToSDKErrorMessage(resource: SDKErrorMessage, errorCode: Int?): String {
        // Each arm compares resource by equality against constants from CommonErrorMessage,
        // WalletErrorMessage and TimeslotErrorMessage, and the first match wins. Only the chosen
        // key is produced here; the lookup happens after the when.
        val key = when(resource){
            CommonErrorMessage.NO_INTERNET -> {
                "ux_kmp_error_no_connection"
            }
            // An invalid device maps to the unknown-time hint key, not to a device-specific key.
            CommonErrorMessage.INVALID_DEVICE -> {
                "ux_kmp_error_unknown_time_hint"
            }
            CommonErrorMessage.NOT_ALLOWED -> {
                "ux_kmp_error_not_allowd"
            }
            CommonErrorMessage.UNKNOWN -> {
                "ux_kmp_error_unknown"
            }
            // Wallet content errors for a missing event, message or overlay each have a kmp key.
            WalletErrorMessage.EVENT_NOT_FOUND -> {
                "ux_kmp_error_event_not_found"
            }
            WalletErrorMessage.MESSAGE_NOT_FOUND-> {
                "ux_kmp_error_message_not_found"
            }
            // The two pass-redeem errors use passforward keys rather than kmp keys, so their texts
            // live with the pass-forward translations.
            WalletErrorMessage.PASS_REDEEM_INVALID_LINK-> {
                "ux_passforward_redeem_error"
            }
            WalletErrorMessage.PASS_REDEEM_INVALID_USER-> {
                "ux_passforward_redeem_claimantisholder"
            }
            WalletErrorMessage.PASS_TICKET_NOT_READY-> {
                "ux_kmp_error_ticket_not_ready"
            }
            // Claim-limit, ticket-state and claim-delete errors.
            WalletErrorMessage.PASS_CLAIM_MAX_REACHED-> {
                "ux_kmp_claim_create_max"
            }
            WalletErrorMessage.PASS_TICKET_ALREADY_USED-> {
                "ux_kmp_error_ticket_already_used"
            }
            WalletErrorMessage.PASS_CLAIM_DELETE_INVALID-> {
                "ux_kmp_error_claim_delete_invalid_link"
            }
            WalletErrorMessage.CRM_OVERLAY_NOT_FOUND->{
                "ux_kmp_error_overlay_not_found"
            }
            // Resale offer failures, one key for each reason.
            WalletErrorMessage.RESALE_OFFER_BUNDLE_ERROR -> {
                "ux_kmp_error_resale_bundle_error"
            }
            WalletErrorMessage.RESALE_OFFER_EVENT_CANCELLED -> {
                "ux_kmp_error_resale_event_cancelled"
            }
            WalletErrorMessage.RESALE_OFFER_TICKET_NOT_COMBINABLE -> {
                "ux_kmp_error_resale_ticket_not_combination"
            }
            WalletErrorMessage.RESALE_OFFER_TICKET_NOT_SELLABLE -> {
                "ux_kmp_error_resale_ticket_not_sellable"
            }
            // Timeslot errors map to promo and checkout keys.
            TimeslotErrorMessage.TIMESLOT_INVALID_PROMO -> {
                "ux_kmp_error_invalid_promo"
            }
            TimeslotErrorMessage.TIMESLOT_INCOMPATIBLE_CONTENT -> {
                "ux_kmp_error_invalid_checkout"
            }
            WalletErrorMessage.REPERSONALIZATION_NOT_POSSIBLE -> {
                "ux_kmp_error_repersonalization_not_possible"
            }
            else -> {
                // Unmapped errors are passed to Log with the tag and fall back to the generic
                // unknown key, so the user always sees translated text for that key.
                Log.e(tag, "MISSING textmapping for SDKErrorMessage: $resource")
                "ux_kmp_error_unknown"
            }
        }
        // The code is wrapped with a leading space: errorCode 404 gives " (404)", and a null
        // errorCode gives an empty suffix. Zero and negative codes are appended as they are, for
        // example " (0)".
        val code = errorCode?.let {
            " ($it)"
        } ?: ""
        // One lookup for whichever key the when picked, with no format arguments.
        val sourceText = l10NService.getString(key)
        // If the lookup yields null, the key itself is shown. For example, NO_INTERNET with code
        // 503 gives that key's text followed by " (503)", or "ux_kmp_error_no_connection (503)"
        // when no text is found.
        return "${sourceText ?: key}$code"
    }
}

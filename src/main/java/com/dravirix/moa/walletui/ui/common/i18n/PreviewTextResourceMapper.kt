/*
 * Supplies fixed text for error, text and plural resource keys through a TextResourceMapper
 * implementation, without reading Android resources, a Context or the device locale. Each of the
 * five methods is a single `when` over the key. Branches are compared with equals from top to
 * bottom, and a key with no branch gets a diagnostic string that embeds the key's toString(). Two
 * mapToText overloads and two mapToPluralText overloads serve the wallet key types and the core
 * key types, and the compiler picks one from the static type of the key argument. A few keys fill
 * %s placeholders from the optional argument list with String.format, and one plural case calls
 * back into the wallet mapToText.
 */
package com.dravirix.moa.walletui.ui.common.i18n

import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.i18n.PluralResourceEnum
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.error.WalletErrorMessage
import com.dravirix.moa.walletui.i18n.WalletPluralTextRes
import com.dravirix.moa.walletui.i18n.WalletTextRes

/**
 * The empty constructor takes no dependencies and the class has no fields, so every instance
 * returns the same text for the same key. Calls need no setup and may come in any order or from
 * any thread. The output language never follows device settings because no locale or resource
 * lookup happens here; English and German literals are returned exactly as written.
 */
class PreviewTextResourceMapper() : TextResourceMapper {
    /**
     * Turns an SDK error key into user-facing text by equality matching; the first equal branch
     * wins. Example: CommonErrorMessage.UNKNOWN returns "Something went wrong. Please try again
     * later." A key with no branch reaches the else branch and yields "Unmapped SDKErrorMessage "
     * followed by the key's toString(), so a gap shows up as visible text instead of an exception.
     */
    override fun mapToSDKErrorMessage(resource: SDKErrorMessage, errorCode: Int?): String {
        // Values from two different types, CommonErrorMessage and WalletErrorMessage, can sit in
        // one `when` because each is compared against the SDKErrorMessage subject with equals. The
        // else branch makes the expression complete whatever values exist.
        return when (resource) {
            // Common
            CommonErrorMessage.NO_INTERNET -> "Request failed. Please check your internet connection and try again."
            // WalletErrorMessage.CRM_OVERLAY_NOT_FOUND returns the same base sentence. Only the
            // parenthetical suffix, "(not allowed)" versus "(overlay not found)", tells the two
            // keys apart in the output.
            CommonErrorMessage.NOT_ALLOWED -> "This information is no longer available. (not allowed)"
            // Apart from the "(invalid device)" suffix, this matches
            // WalletTextRes.error_unknown_with_time_setting_hint further down. The two are
            // separate literals, so editing the wording in one place leaves the other unchanged.
            CommonErrorMessage.INVALID_DEVICE -> "Something went wrong. Ensure your device time settings on your phone are set to automatic. (invalid device)"
            // Same wording as WalletTextRes.error_unknown in the wallet text overload. It is kept
            // as its own literal, so the two drift apart if only one is edited.
            CommonErrorMessage.UNKNOWN -> "Something went wrong. Please try again later."
            // Wallet
            WalletErrorMessage.CRM_OVERLAY_NOT_FOUND -> "This information is no longer available. (overlay not found)"
            WalletErrorMessage.EVENT_NOT_FOUND -> "Event not found"
            // MESSAGE_NOT_FOUND has no parenthetical suffix, unlike the two "no longer available"
            // texts above. Its output is therefore identical to no other branch here.
            WalletErrorMessage.MESSAGE_NOT_FOUND -> "This information is not available."
            WalletErrorMessage.PASS_REDEEM_INVALID_LINK -> "This ticket can't be added into your app. The claim link is no longer valid. Please check that the ticket is not already in the list of tickets for the session mentioned above. If the ticket is not visible, please contact the person who sent you this claim link."
            WalletErrorMessage.PASS_REDEEM_INVALID_USER -> "This ticket is already assigned to this account."

            WalletErrorMessage.PASS_TICKET_NOT_READY -> "It's currently not possible to transfer this ticket. Please try again later"
            WalletErrorMessage.PASS_CLAIM_MAX_REACHED -> "Maximal number of transfer reached. You cannot create a new claim link."
            WalletErrorMessage.PASS_CLAIM_DELETE_INVALID -> "The transfer link is no longer valid or has already been redeemed."
            WalletErrorMessage.PASS_TICKET_ALREADY_USED -> "This ticket can no longer be transferred."

            // Branch order only matters when two branches can equal the same key. Each key appears
            // once in this `when`, so these resale lines and the pass lines above can be reordered
            // without changing any result.
            WalletErrorMessage.RESALE_OFFER_BUNDLE_ERROR -> "The selection is part of a bundle and cannot be resold."
            WalletErrorMessage.RESALE_OFFER_EVENT_CANCELLED -> "The event has been cancelled. The selection cannot be resold."
            WalletErrorMessage.RESALE_OFFER_TICKET_NOT_COMBINABLE -> "The selected tickets cannot be sold together. Please change your selection."
            WalletErrorMessage.RESALE_OFFER_TICKET_NOT_SELLABLE -> "The selection cannot be resold."
            else -> "Unmapped SDKErrorMessage $resource"
        }
    }

    /**
     * Wallet-level text lookup. Most branches ignore arg. Six keys read it:
     * ticket_ticketinfo_event_date_changed_description, pass_transfer_receive_legal_text,
     * detail_artist_playlist_description, news_days_ago, ticket_order_no_section_headline and
     * tanvalidation_hint_text. With arg null, most of these return their template unfilled, so %s
     * stays literally in the text. A non-null list must hold every index a branch reads, or
     * it[0]/it[1] throws IndexOutOfBoundsException. Unknown keys return "UNKNOWN TEXT MAPPING
     * 'key'".
     */
    override fun mapToText(resource: WalletTextRes, arg: List<String>?): String {
        return when (resource) {
            WalletTextRes.unknown -> "Unknown"
            WalletTextRes.ticket_personalization_lastname_label -> "FirstName"
            WalletTextRes.ticket_personalization_title_label -> "Title"
            WalletTextRes.ticket_personalization_firstname_label -> "LastName"
            WalletTextRes.ticket_personalization_gender_label -> "Gender"
            WalletTextRes.ticket_personalization_gender_female -> "Female"
            WalletTextRes.ticket_personalization_gender_male -> "Male"
            WalletTextRes.ticket_personalization_gender_diverse -> "Diverse"
            WalletTextRes.ticket_personalization_salutation_label -> "Salutation"
            WalletTextRes.ticket_personalization_salutation_miss -> "Ms"
            WalletTextRes.ticket_personalization_salutation_mr -> "Mr"
            WalletTextRes.ticket_personalization_street_label -> "Street and HouseNumber"
            WalletTextRes.ticket_personalization_error_field_empty -> "Field must be filled"
            WalletTextRes.ticket_personalization_zip_label -> "ZIP"
            WalletTextRes.ticket_personalization_city_label -> "City"
            WalletTextRes.ticket_personalization_po_box_label -> "Post Office Box"
            WalletTextRes.ticket_personalization_po_box_zip_label -> "Post Office Box Zip"
            WalletTextRes.ticket_personalization_state_abbreviation_label -> "State"
            WalletTextRes.ticket_personalization_country_code_label -> "Country"
            WalletTextRes.ticket_personalization_date_of_birth_label -> "Date of birth"
            WalletTextRes.ticket_personalization_id_card_number_label -> "ID Card number"
            WalletTextRes.ticket_personalization_nationality_label -> "Nationality"
            WalletTextRes.ticket_personalization_email_label -> "E-Mail"
            WalletTextRes.ticket_personalization_phone_label -> "Phone"
            WalletTextRes.ticket_personalization_mobile_phone_label -> "Mobile Phone"
            WalletTextRes.ticket_personalization_fax_label -> "Fax"
            WalletTextRes.ticket_personalization_cpf_brazil_label -> "CPF"
            WalletTextRes.ticket_personalization_fiscal_code_label -> "Fiscal code"
            WalletTextRes.ticket_personalization_error_field_invalid -> "Invalid input"
            WalletTextRes.event_detail_no_event_selected -> "Please select an event"
            WalletTextRes.events_overview_section_title_future -> "Title future"
            WalletTextRes.events_overview_section_description_future -> "Subtitle future with some more information about your event"
            WalletTextRes.events_overview_section_title_past -> "Title past"
            WalletTextRes.events_overview_section_description_past -> "Subtitle past"
            WalletTextRes.events_overview_section_title_hidden -> "Title hidden"
            WalletTextRes.events_overview_section_description_hidden -> "Subtitle hidden"
            // TextResourceEnum.detail_ticketgroup_subtitle in the core overload returns different
            // wording. Which text appears depends on the key's type, not only on its name.
            WalletTextRes.detail_ticketgroup_subtitle -> "Tap on a ticket card to view details and access your QR code (only for digital tickets)"
            // The future and past no-content texts are German while the hidden one is English.
            // Since no locale is consulted, preview output mixes languages exactly as written
            // here.
            WalletTextRes.events_overview_section_no_content_future -> "Noch keine Events vorhanden"
            WalletTextRes.events_overview_section_no_content_past -> "Hier findest du deine nächsten Events zu denen du Tickets gekauft oder weitergeleitet bekommen hast. Leider liegen aktuell keine Tickets vor."
            // Uses real "\n" escapes, so the returned string contains two actual line breaks
            // between the sentences.
            WalletTextRes.events_overview_section_no_content_hidden -> "Here you can find all your hidden events.\n\nCurrently no events are hidden."
            WalletTextRes.button_close -> "Close"
            WalletTextRes.button_cancel -> "Cancel"
            WalletTextRes.button_ok -> "Ok"
            WalletTextRes.pass_transfer_receive_headline -> "Retrieve Ticket"
            WalletTextRes.pass_transfer_receive_button_continue -> "Continue"
            // In Kotlin source "\\&quot;" is a backslash followed by the characters &quot;, and
            // both reach the caller unchanged. The result contains, for example, \&quot;See my
            // ticket list\&quot; verbatim, because this method decodes no entities or escapes.
            WalletTextRes.pass_transfer_receive_success_description -> "To visualise your ticket, click on \\&quot;See my ticket list\\&quot;."
            // Here "\\n" yields a backslash and the letter n, not a line break. This differs from
            // the "\n" used in events_overview_section_no_content_hidden above, which produces
            // real newlines.
            WalletTextRes.pass_transfer_receive_description -> "To retrieve the ticket, please accept the conditions and follow the steps by clicking on \\&quot;Continue\\&quot;. \\n\\nBy clicking on \\&quot;Cancel\\&quot;, this page will close but the link will remain active. To retrieve the ticket later, click again on the link sent by the original holder."
            WalletTextRes.pass_transfer_receive_button -> "Retrieve"
            WalletTextRes.pass_transfer_receive_headline_reperso -> "You can rename your ticket"
            WalletTextRes.pass_transfer_receive_ticket_headline -> "Ticket available"
            // Uses the same literal-backslash form: \&apos; and \n reach the caller as characters,
            // not as an apostrophe and a line break.
            WalletTextRes.pass_transfer_receive_personalization_info -> "All tickets are nominative. To use this ticket, it must be updated with the recipient\\&apos;s information.\\n\\nPlease check the information and modify it if necessary:"
            WalletTextRes.pass_transfer_receive_consent -> "I agree to the following conditions"

            WalletTextRes.a11y_claim_accept_conditions -> "Accept legal conditions"
            WalletTextRes.a11y_claim_reject_conditions -> "Reject legal conditions"
            WalletTextRes.a11y_claim_legal_conditions_state_rejected -> "Legal conditions rejected"
            WalletTextRes.a11y_claim_legal_conditions_state_accepted -> "Legal conditions accepted"

            WalletTextRes.pass_transfer_receive_to_events -> "See my ticket list"
            WalletTextRes.pass_transfer_receive_headline_success -> "Ticket transferred successfully"
            // The three servicenews entries are German. Nothing in this method selects a language,
            // so they come back in German whatever the device language is.
            WalletTextRes.servicenews_headline -> "Hinweis zu Änderungen"
            WalletTextRes.servicenews_description_canceled -> "Zu diesem Event gab es in der Vergangenheit Änderungen"
            WalletTextRes.servicenews_description_relocated -> "Einzelne Veranstaltungen dieser Reihe wurden vom Veranstalter verlegt"

            WalletTextRes.event_share_title -> "Share event"

            // tick_ticketinfo_scanned_title and ticket_ticketinfo_scanned_title further down are
            // separate keys with different wording. Changing one leaves the other untouched; the
            // same holds for the two _subtitle keys.
            WalletTextRes.tick_ticketinfo_scanned_title -> "Ticket scanned sucessfully."
            WalletTextRes.tick_ticketinfo_scanned_subtitle -> "The ticket has been used to enter the venue"

            // Fills the single %s with arg[0]; String.format ignores any extra list elements.
            // Example: arg = listOf("tomorrow at 18:00") gives "The session will now take place
            // tomorrow at 18:00. Please only use the new times communicated to you." With arg
            // null, the Elvis branch returns the template with %s still in it. An empty list
            // throws at it[0].
            WalletTextRes.ticket_ticketinfo_event_date_changed_description -> arg?.let {
                "The session will now take place %s. Please only use the new times communicated to you.".format(
                    it[0],
                )
            } ?: "The session will now take place %s. Please only use the new times communicated to you."

            WalletTextRes.ticket_ticketinfo_event_date_changed_warning_label -> "The session has been rescheduled."
            WalletTextRes.ticket_ticketinfo_headline -> "Ticket information"
            // The ticket_ticketinfo_headline, _holder, _passid and _barcode texts also appear in
            // the TextResourceEnum overload as separate literals. Both copies must be edited to
            // keep the two key types in agreement.
            WalletTextRes.ticket_ticketinfo_holder -> "Client number"
            WalletTextRes.ticket_ticketinfo_passid -> "Ticket number"
            WalletTextRes.ticket_ticketinfo_barcode -> "QR Code number"
            WalletTextRes.ticket_persoinfo_firstname -> "First name"
            WalletTextRes.ticket_persoinfo_lastname -> "Last name"

            // info_pass_pendingclaim_action and info_pass_pendingclaim_action_long both return
            // "Cancel transfer". The short and long variants stay separate keys even when their
            // text is equal.
            WalletTextRes.info_pass_pendingclaim_state -> "Transfer in progress"
            WalletTextRes.info_pass_pendingclaim_hint -> "This ticket has been transferred, but the recipient has not yet retrieved it."
            WalletTextRes.info_pass_pendingclaim_action -> "Cancel transfer"
            WalletTextRes.info_pass_pendingclaim_action_long -> "Cancel transfer"
            WalletTextRes.info_pass_transfered_state -> "Transferred"
            WalletTextRes.info_pass_transfered_hint -> "This ticket has been transferred successfully."

            WalletTextRes.info_pass_assigned_transfer_hint -> "Transfer my ticket to a recipient."
            WalletTextRes.info_pass_assigned_transfer_action -> "Transfer"
            WalletTextRes.info_pass_assigned_transfer_action_long -> "Transfer my ticket"

            WalletTextRes.info_ticket_resale_state -> "On sale"
            WalletTextRes.info_ticket_resale_hint -> "This ticket is currently on sale. To manage this offer, please go to the official ticket resale platform: ticket-resale.metro2030.example and log in with your Metro 2030 details."
            // info_ticket_sold_state and info_ticket_cancelled_state both return "Sold/Cancelled",
            // so the two states read identically wherever these keys are shown.
            WalletTextRes.info_ticket_sold_state -> "Sold/Cancelled"
            WalletTextRes.info_ticket_sold_hint -> "This ticket has been sold. For more details see the official ticket resale platform."

            WalletTextRes.info_ticket_cancelled_state -> "Sold/Cancelled"
            WalletTextRes.info_ticket_on_resale_action_long -> "Go to the official ticket resale platform"

            WalletTextRes.info_ticket_transferred_state -> "Transferred"
            WalletTextRes.info_ticket_transferred_hint -> "This ticket was successfully transferred."

            WalletTextRes.info_headline_state -> "Ticket status:"

            // mapToPluralText also returns this text for WalletPluralTextRes.no_of_days with
            // quantity 0. Editing it changes that plural result too.
            WalletTextRes.bubble_next_event -> "Your next session is today!"
            WalletTextRes.bubble_pass_issuing -> "Your ticket is being created. Please check back later."

            WalletTextRes.bubble_cancelled -> "This ticket has been sold/cancelled."

            WalletTextRes.detail_fansale_title -> "Official ticket resale platform"
            // The "\n\n" here is a real escape, giving an empty line between the two sentences in
            // the returned string.
            WalletTextRes.detail_fansale_text -> "Please select the tickets you wish to offer for sale.\n\nPlease note that only tickets from the same order for which you are the initial purchaser may be posted."

            WalletTextRes.detail_eventinfo_title -> "Session information"

            WalletTextRes.alert_info_headline -> "Information"

            WalletTextRes.ticket_info_transferred_holder -> "This ticket has been transferred to you."

            WalletTextRes.ticket_aux_data_more -> "More"

            WalletTextRes.ticket_headline_additional_info -> "Additional information"

            WalletTextRes.pass_transfer_start_intro_headline -> "Transfer my ticket"
            WalletTextRes.pass_transfer_start_headline -> "Please, read this before transferring your ticket."
            // The escaped \" produces plain double-quote characters. This differs from the
            // \\&quot; sequences in the pass_transfer_receive entries, which produce backslash and
            // entity text.
            WalletTextRes.pass_transfer_start_intro_bullet_point_1 -> "Download the \"Ticketbox\" app and log in with your account (if you do not aleady have an account yet, you will need to create one)."
            WalletTextRes.pass_transfer_start_intro_bullet_point_2 -> "Click on the claim link you have sent to them, and you will be redirected to the app,"
            WalletTextRes.pass_transfer_start_intro_bullet_point_3 -> "Accept the transfer to retrieve the ticket."
            // After the two line breaks the text keeps a leading space and the space before the
            // colon exactly as written; the string is not trimmed.
            WalletTextRes.pass_transfer_start_intro_description -> "If you have a ticket for someone, you can send it to them. \n\n The recipient must :"
            WalletTextRes.pass_transfer_start_intro_highlighted_description -> "If the recipient is unable to attend the session, the recipient can always hand the ticket back to the initial purchaser via the app."
            WalletTextRes.pass_transfer_start_intro_action_button -> "Continue"

            WalletTextRes.pass_transfer_start_success_headline -> "The ticket is being transferred."
            WalletTextRes.pass_transfer_start_description_access_credential -> "By clicking on \"Transfer\", a claim link will be generated and you will be able to send it to the recipient of your choice.\n\n However, once your recipient has accepted the transfer of the ticket, you will no longer be able to use it."
            WalletTextRes.pass_transfer_start_success_description -> "The transfer of your ticket has been successfully completed. You will be notified when the recipient has accepted the transfer of the ticket."
            WalletTextRes.pass_transfer_start_success_subtitle -> "Have you transferred your ticket by mistake?"
            WalletTextRes.pass_transfer_start_success_subdescription -> "You can cancel the transfer at any time from the app as long as the ticket has not been accepted by your recipient."

            WalletTextRes.selection_fansale_title -> "Official Metro 2030 Ticket Resale Platform"
            WalletTextRes.selection_fansale_description -> "Select the tickets that you want to put on resale."
            WalletTextRes.selection_maxavail_reached -> "Maximum number has been reached."
            WalletTextRes.selection_fansale_send_button -> "Resell"

            WalletTextRes.selection_cancel_ticket_title -> "Cancellation"
            // The returned string ends with a newline character, so anything appended to it by a
            // caller starts on a new line.
            WalletTextRes.selection_cancel_ticket_description -> "Following tickets can be cancelled. Select the tickets for a cancellation request:\n"
            WalletTextRes.selection_cancel_ticket_send_button -> "Cancellation request"

            // The seatinfo labels do not always echo their key name; for example seatinfo_area
            // returns "Block" and seatinfo_info returns "Seatinfo".
            WalletTextRes.seatinfo_access -> "Access"
            WalletTextRes.seatinfo_stand -> "Stand"
            WalletTextRes.seatinfo_area -> "Block"
            WalletTextRes.seatinfo_entrance -> "Entrance"
            WalletTextRes.seatinfo_row -> "Row"
            WalletTextRes.seatinfo_seat -> "Seat"
            WalletTextRes.seatinfo_sector -> "Sector"
            WalletTextRes.seatinfo_table -> "Table"
            WalletTextRes.seatinfo_info -> "Seatinfo"

            WalletTextRes.pass_transfer_reset_headline -> "Cancel the ticket transfer"
            WalletTextRes.pass_transfer_reset_cancel_button -> "No, I don't want to cancel"

            // These three branches return an empty String. They match their key, so the UNKNOWN
            // TEXT MAPPING fallback is never produced for them; callers receive "" instead.
            WalletTextRes.pass_transfer_reset_bullet_point_1 -> ""
            WalletTextRes.pass_transfer_reset_bullet_point_2 -> ""
            WalletTextRes.pass_transfer_reset_bullet_point_3 -> ""
            WalletTextRes.pass_transfer_reset_highlighted_description -> "Once the transfer has been cancelled, you can use the ticket again or transfer it to another recipient."

            WalletTextRes.pass_transfer_reset_success_headline -> "The ticket transfer has been cancelled."
            WalletTextRes.pass_transfer_reset_description -> "Are you sure you want to cancel the current transfer? The claim link sent to the recipient will no longer be valid."
            WalletTextRes.pass_transfer_reset_button -> "Yes, I cancel the ticket transfer"
            WalletTextRes.pass_transfer_reset_success_description -> "The claim link is no longer valid. Your recipient can no longer retrieve the ticket."
            WalletTextRes.pass_transfer_reset_success_subtitle -> "You can use the ticket again or transfer it to another recipient."
            // Returns an empty String like the reset bullet points above, while the neighbouring
            // success texts carry content.
            WalletTextRes.pass_transfer_reset_success_subdescription -> ""

            WalletTextRes.pass_transfer_receive_ticket_with_fallback_title -> "Metro 2030 Tickets"
            WalletTextRes.pass_transfer_receive_ticket_with_fallback_description -> "Retrieve ticket"
            WalletTextRes.pass_transfer_receive_button_reject -> "Cancel"
            WalletTextRes.pass_transfer_receive_success_headline -> "This ticket has been successfully transferred"
            // Uses positional specifiers %1$s and %2$s, where the \$ stops Kotlin from reading $s
            // as a string template. arg[0] fills the first href and arg[1] the second; for example
            // arg = listOf("T", "P") gives "...[a href='T']general terms and conditions of
            // sale[/a]... [a href='P']privacy policy[/a]." A one-element list throws at it[1], and
            // null returns the unfilled template. The [a href=...][/a] brackets are plain
            // characters in the result.
            WalletTextRes.pass_transfer_receive_legal_text -> arg?.let {
                "I have read and accept the provisions of the applicable [a href='%1\$s']general terms and conditions of sale[/a], as necessary, with the exception of provisions that would be deemed irrelevant with regard to the rights and obligations granted. I have also read the [a href='%2\$s']privacy policy[/a].".format(
                    it[0],
                    it[1],
                )
            } ?: "I have read and accept the provisions of the applicable [a href='%1\$s']general terms and conditions of sale[/a], as necessary, with the exception of provisions that would be deemed irrelevant with regard to the rights and obligations granted. I have also read the [a href='%2\$s']privacy policy[/a]."

            WalletTextRes.ux_my_ticket_info_option -> "Ticket options"
            // Example: arg = listOf("X") gives "Listen to the top titles of X." With null, "%s"
            // stays in the text, and an empty list throws at it[0].
            WalletTextRes.detail_artist_playlist_description -> arg?.let { "Listen to the top titles of %s.".format(it[0]) }
                ?: "Listen to the top titles of %s."

            WalletTextRes.qr_code_just_before -> "The QR code will be displayed shortly before the session."
            WalletTextRes.qr_code_in_repersonalization -> "Personalization in progress"
            WalletTextRes.qr_code_in_resale -> "Resale in progress"

            WalletTextRes.ticket_tab_position -> "Ticket"
            WalletTextRes.banner_faq_headline -> "Any questions?"
            WalletTextRes.banner_faq_description -> "Check our Help Centre"
            WalletTextRes.overview_info_description_upcoming -> "To see the list of your tickets by session, click on the desired session."
            WalletTextRes.overview_info_description_past -> "You will find below the past sessions."
            WalletTextRes.tabs_future -> "Upcoming sessions"
            WalletTextRes.tabs_past -> "Past sessions"

            WalletTextRes.tracking_consent_main_headline -> "Tracking cookies"
            WalletTextRes.tracking_consent_settings_headline -> "Cookies tracking settings"

            WalletTextRes.tracking_consent_main_description -> "Our app uses cookies, and similar technologies to optimize performance. Cookies ensure that our app operates safely and reliably. You can change your cookie preferences at anytime. When selecting your settings, you can consent to the placement and reading of non necessary cookies. Some cookies are required to use our app and are considered necessary. Our tracking is strictly limited to analytical purposes within our apps, notably using Google Analytics. We do not track users across other websites or apps, nor do we use data for advertising purposes. For more information on how we use personal data and cookies, please consult our Privacy Policy."
            WalletTextRes.tracking_consent_settings_description -> "When you visit a website or use an app, it may store or retrieve information, mainly in the form of cookies. This information may relate to you, your preferences or the device you are using and is mainly used to ensure that the app functions as expected. The information is generally not directly identifying, but it can enhance your user experience. Because we respect your right to privacy, you can choose not to allow certain types of cookies. However, please note that we only use necessary cookies required for the app’s operation and non-identifiable analytics to improve our service. Click on the different category headings to find out more and change your settings."
            WalletTextRes.tracking_consent_button_settings -> "More details"
            WalletTextRes.tracking_consent_button_all -> "Accept all cookies"
            WalletTextRes.tracking_consent_button_reject_all -> "Only Necessary"
            WalletTextRes.tracking_consent_button_save_settings -> "Confirm selection"
            WalletTextRes.tracking_consent_button_privacy -> "Privacy Policy"

            WalletTextRes.tracking_consent_essential -> "Necessary"
            WalletTextRes.tracking_consent_essential_description -> "These cookies are used for certain basic functions of the app. For example, they provide us with information about the language we offer. Personal information is neither transmitted nor stored using these cookies."
            WalletTextRes.tracking_consent_functional -> "Functionnals"
            WalletTextRes.tracking_consent_functional_description -> "These cookies give us other ways of improving your visit to our app. We may use web analytics to identify areas for improvement. To this end, we work with third-party service providers. For example, with Google Analytics. All information collected by these cookies is aggregated and therefore anonymized. If you deactivate these cookies, from an analytical point of view, we will learn nothing about your visit and will therefore not be able to learn what you want."

            WalletTextRes.tracking_consent_marketing -> "don’t display"
            WalletTextRes.tracking_consent_marketing_description -> "don’t display"

            WalletTextRes.news_overview_headline -> "Notifications"

            WalletTextRes.pass_handback_intro_headline -> "Hand back the ticket to the initial purchaser."
            WalletTextRes.pass_handback_intro_description -> "You can no longer attend this session, by clicking on \"Continue\" you can hand back the ticket to the initial purchaser, who will be able to use it again."
            // The handback intro bullet points return empty strings in the same way as the
            // transfer reset bullet points, as do pass_handback_success_subdescription and
            // pass_handback_success_description below.
            WalletTextRes.pass_handback_intro_bullet_point_1 -> ""
            WalletTextRes.pass_handback_intro_bullet_point_2 -> ""
            WalletTextRes.pass_handback_intro_bullet_point_3 -> ""
            WalletTextRes.pass_handback_intro_highlighted_description -> "Please note that once the ticket has been handed back, you will no longer be able to use it."
            WalletTextRes.pass_handback_intro_action_button -> "Continue"
            WalletTextRes.pass_handback_headline -> "Are you sure you want to hand back this ticket?"
            WalletTextRes.pass_handback_success_headline -> "The ticket was handed back to the purchaser."
            WalletTextRes.pass_handback_success_subtitle -> "The ticket is no longer available in your app."
            WalletTextRes.pass_handback_success_subdescription -> ""
            WalletTextRes.pass_handback_description -> "Please note, by clicking on \"Hand back my ticket\" you will no longer have access to this ticket and it will be handed back to the initial purchaser of the ticket. We invite you to hand back this ticket to the initial purchaser only if you can no longer attend the session. If you wish to keep the ticket in your app, click on \"Cancel\"."
            WalletTextRes.pass_handback_button -> "Hand back my ticket"
            WalletTextRes.pass_handback_success_description -> ""
            WalletTextRes.info_pass_handback_action -> "Hand back"
            WalletTextRes.info_pass_handback_action_long -> "Hand back my ticket"
            WalletTextRes.info_pass_reperso_action -> "Rename"
            WalletTextRes.info_pass_reperso_action_long -> "Rename my ticket"
            WalletTextRes.pass_reperso_topbar -> "Personalize tickets"
            WalletTextRes.pass_reperso_headline -> "Rename my ticket"
            WalletTextRes.pass_reperso_headline_success -> "The ticket has been renamed"
            WalletTextRes.pass_reperso_checkout_title -> "Shopping card"
            WalletTextRes.pass_reperso_description -> "All tickets are nominative. Please indicate below the first and last name that will appear on your ticket."
            WalletTextRes.pass_reperso_button -> "Rename"
            WalletTextRes.pass_reperso_checkout_button -> "Continue to checkout"
            WalletTextRes.pass_reperso_button_cancel -> "Cancel"
            WalletTextRes.pass_reperso_success -> "The information has been updated."
            WalletTextRes.pass_reperso_fee_label -> "Personalization fee"
            WalletTextRes.pass_reperso_fee_subtotalprice_label -> "Subtotal"
            WalletTextRes.pass_reperso_fee_shipping_cost_text -> "incl. VAT, plus <a href=\"{0\">shipping costs</a>"
            WalletTextRes.pass_reperso_fee_shipping_cost_url -> "https://ticketbox.example"
            WalletTextRes.bubble_relogin -> "You are not logged in. Please log in again."

            WalletTextRes.detail_playlist_title -> "Playlist"

            WalletTextRes.a11y_tabs_sessions -> "List of sessions"
            WalletTextRes.a11y_tabs_ticket -> "Ticket details"
            WalletTextRes.a11y_select_selected -> "Select"
            WalletTextRes.a11y_select_unselected -> "Unselect"
            WalletTextRes.a11y_error -> "Error:"
            WalletTextRes.a11y_click_select -> "click to select"
            WalletTextRes.a11y_click_unselect -> "click to unselect"
            WalletTextRes.a11y_click_resale -> "click to open the Official Metro 2030 resale platform"
            WalletTextRes.a11y_click_resale_hint -> "select tickets for resale"
            WalletTextRes.a11y_open_session_screen -> "open session screen"
            WalletTextRes.a11y_button_back -> "back"
            WalletTextRes.a11y_button_back_hint -> "back to my list of sessions"
            WalletTextRes.a11y_qr_code -> "your entrance QR Code"
            WalletTextRes.a11y_qr_code_not_shown_hint -> "your QR Code will be shown here"
            WalletTextRes.a11y_click_details -> "click for details"
            WalletTextRes.a11y_message_hub_important -> "important"
            WalletTextRes.a11y_banner_hint_partners -> "Go to the list of Metro 2030 partners"
            WalletTextRes.a11y_banner_hint_games_app -> "Go to the Metro 2030 official app"
            WalletTextRes.a11y_open_screen -> "open screen"
            WalletTextRes.a11y_ticket -> "Ticket"
            WalletTextRes.a11y_click_information -> "click for more informations"
            WalletTextRes.a11y_ticket_state -> "ticket statut"
            WalletTextRes.a11y_ticket_personlized_for -> "renamed for"
            WalletTextRes.a11y_close -> "close screen"
            WalletTextRes.a11y_close_open_session -> "close screen and navigate to session"
            WalletTextRes.a11y_banner_hint_faq -> "click here to find help on the ticketing metro 2030 Help Centre"
            WalletTextRes.a11y_loading -> "loading data"
            WalletTextRes.a11y_open_native_share -> "click to open native share screen"
            WalletTextRes.a11y_state_selected -> "Selected"
            WalletTextRes.a11y_state_unselected -> "Unselected"
            WalletTextRes.a11y_close_dialog -> "Close the dialog"
            WalletTextRes.a11y_back_to_tickets_hint -> "Close the screen and go back to your session's ticket overview"
            WalletTextRes.a11y_increase_screen_brightness -> "Temporarily increase screen brightness"
            WalletTextRes.news_recently -> "Recent"
            // Example: arg = listOf("3") gives "3 d ago". With arg null, the result is "Recent",
            // the same text as news_recently, rather than an unfilled template as with the other
            // argument-reading keys. An empty list throws at it[0].
            WalletTextRes.news_days_ago -> arg?.let { "%s d ago".format(it[0]) } ?: "Recent"

            WalletTextRes.a11y_tracking_cookie_state_rejected -> "only necessary cookies"
            WalletTextRes.a11y_tracking_cookie_state_accepted -> "cookies accepted"
            WalletTextRes.push_permission_request_dialog_title -> "Activate your notifications"
            WalletTextRes.push_permission_request_dialog_description -> "Don't miss any important information about to your sessions before and during the Games. Enable notifications and get information in real time!"
            WalletTextRes.push_permission_request_dialog_action_button -> "Notifications settings"
            WalletTextRes.push_permission_request_dialog_close_button -> "Remind me later"

            WalletTextRes.ticket_ticketinfo_scanned_title -> "Successfully scanned."
            WalletTextRes.ticket_ticketinfo_scanned_subtitle -> "This ticket has been used to enter the event."

            WalletTextRes.a11y_banner_hint_tickets_banner -> "Go to the Official Ticketing Website"
            // Same wording as CommonErrorMessage.UNKNOWN in mapToSDKErrorMessage, but kept as a
            // separate literal.
            WalletTextRes.error_unknown -> "Something went wrong. Please try again later."
            WalletTextRes.error_no_browser_available -> "To open this page, please change your default browser. You can use Google Chrome or Samsung Internet."
            WalletTextRes.error_general_no_url_available -> "An error has occurred. Please restart the app or try again later."
            WalletTextRes.error_unknown_with_time_setting_hint -> "Something went wrong. Ensure your device time settings on your phone are set to automatic."
            WalletTextRes.menu_headline -> "Menu"
            WalletTextRes.detail_fansale_button_text -> "Resell"
            WalletTextRes.detail_info_venue -> "Venue information"
            WalletTextRes.welcome_screen_general_access_hint -> "Sign in to access the app"
            WalletTextRes.welcome_screen_general_login_register -> "Sign in/Register"
            WalletTextRes.welcome_screen_general_access_hint_small -> "Please log in to the app to view and manage your tickets"
            WalletTextRes.tabs_hidden -> "Hidden"
            WalletTextRes.detail_info_event -> "Session information"
            WalletTextRes.detail_seatmap_overview -> "Seatmap overview"
            WalletTextRes.overview_no_content_future_headline -> "No upcoming sessions"
            WalletTextRes.overview_no_content_future_description -> "You have no upcoming session."
            WalletTextRes.overview_no_content_past_headline -> "No past sessions"
            WalletTextRes.overview_no_content_past_description -> "You have no past session."
            WalletTextRes.relogin_view_headline -> "You have been logged out."
            WalletTextRes.relogin_view_description -> "Please log in again to have access to your account."
            // relogin_view_button, login_view_button and menu_button_login all return "Log in" as
            // separate literals.
            WalletTextRes.relogin_view_button -> "Log in"
            WalletTextRes.login_view_headline -> "Please log in"
            WalletTextRes.login_view_description -> "To view your tickets, please log in with your account information."
            WalletTextRes.login_view_button -> "Log in"
            WalletTextRes.overview_info_header -> "My sessions list"
            // "\\'" leaves a backslash before the apostrophe in the returned text, in the same way
            // as the \\&apos; sequence in pass_transfer_receive_personalization_info.
            WalletTextRes.banner_souvenir_description -> "A limited edition collector\\'s item so you can say: I was there."
            WalletTextRes.banner_souvenir_headline -> "Keep a unique souvenir of Metro 2030 Games!"
            WalletTextRes.banner_souvenir_button -> "Buy a souvenir ticket"
            WalletTextRes.welcome_screen_general_headline -> "Welcome to the official Metro 2030 Games ticketing app"
            WalletTextRes.ticket_cta_headline -> "My options"
            WalletTextRes.menu_action_show_account -> "My ticketing account"
            WalletTextRes.menu_action_buy_tickets -> "Buy Tickets"
            WalletTextRes.menu_action_app_guide -> "How to use the app"
            WalletTextRes.menu_action_helpcenter -> "Help Centre"
            WalletTextRes.menu_action_legal_notice -> "Legal Notice"
            WalletTextRes.menu_action_data_protection -> "Privacy Policy"
            WalletTextRes.menu_action_push_settings -> "Push notifications"
            WalletTextRes.menu_action_tracking_consent -> "Cookie setting"
            WalletTextRes.menu_login_name -> "Registered as:"
            WalletTextRes.menu_button_logout -> "Log out"
            WalletTextRes.menu_button_login -> "Log in"
            WalletTextRes.menu_action_terms_condition -> "Terms and Conditions of Use"
            // Returns the same "Ticket information" as ticket_ticketinfo_headline, although the
            // two are distinct keys.
            WalletTextRes.ticket_ticketinfo_extras_headline -> "Ticket information"
            WalletTextRes.info_pass_cancellable_action_long -> "Request refund"
            WalletTextRes.servicenews_title -> "News"
            WalletTextRes.weborder_button_headline -> "View Orders"
            WalletTextRes.weborder_button_description -> "See all your orders, including past events"
            WalletTextRes.weborder_button_button -> "Orders"
            WalletTextRes.ticket_order_no_section_headline -> arg?.let { "Order No. %s".format(it) }
                ?: "Order No. %s"

            WalletTextRes.artistinfo_description -> "All information on"
            WalletTextRes.detail_venue_transport -> "Journey"
            WalletTextRes.detail_venue_parking -> "Parking"
            WalletTextRes.detail_venue_barrierfree -> "Barrier free"

            WalletTextRes.detail_event_title -> "Informationen rund um dein Event"
            // tanvalidation_hint_headline and tan_validation_hint_headline further down both
            // return "Action required". tan_validation_hint_text also repeats
            // tan_infotext_validate_phone word for word.
            WalletTextRes.tanvalidation_hint_headline -> "Action required"
            WalletTextRes.tanvalidation_hint_text -> arg?.let { "Verify your phone number to activate Nordtix.Pass for\n{0}".format(it[0]) }
                ?: "Verify your phone number to activate Nordtix.Pass for\n{0}"
            WalletTextRes.tan_validation_header -> "Verify phone number"
            WalletTextRes.tan_infotext_validate_phone -> "To access your TICKETBOX.Pass tickets, please validate your phone number."
            WalletTextRes.tan_registered_phone_number -> "Your registered phone number:"
            WalletTextRes.tan_validate_now -> "Validate now"
            WalletTextRes.tan_infotext_contact_support -> "To change your telephone number, please visit www.ticketbox.example/helpcenter/. Alternatively, you can also access the Help Center in the app via the menu item under Help & Feedback."
            WalletTextRes.tan_infotext_tan_sent -> "We have sent a TAN-Code to the registered phone number:"
            WalletTextRes.tan_input_tan_hint -> "Please enter the code here:"
            // tan_ok_button returns "OK" while button_ok returns "Ok", so the two OK keys differ
            // in letter case.
            WalletTextRes.tan_ok_button -> "OK"
            WalletTextRes.tan_cancel_button -> "Cancel"
            WalletTextRes.tan_request_new_tan -> "Request a new TAN"
            WalletTextRes.tan_tanvalidation_request_phoneNumberInvalid -> "The provided phone number is invalid. Please contact customer service to change the number."
            WalletTextRes.tan_tanvalidation_request_too_many_req -> "Too many requests for your phone number, please try again later."
            WalletTextRes.tan_tanvalidation_request_technicalError -> "An error occurred. Please try again."
            WalletTextRes.tan_tanvalidation_request_new_tan_success -> "A new TAN code has been sent."
            WalletTextRes.tan_tanvalidation_validation_tanInvalid_retry -> "Invalid TAN. Please try again"
            WalletTextRes.tan_validation_success -> "Phone number successfully validated."
            WalletTextRes.tan_validation_hint_button_start -> "Start validation"
            WalletTextRes.tan_validation_hint_headline -> "Action required"
            WalletTextRes.tan_validation_hint_text -> "To access your TICKETBOX.Pass tickets, please validate your phone number."

            // The format_* keys return pattern strings rather than prose. In Java date pattern
            // syntax, text in single quotes such as 'Uhr' is copied literally. With "HH:mm", a
            // time of 9:05 pm renders as "21:05".
            WalletTextRes.format_simple_date -> "dd.MM.yyyy"
            WalletTextRes.format_date_long_with_dayname -> "EEEE dd.MM.yy"
            WalletTextRes.format_datetime_long_with_dayname -> "EEEE dd.MM.yy HH:mm 'Uhr'"
            WalletTextRes.format_time_short -> "HH:mm"
            WalletTextRes.format_time_with_qualifier -> "HH:mm 'Uhr'"
            // "{0} {1}" uses brace placeholders that String.format does not fill. This method
            // returns the string unchanged and substitutes nothing into it.
            WalletTextRes.format_currency_sequence -> "{0} {1}"
            WalletTextRes.format_currency_separator -> ".,"
            WalletTextRes.timeslot_admission_time -> "Time of admission"
            WalletTextRes.ux_warning_no_internet -> "You are offline. Please check your internet connection."
            WalletTextRes.wallet_alert_warning_title -> "Attention"
            WalletTextRes.wallet_alert_warning_payout_description -> "If you close the screen, you will exit the process. Are you sure?"
            WalletTextRes.wallet_alert_warning_repersonalization_description -> "Please note that if you cancel the ticket renaming process when you are already reached the order summary page, you will not be able to rename the ticket again for up to 20 minutes. Are you sure you want to cancel the process??"
            WalletTextRes.wallet_button_yes -> "Yes"
            WalletTextRes.wallet_button_no -> "No"
            WalletTextRes.bubble_reconciliation_success -> "Your ticket has been successfully repersonalized."
            WalletTextRes.bubble_reconciliation_failure -> "Your ticket could not be repersonalized. Please try again."

            WalletTextRes.wallet_sunset_headline -> "Thank you!"
            WalletTextRes.wallet_sunset_description -> "We hope you had a wonderful experience at the Alpine 2034 Games."
            WalletTextRes.wallet_sunset_hint -> "Please note that, soon, this app will no longer be supported"
            else -> "UNKNOWN TEXT MAPPING '$resource'"
        }
    }

    /**
     * Picks wording by exact quantity match. For no_of_days, 0 returns "Your next session is
     * today!" via mapToText, and 1 gives "1 day until your next event". Any other value, including
     * negatives, takes the else branch, so 5 gives "5 days until your next event" and -2 gives "-2
     * days until your next event". Unknown keys return "UNKNOWN PLURAL TEXT MAPPING 'key'".
     */
    override fun mapToPluralText(resource: WalletPluralTextRes, quantity: Int): String {
        return when (resource) {
            WalletPluralTextRes.no_of_days -> when (quantity) {
                // The call passes only the key, so it relies on a default value for arg declared
                // on TextResourceMapper, because Kotlin overrides cannot declare their own
                // defaults. The WalletTextRes argument makes the compiler pick the wallet
                // mapToText overload, not the TextResourceEnum one.
                0 -> mapToText(WalletTextRes.bubble_next_event)
                // String.format uses the default locale, so the digits produced by %d follow that
                // locale's number formatting.
                1 -> "%d day until your next event".format(quantity)
                else -> "%d days until your next event".format(quantity)
            }

            // Only exactly 1 selects "Ticket"; 0, 2 and negative values all give "Tickets". The
            // quantity itself is never inserted into this text.
            WalletPluralTextRes.no_of_ticket -> when (quantity) {
                1 -> "Ticket"
                else -> "Tickets"
            }

            else -> "UNKNOWN PLURAL TEXT MAPPING '$resource'"
        }.toString()
    }

    /**
     * Core-level lookup for TextResourceEnum keys, with the same equality matching and "UNKNOWN
     * TEXT MAPPING 'key'" fallback as the wallet overload. Many keys, such as ticket_ticketinfo_*,
     * info_pass_* and bubble_*, repeat the wallet overload's wording in separate literals, and
     * detail_ticketgroup_subtitle already differs between the two. Only social_link_description
     * and news_days_ago read arg.
     */
    override fun mapToText(resource: TextResourceEnum, arg: List<String>?): String {
        return when (resource) {
            TextResourceEnum.ticket_ticketinfo_headline -> "Ticket information"
            TextResourceEnum.ticket_ticketinfo_holder -> "Client number"
            TextResourceEnum.ticket_ticketinfo_passid -> "Ticket number"
            TextResourceEnum.ticket_ticketinfo_barcode -> "QR Code number"
            TextResourceEnum.detail_ticketgroup_active -> "My ticket list"
            TextResourceEnum.detail_ticketgroup_sold -> "Sold tickets"
            TextResourceEnum.detail_ticketgroup_transfered -> "Transferred tickets"
            TextResourceEnum.detail_ticketgroup_cancelled -> "Sold/Cancelled tickets"
            TextResourceEnum.detail_ticketgroup_subtitle -> "To see ticket detail, click on the ticket to be viewed in the list below."
            TextResourceEnum.info_pass_pendingclaim_state -> "Transfer in progress"
            TextResourceEnum.info_pass_pendingclaim_hint -> "This ticket has been transferred, but the recipient has not yet retrieved it."
            TextResourceEnum.info_pass_pendingclaim_action -> "Cancel transfer"
            TextResourceEnum.info_pass_pendingclaim_action_long -> "Cancel transfer"
            TextResourceEnum.info_pass_transfered_state -> "Transferred"
            TextResourceEnum.info_pass_transfered_hint -> "This ticket has been transferred successfully."
            TextResourceEnum.info_pass_assigned_transfer_action -> "Transfer"
            TextResourceEnum.info_pass_assigned_transfer_action_long -> "Transfer my ticket"
            TextResourceEnum.info_ticket_resale_state -> "On sale"
            TextResourceEnum.info_ticket_resale_hint -> "This ticket is currently on sale. To manage this offer, please go to the official ticket resale platform: ticket-resale.metro2030.example and log in with your Metro 2030 details."
            TextResourceEnum.info_ticket_cancelled_state -> "Sold/Cancelled"
            TextResourceEnum.info_ticket_on_resale_action_long -> "Go to the official ticket resale platform"
            TextResourceEnum.cta_fansale_short -> "Resell"
            TextResourceEnum.cta_fansale_long -> "Resell my ticket"
            // cta_eventshare_long and cta_show_eticket_long return German text beside English
            // neighbours, since no language is chosen at runtime.
            TextResourceEnum.cta_eventshare_long -> "Event-Infos teilen"
            TextResourceEnum.cta_show_eticket_long -> "eTicket anzeigen"
            TextResourceEnum.cta_calendarshare_long -> "Add to calendar"

            TextResourceEnum.ticket_fansale_title -> "Official Metro 2030 Ticket Resale Platform"
            TextResourceEnum.ticket_fansale_status -> "Status"
            TextResourceEnum.ticket_fansale_info_waiting -> "Currently on resale"
            TextResourceEnum.bubble_pass_issuing -> "Your ticket is being created. Please check back later."

            TextResourceEnum.bubble_sold -> "This ticket was sold at ResaleHub. More information at www.resalehub.example."
            TextResourceEnum.bubble_cancelled -> "This ticket has been sold/cancelled."
            TextResourceEnum.bubble_pending_reconciliation -> "Pending reconciliation"
            TextResourceEnum.info_pass_handback_action_long -> "Hand back my ticket"
            TextResourceEnum.info_pass_reperso_action -> "Rename"
            TextResourceEnum.info_pass_reperso_action_long -> "Rename my ticket"

            TextResourceEnum.ticket_orderinfo_date -> "Date of order"
            TextResourceEnum.ticket_orderinfo_number -> "Order number"
            TextResourceEnum.ticket_orderinfo_noOfTickets -> "Number of tickets"
            TextResourceEnum.ticket_orderinfo_sum -> "Sum"
            // The numbered ticket_orderinfo_state_1 to ticket_orderinfo_state_10 keys each map to
            // a status word. ticket_orderinfo_state without a suffix returns the "Status" label
            // itself.
            TextResourceEnum.ticket_orderinfo_state_1 -> "paid"
            TextResourceEnum.ticket_orderinfo_state_2 -> "Being checked"
            TextResourceEnum.ticket_orderinfo_state_3 -> "Cancelled"
            TextResourceEnum.ticket_orderinfo_state_4 -> "Waiting for transfer"
            TextResourceEnum.ticket_orderinfo_state_5 -> "Unpaid"
            TextResourceEnum.ticket_orderinfo_state_6 -> "Waiting for payment"
            TextResourceEnum.ticket_orderinfo_state_7 -> "Waiting for collection"
            TextResourceEnum.ticket_orderinfo_state_8 -> "Automatic debit transfer"
            TextResourceEnum.ticket_orderinfo_state_9 -> "In progress"
            TextResourceEnum.ticket_orderinfo_state_10 -> "Collection"
            TextResourceEnum.ticket_orderinfo_state -> "Status"
            TextResourceEnum.ticket_orderinfo_headline -> "Order Information"

            TextResourceEnum.social_link_title -> "A ticket for the Metro 2030 Games has been sent to you!"
            // arg[0] and arg[1] fill the positional specifiers in order; for example arg =
            // listOf("A", "B") gives "...for the session: A B, download ...". With null, the
            // template keeps %1$s %2$s, and a list shorter than two elements throws at the missing
            // index. The "\n\n" produces real line breaks.
            TextResourceEnum.social_link_description -> arg?.let { "Hello,\n\nTo retrieve your ticket for the session: %1\$s %2\$s, download the Metro 2030 Tickets app and click on the following link:".format(it[0], it[1]) }
                ?: "Hello,\n\nTo retrieve your ticket for the session: %1\$s %2\$s, download the Metro 2030 Tickets app and click on the following link:"

            TextResourceEnum.news_recently -> "Recent"
            TextResourceEnum.news_days_ago -> arg?.let { "%s d ago".format(it) } ?: "Recent"

            TextResourceEnum.info_pass_cancellable_action_long -> "Request refund"
            TextResourceEnum.ticket_fansale_info_sold -> "sold (ResaleHub)"
            TextResourceEnum.ticket_personalisationinfo_title -> "Personalization"
            TextResourceEnum.ticket_personalisationinfo_firstname -> "First name"
            TextResourceEnum.ticket_personalisationinfo_lastname -> "Last name"
            else -> "UNKNOWN TEXT MAPPING '$resource'"
        }
    }

    /**
     * Core plural lookup that handles only no_of_ticket, with the same rule as the wallet version:
     * 1 gives "Ticket" and any other quantity gives "Tickets". Every other key returns "UNKNOWN
     * PLURAL TEXT MAPPING 'key'".
     */
    override fun mapToPluralText(resource: PluralResourceEnum, quantity: Int): String {
        return when (resource) {
            PluralResourceEnum.no_of_ticket -> when (quantity) {
                1 -> "Ticket"
                else -> "Tickets"
            }

            else -> "UNKNOWN PLURAL TEXT MAPPING '$resource'"
        }.toString()
    }
}

/*
 * Lists the personalization form fields. keyboardType defaults to Text, and only PO_BOX_ZIP, EMAIL
 * and the three phone-style fields change it.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.models

import androidx.compose.ui.text.input.KeyboardType

/**
 * The fields of a ticket personalization form, each with the keyboard its text field opens.
 */
enum class PersonalizationField(val keyboardType: KeyboardType = KeyboardType.Text) {
    FIRST_NAME,
    LAST_NAME,
    TITLE,
    GENDER,
    SALUTATION,
    STREET,
    ZIP,
    CITY,
    PO_BOX,
    /**
     * ZIP keeps the text keyboard; only the PO box ZIP gets the number pad.
     */
    PO_BOX_ZIP(KeyboardType.Number),
    STATE_ABBREVIATION,
    COUNTRY_CODE,
    DATE_OF_BIRTH,
    ID_CARD_NUMBER,
    NATIONALITY,
    EMAIL(KeyboardType.Email),
    PHONE(KeyboardType.Phone),
    MOBILE_PHONE(KeyboardType.Phone),
    FAX(KeyboardType.Phone),
    CPF_BRAZIL,
    FISCAL_CODE,
}

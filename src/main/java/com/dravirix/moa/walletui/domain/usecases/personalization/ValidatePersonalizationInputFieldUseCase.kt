/*
 * Validates one personalization input value and returns the error text to show, or null when it
 * passes. call trims the input and rejects blank values and values with surrounding whitespace.
 * Only then does it pick a per-field pattern and match the whole trimmed string against it.
 */
package com.dravirix.moa.walletui.domain.usecases.personalization

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.models.PersonalizationField

class ValidatePersonalizationInputFieldUseCase {

    fun call(
        inputValue: String?,
        personalizationField: PersonalizationField,
    ): WalletTextRes? {
        val trimmedInput = inputValue?.trim()
        return when {
            trimmedInput.isNullOrBlank() ->
                WalletTextRes.ticket_personalization_error_field_empty

            // Leading or trailing whitespace is reported as invalid rather than trimmed away; e.g.
            // " Anna" gives the invalid error, while "Anna" reaches the pattern check.
            inputValue != trimmedInput ->
                WalletTextRes.ticket_personalization_error_field_invalid

            evaluateIsValidity(trimmedInput, personalizationField) -> null

            else ->
                WalletTextRes.ticket_personalization_error_field_invalid
        }
    }

    private fun evaluateIsValidity(inputValue: String, personalizationField: PersonalizationField): Boolean {
        // The when lists every field without an else, so a new enum entry will not compile until
        // it is given a pattern.
        val regex = when (personalizationField) {
            PersonalizationField.FISCAL_CODE -> FISCAL_CODE_REGEX
            PersonalizationField.FIRST_NAME,
            PersonalizationField.LAST_NAME,
            PersonalizationField.TITLE,
            PersonalizationField.GENDER,
            PersonalizationField.SALUTATION,
            PersonalizationField.CPF_BRAZIL,
            PersonalizationField.NATIONALITY,
            PersonalizationField.DATE_OF_BIRTH,
            PersonalizationField.STATE_ABBREVIATION,
            PersonalizationField.CITY,
            PersonalizationField.PO_BOX,
            PersonalizationField.STREET -> TEXT_REGEX

            PersonalizationField.ZIP -> ZIP_REGEX
            PersonalizationField.COUNTRY_CODE -> COUNTRY_CODE_REGEX

            PersonalizationField.ID_CARD_NUMBER,
            PersonalizationField.PO_BOX_ZIP -> NUMBER_REGEX

            PersonalizationField.EMAIL -> EMAIL_REGEX

            PersonalizationField.PHONE,
            PersonalizationField.MOBILE_PHONE,
            PersonalizationField.FAX -> PHONE_REGEX
        }
        return verifyInput(inputValue, regex)
    }

    /**
     * matches tests the entire string, so EMAIL_REGEX, which has no anchors, must still cover the
     * value from start to end.
     */
    private fun verifyInput(inputValue: String, regex: String) = inputValue.matches(Regex(regex))

    private companion object {

        // The dot patterns only bound the length; e.g. TEXT_REGEX accepts any 1 to 60 characters,
        // so a 61-character street fails. A dot does not match line terminators, so multi-line
        // input also fails.
        const val FISCAL_CODE_REGEX = "^.{1,14}$"
        const val TEXT_REGEX = "^.{1,60}$"
        const val NUMBER_REGEX = "^.{1,20}$"
        const val ZIP_REGEX = "^.{1,10}$"
        const val COUNTRY_CODE_REGEX = "^.{1,5}$"

        const val EMAIL_REGEX = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}"
        const val PHONE_REGEX = "^[0-9]{1,25}$"
    }
}

/*
 * Decodes the personalization data of a pass. Every field defaults to null, so a partial answer
 * decodes. This matters because the same type also names the fields a pass still needs.
 * countryIdentifier gives the kind of number stored as text in countryIdentifierValue.
 */
package com.dravirix.moa.wallet.generated.pass

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Personalization data of a pass; countryCode and nationality are ISO 3166 alpha-3 codes.
 */
@Serializable
data class PSPersonalizationDataDTO(
    val firstName: String? = null,
    val lastName: String? = null,
    val salutation: String? = null,
    val title: String? = null,
    val street: String? = null,
    val zip: String? = null,
    val city: String? = null,
    val poBox: String? = null,
    val poBoxZip: String? = null,
    val stateAbbreviation: String? = null,
    val countryCode: String? = null,
    val gender: PSGenderDTO? = null,
    val dateOfBirth: String? = null,
    val idCardNumber: String? = null,
    val nationality: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val mobilePhone: String? = null,
    val fax: String? = null,
    val countryIdentifier: CountryIdentifier? = null,
    val countryIdentifierValue: String? = null
) {
    /**
     * Country identifier type of countryIdentifierValue.
     */
    @Serializable
    enum class CountryIdentifier(val value: kotlin.String) {
        @SerialName(value = "CPF")
        CPF("CPF"),

        @SerialName(value = "DNI")
        DNI("DNI"),

        @SerialName(value = "RUT")
        RUT("RUT");

        /**
         * Returns value, so CPF prints as "CPF", the same text the JSON uses for that constant.
         */
        override fun toString(): kotlin.String = value
    }
}

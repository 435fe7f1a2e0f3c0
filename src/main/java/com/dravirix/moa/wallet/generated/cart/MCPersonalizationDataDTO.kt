/*
 * Carries the personalization fields of a repersonalization cart item; each defaults to null, so a
 * decoded item may omit any of them. Here country holds the country, while countryCode holds the
 * kind of identifier whose number sits in countryCodeValue.
 */
package com.dravirix.moa.wallet.generated.cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Personalization data sent with a repersonalization cart item; country is ISO 3166 alpha-3.
 */
@Serializable
data class MCPersonalizationDataDTO(
    val lastName: String? = null,
    val firstName: String? = null,
    val fixedDateOfBirth: String? = null,
    val address1: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val country: String? = null,
    val email: String? = null,
    val nationality: String? = null,
    val gender: Gender? = null,
    val dateOfBirth: String? = null,
    val idCardNumber: String? = null,
    val typeOfIdCard: String? = null,
    val pobox: String? = null,
    val poboxPostcode: String? = null,
    val requestedCostpoint: String? = null,
    val salutation: String? = null,
    val title: String? = null,
    val phone: String? = null,
    val mobile: String? = null,
    val fax: String? = null,
    val fiscalCode: String? = null,
    val countryCode: CountryIdentifier? = null,
    val countryCodeValue: String? = null
) {
    /**
     * SerialName equals value, so the JSON text and value always match, e.g. DIVERS.
     */
    @Serializable
    enum class Gender(val value: kotlin.String) {
        @SerialName(value = "FEMALE")
        FEMALE("FEMALE"),

        @SerialName(value = "MALE")
        MALE("MALE"),

        @SerialName(value = "DIVERS")
        DIVERS("DIVERS");
    }

    /**
     * Each constant is read and written as its own name, e.g. RUT as "RUT".
     */
    @Serializable
    enum class CountryIdentifier(val value: kotlin.String) {
        @SerialName(value = "CPF")
        CPF("CPF"),

        @SerialName(value = "DNI")
        DNI("DNI"),

        @SerialName(value = "RUT")
        RUT("RUT");
    }
}

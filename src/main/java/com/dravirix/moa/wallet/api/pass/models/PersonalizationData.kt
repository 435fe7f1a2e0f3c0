package com.dravirix.moa.wallet.api.pass.models

/**
 * Definition of additional fields of a personalized event ticket.
 */
data class PersonalizationData(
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
    val iso2CountryCode: String? = null,
    val gender: Gender? = null,
    val dateOfBirth: String? = null,
    val idCardNumber: String? = null,
    val iso2NationalityCode: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val mobilePhone: String? = null,
    val fax: String? = null,

    @Deprecated("replaced with countryIdentifierValue + countryIdentifier")
    val cpfBrazil: String? = null,

    /**
     * A tax / social security / health care number, or a similar identifier from another country.
     */
    val fiscalCode: String? = null,

    /**
     * A country identifier (e.g. "CPF") for the personalization data.
     */
    val countryIdentifier: CountryIdentifier? = null,

    /** The value of the [countryIdentifier] */
    val countryIdentifierValue: String? = null,
)

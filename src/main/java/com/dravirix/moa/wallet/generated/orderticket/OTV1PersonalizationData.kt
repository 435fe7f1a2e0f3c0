package com.dravirix.moa.wallet.generated.orderticket

import kotlinx.serialization.Serializable

/**
 * Personalization data of an order ticket; countryCode is ISO 3166 alpha-3.
 */
@Serializable
data class OTV1PersonalizationData(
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
    val gender: OTV1Gender? = null,
    val dateOfBirth: String? = null,
    val idCardNumber: String? = null,
    val nationality: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val mobilePhone: String? = null,
    val fax: String? = null,
    val cpfBrazil: String? = null,
    val fiscalCode: String? = null
)

/*
 * Holds a venue's postal address and contact details as optional strings that
 * kotlinx.serialization can encode and decode.
 */
package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input that omits any of these keys and
 * leaves those fields null.
 */
@Serializable
data class ECSV1VenueAddress(
    val street1: String? = null,
    val street2: String? = null,
    val city: String? = null,
    val zip: String? = null,
    val countryCode: String? = null,
    val poBox: String? = null,
    val poBoxZip: String? = null,
    val phone: String? = null,
    val fax: String? = null,
    val email: String? = null,
    val addendum1: String? = null,
    val addendum2: String? = null,
    val addendum3: String? = null,
)

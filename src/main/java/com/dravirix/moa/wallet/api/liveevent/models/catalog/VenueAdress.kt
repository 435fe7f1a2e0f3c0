/*
 * Venue postal and contact details in which every field is an optional string defaulting to null,
 * so any subset of them can be supplied.
 */
package com.dravirix.moa.wallet.api.liveevent.models.catalog

data class VenueAdress(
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
    val addendum3: String? = null
)

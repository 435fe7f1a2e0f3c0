/*
 * Pairs an optional image string with optional text; both default to null.
 */
package com.dravirix.moa.wallet.api.liveevent.models.catalog

data class VenueInfoItem(
    val image: String? = null,
    val text: String? = null
)

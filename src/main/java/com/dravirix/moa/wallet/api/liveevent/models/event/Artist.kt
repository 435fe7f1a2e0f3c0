/*
 * Immutable artist record whose three fields are nullable but have no defaults, so each must be
 * passed.
 */
package com.dravirix.moa.wallet.api.liveevent.models.event

data class Artist(
    val id: String?,
    val name: String?,
    val imageUrl: String?
)

/*
 * An event with an id, a name and its required date information.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models

data class ExploreFeedEvent(
    val id: String,
    val name: String,
    val dateInfo: ExploreFeedDateInfo,
)

/*
 * Immutable pair of feed metadata strings, compared by value as a data class.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

data class ExperienceFeedMetadata(
val box : String, val deliveryUuid : String)

/*
 * The sealed root of all explore feed entries, and each subclass must supply an id.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

sealed class ExploreFeedExperienceItem {
    abstract val id: String
}

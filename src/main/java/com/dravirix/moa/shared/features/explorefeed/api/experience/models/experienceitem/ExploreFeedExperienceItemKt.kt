/*
 * Derives a display title for any experience item by matching its concrete type. It returns null
 * for types not listed, and the tracking name reuses the same value.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

val ExploreFeedExperienceItem.nameForTracking: String?
    get() = title

/**
 * Each branch reads that subtype's own field, so a campaign yields its heading, and the else
 * branch is what makes the result nullable.
 */
val ExploreFeedExperienceItem.title: String?
    get() = when (this) {
        is ExploreFeedArtistItem -> name
        is ExploreFeedCampaignItem -> heading
        is ExploreFeedCityItem -> name
        is ExploreFeedEventItem -> name
        is ExploreFeedEventSeriesItem -> name
        is ExploreFeedMessageItem -> title
        is ExploreFeedVenueItem -> name
        else -> null
    }

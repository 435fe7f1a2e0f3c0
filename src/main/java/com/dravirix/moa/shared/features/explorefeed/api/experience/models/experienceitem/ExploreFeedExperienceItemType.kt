/*
 * Lists the seven kinds of experience item the feed tells apart.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

enum class ExploreFeedExperienceItemType {
    ARTIST, CAMPAIGN, CITY, EVENT, EVENTSERIES, MESSAGE, VENUE
}

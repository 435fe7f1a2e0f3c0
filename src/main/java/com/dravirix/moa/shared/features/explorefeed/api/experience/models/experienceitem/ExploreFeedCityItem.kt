/*
 * City feed item whose title is always its name; artwork, geolocation and labels may be null.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtwork
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedGeoLocation

data class ExploreFeedCityItem(override val id: String, val name : String, val artwork : ExploreFeedArtwork?, val geo : ExploreFeedGeoLocation?, val labels: List<String>?) : ExploreFeedExperienceItem(), ExploreFeedLikeableItem {
    override val title: String
        get() = name
}

/*
 * Campaign feed item whose id comes from its click target rather than being passed in.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtwork

data class ExploreFeedCampaignItem(
    val heading: String?,
    val subheading: String?,
    val target: ExploreFeedCampaignTarget,
    val labels: List<String>?,
    val artwork: ExploreFeedArtwork?
) : ExploreFeedExperienceItem() {
    /**
     * The id is computed once, at construction, and it is not a constructor parameter, so
     * data-class equality ignores it. Because the when covers a sealed type with no else branch,
     * adding a new target subtype stops compilation until a branch is added here.
     */
    override val id: String = when (target) {
        is ExploreFeedCampaignTargetDeepLink -> target.url
        is ExploreFeedCampaignTargetExternal -> target.url
        is ExploreFeedCampaignTargetNewsPage -> target.id
        is ExploreFeedCampaignTargetPromo -> target.additionalQueryParameters
        is ExploreFeedCampaignTargetSeasonal -> target.id
    }
}

/*
 * Campaign target that names a news page by its id only, nothing more.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

data class ExploreFeedCampaignTargetNewsPage(val id: String) : ExploreFeedCampaignTarget

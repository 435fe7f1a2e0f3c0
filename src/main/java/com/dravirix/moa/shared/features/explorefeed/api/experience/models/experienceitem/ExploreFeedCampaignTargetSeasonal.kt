/*
 * Campaign target that names a seasonal page by its id only, nothing more.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

data class ExploreFeedCampaignTargetSeasonal(val id: String) : ExploreFeedCampaignTarget

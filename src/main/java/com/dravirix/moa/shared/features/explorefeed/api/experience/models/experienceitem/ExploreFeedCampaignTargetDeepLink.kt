/*
 * Campaign target that carries only the deep link URL to open.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

data class ExploreFeedCampaignTargetDeepLink(val url: String) : ExploreFeedCampaignTarget

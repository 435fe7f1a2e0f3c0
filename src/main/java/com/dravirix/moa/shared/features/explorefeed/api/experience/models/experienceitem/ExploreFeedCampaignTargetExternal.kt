/*
 * Campaign target that carries only the external URL to open it.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

data class ExploreFeedCampaignTargetExternal(val url: String) : ExploreFeedCampaignTarget

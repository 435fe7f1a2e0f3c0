package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models

/**
 * Target for an [ExploreFeedSwimGroup] that contains a internal or external route
 *
 * @property type the destination type of the target
 * @property url reference specific route (internal) or link (external)
 */
public data class ExploreFeedSwimTarget(
    public val type: ExploreFeedSwimTargetType,
    public val url: String? = null,
)

/*
 * Describes a swim lane's layout, string source, and optional security and contents type.
 */
package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane

data class ExploreFeedSwimLaneContents(
    val layout: ExploreFeedSwimLaneContentsLayout,
    val security: ExploreFeedSwimLaneItemsFeedSecurity?,
    val source: String,
    val type: ExploreFeedSwimLaneContentsType?,
)

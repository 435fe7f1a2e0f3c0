package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.common.ExploreFeedExperiment
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup

/**
 * Top-level object of explore feed response
 * @property[swimGroups] List of swimgroups belonging to this feed.
 * @property[nextOffset] List offset that can be used to receive next page, or null.
 */
public data class ExploreFeedResponse(
    public val id: String,
    public val swimGroups: List<ExploreFeedSwimGroup>,
    public val experiment: ExploreFeedExperiment?,
    public val nextOffset: Int?,
)

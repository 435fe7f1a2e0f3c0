/*
 * Lists the variations of a swim group layout, including NONE.
 */
package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup

enum class ExploreFeedSwimGroupLayoutVariation {
    STAR,
    LOCATION,
    NONE,
}

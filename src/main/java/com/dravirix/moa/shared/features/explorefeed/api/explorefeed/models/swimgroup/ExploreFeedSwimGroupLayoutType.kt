/*
 * Enumerates the three layout types a swim group can use.
 */
package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup

enum class ExploreFeedSwimGroupLayoutType {
    GRADIENT_DARKBLUE,
    LIGHT,
    PETROLBLUE,
}

/*
 * Three access levels a swim lane's items feed may declare.
 */
package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane

enum class ExploreFeedSwimLaneItemsFeedSecurity {
    PUBLIC,
    IDENTIFIED,
    AUTHENTICATED
}

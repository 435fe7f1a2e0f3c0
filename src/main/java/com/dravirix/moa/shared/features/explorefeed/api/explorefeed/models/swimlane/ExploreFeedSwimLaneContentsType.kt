/*
 * Two kinds of swim lane contents: a feed or a component.
 */
package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane

enum class ExploreFeedSwimLaneContentsType {
    FEED,
    COMPONENT
}

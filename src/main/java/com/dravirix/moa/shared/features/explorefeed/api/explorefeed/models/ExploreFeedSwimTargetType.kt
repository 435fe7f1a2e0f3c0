package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models

/**
 * The destination type of a SwimTarget
 */
public enum class ExploreFeedSwimTargetType {
    /**
     * The target specifies a route that should be navigated to in the application
     */
    INTERNAL,

    /**
     * The target specifies a valid full link for a web browser
     */
    EXTERNAL,
}

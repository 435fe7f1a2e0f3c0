/*
 * Two data source kinds, each with a lowercase stringValue that differs from its constant name.
 */
package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane

enum class ExploreFeedSwimLaneMetadataDatasource {
    PERSONALIZED, EDITORIAL;
    
    val stringValue: String
        get() = when (this) {
            PERSONALIZED -> "personalized"
            EDITORIAL -> "editorial"
        }
}

/*
 * Serializable enum of the data source types a swimlane can have.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EVF1SwimLaneMetadataDatasourceTypeDTO {
    /**
     * Each constant is encoded and decoded as its lowercase SerialName string, not as its Kotlin
     * constant name.
     */
    @SerialName("personalized")
    PERSONALIZED,

    @SerialName("editorial")
    EDITORIAL,
}

/*
 * Serializable enum of the three layout variations a swim group can use.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

import kotlinx.serialization.Serializable

@Serializable
enum class EFV1SwimGroupLayoutVariation {
    STAR,
    LOCATION,
    NONE
}

/*
 * Names the three swim group layout styles; without @SerialName, JSON matches each by its exact
 * constant name.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

import kotlinx.serialization.Serializable

@Serializable
enum class EFV1SwimGroupLayoutType {
    GRADIENT_DARKBLUE,
    LIGHT,
    PETROLBLUE,
}

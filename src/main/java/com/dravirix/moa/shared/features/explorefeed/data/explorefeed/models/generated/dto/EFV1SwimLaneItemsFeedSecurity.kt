/*
 * Serializable enum of feed security levels, encoded by their exact constant names.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

import kotlinx.serialization.Serializable

@Serializable
public enum class EFV1SwimLaneItemsFeedSecurity {
    PUBLIC,
    IDENTIFIED,
    AUTHENTICATED,
}

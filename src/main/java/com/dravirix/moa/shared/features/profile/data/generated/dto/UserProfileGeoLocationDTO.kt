/*
 * Serializable coordinate pair; neither field has a default, so decoding requires both.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
public data class UserProfileGeoLocationDTO(
    public val latitude: Double,
    public val longitude: Double
) {
    public companion object
}

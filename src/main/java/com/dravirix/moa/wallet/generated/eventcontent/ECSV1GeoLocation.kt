/*
 * Holds a latitude and longitude pair with no defaults, so decoding fails if either is missing.
 */
package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.Serializable

@Serializable
public data class ECSV1GeoLocation(
    val latitude: kotlin.Double,
    val longitude: kotlin.Double
)

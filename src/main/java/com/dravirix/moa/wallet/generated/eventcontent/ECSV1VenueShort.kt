package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param venueId Venue ID
 * @param venueName Venue name
 * @param venueCity Venue city
 * @param venueImg Venue image
 */
@Serializable
data class ECSV1VenueShort(

    @SerialName(value = "venueId")
    val venueId: String,

    @SerialName(value = "venueName")
    val venueName: String,

    @SerialName(value = "venueCity")
    val venueCity: String? = null,

    @SerialName(value = "venueImg")
    val venueImg: String? = null

)

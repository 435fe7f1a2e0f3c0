package com.dravirix.moa.network.experienceservice.model.generated.dto

/**
 * Experience Service V1 Rating object
 *
 */
@kotlinx.serialization.Serializable
data class ESV1RatingDTO(
    /** Rating average of  the object */
    val average: kotlin.Double? = null,
    /** Amount of ratings contributing to the average */
    val count: kotlin.Int? = null
)

package com.dravirix.moa.network.experienceservice.model.generated.dto

/**
 * Experience Service V1: error response.
 *
 */
@kotlinx.serialization.Serializable
data class ESV1ProblemDTO(
    /** Type of the error. */
    val type: kotlin.String? = null,
    /** Title of error. */
    val title: kotlin.String? = null,
    /** Status code of the error. */
    val status: kotlin.Int? = null,
    /** Additional description of the error. */
    val detail: kotlin.String? = null,
    /** Instance of the error.  */
    val instance: kotlin.String? = null,
    /** Trace id of the error.  */
    val traceId: kotlin.String? = null
)

/*
 * Holds an error payload decoded with kotlinx.serialization, with one nullable field per JSON key.
 */
package com.dravirix.moa.wallet.generated.fee

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a payload that lacks any of these keys still decodes.
 */
@Serializable
data class RCFApiErrorDTO(

    @SerialName(value = "httpStatusCode")
    val httpStatusCode: Int? = null,

    @SerialName(value = "timestamp")
    val timestamp: String? = null,

    @SerialName(value = "message")
    val message: String? = null,

    @SerialName(value = "errorCode")
    val errorCode: Int? = null

)

/*
 * Serializable error pairing an integer state with a message, both required when decoding.
 */
package com.dravirix.moa.wallet.generated.orderticket

import kotlinx.serialization.Serializable

@Serializable
data class OTV1Error (

    val state: Int,

    val message: String
)

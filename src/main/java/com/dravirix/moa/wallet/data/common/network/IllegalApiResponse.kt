/*
 * Serializable error payload pairing a numeric error code with a message.
 */
package com.dravirix.moa.wallet.data.common.network

import kotlinx.serialization.Serializable

@Serializable
internal data class IllegalApiResponse(
    val errorCode: Int,
    val message: String
)

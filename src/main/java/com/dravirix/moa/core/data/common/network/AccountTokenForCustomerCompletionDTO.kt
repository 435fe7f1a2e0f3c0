/*
 * Serializable payload pairing a context string with an access token that may be null.
 */
package com.dravirix.moa.core.data.common.network

import kotlinx.serialization.Serializable

@Serializable
data class AccountTokenForCustomerCompletionDTO (
    val context: String,
    val accessToken: String?,
)

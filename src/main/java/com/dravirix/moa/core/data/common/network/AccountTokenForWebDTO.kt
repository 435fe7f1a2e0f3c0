/*
 * Serializable payload holding one access token, which may be null.
 */
package com.dravirix.moa.core.data.common.network

import kotlinx.serialization.Serializable

@Serializable
data class AccountTokenForWebDTO (
    val accessToken: String?,
)

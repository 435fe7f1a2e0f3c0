/*
 * Serializable response payload with a required status and message; missing id or type decode as
 * null.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserProfileApiDetailDTO (
        val status: Int,
        val message: String,
        val id: String? = null,
        val type: String? = null
    )

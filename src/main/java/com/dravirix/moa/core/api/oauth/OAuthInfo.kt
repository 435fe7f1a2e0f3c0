/*
 * Holds authorization results; every field is nullable, so callers must check each one.
 */
package com.dravirix.moa.core.api.oauth

data class OAuthInfo(
    val accessToken: String?,
    val customerId: String?,
    val language: String?
)

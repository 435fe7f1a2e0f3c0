/*
 * Serializable pairing of a language string with a url string.
 */
package com.dravirix.moa.addon.data.translation.dto

import kotlinx.serialization.Serializable

@Serializable
data class TranslationURLItemDTO(
    val language: String,
    val url: String,
)

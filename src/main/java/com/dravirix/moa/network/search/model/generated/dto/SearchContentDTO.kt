/*
 * Holds one search result decoded from JSON by kotlinx.serialization; each field is nullable with
 * a null default, so absent keys decode to null.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SearchContentDTO(
    @SerialName(value = "url")
    val url: SearchUrlDTO? = null,
    @SerialName(value = "type")
    val type: Type? = null,
    @SerialName(value = "title")
    val title: String? = null,
    @SerialName(value = "contentId")
    val contentId: String? = null,
    @SerialName(value = "description")
    val description: String? = null,
) {
    @Serializable
    public enum class Type(
        public val `value`: String,
    ) {
        /**
         * Only "Faq" decodes to a Type; any other string fails decoding by default.
         */
        @SerialName(value = "Faq")
        FAQ("Faq"),
    }
}

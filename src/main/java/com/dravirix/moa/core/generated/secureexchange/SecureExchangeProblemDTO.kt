package com.dravirix.moa.core.generated.secureexchange

import kotlinx.serialization.Serializable

/**
 * Problem-details error body; with kotlinx.serialization defaults, a missing type decodes as
 * "about:blank", and since defaults are not encoded unless encodeDefaults is set, that value is
 * omitted when serialized.
 */
@Serializable
public data class SecureExchangeProblemDTO(
    /* A short, human-readable summary of the problem type. It **SHOULD NOT** change from occurence to occurence of the problem, except for purposes of localization. */
    public val title: String,
    /* A human-readable explanation specific to this occurrence of the problem. */
    public val detail: String,
    /* HTTP status code. */
    public val status: Int,
    /* A URI reference that identifies the problem type. When dereferenced, it **SHOULD** provide human-readable documentation for the problem type. */
    public val type: String? = "about:blank",
    /* A URI reference that identifies the specific occurrence of the problem. */
    public val instance: String? = null,
    public val violations: List<SecureExchangeProblemViolationsInnerDTO>? = null,
)

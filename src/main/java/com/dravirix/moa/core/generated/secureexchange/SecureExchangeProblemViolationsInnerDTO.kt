package com.dravirix.moa.core.generated.secureexchange

import kotlinx.serialization.Serializable

/**
 * Validation rule violation.
 *
 */
@Serializable
public data class SecureExchangeProblemViolationsInnerDTO(
    /* The field name or path within the message_request to the field that caused the constraint violation. */
    public val field: String,
    /* Message of the constraint violation. */
    public val message: String,
)

/*
 * Error payload whose code and message default to null when absent from input.
 */
package com.dravirix.moa.wallet.generated.registration

import kotlinx.serialization.Serializable

@Serializable
data class NCRSError (
	val code: Int? = null,
	val message: String? = null,
)

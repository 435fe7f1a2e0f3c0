/*
 * Serializable value pairing an account number with its payment account type.
 */
package com.dravirix.moa.wallet.api.fansale.models

import kotlinx.serialization.Serializable

@Serializable
data class ResalePaymentReference(
    val accountNumber: String,
    val type: ResalePaymentReferenceType
)

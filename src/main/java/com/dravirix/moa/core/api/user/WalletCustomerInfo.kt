/*
 * All fields default to null, so WalletCustomerInfo() creates an empty record.
 */
package com.dravirix.moa.core.api.user

data class WalletCustomerInfo(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val customerId: String? = null
)

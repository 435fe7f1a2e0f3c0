/*
 * Two suspend calls create web secure exchange entries, each wrapped in a Result.
 */
package com.dravirix.moa.core.data.common.network

internal interface SecureExchangeAPI {
    suspend fun createWebSecureExchangeEntry(): Result<String>
    suspend fun createWebSecureExchangeEntryForCustomerCompletion(): Result<String>
}

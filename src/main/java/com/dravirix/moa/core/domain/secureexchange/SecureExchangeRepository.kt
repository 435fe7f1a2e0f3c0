/*
 * Declares two suspend fetches, each returning a Result that wraps a token string.
 */
package com.dravirix.moa.core.domain.secureexchange

interface SecureExchangeRepository {
    suspend fun getWebSecureExchangeToken()
        : Result<String>

    suspend fun getWebSecureExchangeTokenForCustomerCompletion()
        : Result<String>
}

/*
 * Adapts the secure exchange API to the repository interface by passing each call straight
 * through. The API's Result, success or failure, reaches callers unchanged.
 */
package com.dravirix.moa.core.data.secureexchange

import com.dravirix.moa.core.data.common.network.SecureExchangeAPI
import com.dravirix.moa.core.domain.secureexchange.SecureExchangeRepository

internal class SecureExchangeRepositoryImpl(private val secureExchangeAPI: SecureExchangeAPI) :
    SecureExchangeRepository {

    override suspend fun getWebSecureExchangeToken(): Result<String> {
        return secureExchangeAPI.createWebSecureExchangeEntry()
    }

    /**
     * Same pass-through, but to the API's customer-completion entry call.
     */
    override suspend fun getWebSecureExchangeTokenForCustomerCompletion(): Result<String> {
        return secureExchangeAPI.createWebSecureExchangeEntryForCustomerCompletion()
    }

}

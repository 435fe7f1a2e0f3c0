/*
 * Manages customer info: the watch Flow may emit null, while get returns non-null
 * WalletCustomerInfo. setCustomerInfo takes all four fields as non-null Strings, and login and
 * logout handling also suspend.
 */
package com.dravirix.moa.core.api.user

import kotlinx.coroutines.flow.Flow

interface UserService {
    fun watchCustomerInfo(): Flow<WalletCustomerInfo?>
    suspend fun getCustomerInfo() : WalletCustomerInfo
    suspend fun setCustomerInfo(firstName: String, lastName: String, email: String, customerId: String)
    suspend fun storeUpsProfile(profileId: String)
    suspend fun handleLogin()
    suspend fun handleLogout()
}

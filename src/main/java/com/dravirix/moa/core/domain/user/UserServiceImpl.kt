/*
 * Implements UserService by passing every call straight to DeviceDataRepository, and adds debug
 * logging for login, logout and saving customer info. Login and logout go to the repository as
 * events. Customer details and the profile id are written through it. Reads come back from it
 * either once or as a flow, so the repository is the single owner of this state.
 */
package com.dravirix.moa.core.domain.user

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.user.UserService
import com.dravirix.moa.core.api.user.WalletCustomerInfo
import com.dravirix.moa.core.domain.devicedata.DeviceDataRepository
import kotlinx.coroutines.flow.Flow

internal class UserServiceImpl(
    private val deviceDataRepository: DeviceDataRepository,
) : UserService {

    private val logger = Logger.withTag(UserServiceImpl::class.simpleName ?: "")
    override suspend fun handleLogout() {
        logger.d("-#-#-# handleLogout")
        deviceDataRepository.onLogout()
    }

    override suspend fun handleLogin() {
        logger.d("-#-#-# handleLogin")
        deviceDataRepository.onLogin()
    }

    override suspend fun setCustomerInfo(
        firstName: String,
        lastName: String,
        email: String,
        customerId: String
    ) {
        // This debug line records only that customer info is being saved.
        logger.d(
            "Save customer info"
        )
        // Named arguments stop the four same-typed strings from being swapped by position.
        deviceDataRepository.storeCustomerInfo(
            firstName = firstName,
            lastName = lastName,
            email = email,
            customerId = customerId
        )
    }

    /**
     * Returns the repository's flow as it is, so its emissions may be null.
     */
    override fun watchCustomerInfo(): Flow<WalletCustomerInfo?> = deviceDataRepository.watchCustomerInfo()

    /**
     * Returns a non-null value, unlike the flow from watchCustomerInfo.
     */
    override suspend fun getCustomerInfo(): WalletCustomerInfo {
        return deviceDataRepository.getCustomerInfo()
    }

    override suspend fun storeUpsProfile(profileId: String) {
        deviceDataRepository.storeUpsProfileId(profileId = profileId)
    }
}

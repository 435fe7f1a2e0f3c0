/*
 * Maps the user service's customer-info stream into UI CustomerInfo models, one per upstream
 * emission.
 */
package com.dravirix.moa.walletui.domain.usecases.customerinfo

import com.dravirix.moa.core.api.user.UserService
import com.dravirix.moa.walletui.ui.models.CustomerInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class WatchCustomerInfoUseCase(
    private val userService: UserService,
) {

    /**
     * A null upstream value still emits a CustomerInfo whose four fields are all null, rather than
     * being filtered out.
     */
    fun call(): Flow<CustomerInfo> =
        userService.watchCustomerInfo().map { customerInfo ->
            CustomerInfo(
                firstName = customerInfo?.firstName,
                lastName = customerInfo?.lastName,
                email = customerInfo?.email,
                customerId = customerInfo?.customerId
            )
        }
}

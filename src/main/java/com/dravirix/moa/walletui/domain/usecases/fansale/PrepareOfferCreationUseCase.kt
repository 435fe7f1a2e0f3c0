/*
 * Asks FanSaleService to prepare offer creation for the given pass IDs, passing along the
 * offerCreationBackUrl from the CoreSDK lifecycle service's SDK configuration.
 */
package com.dravirix.moa.walletui.domain.usecases.fansale

import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.wallet.api.fansale.FanSaleService
import com.dravirix.moa.wallet.api.fansale.models.OfferCreationResult

/**
 * Use case, which prepares offer creation
 */
class PrepareOfferCreationUseCase(private val fanSaleService: FanSaleService) {
    /**
     * If there is no SDK configuration, the back URL passed is null.
     */
    suspend fun call(passIds: List<String>): ServiceResult<OfferCreationResult.PrepareResult> =
        fanSaleService.prepareOfferCreation(
            passIds,
            CoreSDK.sdkLifecycleService().getSDKConfiguration()?.offerCreationBackUrl
        )
}

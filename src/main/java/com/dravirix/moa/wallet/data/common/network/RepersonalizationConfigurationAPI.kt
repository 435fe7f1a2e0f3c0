/*
 * Declares one call that fetches the repersonalization fee for an event as a price DTO.
 */
package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.wallet.generated.fee.RCFPriceDTO

interface RepersonalizationConfigurationAPI {
    suspend fun fetchRepersonalizationFee(tdlEventId: String ):Result<RCFPriceDTO>
}

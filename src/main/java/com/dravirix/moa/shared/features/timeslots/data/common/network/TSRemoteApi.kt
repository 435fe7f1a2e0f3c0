/*
 * Defines the suspending remote calls for timeslot events, event series and cart additions. Each
 * returns a Result, so failures are carried as values rather than thrown. Each call takes a
 * language argument.
 */
package com.dravirix.moa.shared.features.timeslots.data.common.network

import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotEventDTO
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotEventSeriesDTO
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotShoppingcartRequestDTO

interface TSRemoteApi {
    /**
     * promotionId and promotionCode are the only nullable inputs across the three calls, and each
     * may be null on its own.
     */
    suspend fun getEvent(
        eventId: String,
        promotionId: String?,
        promotionCode: String?,
        language: String
    ): Result<TSV1TimeslotEventDTO>

    suspend fun getEventSeries(
        eventSeriesId: String,
        language: String
    ): Result<TSV1TimeslotEventSeriesDTO>

    suspend fun addToCart(
        cartRequest: TSV1TimeslotShoppingcartRequestDTO,
        language: String
    ): Result<Unit>
}

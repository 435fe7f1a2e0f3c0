/*
 * Contract for loading order tickets, either a customer's whole list with optional event filter
 * and delta loading, or one order by id.
 */
package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.core.data.common.network.api.ApiResult
import com.dravirix.moa.wallet.generated.orderticket.OTV1Order

interface OTSRemoteApi {

    /**
     * In OTSRemoteApiImpl a successful null means no order service is configured or nothing
     * changed.
     */
    suspend fun fetchOrders(
        webEventId: String?,
        preCatchedLoadingInfo: OAuthInfo?,
        changedSince: String?,
    ): Result<ApiResult<List<OTV1Order>>?>

    suspend fun fetchSingleOrder(orderId: String?): Result<ApiResult<OTV1Order>?>
    fun getVersion():String
}

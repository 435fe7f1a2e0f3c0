/*
 * Defines the message-hub contract. The suspend calls return one result wrapped in ServiceResult,
 * while the watch calls expose message lists as Flows, in a full and a preview form, for the
 * customer and for a single event.
 */
package com.dravirix.moa.wallet.api.messagehub

import com.dravirix.moa.core.api.common.ListWrapper
import com.dravirix.moa.core.api.common.ServiceResult
import kotlinx.coroutines.flow.Flow

interface MessageHubService {

    suspend fun loadMessagesForCustomer(): ServiceResult<ListWrapper<Message>>

    fun watchAllCustomerMessages(): Flow<List<Message>>

    fun watchAllCustomerMessagesPreview(): Flow<List<Message>>

    /**
     * Unlike the event watch methods, this load accepts a null event id.
     */
    suspend fun loadMessagesForEvent(webEventId: String?): ServiceResult<ListWrapper<Message>>

    fun watchEventMessages(webEventId: String): Flow<List<Message>>

    fun watchEventMessagesPreview(webEventId: String): Flow<List<Message>>
}

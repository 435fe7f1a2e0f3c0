/*
 * Declares how messages are reloaded on demand and how message lists are watched as flows, across
 * all messages or per event.
 */
package com.dravirix.moa.wallet.domain.messagehub

import com.dravirix.moa.wallet.api.messagehub.Message
import kotlinx.coroutines.flow.Flow

interface MessageHubRepository {

    suspend fun reloadMessages(webEventId: String?): Result<List<Message>>

    fun watchAllMessages(): Flow<List<Message>>

    fun watchMessagesByWebId(webEventId: String): Flow<List<Message>>

}

/*
 * Syncs message-hub messages from a remote API into the local wallet database and serves them as
 * domain models. reloadMessages first fetches messages changed since a stored marker and saves
 * them, then fetches deleted entries since a second marker and removes them. Each marker is
 * advanced only after its own successful call, and only if the server returned one. The watch
 * functions read from the database as a Flow, so writes made by reloadMessages reach watchers.
 */
package com.dravirix.moa.wallet.data.messagehub

import co.touchlab.kermit.Logger
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.wallet.data.common.network.MHSApiDeletedResult
import com.dravirix.moa.wallet.data.common.network.MHSApiResult
import com.dravirix.moa.wallet.data.common.network.MHSRemoteApiInterface
import com.dravirix.moa.wallet.data.common.persistence.db.local.UpdateModifierApiTypes
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.domain.messagehub.MessageHubRepository
import com.dravirix.moa.whitelabel.api.util.CustomDateFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MessageHubRepositoryImpl(
    private val messageHubApi: MHSRemoteApiInterface,
    private val walletDbRepository: WalletDBRepository,
    internal val customDateFormatter: CustomDateFormatter,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : MessageHubRepository {

    private val logger = Logger.withTag(MessageHubRepositoryImpl::class.simpleName.orEmpty())

    /**
     * Passes null as the web event id to the shared watch path.
     */
    override fun watchAllMessages() =
        watchMessages(null)

    override fun watchMessagesByWebId(webEventId: String) =
        watchMessages(webEventId)

    /**
     * The result depends only on the update fetch: if that fetch succeeds but the deletion fetch
     * fails, the database rows are still returned as success.
     */
    override suspend fun reloadMessages(webEventId: String?) = withContext(dispatcher) {
        // first fetch updated messages themselves
        val lastModified =
            walletDbRepository.loadLastModifier(UpdateModifierApiTypes.MESSAGEHUB)?.dateString
        logger.i("---- messagehub last modified $lastModified")
        val kResult = messageHubApi.loadMessages(lastModified)
        logger.i("---- messagehub requested")
        // if the network call was successful
        if (kResult.isSuccess) {
            logger.i("---- messagehub requested success")
            // let the repository extract the data from it and put into db
            val result = kResult.getOrDefault(MHSApiResult(listOf(), null))
            if (result.list.isNotEmpty()) {
                logger.i("---- messagehub requested store from repository")
                walletDbRepository.storeMessages(result.list)
                logger.i("---- messagehub requested send event")
            }
            // and update the lastmodified
            result.lastModified?.let {
                walletDbRepository.updateLastModifier(UpdateModifierApiTypes.MESSAGEHUB, it, null)
            }
        } else {
            logger.i("---- messagehub requested failed")
        }
        // then fetch deleted entries
        val lastModifiedDelete =
            walletDbRepository.loadLastModifier(UpdateModifierApiTypes.MESSAGEHUB_DELETED)?.dateString
        val kResultDelete = messageHubApi.fetchDeletedEntries(lastModifiedDelete)
        if (kResultDelete.isSuccess) {
            val result = kResultDelete.getOrDefault(MHSApiDeletedResult(listOf(), null))
            if (result.list.isNotEmpty()) {
                logger.i("---- messagehub requested store from repository")
                walletDbRepository.deleteMessages(result.list)
                logger.i("---- messagehub requested send event")
            }
            result.lastModified?.let {
                walletDbRepository.updateLastModifier(
                    UpdateModifierApiTypes.MESSAGEHUB_DELETED,
                    it,
                    null
                )
            }
        }
        logger.i("---- messagehub updateMessages done")
        // Failure carries an Exception with an empty message, so callers can only tell that the
        // update fetch failed.
        return@withContext if (kResult.isFailure) {
            Result.failure(Exception(""))
        } else {
            // The rows are read after both writes, so they reflect the updates and deletions just
            // applied.
            Result.success(walletDbRepository.loadMessages(webEventId).map { it.toDomainModel(customDateFormatter) })
        }
    }

    private fun watchMessages(webEventId: String?): Flow<List<Message>> {
        // Each list the database emits is converted in full, so watchers always get whole lists.
        return walletDbRepository.watchMessages(webEventId).map {
            it.map { message -> message.toDomainModel(customDateFormatter) }
        }
    }
}

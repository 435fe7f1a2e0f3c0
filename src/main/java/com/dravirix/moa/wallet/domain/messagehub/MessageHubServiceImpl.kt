/*
 * Adapts the repository to the service contract. One-shot loads become ServiceResult values, and
 * the watch calls pass repository flows through, with the preview variants trimmed to a fixed
 * count. The only state held is the repository reference.
 */
package com.dravirix.moa.wallet.domain.messagehub

import com.dravirix.moa.core.api.common.ListWrapper
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.wallet.api.error.WalletErrorMessage
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.wallet.api.messagehub.MessageHubService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MessageHubServiceImpl(
    private val messageHubRepository: MessageHubRepository
) : MessageHubService {

    /**
     * An empty list on success is reported as MESSAGE_NOT_FOUND, not as an empty success, so
     * callers never receive an empty ListWrapper.
     */
    override suspend fun loadMessagesForEvent(webEventId: String?): ServiceResult<ListWrapper<Message>> {
        val loadResult = messageHubRepository.reloadMessages(webEventId)
        if (loadResult.isSuccess) {
            val messages = loadResult.getOrNull() ?: emptyList()

            return if (messages.isNotEmpty()) {
                ServiceResult.Success(ListWrapper(messages))
            } else {
                ServiceResult.Error(GeneralError.Unknown(errorMessage = WalletErrorMessage.MESSAGE_NOT_FOUND))
            }
        }

        // A repository failure becomes a bare Error, and the exception inside the Result is not
        // forwarded.
        return ServiceResult.Error()
    }

    override suspend fun loadMessagesForCustomer(): ServiceResult<ListWrapper<Message>> {
        // This behaves like loadMessagesForEvent(null): it succeeds when messages exist, gives
        // MESSAGE_NOT_FOUND when the list is empty, and a bare Error on failure.
        val loadResult = messageHubRepository.reloadMessages(null)
        if (loadResult.isSuccess) {
            val messages = loadResult.getOrNull() ?: emptyList()

            return if (messages.isNotEmpty()) {
                ServiceResult.Success(ListWrapper(messages))
            } else {
                ServiceResult.Error(GeneralError.Unknown(errorMessage = WalletErrorMessage.MESSAGE_NOT_FOUND))
            }
        }

        return ServiceResult.Error()
    }

    override fun watchAllCustomerMessages(): Flow<List<Message>> =
        messageHubRepository.watchAllMessages()

    // Only the first few messages are emitted for the preview.
    override fun watchAllCustomerMessagesPreview(): Flow<List<Message>> =
        messageHubRepository.watchAllMessages().map { messages ->
            messages.take(MESSAGE_PREVIEW_COUNT)
        }

    override fun watchEventMessages(webEventId: String): Flow<List<Message>> =
        messageHubRepository.watchMessagesByWebId(webEventId)

    /**
     * This reuses watchEventMessages, so an emitted list of five messages becomes its first three,
     * while shorter lists pass through whole.
     */
    override fun watchEventMessagesPreview(webEventId: String): Flow<List<Message>> =
        watchEventMessages(webEventId).map { messages ->
            messages.take(MESSAGE_PREVIEW_COUNT)
        }

    companion object {
        /**
         * This is the upper bound for both preview flows; take() never pads, so a preview may hold
         * fewer messages.
         */
        const val MESSAGE_PREVIEW_COUNT = 3
    }
}

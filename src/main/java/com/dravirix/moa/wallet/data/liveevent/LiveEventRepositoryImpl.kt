package com.dravirix.moa.wallet.data.liveevent

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.lifecycle.feature.SDKFeature
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainAndSubTypeMapping
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainType
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventSubType
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.data.common.persistence.mapper.toDomainModel
import com.dravirix.moa.wallet.domain.liveevent.LiveEventRepository
import java.util.concurrent.CancellationException
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LiveEventRepositoryImpl @Suppress("LongParameterList") constructor(
    private val walletDbRepository: WalletDBRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    private val clock: Clock,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : LiveEventRepository {
    internal val logger = Logger.withTag(LiveEventRepositoryImpl::class.simpleName ?: "")

    /**
     * Cancellation is rethrown so it is not logged as an error; any other exception from this
     * scope's coroutines is only logged.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        if (exception is CancellationException) throw exception
        logger.e { "unexpected error: ${exception.message}" }
    }

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob() + exceptionHandler)

    override fun watchAllLiveEvents(): Flow<List<LiveEvent>> {
        // A null list from the database becomes an empty list, so collectors never receive null.
        return walletDbRepository.watchAllLiveEvents().map { list -> list?.map { it.toDomainModel() } ?: emptyList() }
    }

    override fun watchLiveEvent(tdlEventId: String): Flow<LiveEvent?> {
        // Emits null while no record with this id exists.
        return walletDbRepository.watchLiveEvent(tdlEventId).map { it?.toDomainModel() }
    }

    override suspend fun getLiveEvent(tdlEventId: String): LiveEvent? {
        return walletDbRepository.loadLocalLiveEvent(tdlEventId)?.toDomainModel()
    }

    override fun getLiveEventTypeMapping(mainType: LiveEventMainType?, subType: LiveEventSubType?): LiveEventMainAndSubTypeMapping =
        if (mainType == null || sdkConfigRepository.hasFeature(SDKFeature.LOAD_ORDERS).not()) {
            LiveEventMainAndSubTypeMapping.TICKET
        } else {
            // Main types not listed below go straight to getSubTypeMapping, where a DEFAULT
            // subtype yields ITEM rather than TICKET.
            when (mainType) {
                LiveEventMainType.OTHER,
                LiveEventMainType.TICKET,
                LiveEventMainType.LINK_EVENT,
                LiveEventMainType.PACKAGE,
                -> {
                    // A null subtype counts as DEFAULT here, so TICKET with null gives TICKET,
                    // while TICKET with TIMED_EXTRA gives EXTRA.
                    when (subType ?: LiveEventSubType.DEFAULT) {
                        LiveEventSubType.DEFAULT -> LiveEventMainAndSubTypeMapping.TICKET
                        else -> getSubTypeMapping(subType)
                    }
                }

                else -> getSubTypeMapping(subType)
            }
        }

    override fun watchCancellationAllowedForEvent(tdlEventId: String): Flow<Boolean> =
        walletDbRepository.watchCancellationAllowedForEvent(tdlEventId)

    /**
     * A null subtype yields TICKET; each unlisted subtype, DEFAULT included, yields ITEM.
     */
    private fun getSubTypeMapping(subType: LiveEventSubType?) = subType?.let {
        when (subType) {
            LiveEventSubType.NON_TIMED_WITH_VENUE -> LiveEventMainAndSubTypeMapping.VOUCHER
            LiveEventSubType.NON_TIMED_EXTRA -> LiveEventMainAndSubTypeMapping.RESERVATION
            LiveEventSubType.TIMED_EXTRA -> LiveEventMainAndSubTypeMapping.EXTRA
            else -> LiveEventMainAndSubTypeMapping.ITEM
        }
    } ?: LiveEventMainAndSubTypeMapping.TICKET
}

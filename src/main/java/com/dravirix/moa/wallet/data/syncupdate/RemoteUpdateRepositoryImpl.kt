/*
 * Syncs the wallet with the pass and order ticket services, then refreshes per-event details and
 * messages. updateEventsAndTickets runs mergeAndStoreTickets, which starts the local snapshot, the
 * pass request and the order request together, feeds all three to CollectDBUpdates and stores the
 * result before choosing its Result. postUpdateFetchAction is the follow-up step. All reads and
 * writes go through the one WalletDBRepository, so a later step sees what an earlier one stored.
 */
package com.dravirix.moa.wallet.data.syncupdate

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.lifecycle.feature.SDKFeature
import com.dravirix.moa.core.data.wallet.EventSQL
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.wallet.data.common.network.ECSRemoteApi
import com.dravirix.moa.wallet.data.common.network.MHSRemoteApiInterface
import com.dravirix.moa.wallet.data.common.network.OTSRemoteApi
import com.dravirix.moa.wallet.data.common.network.PSRemoteApi
import com.dravirix.moa.wallet.data.common.persistence.db.local.UpdateModifierApiTypes
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.data.common.persistence.entitiy.EventWithTicketsEntity
import com.dravirix.moa.wallet.domain.syncupdate.RemoteUpdateRepository
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1EventStatus
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Loads passes (pass service) and orders (order ticket service) of the customer, merges them with
 * the local wallet database through CollectDBUpdates and stores the result; afterwards the short
 * event info (event content service) and the message hub messages are refreshed.
 */
internal class RemoteUpdateRepositoryImpl(
    walletDBRepository: WalletDBRepository,
    mhsRemoteApi: MHSRemoteApiInterface,
    psRemoteApi: PSRemoteApi,
    otsRemoteApiImpl: OTSRemoteApi,
    ecsRemoteApiImpl: ECSRemoteApi,
    private val networkConfigProvider: SDKConfigRepository,
) : RemoteUpdateRepository {

    internal val localDBSource = walletDBRepository
    internal val messageHubApi = mhsRemoteApi
    internal val passRemoteApi = psRemoteApi
    internal val orderApi = otsRemoteApiImpl
    private val eventContentApi = ecsRemoteApiImpl

    private val logger = Logger.withTag(RemoteUpdateRepositoryImpl::class.simpleName ?: "")

    override suspend fun onStart() {
        // removes events and orders that lost their last ticket
        localDBSource.clearupEmptyEventsAndOrder()
    }

    /**
     * updateEventShortInfo returns only after all its child loads finish, so the retry rereads
     * statuses the first round already wrote. Example: a null id with three stored events gives
     * three loads; if one is still unknown, the retry loads only that one.
     */
    override suspend fun postUpdateFetchAction(tdlEventId: String?, retryWithUnknown: Boolean) {
        val eventIds = tdlEventId?.let { listOf(it) } ?: fetchLocalEventList(null).map { it.tdlEventId }
        updateEventShortInfo(eventIds)
        if (retryWithUnknown) {
            // a second try for the events whose info is still unknown
            updateEventShortInfo(
                fetchLocalEventList(tdlEventId)
                    .filter { it.eventStatus == ECSV1EventStatus.unknown.value }
                    .map { it.tdlEventId }
            )
        }
        // Runs after both short info rounds; with LOAD_MESSAGES off no message request is made.
        if (networkConfigProvider.hasFeature(SDKFeature.LOAD_MESSAGES)) updateMessages()
    }

    override suspend fun updateEventsAndTickets(tdlEventId: String?, forceFullLoad: Boolean): Result<Unit> =
        mergeAndStoreTickets(tdlEventId, forceFullLoad)

    override suspend fun reloadPassForState(passId: String, passExistenceExpectedOnReload: Boolean) {
        reloadSinglePassAndUpdateDB(passId, passExistenceExpectedOnReload)
    }

    /**
     * Returns the name of the PassLoadingChangesEnum of the stored change, or the error message
     * when the pass could not be loaded.
     */
    override suspend fun reloadSinglePassAndUpdateDB(passId: String, existenceExpected: Boolean): String {
        val result = passRemoteApi.loadSinglePass(passId, existenceExpected)
        // On failure nothing is stored, and the caller gets the error message, or the exception
        // text when there is none, in place of a change name.
        result.exceptionOrNull()?.let {
            logger.d { "reloadSinglePassAndUpdateDB $passId failed: $it" }
            return it.message ?: it.toString()
        }
        // Reached only on success, so getOrNull yields the loaded value; the name of the change
        // the store returns is passed back.
        return localDBSource.storeSinglePassUpdate2(result.getOrNull(), passId).name
    }

    /**
     * With an id the list holds at most one entry, and is empty when that event is not stored;
     * without an id it holds all stored events.
     */
    internal suspend fun fetchLocalEventList(tdlEventId: String?): List<EventSQL> =
        if (tdlEventId != null) listOfNotNull(localDBSource.loadLocalEventEntry(tdlEventId))
        else localDBSource.loadLocalEventEntries()

    /**
     * A failed load is only logged, so the stored short info of that event stays as it was.
     */
    internal suspend fun updateEventInfo(tdlEventId: String) {
        eventContentApi.loadEventInfoShort(tdlEventId)
            .onSuccess { localDBSource.updateShortEventInfo(tdlEventId, it) }
            .onFailure { logger.d { "event short info $tdlEventId not loaded: $it" } }
    }

    /**
     * Starts one child per id and returns when all have finished; an exception in one child
     * cancels the others and is rethrown.
     */
    private suspend fun updateEventShortInfo(tdlEventIds: List<String>) = coroutineScope {
        tdlEventIds.forEach {
            launch(block = RemoteUpdateRepositoryImplUpdateEventShortInfoLoadedDataClosure2x1x1(this@RemoteUpdateRepositoryImpl, it))
        }
    }

    private suspend fun updateMessages() = coroutineScope {
        val lastModifiedMH = localDBSource.loadLastModifier(UpdateModifierApiTypes.MESSAGEHUB)?.dateString
        launch(block = RemoteUpdateRepositoryImplUpdateMessagesClosure2x1(this@RemoteUpdateRepositoryImpl, lastModifiedMH))
    }

    private suspend fun mergeAndStoreTickets(tdlEventId: String?, forceFullLoad: Boolean): Result<Unit> = coroutineScope {
        val passApiIsConfigured = networkConfigProvider.hasFeature(SDKFeature.LOAD_PASSES)
        val orderApiIsConfigured = networkConfigProvider.hasFeature(SDKFeature.LOAD_ORDERS)
        // A non-null tdlEventId marks an event request: it turns off delta dates and filters the
        // local snapshot, the pass request and, through webEventId, the order request.
        val isEventRequest = tdlEventId != null

        // both requests share one OAuth lookup
        val oAuthInfo = networkConfigProvider.delegateProvider?.oAuthDelegate?.fetchAuthorizationInfo()
            ?: return@coroutineScope Result.failure(GeneralError.NoAccessToken())

        // delta loading (If-Modified-Since) only for the full lists
        val lastModifiedPass =
            if (isEventRequest || forceFullLoad) null else localDBSource.loadLastModifier(UpdateModifierApiTypes.PASS)?.dateString
        // A null date means no delta, so an event request or forceFullLoad always asks for the
        // full order list.
        val lastModifiedOrder =
            if (isEventRequest || forceFullLoad) null else localDBSource.loadLastModifier(UpdateModifierApiTypes.ORDER)?.dateString

        // Started first, so the database read overlaps the remote calls; the webEventId lookup
        // below runs before either request is created.
        val localList = async(block = RemoteUpdateRepositoryImplMergeAndStoreTicketsLocalListClosure2x1(this@RemoteUpdateRepositoryImpl, tdlEventId))
        // the order service filters by the web event id of the event
        val webEventId = tdlEventId?.let { localDBSource.loadLocalEventEntry(it)?.webEventId ?: it }
        val passResponse = async(
            block = RemoteUpdateRepositoryImplMergeAndStoreTicketsPassResponseClosure2x1(
                passApiIsConfigured, this@RemoteUpdateRepositoryImpl, tdlEventId, oAuthInfo, lastModifiedPass
            )
        )
        // Filtered by webEventId, which is the tdlEventId itself when the event is not stored or
        // has no webEventId.
        val orderResponse = async(
            block = RemoteUpdateRepositoryImplMergeAndStoreTicketsOrderResponseClosure2x1(
                orderApiIsConfigured, this@RemoteUpdateRepositoryImpl, webEventId, oAuthInfo, lastModifiedOrder
            )
        )

        // Tickets are read one event after another, and each entry pairs a stored event with its
        // tickets.
        val localContent = localList.await().map {
            EventWithTicketsEntity(event = it, ticketEntities = localDBSource.loadTicketsForEvent(it.tdlEventId))
        }
        val passResult = passResponse.await()
        val orderResult = orderResponse.await()

        // When the merge yields null, nothing is stored; otherwise the update is written before
        // any error is returned.
        CollectDBUpdates(
            passRemoteResult = passResult,
            orderRemoteResult = orderResult,
            passIsConfigured = passApiIsConfigured,
            orderIsConfigured = orderApiIsConfigured,
            localContent = localContent,
            lastModifiedPass = lastModifiedPass,
            lastModifiedOrder = lastModifiedOrder,
            isEventRequest = isEventRequest,
            filterTdlEventId = tdlEventId,
            passApi = passRemoteApi.getVersion(),
            orderApi = orderApi.getVersion(),
        ).mapRemoteDataToDBUpdate()?.let { localDBSource.storeUpdateResult(it) }

        // The pass error wins over the order error, and an error from a service whose feature is
        // off is ignored. Example: pass off and failing, order failing, gives the order error.
        val error = passResult.exceptionOrNull()?.takeIf { passApiIsConfigured }
            ?: orderResult.exceptionOrNull()?.takeIf { orderApiIsConfigured }
        if (error != null) Result.failure(error) else Result.success(Unit)
    }
}

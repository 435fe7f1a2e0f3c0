/*
 * Stores and reads the wallet's local data through SQLDelight queries: events, tickets, passes,
 * orders, blocked passes, delta modifiers, device data, message hub messages and TAN validation
 * jobs, with tracking consents kept in a key-value store. Most one-shot reads and writes switch to
 * the injected dispatcher with withContext. The watch methods turn a query into a Flow that emits
 * again whenever its tables change. A sync result enters through storeUpdateResult and
 * updateTransaction, which write event entries, orders, delta modifiers, request info and blocked
 * passes in one transaction and then delete empty tickets and events. Ticket reads come back as
 * joined rows, which the two extract functions split into a TicketEntity with an optional pass,
 * order ticket and blocked pass.
 */
package com.dravirix.moa.wallet.data.common.persistence.db.local

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.AppDatabase
import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.core.data.common.getLongValue
import com.dravirix.moa.core.data.common.persistence.keyvalue.CoreKeyValueStore
import com.dravirix.moa.core.data.config.DeviceDataSQL
import com.dravirix.moa.core.data.config.LastRequestInfoSQL
import com.dravirix.moa.core.data.requestinfo.CoreLastRequestInfoType
import com.dravirix.moa.core.data.wallet.BlockedPassSQL
import com.dravirix.moa.core.data.wallet.DeltaModifierSQL
import com.dravirix.moa.core.data.wallet.EventSQL
import com.dravirix.moa.core.data.wallet.MessageHubSQL
import com.dravirix.moa.core.data.wallet.OrderSQL
import com.dravirix.moa.core.data.wallet.OrderTicketSQL
import com.dravirix.moa.core.data.wallet.PassSQL
import com.dravirix.moa.core.data.wallet.SelectTicketById
import com.dravirix.moa.core.data.wallet.SelectTicketsByEventId
import com.dravirix.moa.core.data.wallet.TanJobSQL
import com.dravirix.moa.core.data.wallet.TicketSQL
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.pass.tanmodels.OpenTANValidation
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJobStatus
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PrintDataEntity
import com.dravirix.moa.wallet.data.common.persistence.entitiy.TicketEntity
import com.dravirix.moa.wallet.data.common.persistence.mappings.toEventObj
import com.dravirix.moa.wallet.data.common.persistence.mappings.toEventObject
import com.dravirix.moa.wallet.data.common.persistence.mappings.toSqlObject
import com.dravirix.moa.wallet.data.common.persistence.mappings.toTicketObj
import com.dravirix.moa.wallet.data.syncupdate.models.EventEntryUpsert
import com.dravirix.moa.wallet.data.syncupdate.models.NewTicketUpdateDataToDB
import com.dravirix.moa.wallet.data.syncupdate.models.OrderTicketDelete
import com.dravirix.moa.wallet.data.syncupdate.models.OrderTicketUpsert
import com.dravirix.moa.wallet.data.syncupdate.models.PassTicketDelete
import com.dravirix.moa.wallet.data.syncupdate.models.PassTicketUpsert
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1EventMainType
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1EventShort
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1EventSubType
import com.dravirix.moa.wallet.generated.messagehub.MHMessage
import com.dravirix.moa.wallet.generated.orderticket.OTV1Order
import com.dravirix.moa.wallet.generated.pass.PSBlockedPassDTO
import com.dravirix.moa.wallet.generated.pass.PSPassDTO

import kotlin.time.Clock

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json

/**
 * The dispatcher defaults to Dispatchers.IO and is used both for withContext blocks and for
 * mapping query flows. appDatabase is internal rather than private, so code elsewhere in the
 * module can reach the generated query objects directly.
 */
internal class WalletDBRepositoryImpl(
    internal val appDatabase: AppDatabase,
    private val sdkConfigRepository: SDKConfigRepository,
    private val clock: Clock,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val keyValueStore: CoreKeyValueStore
) : WalletDBRepository {
    /**
     * Looks the logging service up again on every call through the delegate provider, so a
     * delegate registered later is still picked up. It returns null while no delegate or no
     * service is set, and callers use ?. so the progress messages are then skipped.
     */
    private fun crashLogger() : LoggingService? {
        val delegate = sdkConfigRepository.delegateProvider
        return delegate?.loggingService()
    }

    private val logger = Logger.withTag("WalletDBRepository")
    /**
     * The default Json instance is used as is, so decoding in loadAuxiliaryImages throws a
     * SerializationException on keys that PrintDataEntity does not declare.
     */
    private val json = Json

    /**
     * The work itself happens in updateTransaction, which switches to the same dispatcher again
     * and wraps every write in one database transaction.
     */
    override suspend fun storeUpdateResult(updateResult: NewTicketUpdateDataToDB) {
        withContext(dispatcher){
            updateTransaction(updateResult)

        }
    }

    /**
     * Runs the same query as loadLocalLiveEvents.
     */
    override suspend fun loadLocalEventEntries(): List<EventSQL> {
        return withContext(dispatcher) {
            appDatabase.myEventQueriesQueries.loadLocalLiveEvents().executeAsList()
        }
    }

    override suspend fun loadLocalEventEntry(tdlEventId: String): EventSQL? {
        return withContext(dispatcher) {
            appDatabase.myEventQueriesQueries.selectLocalEventByTdlEventId(tdlEventId).executeAsOneOrNull()
        }
    }

    /**
     * Inside run, the unqualified removeLocalEvents() resolves to the query object's member, not
     * to this suspend method, so it does not recurse. The three deletes are not wrapped in a
     * transaction, so a failure after the first one leaves the messages already deleted.
     */
    override suspend fun removeLocalEvents() {
        withContext(dispatcher) {

            appDatabase.myEventQueriesQueries.run {
                appDatabase.messageHubSQLQueries.deleteAllMessages()
                removeLocalEvents()
                deleteAllDeltaModifier()
            }
        }
    }

    /**
     * Despite the query's name, each emission holds full OrderSQL rows. The Flow runs the query
     * again whenever its tables change.
     */
    override fun watchOrderForEvent(tdlEventId: String): Flow<List<OrderSQL>> {
        return appDatabase.myEventQueriesQueries
            .selectOrderIdsByTdlEventId(tdlEventId)
            .asFlow()
            .mapToList(dispatcher)
    }

    override suspend fun loadOrders(orderIds: List<String>): List<OrderSQL> =
        withContext(dispatcher) {
            appDatabase.myEventQueriesQueries.selectOrdersByIds(orderIds).executeAsList()
        }

    /**
     * Reuses the list query with a single id. executeAsOneOrNull throws if the query ever yields
     * more than one row.
     */
    override suspend fun loadOrder(orderId: String): OrderSQL? =
        withContext(dispatcher) {
            appDatabase.myEventQueriesQueries.selectOrdersByIds(listOf(orderId)).executeAsOneOrNull()
        }

    /**
     * The id list is fixed when the Flow is built, so ids added later need a new call.
     */
    override fun watchOrdersByIds(orderIds: List<String>): Flow<List<OrderSQL>> {
        return appDatabase.myEventQueriesQueries
            .selectOrdersByIds(orderIds)
            .asFlow()
            .mapToList(dispatcher)
    }

    /**
     * Returns null when no joined row exists for this ticket and event pair; otherwise
     * extractTicketById splits the row into its parts.
     */
    override suspend fun loadTicket(tdlTicketId: String, tdlEventId: String): TicketEntity? =
        withContext(dispatcher) {
            val selectTicketById = appDatabase.myEventQueriesQueries
                .selectTicketById(tdlTicketId, tdlEventId)
                .executeAsOneOrNull()
            if (selectTicketById == null) {
                return@withContext null
            }

            return@withContext extractTicketById(selectTicketById)
        }


    /**
     * Loads every ticket of the event and filters the ids in memory. Example: with ids [A, C] and
     * an event holding A, B and C, the result holds A and C in query order, not input order. Ids
     * that are not in the event are dropped silently, and a repeated id does not repeat a result.
     */
    override suspend fun loadTickets(
        tdlTicketIds: List<String>,
        tdlEventId: String
    ): List<TicketEntity> =
        withContext(dispatcher) {
            appDatabase.myEventQueriesQueries
                .selectTicketsByEventId(tdlEventId)
                .executeAsList().mapNotNull {
                    if (tdlTicketIds.contains(it.tdlTicketId)) {
                        extractTicketByEventId(it)
                    } else null
                }
        }

    /**
     * Each row is a JSON string of PrintDataEntity. Image URLs of its auxiliary entries are
     * collected with nulls dropped, then made distinct per row and again over all rows. Example:
     * rows giving [u1, u1, null] and [u1, u2] yield [u1, u2]. A row that fails to decode throws,
     * and the whole call fails with it.
     */
    override suspend fun loadAuxiliaryImages(): List<String> {
        return withContext(dispatcher) {
            val imageList = mutableListOf<String>()
            val auxImageList = appDatabase.myEventQueriesQueries.loadAuxImages().executeAsList()
            auxImageList.forEach {
                val aux = json
                    .decodeFromString(PrintDataEntity.serializer(), it)
                    .auxiliary
                    ?.mapNotNull { aux ->
                        aux.imageUrl
                    }?.distinct()

                aux?.let { imageList.addAll(it) }
            }
            return@withContext imageList.distinct()
        }
    }

    /**
     * Also called from inside storeSinglePassUpdate2's own withContext block, where switching to
     * the same dispatcher again changes nothing.
     */
    override suspend fun clearupEmptyEventsAndOrder() {
        withContext(dispatcher) {
            appDatabase.myEventQueriesQueries.deleteEmptyTicketsAndEvents()
        }
    }

    /**
     * Writes the short event content onto the event row whose id is tdlEventId. A missing main
     * type or sub type falls back to ticket and default. Missing artist, venue or badge data
     * writes nulls into those columns.
     */
    override suspend fun updateShortEventInfo(tdlEventId: String, eventInfoShort: ECSV1EventShort) {
        withContext(dispatcher) {
            appDatabase.myEventQueriesQueries.updateEventViaECS(
                name = eventInfoShort.name,
                webEventId = eventInfoShort.eventId,
                showEventDate = eventInfoShort.showEventDate.getLongValue(),
                showEventTime = eventInfoShort.showEventTime.getLongValue(),
                showVenue = eventInfoShort.showVenue.getLongValue(),
                eventStatus = eventInfoShort.eventStatus.value,
                ecsStartDate = eventInfoShort.eventDate,
                ecsEndDate = eventInfoShort.endDate,
                ecsTimezone = eventInfoShort.timezoneOffset,
                eventImg = eventInfoShort.eventImg,
                fanTicketImg = eventInfoShort.fanTicketImg,
                mainType = eventInfoShort.mainType?.value ?: ECSV1EventMainType.ticket.value,
                subType = eventInfoShort.subType?.value ?: ECSV1EventSubType.default.value,
                artistId = eventInfoShort.artist?.artistId,
                artistName = eventInfoShort.artist?.artistName,
                artistImg = eventInfoShort.artist?.artistImg,
                venueId = eventInfoShort.venue?.venueId,
                venueName = eventInfoShort.venue?.venueName,
                venueCity = eventInfoShort.venue?.venueCity,
                venueImg = eventInfoShort.venue?.venueImg,
                sessionCode = eventInfoShort.sessionCode,
                genderBadge = eventInfoShort.badges?.gender?.value,
                isMedalSession = eventInfoShort.badges?.isMedalSession?.getLongValue(),
                seatmapUrl = eventInfoShort.staticSeatmapUrl,
                artworkImgUrl = eventInfoShort.artworkImg,
                theId = tdlEventId,
            )
        }
    }

    override suspend fun loadLastModifier(api: UpdateModifierApiTypes): DeltaModifierSQL? {
        return withContext(dispatcher) {
            appDatabase.myEventQueriesQueries.selectDeltaModifierByType(api.value)
                .executeAsOneOrNull()
        }
    }

    /**
     * Returns null both when no modifier row exists for this API and when the row has no full-load
     * time.
     */
    override suspend fun getLastFullLoad(api: UpdateModifierApiTypes): Long? {
        return withContext(dispatcher) {
            appDatabase.myEventQueriesQueries.selectDeltaModifierByType(api.value)
                .executeAsOneOrNull()?.lastFullLoad
        }
    }

    /**
     * Goes through the same updateDeltaModifier used in sync transactions. Because timestamp is
     * non-null here, that helper always writes the row.
     */
    override suspend fun updateLastModifier(
        api: UpdateModifierApiTypes,
        timestamp: String,
        fullLoadTimeStamp: Long?
    ) {
        withContext(dispatcher) {
            val newUpdateData = UpdateModifierToDB(
                api = api,
                timestamp = timestamp,
                fullLoadTimeStamp = fullLoadTimeStamp,
                apiVersion = ""
            )
            updateDeltaModifier(newUpdateData)
        }
    }

    override suspend fun findPassById(passId: String): PassSQL? {
        return withContext(dispatcher) {
            appDatabase.myEventQueriesQueries.selectPassById(passId).executeAsOneOrNull()
        }
    }


    override suspend fun getLoadingChecks(): List<LastRequestInfoSQL> = withContext(dispatcher) {
        appDatabase.deviceDataSQLQueries.selectAllRequestInfo().executeAsList()
    }

    /**
     * executeAsOne throws if the device data table has no row, so this depends on that row having
     * been created beforehand.
     */
    override suspend fun getDeviceData(): DeviceDataSQL =withContext(dispatcher) {
        appDatabase.deviceDataSQLQueries.selectDeviceData().executeAsOne()
    }

    /**
     * Unlike getDeviceData, this emits null while the row is absent instead of throwing.
     */
    override fun watchDeviceData(): Flow<DeviceDataSQL?> {
        return appDatabase.deviceDataSQLQueries.selectDeviceData().asFlow().mapToOneOrNull(dispatcher)
    }

    /**
     * The timestamp comes from the injected clock, and the language is copied from the stored
     * device data row, not from the SDK config. It throws if that row is missing.
     */
    override suspend fun storeUpdateAction(updateType: CoreLastRequestInfoType, apiVersion: String) {
        withContext(dispatcher) {
            val currentTimeStamp = clock.now().toEpochMilliseconds()
            val language = appDatabase.deviceDataSQLQueries.selectDeviceData().executeAsOne().language


            appDatabase.deviceDataSQLQueries.upsertRequestInfo(
                type = updateType.name,
                timestamp = currentTimeStamp,
                language = language,
                apiVersion = apiVersion
            )
        }

    }

    /**
     * Clears all push token fields, then deletes request info rows whose type is exactly one of
     * these strings. updateTransaction writes "TicketUpdate" with the same literal, and
     * storeUpdateAction stores updateType.name, so a renamed type would no longer match here.
     */
    override suspend fun resetDeviceDataOnLogout() {
        withContext(dispatcher) {
            appDatabase.deviceDataSQLQueries.updateTokenContent(
                pushToken = null,
                tokenLanguage = null,
                tokenSent = null
            )
            val updateTypes = listOf(
                "TicketUpdate",
                "EventUpdate",
                "TanRequests",
                "PushTokenRegistry"
            )
            appDatabase.deviceDataSQLQueries.deleteRequestInfos(updateTypes)
        }
    }

    /**
     * Saves the list and the synced flag as two separate key-value writes; nothing rolls back the
     * first if the second fails.
     */
    override suspend fun storeTrackingConsent(positivList: List<TrackingConsentOption>, sent: Boolean) {
        withContext(dispatcher) {
            keyValueStore.savePermittedTrackingConsents(positivList)
            keyValueStore.savePermittedTrackingConsentsSynced(sent)
        }
    }

    /**
     * Both consent readers call the key-value store on the caller's context without switching
     * dispatcher.
     */
    override suspend fun loadTrackingConsents(): List<TrackingConsentOption> =
        keyValueStore.getPermittedTrackingConsents()


    override suspend fun getTrackingConsentSent(): Boolean =
        keyValueStore.getPermittedTrackingConsentsSynced()


    /**
     * Runs on the caller's context. The stored token language is the SDK's current server
     * language, and the sent flag is stored as a Long through getLongValue.
     */
    override suspend fun storePushToken(
        pushToken: String?,
        udid: String,
        sent: Boolean
    ) {
        val serverLang = sdkConfigRepository.serverLanguage
        appDatabase.deviceDataSQLQueries.updateTokenContent(
            pushToken = pushToken,
            tokenLanguage = serverLang,
            tokenSent = sent.getLongValue()
        )
    }

    override suspend fun storeDeviceId(deviceId: String) {
        appDatabase.deviceDataSQLQueries.updateDeviceId(deviceId)
    }

    /**
     * The block's work lives in WalletDBRepositoryImplStoreMessagesClosure2, which receives the
     * messages and this repository and runs on the dispatcher.
     */
    override suspend fun storeMessages(messages: List<MHMessage>) {
        withContext(dispatcher, WalletDBRepositoryImplStoreMessagesClosure2(messages, this))
    }

    override suspend fun deleteMessages(messageIds: List<String>) {
        return withContext(dispatcher) {
            appDatabase.messageHubSQLQueries.deleteMessagesWithIds(messageIds)
        }
    }

    /**
     * Same pattern as storeMessages: the block's work lives in
     * WalletDBRepositoryImplLoadMessagesClosure2, which receives the event id and this repository.
     */
    override suspend fun loadMessages(webEventId: String?): List<MessageHubSQL> {
        return withContext(dispatcher, WalletDBRepositoryImplLoadMessagesClosure2(webEventId, this))
    }

    /**
     * A null web event id watches every message; a non-null one watches only the messages of that
     * event.
     */
    override fun watchMessages(webEventId: String?): Flow<List<MessageHubSQL>> {
        if (webEventId != null) {
            return appDatabase.messageHubSQLQueries
                .selectMessagesForWebEvent(webEventId)
                .asFlow()
                .mapToList(dispatcher)
        } else {
            return appDatabase.messageHubSQLQueries
                .selectAllMessages()
                .asFlow()
                .mapToList(dispatcher)
        }
    }

    /**
     * Collects the ids of passes in any of the three listed states.
     */
    override suspend fun loadIssuingPassIds(): List<String> {
        return withContext(dispatcher) {
            val status = listOf(
                PassState.ISSUING.value,
                PassState.EXTERNAL_PERSONALIZATION.value,
                PassState.BLOCKED.value
            )
            appDatabase.myEventQueriesQueries.selectPassIdForStatus(status).executeAsList()
        }
    }

    /**
     * Applies one server pass to the local tables and reports what kind of change happened. A null
     * update with a stored pass deletes that pass and returns DELETEPASSES. A non-null update
     * writes it and returns NEWPASSES if no pass was stored before, otherwise CHANGEDPASS_MISC. If
     * both are null, nothing is written and CHANGEDPASS_MISC is returned. The writes run without a
     * transaction.
     */
    override suspend fun storeSinglePassUpdate2(
        updatePass: PSPassDTO?,
        passId: String
    ): com.dravirix.moa.core.data.common.persistence.PassLoadingChangesEnum {
        return withContext(dispatcher) {
            val passChangeType: com.dravirix.moa.core.data.common.persistence.PassLoadingChangesEnum
            val currentPasSQL = appDatabase.myEventQueriesQueries.selectPassById(passId).executeAsOneOrNull()

            if (updatePass == null && currentPasSQL != null) {
                // delete pass
                appDatabase.myEventQueriesQueries.deleteSinglePassSQL(
                    currentPasSQL.p_tdlEventId,
                    currentPasSQL.p_tdlTicketId
                )
                // Removes the event and ticket rows left empty by the deletion, as
                // updateTransaction does at its end.
                clearupEmptyEventsAndOrder()
                passChangeType = com.dravirix.moa.core.data.common.persistence.PassLoadingChangesEnum.DELETEPASSES
            } else if (updatePass != null) {
                // The event and ticket rows are written before the pass row that carries their
                // ids. Insert-or-ignore leaves an existing event row as it is.
                appDatabase.myEventQueriesQueries.insertOrIgoreEventSQL(
                    eventSQL = updatePass.toEventObj(false)
                )
                appDatabase.myEventQueriesQueries.upsertTicketSQL(updatePass.toTicketObj())
                // The stored row is handed to the mapper together with the DTO, whereas the sync
                // path in createEventEntry passes null.
                appDatabase.myEventQueriesQueries.upsertPassSQL(
                    passSQL = updatePass.toSqlObject(currentPasSQL)
                )

                passChangeType = if (currentPasSQL == null) com.dravirix.moa.core.data.common.persistence.PassLoadingChangesEnum.NEWPASSES else com.dravirix.moa.core.data.common.persistence.PassLoadingChangesEnum.CHANGEDPASS_MISC
            } else {
                passChangeType = com.dravirix.moa.core.data.common.persistence.PassLoadingChangesEnum.CHANGEDPASS_MISC
            }

            passChangeType
        }
    }

    /**
     * The query flow and this repository are handed to
     * WalletDBRepositoryImplWatchTicketInlinedMapClosure, which produces the returned Flow.
     */
    override fun watchTicket(tdlTicketId: String, tdlEventId: String): Flow<TicketEntity?> {
        val flow = appDatabase.myEventQueriesQueries.selectTicketById(tdlTicketId, tdlEventId)
            .asFlow()
            .mapToOneOrNull(dispatcher)
        return WalletDBRepositoryImplWatchTicketInlinedMapClosure(flow, this)
    }

    override fun watchTicketsForEvent(tdlEventId: String): Flow<List<TicketEntity>> {
        val flow = appDatabase.myEventQueriesQueries.selectTicketsByEventId(tdlEventId)
            .asFlow()
            .mapToList(dispatcher)
        return WalletDBRepositoryImplWatchTicketsForEventInlinedMapClosure(flow, this)
    }

    /**
     * mapNotNull never drops anything here, because extractTicketByEventId returns null only for a
     * null row.
     */
    override suspend fun loadTicketsForEvent(tdlEventId: String): List<TicketEntity> =
        withContext(dispatcher) {
            appDatabase.myEventQueriesQueries
                .selectTicketsByEventId(tdlEventId)
                .executeAsList().mapNotNull {
                    extractTicketByEventId(it)
                }
        }

    override fun watchAllLiveEvents(): Flow<List<EventSQL>> {
        return appDatabase.myEventQueriesQueries
            .selectLocalEvents()
            .asFlow()
            .mapToList(dispatcher)
    }

    override fun watchLiveEvent(tdlEventId: String): Flow<EventSQL?> {
        return appDatabase.myEventQueriesQueries
            .selectLocalEventByTdlEventId(tdlEventId)
            .asFlow()
            .mapToOneOrNull(dispatcher)
    }

    override suspend fun loadLocalLiveEvents(): List<EventSQL> = withContext(dispatcher){
        appDatabase.myEventQueriesQueries.loadLocalLiveEvents().executeAsList()
    }

    override suspend fun loadLocalLiveEvent(tdlEventId: String): EventSQL? = withContext(dispatcher){
        appDatabase.myEventQueriesQueries.selectLocalEventByTdlEventId(tdlEventId).executeAsOneOrNull()
    }

    override suspend fun getOpenValidations(): List<BlockedPassSQL> = withContext(dispatcher) {
        return@withContext appDatabase.myEventQueriesQueries.selectOpenBlockedPasses().executeAsList()
    }

    /**
     * Passes whose event name is null are dropped, so the result can be shorter than passIds and
     * is not aligned with it by index.
     */
    override suspend fun loadEventNamesForBlockedPassIds(passIds: List<String>): List<String> = withContext(dispatcher) {
        return@withContext appDatabase.myEventQueriesQueries.selectEventNamesForBlockedPasses(passIds).executeAsList().mapNotNull { it.name }
    }

    /**
     * Inserts a new job in INITIALIZED state, reads back its id with selectLastRow, and links
     * every given pass to it, all in one transaction, so the links never commit without the job.
     * The id is returned as a String. The other TAN methods parse it back with toLong, which
     * throws NumberFormatException on a non-numeric value.
     */
    override suspend fun insertTANJobForCreation(
        openTANValidation: OpenTANValidation,
        passIds: List<String>,
        transactionId: String,
        deviceId: String
    ): String = withContext(dispatcher) {
        val currentTime = clock.now().toEpochMilliseconds()
        return@withContext appDatabase.tANValidationQueries.transactionWithResult {
            appDatabase.tANValidationQueries.insertTANJob(
                phoneNumber = openTANValidation.phoneNo,
                deviceId = deviceId,
                transactionId = transactionId,
                status = TANJobStatus.INITIALIZED.value,
                lastRequested = currentTime
            )

            val jobId = appDatabase.tANValidationQueries.selectLastRow()
                .executeAsOne()
            logger.d { "***** last tanJobId: $jobId" }
            passIds.forEach {
                appDatabase.myEventQueriesQueries.updateTANJobId(jobId, it)
            }
            jobId.toString()
        }
    }

    /**
     * Moves the job to PENDING and stamps lastRequested with the injected clock's time.
     */
    override suspend fun updateTANValidationTransactionId(jobId: String) {
        withContext(dispatcher) {
            appDatabase.tANValidationQueries.updateJobState(TANJobStatus.PENDING.value, clock.now().toEpochMilliseconds(),jobId.toLong())
        }
    }

    /**
     * FINISHED always goes through updateTANJobValidated, whatever the current state. Any other
     * status is written only when it differs from the stored one. Example: a stored PENDING job
     * updated with PENDING is left alone, so its lastRequested time is not refreshed. executeAsOne
     * throws if no job has this id.
     */
    override suspend fun updateTANJob(jobId: String, status: TANJobStatus): Unit = withContext(dispatcher) {
        val currentTANJob = appDatabase.tANValidationQueries.selectJobWithId(jobId.toLong()).executeAsOne()
        if (status == TANJobStatus.FINISHED) {
            appDatabase.tANValidationQueries.updateTANJobValidated(jobId.toLong())
        } else if (status.value != currentTANJob.status) {
            appDatabase.tANValidationQueries.updateJobState(status.value, clock.now().toEpochMilliseconds(),jobId.toLong())
        }
    }

    override suspend fun getJobById(jobId: String): TanJobSQL? = withContext(dispatcher) {
        return@withContext appDatabase.tANValidationQueries.selectJobWithId(jobId.toLong()).executeAsOneOrNull()
    }

    /**
     * jobId is parsed when the Flow is built, so a non-numeric id throws here rather than on
     * collection.
     */
    override fun watchTANJobUpdate(jobId: String): Flow<TanJobSQL?> =
        appDatabase.tANValidationQueries.selectJobWithId(jobId.toLong()).asFlow().mapToOneOrNull(dispatcher)

    override suspend fun resetTANJob(jobId: String) {
        withContext(dispatcher) {
            appDatabase.tANValidationQueries.resetTanJob(jobId.toLong())
        }
    }

     /**
      * The nullable query flow is handed to
      * WalletDBRepositoryImplWatchCancellationAllowedForEventInlinedMapClosure, which produces the
      * returned Flow of Boolean.
      */
     override fun watchCancellationAllowedForEvent(tdlEventId: String): Flow<Boolean> {
        val flow = appDatabase.myEventQueriesQueries.watchPassCancellationFlag(tdlEventId)
            .asFlow()
            .mapToOneOrNull(dispatcher)
        return WalletDBRepositoryImplWatchCancellationAllowedForEventInlinedMapClosure(flow)
    }

    /**
     * Splits one joined row into a TicketEntity. Each part is built only when all of its required
     * columns are present; otherwise that part is null. Example: a ticket with an order ticket but
     * no pass gives passEntity null and orderTicketEntity set. This logic mirrors
     * extractTicketById and has to change together with it.
     */
    internal fun extractTicketByEventId(ticketQuery: SelectTicketsByEventId?): TicketEntity? {
        if (ticketQuery == null) {
            return null
        }
        // The condition covers every column that PassSQL needs as non-null, which is why the !! on
        // those columns below cannot throw.
        val passSQL = if(ticketQuery.p_passId != null && ticketQuery.p_tdlEventId != null && ticketQuery.p_passStateValue != null && ticketQuery.p_tdlOrderId != null && ticketQuery.p_tdlPositionId != null)  PassSQL(
            p_passId = ticketQuery.p_passId!!,
            p_tdlTicketId = ticketQuery.p_tdlTicketId,
            p_tdlEventId = ticketQuery.p_tdlEventId!!,
            p_version = ticketQuery.p_version,
            p_purchaserId = ticketQuery.p_purchaserId,
            p_tdlOrderId = ticketQuery.p_tdlOrderId!!,
            p_remainingClaims = ticketQuery.p_remainingClaims,
            p_holderId = ticketQuery.p_holderId,
            p_barCode = ticketQuery.p_barCode,
            p_barCodeVisible = ticketQuery.p_barCodeVisible,
            p_secure = ticketQuery.p_secure,
            p_passStateValue = ticketQuery.p_passStateValue!!,
            p_tdlPositionId = ticketQuery.p_tdlPositionId!!,
            p_passType = ticketQuery.p_passType,
            p_mobileNumber = ticketQuery.p_mobileNumber,
            p_tanRequired = ticketQuery.p_tanRequired,
            p_claimId = ticketQuery.p_claimId,
            p_cancellationAllowed = ticketQuery.p_cancellationAllowed,
            p_repersonalizationAllowed = ticketQuery.p_repersonalizationAllowed,
            p_passRejectionAllowed = ticketQuery.p_passRejectionAllowed,
            p_passWithdrawAllowed = ticketQuery.p_passWithdrawAllowed,
            p_resaleAllowed = ticketQuery.p_resaleAllowed,
            p_claimAllowed = ticketQuery.p_claimAllowed,
            p_passUsed = ticketQuery.p_passUsed,
            p_personalizationData = ticketQuery.p_personalizationData,
            p_printData = ticketQuery.p_printData,
            p_timeslotStart = ticketQuery.p_timeslotStart,
            p_timeslotEnd = ticketQuery.p_timeslotEnd,
            p_timeslotName= ticketQuery.p_timeslotName,
            p_freePersonalization = ticketQuery.p_freePersonalization,
            p_useExternalRepersonalization = ticketQuery.p_useExternalRepersonalization,
            p_forwardStart = ticketQuery.p_forwardStart,
            p_forwardEnd = ticketQuery.p_forwardEnd,
            p_reconciliationSucceed = ticketQuery.p_reconciliationSucceed
        ) else null

        // All seven non-null OrderTicketSQL columns must be present; the optional URL, timeslot
        // and data columns are copied as they are.
        val orderTicketSql = if(ticketQuery.o_tdlTicketId != null &&
            ticketQuery.o_orderNo != null &&
            ticketQuery.o_tdlEventId != null &&
            ticketQuery.o_ticketState != null &&
            ticketQuery.o_ticketType != null &&
            ticketQuery.o_resalableOnFanSale != null &&
            ticketQuery.o_resaleState != null) OrderTicketSQL(
            o_tdlTicketId = ticketQuery.o_tdlTicketId!!,
            o_orderNo = ticketQuery.o_orderNo!!,
            o_tdlEventId = ticketQuery.o_tdlEventId!!,
            o_ticketState = ticketQuery.o_ticketState!!,
            o_ticketType = ticketQuery.o_ticketType!!,
            o_resalableOnFanSale = ticketQuery.o_resalableOnFanSale!!,
            o_resaleState = ticketQuery.o_resaleState!!,
            o_fansaleUrlPathSeat = ticketQuery.o_fansaleUrlPathSeat,
            o_ticketDirectURL = ticketQuery.o_ticketDirectURL,
            o_timeslotStart = ticketQuery.o_timeslotStart,
            o_timeslotEnd = ticketQuery.o_timeslotEnd,
            o_barcodeURL = ticketQuery.o_barcodeURL,
            o_htmlURL = ticketQuery.o_htmlURL,
            o_walletURL = ticketQuery.o_walletURL,
            o_googleURL = ticketQuery.o_googleURL,
            o_personalizationData = ticketQuery.o_personalizationData,
            o_printData = ticketQuery.o_printData
            ) else null

        // The blocked pass part needs its pass id, event id, ticket id and mobile number; the job
        // id and validation flag may be null.
        val blockedSql = if(ticketQuery.b_tdlTicketId != null && ticketQuery.b_passId != null && ticketQuery.b_tdlEventId != null && ticketQuery.b_tdlTicketId != null && ticketQuery.b_mobileNumber != null)  BlockedPassSQL(
            b_passId = ticketQuery.b_passId!!,
            b_tdlEventId = ticketQuery.b_tdlEventId!!,
            b_tdlTicketId = ticketQuery.b_tdlTicketId!!,
            b_mobileNumber = ticketQuery.b_mobileNumber!!,
            b_jobId = ticketQuery.b_jobId,
            b_isValidate = ticketQuery.b_isValidate
        ) else null

        return TicketEntity(
            tdlTicketId = ticketQuery.tdlTicketId,
            tdlEventId = ticketQuery.tdlEventId,
            passEntity = passSQL,
            orderTicketEntity = orderTicketSql,
            blockedPassEntity = blockedSql
        )
    }

    /**
     * Same splitting as extractTicketByEventId, but for the row type of the single-ticket query,
     * which is never null.
     */
    internal fun extractTicketById(ticketQuery: SelectTicketById): TicketEntity {
        val passSQL = if(ticketQuery.p_passId != null && ticketQuery.p_tdlEventId != null && ticketQuery.p_passStateValue != null && ticketQuery.p_tdlOrderId != null && ticketQuery.p_tdlPositionId != null)  PassSQL(
            p_passId = ticketQuery.p_passId!!,
            p_tdlTicketId = ticketQuery.p_tdlTicketId,
            p_tdlEventId = ticketQuery.p_tdlEventId!!,
            p_version = ticketQuery.p_version,
            p_purchaserId = ticketQuery.p_purchaserId,
            p_tdlOrderId = ticketQuery.p_tdlOrderId!!,
            p_remainingClaims = ticketQuery.p_remainingClaims,
            p_holderId = ticketQuery.p_holderId,
            p_barCode = ticketQuery.p_barCode,
            p_barCodeVisible = ticketQuery.p_barCodeVisible,
            p_secure = ticketQuery.p_secure,
            p_passStateValue = ticketQuery.p_passStateValue!!,
            p_tdlPositionId = ticketQuery.p_tdlPositionId!!,
            p_passType = ticketQuery.p_passType,
            p_mobileNumber = ticketQuery.p_mobileNumber,
            p_tanRequired = ticketQuery.p_tanRequired,
            p_claimId = ticketQuery.p_claimId,
            p_cancellationAllowed = ticketQuery.p_cancellationAllowed,
            p_repersonalizationAllowed = ticketQuery.p_repersonalizationAllowed,
            p_passRejectionAllowed = ticketQuery.p_passRejectionAllowed,
            p_passWithdrawAllowed = ticketQuery.p_passWithdrawAllowed,
            p_resaleAllowed = ticketQuery.p_resaleAllowed,
            p_claimAllowed = ticketQuery.p_claimAllowed,
            p_passUsed = ticketQuery.p_passUsed,
            p_personalizationData = ticketQuery.p_personalizationData,
            p_printData = ticketQuery.p_printData,
            p_timeslotStart = ticketQuery.p_timeslotStart,
            p_timeslotEnd = ticketQuery.p_timeslotEnd,
            p_timeslotName= ticketQuery.p_timeslotName,
            p_freePersonalization = ticketQuery.p_freePersonalization,
            p_useExternalRepersonalization = ticketQuery.p_useExternalRepersonalization,
            p_forwardStart = ticketQuery.p_forwardStart,
            p_forwardEnd = ticketQuery.p_forwardEnd,
            p_reconciliationSucceed = ticketQuery.p_reconciliationSucceed
        ) else null

        val orderTicketSql = if(ticketQuery.o_tdlTicketId != null &&
            ticketQuery.o_orderNo != null &&
            ticketQuery.o_tdlEventId != null &&
            ticketQuery.o_ticketState != null &&
            ticketQuery.o_ticketType != null &&
            ticketQuery.o_resalableOnFanSale != null &&
            ticketQuery.o_resaleState != null) OrderTicketSQL(
            o_tdlTicketId = ticketQuery.o_tdlTicketId!!,
            o_orderNo = ticketQuery.o_orderNo!!,
            o_tdlEventId = ticketQuery.o_tdlEventId!!,
            o_ticketState = ticketQuery.o_ticketState!!,
            o_ticketType = ticketQuery.o_ticketType!!,
            o_resalableOnFanSale = ticketQuery.o_resalableOnFanSale!!,
            o_resaleState = ticketQuery.o_resaleState!!,
            o_fansaleUrlPathSeat = ticketQuery.o_fansaleUrlPathSeat,
            o_ticketDirectURL = ticketQuery.o_ticketDirectURL,
            o_timeslotStart = ticketQuery.o_timeslotStart,
            o_timeslotEnd = ticketQuery.o_timeslotEnd,
            o_barcodeURL = ticketQuery.o_barcodeURL,
            o_htmlURL = ticketQuery.o_htmlURL,
            o_walletURL = ticketQuery.o_walletURL,
            o_googleURL = ticketQuery.o_googleURL,
            o_personalizationData = ticketQuery.o_personalizationData,
            o_printData = ticketQuery.o_printData
        ) else null

        val blockedSql = if(ticketQuery.b_tdlTicketId != null && ticketQuery.b_passId != null && ticketQuery.b_tdlEventId != null && ticketQuery.b_tdlTicketId != null && ticketQuery.b_mobileNumber != null)  BlockedPassSQL(
            b_passId = ticketQuery.b_passId!!,
            b_tdlEventId = ticketQuery.b_tdlEventId!!,
            b_tdlTicketId = ticketQuery.b_tdlTicketId!!,
            b_mobileNumber = ticketQuery.b_mobileNumber!!,
            b_jobId = ticketQuery.b_jobId,
            b_isValidate = ticketQuery.b_isValidate
        ) else null

        return TicketEntity(
            tdlTicketId = ticketQuery.tdlTicketId,
            tdlEventId = ticketQuery.tdlEventId,
            passEntity = passSQL,
            orderTicketEntity = orderTicketSql,
            blockedPassEntity = blockedSql
        )
    }

    /**
     * Applies a whole sync result inside one transaction, so a failure in any step leaves none of
     * the writes behind. The steps run in a fixed order: event entries, orders, delta modifiers,
     * request info, blocked passes, and finally the empty-row cleanup. The logged messages mark
     * each finished step, so a crash log shows how far the transaction got.
     */
    private suspend fun updateTransaction(updateResult: NewTicketUpdateDataToDB) {
        withContext(dispatcher){
            appDatabase.myEventQueriesQueries.transaction {
                crashLogger()?.logMessage("storeUpdateResult start")
                // A null mappings list skips event entries entirely.
                updateResult.mappings?.forEach {
                    createEventEntry(it)
                }
                crashLogger()?.logMessage("storeUpdateResult mappings done")
                storeOrders(updateResult.orderResult)

                crashLogger()?.logMessage("storeUpdateResult orders done")

                updateResult.updatedLastModifier?.forEach {
                    updateDeltaModifier(it)
                }
                crashLogger()?.logMessage("storeUpdateResult modifier done")

                // This timestamp is read from Clock.System, not from the injected clock used by
                // storeUpdateAction, and the language is the SDK's server language.
                if (updateResult.shouldUpdateLoadingTimestamp) {
                    val currentTimeStamp = Clock.System.now().toEpochMilliseconds()
                    val language = sdkConfigRepository.serverLanguage

                    appDatabase.deviceDataSQLQueries.upsertRequestInfo(
                        type = "TicketUpdate",
                        timestamp = currentTimeStamp,
                        language = language,
                        apiVersion = null
                    )
                }

                crashLogger()?.logMessage("storeUpdateResult requestinfo done")

                // A null blocked pass list is treated as empty. updateBlockedPasses acts only when
                // tdlEventId is null.
                updateBlockedPasses(updateResult.blockedPass ?: listOf(), updateResult.tdlEventId)
                crashLogger()?.logMessage("storeUpdateResult blocked passes done")
                // remove all events with no tickets at all
                appDatabase.myEventQueriesQueries.deleteEmptyTicketsAndEvents()
                crashLogger()?.logMessage("storeUpdateResult done")
            }

        }
    }

    /**
     * Picks the event row's source from the entry: the first pass upsert in any ticket wins, and
     * its flag tells whether the first order upsert has a timeslot. Otherwise the first order
     * upsert is used. An entry holding only deletes writes no event row. Each ticket row is then
     * upserted, and its updates are applied in list order, so a later update to the same ticket
     * overrides an earlier one.
     */
    private fun createEventEntry(eventEntry: EventEntryUpsert) {
        val firstPass = eventEntry.ticketList.firstNotNullOfOrNull { passTicket ->
            passTicket.updateList.firstNotNullOfOrNull { it as? PassTicketUpsert }
        }

        val firstOrder = eventEntry.ticketList.firstNotNullOfOrNull { orderTicket ->
            orderTicket.updateList.firstNotNullOfOrNull { it as? OrderTicketUpsert }
        }

        val eventObj: EventSQL? = firstPass?.passTicket?.toEventObj(firstOrder?.orderTicket?.timeslot != null) ?: firstOrder?.orderTicket?.toEventObject()

        eventObj?.let {
            appDatabase.myEventQueriesQueries.insertOrIgoreEventSQL(eventObj)
        }

        eventEntry.ticketList.forEach { ticketEntry ->
            val ticketObj = TicketSQL(ticketEntry.tdlTicketId, ticketEntry.tdlEventId)
            appDatabase.myEventQueriesQueries.upsertTicketSQL(ticketObj)


            ticketEntry.updateList.forEach {
                when (it) {
                    is OrderTicketUpsert -> {

                        val orderTicket = it.orderTicket.toSqlObject(it.orderNo)

                        appDatabase.myEventQueriesQueries.upsertOrderTicketSQL(orderTicket)
                    }
                    is OrderTicketDelete -> {
                        // Deletes by event and ticket id through the same query that
                        // PassTicketDelete uses.
                        appDatabase.myEventQueriesQueries.deleteSinglePassSQL(
                            it.tdlEventId,
                            it.tdlTicketId
                        )
                    }
                    is PassTicketUpsert -> {

                        val passPart = it.passTicket

                        // No stored pass row is passed to the mapper here, unlike in
                        // storeSinglePassUpdate2.
                        val pass = passPart.toSqlObject(null)

                        appDatabase.myEventQueriesQueries.upsertPassSQL(pass)
                    }
                    is PassTicketDelete -> {
                        appDatabase.myEventQueriesQueries.deleteSinglePassSQL(
                            it.tdlEventId,
                            it.tdlTicketId
                        )
                    }
                }
            }
        }
    }

    /**
     * A null order list writes nothing; each order is upserted by its own key.
     */
    private fun storeOrders(orderList: List<OTV1Order>?) {
        orderList?.forEach {
            appDatabase.myEventQueriesQueries.upsertOrderSQL(it.toSqlObject())
        }
        logger.i { "storeOrders end 1" }
    }

    /**
     * A null timestamp skips the write, so the previous modifier for that API stays in place. Rows
     * are keyed by the API value, one per API.
     */
    private fun updateDeltaModifier(updateItem: UpdateModifierToDB) {
        updateItem.timestamp?.let {
            val modifierData = DeltaModifierSQL(
                api = updateItem.api.value,
                dateString = it,
                lastFullLoad = updateItem.fullLoadTimeStamp,
                apiVersion = updateItem.apiVersion
            )
            appDatabase.myEventQueriesQueries.upsertDeltaModifier(modifierData)
        }
    }

    /**
     * Syncs the local blocked passes with the server's list, but only when no event id is given.
     * Only rows returned by selectBlockedPassesWithoutJob can be deleted. Example: local P1 and P2
     * against server P2 and P3 deletes P1. P3 is then written only if its order ticket already
     * exists locally.
     */
    private fun updateBlockedPasses(blockedPasses: List<PSBlockedPassDTO>, tdlEventId: String?) {
        if(tdlEventId == null) {
            val locallySavedBlockedPasses = appDatabase.myEventQueriesQueries.selectBlockedPassesWithoutJob().executeAsList()
            // Does nothing when both the local and the server lists are empty.
            if(locallySavedBlockedPasses.isNotEmpty() || blockedPasses.isNotEmpty()){
                val serverBlockedPassIds = blockedPasses.map { it.passId }
                val passIdsToDelete = locallySavedBlockedPasses.map{it.b_passId}
                    .filter{ it != null && it !in serverBlockedPassIds }
                if(passIdsToDelete.isNotEmpty()){
                    appDatabase.myEventQueriesQueries.deleteRemovedBlockedPasses(passIdsToDelete)
                }
                blockedPasses.forEach { dto ->
                    //check if order ticket exists -> else skip entry!
                    val currentPass = appDatabase.myEventQueriesQueries.selectBlockedPassesByPassId(dto.passId).executeAsOneOrNull()
                    val orderTicket = appDatabase.myEventQueriesQueries.selectOrderTicketByTicketId(dto.tdlTicketId, dto.tdlEventId).executeAsOneOrNull()
                    if(orderTicket != null){
                        // An existing row is rewritten only when its stored mobile number differs
                        // from the server's; otherwise it is left as it is.
                        if(currentPass == null || (dto.mobileNumber != currentPass.b_mobileNumber || dto.passId != currentPass.b_passId)) {
                            appDatabase.myEventQueriesQueries.upsertBlockedPasses(dto.toSqlObject())
                        }
                    }
                }
            }
        }
    }
}

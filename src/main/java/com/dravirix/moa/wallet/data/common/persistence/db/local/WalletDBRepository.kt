/*
 * Declares local storage for wallet data: events, orders, tickets, messages, passes, TAN jobs,
 * tracking consent, device data and per-API last-modifier markers. Suspend methods read or write
 * once, and the watch methods return Flows to observe data over time. Every member except
 * getDeviceData has a default body that stores nothing and returns null, empty, false or a fixed
 * value. An implementation must therefore supply getDeviceData and overrides only what it backs.
 */
package com.dravirix.moa.wallet.data.common.persistence.db.local

import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import com.dravirix.moa.core.data.common.persistence.PassLoadingChangesEnum
import com.dravirix.moa.core.data.config.DeviceDataSQL
import com.dravirix.moa.core.data.config.LastRequestInfoSQL
import com.dravirix.moa.core.data.requestinfo.CoreLastRequestInfoType
import com.dravirix.moa.core.data.wallet.BlockedPassSQL
import com.dravirix.moa.core.data.wallet.DeltaModifierSQL
import com.dravirix.moa.core.data.wallet.EventSQL
import com.dravirix.moa.core.data.wallet.MessageHubSQL
import com.dravirix.moa.core.data.wallet.OrderSQL
import com.dravirix.moa.core.data.wallet.PassSQL
import com.dravirix.moa.core.data.wallet.TanJobSQL
import com.dravirix.moa.wallet.api.pass.tanmodels.OpenTANValidation
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJobStatus
import com.dravirix.moa.wallet.data.common.persistence.entitiy.TicketEntity
import com.dravirix.moa.wallet.data.syncupdate.models.NewTicketUpdateDataToDB
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1EventShort
import com.dravirix.moa.wallet.generated.messagehub.MHMessage
import com.dravirix.moa.wallet.generated.pass.PSPassDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

interface WalletDBRepository{
    // Device Data
    fun watchDeviceData(): Flow<DeviceDataSQL?> = flowOf(null)

    suspend fun loadLocalEventEntry(tdlEventId: String): EventSQL? = null

    suspend fun loadLocalLiveEvent(tdlEventId: String): EventSQL? = null

    suspend fun loadLocalEventEntries(): List<EventSQL> = emptyList()

    suspend fun removeLocalEvents() {}

    suspend fun loadOrder(orderId: String): OrderSQL? = null

    suspend fun loadOrders(orderIds: List<String>): List<OrderSQL> = emptyList()

    fun watchOrdersByIds(orderIds: List<String>): Flow<List<OrderSQL>> = emptyFlow()

    suspend fun storeUpdateResult(updateResult: NewTicketUpdateDataToDB) {}

    suspend fun loadTicket(tdlTicketId: String, tdlEventId: String): TicketEntity? = null

    suspend fun loadTickets(tdlTicketIds: List<String>, tdlEventId: String): List<TicketEntity> = emptyList()

    suspend fun loadAuxiliaryImages(): List<String> = emptyList()

    suspend fun clearupEmptyEventsAndOrder() {}

    suspend fun updateShortEventInfo(tdlEventId: String, eventInfoShort: ECSV1EventShort) {}

    /**
     * The default is null rather than an empty list, so callers must handle null separately from
     * an empty result.
     */
    suspend fun loadIssuingPassIds() : List<String>? = null

    /**
     * Records are keyed by the api enum; the default keeps nothing, so loadLastModifier and
     * getLastFullLoad still return null after this call unless both are overridden too.
     */
    suspend fun updateLastModifier(api: UpdateModifierApiTypes, timestamp: String, fullLoadTimeStamp: Long?) {}

    suspend fun loadLastModifier(api: UpdateModifierApiTypes) : DeltaModifierSQL? = null

    suspend fun getLoadingChecks(): List<LastRequestInfoSQL> = emptyList()

    /**
     * This is the only member without a default body; every implementation must provide it, and it
     * returns a non-null DeviceDataSQL.
     */
    suspend fun getDeviceData(): DeviceDataSQL

    suspend fun storeUpdateAction(updateType: CoreLastRequestInfoType, apiVersion: String) {}

    suspend fun resetDeviceDataOnLogout() {}

    suspend fun getLastFullLoad(api: UpdateModifierApiTypes) : Long? = null

    suspend fun storeTrackingConsent(positivList: List<TrackingConsentOption>, sent: Boolean) {}

    suspend fun loadTrackingConsents() : List<TrackingConsentOption> = emptyList()

    suspend fun getTrackingConsentSent(): Boolean = false

    suspend fun storePushToken(pushToken: String?, udid: String, sent: Boolean) {}

    suspend fun storeDeviceId(deviceId: String) {}

    suspend fun storeMessages(messages: List<MHMessage>) {}


    /**
     * A null webEventId is accepted here and in watchMessages; the default returns an empty list
     * for any value.
     */
    suspend fun loadMessages(webEventId: String?) : List<MessageHubSQL> = emptyList()

    fun watchMessages(webEventId: String?) : Flow<List<MessageHubSQL>> = emptyFlow()


    /**
     * Without an override this stores nothing and always reports CHANGEDPASS_MISC, whatever
     * updatePass holds, including null.
     */
    suspend fun storeSinglePassUpdate2(updatePass: PSPassDTO?, passId: String) : PassLoadingChangesEnum =
        PassLoadingChangesEnum.CHANGEDPASS_MISC

    suspend fun deleteMessages(messageIds: List<String>) {}


    /**
     * The lookup takes both the ticket and event id; the default Flow completes at once without
     * emitting, not even null.
     */
    fun watchTicket(tdlTicketId : String, tdlEventId: String) : Flow<TicketEntity?> = emptyFlow()

    fun watchTicketsForEvent(tdlEventId: String) : Flow<List<TicketEntity>> = emptyFlow()

    suspend fun loadTicketsForEvent(tdlEventId: String): List<TicketEntity> = emptyList()


    fun watchAllLiveEvents(): Flow<List<EventSQL>> = emptyFlow()

    fun watchLiveEvent(tdlEventId: String) : Flow<EventSQL?> = emptyFlow()

    suspend fun loadLocalLiveEvents(): List<EventSQL> = emptyList()

    fun watchOrderForEvent(tdlEventId: String) : Flow<List<OrderSQL>> = emptyFlow()


    suspend fun getOpenValidations() : List<BlockedPassSQL> = emptyList()

    suspend fun loadEventNamesForBlockedPassIds(passIds: List<String>): List<String> = emptyList()

    /**
     * Without an override no job is stored, so the returned String refers to no stored row.
     */
    suspend fun insertTANJobForCreation(openTANValidation: OpenTANValidation, passIds: List<String>, transactionId: String, deviceId: String): String = ""

    suspend fun updateTANValidationTransactionId(jobId: String) {}

    suspend fun updateTANJob(jobId: String, status: TANJobStatus) {}

    /**
     * The default emits nothing, so status changes made through updateTANJob are never observed
     * here unless both are overridden.
     */
    fun watchTANJobUpdate(jobId: String): Flow<TanJobSQL?> = emptyFlow()

    suspend fun resetTANJob(jobId: String) {}

    suspend fun getJobById(jobId: String): TanJobSQL? = null

    /**
     * The default emits no Boolean at all, so collectors get neither true nor false.
     */
    fun watchCancellationAllowedForEvent(tdlEventId: String): Flow<Boolean> = emptyFlow()

    suspend fun findPassById(passId: String): PassSQL? = null
}

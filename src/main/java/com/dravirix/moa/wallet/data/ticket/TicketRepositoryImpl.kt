package com.dravirix.moa.wallet.data.ticket

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.lifecycle.feature.SDKFeature
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.repersonalization.CartAddWebResult
import com.dravirix.moa.wallet.api.ticket.models.repersonalization.RepersonalizationFee
import com.dravirix.moa.wallet.api.ticket.models.repersonalization.RepersonalizationResponse
import com.dravirix.moa.wallet.data.common.network.MyCartRepersonalizationAPI
import com.dravirix.moa.wallet.data.common.network.RepersonalizationConfigurationAPI
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.data.common.persistence.entitiy.TicketEntity
import com.dravirix.moa.wallet.data.common.persistence.mapper.toDomainModel
import com.dravirix.moa.wallet.domain.sunset.SunsetRepository
import com.dravirix.moa.wallet.domain.ticket.TicketRepository

import kotlin.time.Clock
import kotlin.time.Instant

import kotlinx.coroutines.flow.Flow

class TicketRepositoryImpl(
    private val walletDbRepository: WalletDBRepository,
    private val myCartRepersonalizationAPI: MyCartRepersonalizationAPI,
    private val repersonalizationConfigAPI: RepersonalizationConfigurationAPI,
    private val sdkConfigRepository: SDKConfigRepository,
    private val sunsetRepository: SunsetRepository,
    private val clock: Clock
) : TicketRepository {

    val logger = Logger.withTag(TicketRepositoryImpl::class.simpleName.orEmpty())

    override fun watchTicket(
        tdlTicketId: String,
        tdlEventId: String
    ): Flow<Ticket?> {
        // The ticket flow is mapped with the event ID so each emitted entity is enriched with the
        // same event data as in getTicket.
        return TicketRepositoryImplWatchTicketInlinedMapClosure(
            walletDbRepository.watchTicket(tdlTicketId, tdlEventId),
            this,
            tdlEventId
        )
    }

    override fun watchTicketsForEvent(tdlEventId: String): Flow<List<Ticket>> {
        return TicketRepositoryImplWatchTicketsForEventInlinedMapClosure(
            walletDbRepository.watchTicketsForEvent(tdlEventId),
            this,
            tdlEventId
        )
    }

    override suspend fun getTicket(
        tdlTicketId: String,
        tdlEventId: String
    ): Ticket? {
        // A ticket missing from the database returns null without loading any event or customer
        // data.
        return walletDbRepository.loadTicket(tdlTicketId, tdlEventId)
            ?.transformTicketSQLToDomainModel(tdlEventId)
    }

    override suspend fun getTickets(
        tdlTicketIds: List<String>,
        tdlEventId: String
    ): List<Ticket> {
        // Tickets missing from the database are left out, so the result can be shorter than
        // tdlTicketIds and need not keep its order.
        return walletDbRepository.loadTickets(
            tdlTicketIds,
            tdlEventId
        ).map { ticket -> ticket.transformTicketSQLToDomainModel(tdlEventId) }
    }

    override suspend fun startWebRepersonalization(
        passId: String,
        tdlTicketId: String,
        personalizationData: PersonalizationData
    ): Result<RepersonalizationResponse> {
        // Two-step flow: a new cart must exist before the ticket can be added to it, so any
        // failure here ends the whole call before the second request is made.
        val shoppingCartIdResult = myCartRepersonalizationAPI.createNewShoppingCart()
        if (shoppingCartIdResult.isFailure) {
            return Result.failure(
                shoppingCartIdResult.exceptionOrNull() ?: GeneralError.Unknown()
            )
        }

        // This is used to start the second call
        val shoppingCartId =
            shoppingCartIdResult.getOrNull()?.cartId ?: return Result.failure(GeneralError.Unknown())

        val cartUrlResult = myCartRepersonalizationAPI.retrieveCartResult(
            cartId = shoppingCartId,
            passId = passId,
            tdlTicketId = tdlTicketId,
            personalizationData = personalizationData.toMCDTO()
        )
        return if (cartUrlResult.isSuccess) {
            // A success result carrying null is still treated as a failure, so callers never get a
            // CartAddFlowStart without a checkout path.
            val cartAddResponse = cartUrlResult.getOrNull() ?: return Result.failure(GeneralError.Unknown())
            val cartWebUrl = cartAddResponse.pathToCheckout
            // validTo is optional; when present it must be an ISO-8601 instant, since
            // Instant.parse throws on any other format instead of returning a failure Result.
            val validTo = cartAddResponse.validTo?.let { Instant.parse(it) }

            Result.success(
                RepersonalizationResponse.CartAddFlowStart(
                    webResult = CartAddWebResult(
                        validTo = validTo,
                        pathToCheckout = cartWebUrl
                    )
                )
            )
        } else {
            Result.failure(cartUrlResult.exceptionOrNull() ?: GeneralError.Unknown())
        }
    }

    /**
     * Returns success with a null fee when the API succeeds without data; a failure with no
     * attached exception becomes GeneralError.Unknown.
     */
    override suspend fun requestRepersonalizationFee(tdlEventId: String): Result<RepersonalizationFee?> {
        val result = repersonalizationConfigAPI.fetchRepersonalizationFee(tdlEventId = tdlEventId)
        if (result.isSuccess) {
            val data = result.getOrNull()
            val model = data?.let {
                // feeMinorUnits passes the raw value through, while feeMajorUnits is that value
                // divided by 1000 with integer division, e.g. 12500 gives 12; a null value leaves
                // both null.
                RepersonalizationFee(
                    feeMinorUnits = it.value,
                    feeMajorUnits = it.value?.div(1000),
                    currency = it.currency
                )
            }
            return Result.success(model)
        } else {
            return Result.failure(result.exceptionOrNull() ?: GeneralError.Unknown())
        }
    }

    private suspend fun getCustomerId(): String? {
        return walletDbRepository.getDeviceData().customerId
    }

    /**
     * Transforms a database ticket model to its domain model representation.
     *
     * This extension function maps a `TicketEntity` object to a `Ticket` domain model,
     * enriching it with additional contextual data like event details, customer ID,
     * and current timestamp.
     *
     * @receiver The database ticket model to transform
     * @param tdlEventId The TDL event ID used to retrieve associated event data
     *
     * @return Domain model [Ticket] containing the mapped data
     */
    suspend fun TicketEntity.transformTicketSQLToDomainModel(tdlEventId: String): Ticket {
        // Each call reloads the event, customer ID and sunset state, so mapping many tickets this
        // way repeats those lookups; use the list variant for batches.
        val event = walletDbRepository.loadLocalLiveEvent(tdlEventId)?.toDomainModel()
        return this.toDomainModel(
            customerId = getCustomerId(),
            liveEvent = event,
            now = clock.now(),
            suppressAllowedActions = checkSunset(),
            crashLogger = sdkConfigRepository.delegateProvider?.loggingService()
        )
    }

    /**
     * Transforms a list of database ticket models to their domain model representations.
     *
     * This extension function processes a list of `TicketEntity` objects, mapping each to
     * a `Ticket` domain model with contextual enrichment.
     *
     * @receiver List of database ticket models to transform
     * @param tdlEventId The TDL event ID used to retrieve associated event data
     *
     * @return List of domain models [Ticket], or empty list if input is null
     */
    suspend fun List<TicketEntity>?.transformTicketListToDomainModel(tdlEventId: String): List<Ticket> {
        // A null list from the database maps to an empty list, so observers get an empty result
        // rather than null.
        if (this == null) return emptyList()
        // Event, customer ID, sunset flag and logging service are loaded once for the whole list,
        // not once per ticket; only the clock is read for each ticket.
        val event = walletDbRepository.loadLocalLiveEvent(tdlEventId)?.toDomainModel()
        val customerId = getCustomerId()
        val isMultiPhaseSelectable = checkSunset()
        val loggingService = sdkConfigRepository.delegateProvider?.loggingService()
        return this.map { ticketSQL ->
            ticketSQL.toDomainModel(
                customerId = customerId,
                liveEvent = event,
                now = clock.now(),
                suppressAllowedActions = isMultiPhaseSelectable,
                crashLogger = loggingService
            )
        }
    }

    /**
     * 1. Feature flag - to enable multi-phase sunset dialogs
     * 2. Sunset flag - shows there are multiple sunset phases
     */
    private fun checkSunset(): Boolean {
        // Without the feature flag, multi-phase selection is always off, whatever the sunset phase
        // state.
        if (!sdkConfigRepository.hasFeature(SDKFeature.USE_SUNSET_FLAGS)) return false

        // Only phase one is checked here; the result is true exactly when the feature is on and
        // phase one is active.
        val isAnySunsetPhaseAlive = sunsetRepository.isPhaseOneActive()
        return isAnySunsetPhaseAlive
    }

}

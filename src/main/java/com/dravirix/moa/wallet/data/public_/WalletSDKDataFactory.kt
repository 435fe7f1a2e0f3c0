/*
 * Hands the wallet data layer's repositories to SDK callers by resolving each one from the Koin
 * container reached through WalletKoinDataComponent. The message hub accessor is the only one that
 * defers resolution. Every other accessor resolves with get at call time, so a missing definition
 * throws right there. Whether repeated calls return the same instance depends on the Koin module
 * definitions, not on this object. The order accessor is the only internal member.
 */
package com.dravirix.moa.wallet.data.public_

import com.dravirix.moa.wallet.data.common.injection.WalletKoinDataComponent
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.domain.debug.DebugRepository
import com.dravirix.moa.wallet.domain.fansale.FanSaleRepository
import com.dravirix.moa.wallet.domain.liveevent.LiveEventLoadRepository
import com.dravirix.moa.wallet.domain.liveevent.LiveEventRepository
import com.dravirix.moa.wallet.domain.liveevent.OnlineCatalogDataRepository
import com.dravirix.moa.wallet.domain.messagehub.MessageHubRepository
import com.dravirix.moa.wallet.domain.order.OrderRepository
import com.dravirix.moa.wallet.domain.overlay.OverlayRepository
import com.dravirix.moa.wallet.domain.pass.TANRepository
import com.dravirix.moa.wallet.domain.registration.WalletRegistrationRepository
import com.dravirix.moa.wallet.domain.sunset.SunsetRepository
import com.dravirix.moa.wallet.domain.syncupdate.SyncUpdateRepository
import com.dravirix.moa.wallet.domain.ticket.TicketRepository

import org.koin.core.component.get
import org.koin.core.component.inject

object WalletSDKDataFactory : WalletKoinDataComponent {

    /**
     * Being internal, the order repository cannot be reached through this factory from outside the
     * module.
     */
    internal fun orderRepository(): OrderRepository = get()

    fun liveEventRepository(): LiveEventRepository = get()

    fun debugRepository(): DebugRepository = get()

    fun ticketRepository(): TicketRepository = get()

    fun registrationRepository(): WalletRegistrationRepository = get()

    /**
     * Returns a Koin Lazy, so the repository is resolved only when value is first read, and a
     * missing definition fails then rather than here.
     */
    fun messageHubRepository(): Lazy<MessageHubRepository> = inject()

    fun liveEventLoadRepository(): LiveEventLoadRepository = get()

    fun onlineEventDataRepository(): OnlineCatalogDataRepository = get()

    fun syncUpdateRepository(): SyncUpdateRepository = get()

    fun overlayRepository(): OverlayRepository = get()

    fun tanRepository(): TANRepository = get()

    fun localDBSource(): WalletDBRepository = get()

    fun fansaleRepository(): FanSaleRepository = get()

    fun sunsetRepository(): SunsetRepository = get()
}

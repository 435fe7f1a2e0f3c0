/*
 * Gives callers one entry point to the wallet SDK's services: each method asks Koin for the
 * binding of its return type, through the instance that WalletSDKComponent supplies. Nothing is
 * cached here, so every call repeats the lookup. Whether a caller gets a shared or a fresh object
 * depends on how that type is registered. A type with no registration makes its call throw.
 */
package com.dravirix.moa.wallet

import com.dravirix.moa.wallet.api.cancellation.CancellationService
import com.dravirix.moa.wallet.api.debug.DebugService
import com.dravirix.moa.wallet.api.fansale.FanSaleService
import com.dravirix.moa.wallet.api.liveevent.LiveEventLoadService
import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.wallet.api.liveevent.OnlineCatalogDataService
import com.dravirix.moa.wallet.api.messagehub.MessageHubService
import com.dravirix.moa.wallet.api.order.OrderService
import com.dravirix.moa.wallet.api.overlay.OverlayService
import com.dravirix.moa.wallet.api.pass.PassService
import com.dravirix.moa.wallet.api.pass.TANService
import com.dravirix.moa.wallet.api.registration.RegistrationService
import com.dravirix.moa.wallet.api.sunset.SunsetService
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.wallet.api.ticket.info.TicketInfoService
import com.dravirix.moa.wallet.injection.WalletSDKComponent
import org.koin.core.component.get

object WalletSDKFactory : WalletSDKComponent {
    fun ticketInfoService(): TicketInfoService = get()

    /**
     * Despite its push-notification name, this resolves whatever is bound to RegistrationService.
     */
    fun pushNotificationService(): RegistrationService = get()

    fun ticketService(): TicketService = get()

    fun passService(): PassService = get()

    fun messageHubService(): MessageHubService = get()

    fun debugService(): DebugService = get()

    fun liveEventService(): LiveEventService = get()

    fun liveEventLoadService(): LiveEventLoadService = get()

    fun cancellationService(): CancellationService = get()

    fun onlineCatalogDataService(): OnlineCatalogDataService = get()

    fun fanSaleService(): FanSaleService = get()

    fun orderService(): OrderService = get()

    fun overlayService(): OverlayService = get()

    /**
     * Resolves the TANService binding, which comes from the pass API package alongside
     * PassService.
     */
    fun tanService(): TANService = get()

    fun sunsetService(): SunsetService = get()
}

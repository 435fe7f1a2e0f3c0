/*
 * Adds a timeslot ticket request to the cart through the timeslots service. It refreshes the web
 * shop cookie first, and refreshes the basket count only after a successful add.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.domain

import com.dravirix.moa.android.core.connect.basket.BasketService
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.timeslots.api.TimeslotsService
import com.dravirix.moa.shared.features.timeslots.api.models.addtocart.TimeslotCartRequest

class TimeslotsAddToCartRequestUseCase(
    private val timeslotsService: TimeslotsService,
    private val basketService: BasketService,
) {
    suspend fun call(cartRequest: TimeslotCartRequest): ServiceResult<Unit> {
        basketService.refreshWebShopCookie()
        val result = timeslotsService.addToCart(cartRequest)
        // Failed results are returned unchanged, without touching the basket count.
        if (result is ServiceResult.Success) {
            basketService.refreshBasketCount()
        }
        return result
    }
}

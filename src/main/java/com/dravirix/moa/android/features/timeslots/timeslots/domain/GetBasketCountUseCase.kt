package com.dravirix.moa.android.features.timeslots.timeslots.domain

import com.dravirix.moa.android.core.connect.basket.BasketService

class GetBasketCountUseCase(
    private val basketService: BasketService,
) {
    /**
     * Asks the basket service to refresh before reading, then returns whatever count
     * basketCount reports.
     */
    fun call(): Int {
        basketService.refreshBasketCount()
        return basketService.basketCount
    }
}

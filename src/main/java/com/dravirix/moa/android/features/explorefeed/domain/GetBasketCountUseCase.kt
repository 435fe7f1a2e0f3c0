/*
 * Asks the basket service to refresh its count, then returns that service's basketCount property.
 */
package com.dravirix.moa.android.features.explorefeed.domain

import com.dravirix.moa.android.core.connect.basket.BasketService

class GetBasketCountUseCase(private val basketService: BasketService) {

    fun call(): Int {
        basketService.refreshBasketCount()
        return basketService.basketCount
    }
}

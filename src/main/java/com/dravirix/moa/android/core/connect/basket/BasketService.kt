/*
 * Holds a basket count; refreshes it and, suspending, the web-shop cookie.
 */
package com.dravirix.moa.android.core.connect.basket

interface BasketService {
    val basketCount: Int
    fun refreshBasketCount()
    suspend fun refreshWebShopCookie()
}

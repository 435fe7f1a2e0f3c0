/*
 * Implements BasketService by passing cookie checks and refreshes to CookieService and reading the
 * stored basket count from StateService.
 */
package de.dravirix.app.core.basket

import com.dravirix.moa.android.core.connect.basket.BasketService

import de.dravirix.app.services.CookieService
import de.dravirix.app.services.StateService

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.reactive.awaitFirstOrNull

class BasketServiceImpl(
  private val cookieService: CookieService,
  private val stateService: StateService,
  private val dispatchers: CoroutineDispatcher = Dispatchers.IO
) : BasketService {

  override fun refreshBasketCount() {
    cookieService.checkBasketCountFromCookie()
  }

  override val basketCount: Int get() {
    // A null stored count reads as 0.
    return stateService.basketCount ?: 0
  }

  override suspend fun refreshWebShopCookie() {
    withContext(dispatchers) {
      // Suspends until the publisher emits its first item or completes, then drops the value.
      cookieService.forceWebShopCookieRefresh().awaitFirstOrNull()
    }
  }
}

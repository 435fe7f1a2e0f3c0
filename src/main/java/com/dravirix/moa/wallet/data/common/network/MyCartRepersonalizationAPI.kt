/*
 * Declares suspending calls that create a shopping cart and fetch a cart result for a cart, pass
 * and ticket.
 */
package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.wallet.generated.cart.MCAdd2CartResponseDTO
import com.dravirix.moa.wallet.generated.cart.MCPersonalizationDataDTO
import com.dravirix.moa.wallet.generated.cart.MCShoppingCartCreationResponseDTO

interface  MyCartRepersonalizationAPI {
    /**
     * Both calls can succeed and still hold a null DTO inside Result.
     */
    suspend fun createNewShoppingCart() : Result<MCShoppingCartCreationResponseDTO?>
    suspend fun retrieveCartResult(cartId: Int, passId: String, tdlTicketId: String, personalizationData: MCPersonalizationDataDTO?) : Result<MCAdd2CartResponseDTO?>
}

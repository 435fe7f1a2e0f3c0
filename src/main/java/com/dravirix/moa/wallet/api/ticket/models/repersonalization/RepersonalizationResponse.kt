/*
 * Repersonalization outcome: either a cart-add flow start carrying its web result, or finished.
 */
package com.dravirix.moa.wallet.api.ticket.models.repersonalization

sealed class RepersonalizationResponse {
    data class CartAddFlowStart(val webResult: CartAddWebResult) : RepersonalizationResponse()
    data object PassRepersonalizationDone : RepersonalizationResponse()
}

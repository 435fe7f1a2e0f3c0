/*
 * Maps each index to null, but reads items[index] first, so an out-of-range index still throws.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket

class CancelTicketScreenCancelTicketSelectionDialogContentLambdaInlinedItemsIndexedDefaultClosure4x0x0x0x4x2(
    private val items: List<Any>
) : (Int) -> Any? {
    override operator fun invoke(index: Int) = items[index].let { null }
}

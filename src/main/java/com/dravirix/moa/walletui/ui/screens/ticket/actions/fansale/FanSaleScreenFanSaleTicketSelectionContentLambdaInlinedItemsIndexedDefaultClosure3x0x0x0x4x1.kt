/*
 * Turns an index into a key by passing the index and the list item at that position to key.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale

class FanSaleScreenFanSaleTicketSelectionContentLambdaInlinedItemsIndexedDefaultClosure3x0x0x0x4x1(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}

/*
 * Turns a key function taking index and item into one taking only the index.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket

class CancelTicketScreenCancelTicketSelectionDialogContentLambdaInlinedItemsIndexedDefaultClosure4x0x0x0x4x1(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    /**
     * An index outside 0 until items.size throws IndexOutOfBoundsException.
     */
    override operator fun invoke(index: Int): Any = key(index, items[index])
}

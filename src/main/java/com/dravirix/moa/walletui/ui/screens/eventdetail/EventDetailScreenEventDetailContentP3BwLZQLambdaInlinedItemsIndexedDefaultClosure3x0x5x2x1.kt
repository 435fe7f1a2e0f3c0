/*
 * Turns a list index into an item key by reading the item at that index and passing both to the
 * supplied key function.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketWithPassDescription

internal class EventDetailScreenEventDetailContentP3BwLZQLambdaInlinedItemsIndexedDefaultClosure3x0x5x2x1(
    private val key: (Int, TicketWithPassDescription) -> Any,
    private val items: List<TicketWithPassDescription>
) : Function1<Int, Any> {
    /**
     * An index outside the list throws instead of reaching the key function.
     */
    override operator fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}

/*
 * Reports the runtime class of the item at an index; every item here is a String.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

class TicketTabScreenTicketSelectionTabBarLambdaInlinedItemsIndexedClosure0x0x0x2(
    private val items: List<String>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = items[index]::class
}

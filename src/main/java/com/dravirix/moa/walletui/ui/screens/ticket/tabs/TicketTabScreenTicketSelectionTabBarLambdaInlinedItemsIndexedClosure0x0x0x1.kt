/*
 * Yields a key for each index by passing that index and its item to key.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

class TicketTabScreenTicketSelectionTabBarLambdaInlinedItemsIndexedClosure0x0x0x1(
    private val key: (Int, String) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}

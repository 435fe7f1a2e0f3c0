/*
 * Maps every index of the list to null, whatever item sits there.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

internal class EventDetailScreenEventDetailContentP3BwLZQLambdaInlinedItemsIndexedDefaultClosure3x0x7x3x2(
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

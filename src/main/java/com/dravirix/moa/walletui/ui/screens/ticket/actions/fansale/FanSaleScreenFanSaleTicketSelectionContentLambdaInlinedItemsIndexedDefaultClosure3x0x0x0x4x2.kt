package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale

class FanSaleScreenFanSaleTicketSelectionContentLambdaInlinedItemsIndexedDefaultClosure3x0x0x0x4x2(
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * Reading the item keeps the bounds check, so a bad index still throws before null is
     * returned.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        // No content type is assigned to the items
        return null
    }
}

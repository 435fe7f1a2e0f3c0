package com.dravirix.moa.walletui.ui.screens.overview

// Event items share no content type.
class OverviewScreenEventListViewLambdaInlinedItemsIndexedDefaultClosure3x0x5x2(
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup still runs, so an out-of-range index throws here too.
        items[index]
        return null
    }
}

package com.dravirix.moa.walletui.ui.screens.overview

// Maps an item position to the key built from the position and the event at it.
class OverviewScreenEventListViewLambdaInlinedItemsIndexedDefaultClosure3x0x5x1(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    /**
     * Throws if index is outside items; Compose needs each returned key to be unique within the
     * list.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}

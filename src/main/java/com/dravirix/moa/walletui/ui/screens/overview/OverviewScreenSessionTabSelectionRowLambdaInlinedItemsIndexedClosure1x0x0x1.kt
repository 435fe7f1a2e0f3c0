package com.dravirix.moa.walletui.ui.screens.overview

// Maps an item position to the key built from the position and the tab at it.
class OverviewScreenSessionTabSelectionRowLambdaInlinedItemsIndexedClosure1x0x0x1(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    /**
     * Throws if index is outside items; Compose needs each returned key to be unique among the
     * tabs.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}

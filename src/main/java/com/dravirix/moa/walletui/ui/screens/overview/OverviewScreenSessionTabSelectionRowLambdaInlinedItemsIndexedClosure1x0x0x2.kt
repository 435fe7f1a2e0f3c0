package com.dravirix.moa.walletui.ui.screens.overview

// All tabs share the TabInfo class as content type.
class OverviewScreenSessionTabSelectionRowLambdaInlinedItemsIndexedClosure1x0x0x2(
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Any item that is not a TabInfo throws ClassCastException.
        items[index] as TabInfo
        return TabInfo::class
    }
}

package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

class Landscape3RowsSwiperXSGridLandscape3RowsSwiperXSGridLambdaInlinedItemsIndexedDefaultClosure2x0x3x0x0x3(
    private val items: List<Any?>,
) : (Int) -> Any? {
    // No content type is given; the item is only read.
    override fun invoke(index: Int): Any? {
        // The read still fails for an out-of-range index even though the result is discarded.
        items[index]
        return null
    }
}

/*
 * Maps each index to null after reading the item at that index, so an index outside the list
 * throws.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

@PublishedApi
internal class Landscape2RowsSwiperXSGridLandscape2RowsSwiperXSGridLambdaInlinedItemsIndexedDefaultClosure3x0x3x0x0x3(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

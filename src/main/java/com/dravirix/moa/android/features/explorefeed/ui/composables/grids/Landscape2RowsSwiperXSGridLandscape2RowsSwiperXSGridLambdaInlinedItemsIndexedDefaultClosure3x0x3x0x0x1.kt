/*
 * Adapts a key function that takes an index and an item into one that takes only the index, by
 * reading the item from the list.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

@PublishedApi
internal class Landscape2RowsSwiperXSGridLandscape2RowsSwiperXSGridLambdaInlinedItemsIndexedDefaultClosure3x0x3x0x0x1(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}

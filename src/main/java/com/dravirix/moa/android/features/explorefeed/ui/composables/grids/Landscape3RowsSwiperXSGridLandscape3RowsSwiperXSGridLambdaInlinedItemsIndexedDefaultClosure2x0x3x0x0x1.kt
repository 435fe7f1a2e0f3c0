/*
 * Turns a key function of index and item into a function of index alone by reading items[index].
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

class Landscape3RowsSwiperXSGridLandscape3RowsSwiperXSGridLambdaInlinedItemsIndexedDefaultClosure2x0x3x0x0x1(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}

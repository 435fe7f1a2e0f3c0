/*
 * Looks up the item stored at index in items and passes the index and that item to key, returning
 * whatever key produces.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

class Portrait2RowsSwiperSGridPortrait2RowsSwiperSGridLambdaInlinedItemsIndexedDefaultClosure2x0x3x0x0x1(
    val key: (index: Int, item: Any?) -> Any,
    val items: List<Any?>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}

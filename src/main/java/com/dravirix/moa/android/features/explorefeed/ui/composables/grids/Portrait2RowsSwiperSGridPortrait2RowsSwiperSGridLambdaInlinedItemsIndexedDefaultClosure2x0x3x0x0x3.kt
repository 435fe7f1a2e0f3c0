/*
 * Returns null for every index inside items, whether the stored item is null or not.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

class Portrait2RowsSwiperSGridPortrait2RowsSwiperSGridLambdaInlinedItemsIndexedDefaultClosure2x0x3x0x0x3(
    val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return items[index]?.let { null }
    }
}

/*
 * Binds the item list to key, so invoke(2) returns key(2, items[2]); an out-of-range index throws.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

class SwimGroupGradientDarkBluePosterWallBannersKhTvWYULambdaInlinedItemsIndexedDefaultClosure0x0x0x1(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}

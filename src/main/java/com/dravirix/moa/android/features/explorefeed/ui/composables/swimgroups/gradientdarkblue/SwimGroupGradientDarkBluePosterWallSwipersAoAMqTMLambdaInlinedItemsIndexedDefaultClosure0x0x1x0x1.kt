/*
 * Binds items to key for the swiper list: invoke(i) returns key(i, items[i]); an out-of-range i
 * throws.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

class SwimGroupGradientDarkBluePosterWallSwipersAoAMqTMLambdaInlinedItemsIndexedDefaultClosure0x0x1x0x1(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}

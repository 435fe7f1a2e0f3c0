/*
 * Binds items to key for a lazy grid: invoke(i) returns key(i, items[i]), throwing on an
 * out-of-range i.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

class SwimGroupGradientDarkBluePosterWallBannersLarge97EFUwLambdaInlinedItemsIndexedDefaultClosure1x0x0x1(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}

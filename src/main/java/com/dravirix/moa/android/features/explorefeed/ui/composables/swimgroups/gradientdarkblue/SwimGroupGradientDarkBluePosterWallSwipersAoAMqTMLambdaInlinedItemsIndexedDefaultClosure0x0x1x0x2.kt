package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import com.dravirix.moa.android.features.explorefeed.util.StableKeyItem

// Default content type of itemsIndexed: every item gets none.
class SwimGroupGradientDarkBluePosterWallSwipersAoAMqTMLambdaInlinedItemsIndexedDefaultClosure0x0x1x0x2(
    private val items: List<StableKeyItem>,
) : (Int) -> Any? {
    /**
     * The element is read only so an index outside the list throws here; the result is always
     * null, so every item shares one content type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

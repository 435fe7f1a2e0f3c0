package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

/** Sin tipo de contenido: sólo accede al elemento y devuelve null. */
class SwimGroupGradientDarkBluePosterWallBannersKhTvWYULambdaInlinedItemsIndexedDefaultClosure0x0x0x2(
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Reads the element only to keep the bounds check. Always returns null.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

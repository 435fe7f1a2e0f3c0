package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

/** Sin tipo de contenido: sólo accede al elemento y devuelve null. */
class SwimGroupGradientDarkBluePosterWallBannersLarge97EFUwLambdaInlinedItemsIndexedDefaultClosure1x0x0x3(
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * The element is read even though its value is unused, so a bad index fails here just as in
     * the key and span adapters. The result is always null.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

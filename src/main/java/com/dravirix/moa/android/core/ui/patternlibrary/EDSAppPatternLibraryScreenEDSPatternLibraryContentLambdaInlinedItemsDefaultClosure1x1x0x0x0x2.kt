/*
 * Maps a list index to the key computed for the item at that index.
 */
package com.dravirix.moa.android.core.ui.patternlibrary

class EDSAppPatternLibraryScreenEDSPatternLibraryContentLambdaInlinedItemsDefaultClosure1x1x0x0x0x2(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}

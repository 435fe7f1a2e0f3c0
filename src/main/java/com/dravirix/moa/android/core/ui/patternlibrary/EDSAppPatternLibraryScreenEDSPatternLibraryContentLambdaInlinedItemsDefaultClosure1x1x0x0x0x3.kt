/*
 * Maps a list index to the content type computed for the item at that index, which may be null.
 */
package com.dravirix.moa.android.core.ui.patternlibrary

class EDSAppPatternLibraryScreenEDSPatternLibraryContentLambdaInlinedItemsDefaultClosure1x1x0x0x0x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}

/*
 * Item-mapping function that returns null for every input, whatever it is given.
 */
package com.dravirix.moa.android.core.ui.patternlibrary

object EDSAppPatternLibraryScreenEDSPatternLibraryContentLambdaInlinedItemsDefaultClosure1x1x0x0x0x1 : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}

/*
 * Turns a list position into contentType's result for the item at that position; null results pass
 * through unchanged, and the position must be in range.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo

class TimeslotsDispatchInfoDialogTimeslotsDispatchInfoContentLambdaInlinedItemsDefaultClosure1x0x0x3<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(position: Int): Any? = contentType.invoke(items[position])
}

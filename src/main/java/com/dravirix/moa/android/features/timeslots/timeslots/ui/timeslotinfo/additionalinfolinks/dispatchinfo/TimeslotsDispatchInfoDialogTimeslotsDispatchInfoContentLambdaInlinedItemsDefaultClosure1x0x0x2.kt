/*
 * Turns a list position into the key function's result for the item there; the position must lie
 * inside items.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo

class TimeslotsDispatchInfoDialogTimeslotsDispatchInfoContentLambdaInlinedItemsDefaultClosure1x0x0x2<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(position: Int): Any = key.invoke(items[position])
}

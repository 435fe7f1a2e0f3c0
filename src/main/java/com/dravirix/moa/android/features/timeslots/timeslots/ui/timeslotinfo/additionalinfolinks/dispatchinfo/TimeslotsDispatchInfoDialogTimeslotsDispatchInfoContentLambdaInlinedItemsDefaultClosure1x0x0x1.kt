/*
 * Singleton function that ignores its argument and returns null for any input.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo

object TimeslotsDispatchInfoDialogTimeslotsDispatchInfoContentLambdaInlinedItemsDefaultClosure1x0x0x1 : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? = null
}

/*
 * A shared (PromotionCode) -> Unit callback that ignores the code it receives and does nothing.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion

import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.PromotionCode

internal object ComposableSingletonsTimeslotsPromotionSelectionKtLambda2050424539x1x2x1 : (PromotionCode) -> Unit {
    override fun invoke(it: PromotionCode) {}
}

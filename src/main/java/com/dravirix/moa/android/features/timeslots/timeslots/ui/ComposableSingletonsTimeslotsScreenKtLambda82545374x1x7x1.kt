/*
 * Supplies a shared handler that accepts a promotion code and ignores it.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui

import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.PromotionCode

internal object ComposableSingletonsTimeslotsScreenKtLambda82545374x1x7x1 : (PromotionCode) -> Unit {
    override fun invoke(it: PromotionCode) {
        // no-op
    }
}

/*
 * Holds three preview lambdas, each passing a different FeeHint to Preview_TimeslotsInfoview_Base.
 * As fields of an object, each lambda is created only once and then reused.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo

import androidx.compose.runtime.Composable
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo.FeeHint

// Shared composable preview contents, one per fee hint variant.
object ComposableSingletonsTimeslotInfoView {
  internal val withoutFeePreview: @Composable () -> Unit = @Composable {  ->
    Preview_TimeslotsInfoview_Base(FeeHint.WITHOUT)
  }

  internal val priceHintPreview: @Composable () -> Unit = @Composable {  ->
    Preview_TimeslotsInfoview_Base(FeeHint.PRICE_HINT)
  }

  internal val commissionPreview: @Composable () -> Unit = @Composable {  ->
    Preview_TimeslotsInfoview_Base(FeeHint.COMMISSION)
  }
}

/*
 * Holds two lambdas that render ReconciliationBanner, one with isSuccess true and one with false,
 * so both outcomes can be shown.
 */
package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.runtime.Composable

internal object ComposableSingletonsReconciliationBanner {
  internal val reconciliationBannerTrue: @Composable () -> Unit = {
    ReconciliationBanner(isSuccess = true)
  }

  internal val reconciliationBannerFalse: @Composable () -> Unit = {
    ReconciliationBanner(isSuccess = false)
  }
}

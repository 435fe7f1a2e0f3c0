/*
 * Holds one shared composable lambda that calls InfoDialogView with a fixed title and a dismissal
 * that does nothing.
 */
package com.dravirix.moa.android.core.ui.composables.dialog

import androidx.compose.runtime.Composable

public object ComposableSingletons {
  public val lambda_858966757: @Composable () -> Unit = { InfoDialogView(onDismissRequest = {}, title = "Title", description = "") }

}

/*
 * Holds four composable lambdas that draw two sample list rows: a selected Hamburg row with a
 * checked checkbox and an unselected Berlin row with an unchecked one. All of their callbacks are
 * empty.
 */
package com.dravirix.moa.android.core.ui.composables.list

import androidx.compose.runtime.Composable
import com.dravirix.moa.android.core.ui.composables.checkbox.EDSAppCheckbox

internal object `ComposableSingletons$EDSAppListItemKt` {
  /**
   * The trailing checkbox val is read when this lambda runs, not when the object is set up, so
   * declaring it further down does no harm.
   */
  internal val `lambda$-636870027`: @Composable () -> Unit = {
    EDSAppListItem(
        label = "Hamburg",
        onClick = {},
        selected = true,
        trailingContent = `lambda$1550219140`,
    )
  }

  internal val `lambda$-298333874`: @Composable () -> Unit = {
    EDSAppListItem(
        label = "Berlin",
        onClick = {},
        selected = false,
        trailingContent = `lambda$1255347869`,
    )
  }

  internal val `lambda$1255347869`: @Composable () -> Unit = {
    EDSAppCheckbox(
        checked = false,
        onCheckedChange = {},
    )
  }

  internal val `lambda$1550219140`: @Composable () -> Unit = {
    EDSAppCheckbox(
        checked = true,
        onCheckedChange = {},
    )
  }
}

/*
 * Renders PersonalizationFormView in two states: both error arguments null, or both set to texts.
 * Each state is also wrapped in a material Surface that reuses the matching content lambda.
 */
package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPersonalizationFormView {
  /**
   * Both trailing lambdas do nothing, so the events they receive are ignored.
   */
  internal val personalizationFormContent: @Composable () -> Unit = {
    PersonalizationFormView("Anna Beispiel", null, "Karl Muster", null, {  }, {  })
  }

  /**
   * Passes the stored lambda itself, so the Surface and the bare content share one instance.
   */
  internal val personalizationFormSurface: @Composable () -> Unit = {
    Surface(content = personalizationFormContent)
  }

  internal val personalizationFormInvalidContent: @Composable () -> Unit = {
    PersonalizationFormView("Anna Beispiel", "FirstName invalid", "Karl Muster", "SecondName invalid", {  }, {  })
  }

  internal val personalizationFormInvalidSurface: @Composable () -> Unit = {
    Surface(content = personalizationFormInvalidContent)
  }
}

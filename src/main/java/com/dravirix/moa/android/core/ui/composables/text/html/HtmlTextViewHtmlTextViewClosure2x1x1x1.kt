package com.dravirix.moa.android.core.ui.composables.text.html

import com.dravirix.moa.android.core.connect.navigation.Coordinator
import com.dravirix.moa.android.core.connect.navigation.NavigationEvent

import kotlinx.coroutines.CoroutineScope

/**
 * Opens the clicked link in the web view, if a coordinator is available.
 */
internal class HtmlTextViewHtmlTextViewClosure2x1x1x1(
  private val coordinator: Coordinator?,
  private val url: String,
) : suspend (CoroutineScope) -> Unit {
  /**
   * If the coordinator is null, nothing happens. The second GoToWebView argument is always passed
   * as an empty string.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    coordinator?.navigate(
      NavigationEvent.GoToWebView(
        url,
        ""
      )
    )
  }
}

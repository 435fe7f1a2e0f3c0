/*
 * Declares a navigation destination that shows WebViewScreen in a full-width dialog style and
 * carries three path arguments: webUrl, title and action. Callers build a Direction through
 * invoke, which writes the three values into path segments in the same order as the placeholders
 * in route. The navigation component parses those segments back using the types declared in
 * arguments. The argsFrom overloads then rebuild WebViewScreenNavArgs from a Bundle or a
 * SavedStateHandle, and Content hands the rebuilt args and the navigator to WebViewScreen.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.FullWidthDialogStyle
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreen
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.ramcosta.composedestinations.generated.navtype.webViewActionEnumNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object DetailPaneWebViewFullWidthScreenDestination : BaseRoute(), TypedDestinationSpec<WebViewScreenNavArgs> {
  public override val baseRoute: String = "DetailPaneWebViewFullWidthScreen"

  /**
   * The placeholder names and their order must match both the segment order in invoke and the
   * names in arguments; if they drift apart, an argument is no longer found where it is read.
   */
  public override val route: String = "$baseRoute/{webUrl}/{title}/{action}"

  public override val style: DestinationStyle = FullWidthDialogStyle

  /**
   * Delegates to the operator overload so that building from a WebViewScreenNavArgs and building
   * from loose values give the same route.
   */
  public override fun invoke(navArgs: WebViewScreenNavArgs): Direction {
    return invoke(
      navArgs.webUrl,
      navArgs.title,
      navArgs.action
    )
  }

  /**
   * Each value passes through its nav type's serializeValue rather than being joined raw, so the
   * segment text is what get and safeGet on the same type read back; the result has the form
   * DetailPaneWebViewFullWidthScreen/<webUrl>/<title>/<action>.
   */
  public operator fun invoke(
    webUrl: String,
    title: String,
    action: WebViewAction
  ): Direction = Direction(baseRoute + "/" +
        stringNavType.serializeValue("webUrl", webUrl) + "/" +
        stringNavType.serializeValue("title", title) + "/" +
        webViewActionEnumNavType.serializeValue(action))

  /**
   * The getter builds a new list on each access; every name here must equal a placeholder in
   * route.
   */
  override val arguments: List<NamedNavArgument>
    get() = listOf(
      navArgument("webUrl") {
        type = stringNavType
      },
      navArgument("title") {
        type = stringNavType
      },
      navArgument("action") {
        // The action enum is declared with the same webViewActionEnumNavType that serializes it in
        // invoke and reads it in argsFrom.
        type = webViewActionEnumNavType
      }
    )

  @Composable
  public override fun DestinationScope<WebViewScreenNavArgs>.Content() {
    WebViewScreen(
      destinationsNavigator,
      navArgs,
    )
  }

  /**
   * Every argument is mandatory: whenever safeGet yields null for a key, a RuntimeException naming
   * that key is thrown before any args object is built.
   */
  public override fun argsFrom(bundle: Bundle?): WebViewScreenNavArgs {
    val webUrlArg = stringNavType.safeGet(bundle, "webUrl")
        ?: throw RuntimeException("'webUrl' argument is mandatory, but was not present!")
    val titleArg = stringNavType.safeGet(bundle, "title")
        ?: throw RuntimeException("'title' argument is mandatory, but was not present!")
    val actionArg = webViewActionEnumNavType.safeGet(bundle, "action")
        ?: throw RuntimeException("'action' argument is mandatory, but was not present!")
    
    return WebViewScreenNavArgs(
        webUrl = webUrlArg,
        title = titleArg,
        action = actionArg)
  }

  /**
   * Follows the same rules as the Bundle overload, reading the same three keys from a
   * SavedStateHandle.
   */
  public override fun argsFrom(savedStateHandle: SavedStateHandle): WebViewScreenNavArgs {
    val webUrlArg = stringNavType.get(savedStateHandle,"webUrl") 
        ?: throw RuntimeException("'webUrl' argument is mandatory, but was not present!")
    val titleArg = stringNavType.get(savedStateHandle,"title") 
        ?: throw RuntimeException("'title' argument is mandatory, but was not present!")
    val actionArg = webViewActionEnumNavType.get(savedStateHandle,"action") 
        ?: throw RuntimeException("'action' argument is mandatory, but was not present!")
    
    return WebViewScreenNavArgs(
        webUrl = webUrlArg,
        title = titleArg,
        action = actionArg)
  }

  /**
   * Returns a fixed readable name rather than the default object identity text.
   */
  public override fun toString(): String = "DetailPaneWebViewFullWidthScreenDestination"
}

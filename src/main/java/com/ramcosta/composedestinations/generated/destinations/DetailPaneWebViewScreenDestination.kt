/*
 * Declares a navigation destination that shows WebViewScreen in the default dialog style, using
 * the same WebViewScreenNavArgs and the same three path arguments as the full-width variant. The
 * invoke overloads turn args into a Direction by serializing webUrl, title and action into path
 * segments. The arguments list tells the navigation component how to parse those segments. The
 * argsFrom overloads rebuild the args from a Bundle or a SavedStateHandle and fail on any missing
 * key, and Content forwards the args and the navigator to WebViewScreen.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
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

public object DetailPaneWebViewScreenDestination : BaseRoute(), TypedDestinationSpec<WebViewScreenNavArgs> {
  /**
   * This base route itself contains a slash, so a full route has five path segments: detail_pane,
   * web_view_screen, then the three argument values.
   */
  public override val baseRoute: String = "detail_pane/web_view_screen"

  public override val route: String = "$baseRoute/{webUrl}/{title}/{action}"

  public override val style: DestinationStyle = DefaultDialogStyle

  /**
   * Unpacks the args into the operator overload so both entry points produce identical routes.
   */
  public override fun invoke(navArgs: WebViewScreenNavArgs): Direction {
    return invoke(
      navArgs.webUrl,
      navArgs.title,
      navArgs.action
    )
  }

  /**
   * Segments are joined in webUrl, title, action order to match route, each encoded by the nav
   * type that later decodes it.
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
   * The names must match the route placeholders, and the types must match the ones used in invoke
   * and argsFrom.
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
   * Throws a RuntimeException naming the key for any argument that safeGet returns as null.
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
   * Uses the same keys and the same missing-argument rule as the Bundle overload.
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

  public override fun toString(): String = "DetailPaneWebViewScreenDestination"
}

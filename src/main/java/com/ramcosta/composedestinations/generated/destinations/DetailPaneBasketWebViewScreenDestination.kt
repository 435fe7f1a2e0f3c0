/*
 * Describes one navigation destination that shows BasketWebViewScreen in DefaultDialogStyle and
 * carries a web URL, a title and a WebViewAction. Callers build a Direction with invoke, which
 * writes the three values as path segments under baseRoute. The host matches them against route
 * and arguments, and argsFrom rebuilds BasketWebViewScreenNavArgs from a Bundle or a
 * SavedStateHandle so that Content can hand them to the screen. Segment order must stay the same
 * across route, arguments, invoke and argsFrom.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.dravirix.moa.walletui.ui.screens.webview.screens.BasketWebViewScreen
import com.dravirix.moa.walletui.ui.screens.webview.screens.BasketWebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.ramcosta.composedestinations.generated.navtype.webViewActionEnumNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object DetailPaneBasketWebViewScreenDestination : BaseRoute(),
    TypedDestinationSpec<BasketWebViewScreenNavArgs> {
  override val baseRoute: String = "detail_pane/basket_web_view_screen"

  /**
   * Placeholders are positional: each {name} must match an entry in arguments and the segment
   * written at the same position by the operator invoke, so reordering one without the others
   * would route values to the wrong argument.
   */
  override val route: String = "$baseRoute/{webUrl}/{title}/{action}"

  override val style: DestinationStyle = DefaultDialogStyle

  /**
   * This is a getter, so every read builds a fresh list. None of the three arguments is made
   * nullable or given a default here, which matches argsFrom treating each one as mandatory.
   */
  override val arguments: List<NamedNavArgument>
    get() {
      val res = mutableListOf<NamedNavArgument>()
      res += navArgument("webUrl") {
			type = stringNavType
		}
      res += navArgument("title") {
			type = stringNavType
		}
      res += navArgument("action") {
			type = webViewActionEnumNavType
		}
      return res
    }

  /**
   * Unpacks the typed args and delegates to the operator invoke, so the path is built in one place
   * only.
   */
  override fun invoke(navArgs: BasketWebViewScreenNavArgs): Direction = invoke(
		webUrl = navArgs.webUrl,
		title = navArgs.title,
		action = navArgs.action
	)

  public operator fun invoke(
    webUrl: String,
    title: String,
    action: WebViewAction,
  ): Direction {
    // Segments are joined with slashes in route order. For webUrl u, title t and action a, the
    // result is baseRoute, then the serialized u, t and a, each after a slash, matching
    // {webUrl}/{title}/{action}.
    return Direction(
      baseRoute +
        "/${stringNavType.serializeValue("webUrl", webUrl)}" +
        "/${stringNavType.serializeValue("title", title)}" +
        "/${webViewActionEnumNavType.serializeValue(action)}"
    )
  }

  @Composable
  override fun DestinationScope<BasketWebViewScreenNavArgs>.Content(): Unit {
	  BasketWebViewScreen(
		  navigator = destinationsNavigator,
		  navArgs = navArgs
	  )
  }

  /**
   * The bundle may be null. Any value that cannot be read throws a RuntimeException naming that
   * argument instead of returning partial args.
   */
  override fun argsFrom(bundle: Bundle?): BasketWebViewScreenNavArgs {
    val webUrl = stringNavType.safeGet(bundle, "webUrl") ?: throw RuntimeException("'webUrl' argument is mandatory, but was not present!")
    val title = stringNavType.safeGet(bundle, "title") ?: throw RuntimeException("'title' argument is mandatory, but was not present!")
    val action = webViewActionEnumNavType.safeGet(bundle, "action") ?: throw RuntimeException("'action' argument is mandatory, but was not present!")
    return BasketWebViewScreenNavArgs(
		webUrl = webUrl,
		title = title,
		action = action
	)
  }

  /**
   * Rebuilds the same args as the Bundle overload, but reads them from a SavedStateHandle, with
   * the same exception for each missing key.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): BasketWebViewScreenNavArgs {
    val webUrl = stringNavType.get(savedStateHandle, "webUrl") ?: throw RuntimeException("'webUrl' argument is mandatory, but was not present!")
    val title = stringNavType.get(savedStateHandle, "title") ?: throw RuntimeException("'title' argument is mandatory, but was not present!")
    val action = webViewActionEnumNavType.get(savedStateHandle, "action") ?: throw RuntimeException("'action' argument is mandatory, but was not present!")
    return BasketWebViewScreenNavArgs(
		webUrl = webUrl,
		title = title,
		action = action
	)
  }

  override fun toString(): String = "DetailPaneBasketWebViewScreenDestination"
}

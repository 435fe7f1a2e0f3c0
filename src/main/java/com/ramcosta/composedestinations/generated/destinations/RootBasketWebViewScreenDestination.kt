/*
 * Describes the basket web view screen as a navigation destination. Its route template has three
 * required path segments, and the object turns a URL, a title and a WebViewAction into a
 * Direction. invoke writes the values into the path. The navigation library matches that path
 * against route using the names in arguments. Either argsFrom overload reads the values back by
 * the same keys into BasketWebViewScreenNavArgs, and Content renders BasketWebViewScreen with the
 * navigator and those parsed arguments.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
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

public object RootBasketWebViewScreenDestination : BaseRoute(), TypedDestinationSpec<BasketWebViewScreenNavArgs> {
    override val baseRoute: String = "root/basket_web_view_screen"

    /**
     * Expands to root/basket_web_view_screen/{webUrl}/{title}/{action}. Each placeholder name must
     * equal a key used in arguments, argsFrom and invoke, or the value is not found and argsFrom
     * throws.
     */
    override val route: String = "$baseRoute/{webUrl}/{title}/{action}"

    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    @Composable
    override fun DestinationScope<BasketWebViewScreenNavArgs>.Content() {
        BasketWebViewScreen(
            navigator = destinationsNavigator,
            navArgs = navArgs
        )
    }

    /**
     * Used where arguments live in a SavedStateHandle, such as a ViewModel. Every argument is
     * mandatory, so a missing key ends in a RuntimeException naming that key rather than a partly
     * filled object.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): BasketWebViewScreenNavArgs {
        val webUrl = stringNavType.get(savedStateHandle, "webUrl")
            ?: throw RuntimeException("'webUrl' argument is mandatory, but was not present!")

        val title = stringNavType.get(savedStateHandle, "title")
            ?: throw RuntimeException("'title' argument is mandatory, but was not present!")

        val action = webViewActionEnumNavType.get(savedStateHandle, "action")
            ?: throw RuntimeException("'action' argument is mandatory, but was not present!")
        return BasketWebViewScreenNavArgs(
            webUrl = webUrl,
            title = title,
            action = action,
        )
    }

    /**
     * Reads the same three keys from a Bundle through safeGet, with the same mandatory checks and
     * messages. The parameter may be null.
     */
    override fun argsFrom(bundle: Bundle?): BasketWebViewScreenNavArgs {
        val webUrl = stringNavType.safeGet(bundle, "webUrl")
            ?: throw RuntimeException("'webUrl' argument is mandatory, but was not present!")

        val title = stringNavType.safeGet(bundle, "title")
            ?: throw RuntimeException("'title' argument is mandatory, but was not present!")

        val action = webViewActionEnumNavType.safeGet(bundle, "action")
            ?: throw RuntimeException("'action' argument is mandatory, but was not present!")
        return BasketWebViewScreenNavArgs(
            webUrl = webUrl,
            title = title,
            action = action,
        )
    }

    /**
     * Builds the path in the order webUrl, title, action, matching the segment order in route. For
     * example, invoke(url, "Basket", action) gives root/basket_web_view_screen/ followed by the
     * serialized url, a slash, the serialized Basket, a slash and the serialized action.
     */
    public operator fun invoke(
        webUrl: String,
        title: String,
        action: WebViewAction,
    ): Direction = Direction(
        baseRoute + "/" +
            stringNavType.serializeValue("webUrl", webUrl) + "/" +
            stringNavType.serializeValue("title", title) + "/" +
            webViewActionEnumNavType.serializeValue(action)
    )

    /**
     * Lets callers holding a whole BasketWebViewScreenNavArgs navigate without unpacking it. The
     * resulting path is the same as from the three-value overload.
     */
    override fun invoke(navArgs: BasketWebViewScreenNavArgs): Direction = invoke(
        webUrl = navArgs.webUrl,
        title = navArgs.title,
        action = navArgs.action,
    )

    /**
     * Recomputed on every access. The navigation library uses these names to pull path segments
     * out by placeholder, and each one's nav type decides how the value is parsed before argsFrom
     * reads it.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("webUrl") { type = stringNavType },
            navArgument("title") { type = stringNavType },
            navArgument("action") { type = webViewActionEnumNavType },
        )

    override fun toString(): String = "RootBasketWebViewScreenDestination"
}

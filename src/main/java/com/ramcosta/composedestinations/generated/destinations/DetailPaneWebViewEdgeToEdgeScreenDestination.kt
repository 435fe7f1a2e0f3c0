/*
 * Describes a navigation destination that shows WebViewScreen as an edge-to-edge dialog. webUrl,
 * title and action are all required path segments, and none of them is nullable. invoke serializes
 * the three values into the route. Both argsFrom methods rebuild a WebViewScreenNavArgs and throw
 * if any value is missing. Content hands the navigator and the typed arguments to the screen.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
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

object DetailPaneWebViewEdgeToEdgeScreenDestination : BaseRoute(),
        TypedDestinationSpec<WebViewScreenNavArgs> {
    override val baseRoute: String = "DetailPaneWebViewEdgeToEdgeScreen"

    /**
     * The pattern has no query part, so a route must carry exactly three segments after baseRoute
     * to match.
     */
    override val route: String = "$baseRoute/{webUrl}/{title}/{action}"

    override val arguments: List<NamedNavArgument> = listOf(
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

    /**
     * Replaces the default destination style with EdgeToEdgeDialogStyle, which changes how this
     * screen is presented.
     */
    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    @Composable
    override fun DestinationScope<WebViewScreenNavArgs>.Content() {
        // Unlike a screen that gets only the navigator, this call also passes navArgs from the
        // scope, typed as WebViewScreenNavArgs.
        WebViewScreen(destinationsNavigator, navArgs)
    }

    override fun invoke(navArgs: WebViewScreenNavArgs) =
            invoke(
                webUrl = navArgs.webUrl,
                title = navArgs.title,
                action = navArgs.action
            )

    /**
     * Each value is inserted between slashes. Because webUrl is a full address, it relies on
     * serializeValue producing a form that fits one path segment.
     */
    operator fun invoke(
        webUrl: String,
        title: String,
        action: WebViewAction,
    ): Direction =
            Direction(
                route =
                        "$baseRoute/${stringNavType.serializeValue("webUrl", webUrl)}/${stringNavType.serializeValue("title", title)}/${webViewActionEnumNavType.serializeValue(action)}"
            )

    /**
     * Reads the three values in turn. The first missing one throws a RuntimeException, so a
     * partial Bundle never yields a WebViewScreenNavArgs.
     */
    override fun argsFrom(bundle: Bundle?): WebViewScreenNavArgs {
        val webUrl: String = stringNavType.safeGet(bundle, "webUrl") ?: throw
                RuntimeException("'webUrl' argument is mandatory, but was not present!")
        val title: String = stringNavType.safeGet(bundle, "title") ?: throw
                RuntimeException("'title' argument is mandatory, but was not present!")
        val action: WebViewAction = webViewActionEnumNavType.safeGet(bundle, "action") ?: throw
                RuntimeException("'action' argument is mandatory, but was not present!")
        return WebViewScreenNavArgs(webUrl = webUrl, title = title, action = action)
    }

    /**
     * Mirrors the Bundle version for a SavedStateHandle, with the same keys and the same failure
     * on any missing value.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): WebViewScreenNavArgs {
        val webUrl: String = stringNavType.get(savedStateHandle, "webUrl") ?: throw
                RuntimeException("'webUrl' argument is mandatory, but was not present!")
        val title: String = stringNavType.get(savedStateHandle, "title") ?: throw
                RuntimeException("'title' argument is mandatory, but was not present!")
        val action: WebViewAction = webViewActionEnumNavType.get(savedStateHandle, "action") ?: throw
                RuntimeException("'action' argument is mandatory, but was not present!")
        return WebViewScreenNavArgs(webUrl = webUrl, title = title, action = action)
    }

    /**
     * Returns a fixed name that does not include webUrl, title or action.
     */
    override fun toString(): String {
        return "DetailPaneWebViewEdgeToEdgeScreenDestination"
    }
}

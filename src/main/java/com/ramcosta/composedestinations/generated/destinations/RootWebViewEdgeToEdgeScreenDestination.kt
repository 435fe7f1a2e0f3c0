/*
 * Describes the edge-to-edge web view destination: a route of three required path segments,
 * webUrl, title and action, and the conversions between them and WebViewScreenNavArgs. invoke
 * serializes the values into a route that matches the template. argsFrom recovers them from a
 * SavedStateHandle or Bundle by name and throws when any one is missing. Content hands the parsed
 * args and the navigator to WebViewScreen, and the destination is displayed with
 * EdgeToEdgeDialogStyle.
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

object RootWebViewEdgeToEdgeScreenDestination :
    BaseRoute(),
    TypedDestinationSpec<WebViewScreenNavArgs> {

    override val baseRoute: String = "RootWebViewEdgeToEdgeScreen"

    /**
     * All three arguments are path segments, so none is declared nullable and each one is needed
     * for a route to match this template.
     */
    override val route: String = "$baseRoute/{webUrl}/{title}/{action}"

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
        },
    )

    /**
     * Every field here is mandatory, so any lookup that returns null ends in a RuntimeException
     * naming the missing key.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): WebViewScreenNavArgs {
        return WebViewScreenNavArgs(
            webUrl = stringNavType.get(savedStateHandle, "webUrl") ?: throw RuntimeException("'webUrl' argument is mandatory, but was not present!"),
            title = stringNavType.get(savedStateHandle, "title") ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
            action = webViewActionEnumNavType.get(savedStateHandle, "action") ?: throw RuntimeException("'action' argument is mandatory, but was not present!")
        )
    }

    @Composable
    override fun DestinationScope<WebViewScreenNavArgs>.Content() {
        WebViewScreen(navigator = destinationsNavigator, navArgs = navArgs )
    }

    override fun argsFrom(bundle: Bundle?): WebViewScreenNavArgs {
        return WebViewScreenNavArgs(
            webUrl = stringNavType.safeGet(bundle, "webUrl") ?: throw RuntimeException("'webUrl' argument is mandatory, but was not present!"),
            title = stringNavType.safeGet(bundle, "title") ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
            action = webViewActionEnumNavType.safeGet(bundle, "action") ?: throw RuntimeException("'action' argument is mandatory, but was not present!")
        )
    }


    public override operator fun invoke(navArgs: WebViewScreenNavArgs): Direction = invoke(    webUrl = navArgs.webUrl,     title = navArgs.title,     action = navArgs.action
)
    /**
     * Values are joined with slashes in template order, webUrl then title then action, and each
     * passes through its nav type's serializer. Reordering them here without also changing route
     * would hand the title to the webUrl argument.
     */
    public operator fun invoke(    webUrl: String,    title: String,    action: WebViewAction
): Direction = Direction (
        route = "$baseRoute/" +
            "${stringNavType.serializeValue("webUrl", webUrl)}/" +
            "${stringNavType.serializeValue("title", title)}/" +
            "${webViewActionEnumNavType.serializeValue(action)}",
    )

    override fun toString(): String {
        return "RootWebViewEdgeToEdgeScreenDestination"
    }

    /**
     * Overrides the default style, so this destination is shown with EdgeToEdgeDialogStyle rather
     * than the default destination style.
     */
    override val style: DestinationStyle = EdgeToEdgeDialogStyle
}

/*
 * Defines a navigation destination that shows WebViewScreen in a full-width dialog style, with a
 * web URL, a title and a WebViewAction as its arguments. Callers build a Direction through invoke,
 * which serializes the three values into path segments after the base route, in the same order as
 * the placeholders in route. The arguments list gives the navigation framework the nav type for
 * each placeholder. On arrival, argsFrom rebuilds WebViewScreenNavArgs from a Bundle or a
 * SavedStateHandle, and Content renders the screen with those args. The names webUrl, title and
 * action must match exactly across arguments, route, invoke and both argsFrom methods.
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
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object RootWebViewFullWidthScreenDestination : BaseRoute(),
    TypedDestinationSpec<WebViewScreenNavArgs> {
    /**
     * The getter builds a new list on every access, and each name here must match a placeholder in
     * route so its value can be bound.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
        navArgument("webUrl"){
            type =
        com.ramcosta.composedestinations.navargs.primitives.stringNavType
        },
        navArgument("title"){
            type =
        com.ramcosta.composedestinations.navargs.primitives.stringNavType
        },
        navArgument("action"){
            // The action uses an enum nav type, so its path segment can be parsed back into a
            // WebViewAction rather than left as a plain string.
            type =
        com.ramcosta.composedestinations.generated.navtype.webViewActionEnumNavType
        },
    )

    override val baseRoute: String = "RootWebViewFullWidthScreen"

    /**
     * The placeholder order fixes the segment order, so invoke has to append its values in this
     * same order.
     */
    override val route: String = "$baseRoute/{webUrl}/{title}/{action}"

    override val style: DestinationStyle = FullWidthDialogStyle

    public operator fun invoke(
            webUrl: String,
            title: String,
            action: WebViewAction,
    ): Direction {
        // Each value is serialized by its own nav type and collected in placeholder order before
        // joining.
        val argumentsList = mutableListOf<String>()
        argumentsList.add(
        com.ramcosta.composedestinations.navargs.primitives.stringNavType.serializeValue(
            argName = "webUrl",
            value = webUrl
        )
    )
    argumentsList.add(
        com.ramcosta.composedestinations.navargs.primitives.stringNavType.serializeValue(
            argName = "title",
            value = title
        )
    )
    // The cast gives access to the enum type's serializeValue, which takes only the value and no
    // argument name.
    argumentsList.add((com.ramcosta.composedestinations.generated.navtype.webViewActionEnumNavType as
                com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType<com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction>).serializeValue(
        action
    )
    )
    // Three serialized segments a, b and c join to "a/b/c", which gives the route
    // "RootWebViewFullWidthScreen/a/b/c".
    val argumentsSerialized = argumentsList.joinToString("/")
    return Direction(route = "$baseRoute/$argumentsSerialized")
}

    /**
     * This delegates to the three-parameter invoke, so building a Direction from a nav args object
     * yields the same route as passing the fields one by one.
     */
    public override operator fun invoke(navArgs: WebViewScreenNavArgs): Direction =
            invoke(
            webUrl = navArgs.webUrl,
            title = navArgs.title,
            action = navArgs.action,
        )

    @Composable
    override fun DestinationScope<WebViewScreenNavArgs>.Content() {
        WebViewScreen(
            navigator = destinationsNavigator,
            navArgs = navArgs
        )
    }

    /**
     * The bundle may be null and is read through safeGet. A missing webUrl, title or action throws
     * a RuntimeException that names it, checked in that order, so an incomplete
     * WebViewScreenNavArgs is never returned.
     */
    public override fun argsFrom(bundle: Bundle?): WebViewScreenNavArgs {
        val webUrl = com.ramcosta.composedestinations.navargs.primitives.stringNavType.safeGet(
        bundle,
        "webUrl"
    ) ?: throw RuntimeException("'webUrl' argument is mandatory, but was not present!")
        val title = com.ramcosta.composedestinations.navargs.primitives.stringNavType.safeGet(
        bundle,
        "title"
    ) ?: throw RuntimeException("'title' argument is mandatory, but was not present!")
        val action =
        com.ramcosta.composedestinations.generated.navtype.webViewActionEnumNavType.safeGet(
        bundle,
        "action"
    ) ?: throw RuntimeException("'action' argument is mandatory, but was not present!")

        return WebViewScreenNavArgs(
        webUrl = webUrl, 
        title = title, 
        action = action, 
    )
    }

    /**
     * This follows the same rules as the Bundle version, but it reads each value through the nav
     * type's get on the SavedStateHandle.
     */
    public override fun argsFrom(savedStateHandle: SavedStateHandle): WebViewScreenNavArgs {
        val webUrl = com.ramcosta.composedestinations.navargs.primitives.stringNavType.get(
        savedStateHandle,
        "webUrl"
    ) ?: throw RuntimeException("'webUrl' argument is mandatory, but was not present!")
        val title = com.ramcosta.composedestinations.navargs.primitives.stringNavType.get(
        savedStateHandle,
        "title"
    ) ?: throw RuntimeException("'title' argument is mandatory, but was not present!")
        val action =
        com.ramcosta.composedestinations.generated.navtype.webViewActionEnumNavType.get(
        savedStateHandle,
        "action"
    ) ?: throw RuntimeException("'action' argument is mandatory, but was not present!")

        return WebViewScreenNavArgs(
        webUrl = webUrl, 
        title = title, 
        action = action, 
    )
    }

    /**
     * Returns a fixed name instead of the default object identity string.
     */
    override fun toString(): String = "RootWebViewFullWidthScreenDestination"
}

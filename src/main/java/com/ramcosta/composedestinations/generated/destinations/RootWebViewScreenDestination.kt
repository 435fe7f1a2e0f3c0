/*
 * Defines a second destination for WebViewScreen with the same three arguments but a different
 * base route and DefaultDialogStyle, so the same screen can be reached as an ordinary dialog. A
 * Direction built by invoke carries the serialized webUrl, title and action as path segments. The
 * framework uses the declared nav types to parse them back, and argsFrom turns them into
 * WebViewScreenNavArgs from a Bundle or a SavedStateHandle. Content then passes those args and the
 * scope's navigator to the screen.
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
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object RootWebViewScreenDestination : BaseRoute(), TypedDestinationSpec<WebViewScreenNavArgs>
        {
    /**
     * A new list is built on each access, and the names must match the route placeholders and the
     * keys that argsFrom reads.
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
            type =
        com.ramcosta.composedestinations.generated.navtype.webViewActionEnumNavType
        },
    )

    /**
     * The base route already contains a slash, so a full route has five segments: two fixed ones
     * followed by the three values.
     */
    override val baseRoute: String = "root/web_view_screen"

    /**
     * The placeholders are listed in the order that invoke appends values, and the two must stay
     * aligned.
     */
    override val route: String = "$baseRoute/{webUrl}/{title}/{action}"

    override val style: DestinationStyle = DefaultDialogStyle

    public operator fun invoke(webUrl: String, title: String, action: WebViewAction): Direction {
        // For example, segments u, t and x produce "root/web_view_screen/u/t/x".
        val argumentsList = mutableListOf<String>()
        argumentsList.add(com.ramcosta.composedestinations.navargs.primitives.stringNavType.serializeValue(
        argName = "webUrl",
        value = webUrl
    ))
    argumentsList.add(com.ramcosta.composedestinations.navargs.primitives.stringNavType.serializeValue(
        argName = "title",
        value = title
    ))
    // The cast exposes the enum nav type's serializeValue, which takes only the value.
    argumentsList.add((com.ramcosta.composedestinations.generated.navtype.webViewActionEnumNavType as
                com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType<com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction>).serializeValue(
        action
    ))
    val argumentsSerialized = argumentsList.joinToString("/")
        return Direction(route = "$baseRoute/$argumentsSerialized")
    }

    /**
     * This routes through the field-based invoke, so both ways of building a Direction agree.
     */
    public override operator fun invoke(navArgs: WebViewScreenNavArgs): Direction = invoke(
            webUrl = navArgs.webUrl,
            title = navArgs.title,
            action = navArgs.action,
        )

    /**
     * Renders WebViewScreen with the scope's destinationsNavigator and the args already parsed for
     * this destination.
     */
    @Composable
    override fun DestinationScope<WebViewScreenNavArgs>.Content() {
        WebViewScreen(
            navigator = destinationsNavigator,
            navArgs = navArgs
        )
    }

    /**
     * The bundle may be null. Each value is read with safeGet, and a missing one throws a
     * RuntimeException naming it before the args object is built.
     */
    public override fun argsFrom(bundle: Bundle?): WebViewScreenNavArgs {
        val webUrl =
        com.ramcosta.composedestinations.navargs.primitives.stringNavType.safeGet(bundle, "webUrl")
            ?: throw RuntimeException("'webUrl' argument is mandatory, but was not present!")
        val title =
        com.ramcosta.composedestinations.navargs.primitives.stringNavType.safeGet(bundle, "title")
            ?: throw RuntimeException("'title' argument is mandatory, but was not present!")
        val action =
        com.ramcosta.composedestinations.generated.navtype.webViewActionEnumNavType.safeGet(bundle,
        "action") ?: throw RuntimeException("'action' argument is mandatory, but was not present!")
        return WebViewScreenNavArgs(
        webUrl = webUrl,
        title = title,
        action = action,
        )
    }

    /**
     * This reads the same keys from the SavedStateHandle through each nav type's get and follows
     * the same rule of failing on the first missing value.
     */
    public override fun argsFrom(savedStateHandle: SavedStateHandle): WebViewScreenNavArgs {
        val webUrl =
        com.ramcosta.composedestinations.navargs.primitives.stringNavType.get(savedStateHandle,
        "webUrl") ?: throw RuntimeException("'webUrl' argument is mandatory, but was not present!")
        val title =
        com.ramcosta.composedestinations.navargs.primitives.stringNavType.get(savedStateHandle,
        "title") ?: throw RuntimeException("'title' argument is mandatory, but was not present!")
        val action =
        com.ramcosta.composedestinations.generated.navtype.webViewActionEnumNavType.get(savedStateHandle,
        "action") ?: throw RuntimeException("'action' argument is mandatory, but was not present!")
        return WebViewScreenNavArgs(
        webUrl = webUrl,
        title = title,
        action = action,
        )
    }

    /**
     * Returns a readable fixed name instead of the default object identity string.
     */
    override fun toString(): String = "RootWebViewScreenDestination"
}

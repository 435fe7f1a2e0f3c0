/*
 * Defines the navigation destination that shows the same message hub info dialog in the full-width
 * dialog style, and it matches the edge-to-edge destination apart from baseRoute, route and style.
 * The typed or value-based invoke builds a Direction by serializing four optional values into the
 * route template. The arguments list tells Navigation each argument's type and default, and the
 * argsFrom overloads turn a Bundle or SavedStateHandle back into
 * MessageHubInfoDialogScreenNavArgs. Renaming any argument requires the same change in route,
 * invoke, arguments and both argsFrom overloads.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.FullWidthDialogStyle
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreen
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreenNavArgs
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object DetailPaneMessageHubInfoFullWidthDialogScreenDestination : BaseRoute(),
        TypedDestinationSpec<MessageHubInfoDialogScreenNavArgs> {
    override val baseRoute: String = "DetailPaneMessageHubInfoFullWidthDialogScreen"

    /**
     * The query names and order here must stay aligned with the string that invoke builds, since
     * Navigation matches each braced placeholder to an incoming value by name.
     */
    override val route: String =
            "DetailPaneMessageHubInfoFullWidthDialogScreen?messageId={messageId}&tdlEventId={tdlEventId}&webEventId={webEventId}&isFromDeepLink={isFromDeepLink}"

    public override operator
            /**
             * Unpacks the typed args into the value-based invoke so both paths yield one route
             * format.
             */
            fun invoke(navArgs: MessageHubInfoDialogScreenNavArgs): Direction = invoke(
                messageId = navArgs.messageId,
                tdlEventId = navArgs.tdlEventId,
                webEventId = navArgs.webEventId,
                isFromDeepLink = navArgs.isFromDeepLink)

    public operator
            /**
             * Every parameter has a default matching arguments, so invoke() with no values gives
             * three null strings and isFromDeepLink false.
             */
            fun invoke(
        messageId: String? = null,
        tdlEventId: String? = null,
        webEventId: String? = null,
        isFromDeepLink: Boolean = false,
    ): Direction = Direction(baseRoute +
            "?messageId=${stringNavType.serializeValue("messageId", messageId)}" +
            "&tdlEventId=${stringNavType.serializeValue("tdlEventId", tdlEventId)}" +
            "&webEventId=${stringNavType.serializeValue("webEventId", webEventId)}" +
            "&isFromDeepLink=${booleanNavType.serializeValue(isFromDeepLink)}")

    /**
     * The style decides how the dialog is laid out on screen, and it is the main line setting this
     * destination apart from its edge-to-edge counterpart.
     */
    override val style: DestinationStyle = FullWidthDialogStyle

    /**
     * This is re-evaluated on each access; the string arguments accept null and default to it, and
     * isFromDeepLink must be non-null and defaults to false.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
            navArgument("messageId") {
              type = stringNavType
              nullable = true
              defaultValue = null
            },
            navArgument("tdlEventId") {
              type = stringNavType
              nullable = true
              defaultValue = null
            },
            navArgument("webEventId") {
              type = stringNavType
              nullable = true
              defaultValue = null
            },
            navArgument("isFromDeepLink") {
              type = booleanNavType
              defaultValue = false
            })

    @Composable
    override fun DestinationScope<MessageHubInfoDialogScreenNavArgs>.Content() {
        // The screen receives only the navigator, and the navArgs in the scope are not handed to
        // it here.
        MessageHubInfoDialogScreen(navigator = destinationsNavigator)
    }

    /**
     * Absent string keys yield null, whereas an absent isFromDeepLink throws RuntimeException
     * rather than yielding false.
     */
    override fun argsFrom(bundle: Bundle?): MessageHubInfoDialogScreenNavArgs =
            MessageHubInfoDialogScreenNavArgs(messageId = stringNavType.safeGet(bundle, "messageId"),
            tdlEventId = stringNavType.safeGet(bundle, "tdlEventId"),
            webEventId = stringNavType.safeGet(bundle, "webEventId"),
            isFromDeepLink = booleanNavType.safeGet(bundle, "isFromDeepLink") ?: throw
                    RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"))

    /**
     * Mirrors the Bundle overload but reads from a SavedStateHandle, failing the same way when
     * isFromDeepLink is missing.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): MessageHubInfoDialogScreenNavArgs =
            MessageHubInfoDialogScreenNavArgs(messageId = stringNavType.get(savedStateHandle,
            "messageId"), tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId"),
            webEventId = stringNavType.get(savedStateHandle, "webEventId"), isFromDeepLink =
            booleanNavType.get(savedStateHandle, "isFromDeepLink") ?: throw
            RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"))

    override fun toString(): String =
            "DetailPaneMessageHubInfoFullWidthDialogScreenDestination"
}

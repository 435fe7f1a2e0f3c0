/*
 * Defines the navigation destination that shows the message hub info dialog in the edge-to-edge
 * dialog style. The route template declares four optional query arguments. The value-based invoke
 * serializes values into that template to build a Direction. The arguments list registers the same
 * names, types and defaults with Navigation, and the argsFrom overloads read them back into
 * MessageHubInfoDialogScreenNavArgs. The names must match across route, invoke, arguments and
 * argsFrom, because Navigation pairs placeholders with values by name.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreen
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreenNavArgs
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object DetailPaneMessageHubInfoEdgeToEdgeDialogScreenDestination : BaseRoute(),
        TypedDestinationSpec<MessageHubInfoDialogScreenNavArgs> {
    override val baseRoute: String = "DetailPaneMessageHubInfoEdgeToEdgeDialogScreen"

    /**
     * Navigation fills each braced placeholder from the query value of the same name, so each name
     * here must also appear in arguments and in the string built by invoke.
     */
    override val route: String =
            "DetailPaneMessageHubInfoEdgeToEdgeDialogScreen?messageId={messageId}&tdlEventId={tdlEventId}&webEventId={webEventId}&isFromDeepLink={isFromDeepLink}"

    public override operator
            /**
             * Delegates to the value-based invoke, so typed args and plain values produce the same
             * route.
             */
            fun invoke(navArgs: MessageHubInfoDialogScreenNavArgs): Direction = invoke(
                messageId = navArgs.messageId,
                tdlEventId = navArgs.tdlEventId,
                webEventId = navArgs.webEventId,
                isFromDeepLink = navArgs.isFromDeepLink)

    public operator
            /**
             * These defaults match those declared in arguments, so an omitted value means the same
             * as an unset argument on entry.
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
     * The style sets how the destination is presented, and it is the only behavioural difference
     * from the full-width variant besides baseRoute and route.
     */
    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    /**
     * Being a getter, this builds a new list on every read; the three strings are nullable with a
     * null default, while isFromDeepLink is non-nullable with a false default.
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
        // Only the navigator is passed, and the navArgs held by the scope are not forwarded to the
        // screen.
        MessageHubInfoDialogScreen(navigator = destinationsNavigator)
    }

    /**
     * The three strings may come back null, but a missing isFromDeepLink entry throws
     * RuntimeException instead of using the false default declared in arguments.
     */
    override fun argsFrom(bundle: Bundle?): MessageHubInfoDialogScreenNavArgs =
            MessageHubInfoDialogScreenNavArgs(messageId = stringNavType.safeGet(bundle, "messageId"),
            tdlEventId = stringNavType.safeGet(bundle, "tdlEventId"),
            webEventId = stringNavType.safeGet(bundle, "webEventId"),
            isFromDeepLink = booleanNavType.safeGet(bundle, "isFromDeepLink") ?: throw
                    RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"))

    /**
     * Uses the same mapping as the Bundle overload but reads from a SavedStateHandle, and it
     * throws the same exception when isFromDeepLink is absent.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): MessageHubInfoDialogScreenNavArgs =
            MessageHubInfoDialogScreenNavArgs(messageId = stringNavType.get(savedStateHandle,
            "messageId"), tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId"),
            webEventId = stringNavType.get(savedStateHandle, "webEventId"), isFromDeepLink =
            booleanNavType.get(savedStateHandle, "isFromDeepLink") ?: throw
            RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"))

    override fun toString(): String =
            "DetailPaneMessageHubInfoEdgeToEdgeDialogScreenDestination"
}

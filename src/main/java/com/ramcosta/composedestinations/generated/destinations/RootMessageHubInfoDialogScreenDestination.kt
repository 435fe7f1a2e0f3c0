/*
 * Registers the message hub info dialog as a navigation destination with three optional string ids
 * and one boolean flag, all carried as query parameters. invoke turns values into a concrete
 * Direction by filling in the query string. The argsFrom overloads read the same keys back into
 * MessageHubInfoDialogScreenNavArgs, from either a Bundle or a SavedStateHandle. The arguments
 * list tells the navigation library each key's type, nullability and default. The four key names
 * must stay identical across the route template, invoke, both argsFrom methods and arguments, or
 * values will be dropped or fail to parse.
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

object RootMessageHubInfoDialogScreenDestination : BaseRoute(),
    TypedDestinationSpec<MessageHubInfoDialogScreenNavArgs> {
    override val baseRoute: String = "root/message_hub_info_dialog_screen"

    /**
     * Each placeholder in braces is matched by name to an entry in arguments. Because all four are
     * query parameters, an incoming route may leave any of them out, and the declared default is
     * then used.
     */
    override val route: String =
        baseRoute + "?messageId={messageId}&tdlEventId={tdlEventId}&webEventId={webEventId}&isFromDeepLink={isFromDeepLink}"

    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    operator fun invoke(
        messageId: String? = null,
        tdlEventId: String? = null,
        webEventId: String? = null,
        isFromDeepLink: Boolean = false,
    ): Direction {
        // All four keys are always written, in this fixed order, even when an id is null. The null
        // form is whatever stringNavType.serializeValue produces. The boolean is always written,
        // so calling invoke() with no arguments still yields "...&isFromDeepLink=false".
        return Direction(baseRoute + "?messageId=" +
                stringNavType.serializeValue("messageId", messageId) +
                "&tdlEventId=" + stringNavType.serializeValue("tdlEventId", tdlEventId) +
                "&webEventId=" + stringNavType.serializeValue("webEventId", webEventId) +
                "&isFromDeepLink=" + booleanNavType.serializeValue(isFromDeepLink))
    }

    /**
     * Unpacks the nav args field by field so that both invoke forms build exactly the same route
     * string.
     */
    override operator fun invoke(navArgs: MessageHubInfoDialogScreenNavArgs): Direction {
        return invoke(navArgs.messageId, navArgs.tdlEventId, navArgs.webEventId, navArgs.isFromDeepLink)
    }

    @Composable
    override fun DestinationScope<MessageHubInfoDialogScreenNavArgs>.Content() {
        MessageHubInfoDialogScreen(
            destinationsNavigator
        )
    }

    /**
     * The bundle may be null, and missing string ids simply come back as null. isFromDeepLink has
     * a default of false, so it is normally present. If it is still absent, this throws instead of
     * inventing a value.
     */
    override fun argsFrom(bundle: Bundle?): MessageHubInfoDialogScreenNavArgs {
        return MessageHubInfoDialogScreenNavArgs(
            stringNavType.safeGet(bundle, "messageId"),
            stringNavType.safeGet(bundle, "tdlEventId"),
            stringNavType.safeGet(bundle, "webEventId"),
            booleanNavType.safeGet(bundle, "isFromDeepLink")
                ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"))
    }

    /**
     * Performs the same mapping as the Bundle overload, but reads from a SavedStateHandle. The
     * missing-flag rule is the same.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): MessageHubInfoDialogScreenNavArgs {
        return MessageHubInfoDialogScreenNavArgs(
            stringNavType.get(savedStateHandle, "messageId"),
            stringNavType.get(savedStateHandle, "tdlEventId"),
            stringNavType.get(savedStateHandle, "webEventId"),
            booleanNavType.get(savedStateHandle, "isFromDeepLink")
                ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"))
    }

    /**
     * The getter builds a new list on each access. The three ids are nullable with a null default,
     * while isFromDeepLink is non-nullable with a default of false, which is why only that key is
     * treated as required in argsFrom.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("messageId") {
        type = stringNavType
        nullable = true
        defaultValue = null
    }, navArgument("tdlEventId") {
        type = stringNavType
        nullable = true
        defaultValue = null
    }, navArgument("webEventId") {
        type = stringNavType
        nullable = true
        defaultValue = null
    }, navArgument("isFromDeepLink") {
        type = booleanNavType
        defaultValue = false
    })

    override fun toString(): String = "RootMessageHubInfoDialogScreenDestination"
}

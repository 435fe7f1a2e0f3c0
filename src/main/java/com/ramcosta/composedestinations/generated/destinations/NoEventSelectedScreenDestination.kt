/*
 * Describes the navigation destination for NoEventSelectedScreen and uses EventDetailScreenNavArgs
 * as its argument type. Both arguments, tdlEventId and isFromDeepLink, travel as query parameters,
 * so the route also matches when they are absent and the defaults declared in arguments apply.
 * invoke turns argument values into a Direction string. The argsFrom overloads turn a Bundle or
 * SavedStateHandle back into EventDetailScreenNavArgs and fail if either key yields null.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument

import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.eventdetail.NoEventSelectedScreen
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object NoEventSelectedScreenDestination : BaseRoute(),
    TypedDestinationSpec<EventDetailScreenNavArgs> {
    override val baseRoute: String = "no_event_selected_screen"

    public override val route: String =
            "no_event_selected_screen?tdlEventId={tdlEventId}&isFromDeepLink={isFromDeepLink}"

    @Composable
    override fun DestinationScope<EventDetailScreenNavArgs>.Content() {
        NoEventSelectedScreen()
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
                navArgument("tdlEventId") {
                    type = stringNavType
                    // The default is an empty string, not null; the argument is not marked
                    // nullable, so argsFrom treats a null here as an error.
                    defaultValue = ""
                },
                navArgument("isFromDeepLink") {
                    type = booleanNavType
                    defaultValue = false
                }
        )

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): EventDetailScreenNavArgs =
            super.argsFrom(navBackStackEntry)

    /**
     * Reads each key in turn and throws a RuntimeException on the first null, checking tdlEventId
     * before isFromDeepLink, rather than substituting the declared default; the SavedStateHandle
     * overload below follows the same order and rule.
     */
    override fun argsFrom(bundle: Bundle?): EventDetailScreenNavArgs {
        val tdlEventIdArg = stringNavType.safeGet(bundle, "tdlEventId")
        if (tdlEventIdArg == null) throw
                RuntimeException("'tdlEventId' argument is not mandatory and not nullable but was not present!")
        val isFromDeepLinkArg = booleanNavType.safeGet(bundle, "isFromDeepLink")
        if (isFromDeepLinkArg == null) throw
                RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!")
        return EventDetailScreenNavArgs(tdlEventId = tdlEventIdArg, isFromDeepLink = isFromDeepLinkArg)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): EventDetailScreenNavArgs {
        val tdlEventIdArg = stringNavType.get(savedStateHandle, "tdlEventId")
        if (tdlEventIdArg == null) throw
                RuntimeException("'tdlEventId' argument is not mandatory and not nullable but was not present!")
        val isFromDeepLinkArg = booleanNavType.get(savedStateHandle, "isFromDeepLink")
        if (isFromDeepLinkArg == null) throw
                RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!")
        return EventDetailScreenNavArgs(tdlEventId = tdlEventIdArg, isFromDeepLink = isFromDeepLinkArg)
    }

    override operator fun invoke(navArgs: EventDetailScreenNavArgs): Direction =
            invoke(navArgs.tdlEventId, navArgs.isFromDeepLink)

    /**
     * Example: invoke() with both defaults gives "no_event_selected_screen?tdlEventId=" + the
     * serialized empty string + "&isFromDeepLink=" + the serialized false. The string serializer
     * takes the argument name as well as the value, while the boolean one takes only the value.
     */
    public operator fun invoke(tdlEventId: String = "", isFromDeepLink: Boolean = false): Direction =
        Direction(
                "$baseRoute?tdlEventId=${stringNavType.serializeValue("tdlEventId", tdlEventId) }".plus("""&isFromDeepLink=${booleanNavType.serializeValue(isFromDeepLink) }""")
        )

    override fun toString(): String = "NoEventSelectedScreenDestination"
}

package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.animations.transitions.HorizontalSlideTransition
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreen
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgs
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 *
 * ### Default style for this destination
 * [HorizontalSlideTransition]
 *
 * ### Default route for this destination
 * `root/event_detail_screen?tdlEventId={tdlEventId}&isFromDeepLink={isFromDeepLink}`
 *
 * ### Optional arguments
 * @param tdlEventId type: [String] navType: [stringNavType] defaultValue: "" [kotlin.String]
 *@param isFromDeepLink type: [Boolean] navType: [booleanNavType] defaultValue: false [kotlin.Boolean]
 */
public object RootEventDetailScreenDestination : BaseRoute(),
        TypedDestinationSpec<EventDetailScreenNavArgs> {
    /**
     * @param tdlEventId type: [String] navType: [stringNavType] defaultValue: "" [kotlin.String]
     *@param isFromDeepLink type: [Boolean] navType: [booleanNavType] defaultValue: false [kotlin.Boolean]
     */
    public operator fun invoke(tdlEventId: String = "", isFromDeepLink: Boolean = false): Direction {
        // Both query parameters are always written, even at their defaults, so the built string
        // always matches the route pattern with both keys present.
        return Direction(route = baseRoute +
                "?tdlEventId=" + stringNavType.serializeValue("tdlEventId", tdlEventId) +
                "&isFromDeepLink=" + booleanNavType.serializeValue(isFromDeepLink))
    }

    /**
     * Copies both fields by name into the public invoke, so the navigation round trip keeps
     * tdlEventId and isFromDeepLink intact.
     */
    override fun invoke(navArgs: EventDetailScreenNavArgs): Direction =
            invoke(tdlEventId =
            navArgs.tdlEventId, isFromDeepLink =
            navArgs.isFromDeepLink)

    /**
     * Both arguments carry defaults, which is why they sit in query parameters rather than path
     * segments and may be left out of a deep link.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("tdlEventId") {
        type = stringNavType
        // An empty string stands for "no id" because the type is non-null; a nullable id would
        // need a different nav type.
        defaultValue = ""
    }
    , navArgument("isFromDeepLink") {
        type = booleanNavType
        // Navigation inside the app reads false unless the caller says otherwise.
        defaultValue = false
    })

    /**
     * These throws only fire if the defaults above were not applied, since both arguments declare
     * a defaultValue.
     */
    override fun argsFrom(bundle: Bundle?): EventDetailScreenNavArgs =
            EventDetailScreenNavArgs(
                    stringNavType.safeGet(bundle, "tdlEventId") ?:
                            throw RuntimeException("'tdlEventId' argument is not mandatory and not nullable but was not present!"),
                    booleanNavType.safeGet(bundle, "isFromDeepLink") ?:
                            throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!")
                    )

    /**
     * Mirrors the Bundle overload; keys must match the names in arguments.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): EventDetailScreenNavArgs =
            EventDetailScreenNavArgs(
                    stringNavType.get(savedStateHandle, "tdlEventId") ?:
                            throw RuntimeException("'tdlEventId' argument is not mandatory and not nullable but was not present!"),
                    booleanNavType.get(savedStateHandle, "isFromDeepLink") ?:
                            throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!")
                    )

    override val baseRoute: String = "root/event_detail_screen"

    override val route: String =
            "$baseRoute?tdlEventId={tdlEventId}&isFromDeepLink={isFromDeepLink}"

    override val style: DestinationStyle = HorizontalSlideTransition

    /**
     * Dependencies are built per composition, so a value bound through the destination's
     * dependency container reaches this screen.
     */
    @Composable
    override fun DestinationScope<EventDetailScreenNavArgs>.Content() {
        // onCloseDetailScreen is not a navigation argument; require fails at runtime unless a
        // Function0<Unit> was registered for this destination.
        val dependenciesContainer = buildDependencies()

        // The two view model parameters keep their default values
        EventDetailScreen(
                navigator = destinationsNavigator,
                navArgs = navArgs,
                onCloseDetailScreen = dependenciesContainer.require<kotlin.Function0<kotlin.Unit>>())
    }

    public override fun toString(): String = "RootEventDetailScreenDestination"
}

/*
 * Describes the navigation destination for OverviewScreen, shown with the VerticalSlideTransition
 * style, and uses OverviewScreenNavArgs as its argument type. Two boolean flags, isFromDeepLink
 * and checkForMessages, travel as query parameters that default to false. invoke encodes the flags
 * into a Direction string in the order the route lists them. The argsFrom overloads read the flags
 * back from a Bundle or SavedStateHandle and throw when either lookup yields null.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument

import com.dravirix.moa.walletui.ui.navigation.animations.transitions.VerticalSlideTransition
import com.dravirix.moa.walletui.ui.screens.overview.OverviewScreen
import com.dravirix.moa.walletui.ui.screens.overview.OverviewScreenNavArgs
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object OverviewScreenDestination : BaseRoute(),
    TypedDestinationSpec<OverviewScreenNavArgs> {
    override val style: DestinationStyle = VerticalSlideTransition

    override val baseRoute: String = "overview_screen"

    /**
     * Both placeholders are query parameters, so a bare "overview_screen" also matches, and each
     * flag then takes its default from arguments.
     */
    public override val route: String =
            "overview_screen?isFromDeepLink={isFromDeepLink}&checkForMessages={checkForMessages}"

    @Composable
    override fun DestinationScope<OverviewScreenNavArgs>.Content() {
        OverviewScreen(
            navigator = destinationsNavigator
        )
    }

    /**
     * These keys and defaults must stay in step with the route placeholders and with invoke's
     * default parameters, which also use false.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("isFromDeepLink") {
            type = booleanNavType
            defaultValue = false
        }, navArgument("checkForMessages") {
            type = booleanNavType
            defaultValue = false
        })

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): OverviewScreenNavArgs =
            super.argsFrom(navBackStackEntry)

    /**
     * Checks isFromDeepLink first and checkForMessages second; a null from either lookup throws a
     * RuntimeException instead of falling back to false.
     */
    override fun argsFrom(bundle: Bundle?): OverviewScreenNavArgs {
        val isFromDeepLinkArg = booleanNavType.safeGet(bundle, "isFromDeepLink")
        if (isFromDeepLinkArg == null) {
            throw
                    RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!")
        }
        val checkForMessagesArg = booleanNavType.safeGet(bundle, "checkForMessages")
        if (checkForMessagesArg == null) {
            throw
                    RuntimeException("'checkForMessages' argument is not mandatory and not nullable but was not present!")
        }
        return OverviewScreenNavArgs(isFromDeepLink = isFromDeepLinkArg,
                checkForMessages = checkForMessagesArg)
    }

    /**
     * Runs the same checks as the Bundle overload but reads from a SavedStateHandle, so both
     * sources reject a missing flag in the same way.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): OverviewScreenNavArgs {
        val isFromDeepLinkArg = booleanNavType.get(savedStateHandle, "isFromDeepLink")
        if (isFromDeepLinkArg == null) {
            throw
                    RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!")
        }
        val checkForMessagesArg = booleanNavType.get(savedStateHandle, "checkForMessages")
        if (checkForMessagesArg == null) {
            throw
                    RuntimeException("'checkForMessages' argument is not mandatory and not nullable but was not present!")
        }
        return OverviewScreenNavArgs(isFromDeepLink = isFromDeepLinkArg,
                checkForMessages = checkForMessagesArg)
    }

    override operator fun invoke(navArgs: OverviewScreenNavArgs): Direction =
            invoke(navArgs.isFromDeepLink, navArgs.checkForMessages)

    /**
     * Example: invoke(isFromDeepLink = true) gives "overview_screen?isFromDeepLink=" + the
     * serialized true + "&checkForMessages=" + the serialized false; the overload taking
     * OverviewScreenNavArgs passes its two fields here in the same order.
     */
    public operator fun invoke(
        isFromDeepLink: Boolean = false,
        checkForMessages: Boolean = false,
    ): Direction = Direction(
            "$baseRoute?isFromDeepLink=${booleanNavType.serializeValue(isFromDeepLink) }".plus("""&checkForMessages=${booleanNavType.serializeValue(checkForMessages) }""")
    )

    override fun toString(): String = "OverviewScreenDestination"
}

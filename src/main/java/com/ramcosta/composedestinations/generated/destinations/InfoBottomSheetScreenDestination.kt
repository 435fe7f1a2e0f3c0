/*
 * Describes a navigation destination that shows InfoBottomSheetScreen as a bottom sheet and maps
 * between its route string and InfoBottomSheetNavArgs. Callers build a Direction through invoke,
 * which fills the route's bodyText path segment and its headerText query parameter. On arrival,
 * the arguments list declares those two keys, and the argsFrom overloads read them back from a
 * Bundle or SavedStateHandle into InfoBottomSheetNavArgs. The key strings are repeated in route,
 * arguments, argsFrom and invoke, so renaming one needs the same change in all four.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument

import com.dravirix.moa.walletui.ui.screens.bottommodal.InfoBottomSheetNavArgs
import com.dravirix.moa.walletui.ui.screens.bottommodal.InfoBottomSheetScreen
import com.ramcosta.composedestinations.bottomsheet.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object InfoBottomSheetScreenDestination : BaseRoute(),
    TypedDestinationSpec<InfoBottomSheetNavArgs> {
    override val style: DestinationStyle = DestinationStyleBottomSheet

    override val baseRoute: String = "info_bottom_sheet_screen"

    /**
     * bodyText sits in the path, so the route needs it to match, while headerText is an optional
     * query parameter; each placeholder name must equal a key declared in arguments.
     */
    public override val route: String = "info_bottom_sheet_screen/{bodyText}?headerText={headerText}"

    @Composable
    override fun DestinationScope<InfoBottomSheetNavArgs>.Content() {
        InfoBottomSheetScreen(
            navigator = destinationsNavigator,
            navArgs = navArgs
        )
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
                navArgument("headerText") {
                    type = stringNavType
                    // Nullable with a null default, so headerText may be left out; argsFrom then
                    // passes null through to InfoBottomSheetNavArgs instead of failing.
                    nullable = true
                    defaultValue = null
                },
                navArgument("bodyText") {
                    type = stringNavType
                }
        )

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): InfoBottomSheetNavArgs =
            super.argsFrom(navBackStackEntry)

    override fun argsFrom(bundle: Bundle?): InfoBottomSheetNavArgs {
        val headerTextArg = stringNavType.safeGet(bundle, "headerText")
        // A null bodyText stops parsing with a RuntimeException, so bodyText is never null when
        // these args are built here.
        val bodyTextArg = stringNavType.safeGet(bundle, "bodyText")
                ?: throw RuntimeException("'bodyText' argument is mandatory, but was not present!")
        return InfoBottomSheetNavArgs(headerText = headerTextArg, bodyText = bodyTextArg)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): InfoBottomSheetNavArgs {
        val headerTextArg = stringNavType.get(savedStateHandle, "headerText")
        val bodyTextArg = stringNavType.get(savedStateHandle, "bodyText")
                ?: throw RuntimeException("'bodyText' argument is mandatory, but was not present!")
        return InfoBottomSheetNavArgs(headerText = headerTextArg, bodyText = bodyTextArg)
    }

    override operator fun invoke(navArgs: InfoBottomSheetNavArgs): Direction =
            invoke(navArgs.headerText, navArgs.bodyText)

    /**
     * Example: invoke(bodyText = "Hi") keeps headerText null and yields baseRoute + "/" + the
     * serialized "Hi" + "?headerText=" + the serialized null; stringNavType decides how each value
     * is encoded.
     */
    public operator fun invoke(headerText: String? = null, bodyText: String): Direction =
        Direction(
                "$baseRoute/${stringNavType.serializeValue("bodyText", bodyText) }" +
                        "?headerText=${stringNavType.serializeValue("headerText", headerText) }"
        )

    override fun toString(): String = "InfoBottomSheetScreenDestination"
}

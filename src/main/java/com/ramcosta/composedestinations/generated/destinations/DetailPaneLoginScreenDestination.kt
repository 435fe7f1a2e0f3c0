/*
 * Defines a navigation destination for LoginScreen in the default dialog style, with one boolean
 * option, setAppStartupToFinishOnCancel, carried as a query parameter. invoke builds the route and
 * defaults the option to true. argsFrom reads it back from a Bundle or a SavedStateHandle into
 * LoginNavArgs. The arguments list gives the same default of true, so a route that leaves out the
 * query still yields args.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.dravirix.moa.walletui.ui.screens.login.LoginNavArgs
import com.dravirix.moa.walletui.ui.screens.login.LoginScreen
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object DetailPaneLoginScreenDestination : BaseRoute(), TypedDestinationSpec<LoginNavArgs> {

    override val style: DestinationStyle = DefaultDialogStyle

    /**
     * Because the value is a query parameter rather than a path segment, the route still matches
     * when it is omitted.
     */
    override val route: String = "detail_pane/login_screen?setAppStartupToFinishOnCancel={setAppStartupToFinishOnCancel}"

    override val baseRoute: String = "detail_pane/login_screen"

    /**
     * With no argument, invoke puts the serialized value true into the query, which is the same
     * result the graph default gives.
     */
    operator fun invoke(setAppStartupToFinishOnCancel: Boolean = true): Direction = Direction(
		route = "detail_pane/login_screen?setAppStartupToFinishOnCancel=${booleanNavType
            .serializeValue(
                setAppStartupToFinishOnCancel
            )}"
	)

    override operator fun invoke(navArgs: LoginNavArgs): Direction = invoke(setAppStartupToFinishOnCancel = navArgs.setAppStartupToFinishOnCancel)

    override fun argsFrom(bundle: Bundle?): LoginNavArgs {
        // This throw is reached only when the key is truly absent; the defaultValue declared in
        // arguments normally supplies true when the route leaves the query out.
        val setAppStartupToFinishOnCancel = booleanNavType.safeGet(bundle,"setAppStartupToFinishOnCancel")
				?: throw RuntimeException("'setAppStartupToFinishOnCancel' argument is not mandatory and not nullable but was not present!")

        return LoginNavArgs(
			setAppStartupToFinishOnCancel = setAppStartupToFinishOnCancel
		)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): LoginNavArgs {
        val setAppStartupToFinishOnCancel = booleanNavType.get(savedStateHandle, "setAppStartupToFinishOnCancel")
				?: throw RuntimeException("'setAppStartupToFinishOnCancel' argument is not mandatory and not nullable but was not present!")

        return LoginNavArgs(
			setAppStartupToFinishOnCancel = setAppStartupToFinishOnCancel
		)
    }

    override val arguments: List<NamedNavArgument> = listOf(
		navArgument("setAppStartupToFinishOnCancel") {
			type = booleanNavType
			// This default must stay equal to the parameter default in invoke, or a bare route and
			// invoke() would give different args.
			defaultValue = true
		}
	)

    @Composable
    override fun DestinationScope<LoginNavArgs>.Content() {
        // Unlike the hand-back destinations, this one passes navArgs straight into the screen
        // along with the navigator.
        LoginScreen(
			navigator = destinationsNavigator,
			navArgs = navArgs
		)
    }
    override fun toString(): String = "DetailPaneLoginScreenDestination"
}

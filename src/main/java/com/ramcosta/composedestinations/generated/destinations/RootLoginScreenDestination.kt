/*
 * Describes the dialog-styled login destination, whose route has no path arguments and one boolean
 * query parameter that defaults to true. invoke builds a Direction carrying the flag, from a plain
 * Boolean or from LoginNavArgs. argsFrom reads the flag back from a Bundle or SavedStateHandle to
 * rebuild LoginNavArgs, and Content passes the navigator and these args to LoginScreen. The key
 * "setAppStartupToFinishOnCancel" must be spelled the same way in route, arguments and both
 * argsFrom methods.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.login.LoginNavArgs
import com.dravirix.moa.walletui.ui.screens.login.LoginScreen
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object RootLoginScreenDestination : BaseRoute(), TypedDestinationSpec<LoginNavArgs> {
    /**
     * Because the only argument is in the query part, a URL holding just the base route can also
     * match.
     */
    override val route: String = "root/login_screen?setAppStartupToFinishOnCancel={setAppStartupToFinishOnCancel}"
    override val style: DestinationStyle = EdgeToEdgeDialogStyle
    override val baseRoute: String = "root/login_screen"
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("setAppStartupToFinishOnCancel") {
                type = booleanNavType
                // Applies when the URL omits the parameter, so the screen then sees true.
                defaultValue = true
            }
        )

    /**
     * Calling it with no argument gives "root/login_screen?setAppStartupToFinishOnCancel=true",
     * because the flag is always written out, even at its default.
     */
    operator fun invoke(setAppStartupToFinishOnCancel: Boolean = true): Direction = Direction("$baseRoute?setAppStartupToFinishOnCancel=${booleanNavType.serializeValue(setAppStartupToFinishOnCancel)}")

    override operator fun invoke(navArgs: LoginNavArgs): Direction = this(
        setAppStartupToFinishOnCancel = navArgs.setAppStartupToFinishOnCancel
    )

    /**
     * A missing value throws a RuntimeException here rather than falling back to true.
     */
    override fun argsFrom(bundle: Bundle?): LoginNavArgs {
        return LoginNavArgs(
            setAppStartupToFinishOnCancel = booleanNavType.safeGet(bundle,
                "setAppStartupToFinishOnCancel") ?: throw RuntimeException("'setAppStartupToFinishOnCancel' argument is not mandatory and not nullable but was not present!")
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): LoginNavArgs {
        return LoginNavArgs(
            setAppStartupToFinishOnCancel = booleanNavType.get(savedStateHandle,
                "setAppStartupToFinishOnCancel") ?: throw RuntimeException("'setAppStartupToFinishOnCancel' argument is not mandatory and not nullable but was not present!")
        )
    }

    @Composable
    override fun DestinationScope<LoginNavArgs>.Content() {
                // The trailing comma after navArgs is allowed in Kotlin argument lists and changes
                // nothing.
                LoginScreen(
                    navigator = destinationsNavigator,
                    navArgs = navArgs,
                )
    }

    override fun toString(): String {
        return "RootLoginScreenDestination"
    }
}

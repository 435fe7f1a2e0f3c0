/*
 * Defines the navigation destination for the tracking consent screen, shown with
 * EdgeToEdgeDialogStyle and keyed by a single boolean path segment. invoke serializes
 * isFromSplashScreen into the route, and the navigation library parses it back using the boolean
 * nav type declared in arguments. argsFrom rebuilds TrackingConsentScreenNavArgs from either a
 * bundle or a SavedStateHandle and throws when the value is absent. The placeholder name must be
 * identical in route, arguments and both readers.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.startup.trackingconsent.TrackingConsentScreen
import com.dravirix.moa.walletui.ui.screens.startup.trackingconsent.TrackingConsentScreenNavArgs
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object RootTrackingConsentScreenDestination : BaseRoute(), TypedDestinationSpec<TrackingConsentScreenNavArgs> {
    public override val baseRoute: String = "root/tracking_consent_screen"

    /**
     * A single segment after baseRoute carries the flag, for example one path segment for true or
     * false.
     */
    public override val route: String = "$baseRoute/{isFromSplashScreen}"

    public override val style: DestinationStyle = EdgeToEdgeDialogStyle

    public override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("isFromSplashScreen") {
            type = booleanNavType
        })

    @Composable
    public override fun DestinationScope<TrackingConsentScreenNavArgs>.Content() {
        // Only the navigator is forwarded; the parsed flag is not passed at this call.
        TrackingConsentScreen(
            destinationsNavigator
        )
    }

    /**
     * Produces a concrete path whose last segment is the serialized boolean, matching the single
     * placeholder in route.
     */
    public operator fun invoke(isFromSplashScreen: Boolean): Direction {
        return Direction(
            "$baseRoute/" + booleanNavType.serializeValue(isFromSplashScreen)
        )
    }

    public override operator fun invoke(navArgs: TrackingConsentScreenNavArgs): Direction =
            invoke(isFromSplashScreen = navArgs.isFromSplashScreen)

    /**
     * A null bundle or missing key yields null, and the elvis turns that into a RuntimeException
     * instead of defaulting to false.
     */
    public override fun argsFrom(bundle: Bundle?): TrackingConsentScreenNavArgs {
        val isFromSplashScreen : Boolean =
                booleanNavType.safeGet(bundle, "isFromSplashScreen")
                    ?:
                throw RuntimeException("'isFromSplashScreen' argument is mandatory, but was not present!")
        return TrackingConsentScreenNavArgs(isFromSplashScreen = isFromSplashScreen)
    }

    /**
     * Same mandatory rule as the bundle version, reading through SavedStateHandle.
     */
    public override fun argsFrom(savedStateHandle: SavedStateHandle): TrackingConsentScreenNavArgs {
        val isFromSplashScreen : Boolean =
                booleanNavType.get(savedStateHandle,
                "isFromSplashScreen") ?:
                throw RuntimeException("'isFromSplashScreen' argument is mandatory, but was not present!")
        return TrackingConsentScreenNavArgs(isFromSplashScreen = isFromSplashScreen)
    }

    public override fun toString(): String = "RootTrackingConsentScreenDestination"
}

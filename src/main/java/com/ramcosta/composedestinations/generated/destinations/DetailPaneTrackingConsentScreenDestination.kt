/*
 * Describes the tracking consent screen as a navigation destination shown with a dialog style and
 * carrying one boolean path argument, isFromSplashScreen. invoke serializes the flag into the
 * route. The arguments list declares its boolean type for parsing. argsFrom restores
 * TrackingConsentScreenNavArgs from a Bundle or a SavedStateHandle and throws when the flag is
 * absent.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.dravirix.moa.walletui.ui.screens.startup.trackingconsent.TrackingConsentScreen
import com.dravirix.moa.walletui.ui.screens.startup.trackingconsent.TrackingConsentScreenNavArgs
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object DetailPaneTrackingConsentScreenDestination : BaseRoute(), TypedDestinationSpec<TrackingConsentScreenNavArgs> {

    override val baseRoute = "detail_pane/tracking_consent_screen"

    /**
     * The single placeholder name must equal the key used in arguments and in both argsFrom
     * functions.
     */
    override val route = "$baseRoute/{isFromSplashScreen}"

    override val style: DestinationStyle = DefaultDialogStyle

    /**
     * Appends the serialized flag as the only segment after the base route, for example the base
     * route, then "/", then the serialized true.
     */
    operator fun invoke(isFromSplashScreen: Boolean): Direction = Direction(
        baseRoute +
            "/" + booleanNavType.serializeValue(isFromSplashScreen)
    )

    /**
     * Unwraps the nav args and reuses the Boolean overload so the path is built in one place.
     */
    override operator fun invoke(navArgs: TrackingConsentScreenNavArgs): Direction =
        invoke(navArgs.isFromSplashScreen)

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("isFromSplashScreen") { type = booleanNavType }
        )

    @Composable
    override fun DestinationScope<TrackingConsentScreenNavArgs>.Content() {
            // The screen receives only the navigator; the flag is not passed to it from here.
            TrackingConsentScreen(
                destinationsNavigator
            )
    }

    /**
     * Throws a RuntimeException naming the key when the bundle is null or lacks the flag.
     */
    override fun argsFrom(bundle: Bundle?): TrackingConsentScreenNavArgs {
        return TrackingConsentScreenNavArgs(
            isFromSplashScreen =
                booleanNavType.safeGet(bundle, "isFromSplashScreen")
                    ?: throw RuntimeException("'isFromSplashScreen' argument is mandatory, but was not present!")
        )
    }

    /**
     * Applies the same mandatory check to a SavedStateHandle, which is the source for state
     * restored after process recreation.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): TrackingConsentScreenNavArgs {
        return TrackingConsentScreenNavArgs(
            isFromSplashScreen =
            booleanNavType.get(savedStateHandle, "isFromSplashScreen")
                ?: throw RuntimeException("'isFromSplashScreen' argument is mandatory, but was not present!")
        )
    }

    /**
     * Gives a fixed, readable name for this destination object.
     */
    override fun toString(): String {
        return "DetailPaneTrackingConsentScreenDestination"
    }
}

/*
 * Describes one navigation destination for the venue info screen. It covers the route pattern, its
 * typed arguments, how a Direction is built from values, and how those values are read back into
 * VenueInfoNavArgs. The placeholder names in route, the keys in arguments and the keys read in
 * both argsFrom methods must stay identical, or values will not round-trip. venueId and
 * destination are path segments and required; imageUrl and text are query parameters and may be
 * null.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueDestination
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoNavArgs
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoScreen
import com.ramcosta.composedestinations.generated.navtype.venueDestinationEnumNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object DetailPaneVenueInfoScreenDestination : BaseRoute(),
        TypedDestinationSpec<VenueInfoNavArgs> {
    override val baseRoute: String = "detail_pane/venue_info_screen"

    /**
     * Required values sit in the path and optional ones in the query string, so a route can match
     * even when imageUrl and text are left out.
     */
    override val route: String = "$baseRoute/{venueId}/{destination}?imageUrl={imageUrl}&text={text}"

    /**
     * Only imageUrl and text are marked nullable, which matches their optional query position and
     * the nullable fields read in argsFrom.
     */
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("venueId") {
            type = stringNavType
        },
        navArgument("imageUrl") {
            type = stringNavType
            nullable = true
        },
        navArgument("text") {
            type = stringNavType
            nullable = true
        },
        navArgument("destination") {
            type = venueDestinationEnumNavType
        }
    )

    @Composable
    override fun DestinationScope<VenueInfoNavArgs>.Content() {
        VenueInfoScreen(destinationsNavigator)
    }

    /**
     * Forwards each field to the operator invoke below, so building from a VenueInfoNavArgs and
     * building from loose values produce the same route.
     */
    override fun invoke(navArgs: VenueInfoNavArgs) =
            invoke(
                venueId = navArgs.venueId,
                imageUrl = navArgs.imageUrl,
                text = navArgs.text,
                destination = navArgs.destination
            )

    /**
     * The serialized pieces must follow the order of the route template: venueId, then destination
     * in the path, then imageUrl and text in the query.
     */
    operator fun invoke(
        venueId: String,
        imageUrl: String?,
        text: String?,
        destination: VenueDestination,
    ): Direction =
            Direction(
                route =
                        "$baseRoute/${stringNavType.serializeValue("venueId", venueId)}/${venueDestinationEnumNavType.serializeValue(destination)}" +
                                "?imageUrl=${stringNavType.serializeValue("imageUrl", imageUrl)}&text=${stringNavType.serializeValue("text", text)}"
            )

    /**
     * venueId and destination throw a RuntimeException when absent, while imageUrl and text simply
     * come back as null.
     */
    override fun argsFrom(bundle: Bundle?): VenueInfoNavArgs {
        val venueId: String = stringNavType.safeGet(bundle, "venueId") ?: throw
                RuntimeException("'venueId' argument is mandatory, but was not present!")
        val imageUrl: String? = stringNavType.safeGet(bundle, "imageUrl")
        val text: String? = stringNavType.safeGet(bundle, "text")
        val destination: VenueDestination = venueDestinationEnumNavType.safeGet(bundle, "destination") ?: throw
                RuntimeException("'destination' argument is mandatory, but was not present!")
        return VenueInfoNavArgs(venueId = venueId, imageUrl = imageUrl, text = text, destination
        = destination)
    }

    /**
     * Applies the same required and optional rules as the Bundle version, but reads from a
     * SavedStateHandle with get instead of safeGet.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): VenueInfoNavArgs {
        val venueId: String = stringNavType.get(savedStateHandle, "venueId") ?: throw
                RuntimeException("'venueId' argument is mandatory, but was not present!")
        val imageUrl: String? = stringNavType.get(savedStateHandle, "imageUrl")
        val text: String? = stringNavType.get(savedStateHandle, "text")
        val destination: VenueDestination = venueDestinationEnumNavType.get(savedStateHandle, "destination") ?: throw
                RuntimeException("'destination' argument is mandatory, but was not present!")
        return VenueInfoNavArgs(venueId = venueId, imageUrl = imageUrl, text = text, destination
        = destination)
    }

    /**
     * Returns a fixed name, so the string does not change with the arguments.
     */
    override fun toString(): String {
        return "DetailPaneVenueInfoScreenDestination"
    }
}

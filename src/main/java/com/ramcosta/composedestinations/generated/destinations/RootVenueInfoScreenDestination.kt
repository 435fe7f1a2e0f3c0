/*
 * Describes the venue info destination for Compose Destinations navigation: a route template with
 * two path arguments and two optional query arguments, their nav types, and the conversions
 * between those arguments and VenueInfoNavArgs. Callers build a Direction through invoke, which
 * writes the values into a route string shaped like the template. When the destination is shown,
 * argsFrom reads the values back from a SavedStateHandle or Bundle under the same names. The
 * argument names in route, arguments, argsFrom and invoke must stay in step, because every lookup
 * is by name.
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

object RootVenueInfoScreenDestination :
    BaseRoute(),
    TypedDestinationSpec<VenueInfoNavArgs> {

    override val baseRoute: String = "root/venue_info_screen"

    /**
     * venueId and destination are path segments, so they must be present for the route to match;
     * imageUrl and text sit in the query and may be absent, which is why only those two are marked
     * nullable below.
     */
    override val route: String = "$baseRoute/{venueId}/{destination}?imageUrl={imageUrl}&text={text}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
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
        },
    )

    /**
     * A missing venueId or destination throws a RuntimeException, while a missing imageUrl or text
     * just yields null.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): VenueInfoNavArgs {
        return VenueInfoNavArgs(
            venueId = stringNavType.get(savedStateHandle, "venueId") ?: throw RuntimeException("'venueId' argument is mandatory, but was not present!"),
            imageUrl = stringNavType.get(savedStateHandle, "imageUrl"),
    text = stringNavType.get(savedStateHandle, "text"),
            destination = venueDestinationEnumNavType.get(savedStateHandle, "destination") ?: throw RuntimeException("'destination' argument is mandatory, but was not present!")
        )
    }

    @Composable
    override fun DestinationScope<VenueInfoNavArgs>.Content() {
        VenueInfoScreen(navigator = destinationsNavigator )
    }

    override fun argsFrom(bundle: Bundle?): VenueInfoNavArgs {
        return VenueInfoNavArgs(
            venueId = stringNavType.safeGet(bundle, "venueId") ?: throw RuntimeException("'venueId' argument is mandatory, but was not present!"),
            imageUrl = stringNavType.safeGet(bundle, "imageUrl"),
    text = stringNavType.safeGet(bundle, "text"),
            destination = venueDestinationEnumNavType.safeGet(bundle, "destination") ?: throw RuntimeException("'destination' argument is mandatory, but was not present!")
        )
    }


    public override operator fun invoke(navArgs: VenueInfoNavArgs): Direction = invoke(    venueId = navArgs.venueId,     imageUrl = navArgs.imageUrl,     text = navArgs.text,     destination = navArgs.destination
)
    /**
     * Segments are written in the template's order, venueId then destination, even though
     * arguments lists destination last, and each value passes through its nav type's serializer.
     * For example, venueId "v1" gives root/venue_info_screen/v1/ followed by the serialized
     * destination and then the imageUrl and text query pairs.
     */
    public operator fun invoke(    venueId: String,     imageUrl: String?,    text: String?,    destination: VenueDestination
): Direction = Direction (
        route = "$baseRoute/" +
            "${stringNavType.serializeValue("venueId", venueId)}/" +
            "${venueDestinationEnumNavType.serializeValue(destination)}" +
            "?imageUrl=${stringNavType.serializeValue("imageUrl", imageUrl)}" +
            "&text=${stringNavType.serializeValue("text", text)}",
    )

    override fun toString(): String {
        return "RootVenueInfoScreenDestination"
    }
}

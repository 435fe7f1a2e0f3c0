/*
 * Supplies ready-made composable lambdas that draw VenueInfoView from PreviewHelper data, each
 * padded by the theme's default size from LocalAppSizes. Each of the three Surface lambdas wraps
 * one content lambda: 127920284 shows 1756316127, 1899776788 shows 436262863, and 1952522807 shows
 * 458208078. Venue clicks are accepted and dropped, so nothing reacts to them.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoClickData
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.utils.PreviewHelper

internal object ComposableSingletons_VenueInfoViewKt {
    /**
     * The content lambda is declared further down, but it is read only when this composable runs,
     * after the object has finished initializing, so the forward reference never sees an unset
     * value.
     */
    internal val lambda_127920284: @Composable () -> Unit =
        @Composable {
            Surface(
                content = lambda_1756316127,
            )
        }

    internal val lambda_1756316127: @Composable () -> Unit =
        @Composable {
            VenueInfoView(
                venueDetails = PreviewHelper.getVenueDetailModel(),
                venue = PreviewHelper.getVenue(),
                onVenueInfoClicked = { it: VenueInfoClickData -> },
                modifier = Modifier.padding(
                    LocalAppSizes.current.default,
                ),
            )
        }

    internal val lambda_1899776788: @Composable () -> Unit =
        @Composable {
            Surface(
                content = lambda_436262863,
            )
        }

    internal val lambda_1952522807: @Composable () -> Unit =
        @Composable {
            Surface(
                content = lambda_458208078,
            )
        }

    internal val lambda_436262863: @Composable () -> Unit =
        @Composable {
            // Differs from the other two content lambdas only in the detail model it passes,
            // giving a variant where that third value is null.
            VenueInfoView(
                venue = PreviewHelper.getVenue(),
                // Same preview model with its third property cleared
                venueDetails = PreviewHelper.getVenueDetailModel().let { model ->
                    model.copy(model.component1(), model.component2(), null)
                },
                onVenueInfoClicked = { it: VenueInfoClickData -> },
                modifier = Modifier.padding(
                    LocalAppSizes.current.default,
                ),
            )
        }

    internal val lambda_458208078: @Composable () -> Unit =
        @Composable {
            // Passes the same arguments as lambda_1756316127; because they are named, their
            // different order does not change what is drawn.
            VenueInfoView(
                venue = PreviewHelper.getVenue(),
                venueDetails = PreviewHelper.getVenueDetailModel(),
                onVenueInfoClicked = { it: VenueInfoClickData -> },
                modifier = Modifier.padding(
                    LocalAppSizes.current.default,
                ),
            )
        }
}

/*
 * Each lambda builds a sample event through PreviewHelper and renders it with DetailEventView,
 * passing 1.0f, 0.dp and the app locale. The event sits in remember, and rememberColorsFromEvent
 * turns it into the primary and secondary colors the view takes next. The lambdas differ only in
 * the event variant (dummy event with a venue, range event, range event with showEventTime off)
 * and in showVenueInfo. `lambda$824308913` holds no content of its own and renders
 * `lambda$_1584863075` inside DynamicWalletAppTheme.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import com.dravirix.moa.walletui.ui.utils.rememberColorsFromEvent

// Preview content for DetailEventView.
internal object `ComposableSingletons$DetailEventViewKt` {

    /**
     * Only variant that passes showVenueInfo = true, so it is the one that shows the venue
     * attached to the dummy event.
     */
    internal val `lambda$_628591956`: @Composable () -> Unit = {
        val event = remember {
            // remember keeps this copied event across recompositions, so the copy and the colors
            // derived from it are not rebuilt each time.
            PreviewHelper.getPreviewDummyEvent().copy(venue = PreviewHelper.getVenue())
        }
        val (primaryColor, secondaryColor) = rememberColorsFromEvent(event)
        DetailEventView(
            1.0f,
            0.dp,
            event,
            PreviewHelper.appLocale,
            primaryColor,
            secondaryColor,
            showVenueInfo = true
        )
    }

    internal val `lambda$_723811677`: @Composable () -> Unit = {
        val event = remember {
            // Same event and arguments as `lambda$_1519560717`: a range event with the event time
            // hidden and venue info off.
            PreviewHelper.getPreviewEventWithRange().copy(showEventTime = false)
        }
        val (primaryColor, secondaryColor) = rememberColorsFromEvent(event)
        DetailEventView(
            1.0f,
            0.dp,
            event,
            PreviewHelper.appLocale,
            primaryColor,
            secondaryColor,
            showVenueInfo = false
        )
    }

    /**
     * Same event and arguments as `lambda$_1584863075`; the venue is set, but showVenueInfo =
     * false keeps it hidden.
     */
    internal val `lambda$1888661313`: @Composable () -> Unit = {
        val event = remember {
            PreviewHelper.getPreviewDummyEvent().copy(venue = PreviewHelper.getVenue())
        }
        val (primaryColor, secondaryColor) = rememberColorsFromEvent(event)
        DetailEventView(
            1.0f,
            0.dp,
            event,
            PreviewHelper.appLocale,
            primaryColor,
            secondaryColor,
            showVenueInfo = false
        )
    }

    /**
     * This content is also what `lambda$824308913` renders under the theme, so any change here
     * appears in both.
     */
    internal val `lambda$_1584863075`: @Composable () -> Unit = {
        val event = remember {
            PreviewHelper.getPreviewDummyEvent().copy(venue = PreviewHelper.getVenue())
        }
        val (primaryColor, secondaryColor) = rememberColorsFromEvent(event)
        DetailEventView(
            1.0f,
            0.dp,
            event,
            PreviewHelper.appLocale,
            primaryColor,
            secondaryColor,
            showVenueInfo = false
        )
    }

    // Same content as above, wrapped in the dark dynamic theme.
    internal val `lambda$824308913`: @Composable () -> Unit = {
        DynamicWalletAppTheme(true, `lambda$_1584863075`)
    }

    internal val `lambda$_1348162908`: @Composable () -> Unit = {
        val event = remember {
            // The range event is left unchanged here, while the other two range variants turn
            // showEventTime off.
            PreviewHelper.getPreviewEventWithRange()
        }
        val (primaryColor, secondaryColor) = rememberColorsFromEvent(event)
        DetailEventView(
            1.0f,
            0.dp,
            event,
            PreviewHelper.appLocale,
            primaryColor,
            secondaryColor,
            showVenueInfo = false
        )
    }

    internal val `lambda$_1519560717`: @Composable () -> Unit = {
        val event = remember {
            PreviewHelper.getPreviewEventWithRange().copy(showEventTime = false)
        }
        val (primaryColor, secondaryColor) = rememberColorsFromEvent(event)
        DetailEventView(
            1.0f,
            0.dp,
            event,
            PreviewHelper.appLocale,
            primaryColor,
            secondaryColor,
            showVenueInfo = false
        )
    }
}

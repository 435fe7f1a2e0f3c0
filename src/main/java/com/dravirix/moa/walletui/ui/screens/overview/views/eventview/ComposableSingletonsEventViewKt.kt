/*
 * Holds ready-made composable lambdas, each of which renders EventViewContent for one variant of a
 * preview event. Every lambda follows the same path: build a dummy event from PreviewHelper once
 * with remember, derive the left and right colours from that event, then pass both to
 * EventViewContent at full width with the theme's default padding. The variants differ only in
 * which event fields are cleared or overridden with copy, so each lambda shows how the view lays
 * out when that field is absent or changed. No state is shared between the lambdas.
 */
package com.dravirix.moa.walletui.ui.screens.overview.views.eventview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import com.dravirix.moa.walletui.ui.utils.rememberColorsFromEvent
import java.util.Locale

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsEventViewKt {
    /**
     * Base case: a dummy event built with withTime = false and used unchanged.
     */
    val lambda_1436175754: @Composable () -> Unit =
        @Composable {
            // remember keeps one event instance across recompositions, so the colour lookup and
            // the view are not handed a newly built event each time.
            val event = remember { PreviewHelper.getPreviewDummyEvent(withTime = false) }
            // The pair is destructured in order, so its first value is the left colour and its
            // second the right.
            val (colorLeft, colorRight) = rememberColorsFromEvent(event)
            // Arguments are passed by name, so listing colorRight before colorLeft does not swap
            // them. The add-to-calendar callback is empty, so tapping it changes nothing. The
            // padding and Locale.getDefault() are read again on every composition.
            EventViewContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppSizes.current.default),
                onAddToCalendar = {},
                eventData = event,
                colorRight = colorRight,
                colorLeft = colorLeft,
                locale = Locale.getDefault()
            )
        }

    /**
     * Renders the same unmodified dummy event as the first lambda, so both produce the same
     * output.
     */
    val lambda1573700131: @Composable () -> Unit =
        @Composable {
            val event =
                remember {
                    PreviewHelper.getPreviewDummyEvent(withTime = false)
                }
            val (colorLeft, colorRight) = rememberColorsFromEvent(event)
            EventViewContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppSizes.current.default),
                onAddToCalendar = {},
                eventData = event,
                colorRight = colorRight,
                colorLeft = colorLeft,
                locale = Locale.getDefault()
            )
        }

    /**
     * Uses the date-range event instead of the single-date dummy, with venueInfo cleared so only
     * the range information is shown.
     */
    val lambda1730848294: @Composable () -> Unit =
        @Composable {
            val event =
                remember {
                    // copy leaves the PreviewHelper result as it is and changes only venueInfo on
                    // the new event.
                    PreviewHelper.getPreviewEventWithRange().copy(venueInfo = null)
                }
            val (colorLeft, colorRight) = rememberColorsFromEvent(event)
            EventViewContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppSizes.current.default),
                onAddToCalendar = {},
                eventData = event,
                colorRight = colorRight,
                colorLeft = colorLeft,
                locale = Locale.getDefault()
            )
        }

    /**
     * Shows the view when the event has no date and no venue.
     */
    val lambda_981170702: @Composable () -> Unit =
        @Composable {
            val event =
                remember {
                    PreviewHelper.getPreviewDummyEvent(
                        withTime = false
                    ).copy(hasDate = false, venueInfo = null)
                }
            val (colorLeft, colorRight) = rememberColorsFromEvent(event)
            EventViewContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppSizes.current.default),
                onAddToCalendar = {},
                eventData = event,
                colorRight = colorRight,
                colorLeft = colorLeft,
                locale = Locale.getDefault()
            )
        }

    /**
     * Shows the view with hasShortText set to false and no venue.
     */
    val lambda_591134671: @Composable () -> Unit =
        @Composable {
            val event =
                remember {
                    PreviewHelper.getPreviewDummyEvent(
                        withTime = false
                    ).copy(hasShortText = false, venueInfo = null)
                }
            val (colorLeft, colorRight) = rememberColorsFromEvent(event)
            EventViewContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppSizes.current.default),
                onAddToCalendar = {},
                eventData = event,
                colorRight = colorRight,
                colorLeft = colorLeft,
                locale = Locale.getDefault()
            )
        }

    /**
     * Clears both venueInfo and title to show the view with neither of them.
     */
    val lambda1781952568: @Composable () -> Unit =
        @Composable {
            val event =
                remember {
                    PreviewHelper.getPreviewDummyEvent(
                        withTime = false
                    ).copy(venueInfo = null, title = null)
                }
            val (colorLeft, colorRight) = rememberColorsFromEvent(event)
            EventViewContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppSizes.current.default),
                onAddToCalendar = {},
                eventData = event,
                colorRight = colorRight,
                colorLeft = colorLeft,
                locale = Locale.getDefault()
            )
        }

    /**
     * Keeps every other field of the dummy event, but replaces the title with the three-character
     * string "abc" to show a short title.
     */
    val lambda1103503628: @Composable () -> Unit =
        @Composable {
            val event =
                remember {
                    PreviewHelper.getPreviewDummyEvent(
                        withTime = false
                    ).copy(title = "abc")
                }
            val (colorLeft, colorRight) = rememberColorsFromEvent(event)
            EventViewContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppSizes.current.default),
                onAddToCalendar = {},
                eventData = event,
                colorRight = colorRight,
                colorLeft = colorLeft,
                locale = Locale.getDefault()
            )
        }

    /**
     * Builds the same event as the lambda above that clears venueInfo and title, so both render
     * identical output.
     */
    val lambda77757723: @Composable () -> Unit =
        @Composable {
            val event =
                remember {
                    PreviewHelper.getPreviewDummyEvent(
                        withTime = false
                    ).copy(venueInfo = null, title = null)
                }
            val (colorLeft, colorRight) = rememberColorsFromEvent(event)
            EventViewContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppSizes.current.default),
                onAddToCalendar = {},
                eventData = event,
                colorRight = colorRight,
                colorLeft = colorLeft,
                locale = Locale.getDefault()
            )
        }
}

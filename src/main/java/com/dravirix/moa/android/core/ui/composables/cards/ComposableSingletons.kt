/*
 * Holds four fixed composable lambdas, each rendering one EDSAppListingCardXS from hard-coded
 * sample data. Every lambda parses a start and end instant, picks a fixed time zone and builds
 * no-op click handlers, then makes a single card call, so each render shows the same card. The
 * lambdas differ only in which optional arguments they pass and in the date span, counts and
 * rating text.
 */
package com.dravirix.moa.android.core.ui.composables.cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.dravirix.moa.android.core.ui.composables.helpers.floorTo1Decimal

import kotlin.time.Instant

import kotlinx.datetime.TimeZone

/**
 * The members are internal vals set up once with the object, so every caller shares the same
 * lambda instance instead of building a new one.
 */
internal object `ComposableSingletons$EDSAppListingCardXSKt` {
    /**
     * This is the fullest variant and the only lambda that passes a subtitle and sets
     * isFavoriteVisible. Its rating string comes from calling floorTo1Decimal on a raw double and
     * then toString. The remember calls keep the same no-op lambdas across recompositions, so the
     * card always gets stable callbacks.
     */
    internal val `lambda$1004931868`: @Composable () -> Unit = {
        // Mock data
        val start: Instant = Instant.parse("2026-05-07T18:00:00Z")
        val end: Instant = Instant.parse("2026-08-13T16:50:00Z")
        val timezone: TimeZone = TimeZone.of("Europe/Berlin")
        val rating: String = (4.7325346345.floorTo1Decimal()).toString()
        val onClick: () -> Unit = remember { {} }
        val add: () -> Unit = remember { {} }
        EDSAppListingCardXS(
            title = "Lorem Ipsum",
            subtitle = "Aenean commodo ligula eget dolor",
            eventCount = 11,
            venueName = "Venue Name",
            city = "New York",
            startDate = start,
            endDate = end,
            timeZone = timezone,
            rating = rating,
            ratingCount = 1234,
            imageUrl = "https://example.com/image.jpg",
            onItemClick = onClick,
            onFavoriteClick = add,
            isBookmarked = true,
            isFavoriteVisible = true,
        )
    }

    /**
     * Leaves out subtitle and isFavoriteVisible, so both take the card's default values. Every
     * other input matches the lambda above.
     */
    internal val `lambda$-578024275`: @Composable () -> Unit = {
        // Mock data
        val start: Instant = Instant.parse("2026-05-07T18:00:00Z")
        val end: Instant = Instant.parse("2026-08-13T16:50:00Z")
        val timezone: TimeZone = TimeZone.of("Europe/Berlin")
        val rating: String = (4.7325346345.floorTo1Decimal()).toString()
        val onClick: () -> Unit = remember { {} }
        val add: () -> Unit = remember { {} }
        EDSAppListingCardXS(
            title = "Lorem Ipsum",
            eventCount = 11,
            venueName = "Venue Name",
            city = "New York",
            startDate = start,
            endDate = end,
            timeZone = timezone,
            rating = rating,
            ratingCount = 1234,
            imageUrl = "https://example.com/image.jpg",
            onItemClick = onClick,
            onFavoriteClick = add,
            isBookmarked = true,
        )
    }

    /**
     * Passes exactly the same arguments as `lambda$-578024275`.
     */
    internal val `lambda$768594733`: @Composable () -> Unit = {
        // Mock data
        val start: Instant = Instant.parse("2026-05-07T18:00:00Z")
        val end: Instant = Instant.parse("2026-08-13T16:50:00Z")
        val timezone: TimeZone = TimeZone.of("Europe/Berlin")
        val rating: String = (4.7325346345.floorTo1Decimal()).toString()
        val onClick: () -> Unit = remember { {} }
        val add: () -> Unit = remember { {} }
        EDSAppListingCardXS(
            title = "Lorem Ipsum",
            eventCount = 11,
            venueName = "Venue Name",
            city = "New York",
            startDate = start,
            endDate = end,
            timeZone = timezone,
            rating = rating,
            ratingCount = 1234,
            imageUrl = "https://example.com/image.jpg",
            onItemClick = onClick,
            onFavoriteClick = add,
            isBookmarked = true,
        )
    }

    /**
     * Short-span variant: start and end are one day apart and both counts are lower. The rating is
     * passed as a ready-made string rather than going through floorTo1Decimal.
     */
    internal val `lambda$1288286019`: @Composable () -> Unit = {
        // Mock data
        val start: Instant = Instant.parse("2026-06-01T18:00:00Z")
        val end: Instant = Instant.parse("2026-06-02T18:00:00Z")
        val timezone: TimeZone = TimeZone.of("Europe/Berlin")
        val onClick: () -> Unit = remember { {} }
        val add: () -> Unit = remember { {} }
        EDSAppListingCardXS(
            title = "Lorem Ipsum",
            eventCount = 5,
            venueName = "Venue Name",
            city = "New York",
            startDate = start,
            endDate = end,
            timeZone = timezone,
            rating = "4.8",
            ratingCount = 250,
            imageUrl = "https://example.com/image.jpg",
            onItemClick = onClick,
            onFavoriteClick = add,
            isBookmarked = true,
        )
    }
}

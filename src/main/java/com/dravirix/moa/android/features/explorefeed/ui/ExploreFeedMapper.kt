/*
 * Converts the shared explore-feed experience items into the Android UI models for each feed
 * layout: poster wall, poster wall swiper, swiper, card, in-app banner and quick tile. Each
 * extension switches on the concrete item subtype and picks one artwork variant and a title for
 * it. The functions share no state and can be called in any order. Nullable text becomes an empty
 * string through orEmpty, and missing rating or count values fall back to the file's constants.
 * Event titles usually prefer the artist name, then the event series name, then the item's own
 * name.
 */
package com.dravirix.moa.android.features.explorefeed.ui

import com.dravirix.moa.android.core.ui.composables.helpers.floorTo1Decimal
import com.dravirix.moa.android.features.explorefeed.ui.models.CardData
import com.dravirix.moa.android.features.explorefeed.ui.models.InAppBannerData
import com.dravirix.moa.android.features.explorefeed.ui.models.PosterWallData
import com.dravirix.moa.android.features.explorefeed.ui.models.PosterWallSwiperData
import com.dravirix.moa.android.features.explorefeed.ui.models.QuickTileData
import com.dravirix.moa.android.features.explorefeed.ui.models.SwiperData
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedArtistItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCityItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventSeriesItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMessageItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedVenueItem

/**
 * Used by toCardData when the item or its artist has no rating or no average. For example, an
 * event whose artist.rating is null gets rating 0.0.
 */
private const val RATING_FALLBACK = 0.0
/**
 * Paired with RATING_FALLBACK, so a missing rating gives a card with 0.0 and a count of 0.
 */
private const val NUM_RATINGS_FALLBACK = 0
/**
 * Used only for event series cards whose eventCount is null, which then get numEvents 0.
 */
private const val EVENT_COUNT_FALLBACK = 0

/**
 * Builds the landscape high-resolution image and one label per item. The image stays nullable
 * here, while the square-artwork mappers below turn a missing URL into an empty string. For an
 * event with no artist and a series named "Tour", the label is "Tour". A campaign with a null
 * heading gets an empty label.
 */
fun ExploreFeedExperienceItem.toPosterWallData() = when (this) {
    is ExploreFeedArtistItem -> PosterWallData(
        this.artwork?.landscape?.highResolution,
        this.name
    )

    is ExploreFeedCampaignItem -> PosterWallData(
        this.artwork?.landscape?.highResolution,
        this.heading.orEmpty()
    )

    is ExploreFeedCityItem -> PosterWallData(
        this.artwork?.landscape?.highResolution,
        this.name
    )

    is ExploreFeedEventItem -> PosterWallData(
        this.artwork?.landscape?.highResolution,
        this.artist?.name
            ?: this.eventSeries?.name
            ?: this.name
    )

    is ExploreFeedEventSeriesItem -> PosterWallData(
        this.artwork?.landscape?.highResolution,
        this.artist?.name
            ?: this.name
    )

    is ExploreFeedVenueItem -> PosterWallData(
        this.artwork?.landscape?.highResolution,
        this.name
    )

    is ExploreFeedMessageItem -> { /* not implemented yet */
    }
} as PosterWallData

/**
 * Uses the same label chain as toPosterWallData, so the same item gets the same title in both
 * layouts. It adds the portrait image next to the landscape one, and either image may be null.
 */
fun ExploreFeedExperienceItem.toPosterWallSwiperData() = when (this) {
    is ExploreFeedArtistItem -> PosterWallSwiperData(
        this.name,
        this.artwork?.landscape?.highResolution,
        this.artwork?.portrait?.highResolution
    )

    is ExploreFeedCampaignItem -> PosterWallSwiperData(
        this.heading.orEmpty(),
        this.artwork?.landscape?.highResolution,
        this.artwork?.portrait?.highResolution
    )

    is ExploreFeedCityItem -> PosterWallSwiperData(
        this.name,
        this.artwork?.landscape?.highResolution,
        this.artwork?.portrait?.highResolution
    )


    is ExploreFeedEventItem -> PosterWallSwiperData(
        this.artist?.name
            ?: this.eventSeries?.name
            ?: this.name,
        this.artwork?.landscape?.highResolution,
        this.artwork?.portrait?.highResolution
    )

    is ExploreFeedEventSeriesItem -> PosterWallSwiperData(
        this.artist?.name
            ?: this.name,
        this.artwork?.landscape?.highResolution,
        this.artwork?.portrait?.highResolution
    )

    is ExploreFeedVenueItem -> PosterWallSwiperData(
        this.name,
        this.artwork?.landscape?.highResolution,
        this.artwork?.portrait?.highResolution
    )

    is ExploreFeedMessageItem -> { /* not implemented yet */
    }
} as PosterWallSwiperData

/**
 * Uses the square high-resolution artwork, with orEmpty so that a missing image gives an empty URL
 * rather than null. Only event items pass their dateInfo and city objects on to SwiperData. Every
 * other subtype fills just the title and the image.
 */
fun ExploreFeedExperienceItem.toSwiperData() = when (this) {
    is ExploreFeedArtistItem -> SwiperData(
        this.name,
        this.artwork?.square?.highResolution.orEmpty()
    )

    is ExploreFeedCampaignItem -> SwiperData(
        this.heading.orEmpty(),
        this.artwork?.square?.highResolution.orEmpty()
    )

    is ExploreFeedCityItem -> SwiperData(
        this.name,
        this.artwork?.square?.highResolution.orEmpty()
    )

    is ExploreFeedEventItem -> SwiperData(
        this.artist?.name
            ?: this.eventSeries?.name
            ?: this.name,
        this.artwork?.square?.highResolution.orEmpty(),
        this.dateInfo,
        this.city
    )

    is ExploreFeedEventSeriesItem -> SwiperData(
        this.artist?.name
            ?: this.name,
        this.artwork?.square?.highResolution.orEmpty()
    )

    is ExploreFeedVenueItem -> SwiperData(
        this.name,
        this.artwork?.square?.highResolution.orEmpty()
    )

    is ExploreFeedMessageItem -> { /* not implemented yet */
    }
} as SwiperData

/**
 * Builds the most detailed model. For events the title skips the artist name and goes straight to
 * the series name, then to the item name. Rating and count come from the linked artist for events
 * and series, and from the item itself for artists and venues. Venue cards pass no imageUrl, so
 * CardData's own default for it applies. Dates and time zone are copied as they are from dateInfo
 * and stay null when dateInfo is absent.
 */
fun ExploreFeedExperienceItem.toCardData() = when (this) {
    is ExploreFeedArtistItem -> CardData(
        title = this.name,
        imageUrl = this.artwork?.square?.highResolution.orEmpty(),
        rating = this.rating?.average?.floorTo1Decimal() ?: RATING_FALLBACK,
        numRatings = this.rating?.count ?: NUM_RATINGS_FALLBACK
    )

    is ExploreFeedCampaignItem -> CardData(
        title = this.heading.orEmpty(),
        imageUrl = this.artwork?.square?.highResolution.orEmpty(),
        subtitle = this.subheading.orEmpty()
    )

    is ExploreFeedCityItem -> CardData(
        title = this.name,
        imageUrl = this.artwork?.square?.highResolution.orEmpty()
    )

    is ExploreFeedEventItem -> CardData(
        title = this.eventSeries?.name
            ?: this.name,
        imageUrl = this.artwork?.square?.highResolution.orEmpty(),
        rating = this.artist?.rating?.average?.floorTo1Decimal() ?: RATING_FALLBACK,
        numRatings = this.artist?.rating?.count ?: NUM_RATINGS_FALLBACK,
        venue = this.venue?.name.orEmpty(),
        dateStart = this.dateInfo?.start,
        dateEnd = this.dateInfo?.end,
        timeZone = this.dateInfo?.timeZone,
        city = this.city?.name.orEmpty()
    )

    is ExploreFeedEventSeriesItem -> CardData(
        title = this.name,
        imageUrl = this.artwork?.square?.highResolution.orEmpty(),
        rating = this.artist?.rating?.average?.floorTo1Decimal() ?: RATING_FALLBACK,
        numRatings = this.artist?.rating?.count ?: NUM_RATINGS_FALLBACK,
        numEvents = this.eventCount ?: EVENT_COUNT_FALLBACK,
        dateStart = this.dateInfo?.start,
        dateEnd = this.dateInfo?.end,
        timeZone = this.dateInfo?.timeZone
    )

    is ExploreFeedVenueItem -> CardData(
        title = this.name,
        rating = this.rating?.average?.floorTo1Decimal() ?: RATING_FALLBACK,
        numRatings = this.rating?.count ?: NUM_RATINGS_FALLBACK,
        city = this.city?.name.orEmpty()
    )

    is ExploreFeedMessageItem -> { /* not implemented yet */
    }
} as CardData

/**
 * Only campaign items produce a banner. It takes the banner artwork variant, which none of the
 * other mappers read, and uses the heading as the title.
 */
fun ExploreFeedExperienceItem.toInAppBannerData() = when (this) {
    is ExploreFeedCampaignItem -> InAppBannerData(
        imageBannerUrl = this.artwork?.banner?.highResolution.orEmpty(),
        title = this.heading.orEmpty()
    )

    else -> {}
} as InAppBannerData

/**
 * Only campaign items produce a tile. The heading falls back to an empty string, and target is
 * passed through unchanged.
 */
fun ExploreFeedExperienceItem.toQuickTileData() = when (this) {
    is ExploreFeedCampaignItem -> QuickTileData(
        heading = this.heading.orEmpty(),
        target = this.target
    )

    else -> {}
} as QuickTileData

/*
 * Builds in-memory sample data for the explore feed screens: swim group and swim lane UI states,
 * plus the campaign, event series and event item lists those lanes show. Group builders call lane
 * builders, and lane builders call the item builders and provideDummySwimLane or
 * provideDummySwimGroup for their shared model. Every call therefore constructs fresh objects, and
 * the object holds no fields, so nothing carries over between calls. Values from UUID.randomUUID
 * and generateLoremIpsum change on every call, while all other values come out the same each time.
 */
package com.dravirix.moa.android.features.explorefeed.ui.preview

import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimGroupState
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.common.ExploreFeedImage
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtist
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtwork
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedCity
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedDateInfo
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedEventSeries
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedRating
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedVenue
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExperienceFeedMetadata
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetSeasonal
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventSeriesItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayout
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutVariation
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContents
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayout
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneMetadata
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneMetadataDatasource
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane
import kotlinx.datetime.TimeZone
import java.util.UUID
import kotlin.time.Instant

/**
 * Stateless holder of builder functions, so callers can invoke any of them in any order and as
 * often as they like.
 */
object ExploreFeedPreviewDataProvider {

    /**
     * Returns a one-element list, so a caller that iterates groups renders exactly one gradient
     * dark blue group. Its id and indSwimGroupId are new random UUID strings on each call, so two
     * calls never yield equal states. Its lanes come from provideDummySwimLanesGradientDarkBlue,
     * but its shared model comes from provideDummySwimGroup, whose swimlanes list is empty. The
     * state's own lane list and the shared model's lane list therefore do not match.
     */
    fun provideDummySwimGroupGradientDarkBlue(): List<SwimGroupState> {
        return listOf(
            SwimGroupState(
                id = UUID.randomUUID().toString(),
                indSwimGroupId = UUID.randomUUID().toString(),
                indPosition = 0,
                type = ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE,
                variation = ExploreFeedSwimGroupLayoutVariation.NONE,
                swimlane = ExploreFeedPreviewDataProvider.provideDummySwimLanesGradientDarkBlue(),
                shared = ExploreFeedPreviewDataProvider.provideDummySwimGroup(),
            ),
        )
    }

    /**
     * Produces two lanes with different layout types. The first is a two-banner poster wall backed
     * by two campaign items, and the second is a poster wall swiper backed by ten event series
     * items. Lane ids "id1" and "id2" are the only field that separates them apart from type,
     * title and items. Each lane gets its own freshly built shared swim lane, whose uuid is
     * random.
     */
    fun provideDummySwimLanesGradientDarkBlue(): List<SwimLaneState> {
        return listOf(
            SwimLaneState(
                id = "id1",
                indSwimGroupId = "",
                indPosition = 0,
                type = ExploreFeedSwimLaneContentsLayoutType.POSTERWALL_2_BANNERS,
                title = "",
                subtitle = "title",
                accessibilityHeading = "Subtitle",
                accessibilityDescription = listOf(
                    ExploreFeedCampaignItem(
                        id = "",
                        indItemId = "",
                        target = ExploreFeedCampaignTargetSeasonal(baseUrl = "1"),
                        capabilities = emptyList(),
                        artwork = ExploreFeedArtwork(
                            alt = "",
                            teaser = ExploreFeedImage(
                                low = "https://example.com/image1.jpg",
                                high = "https://example.com/image1.jpg",
                            ),
                            banner = ExploreFeedImage(
                                low = "https://example.com/image1.jpg",
                                high = "https://example.com/image1.jpg",
                            ),
                            square = ExploreFeedImage(
                                low = "https://example.com/image1.jpg",
                                high = "https://example.com/image1.jpg",
                            ),
                            banner1110x240 = ExploreFeedImage(
                                low = "https://example.com/image1.jpg",
                                high = "https://example.com/image1.jpg",
                            ),
                        ),
                    ),
                    ExploreFeedCampaignItem(
                        id = "",
                        indItemId = "",
                        target = ExploreFeedCampaignTargetSeasonal(baseUrl = "2"),
                        capabilities = emptyList(),
                        artwork = ExploreFeedArtwork(
                            alt = "",
                            teaser = ExploreFeedImage(
                                low = "https://example.com/image1.jpg",
                                high = "https://example.com/image1.jpg",
                            ),
                            banner = ExploreFeedImage(
                                low = "https://example.com/image1.jpg",
                                high = "https://example.com/image1.jpg",
                            ),
                            square = ExploreFeedImage(
                                low = "https://example.com/image1.jpg",
                                high = "https://example.com/image1.jpg",
                            ),
                            banner1110x240 = ExploreFeedImage(
                                low = "https://example.com/image1.jpg",
                                high = "https://example.com/image1.jpg",
                            ),
                        ),
                    )
                ),
                isLastItem = false,
                shared = ExploreFeedPreviewDataProvider.provideDummySwimLane(),
            ),
            SwimLaneState(
                id = "id2",
                indSwimGroupId = "",
                indPosition = 0,
                type = ExploreFeedSwimLaneContentsLayoutType.POSTERWALL_SWIPER,
                title = "Lorem Ipsum Dolor Sit Amet",
                subtitle = "title",
                accessibilityHeading = "Subtitle",
                accessibilityDescription = ExploreFeedPreviewDataProvider.provideDummyEventSeriesItems(),
                isLastItem = false,
                shared = ExploreFeedPreviewDataProvider.provideDummySwimLane(),
            ),
        )
    }

    /**
     * Returns a single landscape two-row bookmark lane holding ten event series items. Its field
     * values match the first lane of provideDummySwimLanePetrolBlueStar.
     */
    fun provideDummySwimLanePetrolBlueLocation(): List<SwimLaneState> {
        return listOf(
            SwimLaneState(
                id = "id1",
                indSwimGroupId = "",
                indPosition = 0,
                type = ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS,
                title = "Lorem & Ipsum",
                subtitle = "title",
                accessibilityHeading = "Subtitle",
                accessibilityDescription = ExploreFeedPreviewDataProvider.provideDummyEventSeriesItems(),
                isLastItem = false,
                shared = ExploreFeedPreviewDataProvider.provideDummySwimLane(),
            ),
        )
    }

    /**
     * Returns two landscape two-row bookmark lanes with the same type and the same id "id1". The
     * only difference between them is the title, "Lorem & Ipsum" versus "Ipsum & Lorem". Any code
     * keyed on the id alone will see them as the same lane.
     */
    fun provideDummySwimLanePetrolBlueStar(): List<SwimLaneState> {
        return listOf(
                SwimLaneState(
                    id = "id1",
                    indSwimGroupId = "",
                    indPosition = 0,
                    type = ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS,
                    title = "Lorem & Ipsum",
                    subtitle = "title",
                    accessibilityHeading = "Subtitle",
                    accessibilityDescription = ExploreFeedPreviewDataProvider.provideDummyEventSeriesItems(),
                    isLastItem = false,
                    shared = ExploreFeedPreviewDataProvider.provideDummySwimLane(),
                    ),
                SwimLaneState(
                    id = "id1",
                    indSwimGroupId = "",
                    indPosition = 0,
                    type = ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS,
                    title = "Ipsum & Lorem",
                    subtitle = "title",
                    accessibilityHeading = "Subtitle",
                    accessibilityDescription = ExploreFeedPreviewDataProvider.provideDummyEventSeriesItems(),
                    isLastItem = false,
                    shared = ExploreFeedPreviewDataProvider.provideDummySwimLane(),
                    )
            )
    }

    /**
     * Returns one quick access tiles lane whose items are the twenty campaign tiles from
     * provideDummyQuickAccessTiles. Those tiles have random ids, so this lane's content differs
     * between calls.
     */
    fun provideDummySwimLanePetrolBlueNone(): List<SwimLaneState> {
        return listOf(
            SwimLaneState(
                id = "id1",
                indSwimGroupId = "",
                indPosition = 0,
                type = ExploreFeedSwimLaneContentsLayoutType.QUICK_ACCESS_TILES,
                title = "Ipsum & Lorem",
                subtitle = "title",
                accessibilityHeading = "Subtitle",
                accessibilityDescription = ExploreFeedPreviewDataProvider.provideDummyQuickAccessTiles(),
                isLastItem = false,
                shared = ExploreFeedPreviewDataProvider.provideDummySwimLane(),
            ),
        )
    }

    /**
     * Unlike the list builders above, this and the following Light builders return a single
     * SwimLaneState, each with the id "id1" and ten event series items. This one differs from the
     * others only by its portrait one-row swiper type.
     */
    fun provideDummySwimLaneLightPortrait1Row(): SwimLaneState {
        return SwimLaneState(
            id = "id1",
            indSwimGroupId = "",
            indPosition = 0,
            type = ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_1_ROW_SWIPER_M,
            title = "Lorem & Ipsum",
            subtitle = "title",
            accessibilityHeading = "Subtitle",
            accessibilityDescription = ExploreFeedPreviewDataProvider.provideDummyEventSeriesItems(),
            isLastItem = false,
            shared = ExploreFeedPreviewDataProvider.provideDummySwimLane(),
        )
    }

    /**
     * Same content as provideDummySwimLaneLightPortrait1Row, with the portrait two-row bookmark
     * swiper type.
     */
    fun provideDummySwimLaneLightPortrait2RowsBookmark(): SwimLaneState {
        return SwimLaneState(
            id = "id1",
            indSwimGroupId = "",
            indPosition = 0,
            type = ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_BOOKMARK_SWIPER_S,
            title = "Lorem & Ipsum",
            subtitle = "title",
            accessibilityHeading = "Subtitle",
            accessibilityDescription = ExploreFeedPreviewDataProvider.provideDummyEventSeriesItems(),
            isLastItem = false,
            shared = ExploreFeedPreviewDataProvider.provideDummySwimLane(),
        )
    }

    /**
     * Same content as the other Light lanes, with the landscape two-row bookmark swiper type.
     */
    fun provideDummySwimLaneLightLandscape2RowsBookmark(): SwimLaneState {
        return SwimLaneState(
            id = "id1",
            indSwimGroupId = "",
            indPosition = 0,
            type = ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS,
            title = "Lorem & Ipsum",
            subtitle = "title",
            accessibilityHeading = "Subtitle",
            accessibilityDescription = ExploreFeedPreviewDataProvider.provideDummyEventSeriesItems(),
            isLastItem = false,
            shared = ExploreFeedPreviewDataProvider.provideDummySwimLane(),
        )
    }

    /**
     * Holds exactly one campaign item with artwork set to null, so a banner rendered from it has
     * no image to load. The item's id and indItemId carry the texts "heading" and "subheading",
     * which a banner can show.
     */
    fun provideDummySwimLaneLightCampaignInAppBanner(): SwimLaneState {
        return SwimLaneState(
            id = "id1",
            indSwimGroupId = "",
            indPosition = 0,
            type = ExploreFeedSwimLaneContentsLayoutType.CAMPAIGN_INAPP_BANNER,
            title = "Lorem & Ipsum",
            subtitle = "title",
            accessibilityHeading = "Subtitle",
            accessibilityDescription = listOf(
                ExploreFeedCampaignItem(
                    id = "heading",
                    indItemId = "subheading",
                    target = ExploreFeedCampaignTargetSeasonal(baseUrl = "321"),
                    capabilities = emptyList(),
                    artwork = null,
                )
            ),
            isLastItem = false,
            shared = ExploreFeedPreviewDataProvider.provideDummySwimLane(),
        )
    }

    /**
     * Same content as the other Light lanes, with the landscape three-row swiper type.
     */
    fun provideDummySwimLaneLightLandscape3Rows(): SwimLaneState {
        return SwimLaneState(
            id = "id1",
            indSwimGroupId = "",
            indPosition = 0,
            type = ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_3_ROWS_SWIPER_XS,
            title = "Lorem & Ipsum",
            subtitle = "title",
            accessibilityHeading = "Subtitle",
            accessibilityDescription = ExploreFeedPreviewDataProvider.provideDummyEventSeriesItems(),
            isLastItem = false,
            shared = ExploreFeedPreviewDataProvider.provideDummySwimLane(),
        )
    }


    /**
     * Builds twenty campaign tiles for index 0 through 19. Each indItemId ends with its index, for
     * example "Lorem Ipsum Subheading 7". Only the banner1110x240 image is set, and the teaser,
     * banner and square images are all null.
     */
    fun provideDummyQuickAccessTiles(): List<ExploreFeedCampaignItem> {
        val list = mutableListOf<ExploreFeedCampaignItem>()
        for (i in 0 until 20) {
            list.add(
                ExploreFeedCampaignItem(
                    id = generateLoremIpsum(),
                    indItemId = "Lorem Ipsum Subheading ${i}",
                    target = ExploreFeedCampaignTargetSeasonal(
                        baseUrl = "123",
                    ),
                    capabilities = listOf(),
                    artwork = ExploreFeedArtwork(
                        alt = "alt",
                        teaser = null,
                        banner = null,
                        square = null,
                        banner1110x240 = ExploreFeedImage(
                            low = "https://example.com/image1_low.jpg",
                            high = "https://example.com/image1.jpg",
                        ),
                    ),
                )
            )
        }
        return list
    }

    /**
     * Returns between 1 and maxWords words, each drawn independently from the list, so a word can
     * repeat. For example, with the default of 4, a draw of 2 words that picks "Sit" and then
     * "Dolor" returns "Sit Dolor". A maxWords below 1 makes the range empty, and random() then
     * throws NoSuchElementException.
     */
    fun generateLoremIpsum(maxWords: Int = 4): String {
        val loremWords = listOf(
            "Lorem", "Ipsum", "Dolor", "Sit", "Amet", "Consectetur", "Adipiscing",
            "Elit", " & ", "Sed", "Do", "Eiusmod", "Tempor", "Incididunt",
            "Ut", "Labore", "Et", "Dolore", "Magna", "Aliqua"
        )
        // Picks how many words to draw, uniformly from 1 to maxWords inclusive.
        val wordCount = (1..maxWords).random()
        return (1..wordCount).map { loremWords.random() }.joinToString(" ")
    }
    /**
     * Builds ten event series items with ids "0" through "9". Each artist reuses the same index as
     * its id. All items share the same title, date range, rating of 4.5 from 123 votes, and an
     * eventCount of 10. Venue and price are null and the artwork list is empty, so no image is
     * available for these items.
     */
    fun provideDummyEventSeriesItems(): List<ExploreFeedEventSeriesItem> {
        val list = mutableListOf<ExploreFeedEventSeriesItem>()
        for (i in 0 until 10) {
            list.add(
                ExploreFeedEventSeriesItem(
                    id = "$i",
                    title = "Lorem Ipsum Dolor Sit Amet",
                    dateInfo = ExploreFeedDateInfo(
                        dateEnd = Instant.parse("2026-08-13T16:50:00Z"),
                        dateStart = Instant.parse("2026-05-07T18:00:00Z"),
                        timezone = TimeZone.of("Europe/Berlin")
                    ),
                    artist = ExploreFeedArtist(
                        id = "$i",
                        name = "Lorem Ipsum",
                        rating = ExploreFeedRating(
                            average = 4.5,
                            count = 123,
                        ),
                    ),
                    venue = null,
                    artwork = emptyList(),
                    eventCount = 10,
                    price = null,
                )
            )
        }
        return list
    }

    /**
     * Builds twenty-four event items with ids "0" through "23". The title appends "000" after the
     * index, so item 5 gets "Lorem Ipsum Longer Title 5000". Each item has a start instant but a
     * null end, a city named "City name" plus the index, and only the banner1110x240 image set.
     * Series, artist, venue, topics and artwork2 are null.
     */
    fun provideDummyItemsForGrid(): List<ExploreFeedEventItem> {
        val list = mutableListOf<ExploreFeedEventItem>()
        for (i in 0 until 24) {
            list.add(
                ExploreFeedEventItem(
                    id = "$i",
                    title = "Lorem Ipsum Longer Title $i" + "000",
                    dateInfo = ExploreFeedDateInfo(
                        dateEnd = null,
                        dateStart = Instant.parse("2026-08-13T16:50:00Z"),
                        timezone = TimeZone.of("Europe/Berlin")
                    ),
                    series = null,
                    artist = null,
                    venue = null,
                    city = ExploreFeedCity(
                        id = "$i",
                        name = "City name$i",
                    ),
                    artwork = ExploreFeedArtwork(
                        alt = "alt",
                        teaser = null,
                        banner = null,
                        square = null,
                        banner1110x240 = ExploreFeedImage(
                            low = "https://example.com/image1_low.jpg",
                            high = "https://example.com/image1.jpg",
                        ),
                    ),
                    topics = null,
                    artwork2 = null,
                )
            )
        }
        return list
    }

    /**
     * Produces the same twenty-four ids as provideDummyItemsForGrid, with much less data. Only a
     * short indexed title and the banner1110x240 image are set, and dateInfo and city are null.
     * Pairing the two grid builders shows one grid with date and city lines and one without them.
     */
    fun provideDummyItemsForGrid2(): List<ExploreFeedEventItem> {
        val list = mutableListOf<ExploreFeedEventItem>()
        for (i in 0 until 24) {
            list.add(
                ExploreFeedEventItem(
                    id = "$i",
                    title = "Lorem Ipsum $i",
                    dateInfo = null,
                    series = null,
                    artist = null,
                    venue = null,
                    city = null,
                    artwork = ExploreFeedArtwork(
                        alt = "alt",
                        teaser = null,
                        banner = null,
                        square = null,
                        banner1110x240 = ExploreFeedImage(
                            low = "https://example.com/image1_low.jpg",
                            high = "https://example.com/image1.jpg",
                        ),
                    ),
                    topics = null,
                    artwork2 = null,
                )
            )
        }
        return list
    }


    /**
     * Builds ten fully populated event items with ids "0" through "9". Each has series, artist,
     * venue, city and a start date but no end date. Artwork and artwork2 are null and topics is an
     * empty list. All items share the same texts, so they differ only by id.
     */
    fun provideDummyItemsForCard(): List<ExploreFeedEventItem> {
        val list = mutableListOf<ExploreFeedEventItem>()
        for (i in 0 until 10) {
            list.add(
                ExploreFeedEventItem(
                    id = "$i",
                    title = "Lorem Ipsum Dolor Sit Amet",
                    dateInfo = ExploreFeedDateInfo(
                        dateEnd = null,
                        dateStart = Instant.parse("2026-08-13T16:50:00Z"),
                        timezone = TimeZone.of("Europe/Berlin")
                    ),
                    series = ExploreFeedEventSeries(
                        id = "$i",
                        title = "Aenean commodo ligula",
                    ),
                    artist = ExploreFeedArtist(
                        id = "$i",
                        name = "Lorem Ipsum",
                        rating = ExploreFeedRating(
                            average = 4.545363453,
                            count = 123,
                        ),
                    ),
                    venue = ExploreFeedVenue(
                        id = "$i",
                        name = "Stožice",
                        address = ""
                    ),
                    city = ExploreFeedCity(
                        id = "$i",
                        name = "Ljubljana",
                    ),
                    artwork = null,
                    topics = emptyList(),
                    artwork2 = null,
                )
            )
        }
        return list
    }

    /**
     * Builds the shared swim lane model that every SwimLaneState in this object receives. Its
     * layout type is always POSTERWALL_2_BANNERS, whatever type the wrapping state declares.
     * Items, ref, index and header are null. The uuid is a new random UUID on each call, so every
     * lane gets a distinct shared instance.
     */
    fun provideDummySwimLane(): ExploreFeedSwimlane {
        return ExploreFeedSwimlane(
            contents = ExploreFeedSwimLaneContents(
                layout = ExploreFeedSwimLaneContentsLayout(
                    type = ExploreFeedSwimLaneContentsLayoutType.POSTERWALL_2_BANNERS,
                    variation = null,
                ),
                ref = null,
                self = "url",
                items = null,
            ),
            index = null,
            metadata = ExploreFeedSwimLaneMetadata(
                datasource = ExploreFeedSwimLaneMetadataDatasource.PERSONALIZED,
                trackingId = "trackingId"
            ),
            position = 0,
            uuid = UUID.randomUUID().toString(),
            header = null,
        )
    }

    /**
     * Builds the shared swim group model with the gradient dark blue layout, position 0 and an
     * empty swimlanes list. The uuid is a new random UUID on each call.
     */
    fun provideDummySwimGroup(): ExploreFeedSwimGroup {
        return ExploreFeedSwimGroup(
            contents = ExploreFeedSwimGroupLayout(
                type = ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE,
                variation = null,
            ),
            index = null,
            position = 0,
            swimlanes = emptyList(),
            uuid = UUID.randomUUID().toString(),
            metadata = null,
        )
    }

    /**
     * Returns metadata holding the fixed strings "box" and "deliveryUuid". Unlike the swim lane
     * and swim group builders, no value here is random, so every call returns equal content.
     */
    fun provideDummyExperienceFeedMetadata(): ExperienceFeedMetadata {
        return ExperienceFeedMetadata(
            box = "box",
            deliveryUuid = "deliveryUuid",
        )
    }

}

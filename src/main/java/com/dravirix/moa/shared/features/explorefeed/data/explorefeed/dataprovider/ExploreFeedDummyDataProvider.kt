/*
 * Builds in-memory explore-feed demo content from hard-coded values: swim groups, the swim lanes
 * inside them, and the event-series, campaign, city and event items that fill those lanes.
 * provideExploreFeedItems is the main entry point. It makes each lane a DummySwimLaneState that
 * also holds an ExploreFeedSwimlane from createSwimLane, whose details are then replaced through
 * copy, and it collects those lanes into five DummySwimGroupState values. Lane items come from
 * provideExperienceEventSeriesItemsFromJsons in three ways: taken directly, filtered by
 * provideCategory, or padded to a minimum count by ensureMinItems. The other public providers each
 * build a fixed-size list on their own and share only the image constants, the two tile lists and
 * addImageParams. Nothing at object level is mutable, so every call builds new lists and calls
 * createSystemUUID and the random image pick again.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.dataprovider

import com.dravirix.moa.core.data.createSystemUUID
import com.dravirix.moa.shared.features.explorefeed.api.common.ExploreFeedImage
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtist
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtwork
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedCity
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedDateInfo
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedEventSeries
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedRating
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedVenue
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetExternal
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetSeasonal
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCityItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventSeriesItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventSeriesTarget
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedSwimTarget
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedSwimTargetType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupDetails
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayout
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutVariation
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContents
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayout
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneDetails
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneMetadata
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneMetadataDatasource
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane
import kotlin.time.Instant
import kotlinx.datetime.TimeZone

/**
 * ExploreFeedDummyDataProvider
 *
 * Dummy data provider for explore feed swim groups, swim lanes and their items.
 */
@Suppress("LargeClass")
object ExploreFeedDummyDataProvider {

    // -------------------------------------------------------------------------
    // Image URL constants — add ?w=400&q=80&auto=format for smaller payloads
    // -------------------------------------------------------------------------

    /** Stage lights. */
    private const val U_STAGE_LIGHTS = "https://images.unsplash.com/photo-1489515217757-5fd1be406fef"

    /** Square tile images. */
    private const val U_SQUARE_1 = "https://images.unsplash.com/photo-1506157786151-b8491531f063"
    /**
     * U_SQUARE_1 to U_SQUARE_6 reach the quick-access tiles only through squareTiles, in
     * declaration order, so tile i shows the entry at i mod 6. U_SQUARE_1 and U_SQUARE_2 are also
     * used directly as the banner images of the two campaign items from provideCampaignItems, so
     * changing them alters both the tiles and those banners.
     */
    private const val U_SQUARE_2 = "https://images.unsplash.com/photo-1492684223066-81342ee5ff30"
    private const val U_SQUARE_3 = "https://images.unsplash.com/photo-1511671782779-c97d3d27a1d4"
    private const val U_SQUARE_4 = "https://images.unsplash.com/photo-1507878866276-a947ef722fee"
    private const val U_SQUARE_5 = "https://images.unsplash.com/photo-1514525253161-7a46d19cd819"
    private const val U_SQUARE_6 = "https://images.unsplash.com/photo-1449157291145-7efd050a4d0e"

    /** City image. */
    private const val U_CITY_VIENNA = "https://images.unsplash.com/photo-1505761671935-60b3a7427bad"

    /** Concert crowd. */
    private const val U_CONCERT_CROWD = "https://images.unsplash.com/photo-1497493292307-31c376b6e479"

    /** Festival fireworks. */
    private const val U_FIREWORKS = "https://images.unsplash.com/photo-1464375117522-1311d6f9b2b4"

    /** Guitar on stage. */
    private const val U_GUITAR_STAGE = "https://images.unsplash.com/photo-1500530855697-b586d89ba3ee"

    /** Theatre curtain / stage. */
    private const val U_CURTAIN = "https://images.unsplash.com/photo-1513885535751-8b9238bd3454"

    /** City skyline images. */
    private const val U_CITY_BERLIN = "https://images.unsplash.com/photo-1467269204594-9661b134dd2b"
    /**
     * The city constants are read only through cityThumbs. That list orders them Berlin, London,
     * Paris, Munich, Amsterdam, Vienna, which differs from the declaration order here. Grid item i
     * gets the entry at i mod 6 of that list, not of this block, so reordering these lines changes
     * nothing on screen.
     */
    private const val U_CITY_MUNICH = "https://images.unsplash.com/photo-1473955249865-bb1098fd0188"
    private const val U_CITY_PARIS = "https://images.unsplash.com/photo-1468932522284-9f890ecd1f2c"
    private const val U_CITY_LONDON = "https://images.unsplash.com/photo-1430760903787-4d91bbf15384"
    private const val U_CITY_AMSTERDAM = "https://images.unsplash.com/photo-1468436139062-f60a71c5c892"

    /**
     * Appends image size and quality query params to [url].
     */
    private fun addImageParams(url: String): String =
        url + "?w=400&q=80&auto=format"

    /** Pads a list by repeating its entries until it holds at least [min] items. */
    private fun <T> ensureMinItems(items: List<T>, min: Int): List<T> {
        // The input list itself is returned, not a copy, when it already holds min items or more.
        // The same happens when it is empty. The empty check also keeps the loop below from
        // spinning forever, because adding an empty list would never raise result.size toward min.
        if (items.size >= min || items.isEmpty()) return items
        // A capacity of exactly min is enough, because each pass adds at most need elements, so
        // the result never grows past min.
        val result = ArrayList<T>(min)
        // Each pass adds the whole list while it still fits, then a prefix for the remainder. For
        // example, 2 items with min 10 takes five full passes. 12 items with min 24 takes two. 5
        // items with min 12 adds 5, then 5, then subList(0, 2) for the last 2. The padded list
        // repeats the same item objects, so ids repeat too.
        while (result.size < min) {
            val need = min - result.size
            // addAll copies the element references out of the subList view into result, so the
            // returned list keeps no view into items. subList(0, need) is safe here because need
            // is below items.size whenever this branch runs.
            result.addAll(if (items.size <= need) items else items.subList(0, need))
        }
        // Whenever padding happened, the result holds exactly min elements and starts with the
        // input in its original order.
        return result
    }

    /** Shared factory for demo [ExploreFeedSwimlane] entries with placeholder details. */
    private fun createSwimLane(
        layoutType: ExploreFeedSwimLaneContentsLayoutType,
        source: String,
    ) = ExploreFeedSwimlane(
        contents = ExploreFeedSwimLaneContents(
            layout = ExploreFeedSwimLaneContentsLayout(layoutType = layoutType, null),
            null,
            source = source,
            null,
        ),
        details = ExploreFeedSwimLaneDetails(
            headline = "Headline",
            summary = "Summary",
            target = ExploreFeedSwimTarget(type = ExploreFeedSwimTargetType.INTERNAL, ""),
        ),
        createSystemUUID(),
        0,
        null,
        metadata = ExploreFeedSwimLaneMetadata(datasource = ExploreFeedSwimLaneMetadataDatasource.EDITORIAL, ""),
    )

    /**
     * Generates a mock list of swim groups with different lane layouts and datasources.
     */
    @Suppress("LongMethod")
    fun provideExploreFeedItems(): List<DummySwimGroupState> {
        // 1) Handpicked For You — P2B
        val handpickedP2B = DummySwimLaneState(
            id = createSystemUUID(),
            source = "mock://categories/posterWall",
            position = 0,
            layoutType = ExploreFeedSwimLaneContentsLayoutType.POSTERWALL_2_BANNERS,
            headline = "Handpicked For You",
            title = null,
            subtitle = null,
            items = emptyList(),
            false,
            swimLane = createSwimLane(
                ExploreFeedSwimLaneContentsLayoutType.POSTERWALL_2_BANNERS,
                "https://images.unsplash.com/photo-1497493292307-31c376b6e479",
            ).copy(
                details = ExploreFeedSwimLaneDetails(
                    headline = "Handpicked For You",
                    summary = "Summary",
                    target = ExploreFeedSwimTarget(type = ExploreFeedSwimTargetType.EXTERNAL, ""),
                ),
            ),
        )

        // 2) Highlights — Poster Wall
        val highlightsPW = DummySwimLaneState(
            id = createSystemUUID(),
            source = "https://api-cloud-stg.ticketshop.example/ecom/explore-feed/experience-service?...posterWall&editorialLimit=20",
            position = 1,
            layoutType = ExploreFeedSwimLaneContentsLayoutType.POSTERWALL_SWIPER,
            headline = "Highlights der Woche",
            title = null,
            subtitle = null,
            items = ensureMinItems(provideExperienceEventSeriesItemsFromJsons(), 12),
            false,
            swimLane = createSwimLane(
                ExploreFeedSwimLaneContentsLayoutType.POSTERWALL_SWIPER,
                "https://api-cloud-stg.ticketshop.example/ecom/explore-feed/experience-service?...posterWall&editorialLimit=20",
            ).copy(
                details = ExploreFeedSwimLaneDetails(
                    headline = "Highlights der Woche",
                    summary = "Summary",
                    target = ExploreFeedSwimTarget(type = ExploreFeedSwimTargetType.INTERNAL, ""),
                ),
            ),
        )

        // 3) Personal recommendations
        val recommendations = DummySwimLaneState(
            id = createSystemUUID(),
            source = "https://api-cloud-stg.ticketshop.example/...evitaBox=personalRecommendationsMOA",
            position = 0,
            layoutType = ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_SWIPER_S,
            headline = "Recommendations for you",
            title = "Title",
            subtitle = "Subtitle",
            items = ensureMinItems(provideExperienceEventSeriesItemsFromJsons(), 12),
            false,
            swimLane = createSwimLane(
                ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_SWIPER_S,
                "https://api-cloud-stg.ticketshop.example/...evitaBox=personalRecommendationsMOA",
            ).copy(
                details = ExploreFeedSwimLaneDetails(
                    headline = "Recommendations for you",
                    summary = "Summary",
                    target = ExploreFeedSwimTarget(type = ExploreFeedSwimTargetType.INTERNAL, ""),
                ),
            ),
        )

        // 4) Campaigns: one in-app campaign banner
        val campaignsBannerInApp = DummySwimLaneState(
            id = createSystemUUID(),
            source = "mock://categories/campaignsLane",
            position = 0,
            layoutType = ExploreFeedSwimLaneContentsLayoutType.CAMPAIGN_INAPP_BANNER,
            headline = "Aktionen",
            title = "Title",
            subtitle = "Subtitle",
            items = provideCampaignItems(),
            false,
            swimLane = createSwimLane(
                ExploreFeedSwimLaneContentsLayoutType.CAMPAIGN_INAPP_BANNER,
                "mock://categories/campaignsLane",
            ).copy(
                details = ExploreFeedSwimLaneDetails(
                    headline = "Aktionen",
                    summary = "Summary",
                    target = ExploreFeedSwimTarget(type = ExploreFeedSwimTargetType.EXTERNAL, ""),
                ),
            ),
        )

        // 5) Category — Rock & Pop
        val rockCategory = DummySwimLaneState(
            id = createSystemUUID(),
            source = "mock://categories/rockPopLane",
            position = 0,
            layoutType = ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS,
            headline = "Rock & Pop",
            title = null,
            subtitle = null,
            items = ensureMinItems(provideCategory("Rock & Pop"), 10),
            false,
            swimLane = createSwimLane(
                ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS,
                "mock://categories/rockPopLane",
            ).copy(
                details = ExploreFeedSwimLaneDetails(
                    headline = "Rock & Pop",
                    summary = "Summary",
                    target = ExploreFeedSwimTarget(type = ExploreFeedSwimTargetType.INTERNAL, ""),
                ),
            ),
        )

        // 6) Category — Musical & Show
        val musicalCategory = DummySwimLaneState(
            id = createSystemUUID(),
            source = "mock://categories/musicalLane",
            position = 1,
            layoutType = ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS,
            headline = "Musical & Show",
            title = null,
            subtitle = null,
            items = ensureMinItems(provideCategory("Musical & Show"), 10),
            false,
            swimLane = createSwimLane(
                ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS,
                "mock://categories/musicalLane",
            ).copy(
                details = ExploreFeedSwimLaneDetails(
                    headline = "Musical & Show",
                    summary = "Summary",
                    target = ExploreFeedSwimTarget(type = ExploreFeedSwimTargetType.INTERNAL, ""),
                ),
            ),
        )

        // 7) Category — Kabarett & Comedy
        val comedyCategory = DummySwimLaneState(
            id = createSystemUUID(),
            source = "mock://categories/comedyLane",
            position = 2,
            layoutType = ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS,
            headline = "Kabarett & Comedy",
            title = null,
            subtitle = null,
            items = ensureMinItems(provideCategory("Kabarett & Comedy"), 10),
            false,
            swimLane = createSwimLane(
                ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS,
                "mock://categories/comedyLane",
            ).copy(
                details = ExploreFeedSwimLaneDetails(
                    headline = "Kabarett & Comedy",
                    summary = "Summary",
                    target = ExploreFeedSwimTarget(type = ExploreFeedSwimTargetType.INTERNAL, ""),
                ),
            ),
        )

        // 8) More categories
        val moreCategory = DummySwimLaneState(
            id = createSystemUUID(),
            source = "mock://categories/2rows",
            position = 3,
            layoutType = ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS,
            headline = "More Kategories",
            title = null,
            subtitle = null,
            items = ensureMinItems(provideExperienceEventSeriesItemsFromJsons(), 24),
            false,
            swimLane = createSwimLane(
                ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS,
                "mock://categories/2rows",
            ).copy(
                details = ExploreFeedSwimLaneDetails(
                    headline = "More Kategories",
                    summary = "Summary",
                    target = ExploreFeedSwimTarget(type = ExploreFeedSwimTargetType.EXTERNAL, ""),
                ),
            ),
        )

        // 9) Quick access, cities and event cards
        val quickAccess = DummySwimLaneState(
            id = createSystemUUID(),
            source = "mock://quick-access",
            position = 0,
            layoutType = ExploreFeedSwimLaneContentsLayoutType.QUICK_ACCESS_TILES,
            headline = "Quick Access",
            title = "Tiles Title",
            subtitle = null,
            items = emptyList(),
            false,
            swimLane = createSwimLane(
                ExploreFeedSwimLaneContentsLayoutType.QUICK_ACCESS_TILES,
                "mock://quick-access",
            ).copy(
                details = ExploreFeedSwimLaneDetails(
                    headline = "Quick Access",
                    summary = "Shortcuts & promos",
                    target = ExploreFeedSwimTarget(type = ExploreFeedSwimTargetType.EXTERNAL, ""),
                ),
            ),
        )

        // Like every lane in this function, this one comes from createSwimLane with the same
        // layout type and source as the state. copy then swaps in lane-specific details. copy
        // keeps every other value createSwimLane produced, including its own createSystemUUID
        // result, which is separate from the createSystemUUID call for the state's id. Its items
        // list is empty, so the city items built by provideDummyItemsForGrid are not attached
        // here.
        val popularCities = DummySwimLaneState(
            id = createSystemUUID(),
            source = "mock://grid/cities",
            position = 1,
            layoutType = ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS,
            headline = "Popular Cities",
            title = "Title Cities",
            subtitle = null,
            items = emptyList(),
            false,
            swimLane = createSwimLane(
                ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS,
                "mock://grid/cities",
            ).copy(
                details = ExploreFeedSwimLaneDetails(
                    headline = "Popular Cities",
                    summary = "Browse by destination",
                    target = ExploreFeedSwimTarget(type = ExploreFeedSwimTargetType.EXTERNAL, ""),
                ),
            ),
        )

        // This is the only lane in this function whose details target is null. All the others
        // carry an INTERNAL or EXTERNAL target with an empty second argument. Its position of 2
        // follows quickAccess at 0 and popularCities at 1 inside the fifth group. Its items list
        // is empty as well.
        val eventCards = DummySwimLaneState(
            id = createSystemUUID(),
            source = "mock://cards/events",
            position = 2,
            layoutType = ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS,
            headline = "Event Cards",
            title = null,
            subtitle = null,
            items = emptyList(),
            false,
            swimLane = createSwimLane(
                ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS,
                "mock://cards/events",
            ).copy(
                details = ExploreFeedSwimLaneDetails(
                    headline = "Event Cards",
                    summary = "Curated picks",
                    target = null,
                ),
            ),
        )

        // Five groups with positions 0 to 4. Each pairs its list of DummySwimLaneState values with
        // an ExploreFeedSwimGroup whose swimlanes are the swimLane fields of the same states in
        // the same order, so a lane added to one list must also be added to the other. Lane
        // positions restart at 0 in each group, so the category group holds positions 0 to 3. The
        // state's layoutType and layoutVariation are filled separately from the model's
        // ExploreFeedSwimGroupLayout. In the second group the state has STAR while the model
        // layout has NONE.
        val swimGroups = listOf(
            DummySwimGroupState(
                id = createSystemUUID(),
                feedId = createSystemUUID(),
                position = 0,
                layoutType = ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE,
                layoutVariation = ExploreFeedSwimGroupLayoutVariation.NONE,
                swimlanes = listOf(
                    handpickedP2B,
                    highlightsPW,
                ),
                swimGroup = ExploreFeedSwimGroup(
                    id = createSystemUUID(),
                    details = ExploreFeedSwimGroupDetails(
                        headline = "Highlights",
                        summary = "Diese Woche angesagt",
                        image = ExploreFeedImage(
                            lowResolution = "https://images.unsplash.com/photo-1504805572947-34fad45aed93?w=600&h=200&fit=crop",
                            highResolution = "https://images.unsplash.com/photo-1504805572947-34fad45aed93?w=1200&h=400&fit=crop",
                        ),
                        target = ExploreFeedSwimTarget(
                            type = ExploreFeedSwimTargetType.INTERNAL,
                            "",
                        ),
                    ),
                    layout = ExploreFeedSwimGroupLayout(
                        layoutType = ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE,
                        variation = null,
                    ),
                    0,
                    swimlanes = listOf(
                        handpickedP2B.swimLane,
                        highlightsPW.swimLane,
                    ),
                    null,
                ),
            ),
            DummySwimGroupState(
                id = createSystemUUID(),
                feedId = createSystemUUID(),
                position = 1,
                layoutType = ExploreFeedSwimGroupLayoutType.LIGHT,
                layoutVariation = ExploreFeedSwimGroupLayoutVariation.STAR,
                swimlanes = listOf(recommendations),
                swimGroup = ExploreFeedSwimGroup(
                    id = createSystemUUID(),
                    details = ExploreFeedSwimGroupDetails(
                        headline = "Recommended for you",
                        summary = "Recommended for you",
                        image = ExploreFeedImage(
                            lowResolution = "https://images.unsplash.com/photo-1504805572947-34fad45aed93?w=600&h=200&fit=crop",
                            highResolution = "https://images.unsplash.com/photo-1504805572947-34fad45aed93?w=1200&h=400&fit=crop",
                        ),
                        target = ExploreFeedSwimTarget(
                            type = ExploreFeedSwimTargetType.INTERNAL,
                            "",
                        ),
                    ),
                    layout = ExploreFeedSwimGroupLayout(
                        layoutType = ExploreFeedSwimGroupLayoutType.LIGHT,
                        variation = ExploreFeedSwimGroupLayoutVariation.NONE,
                    ),
                    1,
                    swimlanes = listOf(
                        recommendations.swimLane,
                    ),
                    null,
                ),
            ),
            DummySwimGroupState(
                id = createSystemUUID(),
                feedId = createSystemUUID(),
                position = 2,
                layoutType = ExploreFeedSwimGroupLayoutType.LIGHT,
                layoutVariation = ExploreFeedSwimGroupLayoutVariation.NONE,
                swimlanes = listOf(
                    campaignsBannerInApp,
                ),
                swimGroup = ExploreFeedSwimGroup(
                    id = createSystemUUID(),
                    details = ExploreFeedSwimGroupDetails(
                        headline = "Aktionen & Banner",
                        summary = null,
                        image = ExploreFeedImage(
                            lowResolution = "https://images.unsplash.com/photo-1504805572947-34fad45aed93?w=600&h=200&fit=crop",
                            highResolution = "https://images.unsplash.com/photo-1504805572947-34fad45aed93?w=1200&h=400&fit=crop",
                        ),
                        target = null,
                    ),
                    layout = ExploreFeedSwimGroupLayout(
                        layoutType = ExploreFeedSwimGroupLayoutType.LIGHT,
                        variation = ExploreFeedSwimGroupLayoutVariation.NONE,
                    ),
                    2,
                    swimlanes = listOf(
                        campaignsBannerInApp.swimLane,
                    ),
                    null,
                ),
            ),
            DummySwimGroupState(
                id = createSystemUUID(),
                feedId = createSystemUUID(),
                position = 3,
                layoutType = ExploreFeedSwimGroupLayoutType.PETROLBLUE,
                layoutVariation = ExploreFeedSwimGroupLayoutVariation.NONE,
                swimlanes = listOf(
                    rockCategory,
                    musicalCategory,
                    comedyCategory,
                    moreCategory,
                ),
                swimGroup = ExploreFeedSwimGroup(
                    id = createSystemUUID(),
                    details = ExploreFeedSwimGroupDetails(
                        headline = "Kategorien",
                        summary = "Stöbern nach Genre",
                        image = ExploreFeedImage(
                            lowResolution = "https://images.unsplash.com/photo-1504805572947-34fad45aed93?w=600&h=200&fit=crop",
                            highResolution = "https://images.unsplash.com/photo-1504805572947-34fad45aed93?w=1200&h=400&fit=crop",
                        ),
                        target = null,
                    ),
                    layout = ExploreFeedSwimGroupLayout(
                        layoutType = ExploreFeedSwimGroupLayoutType.PETROLBLUE,
                        variation = null,
                    ),
                    3,
                    swimlanes = listOf(
                        rockCategory.swimLane,
                        musicalCategory.swimLane,
                        comedyCategory.swimLane,
                        moreCategory.swimLane,
                    ),
                    null,
                ),
            ),
            DummySwimGroupState(
                id = createSystemUUID(),
                feedId = createSystemUUID(),
                position = 4,
                layoutType = ExploreFeedSwimGroupLayoutType.PETROLBLUE,
                layoutVariation = ExploreFeedSwimGroupLayoutVariation.NONE,
                swimlanes = listOf(
                    quickAccess,
                    popularCities,
                    eventCards,
                ),
                swimGroup = ExploreFeedSwimGroup(
                    id = createSystemUUID(),
                    details = ExploreFeedSwimGroupDetails(
                        headline = "Explore more",
                        summary = "Extra demo lanes",
                        image = ExploreFeedImage(
                            lowResolution = "https://images.unsplash.com/photo-1504805572947-34fad45aed93?w=600&h=200&fit=crop",
                            highResolution = "https://images.unsplash.com/photo-1504805572947-34fad45aed93?w=1200&h=400&fit=crop",
                        ),
                        target = null,
                    ),
                    layout = ExploreFeedSwimGroupLayout(
                        layoutType = ExploreFeedSwimGroupLayoutType.PETROLBLUE,
                        variation = ExploreFeedSwimGroupLayoutVariation.NONE,
                    ),
                    4,
                    swimlanes = listOf(
                        quickAccess.swimLane,
                        popularCities.swimLane,
                        eventCards.swimLane,
                    ),
                    null,
                ),
            ),

        )

        // All lane item lists are built before the groups. Highlights and recommendations hold the
        // 12 generated series items. Each of the three genre lanes holds 10. The more-categories
        // lane holds 24. The campaigns lane holds 2. The other four lanes hold none. Each call
        // re-runs the item builders and createSystemUUID, so images and UUIDs differ from one call
        // to the next.
        return swimGroups
    }

    /**
     * Creates the demo [ExploreFeedEventSeriesItem] entries with sequential ids.
     */
    fun provideExperienceEventSeriesItemsFromJsons(): List<ExploreFeedEventSeriesItem> =
        mutableListOf<ExploreFeedEventSeriesItem>().apply {
        // counter is local to each call, so ids restart at "1" every time. Two lists from separate
        // calls therefore reuse the same ids, and so does a list padded by ensureMinItems.
        var counter = 1
        // Post-increment returns the current value before raising it. The first call gives "1" and
        // the second "2", so the twelve entries below get ids "1" through "12" in the order they
        // are added.
        fun nextId(): String = counter++.toString()

        // This entry supplies every optional argument. series therefore builds dateInfo with both
        // start and end, an artist with the given artistId, and an ExploreFeedRating from the
        // average and count. The entries further down drop arguments to show what each null
        // removes.
        add(
            series(
                id = nextId(),
                headline = "Hans Zimmer Live - The Next Level 2025",
                publicationDateFrom = "2025-10-12T17:30:00Z",
                publicationDateTo = "2026-03-12T18:30:00Z",
                artistId = "513004",
                artistName = "Hans Zimmer",
                artistRating = 4.9556,
                artistRatingCount = 45,
                labels = listOf("BLACKDEAL"),
            ),
        )
        // This entry and the next carry the artist name that provideCategory matches for the
        // Kabarett & Comedy lane. Their headlines alone would not match, because that branch tests
        // the headline only for "Comed". These two entries are the whole lane before
        // ensureMinItems pads it to 10.
        add(
            series(
                id = nextId(),
                headline = "Kabarett 2025",
                publicationDateFrom = "2025-10-12T17:30:00Z",
                publicationDateTo = "2026-03-12T18:30:00Z",
                artistId = "513004",
                artistName = "Kabarett",
                artistRating = 4.9556,
                artistRatingCount = 45,
                labels = listOf("BLACKDEAL"),
            ),
        )
        // The artist name keeps its trailing space, and contains still finds "Kabarett" in it. The
        // first three entries pass the same artistId string, so their artists share an id while
        // each item keeps its own sequential id.
        add(
            series(
                id = nextId(),
                headline = "Kabarett New",
                publicationDateFrom = "2025-10-12T17:30:00Z",
                publicationDateTo = "2026-03-12T18:30:00Z",
                artistId = "513004",
                artistName = "Kabarett 2 ",
                artistRating = 4.9556,
                artistRatingCount = 45,
                labels = listOf("BLACKDEAL"),
            ),
        )

        // The headline contains "Queen", ignoring case, and that alone places this entry in the
        // Rock & Pop lane. Its artist gets the rating built from the average and count passed
        // here.
        add(
            series(
                id = nextId(),
                headline = "ONE VISION OF QUEEN 2025",
                publicationDateFrom = "2025-09-24T17:30:00Z",
                publicationDateTo = "2025-10-28T18:30:00Z",
                artistId = "568380",
                artistName = "One Vision of Queen feat. Marc Martel",
                artistRating = 4.6667,
                artistRatingCount = 27,
                labels = listOf("BLACKDEAL"),
            ),
        )

        // The headline contains "Musical", which the Musical & Show filter in provideCategory
        // matches regardless of case.
        add(
            series(
                id = nextId(),
                headline = "Musical Löwen – Live in Concert",
                publicationDateFrom = "2025-12-31T17:00:00Z",
                publicationDateTo = "2026-04-21T17:00:00Z",
                artistId = "779328",
                artistName = "Der König der Löwen - The Music Live in Concert",
                artistRating = 4.6111,
                artistRatingCount = 18,
                labels = listOf("BLACKDEAL"),
            ),
        )

        // This headline matches Musical & Show through "König der Löwen". This entry and the
        // previous one are the only two items in that lane before padding, so ensureMinItems
        // repeats the pair five times to reach 10.
        add(
            series(
                id = nextId(),
                headline = "Der König der Löwen – Live in Concert",
                publicationDateFrom = "2025-12-31T17:00:00Z",
                publicationDateTo = "2026-04-21T17:00:00Z",
                artistId = "779328",
                artistName = "Der König der Löwen - The Music Live in Concert",
                artistRating = 4.6111,
                artistRatingCount = 18,
                labels = listOf("BLACKDEAL"),
            ),
        )

        // None of the Rock & Pop keywords appears in this headline, so the entry shows only in
        // lanes that take the whole generated list: highlights, recommendations and more
        // categories.
        add(
            series(
                id = nextId(),
                headline = "Parkway Drive - 20 Years Anniversary European Tour 2025",
                publicationDateFrom = "2025-09-19T16:00:00Z",
                publicationDateTo = "2025-09-27T16:00:00Z",
                artistId = "502027",
                artistName = "Parkway Drive",
                artistRating = 4.9231,
                artistRatingCount = 13,
                labels = listOf("BLACKDEAL"),
            ),
        )

        // publicationDateFrom equals publicationDateTo here, so dateInfo gets an end equal to its
        // start rather than a null end.
        add(
            series(
                id = nextId(),
                headline = "OneRepublic - Escape to Europe 2025",
                publicationDateFrom = "2025-11-11T19:00:00Z",
                publicationDateTo = "2025-11-11T19:00:00Z",
                artistId = "502065",
                artistName = "OneRepublic",
                artistRating = 4.9355,
                artistRatingCount = 31,
                labels = listOf("BLACKDEAL"),
            ),
        )
        // artistName is set but artistId is null, so series falls back to the item id and the
        // artist id becomes "9". With no rating or count the artist's rating is null, and with no
        // start date dateInfo is null. The headline matches the third Rock & Pop keyword, making
        // this the second item in that lane.
        add(
            series(
                id = nextId(),
                headline = "Robbie Williams - Live 2025",
                publicationDateFrom = null,
                publicationDateTo = null,
                artistId = null,
                artistName = "Robbie Williams",
                artistRating = null,
                artistRatingCount = null,
                labels = emptyList(),
            ),
        )
        // With artistName null, series sets artist to null regardless of artistId. dateInfo is
        // null as well, and labels is empty, so this is the barest item in the list.
        add(
            series(
                id = nextId(),
                headline = "FM4 Frequency 2026",
                publicationDateFrom = null,
                publicationDateTo = null,
                artistId = null,
                artistName = null,
                artistRating = null,
                artistRatingCount = null,
                labels = emptyList(),
            ),
        )

        // Same shape as the ninth entry: the artist id falls back to the item id "11", and the
        // artist has no rating and the item no dateInfo.
        add(
            series(
                id = nextId(),
                headline = "Alvaro Soler - El Camino Tour 2026",
                publicationDateFrom = null,
                publicationDateTo = null,
                artistId = null,
                artistName = "Alvaro Soler",
                artistRating = null,
                artistRatingCount = null,
                labels = emptyList(),
            ),
        )

        // The last entry, with id "12". An average of 5.0 with a count of 10 still builds a
        // rating, while labels stays empty.
        add(
            series(
                id = nextId(),
                headline = "Wincent Weiss - Sommershows 2026",
                publicationDateFrom = "2026-07-10T17:00:00Z",
                publicationDateTo = "2026-08-20T18:00:00Z",
                artistId = "541390",
                artistName = "Wincent Weiss",
                artistRating = 5.0,
                artistRatingCount = 10,
                labels = emptyList(),
            ),
        )
    }

    /**
     * Maps one flat set of values onto an ExploreFeedEventSeriesItem. The nullable arguments
     * decide which nested parts exist. The item id is reused as the artist's fallback id and as
     * the target id, so item, artist and target can all end up sharing one id.
     */
    private fun series(
        id: String,
        headline: String,
        publicationDateFrom: String?,
        publicationDateTo: String?,
        artistId: String?,
        artistName: String?,
        artistRating: Double?,
        artistRatingCount: Int?,
        labels: List<String>,
    ): ExploreFeedEventSeriesItem {
        // random draws from Kotlin's default Random, so the same entry can get a different picture
        // on every call. The picked URL then fills all four artwork shapes of the item.
        val campaignImageUrl = listOf(
            U_CONCERT_CROWD,
            U_STAGE_LIGHTS,
            U_GUITAR_STAGE,
            U_FIREWORKS,
        ).random()
        // name takes headline, which is the text provideCategory filters on. eventCount is always
        // null for these items, and the target always points at the item's own id.
        return ExploreFeedEventSeriesItem(
            id = id,
            name = headline,
            dateInfo = publicationDateFrom?.let {
                // Instant.parse expects an ISO-8601 instant, like the strings above that end in Z,
                // and throws on a malformed value. The end is parsed only when publicationDateTo
                // is present. An end cannot exist without a start, because the whole block depends
                // on publicationDateFrom.
                ExploreFeedDateInfo(
                    start = Instant.parse(it),
                    end = publicationDateTo?.let(Instant::parse),
                    timeZone = TimeZone.of("Europe/Berlin"),
                )
            },
            artist = artistName?.let {
                // When artistId is null, id falls back to the item id, so every artist built here
                // has a non-null id once a name is given.
                ExploreFeedArtist(
                    id = artistId ?: id,
                    name = it,
                    rating = if (artistRating != null && artistRatingCount != null) {
                        // A rating is built only when both average and count are present; if
                        // either is missing, the artist gets no rating at all.
                        ExploreFeedRating(
                            average = artistRating,
                            count = artistRatingCount,
                        )
                    } else {
                        null
                    },
                )
            },
            artwork = ExploreFeedArtwork(
                alt = headline,
                portrait = ExploreFeedImage(
                    lowResolution = addImageParams(campaignImageUrl),
                    highResolution = campaignImageUrl,
                ),
                landscape = ExploreFeedImage(
                    lowResolution = addImageParams(campaignImageUrl),
                    highResolution = campaignImageUrl,
                ),
                square = ExploreFeedImage(
                    lowResolution = addImageParams(campaignImageUrl),
                    highResolution = campaignImageUrl,
                ),
                banner = ExploreFeedImage(
                    lowResolution = addImageParams(campaignImageUrl),
                    highResolution = campaignImageUrl,
                ),
            ),
            labels = labels,
            eventCount = null,
            target = ExploreFeedMOAEventSeriesTarget(
                id = id,
                null,
            ),
        )
    }

    /**
     * Returns exactly two campaign items. The first has a seasonal target and the second an
     * external URL target. campaignsBannerInApp uses this list as it is, with no padding, so that
     * lane always holds two entries.
     */
    fun provideCampaignItems(): List<ExploreFeedCampaignItem> = mutableListOf<ExploreFeedCampaignItem>().apply {
        // ---------------------------------------------------------------
        // #1 AT TEST Kampagne 2 — seasonal
        // ---------------------------------------------------------------
        add(
            ExploreFeedCampaignItem(
                heading = "AT TEST Kampagne 2",
                subheading = "Wann starten die begehrtesten Vorverkäufe? … Ticketalarm nichts verpassen!",
                target = ExploreFeedCampaignTargetSeasonal(
                    id = "70",
                ),
                labels = listOf("70"),
                artwork = ExploreFeedArtwork(
                    alt = "AT TEST Kampagne 2",
                    landscape = addImageParams(U_CURTAIN).let {
                        // Each image takes the URL with size parameters as lowResolution and the
                        // bare URL as highResolution. let only names that parameterised string as
                        // it. Neither campaign sets a square image.
                        ExploreFeedImage(
                            lowResolution = it,
                            highResolution = U_CURTAIN,
                        )
                    },
                    portrait = addImageParams(U_GUITAR_STAGE).let {
                        ExploreFeedImage(
                            lowResolution = it,
                            highResolution = U_GUITAR_STAGE,
                        )
                    },
                    square = null,
                    banner = addImageParams(U_SQUARE_1).let {
                        // The first campaign's banner uses U_SQUARE_1 and the second uses
                        // U_SQUARE_2, so the banners differ while both landscapes use the same
                        // curtain image.
                        ExploreFeedImage(
                            lowResolution = it,
                            highResolution = U_SQUARE_1,
                        )
                    },
                ),
            ),
        )

        // ---------------------------------------------------------------
        // #2 External — external link
        // ---------------------------------------------------------------
        add(
            ExploreFeedCampaignItem(
                heading = "Search: Bob Dylan",
                subheading = "Jetzt Tickets finden",
                target = ExploreFeedCampaignTargetExternal(
                    url = "https://www.tickets-at.example/search/" +
                        "?affiliate=AOE&searchterm=bob+dylan",
                ),
                labels = listOf("external"),
                artwork = ExploreFeedArtwork(
                    alt = "Bob Dylan Search",
                    landscape = addImageParams(U_CURTAIN).let {
                        // The landscape repeats the first campaign's curtain image. Portrait and
                        // banner switch to stage lights and the second square tile.
                        ExploreFeedImage(
                            lowResolution = it,
                            highResolution = U_CURTAIN,
                        )
                    },
                    portrait = addImageParams(U_STAGE_LIGHTS).let {
                        ExploreFeedImage(
                            lowResolution = it,
                            highResolution = U_STAGE_LIGHTS,
                        )
                    },
                    square = null,
                    banner = addImageParams(U_SQUARE_2).let {
                        ExploreFeedImage(
                            lowResolution = it,
                            highResolution = U_SQUARE_2,
                        )
                    },
                ),
            ),
        )
    }

    /**
     * Rebuilds the whole generated list on every call, so images are drawn again. It keeps the
     * items whose headline contains one of the given headline's keywords, ignoring case; for
     * Kabarett & Comedy it also checks the artist name. The == true comparison treats a null
     * artist as no match. Any other headline reaches the else branch and yields an empty list,
     * which ensureMinItems returns unchanged. With the current data each of the three genres
     * matches two entries.
     */
    private fun provideCategory(headline: String) = provideExperienceEventSeriesItemsFromJsons()
        .filter { item ->
            when (headline) {
                "Rock & Pop" -> item.name.contains("Queen", ignoreCase = true) ||
                    item.name.contains("Rock", ignoreCase = true) ||
                    item.name.contains("Robbie", ignoreCase = true)
                "Musical & Show" -> item.name.contains("Musical", ignoreCase = true) ||
                    item.name.contains("König der Löwen", ignoreCase = true)
                "Kabarett & Comedy" -> item.name.contains("Comed", ignoreCase = true) ||
                    item.artist?.name?.contains("Kabarett", ignoreCase = true) == true
                else -> false
            }
        }

    // -------------------------------------------------------------------------
    // Event items for swim-lane demos
    // -------------------------------------------------------------------------

    /**
     * Returns 10 dummy [ExploreFeedEventSeriesItem] entries.
     */
    fun provideDummyEventSeriesItems(): List<ExploreFeedEventSeriesItem> =
        mutableListOf<ExploreFeedEventSeriesItem>().apply {
        // Portrait images cycle through these four in order: item i uses entry i mod 4, so i = 5
        // gets U_STAGE_LIGHTS. The landscape is a literal equal to U_CURTAIN and is the same for
        // every item.
        val imageCycle = listOf(
            U_CONCERT_CROWD,
            U_STAGE_LIGHTS,
            U_GUITAR_STAGE,
            U_FIREWORKS,
        )
        // One label list is shared by reference across all ten items.
        val concertTypes = listOf("Concert", "Rock")

        // Ten items with ids "0" to "9". Apart from those ids, the artist id and the portrait
        // image, every value is the same in each item.
        repeat(10) { i ->
            val imgUrl = imageCycle[i % imageCycle.size]
            // The artist id equals the loop index, so artist and item ids match one for one. The
            // rating is fixed at 4.7 with a count of 2540.
            val exploreFeedArtist = ExploreFeedArtist(
                id = "$i",
                name = "The Rolling Codes",
                rating = ExploreFeedRating(
                    average = 4.7,
                    count = 2540,
                ),
            )
            // eventCount is 10 and target is null here. Items from series instead have a null
            // eventCount and an event-series target.
            add(
                ExploreFeedEventSeriesItem(
                    id = "$i",
                    name = "Rock Legends Tour",
                    artist = exploreFeedArtist,
                    dateInfo = ExploreFeedDateInfo(
                        start = Instant.parse("2026-05-07T18:00:00Z"),
                        end = Instant.parse("2026-08-13T16:50:00Z"),
                        timeZone = TimeZone.of("Europe/Berlin"),
                    ),
                    artwork = ExploreFeedArtwork(
                        alt = "Stage lights at a rock concert",
                        portrait = ExploreFeedImage(
                            lowResolution = addImageParams(imgUrl),
                            highResolution = imgUrl,
                        ),
                        landscape = ExploreFeedImage(
                            lowResolution = addImageParams("https://images.unsplash.com/photo-1513885535751-8b9238bd3454"),
                            highResolution = "https://images.unsplash.com/photo-1513885535751-8b9238bd3454",
                        ),
                        square = null,
                        banner = null,
                    ),
                    labels = concertTypes,
                    eventCount = 10,
                    target = null,
                ),
            )
        }
    }

    /**
     * Returns 24 [ExploreFeedCityItem] demo items.
     */
    fun provideDummyItemsForGrid(): List<ExploreFeedCityItem> = mutableListOf<ExploreFeedCityItem>().apply {
        // Twenty-four items over six city images, so each image appears four times. i = 7 maps to
        // index 1, which is U_CITY_LONDON. Names run from "City 0" to "City 23" and do not follow
        // the picture.
        repeat(24) { i ->
            val city = cityThumbs[i % cityThumbs.size]
            // The same URL fills the landscape, portrait and banner images. Square stays null, and
            // every item carries the same single label.
            add(
                ExploreFeedCityItem(
                    id = "$i",
                    name = "City $i",
                    artwork = ExploreFeedArtwork(
                        alt = "City Thumbnail",
                        landscape = ExploreFeedImage(
                            lowResolution = addImageParams(city),
                            highResolution = city,
                        ),
                        portrait = ExploreFeedImage(
                            lowResolution = addImageParams(city),
                            highResolution = city,
                        ),
                        square = null,
                        banner = ExploreFeedImage(
                            lowResolution = addImageParams(city),
                            highResolution = city,
                        ),
                    ),
                    null,
                    labels = listOf("Popular Destination"),
                ),
            )
        }
    }

    /**
     * 10 representative demo items — classical symphony events with full metadata.
     */
    fun provideDummyItemsForCard(): List<ExploreFeedEventItem> {
        // Card images cycle in this order, which differs from the event-series cycle: item i = 2
        // gets U_CONCERT_CROWD and item 4 wraps back to U_GUITAR_STAGE.
        val cardUrls = listOf(
            U_GUITAR_STAGE,
            U_STAGE_LIGHTS,
            U_CONCERT_CROWD,
            U_FIREWORKS,
        )
        return mutableListOf<ExploreFeedEventItem>().apply {
            // Ten items. The id, event series id, artist id, venue id and city id all equal the
            // loop index, so item 3 links to series "3", artist "3", venue "3" and city "3".
            repeat(10) { i ->
                val imgUrl = cardUrls[i % cardUrls.size]
                // The end is null, so each card carries only a start instant. Portrait and
                // landscape use the same cycled URL, while square and banner are null.
                add(
                    ExploreFeedEventItem(
                        id = "$i",
                        name = "Symphony Night $i",
                        dateInfo = ExploreFeedDateInfo(
                            start = Instant.parse("2026-08-13T16:50:00Z"),
                            end = null,
                            timeZone = TimeZone.of("Europe/Berlin"),
                        ),
                        eventSeries = ExploreFeedEventSeries(
                            id = "$i",
                            name = "Autumn Classics Series",
                        ),
                        artist = ExploreFeedArtist(
                            id = "$i",
                            name = "Orchestra Nova",
                            rating = ExploreFeedRating(
                                average = 4.9,
                                count = 3210,
                            ),
                        ),
                        venue = ExploreFeedVenue(
                            id = "$i",
                            name = "O2 Arena",
                            street = "Peninsula Square",
                        ),
                        city = ExploreFeedCity(
                            id = "$i",
                            name = "Berlin",
                        ),
                        artwork = ExploreFeedArtwork(
                            alt = "Live performance",
                            portrait = ExploreFeedImage(
                                lowResolution = addImageParams(imgUrl),
                                highResolution = imgUrl,
                            ),
                            landscape = ExploreFeedImage(
                                lowResolution = addImageParams(imgUrl),
                                highResolution = imgUrl,
                            ),
                            square = null,
                            banner = null,
                        ),
                        labels = listOf("Classical", "Symphony"),
                        null,
                    ),
                )
            }
        }
    }

    /**
     * Returns one lane with the fixed id "lane-location" instead of a generated one. It holds the
     * ten items from provideDummyEventSeriesItems. The state's source and the source passed to
     * createSwimLane are separate strings, so the state and its swimLane hold different source
     * values.
     */
    fun provideDummySwimLanePetrolBlueLocation(): List<DummySwimLaneState> = listOf(
        DummySwimLaneState(
            id = "lane-location",
            source = "https://www.ticketshop.example/",
            position = 0,
            layoutType = ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS,
            headline = "Events Near You",
            title = "Local Highlights",
            subtitle = "Top picks in your city",
            items = provideDummyEventSeriesItems(),
            false,
            swimLane = createSwimLane(
                layoutType = ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS,
                source = "https://images.unsplash.com/photo-1467269204594-9661b134dd2b",
            ).copy(
                details = ExploreFeedSwimLaneDetails(
                    headline = "Events Near You",
                    summary = "Summary",
                    target = null,
                ),
            ),
        ),
    )

    /**
     * squareTiles and cityThumbs are initialized with the object, in declaration order. The public
     * functions that index them can run only after that, so their place below those functions has
     * no effect. Both lists must stay non-empty, because indexing with i % size would throw on a
     * size of zero.
     */
    private val squareTiles = listOf(
        U_SQUARE_1, U_SQUARE_2, U_SQUARE_3, U_SQUARE_4, U_SQUARE_5, U_SQUARE_6,
    )

    /**
     * Six entries in this order. provideDummyItemsForGrid picks the entry at i mod 6.
     */
    private val cityThumbs = listOf(
        U_CITY_BERLIN, U_CITY_LONDON, U_CITY_PARIS,
        U_CITY_MUNICH, U_CITY_AMSTERDAM, U_CITY_VIENNA,
    )

    /**
     * Returns 20 dummy [ExploreFeedCampaignItem] entries for a
     * **QUICK_ACCESS_TILES** group.
     */
    fun provideDummyQuickAccessTiles(): List<ExploreFeedCampaignItem> = mutableListOf<ExploreFeedCampaignItem>().apply {
        // Twenty tiles over six square images: tile 13 uses index 1, which is U_SQUARE_2. Each
        // tile gets the seasonal target id "quick-access-" followed by its index, and heading and
        // subheading carry the same number.
        repeat(20) { i ->
            val url = squareTiles[i % squareTiles.size]
            // Only the banner changes from tile to tile. Every tile shares the curtain landscape,
            // and portrait and square are null.
            add(
                ExploreFeedCampaignItem(
                    heading = "Quick Access #$i",
                    subheading = "Exclusive Offer #$i",
                    target = ExploreFeedCampaignTargetSeasonal(
                        id = "quick-access-$i",
                    ),
                    labels = listOf("Shortcut"),
                    artwork = ExploreFeedArtwork(
                        alt = "Quick Access Tile",
                        landscape = ExploreFeedImage(
                            lowResolution = addImageParams(U_CURTAIN),
                            highResolution = U_CURTAIN,
                        ),
                        portrait = null,
                        square = null,
                        banner = ExploreFeedImage(
                            lowResolution = addImageParams(url),
                            highResolution = url,
                        ),
                    ),
                ),
            )
        }
    }

    // --------------------------------------------------------------------------------
    // Explore feed swim group
    // --------------------------------------------------------------------------------

    /**
     * Single [ExploreFeedSwimGroup] from the given [lanes] with default demo details and layout.
     */
    fun provideDummySwimGroup(lanes: List<ExploreFeedSwimlane>): ExploreFeedSwimGroup = ExploreFeedSwimGroup(
        id = createSystemUUID(),
        details = ExploreFeedSwimGroupDetails(
            headline = "Highlights",
            summary = "Diese Woche angesagt",
            image = ExploreFeedImage(
                lowResolution = "https://images.unsplash.com/photo-1504805572947-34fad45aed93?w=600&h=200&fit=crop",
                highResolution = "https://images.unsplash.com/photo-1504805572947-34fad45aed93?w=1200&h=400&fit=crop",
            ),
            target = null,
        ),
        layout = ExploreFeedSwimGroupLayout(
            layoutType = ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE,
            variation = null,
        ),
        0,
        swimlanes = lanes,
        null,
    )
}

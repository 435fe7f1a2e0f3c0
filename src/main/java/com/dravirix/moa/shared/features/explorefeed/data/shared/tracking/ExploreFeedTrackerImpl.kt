/*
 * Turns explore feed activity (screen views, swipes, impressions, item clicks, card call-to-action
 * taps, see-more taps and experiments) into named analytics events with parameter maps handed to
 * TrackingService. Impression and click calls are split on whether the item is a teaser. Teaser
 * items become item-list events keyed by teaser id and name, and all other items become promotion
 * events keyed by the item id. Impression and click events also carry the swim group position,
 * feed variant id, list tracking id, datasource and a layout-based location id, all read from
 * ExploreFeedTrackingContext. The only mutable state is the set of experiments already logged, so
 * each experiment and configuration pair is sent once per tracker instance.
 */
package com.dravirix.moa.shared.features.explorefeed.data.shared.tracking

import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.core.api.analytics.delegate.TrackingEventDispatchMode
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.shared.features.explorefeed.api.common.ExploreFeedTrackingScreenType
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedArtistItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedBookmarkableItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventSeriesItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.nameForTracking
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedLikeableItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedTeaserItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.common.ExploreFeedExperiment
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.trackingValue
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.trackingValue
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane
import com.dravirix.moa.shared.features.explorefeed.api.tracking.ExploreFeedCallToActionType
import com.dravirix.moa.shared.features.explorefeed.api.tracking.ExploreFeedTracker
import com.dravirix.moa.shared.features.explorefeed.api.tracking.ExploreFeedTrackingConstants
import com.dravirix.moa.shared.features.explorefeed.api.tracking.ExploreFeedTrackingContext
import com.dravirix.moa.shared.features.explorefeed.api.tracking.SwipeDirection
import com.dravirix.moa.shared.features.explorefeed.data.shared.tracking.enums.ProductType

import kotlin.collections.mapOf
import kotlin.collections.mutableMapOf

/**
 * Each public method builds one parameter map and makes at most one logEvent or logScreen call,
 * except impressions, which can make two. The repository is read only when a screen view is
 * tracked.
 */
internal class ExploreFeedTrackerImpl(
    private val trackingService: TrackingService,
    private val codeDBRepository: CoreDBRepository
) : ExploreFeedTracker {

    /**
     * This is the only mutable state. It lives as long as this tracker instance, so a new instance
     * logs every experiment again.
     */
    private val trackedExperiments = mutableSetOf<ExperimentKey>()

    /**
     * These getters only alias the shared constants objects so the maps below read as params.X,
     * events.X and values.X.
     */
    private val params
        get() = ExploreFeedTrackingConstants.Params

    private val events
        get() = ExploreFeedTrackingConstants.Events

    private val values
        get() = ExploreFeedTrackingConstants.Values

    /**
     * Joins the group layout's tracking value and the lane layout's tracking value with " | ", for
     * example "A | B". Every item in one lane gets the same location id.
     */
    private fun locationId(
        swimGroup: ExploreFeedSwimGroup,
        swimLane: ExploreFeedSwimlane
    ): String = "${swimGroup.layout.layoutType.trackingValue} | ${swimLane.contents.layout.layoutType.trackingValue}"

    /**
     * This is the only suspending entry point and the only one that reads the repository. A
     * missing profile id is sent as an empty string rather than dropping the USER_ID key.
     */
    override suspend fun trackScreenView(screen: ExploreFeedTrackingScreenType, feedId: String) {
        trackingService.logScreen(
            screen.stringValue,
            mapOf(
                params.HIT_TYPE to events.VIEW_SCREEN,
                params.FEED_VARIANT_ID to feedId,
                params.USER_ID to (codeDBRepository.getDeviceData().upsProfileId ?: ""),
                params.SCREEN_NAME to screen.stringValue,
                params.CONTENT_GROUP to "home"
            )
        )
    }

    override fun trackExperienceItemClick(
        screen: ExploreFeedTrackingScreenType,
        experienceItem: ExploreFeedExperienceItem,
        itemPositionInSwimLane: Int,
        trackingContext: ExploreFeedTrackingContext
    ) {
        // Teaser items take the item-click path with teaser id, name and artist. Every other
        // experience item is reported as a promotion click.
        when (experienceItem) {
            is ExploreFeedTeaserItem ->
                trackTeaserItemClick(screen, experienceItem, itemPositionInSwimLane, trackingContext)
            else ->
                trackPromotionItemClick(screen, experienceItem, itemPositionInSwimLane, trackingContext)
        }
    }

    override fun trackItemCardCallToActionTap(
        screen: ExploreFeedTrackingScreenType,
        actionType: ExploreFeedCallToActionType,
        item: ExploreFeedExperienceItem
    ) {
        when (actionType) {
            ExploreFeedCallToActionType.LIKE -> {
                // A LIKE tap on an item that is not ExploreFeedLikeableItem throws
                // IllegalStateException instead of logging. Callers must only offer this action on
                // likeable items.
                val likeableItem = (item as? ExploreFeedLikeableItem)
                    ?: error("Item must be likeable")
                trackAddFavouriteClick(screen, likeableItem)
            }
            // BOOKMARK has the same precondition: a non-bookmarkable item throws rather than being
            // skipped.
            ExploreFeedCallToActionType.BOOKMARK -> {
                val bookmarkableItem = (item as? ExploreFeedBookmarkableItem)
                    ?: error("Item must be bookmarkable")
                trackAddBookmarkClick(screen, bookmarkableItem)
            }
        }
    }

    override fun trackSwimLaneSwipeRightAndLeft(
        feedId: String,
        direction: SwipeDirection,
        trackingId: String,
        swimlanePosition: Int
    ) {
        // Any direction other than RIGHT is reported as a left swipe.
        val userChoice = if (direction == SwipeDirection.RIGHT) {
            values.SWIPE_RIGHT
        } else {
            values.SWIPE_LEFT
        }
        trackingService.logEvent(
            events.SLIDER,
            mapOf(
                params.HIT_TYPE to events.SLIDER,
                params.FEED_VARIANT_ID to feedId,
                params.SLIDER_POSITION to swimlanePosition + 1,
                params.SLIDER_CATEGORY to values.EXPLORE_FEED,
                params.SLIDER_SUBCATEGORY to trackingId,
                params.SLIDER_ELEMENT_SELECTED to userChoice
            )
        )
    }

    /**
     * Track multiple swim lane items impressions for given [indexedItems].
     *
     * Note: if [indexedItems] is empty, no event will be tracked.
     */
    override fun trackSwimLaneImpressionWithIndexes(
        screen: ExploreFeedTrackingScreenType,
        trackingContext: ExploreFeedTrackingContext,
        indexedItems: List<Pair<ExploreFeedExperienceItem, Int>>
    ) {
        // With no items there is nothing to report, so neither an item-list event nor a promotion
        // event is sent.
        if (indexedItems.isEmpty()) {
            return
        }

        // Splits the visible items by type while keeping each item's original lane index and
        // order. For example, [(teaser A, 0), (other B, 1), (teaser C, 2)] gives teasers [0:A,
        // 2:C] and promotions [1:B], so this call sends two events.
        val indexedTeaserItems = indexedItems
            .mapNotNull { (item, index) ->
                IndexedItem(index, item as? ExploreFeedTeaserItem ?: return@mapNotNull null)
            }
        val indexedPromotionItems = indexedItems
            .mapNotNull { (item, index) ->
                if (item !is ExploreFeedTeaserItem) IndexedItem(index, item)
                else null
            }

        if (indexedTeaserItems.isNotEmpty()) {
            trackSwimLaneWithTeaserItemsImpression(
                screen = screen,
                teaserItems = indexedTeaserItems,
                trackingContext = trackingContext
            )
        }
        if (indexedPromotionItems.isNotEmpty()) {
            trackSwimLaneWithPromotionItemsImpression(
                screen = screen,
                promotionItems = indexedPromotionItems,
                trackingContext = trackingContext
            )
        }
    }

    /**
     * A null experiment is ignored. The set's add result ensures a pair is logged only the first
     * time it is seen. The same experiment id with a different configuration id counts as a new
     * pair and is logged again.
     */
    override fun trackExperiment(experiment: ExploreFeedExperiment?) {
        if (experiment == null) return
        val experimentKey = ExperimentKey(experiment.experimentId, experiment.configurationId)
        val added = trackedExperiments.add(experimentKey)
        if (added) {
            trackingService.logEvent(
                eventName = events.EXPERIMENT,
                params = mutableMapOf(
                    params.EXPERIMENT_NAME to experiment.experimentId,
                    params.VARIANT_NAME to experiment.configurationId
                ),
                dispatchMode = TrackingEventDispatchMode.RAW_EVENT_NAME
            )
        }
    }

    /**
     * Each item's INDEX is its index in the lane as passed in, not its position in the filtered
     * teaser list. This keeps gaps left by promotion items visible, such as 0 and 2 in the example
     * above.
     */
    private fun trackSwimLaneWithTeaserItemsImpression(
        screen: ExploreFeedTrackingScreenType,
        teaserItems: List<IndexedItem<ExploreFeedTeaserItem>>,
        trackingContext: ExploreFeedTrackingContext
    ) {
        val exploreFeedId = trackingContext.exploreFeedId
        val swimGroup = trackingContext.swimGroup
        val swimLane = trackingContext.swimLane
        val eventInfo = mutableMapOf(
            params.HIT_TYPE to events.VIEW_ITEM_LIST,
            params.SCREEN_NAME to screen.stringValue,
            params.SWIMGROUP_POSITION to swimGroup.position,
            params.FEED_VARIANT_ID to exploreFeedId,
            params.ITEM_LIST_ID to swimLane.metadata.trackingId,
            params.TEASER_TYPE to swimLane.metadata.datasource.stringValue,
            params.ITEMS to ArrayList(teaserItems.map { indexedItem ->
                val item = mutableMapOf(
                    params.ITEM_ID to indexedItem.item.teaserId,
                    params.ITEM_NAME to indexedItem.item.teaserName,
                    params.INDEX to indexedItem.index,
                    params.LOCATION_ID to locationId(swimGroup, swimLane)
                )
                // ARTIST_ID is added only when the teaser has an artist with a non-null id, so the
                // key is absent otherwise.
                indexedItem.item.artist?.id?.let {
                    item[params.ARTIST_ID] = it
                }

                item
            })
        )

        // The group headline is optional and is reported under ITEM_LIST_NAME only when present.
        swimGroup.details?.headline?.let { eventInfo[params.ITEM_LIST_NAME] = it }
        trackingService.logEvent(events.VIEW_ITEM_LIST, eventInfo)
    }

    /**
     * Mirrors the teaser impression, but each item is keyed by PROMOTION_ID and carries its lane
     * index as CREATIVE_SLOT instead of INDEX.
     */
    private fun trackSwimLaneWithPromotionItemsImpression(
        screen: ExploreFeedTrackingScreenType,
        promotionItems: List<IndexedItem<ExploreFeedExperienceItem>>,
        trackingContext: ExploreFeedTrackingContext
    ) {
        val exploreFeedId = trackingContext.exploreFeedId
        val swimGroup = trackingContext.swimGroup
        val swimLane = trackingContext.swimLane
        val eventInfo = mutableMapOf(
            params.HIT_TYPE to events.VIEW_PROMOTION,
            params.SCREEN_NAME to screen.stringValue,
            params.SWIMGROUP_POSITION to swimGroup.position,
            params.FEED_VARIANT_ID to exploreFeedId,
            params.ITEM_LIST_ID to swimLane.metadata.trackingId,
            params.TEASER_TYPE to swimLane.metadata.datasource.stringValue,
            params.ITEMS to ArrayList(promotionItems.map { indexedItem ->
                val item = mutableMapOf(
                    params.PROMOTION_ID to indexedItem.item.id,
                    params.CREATIVE_SLOT to indexedItem.index,
                    params.LOCATION_ID to locationId(swimGroup, swimLane)
                )
                // PROMOTION_NAME is omitted for items whose nameForTracking is null.
                indexedItem.item.nameForTracking?.let { item[params.PROMOTION_NAME] = it }

                item
            })
        )

        // In promotion events the group headline goes under CREATIVE_NAME rather than
        // ITEM_LIST_NAME.
        swimGroup.details?.headline?.let { eventInfo[params.CREATIVE_NAME] = it }
        trackingService.logEvent(events.VIEW_PROMOTION, eventInfo)
    }

    /**
     * Same shape as the teaser impression, but ITEMS holds one entry for the clicked teaser, with
     * the caller's position as INDEX.
     */
    private fun trackTeaserItemClick(
        screen: ExploreFeedTrackingScreenType,
        teaserItem: ExploreFeedTeaserItem,
        itemPositionInSwimLane: Int,
        trackingContext: ExploreFeedTrackingContext
    ) {
        val exploreFeedId = trackingContext.exploreFeedId
        val swimGroup = trackingContext.swimGroup
        val swimLane = trackingContext.swimLane
        val feedMetadata = trackingContext.experienceFeedMetadata
        val eventInfo = mutableMapOf(
            params.HIT_TYPE to events.CLICK_ITEM,
            params.SCREEN_NAME to screen.stringValue,
            params.SWIMGROUP_POSITION to swimGroup.position,
            params.FEED_VARIANT_ID to exploreFeedId,
            params.ITEM_LIST_ID to swimLane.metadata.trackingId,
            params.TEASER_TYPE to swimLane.metadata.datasource.stringValue,
            params.ITEMS to arrayListOf(
                mutableMapOf(
                    params.ITEM_ID to teaserItem.teaserId,
                    params.ITEM_NAME to teaserItem.teaserName,
                    params.INDEX to itemPositionInSwimLane,
                    params.LOCATION_ID to locationId(swimGroup, swimLane)
                ).apply {
                    teaserItem.artist?.id?.let {
                        put(params.ARTIST_ID, it)
                    }
                }
            )
        )

        swimGroup.details?.headline?.let { eventInfo[params.ITEM_LIST_NAME] = it }
        // Delivery fields are added only when the context has feed metadata. Without it, the click
        // event carries no DELIVERY_UUID, BOX or product fields.
        feedMetadata?.let {
            eventInfo[params.DELIVERY_UUID] = feedMetadata.deliveryUuid
            eventInfo[params.BOX] = feedMetadata.box
            eventInfo[params.PRODUCT_ID] = teaserItem.teaserId
            // This when is an expression with no else branch, so it must cover every
            // ExploreFeedTeaserItem subtype. Adding a new teaser subtype requires a new
            // ProductType mapping here before the code compiles.
            eventInfo[params.PRODUCT_TYPE] = when (teaserItem) {
                is ExploreFeedEventSeriesItem -> ProductType.EVENT_SERIES
                is ExploreFeedEventItem -> ProductType.EVENT
                is ExploreFeedArtistItem -> ProductType.ARTIST
            }.value
        }

        trackingService.logEvent(events.CLICK_ITEM, eventInfo)
    }

    /**
     * Same shape as the promotion impression but for one clicked item, with the caller's position
     * as CREATIVE_SLOT.
     */
    private fun trackPromotionItemClick(
        screen: ExploreFeedTrackingScreenType,
        experienceItem: ExploreFeedExperienceItem,
        itemPositionInSwimLane: Int,
        trackingContext: ExploreFeedTrackingContext
    ) {
        val exploreFeedId = trackingContext.exploreFeedId
        val swimGroup = trackingContext.swimGroup
        val swimLane = trackingContext.swimLane
        val eventInfo = mutableMapOf(
            params.HIT_TYPE to events.CLICK_PROMOTION,
            params.SCREEN_NAME to screen.stringValue,
            params.SWIMGROUP_POSITION to swimGroup.position,
            params.FEED_VARIANT_ID to exploreFeedId,
            params.ITEM_LIST_ID to swimLane.metadata.trackingId,
            params.TEASER_TYPE to swimLane.metadata.datasource.stringValue,
            params.ITEMS to arrayListOf(
                mutableMapOf(
                    params.PROMOTION_ID to experienceItem.id,
                    params.CREATIVE_SLOT to itemPositionInSwimLane,
                    params.LOCATION_ID to locationId(swimGroup, swimLane)
                ).apply {
                    experienceItem.nameForTracking?.let { put(params.PROMOTION_NAME, it) }
                }
            )
        )

        swimGroup.details?.headline?.let { eventInfo[params.CREATIVE_NAME] = it }
        trackingService.logEvent(events.CLICK_PROMOTION, eventInfo)
    }

    /**
     * Uses the same SLIDER event as swipes but sends no feed variant id or slider position, only
     * the lane's tracking id and the show-more choice.
     */
    override fun trackSeeMoreButtonClick(trackingId: String) {
        trackingService.logEvent(
            events.SLIDER,
            mapOf(
                params.HIT_TYPE to events.SLIDER,
                params.SLIDER_CATEGORY to values.EXPLORE_FEED,
                params.SLIDER_SUBCATEGORY to trackingId,
                params.SLIDER_ELEMENT_SELECTED to values.SHOW_MORE
            )
        )
    }

    /**
     * This is public but not part of the interface. trackItemCardCallToActionTap calls it after
     * checking that the item is likeable.
     */
    fun trackAddFavouriteClick(screen: ExploreFeedTrackingScreenType, likeableItem: ExploreFeedLikeableItem) {
        trackingService.logEvent(
            events.ADD_FAVOURITE,
            mapOf(
                params.HIT_TYPE to events.ADD_FAVOURITE,
                params.WISHLIST_TYPE to values.FAVOURITES,
                params.WISHLIST_PLACEMENT to screen.stringValue,
                params.ITEM_ID to likeableItem.id,
                params.ITEM_NAME to likeableItem.title
            )
        )
    }

    /**
     * Shares the add_to_wishlist event with favourites. The two are distinguished only by
     * WISHLIST_TYPE.
     */
    fun trackAddBookmarkClick(screen: ExploreFeedTrackingScreenType, bookmarkableItem: ExploreFeedBookmarkableItem) {
        // Apart from the event name, the only difference from the favourite event is WISHLIST_TYPE
        // carrying the bookmarks value.
        trackingService.logEvent(
            events.ADD_BOOKMARK,
            mapOf(
                params.HIT_TYPE to events.ADD_BOOKMARK,
                params.WISHLIST_TYPE to values.BOOKMARKS,
                params.WISHLIST_PLACEMENT to screen.stringValue,
                params.ITEM_ID to bookmarkableItem.id,
                params.ITEM_NAME to bookmarkableItem.title
            )
        )
    }

    /**
     * This is a data class so that equals and hashCode compare both ids. That comparison is what
     * lets the set in trackedExperiments detect repeats.
     */
    private data class ExperimentKey(
        val experimentId: String,
        val configurationId: String
    )

    /**
     * Pairs an item with its original lane index, so filtering into teaser and promotion lists
     * keeps the index reported in the event.
     */
    private data class IndexedItem<T>(val index: Int, val item: T)
}

/*
 * Holds the parameter keys, event names and values used in the explore feed's analytics, grouped
 * into Params, Events and Values. Some names appear in more than one group with different text, so
 * always qualify them by group.
 */
package com.dravirix.moa.shared.features.explorefeed.api.tracking

object ExploreFeedTrackingConstants {
    object Params {
        const val BOX = "box"
        const val INDEX = "index"
        const val ARTIST_ID = "artist_id"
        const val ITEM_ID = "item_id"
        const val PROMOTION_NAME = "promotion_name"
        const val CREATIVE_NAME = "creative_name"
        const val CREATIVE_SLOT = "creative_slot"
        const val PRODUCT_ID = "product_id"
        const val PRODUCT_TYPE = "product_type"
        const val PROMOTION_ID = "promotion_id"
        const val HIT_TYPE = "hit_type"
        const val ITEM_NAME = "item_name"
        const val ITEMS = "items"
        const val ITEM_LIST_NAME = "item_list_name"
        const val ITEM_LIST_ID = "item_list_id"
        const val LOCATION_ID = "location_id"
        const val DELIVERY_UUID = "delivery_uuid"
        const val TEASER_TYPE = "teaser_type"
        const val SLIDER_SUBCATEGORY = "slider_subcategory"
        const val SLIDER_ELEMENT_SELECTED = "slider_element_selected"
        const val SWIMGROUP_POSITION = "swimgroup_position"
        const val SWIMLANE_POSITION = "swimlane_position"
        const val SLIDER_POSITION = "slider_position"
        const val SLIDER_CATEGORY = "slider_category"
        /**
         * These two keys have spaces and capitals, unlike the snake_case keys around them, so they
         * must be sent exactly as written.
         */
        const val EXPERIMENT_NAME = "Experiment name"
        const val VARIANT_NAME = "Variant name"
        const val FEED_VARIANT_ID = "feed_variant_id"
        const val WISHLIST_PLACEMENT = "wishlist_placement"
        const val WISHLIST_TYPE = "wishlist_type"
        const val WISHLIST_FEATURE = "wishlist_feature"
        const val EVENT_NAME = "event_name"
        const val EXPLORE_FEED_LISTING_PAGE = "listing_page"
        const val CONTENT_GROUP = "content_group"
        const val SCREEN_NAME = "screen_name"
        const val USER_ID = "user_id"
        const val EXPLORE_FEED = "explore_feed"

        /**
         * Unlike its neighbours, this is a parameter value rather than a key; it is named as the
         * default for CONTENT_GROUP.
         */
        const val CONTENT_GROUP_DEFAULT = "home"
    }

    object Events {
        const val VIEW_SCREEN = "screen_view"
        /**
         * CLICK_SEE_MORE and SLIDER hold the same string, so an event named slider does not show
         * which constant produced it.
         */
        const val CLICK_SEE_MORE = "slider"
        const val CLICK_ITEM = "select_item"
        const val VIEW_ITEM_LIST = "view_item_list"
        const val SLIDER = "slider"
        const val VIEW_PROMOTION = "view_promotion"
        const val CLICK_PROMOTION = "select_promotion"
        /**
         * Both wishlist events send add_to_wishlist, so the event name alone can't tell a bookmark
         * from a favourite.
         */
        const val ADD_BOOKMARK = "add_to_wishlist"
        const val ADD_FAVOURITE = "add_to_wishlist"
        /**
         * The backslash stops Kotlin from reading the dollar sign as a string template, so the
         * name that is sent starts with a literal dollar.
         */
        const val EXPERIMENT = "\$experiment_started"
    }

    object Values {
        const val BOOKMARKS = "bookmarks"
        const val FAVOURITES = "favorites"
        const val SHOW_MORE = "show_more"
        /**
         * This differs from Params.EXPLORE_FEED in both text and role, so the group prefix decides
         * which string is sent.
         */
        const val EXPLORE_FEED = "Explore Feed"
        const val WISHLIST_FEATURE_BOOKMARK_ICON = "stage_bookmark_icon"
        const val WISHLIST_FEATURE_FAVOURITE_ICON = "stage_favorite_icon"
        const val SWIPE_RIGHT = "swipe_right"
        const val SWIPE_LEFT = "swipe_left"
    }
}

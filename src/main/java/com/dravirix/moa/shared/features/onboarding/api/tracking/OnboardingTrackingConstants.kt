/*
 * Groups analytics keys and values for onboarding screens into nested objects: personal location,
 * city list and favorite artists. Each group repeats its own category, subcategory and
 * element-selected parameter names and click event name, so a caller can read every key for a
 * screen from one object. The category strings match across all three groups.
 */
package com.dravirix.moa.shared.features.onboarding.api.tracking

object OnboardingTrackingConstants {

    /**
     * Top-level string booleans, reachable from any nested group for properties sent as text.
     */
    const val VALUE_TRUE = "true"
    const val VALUE_FALSE = "false"

    object Location {
        object PersonalLocation {
            const val CATEGORY_ONBOARDING = "onboarding"
            const val SUBCATEGORY_LOCATION = "location"
            const val SCREEN_ONBOARDING_LOCATION = "onboarding_location"

            const val PARAM_CATEGORY = "category"
            const val PARAM_SUBCATEGORY = "subcategory"
            const val PARAM_ELEMENT_SELECTED = "element_selected"

            const val EVENT_CLICK = "click_event"

            /**
             * Property key whose value is one of the two permission strings that follow.
             */
            const val PROPERTY_LOCATION_PERMISSION = "location_permission"
            const val VALUE_LOCATION_PERMISSION_GRANTED = "granted"
            const val VALUE_LOCATION_PERMISSION_DENIED = "denied"

            /**
             * Element values for PARAM_ELEMENT_SELECTED; use_current_location and skip have the
             * same strings as in ChooseCities.
             */
            const val ELEMENT_CHOOSE_CITY = "choose_city"
            const val ELEMENT_USE_CURRENT_LOCATION = "use_current_location"
            const val ELEMENT_SKIP = "skip"
        }

        object ChooseCities {
            const val CATEGORY_ONBOARDING = "onboarding"
            const val SUBCATEGORY_LOCATION = "location"
            /**
             * Category and subcategory strings match PersonalLocation, so only this screen name
             * tells the two location screens apart.
             */
            const val SCREEN_ONBOARDING_LOCATION_CITY_LIST = "onboarding_location_citylist"

            const val PARAM_CATEGORY = "category"
            const val PARAM_SUBCATEGORY = "subcategory"
            const val PARAM_ELEMENT_SELECTED = "element_selected"

            const val EVENT_CLICK = "click_event"

            const val PROPERTY_FAVORITES_LOCATION_QTY = "favorites_location_qty"

            const val ELEMENT_CITY_SELECTED = "city_selected"
            const val ELEMENT_USE_CURRENT_LOCATION = "use_current_location"
            const val ELEMENT_SKIP = "skip"
        }
    }

    object FavoriteArtist {
        const val CATEGORY_ONBOARDING = "onboarding"
        const val SUBCATEGORY_SEARCH = "search"
        /**
         * Two subcategory values here, where each location group has one.
         */
        const val SUBCATEGORY_RECOMMENDATION = "recommendation"

        const val SCREEN_ONBOARDING_FAVORITES = "onboarding_favorites"
        const val SCREEN_ONBOARDING_ARTIST_SEARCH = "onboarding_artistsearch"

        const val PARAM_CATEGORY = "category"
        const val PARAM_SUBCATEGORY = "subcategory"
        const val PARAM_ELEMENT_SELECTED = "element_selected"

        const val EVENT_CLICK = "click_event"

        const val PROPERTY_RECOMMENDATION_SELECTED = "favorite_artist_reco_selected"

        const val ELEMENT_SEARCH_FULL_ADDED = "artist_search_full_added"
        const val ELEMENT_SEARCH_FULL_DELETED = "artist_search_full_deleted"
        /**
         * Its string is artist_selected, which differs from the property key
         * favorite_artist_reco_selected above.
         */
        const val ELEMENT_RECOMMENDATION_SELECTED = "artist_selected"
    }
}

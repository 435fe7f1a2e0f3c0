/*
 * Names the two views the location onboarding screen can show.
 */
package com.dravirix.moa.android.features.onboarding.location

enum class LocationScreenContent {
    PERSONAL_LOCATION,
    CHOOSE_CITIES,
}

/*
 * Holds the choose-cities screen state. Row rendering marks a city selected by testing its id
 * against selectedCityIds.
 */
package com.dravirix.moa.android.features.onboarding.location.choosecities

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * By default nothing is loading or unavailable, there are no cities and nothing is selected.
 */
data class ChooseCitiesUiState(
    val isCitiesLoading: Boolean = false,
    val isCitiesUnavailable: Boolean = false,
    val cities: ImmutableList<ChooseCityUiItem> = persistentListOf(),
    val selectedCityIds: Set<String> = emptySet(),
    val initialSelectedCityIds: Set<String> = emptySet(),
)

/*
 * Renders ChooseCitiesScreen with a fixed sample state and no-op callbacks. The state holds three
 * cities and selects only the one with id "2", so none of the screen's actions do anything here.
 */
package com.dravirix.moa.android.features.onboarding.location.choosecities

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsChooseCitiesScreen {
    /**
     * Declared as a val on an object, so it is initialised once and the same lambda instance is
     * reused on every access.
     */
    val chooseCitiesScreenPreview: @Composable () -> Unit =
        @Composable {
            // selectedCityIds refers to cities by id, so the set containing "2" selects Hamburg.
            val uiState = ChooseCitiesUiState(
                cities = persistentListOf(
                    ChooseCityUiItem(
                        id = "1",
                        name = "Berlin",
                        seoName = "berlin-1",
                        latitude = 52.52,
                        longitude = 13.405,
                    ),
                    ChooseCityUiItem(
                        id = "2",
                        name = "Hamburg",
                        seoName = "hamburg-2",
                        latitude = 53.551,
                        longitude = 9.993,
                    ),
                    ChooseCityUiItem(
                        id = "3",
                        name = "Munich",
                        seoName = "munich-3",
                        latitude = 48.137,
                        longitude = 11.576,
                    )
                ),
                selectedCityIds = setOf("2")
            )

            // Both flags are passed apart from uiState rather than derived from it, so
            // confirmation is off here even though a city is selected.
            ChooseCitiesScreen(
                uiState = uiState,
                canConfirmSelection = false,
                isGeoLocationLoading = false,
                onBackClick = {},
                onConfirmSelectionClick = {},
                onCityClick = {},
                onTryGeoLocationClick = {},
                onRetryClick = {}
            )
        }
}

package com.dravirix.moa.android.features.onboarding.location.choosecities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.dravirix.moa.android.core.ui.composables.list.EDSAppListItem

/**
 * One city row of the choose-cities list: tapping the row or its checkbox toggles the city by id;
 * the selection is read from the UI state, and the last row has no divider.
 */
@Composable
internal fun ChooseCityItem(
    index: Int,
    city: ChooseCityUiItem,
    cities: List<ChooseCityUiItem>,
    uiState: ChooseCitiesUiState,
    onCityToggled: (cityId: String) -> Unit,
) {
    val isSelected = uiState.selectedCityIds.contains(city.id)
    EDSAppListItem(
        label = city.name,
        onClick = remember(onCityToggled, city) { ToggleCityAction(onCityToggled, city) },
        selected = isSelected,
        showDivider = index < cities.lastIndex,
        trailingContent = { CityCheckboxContent(isSelected, onCityToggled, city).invoke() },
    )
}

/*
 * Renders one row of the cities list. It fetches the city at index and marks the row selected when
 * that city's id is in uiState.selectedCityIds. It then shows an EDSAppListItem whose row click
 * and checkbox both report the city id to onCityToggled.
 */
package com.dravirix.moa.android.features.onboarding.location.choosecities

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.dravirix.moa.android.core.ui.composables.list.EDSAppListItem

public class ChooseCitiesScreenChooseCitiesScreenLambdaInlinedItemsIndexedDefaultClosure3x0x3x0x3(
  private val items: List<ChooseCityUiItem>,
  private val uiState: ChooseCitiesUiState,
  private val onCityToggled: (cityId: String) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {

  @Composable
  override operator fun invoke(scope: LazyItemScope, index: Int) {
    val city = items[index]
    val isSelected = uiState.selectedCityIds.contains(city.id)
    // Both callbacks are remembered per pair of onCityToggled and city.
    EDSAppListItem(
      text = city.name,
      onClick = remember(onCityToggled, city) { ToggleCityAction(onCityToggled, city) },
      isSelected = isSelected,
      content = {
        CityCheckboxContent(isSelected, onCityToggled, city).invoke()
      },
    )
  }
}

/*
 * Draws a city's checkbox, checked according to the isSelected flag given at construction, and
 * routes its change events through a ToggleCityCallback for that city.
 */
package com.dravirix.moa.android.features.onboarding.location.choosecities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.dravirix.moa.android.core.ui.composables.checkbox.EDSAppCheckbox

internal class CityCheckboxContent(
    private val isSelected: Boolean,
    private val onCityToggled: (cityId: String) -> Unit,
    private val city: ChooseCityUiItem,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // remember reuses the same callback until onCityToggled or city changes.
        EDSAppCheckbox(
            checked = isSelected,
            onCheckedChange = remember(onCityToggled, city) { ToggleCityCallback(onCityToggled, city) },
        )
    }
}

/*
 * Click handler for a list row that reports the captured city's id to onCityToggled.
 */
package com.dravirix.moa.android.features.onboarding.location.choosecities

internal class ToggleCityAction(
    private val onCityToggled: (cityId: String) -> Unit,
    private val city: ChooseCityUiItem,
) : () -> Unit {

    override fun invoke() {
        onCityToggled.invoke(city.id)
    }
}

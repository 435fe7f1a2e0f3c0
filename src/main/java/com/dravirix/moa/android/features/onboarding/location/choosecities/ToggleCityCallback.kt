/*
 * Checkbox handler that reports the captured city's id to onCityToggled.
 */
package com.dravirix.moa.android.features.onboarding.location.choosecities

internal class ToggleCityCallback(
    private val onCityToggled: (cityId: String) -> Unit,
    private val city: ChooseCityUiItem,
) : (Boolean) -> Unit {

    /**
     * isChecked is not passed on, so the receiver decides the new state.
     */
    override fun invoke(isChecked: Boolean) {
        onCityToggled.invoke(city.id)
    }
}

/*
 * Manages a city-picking screen's state: it loads a list of cities (top cities, or cities near the
 * user's location) together with previously saved city ids, lets the user toggle ids, and submits
 * the changes. Every method reads and writes the single `_uiState` flow, which the UI observes
 * through `uiState`. Loading always goes through `loadCities`, which runs both fetches at once and
 * merges the saved and current selections into the loaded list. Submitting sends both the initial
 * and the current selection, and after a success it makes the submitted selection the new
 * baseline.
 */
package com.dravirix.moa.android.features.onboarding.location.choosecities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.android.core.connect.common.updateWith
import com.dravirix.moa.android.core.connect.logger.AndroidKLogger
import com.dravirix.moa.android.features.onboarding.location.personallocation.domain.LocationRepository
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.common.ServiceResult.Error
import com.dravirix.moa.core.api.common.ServiceResult.Success
import com.dravirix.moa.core.api.language.LanguageService
import com.dravirix.moa.shared.features.onboarding.api.city.OnboardingCityService
import com.dravirix.moa.shared.features.onboarding.api.location.models.OnboardingCity
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChooseCitiesViewModel(
    private val cityService: OnboardingCityService,
    private val locationRepository: LocationRepository,
    private val languageService: LanguageService
) : ViewModel() {

    private val logger = AndroidKLogger(this)

    private val _uiState = MutableStateFlow(ChooseCitiesUiState())
    val uiState: StateFlow<ChooseCitiesUiState> = _uiState.asStateFlow()

    fun loadCitiesIfNeeded() {
        // Skips loading while a request is in flight or once cities are present, so repeated calls
        // do not refetch.
        if (uiState.value.isCitiesLoading || uiState.value.cities.isNotEmpty()) {
            return
        }
        loadCities()
    }

    fun onRetryLoadCities() {
        // Unlike `loadCitiesIfNeeded`, a retry reloads even when cities exist, but it still
        // refuses to start a second concurrent load.
        if (uiState.value.isCitiesLoading) return
        loadCities()
    }

    fun loadCitiesByCurrentLocation() = loadCities(true)

    fun onCityToggled(cityId: String) {
        // Toggling flips membership: with {a}, toggling a gives {} and toggling b gives {a, b}.
        if (cityId.isBlank()) return
        val selectedCityIds = uiState.value.selectedCityIds
        val newSelectedCityIds = if (selectedCityIds.contains(cityId)) {
            selectedCityIds - cityId
        } else {
            selectedCityIds + cityId
        }
        _uiState.updateWith { copy(selectedCityIds = newSelectedCityIds) }
    }

    /**
     * The state snapshot is taken before suspending, so on success the baseline becomes that
     * snapshot; toggles made during the call stay in `selectedCityIds` and differ from the new
     * baseline.
     */
    suspend fun submitSelectedCityIds(): ServiceResult<Unit> {
        val state = _uiState.value
        return cityService.updateSelectedCityIds(
            initialSelectedCityIds = state.initialSelectedCityIds,
            currentSelectedCityIds = state.selectedCityIds
        ).also { resultState ->
            when (resultState) {
                is Success -> {
                    _uiState.updateWith { copy(initialSelectedCityIds = state.selectedCityIds) }
                }

                is Error -> Unit
            }
        }
    }

    private fun loadCities(useCurrentLocation: Boolean = false) {
        viewModelScope.launch {
            // Clearing `isCitiesUnavailable` here hides a previous error while the new attempt
            // runs.
            _uiState.updateWith { copy(isCitiesLoading = true, isCitiesUnavailable = false) }

            try {
                val languageIso = languageService.getServerLanguage()
                // Both fetches run concurrently as children of the launched coroutine.
                val citiesResultDeferred = async {
                    if (!useCurrentLocation) {
                        cityService.loadTopCities(languageIso)
                    } else {
                        // A failed or missing location becomes an `Error`, which the error branch
                        // below reports as unavailable cities.
                        locationRepository
                            .getUserLocation()
                            .getOrNull()
                            ?.let { userLocation ->
                                cityService.loadTopCitiesByLocation(
                                    language = languageIso,
                                    latitude = userLocation.latitude,
                                    longitude = userLocation.longitude
                                )
                            }
                            ?: Error()
                    }

                }
                val selectedCityIdsResultDeferred = async {
                    cityService.loadInitiallySelectedCityIds()
                }

                val citiesResult = citiesResultDeferred.await()
                val initiallySelectedCityIdsResult = selectedCityIdsResultDeferred.await()

                when (citiesResult) {
                    is Success -> {
                        val cities = citiesResult.resultObject.map { it.toUiModel() }.toImmutableList()
                        val citiesIds = cities.map { it.id }.toSet()
                        // A failed selected-ids fetch is only logged and treated as empty, so the
                        // cities still show.
                        val fetchedSelectedCityIds = initiallySelectedCityIdsResult.getSelectedCityIdsOrEmpty()
                        // Keep already known selections, restricted to the cities that were just loaded
                        val initialSelectedIds = _uiState.value.initialSelectedCityIds
                            .takeIf { it.isNotEmpty() }
                            ?.intersect(citiesIds)
                            ?: fetchedSelectedCityIds.intersect(citiesIds)
                        // Example: with loaded cities {a, b, c}, an empty baseline and fetched ids
                        // {a, x}, the baseline becomes {a}. An empty current selection then
                        // becomes {a}, and a current {b, y} becomes {b}. A non-empty set whose
                        // intersection is empty stays empty, because `takeIf` checks the set
                        // before it is intersected.
                        val currentSelectedIds = _uiState.value.selectedCityIds
                            .takeIf { it.isNotEmpty() }
                            ?.intersect(citiesIds)
                            ?: initialSelectedIds

                        _uiState.updateWith {
                            copy(
                                isCitiesLoading = false,
                                isCitiesUnavailable = cities.isEmpty(),
                                cities = cities,
                                selectedCityIds = currentSelectedIds,
                                initialSelectedCityIds = initialSelectedIds
                            )
                        }
                    }

                    is Error -> {
                        logger.e(citiesResult.sdkException) { "Loading predefined cities failed" }
                        _uiState.updateWith {
                            copy(isCitiesLoading = false, isCitiesUnavailable = true)
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e(e) { "Loading predefined cities failed unexpectedly" }
                _uiState.updateWith {
                    copy(isCitiesLoading = false, isCitiesUnavailable = true)
                }
            }
        }
    }

    /**
     * The logger call means a failed fetch is recorded while the caller receives an empty set.
     */
    private fun ServiceResult<out Set<String>>.getSelectedCityIdsOrEmpty() = when (this) {
        is Success -> resultObject
        is Error -> {
            logger.e(sdkException) { "Loading initially selected city ids failed" }
            emptySet()
        }
    }

    /**
     * Copies the domain city field by field into the UI item the screen lists.
     */
    private fun OnboardingCity.toUiModel() = ChooseCityUiItem(
        id = id,
        name = name,
        seoName = seoName,
        latitude = latitude,
        longitude = longitude,
    )
}

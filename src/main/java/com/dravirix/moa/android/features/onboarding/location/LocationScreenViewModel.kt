/*
 * Runs the onboarding location step, where the user can turn on their current location through the
 * runtime permission, pick cities from a loaded list, or do both before moving on. Every change
 * goes into one LocationUiState flow. A use-current-location call returns true when the screen
 * should launch the system permission request, and handleLocationPermissionResult then applies the
 * answer and may resume submission through pendingPermissionAction. Submission runs on
 * ioDispatcher: the current location is saved first, then the city selection when heading home.
 * shouldContinue is then raised, and the screen clears it with onContinueHandled.
 */
package com.dravirix.moa.android.features.onboarding.location

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.android.core.connect.common.updateWith
import com.dravirix.moa.android.core.connect.logger.AndroidKLogger
import com.dravirix.moa.android.features.onboarding.location.choosecities.ChooseCitiesUiState
import com.dravirix.moa.android.features.onboarding.location.choosecities.ChooseCityUiItem
import com.dravirix.moa.android.features.onboarding.location.personallocation.domain.PersonalLocationService
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.language.LanguageService
import com.dravirix.moa.shared.features.onboarding.api.city.OnboardingCityService
import com.dravirix.moa.shared.features.onboarding.api.location.models.OnboardingCity
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Every service call that may block runs on ioDispatcher, which defaults to Dispatchers.IO.
 */
class LocationScreenViewModel(
    private val personalLocationService: PersonalLocationService,
    internal val cityService: OnboardingCityService,
    private val languageService: LanguageService,
    private val trackingService: TrackingService,
    private val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    private val logger = AndroidKLogger(this)
    /**
     * Single source of screen state; all writes go through updateWith with a copy of the current
     * value.
     */
    private val _uiState = MutableStateFlow(LocationUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Bridges the call that returns true (permission request launched) and the later result
     * callback. It is a plain field, so unlike the denial flag it does not survive process
     * recreation.
     */
    private var pendingPermissionAction = PendingPermissionAction.NONE
    /**
     * Stored in savedStateHandle and read as false while the key is absent. It becomes true on
     * every non-granted result and false on every granted one, and it decides whether a new
     * request is made or the denied dialog is shown.
     */
    private var hasUserLocationPermissionDenied: Boolean
        get() = savedStateHandle[KEY_LOCATION_PERMISSION_DENIED] ?: false
        set(value) {
            savedStateHandle[KEY_LOCATION_PERMISSION_DENIED] = value
        }

    /**
     * A true result means the caller must request the permission and arm a CONTINUE for the result
     * callback. For example, with permission granted and GPS on, location becomes selected, the
     * result is false, and only the location is submitted (continueToHome = false) without
     * touching cities.
     */
    fun onUseCurrentLocationFromPersonalLocationScreen(
        isPermissionGranted: Boolean,
        isLocationEnabled: Boolean,
        shouldShowPermissionRationale: Boolean,
    ): Boolean =
        onUseCurrentLocationClicked(isPermissionGranted, isLocationEnabled, shouldShowPermissionRationale).also {
            pendingPermissionAction = if (it) PendingPermissionAction.CONTINUE else PendingPermissionAction.NONE
            if (!it && _uiState.value.isCurrentLocationSelected) {
                submitSelectionsAndContinue(continueToHome = false)
            }
        }

    /**
     * Same flow as the personal-location variant, but an immediate submission also saves the
     * chosen cities (continueToHome = true).
     */
    fun onUseCurrentLocationFromChooseCitiesScreen(
        isPermissionGranted: Boolean,
        isLocationEnabled: Boolean,
        shouldShowPermissionRationale: Boolean,
    ): Boolean =
        onUseCurrentLocationClicked(isPermissionGranted, isLocationEnabled, shouldShowPermissionRationale).also {
            pendingPermissionAction = if (it) PendingPermissionAction.CONTINUE else PendingPermissionAction.NONE
            if (!it && _uiState.value.isCurrentLocationSelected) {
                submitSelectionsAndContinue(continueToHome = true)
            }
        }

    /**
     * Applies the answer first so isCurrentLocationSelected is current, then continues only for a
     * request armed by a use-current-location call. The home-or-not decision comes from the
     * content now showing.
     */
    fun handleLocationPermissionResult(
        isGranted: Boolean,
        isLocationEnabled: Boolean,
        shouldShowPermissionRationale: Boolean,
    ) {
        applyLocationPermissionResult(isGranted, isLocationEnabled, shouldShowPermissionRationale)
        if (isGranted && isLocationEnabled && _uiState.value.isCurrentLocationSelected) {
            when (pendingPermissionAction) {
                PendingPermissionAction.NONE -> Unit
                PendingPermissionAction.CONTINUE ->
                    submitSelectionsAndContinue(
                        continueToHome = _uiState.value.screenContent == LocationScreenContent.CHOOSE_CITIES,
                    )
            }
        }
        // Cleared on every path so a later, unrelated permission result cannot trigger a
        // submission.
        pendingPermissionAction = PendingPermissionAction.NONE
    }

    /**
     * Also dismisses any save-failed dialog; cities are fetched only when none are loaded or
     * loading.
     */
    fun onChooseCityClicked() {
        _uiState.updateWith {
            copy(
                screenContent = LocationScreenContent.CHOOSE_CITIES,
                showLocationSaveFailedDialog = false,
            )
        }
        loadCitiesIfNeeded()
    }

    fun onRetryLoadCities() {
        // Stops a second concurrent load from racing the first over the same state.
        if (_uiState.value.chooseCitiesUiState.isCitiesLoading) return
        loadCities()
    }

    fun onCityToggled(cityId: String) {
        // Blank ids are ignored. Otherwise the id is toggled, so {a, b} with b becomes {a}, and
        // {a} with c becomes {a, c}.
        if (cityId.isBlank()) return
        val cityUiState = _uiState.value.chooseCitiesUiState
        val selectedCityIds =
            if (cityId in cityUiState.selectedCityIds) {
                cityUiState.selectedCityIds - cityId
            } else {
                cityUiState.selectedCityIds + cityId
            }
        updateChooseCitiesUiState {
            it.copy(
                selectedCityIds = selectedCityIds,
            )
        }
        // Keeps the quantity user property in step with every toggle.
        trackFavoritesLocationQuantity()
    }

    fun trackChooseCitiesScreenView() {
        trackingService.logScreen(screenName = "onboarding_location_citylist")
        trackFavoritesLocationQuantity()
    }

    fun trackPersonalLocationScreenView() {
        trackingService.logScreen(screenName = "onboarding_location")
    }

    fun trackChooseCitiesCityClick() {
        trackingService.logEvent(
            eventName = "click_event",
            params =
                mapOf(
                    "category" to "onboarding",
                    "subcategory" to "location",
                    "element_selected" to "city_selected",
                ),
        )
    }

    fun trackChooseCitiesUseCurrentLocationClick() {
        trackingService.logEvent(
            eventName = "click_event",
            params =
                mapOf(
                    "category" to "onboarding",
                    "subcategory" to "location",
                    "element_selected" to "use_current_location",
                ),
        )
    }

    fun trackPersonalLocationUseCurrentLocationClick() {
        trackingService.logEvent(
            eventName = "click_event",
            params =
                mapOf(
                    "category" to "onboarding",
                    "subcategory" to "location",
                    "element_selected" to "use_current_location",
                ),
        )
    }

    fun trackPersonalLocationChooseCityClick() {
        trackingService.logEvent(
            eventName = "click_event",
            params =
                mapOf(
                    "category" to "onboarding",
                    "subcategory" to "location",
                    "element_selected" to "choose_city",
                ),
        )
    }

    fun onContinueFromChooseCitiesClicked() {
        submitSelectionsAndContinue(continueToHome = true)
    }

    fun onRetrySubmitClicked() {
        // Retries the same kind of submission the visible content would start: cities are included
        // only on the choose-cities content.
        submitSelectionsAndContinue(continueToHome = _uiState.value.screenContent == LocationScreenContent.CHOOSE_CITIES)
    }

    fun onContinueHandled() {
        // The screen must call this after acting on shouldContinue; otherwise the flag stays true
        // and would fire again.
        _uiState.updateWith { copy(shouldContinue = false) }
    }

    fun hideLocationPermissionDeniedDialog() {
        _uiState.updateWith { copy(showLocationPermissionDeniedDialog = false) }
    }

    fun hideGPSDisabledDialog() {
        _uiState.updateWith { copy(showGPSDisabledDialog = false) }
    }

    fun hideLocationSaveFailedDialog() {
        _uiState.updateWith { copy(showLocationSaveFailedDialog = false) }
    }

    /**
     * Branch order matters. An already selected current location is switched off first, whatever
     * the permission. A granted permission is applied directly and may show the GPS dialog. After
     * an earlier denial with no rationale required, the denied dialog is shown instead of a
     * request. When no denial is recorded, a missing rationale may just mean the permission was
     * never asked for, so the else branch requests it.
     */
    private fun onUseCurrentLocationClicked(
        isPermissionGranted: Boolean,
        isLocationEnabled: Boolean,
        shouldShowPermissionRationale: Boolean,
    ): Boolean =
        when {
            _uiState.value.isCurrentLocationSelected -> {
                _uiState.updateWith {
                    copy(
                        isCurrentLocationSelected = false,
                    )
                }
                trackFavoritesLocationQuantity()
                false
            }

            isPermissionGranted -> {
                applyLocationPermissionResult(
                    isPermissionGranted = true,
                    isLocationEnabled = isLocationEnabled,
                    shouldShowPermissionRationale = shouldShowPermissionRationale,
                )
                false
            }

            hasUserLocationPermissionDenied ->
                if (shouldShowPermissionRationale) {
                    true
                } else {
                    _uiState.updateWith {
                        copy(
                            showLocationPermissionDeniedDialog = true,
                        )
                    }
                    false
                }

            else -> true
        }

    /**
     * Maps the four permission/GPS combinations onto state. Example: not granted with rationale
     * true falls to the last branch, which records the denial and deselects location but shows no
     * dialog. Not granted with rationale false also shows the denied dialog.
     */
    private fun applyLocationPermissionResult(
        isPermissionGranted: Boolean,
        isLocationEnabled: Boolean,
        shouldShowPermissionRationale: Boolean,
    ) {
        // Records the granted/denied property before the state changes; the quantity is recorded
        // after them.
        trackLocationPermissionUserProperty(isPermissionGranted)
        when {
            isPermissionGranted && isLocationEnabled -> {
                hasUserLocationPermissionDenied = false
                _uiState.updateWith {
                    copy(
                        isCurrentLocationSelected = true,
                        showGPSDisabledDialog = false,
                    )
                }
            }

            isPermissionGranted && !isLocationEnabled -> {
                hasUserLocationPermissionDenied = false
                _uiState.updateWith {
                    copy(
                        isCurrentLocationSelected = false,
                        showGPSDisabledDialog = true,
                    )
                }
            }

            !isPermissionGranted && !shouldShowPermissionRationale -> {
                hasUserLocationPermissionDenied = true
                _uiState.updateWith {
                    copy(
                        isCurrentLocationSelected = false,
                        showLocationPermissionDeniedDialog = true,
                    )
                }
            }

            else -> {
                hasUserLocationPermissionDenied = true
                _uiState.updateWith {
                    copy(
                        isCurrentLocationSelected = false,
                    )
                }
            }
        }
        trackFavoritesLocationQuantity()
    }

    /**
     * The isSubmitting guard drops taps while a submission is running. The location is saved
     * before cities, and any error stops the chain before shouldContinue, showing the save-failed
     * dialog instead.
     */
    private fun submitSelectionsAndContinue(continueToHome: Boolean) {
        if (_uiState.value.isSubmitting) return
        viewModelScope.launch {
            setSubmitting(isSubmitting = true)
            // Dismisses a dialog left from an earlier failure before the retry starts.
            hideLocationSaveFailedDialog()
            try {
                val result =
                    withContext(ioDispatcher) {
                        submitCurrentLocationIfSelected()
                    }
                when (result) {
                    is ServiceResult.Success -> Unit
                    is ServiceResult.Error -> {
                        showLocationSaveFailedDialog()
                        return@launch
                    }
                }
                if (continueToHome) {
                    val cityResult =
                        withContext(ioDispatcher) {
                            submitSelectedCityIds()
                        }
                    when (cityResult) {
                        is ServiceResult.Success -> Unit
                        is ServiceResult.Error -> {
                            showLocationSaveFailedDialog()
                            return@launch
                        }
                    }
                }
                _uiState.updateWith {
                    copy(shouldContinue = true)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e(e) { "Submitting location selections failed unexpectedly" }
                showLocationSaveFailedDialog()
            } finally {
                setSubmitting(isSubmitting = false)
            }
        }
    }

    private fun showLocationSaveFailedDialog() {
        _uiState.updateWith {
            copy(
                showLocationSaveFailedDialog = true,
            )
        }
    }

    private fun setSubmitting(isSubmitting: Boolean) {
        _uiState.updateWith {
            copy(
                isSubmitting = isSubmitting,
            )
        }
    }

    /**
     * Returns success without a service call when current location is not selected, so the city
     * step can still run.
     */
    internal suspend fun submitCurrentLocationIfSelected(): ServiceResult<Unit> {
        if (!_uiState.value.isCurrentLocationSelected) return ServiceResult.Success(Unit)
        return personalLocationService.submitUserLocation()
    }

    /**
     * Sends both the baseline and the current selection. On success the submitted set becomes the
     * new baseline, so a later submit starts from what was just stored. The snapshot is taken
     * before the call, so toggles made during the request are not folded into that baseline.
     */
    internal suspend fun submitSelectedCityIds(): ServiceResult<Unit> {
        val chooseCitiesUiState = _uiState.value.chooseCitiesUiState
        val result =
            cityService.updateSelectedCityIds(
                initialSelectedCityIds = chooseCitiesUiState.initialSelectedCityIds,
                currentSelectedCityIds = chooseCitiesUiState.selectedCityIds,
            )
        if (result is ServiceResult.Success) {
            updateChooseCitiesUiState {
                it.copy(
                    initialSelectedCityIds = chooseCitiesUiState.selectedCityIds,
                )
            }
        }
        return result
    }

    /**
     * Skips loading while a load is running or cities exist; an empty list leaves cities empty, so
     * reopening the content tries again.
     */
    private fun loadCitiesIfNeeded() {
        val cityUiState = _uiState.value.chooseCitiesUiState
        if (cityUiState.isCitiesLoading || cityUiState.cities.isNotEmpty()) return
        loadCities()
    }

    /**
     * Fetches top cities and the saved selection in parallel and awaits both. A failed selection
     * lookup only yields an empty set, but a failed city list marks cities as unavailable.
     */
    private fun loadCities() {
        viewModelScope.launch {
            updateChooseCitiesUiState {
                it.copy(
                    isCitiesLoading = true,
                    isCitiesUnavailable = false,
                )
            }

            try {
                val language = languageService.getServerLanguage()
                val predefinedCitiesDeferred =
                    async(ioDispatcher) {
                        cityService.loadTopCities(language)
                    }
                val selectedCityIdsDeferred =
                    async(ioDispatcher) {
                        cityService.loadInitiallySelectedCityIds()
                    }

                val predefinedCitiesResult = predefinedCitiesDeferred.await()
                val selectedCityIdsResult = selectedCityIdsDeferred.await()

                when (predefinedCitiesResult) {
                    is ServiceResult.Success -> {
                        val cities =
                            predefinedCitiesResult.resultObject
                                .map(::toUiModel)
                                .toImmutableList()
                        val predefinedCityIds = cities.map { city -> city.id }.toSet()
                        val previousSelectedCityIds = getSelectedCityIdsOrEmpty(selectedCityIdsResult)
                        val chooseCitiesUiState = _uiState.value.chooseCitiesUiState
                        // An existing baseline is kept, otherwise the saved one is used, and
                        // either is trimmed to the loaded ids. Example: saved {x, y, z} with
                        // loaded {x, y} gives baseline {x, y}. A non-empty current selection is
                        // likewise trimmed, and an empty one takes the baseline.
                        val initialSelectedCityIds =
                            if (chooseCitiesUiState.initialSelectedCityIds.isEmpty()) {
                                previousSelectedCityIds.intersect(predefinedCityIds)
                            } else {
                                chooseCitiesUiState.initialSelectedCityIds.intersect(predefinedCityIds)
                            }
                        val selectedCityIds =
                            if (chooseCitiesUiState.selectedCityIds.isEmpty()) {
                                initialSelectedCityIds
                            } else {
                                chooseCitiesUiState.selectedCityIds.intersect(predefinedCityIds)
                            }
                        updateChooseCitiesUiState {
                            it.copy(
                                isCitiesLoading = false,
                                isCitiesUnavailable = cities.isEmpty(),
                                cities = cities,
                                initialSelectedCityIds = initialSelectedCityIds,
                                selectedCityIds = selectedCityIds,
                            )
                        }
                        trackFavoritesLocationQuantity()
                    }

                    is ServiceResult.Error -> {
                        logger.e(predefinedCitiesResult.sdkException) { "Loading predefined cities failed" }
                        updateChooseCitiesUiState {
                            it.copy(
                                isCitiesLoading = false,
                                isCitiesUnavailable = true,
                            )
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e(e) { "Loading predefined cities failed unexpectedly" }
                updateChooseCitiesUiState {
                    it.copy(
                        isCitiesLoading = false,
                        isCitiesUnavailable = true,
                    )
                }
            }
        }
    }

    /**
     * Applies a change to the nested choose-cities state while the rest of LocationUiState stays
     * as it is.
     */
    private fun updateChooseCitiesUiState(update: (ChooseCitiesUiState) -> ChooseCitiesUiState) {
        _uiState.updateWith {
            copy(
                chooseCitiesUiState = update(chooseCitiesUiState),
            )
        }
    }

    /**
     * Counts chosen cities plus one when current location is selected. Example: 2 cities with
     * location selected gives "3", and without it "2".
     */
    private fun trackFavoritesLocationQuantity() {
        val state = _uiState.value
        val selectedNonFavoriteCityCount = state.chooseCitiesUiState.selectedCityIds.size
        val currentLocationCount = if (state.isCurrentLocationSelected) 1 else 0
        val favoritesLocationQuantity = selectedNonFavoriteCityCount + currentLocationCount
        trackingService.setUserProperty(
            key = "favorites_location_qty",
            value = favoritesLocationQuantity.toString(),
        )
    }

    private fun trackLocationPermissionUserProperty(isPermissionGranted: Boolean) {
        trackingService.setUserProperty(
            key = "location_permission",
            value = if (isPermissionGranted) "granted" else "denied",
        )
    }

    /**
     * An error is logged and read as "nothing selected before", so loading still finishes.
     */
    private fun getSelectedCityIdsOrEmpty(result: ServiceResult<Set<String>>): Set<String> =
        when (result) {
            is ServiceResult.Success -> result.resultObject
            is ServiceResult.Error -> {
                logger.e(result.sdkException) { "Loading initially selected city ids failed" }
                emptySet()
            }
        }

    private fun toUiModel(city: OnboardingCity): ChooseCityUiItem =
        ChooseCityUiItem(
            id = city.id,
            name = city.name,
            seoName = city.seoName,
            latitude = city.latitude,
            longitude = city.longitude,
        )

    /**
     * NONE leaves a permission result without follow-up; CONTINUE makes a full grant submit.
     */
    private enum class PendingPermissionAction {
        NONE,
        CONTINUE,
    }

    private companion object {
        /**
         * Key under which the denial flag lives in savedStateHandle.
         */
        const val KEY_LOCATION_PERMISSION_DENIED = "location_permission_denied"
    }
}

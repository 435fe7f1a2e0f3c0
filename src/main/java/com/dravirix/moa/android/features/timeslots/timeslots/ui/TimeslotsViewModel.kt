/*
 * Drives a timeslot booking screen. It loads one event series, picks a starting event, and loads
 * that event with or without a promotion. It then maps the event into UI state, picks a timeslot
 * and builds a cart manager that feeds the price categories and checkout. Each part of the screen
 * lives in its own MutableStateFlow, and all of them are merged into uiState, whose onStart starts
 * the series load until one has succeeded. Event loads share the single eventLoadingJob, and each
 * new load cancels the previous one, so only the most recent selection can write event state.
 * Navigation runs in viewModelScope through the coordinator, and some navigations arm a delayed
 * full-screen spinner.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.android.core.connect.common.asErrorTranslatable
import com.dravirix.moa.android.core.connect.common.combine
import com.dravirix.moa.android.core.connect.common.stateInLifecycleAware
import com.dravirix.moa.android.core.connect.common.updateWith
import com.dravirix.moa.android.core.connect.feedback.DeviceHapticFeedbackService
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.Translator
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.connect.logger.AndroidKLogger
import com.dravirix.moa.android.core.connect.navigation.Coordinator
import com.dravirix.moa.android.core.connect.navigation.NavigationEvent
import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEvent
import com.dravirix.moa.android.features.timeslots.timeslots.domain.GetBasketCountUseCase
import com.dravirix.moa.android.features.timeslots.timeslots.domain.TimeslotsAddToCartRequestUseCase
import com.dravirix.moa.android.features.timeslots.timeslots.ui.checkout.TimeslotsCheckoutState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotEventSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotEventState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotSeriesEventUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotsEventAvailabilityUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotsPriceCategoryId
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.TimeslotsEventSeriesState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.PromotionCode
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.TimeslotEventPromotionUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state.PromotionUnavailableForEventDialogState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state.TimeslotEventPromotionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.PriceCategoryState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TicketSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotReductionUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.TimeslotAdditionalInfoState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo.TimeslotsDispatchInfoDialogParams
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotUiModel
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.core.api.error.VisibleSDKException
import com.dravirix.moa.shared.features.timeslots.api.TimeslotsService
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.TimeslotCartManager
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEvent
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEventWithPromotionResult
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.TimeslotEventSeries
import java.time.ZoneId
import java.util.concurrent.CancellationException
import kotlin.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

/**
 * Screen state holder for one event series. eventSeriesId is fixed for the whole lifetime, and
 * initialEventId only sets which event is preselected if it is available. The two use cases handle
 * adding to the basket and reading the basket count.
 */
internal class TimeslotsViewModel(
    private val timeslotsService: TimeslotsService,
    private val coordinator: Coordinator,
    internal val deviceHapticFeedbackService: DeviceHapticFeedbackService,
    private val eventSeriesId: String,
    private val initialEventId: String?,
    private val translator: Translator,
    private val timeslotsAddToCartRequestUseCase: TimeslotsAddToCartRequestUseCase,
    private val getBasketCountUseCase: GetBasketCountUseCase
) : ViewModel() {

    private companion object {
        /**
         * Grace period before the blocking spinner appears. If hideLoadingSpinner is called or a
         * new spinner request arrives within 400 ms, the spinner never shows.
         */
        private const val CONTENT_LOADING_SPINNER_DELAY_IN_MS: Long = 400
    }

    private val logger = AndroidKLogger(this)
    /**
     * Holds the one running event load, whether plain or with a promotion. Both loaders cancel it
     * before starting, so a slow reply for an earlier event cannot overwrite a newer one.
     */
    private var eventLoadingJob: Job? = null
    /**
     * Starts as Loading, so the screen shows a loading state before the first series request has
     * even started.
     */
    private val _eventSeriesState =
        MutableStateFlow<TimeslotsEventSeriesState>(TimeslotsEventSeriesState.Loading)
    /**
     * Stays Idle until an event is selected; if the series has no available event, it never leaves
     * Idle.
     */
    private val _eventState = MutableStateFlow<TimeslotEventState>(TimeslotEventState.Idle)
    /**
     * Holds the selected event date and the whole promotion state (selected, activated,
     * activating, error flags, one-time events).
     */
    private val _eventSelectionStateFlow =
        MutableStateFlow(TimeslotEventSelectionState())
    /**
     * Holds only the selected timeslot, which selectEvent resets before each new event load.
     */
    private val _timeslotSelectionStateFlow =
        MutableStateFlow(TimeslotSelectionState())
    /**
     * Selected price category plus dialog and one-time event flags. It also feeds
     * _priceCategoryState, so a change here recomputes the price categories.
     */
    internal val _ticketSelectionState = MutableStateFlow(
        TicketSelectionState()
    )
    private val _timeslotAdditionalInfoState =
        MutableStateFlow(TimeslotAdditionalInfoState())
    /**
     * Written only by showLoadingSpinner after its delay, and by hideLoadingSpinner.
     */
    private val _showScreenBlockingLoadingSpinner = MutableStateFlow(false)
    private val _checkoutState = MutableStateFlow(TimeslotsCheckoutState())

    /**
     * Null whenever no timeslot is selected, no event data is loaded, or the selected id is
     * missing from the event. Every write restarts the price category pipeline and the collector
     * started in init.
     */
    private val _cartItemManager = MutableStateFlow<TimeslotCartManager?>(null)
    /**
     * The flow built from each manager comes from transformLatest, so replacing the manager drops
     * the work on the old one. The result is combined with the ticket selection and held as state,
     * starting from an empty PriceCategoryState.
     */
    private val _priceCategoryState: StateFlow<PriceCategoryState> =
        TimeslotsViewModelSpecialInlinedMapClosure(
            _cartItemManager.transformLatest(TimeslotsViewModelSpecialInlinedFlatMapLatestClosure())
        )
            .combine(_ticketSelectionState, TimeslotsViewModel_priceCategoryStateClosure3())
            .stateInLifecycleAware(
                viewModelScope,
                PriceCategoryState()
            )

    /**
     * The pending delayed-spinner coroutine; kept so a later show or hide can cancel it.
     */
    private var howLoadingSpinnerJob: Job? = null

    /**
     * Set only after a successful series load, so a failed load runs again the next time the
     * combined flow starts collecting.
     */
    private var hasEventSeriesDataBeenInitialized: Boolean = false

    /**
     * Suppresses repeated requests to open the series info while one navigation is still running.
     * It is cleared in invokeOnCompletion, which may run on a different thread than the caller,
     * hence the volatile field.
     */
    @Volatile
    private var isNavigatingToEventSeriesMore = false

    /**
     * Any change in one of the nine sources emits a new TimeslotsState built by the given closure.
     * flowOn moves the combining onto Dispatchers.Default, and the initial value is an empty
     * TimeslotsState.
     */
    val uiState: StateFlow<TimeslotsState> =
        combine(
            _eventSeriesState.asStateFlow(),
            _eventState.asStateFlow(),
            _eventSelectionStateFlow.asStateFlow(),
            _timeslotSelectionStateFlow.asStateFlow(),
            _ticketSelectionState.asStateFlow(),
            _timeslotAdditionalInfoState.asStateFlow(),
            _showScreenBlockingLoadingSpinner.asStateFlow(),
            _priceCategoryState,
            _checkoutState.asStateFlow(),
            TimeslotsViewModelUiStateClosure(),
        )
            .onStart {
                // Runs every time the upstream starts collecting, but after the first successful
                // load the flag prevents the series from being fetched again.
                if (!hasEventSeriesDataBeenInitialized) {
                    loadEventSeries()
                }
            }
            .flowOn(Dispatchers.Default)
            .stateInLifecycleAware(viewModelScope, TimeslotsState())

    init {
        // Handles each non-null cart manager with collectLatest. A newer manager cancels the
        // handling of the previous one, and null values (no timeslot) are skipped rather than
        // handled.
        viewModelScope.launch {
            _cartItemManager
                .filterNotNull()
                .collectLatest(TimeslotsViewModelClosure1x1(this@TimeslotsViewModel))
        }
    }

    /**
     * Puts the selected timeslot's cart request into the basket for the given price category. On
     * success it refreshes the basket count and navigates to checkout; on failure it stores an
     * error to show. isLoading is set first and cleared by the completion handler, however the
     * coroutine ends.
     */
    fun proceedToCheckout(priceCategoryId: String) {
        viewModelScope.launch {
            _checkoutState.updateWith {
                copy(isLoading = true)
            }

            // Both early returns show no error; the completion handler still clears isLoading, so
            // the button does not stay busy.
            val cartItemManager = _cartItemManager.value ?: return@launch
            val addToCartRequest = cartItemManager.getTimeslotCartRequest(priceCategoryId) ?: return@launch

            // Success runs the count update before navigating, so the new count is already in
            // state when the checkout opens.
            when (val result = timeslotsAddToCartRequestUseCase.call(addToCartRequest)) {
                is ServiceResult.Success -> {
                    updateBasketCount()
                    showBasketWithLoginForm()
                }

                is ServiceResult.Error -> {
                    // Only a VisibleSDKException carries a message meant for display; any other
                    // failure is shown as the generic unknown error.
                    val errorMessage = (result.sdkException as? VisibleSDKException)?.errorMessage ?: CommonErrorMessage.UNKNOWN
                    _checkoutState.updateWith {
                        copy(showError = errorMessage.asTranslatable())
                    }
                }
            }
        }.invokeOnCompletion { _checkoutState.updateWith { copy(isLoading = false) } }
    }

    /**
     * Reads the count synchronously from the use case and stores it in the checkout state; it is
     * also called after a successful add to cart.
     */
    fun updateBasketCount() {
        val basketCount = getBasketCountUseCase.call()
        _checkoutState.updateWith {
            copy(basketCount = basketCount)
        }
    }

    /**
     * Stores the chosen date and clears the timeslot selection. Because the selection is cleared,
     * the coming load sees no previous timeslot and preselects the first available one. It then
     * loads the event, with the promotion only when that promotion is already active.
     */
    fun selectEvent(timeslotSeriesEventUiModel: TimeslotSeriesEventUiModel) {
        _eventSelectionStateFlow.updateWith {
            copy(selectedEventDate = timeslotSeriesEventUiModel)
        }
        _timeslotSelectionStateFlow.value = TimeslotSelectionState()

        val eventPromotionState = _eventSelectionStateFlow.value.eventPromotionState
        val selectedPromotion = eventPromotionState.selectedEventPromotion
        val activatedPromotion = eventPromotionState.activatedPromotion
        // Example: selected promotion A with activated promotion A and code C reloads with A and
        // C. Selected A but nothing activated, or activated B, takes the plain path, whose success
        // resets the whole promotion state.
        if (selectedPromotion == null || activatedPromotion?.first?.id != selectedPromotion.id) {
            loadEvent(
                isReload = false,
                selectedTimeslotSeriesEvent = timeslotSeriesEventUiModel,
            )
        } else {
            loadEventWithPromotion(
                selectedPromotion = activatedPromotion.first,
                promotionCode = activatedPromotion.second,
                isReload = false,
                selectedTimeslotSeriesEvent = timeslotSeriesEventUiModel,
            )
        }
    }

    /**
     * Sets the timeslot, preselects its first available ticket category, clears any pending
     * max-tickets event, and then rebuilds the cart manager for the new timeslot.
     */
    fun selectTimeslot(timeslot: TimeslotUiModel) {
        _timeslotSelectionStateFlow.updateWith {
            copy(
                selectedTimeslot = timeslot,
            )
        }
        // Example: categories [X unavailable, Y available, Z available] select Y. If no category
        // is available, the selection becomes null.
        val defaultPriceCategoryId = timeslot.ticketCategories.firstOrNull {
            it.isAvailable
        }?.priceCategoryId
        _ticketSelectionState.updateWith {
            copy(
                selectedTicketCategoryId = defaultPriceCategoryId,
                onMaxAllowedTicketsHit = OneTimeEvent.Consumed,
            )
        }
        updateCartItemManagerWithSelectedTimeslot()
    }

    /**
     * Builds the cart manager from the raw event held in the Data state. The selected id is looked
     * up across regular and flex timeslots together. Any missing piece (no selection, no Data, no
     * raw event, or no matching id) stores null, which stops the price category pipeline.
     */
    private fun updateCartItemManagerWithSelectedTimeslot() {
        val data = _eventState.value as? TimeslotEventState.Data
        val selectedTimeslotId = _timeslotSelectionStateFlow.value.selectedTimeslot?.id

        val newCartItemManager = if (selectedTimeslotId == null || data == null) {
            null
        } else {
            data.kmpTimeslotEvent?.let { event ->
                val timeslots = (event.timeslots.orEmpty() + event.flexDayTimeslots.orEmpty())
                val selectedTimeSlot = timeslots.firstOrNull { it.id == selectedTimeslotId }

                selectedTimeSlot?.let {
                    timeslotsService.getManager(
                        it,
                        data.kmpTimeslotEvent.comboDeals.orEmpty(),
                        data.kmpTimeslotEvent
                    )
                }
            }
        }

        _cartItemManager.value = newCartItemManager
    }

    /**
     * The spinner is armed before navigating, so it only appears if the navigation takes longer
     * than the grace period.
     */
    private suspend fun showBasketWithLoginForm() {
        showLoadingSpinner()
        coordinator.navigate(NavigationEvent.GoToDefaultCheckout)
    }

    /**
     * Changes only the category; the cart manager stays the same, and the price category state
     * updates through its combine with this flow.
     */
    fun selectPriceCategory(priceCategoryId: TimeslotsPriceCategoryId) {
        _ticketSelectionState.updateWith {
            copy(
                selectedTicketCategoryId = priceCategoryId,
            )
        }
    }

    /**
     * Does nothing when the id matches the current selection, including when both are null. With
     * no selected event, none of the branches match, so the call has no effect.
     */
    fun selectPromotion(promotion: TimeslotEventPromotionUiModel?) {
        val selectedPromotionId = promotion?.id
        val currentSelectedPromotionId =
            _eventSelectionStateFlow.value.eventPromotionState.selectedEventPromotion?.id
        // Example: promotion P is activated and the user clears the selection. The third branch
        // then reloads the plain event; without an earlier activation, only the promotion state is
        // reset.
        if (selectedPromotionId != currentSelectedPromotionId) {
            val currentSelectedEvent = _eventSelectionStateFlow.value.selectedEventDate

            when {
                //Select a different promotion -> apply it if not closed
                currentSelectedEvent != null && promotion != null && !promotion.closed -> {
                    loadEventWithPromotion(
                        selectedPromotion = promotion,
                        promotionCode = null,
                        isReload = true,
                        selectedTimeslotSeriesEvent = currentSelectedEvent
                    )
                }

                //Promotion is closed -> only mark it as selected
                currentSelectedEvent != null && promotion != null && promotion.closed -> {
                    _eventSelectionStateFlow.updateWith {
                        copy(
                            eventPromotionState = eventPromotionState.copy(
                                selectedEventPromotion = promotion,
                                isActivatingPromotion = false,
                                hasInvalidPromotionCodeError = false
                            )
                        )
                    }
                }

                //Remove promotion after one was previously activated
                currentSelectedEvent != null
                        && promotion == null
                        && _eventSelectionStateFlow.value.eventPromotionState.activatedPromotion != null -> {
                    loadEvent(
                        isReload = true,
                        selectedTimeslotSeriesEvent = currentSelectedEvent
                    )
                }

                //No promotion was activated -> just reset the promotion state
                currentSelectedEvent != null && promotion == null
                        && _eventSelectionStateFlow.value.eventPromotionState.activatedPromotion == null -> {
                    _eventSelectionStateFlow.updateWith {
                        copy(eventPromotionState = TimeslotEventPromotionState())
                    }
                }
            }
        }
    }

    /**
     * Applies a typed code to the currently selected promotion for the selected event. Without an
     * event or a selected promotion, it logs a warning and does nothing.
     */
    fun activatePromotionForSelectedEvent(promotionCode: PromotionCode) {
        val currentSelectedEventDate =
            _eventSelectionStateFlow.value.selectedEventDate
        if (currentSelectedEventDate == null) {
            logger.w {
                "Tried to activate a promotion while not having a event selected"
            }
            return
        }
        val selectedPromotion =
            _eventSelectionStateFlow.value.eventPromotionState.selectedEventPromotion
        if (selectedPromotion == null) {
            logger.w {
                "Tried to activate a promotion while not having a promotion selected"
            }
            return
        }
        // Passed as a reload, so the current event data stays visible while the code is checked,
        // and success fires the activation one-time event.
        loadEventWithPromotion(
            selectedPromotion = selectedPromotion,
            promotionCode = promotionCode,
            isReload = true,
            selectedTimeslotSeriesEvent = currentSelectedEventDate
        )
    }

    /**
     * navigate is a suspend call, so each navigation is launched in viewModelScope.
     */
    fun showVenueInfo(venueGroupId: String) {
        viewModelScope.launch {
            coordinator.navigate(NavigationEvent.GoToVenueScreen(venueGroupId))
        }
    }

    fun showTicketSelectionInfo(ticketInfoUrl: String) {
        viewModelScope.launch {
            coordinator.navigate(
                NavigationEvent.GoToWebView(
                    url = ticketInfoUrl,
                    title = ""
                )
            )
        }
    }

    /**
     * Only showDialog changes; the dispatch infos and button visibility set by the last event load
     * are kept.
     */
    fun showDispatchInfo() {
        _timeslotAdditionalInfoState.updateWith {
            copy(
                dispatchInfoParams = dispatchInfoParams.copy(
                    showDialog = true
                )
            )
        }
    }

    /**
     * Mirror of showDispatchInfo; the infos stay for the next time the dialog opens.
     */
    fun hideDispatchInfo() {
        _timeslotAdditionalInfoState.updateWith {
            copy(
                dispatchInfoParams = dispatchInfoParams.copy(
                    showDialog = false
                )
            )
        }
    }

    /**
     * The title is translated before navigating. The spinner is armed only when navigate returns
     * true, which this code treats as the destination loading its content.
     */
    fun showEventInfo() {
        viewModelScope.launch {
            val eventDetailTitle = translator.convert(TextRes.Timeslots.ADDITIONAL_INFO_EVENTINFO_TITLE.asTranslatable())
            val isShowingLoadingIndicator = coordinator.navigate(
                NavigationEvent.GoToEventSeriesDetailBInfo(eventSeriesId, eventDetailTitle)
            )
            if (isShowingLoadingIndicator) {
                showLoadingSpinner()
            }
        }
    }

    /**
     * Returns at once while an earlier call is still running. The flag is set inside the coroutine
     * and cleared when it completes, normally or by cancellation.
     */
    fun showEventSeriesMoreInfo() {
        if (isNavigatingToEventSeriesMore) return

        viewModelScope.launch {
            isNavigatingToEventSeriesMore = true
            val isShowingLoadingIndicator =
                coordinator.navigate(NavigationEvent.GoToEventSeriesInfo(eventSeriesId))
            if (isShowingLoadingIndicator) {
                showLoadingSpinner()
            }
        }.invokeOnCompletion {
            isNavigatingToEventSeriesMore = false
        }
    }

    /**
     * Unlike the info screens, this always arms the spinner, before navigate is called.
     */
    fun showBasket() {
        viewModelScope.launch {
            showLoadingSpinner()
            coordinator.navigate(NavigationEvent.GoToBasketScreen)
        }
    }

    /**
     * Closes the dialog shown when a ticket cannot be removed.
     */
    fun hideSubtractionDeniedDialog() {
        _ticketSelectionState.updateWith {
            copy(
                showSubtractionDeniedDialog = false,
            )
        }
    }

    /**
     * Fetches the series, maps it, preselects an event, and then publishes the series data. Errors
     * from the service and thrown exceptions both end in the Error state, but only a success marks
     * the data as initialized.
     */
    private fun loadEventSeries() {
        viewModelScope.launch {
            _eventSeriesState.value = TimeslotsEventSeriesState.Loading

            try {
                when (val result = timeslotsService.getEventSeries(eventSeriesId = eventSeriesId)) {
                    is ServiceResult.Success -> {
                        val eventSeriesData = mapTimeslotEventSeries(
                            timeslotEventSeries = result.resultObject,
                        )
                        val allAvailableEvents = eventSeriesData.monthsWithAvailableTimeslotEvents.flatMap { it.availableEvents }
                        val initialEvent = if (initialEventId == null) {
                            allAvailableEvents.firstOrNull { event ->
                                event.availability == TimeslotsEventAvailabilityUiModel.AVAILABLE
                            }
                        } else {
                            // Example: initialEventId e2 exists but is sold out, so the first
                            // available event is used instead. If no event is available at all,
                            // nothing is selected and the event state stays Idle.
                            allAvailableEvents.firstOrNull { event ->
                                event.id == initialEventId && event.availability == TimeslotsEventAvailabilityUiModel.AVAILABLE
                            } ?: allAvailableEvents.firstOrNull { event ->
                                event.availability == TimeslotsEventAvailabilityUiModel.AVAILABLE
                            }
                        }
                        if (initialEvent != null) {
                            // Called before the series data is published, so the event load has
                            // already been launched when the series UI appears.
                            selectEvent(initialEvent)
                        }
                        _eventSeriesState.value = eventSeriesData

                        hasEventSeriesDataBeenInitialized = true
                    }

                    is ServiceResult.Error -> {
                        _eventSeriesState.value =
                            TimeslotsEventSeriesState.Error(result.sdkException.asErrorTranslatable())
                    }
                }
            } catch (e: CancellationException) {
                logger.d { "loadEventSeries Coroutine was cancelled" }
                throw e
            } catch (e: java.lang.Exception) {
                logger.e({ "loadEventSeries Coroutine failed" }, e)
                _eventSeriesState.value =
                    TimeslotsEventSeriesState.Error(CommonErrorMessage.UNKNOWN.asTranslatable())
            }
        }
    }

    /**
     * Loads an event with a promotion and, when given, a code. isReload keeps the current event
     * visible (no Loading state) and enables the success one-time event; the first load, coming
     * from selectEvent, shows Loading instead. The four result types update the promotion flags
     * differently, and only Success and PromotionUnavailable replace the event data.
     */
    private fun loadEventWithPromotion(
        selectedPromotion: TimeslotEventPromotionUiModel,
        promotionCode: PromotionCode?,
        isReload: Boolean,
        selectedTimeslotSeriesEvent: TimeslotSeriesEventUiModel,
    ) {
        val eventId = selectedTimeslotSeriesEvent.id
        // Cancels any earlier plain or promotion load so that only this request can write state.
        eventLoadingJob?.cancel()
        eventLoadingJob = viewModelScope.launch {
            _eventSelectionStateFlow.updateWith {
                copy(
                    eventPromotionState = eventPromotionState.copy(
                        selectedEventPromotion = selectedPromotion,
                        isActivatingPromotion = true,
                        hasInvalidPromotionCodeError = false,
                    )
                )
            }
            if (!isReload) {
                _eventState.value = TimeslotEventState.Loading
            }

            try {
                logger.d {
                    "loadEventWithPromotion eventId: $eventId', promotionId: " +
                            "${selectedPromotion.id}, promotionCode: $promotionCode, isReload: $isReload"
                }
                when (val result = timeslotsService.getEventWithPromotion(
                    eventId = eventId,
                    promotionId = selectedPromotion.id,
                    promotionCode = promotionCode?.value
                )) {
                    is TimeslotEventWithPromotionResult.Success -> {
                        // Stores the promotion together with the code used as the active pair;
                        // selectEvent compares with this pair to decide whether to reload with it.
                        _eventSelectionStateFlow.updateWith {
                            copy(
                                eventPromotionState = eventPromotionState.copy(
                                    activatedPromotion = Pair(
                                        selectedPromotion,
                                        promotionCode
                                    ),
                                    isActivatingPromotion = false,
                                    hasInvalidPromotionCodeError = false,
                                    onPromotionActivationSuccess = if (isReload) {
                                        // The success one-time event fires only for user-initiated
                                        // reloads; the automatic load from selectEvent produces
                                        // Consumed instead.
                                        OneTimeEvent.Invoked(
                                            Unit,
                                            TimeslotsViewModelLoadEventWithPromotionClosure1x3x1(this@TimeslotsViewModel)
                                        )
                                    } else OneTimeEvent.Consumed
                                )
                            )
                        }
                        updateEventStateWithTimeslotEvent(
                            timeslotSeriesEventUiModel = selectedTimeslotSeriesEvent,
                            timeslotEvent = result.timeslotEvent,
                            isReload = isReload
                        )
                    }

                    is TimeslotEventWithPromotionResult.PromotionUnavailable -> {
                        // The event is still shown without the promotion. Clearing
                        // activatedPromotion makes later date changes use the plain load, and the
                        // dialog shows the promotion title.
                        _eventSelectionStateFlow.updateWith {
                            copy(
                                eventPromotionState = eventPromotionState.copy(
                                    activatedPromotion = null,
                                    isActivatingPromotion = false,
                                    hasInvalidPromotionCodeError = false,
                                    promotionUnavailableForEventDialogState = PromotionUnavailableForEventDialogState.Show(
                                        selectedPromotion.title,
                                    )
                                )
                            )
                        }
                        updateEventStateWithTimeslotEvent(
                            timeslotSeriesEventUiModel = selectedTimeslotSeriesEvent,
                            timeslotEvent = result.timeslotEvent,
                            isReload = isReload
                        )
                    }

                    is TimeslotEventWithPromotionResult.InvalidPromotionCode -> {
                        // The event data is not replaced. On a reload the previous data stays on
                        // screen; only a first load, which has nothing to show, becomes an Error.
                        _eventSelectionStateFlow.updateWith {
                            copy(
                                eventPromotionState = eventPromotionState.copy(
                                    isActivatingPromotion = false,
                                    hasInvalidPromotionCodeError = true,
                                )
                            )
                        }

                        if (!isReload) {
                            _eventState.value = TimeslotEventState.Error
                        }
                    }

                    is TimeslotEventWithPromotionResult.Error -> {
                        _eventSelectionStateFlow.updateWith {
                            copy(
                                eventPromotionState = eventPromotionState.copy(
                                    isActivatingPromotion = false,
                                    hasInvalidPromotionCodeError = true,
                                )
                            )
                        }

                        if (!isReload) {
                            _eventState.value = TimeslotEventState.Error
                        }
                    }
                }
            } catch (e: CancellationException) {
                logger.d { "loadEventWithPromotion Coroutine was cancelled" }
                throw e
            } catch (e: java.lang.Exception) {
                logger.e({ "loadEventWithPromotion failed" }, e)
                // A thrown exception clears the activating flag and sends an error one-time event;
                // the invalid-code flag is left as it was.
                _eventSelectionStateFlow.updateWith {
                    copy(
                        eventPromotionState = eventPromotionState.copy(
                            isActivatingPromotion = false,
                            onPromotionActivationError = OneTimeEvent.Invoked(
                                Unit,
                                TimeslotsViewModelLoadEventWithPromotionClosure1x9x1(this@TimeslotsViewModel)
                            )
                        )
                    )
                }
                if (!isReload) {
                    _eventState.value = TimeslotEventState.Error
                }
            }
        }
    }

    /**
     * Resets the error event after the UI handled it, so it does not fire again when state is
     * re-emitted.
     */
    internal fun onPromotionActivationErrorConsumed() {
        _eventSelectionStateFlow.updateWith {
            copy(
                eventPromotionState = eventPromotionState.copy(
                    onPromotionActivationError = OneTimeEvent.Consumed
                )
            )
        }
    }

    /**
     * Resets the success event after the UI handled it, so it fires only once.
     */
    internal fun onPromotionActivationSuccessConsumed() {
        _eventSelectionStateFlow.updateWith {
            copy(
                eventPromotionState = eventPromotionState.copy(
                    onPromotionActivationSuccess = OneTimeEvent.Consumed
                )
            )
        }
    }

    /**
     * A non-blank argument wins; a null or blank one falls back to the loaded event's
     * commissionUrl. Example: "" with event url U opens U. If neither is set, a warning is logged
     * and nothing opens.
     */
    fun showFeeTable(commissionUrl: String?) {
        val commissionUrlToUse = commissionUrl.takeUnless {
            it.isNullOrBlank()
        } ?: (_eventState.value as? TimeslotEventState.Data)?.commissionUrl
        if (commissionUrlToUse.isNullOrEmpty()) {
            logger.w {
                "Tried to show fee table while commissionUrl was `null`"
            }
            return
        }

        viewModelScope.launch {
            coordinator.navigate(NavigationEvent.GotoExternalChromeTabBrowser(commissionUrlToUse))
        }
    }

    fun hideCheckoutErrorDialog() {
        _checkoutState.updateWith {
            copy(showError = null)
        }
    }

    /**
     * Loads an event without a promotion. Each call sets Loading, whether it is a reload or not,
     * and success clears the whole promotion state before mapping the event.
     */
    private fun loadEvent(
        isReload: Boolean,
        selectedTimeslotSeriesEvent: TimeslotSeriesEventUiModel,
    ) {
        val eventId = selectedTimeslotSeriesEvent.id
        eventLoadingJob?.cancel()
        eventLoadingJob = viewModelScope.launch {
            _eventState.value = TimeslotEventState.Loading
            try {
                logger.d { "loadEventWithPromotion eventId: $eventId', isReload: $isReload" }
                when (val result = timeslotsService.getEvent(
                    eventId = eventId,
                )) {
                    is ServiceResult.Success -> {
                        _eventSelectionStateFlow.updateWith {
                            copy(
                                eventPromotionState = TimeslotEventPromotionState()
                            )
                        }
                        updateEventStateWithTimeslotEvent(
                            timeslotSeriesEventUiModel = selectedTimeslotSeriesEvent,
                            timeslotEvent = result.resultObject,
                            isReload = isReload
                        )
                    }

                    is ServiceResult.Error -> {
                        _eventState.value = TimeslotEventState.Error
                    }
                }
            } catch (e: CancellationException) {
                logger.d { "loadEvent Coroutine was cancelled." }
                throw e
            } catch (e: java.lang.Exception) {
                logger.e({ "loadEvent Coroutine failed" }, e)
                _eventState.value = TimeslotEventState.Error
            }
        }
    }

    /**
     * Maps a fetched event into the Data state and the additional-info state. It keeps the user's
     * timeslot if it is still present and available; otherwise it selects the first available one
     * or clears the selection and the cart manager.
     */
    private fun updateEventStateWithTimeslotEvent(
        timeslotSeriesEventUiModel: TimeslotSeriesEventUiModel,
        timeslotEvent: TimeslotEvent,
        isReload: Boolean
    ) {
        // Read before anything below changes the selection, so reload handling compares with what
        // the user had chosen.
        val currentlySelectedTimeSlotId =
            _timeslotSelectionStateFlow.value.selectedTimeslot?.id

        val timeZone = timeslotEvent.timezone
        // ZoneId.of throws for an unknown id. Both callers run this inside their try blocks, so
        // that becomes the Error state there.
        val timeZoneId = timeZone?.let { ZoneId.of(it) }
        val deliveryInfoList = timeslotEvent.deliveryInfo?.map {
            it.toUiModel()
        }.orEmpty()
        // Replaced as a whole, so an open dispatch dialog closes whenever a new event is loaded.
        // The dispatch button shows only when at least one delivery info is present.
        _timeslotAdditionalInfoState.value = TimeslotAdditionalInfoState(
            dispatchInfoParams = TimeslotsDispatchInfoDialogParams(
                showDispatchInfoButton = deliveryInfoList.isNotEmpty(),
                infos = deliveryInfoList,
            ),
            showEventInfoButton = true
        )
        val promotions = timeslotEvent.promotions?.map { it.toUiModel() }
        // Without a time zone no timeslots can be shown
        val timeslots = if (timeZoneId != null) {
            timeslotEvent.timeslots?.map { it.toUiModel(timeZoneId) }.orEmpty()
        } else {
            emptyList()
        }
        val flexTimeslots = if (timeZoneId != null) {
            timeslotEvent.flexDayTimeslots?.map { it.toUiModel(timeZoneId) }.orEmpty()
        } else {
            emptyList()
        }
        val legalInformationText = timeslotEvent.legalText
        val commissionText = timeslotEvent.commissionText
        val promoterText = timeslotEvent.promoterText
        val venueGroupId = timeslotEvent.venueGroupId
        val ticketInfoUrl = timeslotEvent.ticketInfoUrl
        val importantInfo = timeslotEvent.importantInfo
        val additionalInfo = timeslotEvent.additionalInfo
        val commissionUrl = timeslotEvent.commissionUrl
        // The date is only exposed when a time zone could be resolved, matching the empty timeslot
        // lists in that case.
        val date: Instant? = timeZoneId?.let { timeslotSeriesEventUiModel.date }
        val currencySymbol = timeslotEvent.currencySymbol

        val eventData = TimeslotEventState.Data(
            kmpTimeslotEvent = timeslotEvent,
            timeslots = timeslots,
            flexTimeslots = flexTimeslots,
            timeslotEventPromotions = promotions,
            legalText = legalInformationText,
            commissionText = commissionText,
            promoterText = promoterText,
            venueGroupId = venueGroupId,
            ticketInfoUrl = ticketInfoUrl,
            importantInfo = importantInfo,
            additionalInfo = additionalInfo,
            commissionUrl = commissionUrl,
            dateAsInstant = date,
            currencySymbol = currencySymbol,
            timeZone = timeZone
        )
        // Re-resolves the selection against the new lists by id. An id that no longer exists
        // becomes null, and a found one is replaced with the freshly mapped model.
        _timeslotSelectionStateFlow.updateWith {
            val timeslotToUse = currentlySelectedTimeSlotId?.let { selectedId ->
                (eventData.timeslots + eventData.flexTimeslots).firstOrNull { it.id == selectedId }
            }
            copy(
                selectedTimeslot = timeslotToUse,
            )
        }
        _eventState.value = eventData

        // Example: a first load or a reload without a selection preselects the first available
        // timeslot. A reload with t1 selected keeps t1 if it is still available; otherwise it
        // falls back to the first available timeslot or clears everything.
        val shouldSelectFirstAvailableTimeslot = !isReload || currentlySelectedTimeSlotId == null

        if (shouldSelectFirstAvailableTimeslot) {
            eventData.allTimeslots
                .firstOrNull { it.isAvailable }
                ?.let {
                    // Going through selectTimeslot also resets the ticket category to the new
                    // default and rebuilds the cart manager.
                    selectTimeslot(it)
                }
                ?: run { _cartItemManager.value = null }
        } else if (isReload) {
            val currentSelectedTimeslotPreviouslySelected = eventData.allTimeslots
                .firstOrNull { it.id == currentlySelectedTimeSlotId }
                ?.takeIf { it.isAvailable }
            if (currentSelectedTimeslotPreviouslySelected == null) {
                eventData.allTimeslots
                    .firstOrNull { it.isAvailable }
                    ?.let {
                        selectTimeslot(timeslot = it)
                    }
                    ?: run {
                        _timeslotSelectionStateFlow.updateWith {
                            copy(
                                selectedTimeslot = null
                            )
                        }
                        _cartItemManager.value = null
                    }
            } else {
                // The user's ticket category is kept; only the cart manager is rebuilt from the
                // new event data.
                updateCartItemManagerWithSelectedTimeslot()
            }
        } else {
            _cartItemManager.value = null
        }

        // Any pending max-tickets event from the previous data is dropped.
        _ticketSelectionState.updateWith {
            copy(onMaxAllowedTicketsHit = OneTimeEvent.Consumed)
        }
    }

    /**
     * Converts the service series model into the screen's series Data state.
     */
    private fun mapTimeslotEventSeries(timeslotEventSeries: TimeslotEventSeries): TimeslotsEventSeriesState.Data {
        val timeslotEventSeriesId = timeslotEventSeries.id
        val monthsToAvailableTimeslotEvents =
            timeslotEventSeries.extractMonthsWithAvailableTimeslotEvents()
        val eventSeriesName = timeslotEventSeries.name
        // A blank placeholder image counts as no image
        val eventSeriesImageUrl =
            timeslotEventSeries.image?.takeUnless { it.endsWith("blank.gif") }
        val feeConditions = timeslotEventSeries.feeInfo
        // Constant, so the more-info button is always enabled for this screen.
        val hasTimeslotsSupport = true
        val firstAvailabilityDate = timeslotEventSeries.firstDate
        val lastAvailabilityDate = timeslotEventSeries.lastDate
        // Joined as city, separator, then venue name.
        val venueAreaString =
            timeslotEventSeries.venue?.venueCity + " | " + timeslotEventSeries.venue?.venueName
        val marketingLabels = timeslotEventSeries.marketingLabels?.map { it.toUiModel() }
        val timezone = timeslotEventSeries.timezone
        val containsNonTimeslotEvents = timeslotEventSeries.containsNonTimeslotEvents
        return TimeslotsEventSeriesState.Data(
            eventSeriesId = timeslotEventSeriesId,
            monthsWithAvailableTimeslotEvents = monthsToAvailableTimeslotEvents,
            eventName = eventSeriesName,
            eventImageUrl = eventSeriesImageUrl,
            feeInfo = feeConditions,
            showMoreInfoButton = hasTimeslotsSupport,
            firstDate = firstAvailabilityDate,
            lastDate = lastAvailabilityDate,
            timeZoneId = timezone,
            locationName = venueAreaString,
            marketingLabels = marketingLabels,
            containsNonTimeslotEvents = containsNonTimeslotEvents,
        )
    }

    /**
     * Returns null without doing anything when no cart manager exists, for example before a
     * timeslot is selected.
     */
    fun subtractTicketFromBasket(priceCategoryId: String, ticket: TimeslotReductionUiModel): Unit? =
        _cartItemManager.value?.subtractTicket(reductionId = ticket.id, priceCategoryId = priceCategoryId)

    /**
     * Returns null, adding nothing, when there is no cart manager.
     */
    fun addTicketToBasket(priceCategoryId: String, ticket: TimeslotReductionUiModel): Unit? =
        _cartItemManager.value?.addTicket(reductionId = ticket.id, priceCategoryId = priceCategoryId)

    /**
     * Cancels a spinner that is still in its delay and hides one that is already showing.
     */
    fun hideLoadingSpinner() {
        howLoadingSpinnerJob?.cancel()
        _showScreenBlockingLoadingSpinner.value = false
    }

    /**
     * Restarts the grace period on each call. The isActive check keeps a cancelled run from
     * setting the flag after the delay.
     */
    private fun showLoadingSpinner() {
        howLoadingSpinnerJob?.cancel()
        howLoadingSpinnerJob = viewModelScope.launch {
            delay(CONTENT_LOADING_SPINNER_DELAY_IN_MS)
            if (isActive) _showScreenBlockingLoadingSpinner.value = true
        }
    }

    /**
     * Sets the dialog state to Hide; the promotion selection and activation are left unchanged.
     */
    fun hidePromotionUnavailableForEventDialog() {
        _eventSelectionStateFlow.updateWith {
            copy(
                eventPromotionState = eventPromotionState.copy(
                    promotionUnavailableForEventDialogState = PromotionUnavailableForEventDialogState.Hide
                )
            )
        }
    }

    /**
     * Resets the max-tickets event after the UI handled it.
     */
    internal fun onMaxAllowedTicketsHitConsumed() {
        _ticketSelectionState.updateWith {
            copy(onMaxAllowedTicketsHit = OneTimeEvent.Consumed)
        }
    }

    /**
     * Navigation to a series uses promosOnly set to false and adds a fixed extra query string.
     */
    fun goToEventSeriesScreen(eventSeriesId: String) {
        viewModelScope.launch {
            coordinator.navigate(NavigationEvent.GoToEventSeriesScreen(eventSeriesId, promosOnly = false, additionalQuery = "&skipTSCheck=true"))
        }
    }
}

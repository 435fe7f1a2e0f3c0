package com.dravirix.moa.android.features.timeslots.timeslots.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.TranslationKey
import com.dravirix.moa.android.core.connect.l10n.Translator
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.dialog.DialogType
import com.dravirix.moa.android.core.ui.composables.dialog.EDSAppDialogView
import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEventEffect
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.TimeslotsEventSeriesState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.TimeslotsPromotionUnavailableForEventDialog
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state.PromotionUnavailableForEventDialogState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotsSubtractionDeniedDialog
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo.TimeslotsDispatchInfoDialog
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Maximum width of the screen content.
 */
private val CONTENT_MAX_WIDTH: Dp = 600.dp

/**
 * The view model key joins the series id and the initial event id, so each pair gets its own
 * instance. A null initial event id is appended as the text "null", so it still yields a distinct
 * key. The parameters lambda is remembered on the same two ids, so it is rebuilt only when they
 * change.
 */
@Composable
fun TimeslotsScreen(
    onNavigateBack: () -> Unit,
    eventSeriesId: String,
    initialEventId: String?,
    viewModel: TimeslotsViewModel =
        koinViewModel(
            key = eventSeriesId + initialEventId,
            parameters = remember(eventSeriesId, initialEventId) { { parametersOf(eventSeriesId, initialEventId) } },
        ),
    translator: Translator = koinInject(),
) {
    // Collection pauses below the started state, so background updates do not recompose the
    // screen.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered so queued snackbars survive recomposition; the same host is passed into the
    // content for display.
    val snackbarHostState = remember { SnackbarHostState() }

    // Runs on every resume, including the return from basket or checkout, so the basket count is
    // refreshed and a spinner left from a navigation that started before pause is cleared.
    LifecycleResumeEffect(viewModel) {
        viewModel.updateBasketCount()
        viewModel.hideLoadingSpinner()
        // The onPauseOrDispose closure is required by LifecycleResumeEffect; it receives the
        // effect scope and the view model.
        TimeslotsScreenTimeslotsScreenLambdaInlinedOnPauseOrDisposeClosure3x0x1(this, viewModel)
    }

    // Each one-time event shows its snackbar and is then marked consumed. showSnackbar suspends
    // until the snackbar is dismissed, so onConsumed runs only after that, and a recomposition in
    // between will not show it twice.
    OneTimeEventEffect(state.ticketSelectionState.onMaxAllowedTicketsHit) { invoked ->
        snackbarHostState.showSnackbar(
            translator.convert(TextRes.Timeslots.TICKET_SELECTION_MAX_TICKET_LIMIT_HIT_HINT.asTranslatable()),
        )
        invoked.onConsumed()
    }

    OneTimeEventEffect(state.eventSelectionState.eventPromotionState.onPromotionActivationError) { invoked ->
        snackbarHostState.showSnackbar(
            translator.convert(TextRes.PromoInline.ACTIVATION_ERROR.asTranslatable()),
        )
        invoked.onConsumed()
    }

    OneTimeEventEffect(state.eventSelectionState.eventPromotionState.onPromotionActivationSuccess) { invoked ->
        snackbarHostState.showSnackbar(
            translator.convert(TextRes.PromoInline.ACTIVATION_SUCCESS.asTranslatable()),
        )
        invoked.onConsumed()
    }

    // TopStart keeps every state aligned to the top-left corner, and the overlay covers the full
    // size.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        when (val eventSeriesState = state.eventSeriesState) {
            TimeslotsEventSeriesState.Loading -> {
                TimeslotsEventSeriesLoadingContent(
                    onNavigateBack = onNavigateBack,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            is TimeslotsEventSeriesState.Error -> {
                // Retry navigates back rather than reloading, so the user leaves the screen on an
                // error.
                TimeslotsErrorContent(
                    timeslotsErrorTranslatable = eventSeriesState.timeslotsErrorTranslatable,
                    onRetry = onNavigateBack,
                )
            }

            is TimeslotsEventSeriesState.Data -> {
                TimeslotsContent(
                    onNavigateBack = onNavigateBack,
                    onShowBasket = viewModel::showBasket,
                    onProceedToCheckout = viewModel::proceedToCheckout,
                    data = eventSeriesState,
                    onSelectEvent = viewModel::selectEvent,
                    onSelectTimeslot = viewModel::selectTimeslot,
                    onSelectPromotion = viewModel::selectPromotion,
                    onActivatePromotion = viewModel::activatePromotionForSelectedEvent,
                    onSelectPriceCategory = { ticket ->
                        viewModel.selectPriceCategory(priceCategoryId = ticket.id)
                    },
                    onSubtractTicket = viewModel::subtractTicketFromBasket,
                    onAddTicket = viewModel::addTicketToBasket,
                    ticketSelectionState = state.ticketSelectionState,
                    eventSelectionState = state.eventSelectionState,
                    priceCategoryState = state.priceCategoryState,
                    timeslotSelectionState = state.timeslotSelectionState,
                    eventState = state.eventState,
                    onShowEventSeriesMoreInfo = viewModel::showEventSeriesMoreInfo,
                    onShowVenueInfo = viewModel::showVenueInfo,
                    onShowTicketSelectionInfo = viewModel::showTicketSelectionInfo,
                    onShowDispatchInfo = viewModel::showDispatchInfo,
                    onShowEventInfo = viewModel::showEventInfo,
                    onShowFeeTable = viewModel::showFeeTable,
                    showDispatchInfoButton = state.eventInfoState.dispatchInfoParams.showDispatchInfoButton,
                    showEventInfoButton = state.eventInfoState.showEventInfoButton,
                    checkoutState = state.checkoutState,
                    snackbarHostState = snackbarHostState,
                    onGoToEventSeries = { viewModel.goToEventSeriesScreen(eventSeriesId = eventSeriesId) },
                )
                // Dialogs are composed only in the Data branch, so none of them can appear while
                // loading or on error, even if their flags are set.
                if (state.eventInfoState.dispatchInfoParams.showDialog) {
                    TimeslotsDispatchInfoDialog(
                        dispatchInfoUiModel = state.eventInfoState.dispatchInfoParams.infos,
                        onClose = viewModel::hideDispatchInfo,
                    )
                }
                val promotionUnavailableDialogState =
                    state.eventSelectionState.eventPromotionState.promotionUnavailableForEventDialogState
                // Smart cast to Show makes the promotion name available; any other dialog state
                // shows nothing.
                if (promotionUnavailableDialogState is PromotionUnavailableForEventDialogState.Show) {
                    TimeslotsPromotionUnavailableForEventDialog(
                        onDismiss = viewModel::hidePromotionUnavailableForEventDialog,
                        promotionName = promotionUnavailableDialogState.unApplicablePromotionName,
                    )
                }
                if (state.ticketSelectionState.showSubtractionDeniedDialog) {
                    TimeslotsSubtractionDeniedDialog(onClose = viewModel::hideSubtractionDeniedDialog)
                }
                // A non-null checkout error message both shows the dialog and supplies its text.
                // Dismissing hands control back to the view model to clear it.
                state.checkoutState.showError
                    ?.let { errorMessage ->
                        EDSAppDialogView(
                            title = TranslationKey("ux_servererror_headline_error").asTranslatable(),
                            message = errorMessage,
                            type = DialogType.ERROR,
                            onDismiss = viewModel::hideCheckoutErrorDialog,
                        )
                    }
            }
        }
        // Drawn after the content inside the same Box, so the spinner overlays whichever state
        // branch is shown. While it is visible, back only hides the spinner instead of navigating
        // away.
        if (state.showScreenBlockingLoadingSpinner) {
            BackHandler { viewModel.hideLoadingSpinner() }
            FullscreenLoadingSpinner()
        }
    }
}

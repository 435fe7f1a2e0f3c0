/*
 * Holds composable lambdas for the timeslots screen, each stored once in a val so callers always
 * receive the same instance instead of a new lambda on every recomposition. Some are slot contents
 * for the live screen: a centered progress ring, an empty slot, back-arrow icons and a scaffold
 * body that shows the event-series loading view. The rest are preview compositions. One builds the
 * event, series, selection and checkout state objects from TimeslotsPreviewDataProvider and
 * literal values, then passes them to TimeslotsContent. The others render the loading, error and
 * fullscreen-spinner composables with no-op callbacks.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.features.timeslots.timeslots.ui.checkout.TimeslotsCheckoutState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotEventSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotEventState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.TimeslotsEventSeriesLoading
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.TimeslotsEventSeriesState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.preview.TimeslotsPreviewDataProvider
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TicketSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotSelectionState
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import java.time.LocalDate
import java.time.ZoneId
import kotlin.time.jdk8.toKotlinInstant

/**
 * Suppresses detekt's FunctionNaming rule for everything declared inside this object.
 */
@Suppress("detekt:FunctionNaming")
internal object ComposableSingletons {

    /**
     * Nested object that keeps every lambda for the timeslots screen under one qualified name,
     * ComposableSingletons.TimeslotsScreenKt.
     */
    object TimeslotsScreenKt {

        /**
         * Fills the available space and centers an 80 dp ring. Track color, ring color and stroke
         * width are read from LocalColors and LocalSpacing each time the lambda composes, not when
         * the val is created, so the ring follows whatever theme values are in scope at the call
         * site.
         */
        internal val loadingIndicator: @Composable () -> Unit = @Composable {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(80.dp),
                    trackColor = LocalColors.current.content.accent.neutralLight,
                    color = LocalColors.current.background.accent.themeStrong,
                    strokeWidth = LocalSpacing.current.s8,
                )
            }
        }

        /**
         * Emits no UI, for slots whose parameter must be a composable but that should show
         * nothing.
         */
        internal val emptyContent: @Composable () -> Unit = @Composable {
        }

        /**
         * Back arrow that mirrors in right-to-left layouts. A null contentDescription gives
         * accessibility services no label from the icon, so any spoken label has to come from the
         * enclosing clickable.
         */
        internal val topBarBackIcon: @Composable () -> Unit = @Composable {
            Icon(imageVector = Icons.AutoMirrored.Default.ArrowBack, contentDescription = null)
        }

        /**
         * Applies only the top value of innerPadding, for example the height of a top app bar. The
         * bottom and side insets are ignored, so the loading view can extend under a bottom bar.
         */
        internal val scaffoldContent: @Composable (PaddingValues) -> Unit = @Composable { innerPadding ->
            TimeslotsEventSeriesLoading(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding()),
            )
        }

        /**
         * Same icon and null description as topBarBackIcon, kept as a separate val so either can
         * be passed on its own.
         */
        internal val backIcon: @Composable () -> Unit = @Composable {
            Icon(imageVector = Icons.AutoMirrored.Default.ArrowBack, contentDescription = null)
        }

        /**
         * Assembles every state that TimeslotsContent needs, then renders it with inert callbacks
         * so the layout can be inspected without a view model.
         */
        internal val previewTimeslotsContent: @Composable () -> Unit = @Composable {
            val provider = TimeslotsPreviewDataProvider
            val timeslotSeriesEventSelectionState = TimeslotEventSelectionState(
                selectedEventDate = provider.provideDummySelectedEventDate(),
                eventPromotionState = provider.provideDummyEventPromotionState(),
            )
            // baseTicketTimeslots and priceCategories are null, so this preview exercises only the
            // branches that TimeslotsContent takes when those values are absent.
            val eventDetailsState = TimeslotEventState.Data(
                timeslotEvent = provider.provideKMPTimeslotEvent(),
                timeslots = provider
                    .provideDummyTimeslots(),
                flexTicketTimeslots = provider
                    .provideDummyFlexTicketTimeslots(),
                baseTicketTimeslots = null,
                legalInformationText = "placeholder legal text",
                feeInfoText = provider.provideDummyCommissionText(),
                termsAndConditionsUrl = "https://asd.asdomaspdasd",
                venueName = "Testmandant (VA+DL) STG2, Teststr. 1, 12345 Teststadt, Germany",
                venueGroupId = "example venue group id",
                venueImageUrl = "https://asdsa.com",
                additionalInfo = provider.provideDummyAdditionalInfo(),
                privacyInformationUrl = "Wichtige Hinweise <b>lorem ipsum</b>",
                priceCategories = null,
                currencySymbol = "€",
                arenaMapUrl = "consetetur",
            )
            // Constructed with null as its only argument. The result is passed below as
            // timeslotsSelectionState.
            val ticketsLoadingState = TicketSelectionState(null)
            // The start and end dates are each taken at the start of the day in the device's
            // default zone, converted to a java.time Instant and then to a kotlin.time Instant.
            // appliedTimeZone uses the same zone id, so the range and the zone always agree on any
            // device.
            val seriesData = TimeslotsEventSeriesState.Data(
                eventSeriesId = "123123123213",
                availableMonths = provider.provideDummyAvailableMonths(),
                venueName = "Jane Sample",
                venueImageUrl = "https://images.pexels.com/photos/10853621/pexels-photo-10853621.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2",
                feeInfo = provider.provideDummyFeeInfo(),
                isFirstLoading = true,
                startDate = LocalDate.of(2025, 2, 12).atStartOfDay(ZoneId.systemDefault()).toInstant().toKotlinInstant(),
                endDate = LocalDate.of(2025, 4, 12).atStartOfDay(ZoneId.systemDefault()).toInstant().toKotlinInstant(),
                appliedTimeZone = ZoneId.systemDefault().id,
                venueLocation = "Hamburg | Barclays Arena",
                eventSeriesMarketingLabels = listOf(),
                flexTicketsActive = true,
            )
            // Two tickets, so the checkout button shown below renders with a non-zero count.
            val checkoutState = TimeslotsCheckoutState(ticketCount = 2)

            // Most callbacks are empty lambdas. Four are passed as the named values
            // ComposableSingletonsTimeslotsScreenKtLambda82545374x1x3x1, x1x7x1, x1x9x1 and
            // x1x10x1. showCheckoutButton and showPoweredByCeng are true so both optional sections
            // appear.
            TimeslotsContent(
                dismissEventSelectionDateSheet = {},
                dismissPriceCategorySheet = {},
                onEventSeriesLoadCalendarRegion = ComposableSingletonsTimeslotsScreenKtLambda82545374x1x3x1,
                timeslotsEventSeriesState = seriesData,
                onEventDateSelected = {},
                onTimeslotChecked = {},
                onApplyPromoCode = {},
                onFavoriteCheckedChange = ComposableSingletonsTimeslotsScreenKtLambda82545374x1x7x1,
                onPriceCategorySelected = {},
                onOpenPriceCategorySheet = ComposableSingletonsTimeslotsScreenKtLambda82545374x1x9x1,
                onOpenSelectionEventDateSheet = ComposableSingletonsTimeslotsScreenKtLambda82545374x1x10x1,
                timeslotsSelectionState = ticketsLoadingState,
                timeslotsEventSeriesSelectionState = timeslotSeriesEventSelectionState,
                timeslotsEventSeriesCardsState = provider.providePriceCategoryState(),
                timeslotSelectionState = TimeslotSelectionState(
                    selectedTimeslot = provider.provideSelectedTimeslot(),
                ),
                ticketsDetailsState = eventDetailsState,
                onTimeslotRefresh = {},
                onTimeslotModalAllowScheduledTimeslotsCheckedChange = {},
                onTimeslotModalCalendarChange = {},
                onTimeslotModalDismissRequest = {},
                onTimeslotModalSettingsIconClick = {},
                onTimeslotModalSettingsSaveButtonClick = {},
                showCheckoutButton = true,
                showPoweredByCeng = true,
                timeslotCheckoutState = checkoutState,
                onErrorContentRetry = {},
            )
        }

        /**
         * Renders the event-series loading content full size with a no-op retry, so pressing retry
         * in the preview does nothing.
         */
        internal val previewEventSeriesLoading: @Composable () -> Unit = @Composable {
            TimeslotsEventSeriesLoadingContent(
                modifier = Modifier.fillMaxSize(),
                onRetry = {},
            )
        }

        /**
         * Wraps a literal message with asTranslatable, because TimeslotsErrorContent takes that
         * translatable type rather than a plain String.
         */
        internal val previewErrorContent: @Composable () -> Unit = @Composable {
            TimeslotsErrorContent(
                modifier = Modifier.fillMaxSize(),
                errorMessage = asTranslatable("Example error message"),
                onRetry = {},
            )
        }

        /**
         * Renders FullscreenLoadingSpinner with its default arguments.
         */
        internal val previewFullscreenLoadingSpinner: @Composable () -> Unit = @Composable {
            FullscreenLoadingSpinner()
        }
    }
}

/*
 * Shows a dialog for choosing which tickets of one event to cancel, then hands off to a
 * cancellation web page. CancelTicketScreen collects the view model's UI state and passes plain
 * values and callbacks to CancelTicketSelectionDialogContent, which draws a close link, a lazy
 * list of tickets grouped by order id, and a submit button. Ticket clicks go to
 * toggleTicketSelection, and submit goes to openCancelTicketShopWithSelectedTickets. The URL comes
 * back through the state's onOpenCancelTicketUrl event, which is handed to showCancellationPage
 * together with an activity-result launcher; when that activity returns, the view model is told.
 * The close link and the onCloseDialog event both navigate up.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket

import android.app.Activity
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.android.core.ui.logging.rememberLoggingService
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.UIConstants
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptToEdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketSelectionInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.SelectableTicketView
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.formatLocalDate
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.NavigationEventEffect
import org.koin.compose.viewmodel.koinViewModel

/**
 * Log tag shared by the activity-result callback and the submit button's click log.
 */
private const val TAG = "CancelTicketSelectionDialog"

/**
 * Stateful entry point: the view model comes from Koin by default, and navArgs is read only for
 * logging the event id in the result callback.
 */
@Composable
fun CancelTicketScreen(
    navigator: DestinationsNavigator,
    navArgs: CancelTicketNavArgs,
    viewModel: CancelTicketViewModel = koinViewModel(),
) {
    val cancelTicketActivityForResultContract = ActivityResultContracts.StartActivityForResult()
    // The launcher is registered during composition so the same instance survives recomposition
    // and can deliver the result after the launched activity finishes.
    val cancelTicketActivityLauncher = rememberLauncherForActivityResult(
        contract = cancelTicketActivityForResultContract,
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // RESULT_OK and any other code, such as RESULT_CANCELED when the user backs out,
                // differ only in log level; both fall through to
                // handleReturnFromCancelTicketWebShop below.
                Log.d(TAG, msg = "intent Result OK")
                Log.d(TAG, msg = "fetchEventUpdate tdlEventId : '${navArgs.tdlEventId}'")
            } else {
                Log.w(TAG, msg = "handleCancelTicketActivityForResult : intent Result ERROR")
                Log.d(TAG, msg = "fetchEventUpdate tdlEventId : '${navArgs.tdlEventId}'")
            }
            viewModel.handleReturnFromCancelTicketWebShop()
        },
    )

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // changes while in the background are picked up on return.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on the name, so the string is rebuilt only when the name changes; a null event or name
    // yields an empty string.
    val eventName = remember(state.event?.name) { state.event?.name?.toString().orEmpty() }
    val isShortDateFormatEnabled = LocalAppUIFeatureToggle.current.useShortDateFormat
    // The formatted date gets a leading space so it reads as a suffix, e.g. "01.01.2030" becomes "
    // 01.01.2030", as in the previews; a null event gives "". The date is recomputed when the
    // event or appLocale changes.
    val eventDate = remember(state.event, state.appLocale) {
        state.event?.let {
            it.formatLocalDate(
                appLocale = state.appLocale,
                useShortDayFormat = isShortDateFormatEnabled,
            )
        }?.let { date -> " $date" }.orEmpty()
    }
    // Emptiness depends only on the count, so keying on size skips the recomputation when the
    // selection changes but its size does not.
    val hasSelectedTickets = remember(state.selectedTicketIds.size) { state.selectedTicketIds.isNotEmpty() }

    // NavigationEventEffect runs the block when the event is triggered and then calls onConsumed,
    // so the view model can reset the event and a recomposition does not navigate up a second
    // time.
    NavigationEventEffect(
        event = state.onCloseDialog,
        onConsumed = viewModel::onCloseDialogConsumed,
    ) {
        navigator.navigateUp()
    }

    // The event payload is the cancellation URL. The view model gets the context and the launcher
    // so that the launcher's callback above can report the return.
    NavigationEventEffect(
        event = state.onOpenCancelTicketUrl,
        onConsumed = { viewModel.onOpenCancelTicketUrlConsumed() },
    ) { url ->
        viewModel.showCancellationPage(context, url, cancelTicketActivityLauncher)
    }

    val appDisplayInformation = LocalAppDisplayInformation.current
    // The edge-to-edge adjustment is applied only when the device-dependent style asks for it;
    // other styles leave the dialog window unchanged.
    if (appDisplayInformation.deviceDependentDialogStyle == DeviceDependentDialogStyle.EDGE_TO_EDGE) {
        AdaptToEdgeToEdgeDialogStyle()
    }

    // The close link navigates up directly, without going through the view model; only the
    // onCloseDialog event path resets view-model state.
    CancelTicketSelectionDialogContent(
        dialogTitle = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_title),
        contentDescription = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_description),
        buttonText = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_send_button),
        eventName = eventName,
        eventDate = eventDate,
        modifier = Modifier.fillMaxSize(),
        isLoading = state.isLoading,
        hasSelectedTickets = hasSelectedTickets,
        onSubmitTicketsToCancelTicket = { viewModel.openCancelTicketShopWithSelectedTickets() },
        onCloseDialog = { navigator.navigateUp() },
        onTicketClicked = { ticketInfo -> viewModel.toggleTicketSelection(ticketInfo) },
        ticketsGroupedByOrderIdWithSelectionInfo = state.availableTickets,
    )
}

/**
 * Stateless content: every value and callback arrives as a parameter, which lets the previews
 * below render it with fixed strings and an empty ticket map.
 */
@Composable
internal fun CancelTicketSelectionDialogContent(
    dialogTitle: String,
    onSubmitTicketsToCancelTicket: () -> Unit,
    eventName: String,
    eventDate: String,
    contentDescription: String?,
    onTicketClicked: (CancelTicketInfo) -> Unit,
    buttonText: String,
    ticketsGroupedByOrderIdWithSelectionInfo: Map<String?, List<CancelTicketSelectionInfo>>,
    hasSelectedTickets: Boolean,
    onCloseDialog: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
) {
    val loggingService = rememberLoggingService()
    // The effect reruns whenever the map changes. It rebuilds the ticket key used by itemsIndexed
    // without the index suffix and logs any key that appears more than once. For example, order
    // "A" holding ticket "7" twice gives "A_7" twice and is reported, and a null order id gives
    // "no_order_7".
    LaunchedEffect(ticketsGroupedByOrderIdWithSelectionInfo) {
        val duplicateKeys = ticketsGroupedByOrderIdWithSelectionInfo
            .flatMap { (orderId, tickets) ->
                tickets.map { ticket -> "${orderId ?: "no_order"}_${ticket.ticketInfo.ticketId}" }
            }
            .groupBy { it }
            .filterValues { it.size > 1 }
            .keys
        if (duplicateKeys.isNotEmpty()) {
            loggingService.logMessage(
                "CancelTicketSelectionDialogContent, duplicate LazyColumn ticket key(s) detected: $duplicateKeys",
            )
        }
    }
    // Extra space at the end of the list, only below Android API 35
    val contentModifierWithDisplayCutoutPadding = remember {
        // Below API 35 a fixed 150dp spacer is added at the end of the list. SDK_INT cannot change
        // at runtime, so remember needs no key.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            Modifier.height(150.dp)
        } else {
            Modifier
        }
    }

    // The Scaffold pins the close link at the top and the submit button at the bottom; only the
    // list in the body scrolls.
    Scaffold(
        modifier = modifier,
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = LocalAppSizes.current.default,
                        top = LocalAppSizes.current.large,
                        end = LocalAppSizes.current.default,
                        bottom = LocalAppSizes.current.default,
                    )
                    .systemBarsPadding()
                    .displayCutoutPadding(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // A plain text with a click modifier serves as the close control and is aligned to
                // the end of the top bar.
                WalletText(
                    modifier = Modifier.clickable {
                        onCloseDialog()
                    },
                    text = rememberLocalizedTextRes(WalletTextRes.button_close),
                    color = LocalAppColorScheme.current.primary,
                    style = LocalAppTypography.current.bodyMedium,
                    textAlign = TextAlign.End,
                )
            }
        },
        bottomBar = {
            Row(
                modifier = Modifier
                    .padding(LocalAppSizes.current.default)
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top,
            ) {
                // The button stays disabled until at least one ticket is selected, and isLoading
                // shows the button's loading state while the view model works.
                WalletPrimaryButton(
                    text = buttonText,
                    modifier = Modifier.fillMaxWidth(),
                    isLoading = isLoading,
                    enabled = hasSelectedTickets,
                    onClick = {
                        Log.d(TAG, msg = "@@ onClick Ticket verkaufen ")
                        onSubmitTicketsToCancelTicket()
                    },
                )
            }
        },
        backgroundColor = LocalAppColorScheme.current.background,
        contentColor = LocalAppColorScheme.current.typo,
    ) { childrenPaddingValues ->
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The list gets only top padding: a default gap plus the Scaffold's top inset. The
            // bottom is not padded, so the bottomSpacer item keeps the last ticket clear of the
            // bottom bar.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppSizes.current.default)
                    .padding(top = childrenPaddingValues.calculateTopPadding()),
            ) {
                item(key = "title") {
                    WalletText(
                        modifier = Modifier.padding(horizontal = LocalAppSizes.current.default),
                        text = dialogTitle,
                        style = LocalAppTypography.current.fanSaleTitle,
                    )
                }
                item(key = "contentDescription") {
                    // With a null description the item still exists but draws nothing.
                    contentDescription?.also { description ->
                        WalletText(
                            modifier = Modifier
                                .padding(horizontal = LocalAppSizes.current.default)
                                .padding(top = LocalAppSizes.current.default),
                            text = description,
                            style = LocalAppTypography.current.bodyMedium,
                        )
                    }
                }
                item(key = "eventName") {
                    WalletText(
                        modifier = Modifier
                            .padding(horizontal = LocalAppSizes.current.default)
                            .padding(top = LocalAppSizes.current.xl),
                        text = eventName,
                        color = LocalAppColorScheme.current.typoHeader,
                        style = LocalAppTypography.current.h2,
                    )
                }
                item(key = "eventDate") {
                    WalletText(
                        modifier = Modifier.padding(horizontal = LocalAppSizes.current.default),
                        text = eventDate,
                        style = LocalAppTypography.current.bodyMedium,
                    )
                }
                item(key = "topSpacer") {
                    VerticalSpacer(height = LocalAppSizes.current.default)
                }
                // Sections follow the map's iteration order. An entry with a null order id gets no
                // header, but its tickets and trailing spacer are still drawn; that spacer's key
                // reads "order_id_spacer_null".
                ticketsGroupedByOrderIdWithSelectionInfo.forEach { (orderId, ticketsWithInfo) ->
                    if (orderId != null) {
                        // Header keys embed the order id, so each non-null order has its own
                        // header key.
                        item(key = "order_id_header_$orderId") {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = LocalAppSizes.current.default),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                WalletText(
                                    text = rememberLocalizedTextRes(
                                        WalletTextRes.ticket_order_no_section_headline,
                                        listOf(orderId),
                                    ),
                                )
                                VerticalSpacer(height = LocalAppSizes.current.default)
                            }
                        }
                    }
                    // The index suffix keeps keys distinct even when one order lists the same
                    // ticket id twice, e.g. "A_7_0" and "A_7_1". LazyColumn throws on duplicate
                    // keys, so the LaunchedEffect above only logs such cases instead of failing.
                    itemsIndexed(
                        items = ticketsWithInfo,
                        key = { index, ticketWithInfo ->
                            "${orderId ?: "no_order"}_${ticketWithInfo.ticketInfo.ticketId}_" + index
                        },
                    ) { _, ticketSelectionInfo ->
                        SelectableTicketView(
                            seatViewParams = ticketSelectionInfo.seatViewParams,
                            isEnabled = ticketSelectionInfo.isSelectable,
                            onTicketClicked = remember(onTicketClicked, ticketSelectionInfo) {
                                { onTicketClicked(ticketSelectionInfo.ticketInfo) }
                            },
                            modifier = Modifier
                                .padding(horizontal = LocalAppSizes.current.default)
                                .padding(bottom = LocalAppSizes.current.default),
                            showSelectionBox = ticketSelectionInfo.isSelectable,
                            isChecked = ticketSelectionInfo.isSelected,
                        )
                    }
                    // Spacer after each order group, including the group with a null order id.
                    item(key = "order_id_spacer_$orderId") {
                        VerticalSpacer(height = LocalAppSizes.current.default)
                    }
                }
                // Two stacked spacers make room for the bottom bar. The first is the
                // version-dependent 150dp spacer. The second adds navigation bar height, button
                // minimum height and a large gap, plus the system navigation bar inset.
                item(key = "bottomSpacer") {
                    Spacer(
                        modifier = contentModifierWithDisplayCutoutPadding,
                    )
                    Spacer(
                        modifier = Modifier
                            .height(
                                UIConstants.NAVIGATION_BAR_HEIGHT +
                                    LocalAppSizes.current.defaultButtonMinHeight +
                                    LocalAppSizes.current.large,
                            )
                            .navigationBarsPadding(),
                    )
                }
            }
        }
    }
}

/**
 * Preview with an empty ticket map: only the title, description, event rows and spacers are drawn,
 * and the button is disabled.
 */
@Composable
private fun Preview_CancelTicketSelectionDialog_P24() {
    DynamicWalletAppTheme {
        CancelTicketSelectionDialogContent(
            dialogTitle = "Cancel tickets",
            onSubmitTicketsToCancelTicket = {},
            eventName = "Sample Event",
            eventDate = " 01.01.2030",
            contentDescription = "Select the tickets you want to cancel.",
            onTicketClicked = {},
            buttonText = "Cancel tickets",
            ticketsGroupedByOrderIdWithSelectionInfo = emptyMap(),
            hasSelectedTickets = false,
            onCloseDialog = {},
        )
    }
}

@Composable
private fun Preview_CancelTicketSelectionDialog_MOA() {
    // Same content as the preview above, but rendered with DynamicWalletAppTheme(true).
    DynamicWalletAppTheme(true) {
        CancelTicketSelectionDialogContent(
            dialogTitle = "Cancel tickets",
            onSubmitTicketsToCancelTicket = {},
            eventName = "Sample Event",
            eventDate = " 01.01.2030",
            contentDescription = "Select the tickets you want to cancel.",
            onTicketClicked = {},
            buttonText = "Cancel tickets",
            ticketsGroupedByOrderIdWithSelectionInfo = emptyMap(),
            hasSelectedTickets = false,
            onCloseDialog = {},
        )
    }
}

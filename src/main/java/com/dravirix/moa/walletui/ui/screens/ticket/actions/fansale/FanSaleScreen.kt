/*
 * Shows a dialog-style screen where the user picks tickets of one event and sends them onward to
 * fan sale or resale. FanSaleTicketSelectionScreen collects the view model's UI state and derives
 * the display strings from it. It wires each one-shot state event (close, offer summary, shop URL,
 * payout and customer data pages) to a navigator or view model call, and that call reports back
 * once it has consumed the event. Plain values and callbacks then go to
 * FanSaleTicketSelectionContent, which lays out a title, an event header, sections per order and
 * selectable ticket rows above a submit button. The isMOA toggle switches the texts, the title
 * colour and what the submit button does.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.android.core.ui.logging.rememberLoggingService
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.edgetoedge.navigationBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.errorhandling.ErrorBox
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptToEdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.DialogDestinationNavigator
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.FanSaleTicketInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.FanSaleTicketSelectionInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.SelectableTicketView
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.PersonalizationName
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSaleSummaryNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.PassIdsNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.applyStatusBarsPaddingIfNeeded
import com.dravirix.moa.walletui.ui.utils.formatLocalDate
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.NavigationEventEffect
import org.koin.androidx.compose.koinViewModel

/**
 * Tag used by every Log call in this file.
 */
private const val TAG = "FanSaleTicketSelectionDialog"

@Composable
fun FanSaleTicketSelectionScreen(
    navigator: DestinationsNavigator,
    navArgs: FanSaleNavArgs,
    viewModel: FanSaleViewModel = koinViewModel(),
) {

    // The launcher is registered during composition and handed to openFanSaleInChromeTab below, so
    // the shop's activity result comes back to this callback. The two branches differ only in log
    // level and message.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        //returning from the fan sale web shop
        if (result.resultCode == Activity.RESULT_OK) {
            Log.d(TAG, "intent Result OK")
            Log.d(TAG, "fetchEventUpdate tdlEventId : '${navArgs.tdlEventId}'")
        } else {
            Log.w(TAG, "handleFanSaleActivityForResult : intent Result ERROR")
            Log.d(TAG, "fetchEventUpdate tdlEventId : '${navArgs.tdlEventId}'")
        }
        // Runs for RESULT_OK and for any other result code alike, so the view model handles every
        // return from the shop in the same way.
        viewModel.handleReturnFromFanSaleWebShop()
    }

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val platformContext = LocalContext.current


    // Necessary EventSummaryData for UI
    val event = uiState.event
    // A null event or a null name gives an empty string, so the title row always has text.
    val eventName = remember(event?.name) { event?.name.orEmpty() }

    val walletApplicationUIFeatureToggle = LocalAppUIFeatureToggle.current
    val shouldUseShortDateFormat = walletApplicationUIFeatureToggle.useShortDateFormat
    val locale = uiState.appLocale
    // Keyed on event and locale. A formatted date "D" becomes " D" with a leading space. A null
    // event or a null result from formatLocalDate gives "".
    val eventDate = remember(event, locale) {
        event?.formatLocalDate(
            appLocale = uiState.appLocale,
            useShortDayFormat = shouldUseShortDateFormat
        )?.let { " $it" } ?: ""
    }

    // Only the count is tracked here, so the remembered flag below is recomputed whenever the
    // number of selected tickets changes.
    val selectedTicketsNumber = uiState.selectedTickets.size
    // With 0 selected tickets this is false and the submit button stays disabled.
    val hasSelectedTickets = remember(selectedTicketsNumber) {
        uiState.selectedTickets.isNotEmpty()
    }

    val iconResourceMapper = rememberIconResourceMapper()
    val arrowIcon = iconResourceMapper.resourceIdFromEnum(IconResourceEnum.ARROW_OUT_BLACK)

    val appDisplayInformation = LocalAppDisplayInformation.current
    val deviceDependentDialogStyle = appDisplayInformation.deviceDependentDialogStyle

    val primaryColorArgb = LocalAppColorScheme.current.primary.toArgb()
    val backgroundColorArgb = LocalAppColorScheme.current.background.toArgb()

    val isMOA = LocalAppUIFeatureToggle.current.isMOA

    // Set status bar style
    if (deviceDependentDialogStyle == DeviceDependentDialogStyle.EDGE_TO_EDGE) {
        if (isMOA) {
            AdaptToEdgeToEdgeDialogStyle()
        } else {
            AdaptToEdgeToEdgeDialogStyle(null)
        }
    }

    // Naviation Event Handling
    NavigationEventEffect(
        event = uiState.onCloseDialog,
        onConsumed = { viewModel.onCloseDialogConsumed() }
    ) {
        navigator.navigateUp()
    }

    // The summary arguments combine the pass ids selected in the current state with the data
    // carried by the event itself.
    NavigationEventEffect(
        event = uiState.onShowOfferSummary,
        onConsumed = { viewModel.onShowOfferSummaryConsumed() }
    ) { updatedEventData ->
        DialogDestinationNavigator.navigateToOfferSummaryScreen(
            deviceDependentDialogStyle = deviceDependentDialogStyle,
            navigator = navigator,
            fanSaleSummaryNavArgs = FanSaleSummaryNavArgs(
                passIdsNavArgs = PassIdsNavArgs(
                    passIds = uiState.selectedPassIds
                ),
                summaryUi = updatedEventData
            )
        )
    }

    // The URL comes from the event. Passing the launcher ties the shop's result to the callback at
    // the top of this function.
    NavigationEventEffect(
        event = uiState.onOpenFanSaleUrl,
        onConsumed = { viewModel.onOpenFanSaleUrlConsumed() }
    ) { url ->
        viewModel.openFanSaleInChromeTab(
            url, launcher
        )
    }

    // Both web view handlers call prepareOfferCreation on success, which is also the call the
    // non-MOA submit button makes.
    WebViewLauncherHandler(
        event = uiState.onOpenPayoutDataUrl,
        onConsumed = { viewModel.onOpenPayoutDataUrlConsumed() },
        titleRes = WalletTextRes.wallet_info_resale_payout_headline,
        action = WebViewAction.PAYOUT,
        onSuccess = { viewModel.prepareOfferCreation() }
    )

    WebViewLauncherHandler(
        event = uiState.onOpenCustomerDataUrl,
        onConsumed = { viewModel.onOpenCustomerDataUrlConsumed() },
        titleRes = WalletTextRes.wallet_info_resale_ccdata_headline,
        action = WebViewAction.CUSTOMER_DATA,
        onSuccess = { viewModel.prepareOfferCreation() }
    )

    // The screen-level modifier supplies the background and the status and navigation bar padding,
    // so the content does not add them itself.
    FanSaleTicketSelectionContent(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LocalAppColorScheme.current.background)
            .applyStatusBarsPaddingIfNeeded()
            .navigationBarsPadding(),
        dialogTitle = rememberLocalizedTextRes(if (isMOA)
            WalletTextRes.selection_fansale_title
        else
            WalletTextRes.ticket_resale_select_tickets_title),
        onSubmitTicketsToFanSale = {
            if (isMOA) {
                // MOA submits by opening the shop with the current selection.
                viewModel.openFanSaleShopWithSelectedTickets()
            } else {
                // Non-MOA apps go straight to offer creation instead of the shop.
                viewModel.prepareOfferCreation()
            }
        },
        eventName = eventName,
        eventDate = eventDate,
        contentDescription = rememberLocalizedTextRes(WalletTextRes.selection_fansale_description),
        onTicketClicked = { ticketInfo ->
            viewModel.toggleTicketSelection(
                ticketInfo = ticketInfo
            )
        },
        hasSelectedTickets = hasSelectedTickets,
        onCloseDialog = {
            navigator.navigateUp()
        },
        isLoading = uiState.isLoading,
        ticketsGroupedByOrderIdWithSelectionInfo = uiState.availableTickets,
        buttonText = rememberLocalizedTextRes(if (isMOA)
            WalletTextRes.selection_fansale_send_button
        else
            WalletTextRes.wallet_select_tickets_cta),
        sdkError = uiState.sdkError,
    )
}

/**
 * Stateless layout: every value and callback comes in as a parameter, and it reads only theme and
 * toggle locals itself.
 */
@Composable
private fun FanSaleTicketSelectionContent(
    dialogTitle: String,
    onSubmitTicketsToFanSale: () -> Unit,
    eventName: String,
    eventDate: String,
    contentDescription: String?,
    onTicketClicked: (FanSaleTicketInfo) -> Unit,
    buttonText: String,
    ticketsGroupedByOrderIdWithSelectionInfo: Map<String?, List<FanSaleTicketSelectionInfo>>,
    hasSelectedTickets: Boolean,
    onCloseDialog: () -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    sdkError: SDKException?
) {
    val isMOA = LocalAppUIFeatureToggle.current.isMOA
    val loggingService = rememberLoggingService()
    // Re-runs whenever the map instance changes. It builds an "orderId_ticketId" key per ticket
    // ("no_order" for a null order), groups equal keys and keeps those seen more than once. For
    // example, order "A" holding two tickets with id 7 yields "A_7" twice and is logged. The list
    // keys below add the index, so such repeats are reported here but do not crash the list.
    LaunchedEffect(ticketsGroupedByOrderIdWithSelectionInfo) {
        val duplicateKeys = ticketsGroupedByOrderIdWithSelectionInfo
            .flatMap { (orderId, ticketWithInfoList) ->
                ticketWithInfoList.map { "${orderId ?: "no_order"}_${it.ticketInfo.ticketId}" }
            }
            .groupBy { it }
            .filter { it.value.size > 1 }
            .keys
        if (duplicateKeys.isNotEmpty()) {
            loggingService.logMessage("FanSaleTicketSelectionContent, duplicate LazyColumn ticket key(s) detected: $duplicateKeys")
        }
    }
    // The top bar holds the cancel action and, when sdkError is set, an error box. The bottom
    // button is enabled only with a selection and shows the loading state while isLoading is true.
    Scaffold(
        modifier = modifier,
        topBar = {
            Column {
                // Cancel calls onCloseDialog, which navigates up directly without going through
                // the view model.
                FanSaleTopBar(
                    actionText = rememberLocalizedTextRes(WalletTextRes.button_cancel),
                    onActionClicked = onCloseDialog,
                )
                // No error box is shown when sdkError is null.
                sdkError?.let {
                    ErrorBox(it, Modifier.fillMaxWidth().padding(vertical = LocalAppSizes.current.default))
                }
            }
        },
        bottomBar = {
            WalletPrimaryButton(
                text = buttonText,
                onClick = {
                    Log.d(TAG, "@@ onClick Ticket verkaufen ")
                    onSubmitTicketsToFanSale()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppSizes.current.default)
                    .navigationBarEdgeToEdge(),
                enabled = hasSelectedTickets,
                isLoading = isLoading
            )
        },
        containerColor = LocalAppColorScheme.current.background,
        contentColor = LocalAppColorScheme.current.typo
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(LocalAppSizes.current.default)
        ) {
            // Fixed rows use constant string keys and ticket rows use composed keys, so every item
            // keeps its identity while the selection changes.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppSizes.current.default)
            ) {

                item(key = "title") {
                    // MOA uses the plain text colour for the title and other apps use the header
                    // colour.
                    WalletText(
                        text = dialogTitle,
                        modifier = Modifier
                            .padding(horizontal = LocalAppSizes.current.default),
                        style = LocalAppTypography.current.h1,
                        color = if (LocalAppUIFeatureToggle.current.isMOA)
                            LocalAppColorScheme.current.typo
                        else
                            LocalAppColorScheme.current.typoHeader,
                    )
                }

                // The description row exists only for MOA. If contentDescription is null, the item
                // is still added but draws nothing.
                if (isMOA) {
                    item(key = "contentDescription") {
                        contentDescription?.let { contentDescription ->
                            WalletText(
                                text = contentDescription,
                                modifier = Modifier
                                    .padding(horizontal = LocalAppSizes.current.default)
                                    .padding(top = LocalAppSizes.current.default),
                                style = LocalAppTypography.current.bodyMedium
                            )
                        }
                    }
                }

                // The event name sits xl below the rows above it.
                item(key = "eventName") {
                    WalletText(
                        text = eventName,
                        modifier = Modifier
                            .padding(horizontal = LocalAppSizes.current.default)
                            .padding(top = LocalAppSizes.current.xl),
                        style = LocalAppTypography.current.overviewSeperator,
                        color = LocalAppColorScheme.current.typo
                    )
                }

                item(key = "eventDate") {
                    WalletText(
                        text = eventDate,
                        modifier = Modifier
                            .padding(horizontal = LocalAppSizes.current.default),
                        style = LocalAppTypography.current.bodyMedium
                    )
                }

                // Empty item with no content.
                item(key = "topSpacer") {
                }

                // Sections follow the map's iteration order. Tickets under a null order id get no
                // header but are still listed.
                ticketsGroupedByOrderIdWithSelectionInfo.forEach { (orderId, ticketWithInfoList) ->
                    orderId?.let {

                        // Map keys are distinct, so each order header key is unique.
                        item(
                            key = "order_id_header_${orderId}"
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = LocalAppSizes.current.default),
                                horizontalAlignment = Alignment.Start,
                                verticalArrangement = Arrangement.Top
                            ) {
                                // The order id is passed as the argument of the localized section
                                // headline.
                                WalletText(
                                    text = rememberLocalizedTextRes(WalletTextRes.ticket_order_no_section_headline, listOf(it))
                                )
                                VerticalSpacer(height = LocalAppSizes.current.default)
                            }
                        }
                    }

                    // Example keys: order "A" with two tickets of id 7 gives "A_7_0" and "A_7_1",
                    // and a null order gives "no_order_7_0". Because the index is part of the key,
                    // a row's key changes if the list order changes.
                    itemsIndexed(
                        items = ticketWithInfoList,
                        // the index keeps keys unique even when a ticket id repeats within an order
                        key = { index, ticketWithInfo ->
                            "${orderId ?: "no_order"}_${ticketWithInfo.ticketInfo.ticketId}_$index"
                        }
                    ) { index, ticketWithInfo ->
                        FanSaleTicketListItem(
                            ticketSelectionInfo = ticketWithInfo,
                            onClick = onTicketClicked,
                        )
                    }
                }

                // Empty item that closes the list after the last ticket.
                item(key = "bottomSpacer") {
                }
            }
        }
    }

}


/**
 * Both previews render only the theme, because the content lambda returns at once.
 */
@Composable
@Preview
private fun Preview_FanSaleTicketSelectionScreen_p24() {
    DynamicWalletAppTheme {
        return@DynamicWalletAppTheme
    }
}

@Composable
@Preview
private fun Preview_FanSaleTicketSelectionScreen_MOA() {
    // Same empty preview with the MOA toggle on.
    DynamicWalletAppTheme(
        isMOA = true
    ) {
        return@DynamicWalletAppTheme
    }
}

/**
 * One ticket row of the fan sale selection list; a row that is not selectable renders disabled.
 */
@Composable
private fun FanSaleTicketListItem(
    ticketSelectionInfo: FanSaleTicketSelectionInfo,
    onClick: (FanSaleTicketInfo) -> Unit,
) {
    // The selection box is shown only for selectable tickets. A click passes the bare ticket info,
    // not the selection wrapper, to the callback, which on this screen is toggleTicketSelection.
    SelectableTicketView(
        seatViewParams = ticketSelectionInfo.seatViewParams,
        isEnabled = ticketSelectionInfo.isSelectable,
        onTicketClicked = { onClick(ticketSelectionInfo.ticketInfo) },
        modifier = Modifier
            .padding(horizontal = LocalAppSizes.current.default)
            .padding(bottom = LocalAppSizes.current.default),
        showSelectionBox = ticketSelectionInfo.isSelectable,
        isChecked = ticketSelectionInfo.isSelected,
        personalization = ticketSelectionInfo.ticketInfo.personalizationData?.let {
            // Missing first or last names become empty strings. Without personalization data the
            // row gets null.
            PersonalizationName(firstName = it.firstName.orEmpty(), lastName = it.lastName.orEmpty())
        },
        additionalInformation = ticketSelectionInfo.ticketInfo.additionalInformation,
    )
}

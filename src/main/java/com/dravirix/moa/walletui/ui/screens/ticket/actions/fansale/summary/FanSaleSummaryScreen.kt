/*
 * Shows a summary of a ticket resale offer and lets the user publish it once the terms are
 * accepted. FanSaleSummaryScreen reads the view model's state, launches the payout web view when
 * the state asks for it, and navigates to the success screen when a publish event arrives. It
 * passes plain values and callbacks to the stateless OfferSummaryContent. That composable builds a
 * Scaffold with a cancel bar, a publish button and a scrolling list of cards. The cards are built
 * from SummaryCard and InfoRow. Every user action goes back to the view model, which changes the
 * state this screen renders.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.platform.LocalInspectionMode
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.wallet.api.fansale.models.ResalePaymentReferenceType
import com.dravirix.moa.walletui.R
import com.dravirix.moa.walletui.i18n.WalletPluralTextRes
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.errorhandling.ErrorBox
import com.dravirix.moa.walletui.ui.common.html.WalletHtmlTextView
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedPluralRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptToEdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.DialogDestinationNavigator
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleTopBar
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.WebViewLauncherHandler
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.FanSaleSummaryUi
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.SaleProceedsInfoUi
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.TicketInfoUi
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.applyStatusBarsPaddingIfNeeded
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.NavigationEventEffect
import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry composable that connects FanSaleSummaryViewModel to the UI. All callbacks are wrapped in
 * remember keyed on the objects they capture, so each lambda keeps its identity across
 * recompositions unless the view model, navigator or nav args change.
 */
@Composable
fun FanSaleSummaryScreen(
    navArgs: FanSaleSummaryNavArgs,
    navigator: DestinationsNavigator,
    viewModel: FanSaleSummaryViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates emitted while the screen is in the background are picked up when it returns.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The same dialog style is used both to adapt the system bars here and to choose how the
    // success screen is opened.
    val deviceDependentDialogStyle = LocalAppDisplayInformation.current.deviceDependentDialogStyle

    // System bars are adapted only for the edge-to-edge dialog style; other styles leave them
    // unchanged.
    if (deviceDependentDialogStyle == DeviceDependentDialogStyle.EDGE_TO_EDGE) {
        // The MOA toggle picks between the default argument and an explicit null. The difference
        // lies inside AdaptToEdgeToEdgeDialogStyle.
        if (LocalAppUIFeatureToggle.current.isMOA) {
            AdaptToEdgeToEdgeDialogStyle()
        } else {
            AdaptToEdgeToEdgeDialogStyle(null)
        }
    }

    // When state.onEditPayoutUrlReady holds a URL event, the payout web view is started.
    // onEditPayoutUrlReadyConsumed clears the event so it is not handled twice. A successful
    // return calls prepareOfferCreation again. A cancel leaves the whole summary through
    // navigateUp.
    WebViewLauncherHandler(
        action = WebViewAction.PAYOUT,
        event = state.onEditPayoutUrlReady,
        onConsumed = viewModel::onEditPayoutUrlReadyConsumed,
        titleRes = WalletTextRes.wallet_info_resale_payout_headline,
        onSuccess = remember(viewModel) { { viewModel.prepareOfferCreation() } },
        onCanceled = remember(navigator) { { navigator.navigateUp() } }
    )

    // The screen shows state.summaryUi, but publishing sends the pass ids and ticketInfo taken
    // from navArgs. A change that makes the state's ticket info differ from the nav args does not
    // affect what is published.
    OfferSummaryContent(
        fanSaleSummaryUi = state.summaryUi,
        isLoading = state.isLoading,
        sdkError = state.sdkError,
        agreedToTerms = state.agreedToTerms,
        onCancelClicked = remember(navigator) { { navigator.navigateUp() } },
        onPublishOfferClicked = remember(viewModel, navArgs) {
            { viewModel.completeOfferCreation(navArgs.passIdsNavArgs.passIds, navArgs.summaryUi.ticketInfo) }
        },
        onEditPayoutDataClicked = remember(viewModel) { { viewModel.onEditPayoutDataClicked() } },
        onAgreedToTermsChanged = remember(viewModel) { { value -> viewModel.onAgreedToTermsChanged(value) } }
    )

    // Runs the block with the event's content and then reports it consumed through
    // onOfferPublishedConsumed, so the navigation happens once per publish event.
    NavigationEventEffect(
        event = state.onOfferPublished,
        onConsumed = remember(viewModel) { viewModel::onOfferPublishedConsumed }
    ) {
        // The published content is wrapped in FanSalePublishNavArgs for the success destination.
        // Passing the dialog style lets the navigator open that destination in the form that
        // matches the device.
        DialogDestinationNavigator.navigateToPublishOfferSuccessScreen(
            deviceDependentDialogStyle = deviceDependentDialogStyle,
            navigator = navigator,
            fanSalePublishNavArgs = FanSalePublishNavArgs(it)
        )
    }
}

/**
 * Stateless layout for the summary. It holds no state of its own, so the checkbox and the publish
 * button only change when the caller passes new values.
 */
@Composable
internal fun OfferSummaryContent(
    fanSaleSummaryUi: FanSaleSummaryUi,
    isLoading: Boolean,
    agreedToTerms: Boolean,
    sdkError: SDKException?,
    onCancelClicked: () -> Unit,
    onPublishOfferClicked: () -> Unit,
    onEditPayoutDataClicked: () -> Unit,
    onAgreedToTermsChanged: (Boolean) -> Unit,
) {
    // Status bar padding is applied only when applyStatusBarsPaddingIfNeeded decides it is needed,
    // while navigation bar padding is always applied.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColorScheme.current.background)
            .applyStatusBarsPaddingIfNeeded()
            .navigationBarsPadding(),
        topBar = {
            FanSaleTopBar(
                actionText = rememberLocalizedTextRes(WalletTextRes.button_cancel),
                onActionClicked = onCancelClicked
            )
        },
        bottomBar = {
            WalletPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppSizes.current.default)
                    .padding(
                        top = LocalAppSizes.current.default
                    )
                    .navigationBarsPadding(),
                text = rememberLocalizedTextRes(WalletTextRes.ticket_resale_summary_cta),
                onClick = onPublishOfferClicked,
                enabled = agreedToTerms,
                isLoading = isLoading
            )
        },
        content = { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
                // The error box appears above the headline only while sdkError is non-null. A null
                // error removes it completely.
                sdkError?.let {
                    ErrorBox(
                        error = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = LocalAppSizes.current.default,
                                vertical = LocalAppSizes.current.default
                            ),
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = LocalAppSizes.current.default),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    WalletText(
                        text = rememberLocalizedTextRes(WalletTextRes.ticket_resale_summary_headline),
                        modifier = Modifier
                            .padding(
                                horizontal = LocalAppSizes.current.default
                            ),
                        style = LocalAppTypography.current.h1,
                    )
                }

                // Each item has a fixed string key, so the list keeps item identity and scroll
                // position when the content recomposes. The terms checkbox is the last item in
                // this scrolling list, not part of the Scaffold's bottom bar.
                LazyColumn {
                    // Spacers are list items of their own, so spacing between the cards scrolls
                    // with them.
                    item(key = "top_spacer", content = { VerticalSpacer(LocalAppSizes.current.big) })
                    item(key = "ticket_info") {
                        TicketInfoCard(ticketInfo = fanSaleSummaryUi.ticketInfo)
                    }
                    item(key = "middle_spacer", content = { VerticalSpacer(LocalAppSizes.current.big) })
                    item(key = "sale_proceeds") {
                        SaleProceedsCard(
                            saleProceeds = fanSaleSummaryUi.saleProceedsInfo,
                            onEditPayoutDataClicked = onEditPayoutDataClicked
                        )
                    }
                    // The lambda passes the new checked value straight through to the caller,
                    // which must write it back into agreedToTerms for the box to change.
                    item(key = "terms_conditions") {
                        TermsConditionsBottomBar(
                            agreedToTerms = agreedToTerms,
                            onAgreedToTermsChanged = { onAgreedToTermsChanged(it) },
                        )
                    }
                }
            }
        },
    )
}

@Composable
private fun EventName(name: String) {
    WalletText(
        text = name,
        style = LocalAppTypography.current.bodyLargeBold
    )
}

@Composable
private fun EventLocation(location: String) {
    WalletText(
        text = location,
        style = LocalAppTypography.current.bodyLarge,
    )
}

@Composable
fun EventDateTime(dateTime: String) {
    WalletText(
        text = dateTime,
        style = LocalAppTypography.current.bodyLarge,
    )
}

/**
 * The plural resource chooses its wording from count, for example a singular form for 1 and a
 * plural form for 3. The number is passed in as the quantity.
 */
@Composable
private fun TicketCount(count: Int) {
    WalletText(
        text = rememberLocalizedPluralRes(WalletPluralTextRes.no_of_ticket, count),
        style = LocalAppTypography.current.bodyLargeBold,
    )
}

/**
 * Renders one text line per entry in list order. An empty list renders nothing and takes up no
 * space.
 */
@Composable
private fun TicketDetails(details: List<String>) {
    details.forEach { detail ->
        WalletText(
            text = detail,
            style = LocalAppTypography.current.bodyMedium,

            )
    }
}

/**
 * Card with a 124dp square event image on the left and the event name, place and time to its
 * right. The ticket count and detail lines follow below the image row.
 */
@Composable
fun TicketInfoCard(ticketInfo: TicketInfoUi) {
    SummaryCard(
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The 124dp size and 8dp rounded clip fix the image frame. ContentScale.Crop then
                // fills that frame, cutting off whatever does not fit the square.
                Box(
                    modifier = Modifier
                        .size(124.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    DravirixAsyncImage(
                        modifier = Modifier.fillMaxWidth(),
                        imageData = ticketInfo.eventUrl,
                        contentScale = ContentScale.Crop
                    )
                }
                Column(
                    modifier = Modifier.padding(
                        start = LocalAppSizes.current.huge,
                        end = LocalAppSizes.current.default,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each of these three fields is optional, and a null value removes its line
                    // instead of showing a blank.
                    ticketInfo.event?.let { EventName(it) }
                    ticketInfo.location?.let { EventLocation(it) }
                    ticketInfo.dateAndTime?.let { EventDateTime(it) }
                }
            }
            VerticalSpacer(LocalAppSizes.current.default)
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null ticket count hides the count line, but the detail lines below are still
                // rendered from the list.
                ticketInfo.numberOfTickets?.let { TicketCount(it) }
                TicketDetails(ticketInfo.ticketDetails)
            }
        }
    )
}

/**
 * Fills the proceeds card in a fixed order: selling price, service fee, credit note, payout, sale
 * start, sale end, delivery. Only the payout and delivery rows are always shown; the other rows
 * are skipped when their value is null.
 */
@Composable
private fun SaleProceedsCard(
    saleProceeds: SaleProceedsInfoUi,
    onEditPayoutDataClicked: () -> Unit,
) {
    SummaryCard(
        title = rememberLocalizedTextRes(WalletTextRes.ticket_resale_summary_subheadline_sale),
        content = {
            saleProceeds.sellingPrice?.let { sellingPriceAmount ->
                InfoRow(
                    label = rememberLocalizedTextRes(WalletTextRes.ticket_resale_summary_selling_price),
                    value = rememberLocalizedTextRes(
                        WalletTextRes.ticket_resale_summary_single_price,
                        listOf(sellingPriceAmount)
                    ),
                    content = {
                        TicketDetails(saleProceeds.ticketDetails)
                    }
                )
            }

            saleProceeds.serviceFee?.let {
                InfoRow(
                    label = rememberLocalizedTextRes(WalletTextRes.ticket_resale_summary_service_fee),
                    value = it,
                    showDivider = true,
                )
            }

            saleProceeds.creditNoteAmount?.let {
                InfoRow(
                    label = rememberLocalizedTextRes(WalletTextRes.ticket_resale_summary_credit_note),
                    value = it,
                    showDivider = true,
                )
            }

            saleProceeds.payoutInfo.let {
                // With no payout info, a row with fixed text is shown and there is no edit link.
                // The edit link appears only when a payment reference exists.
                if (it == null) {
                    InfoRow(
                        label = rememberLocalizedTextRes(WalletTextRes.ticket_resale_summary_payout),
                        value = rememberLocalizedTextRes(WalletTextRes.wallet_info_resale_payout_summary_on_purchaser),
                        showDivider = true,
                    )
                } else {
                    // The when is used as an expression, so it must cover every
                    // ResalePaymentReferenceType. Adding a new type means adding a branch with its
                    // own text here. Both branches insert accountNumber into their template.
                    val txtResource = when (it.type) {
                        ResalePaymentReferenceType.BANK_ACCOUNT -> rememberLocalizedTextRes(
                            WalletTextRes.wallet_info_resale_payout_summary_banking_account,
                            listOf(it.accountNumber)
                        )

                        ResalePaymentReferenceType.CREDIT_CARD -> rememberLocalizedTextRes(
                            WalletTextRes.wallet_info_resale_payout_summary_credit_card,
                            listOf(it.accountNumber)
                        )
                    }

                    InfoRow(
                        label = rememberLocalizedTextRes(WalletTextRes.ticket_resale_summary_payout),
                        value = txtResource,
                        showDivider = true,
                        content = {
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Only the text is clickable. Taps on the chevron next to it do
                                // nothing.
                                WalletText(
                                    text = rememberLocalizedTextRes(WalletTextRes.ticket_resale_summary_edit_payout),
                                    modifier = Modifier.clickable { onEditPayoutDataClicked() },
                                    style = LocalAppTypography.current.bodyMediumBold
                                )
                                // The chevron has a null contentDescription, so accessibility
                                // services skip it and read only the edit text.
                                Icon(
                                    painter = painterResource(R.drawable.ic_chevron_right),
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp),
                                    tint = LocalAppColorScheme.current.typo
                                )
                            }
                        },
                    )
                }
            }

            saleProceeds.sellingStart?.let {
                // Start, end and delivery rows use showDivider = false, so the last rows of the
                // card are separated by space instead of lines.
                InfoRow(
                    label = rememberLocalizedTextRes(WalletTextRes.ticket_resale_summary_start),
                    value = it,
                    showDivider = false,
                )
            }

            saleProceeds.sellingEnd?.let {
                InfoRow(
                    label = rememberLocalizedTextRes(WalletTextRes.ticket_resale_summary_end),
                    value = it,
                    showDivider = false,
                )
            }

            InfoRow(
                label = rememberLocalizedTextRes(WalletTextRes.ticket_resale_summary_delivery),
                value = rememberLocalizedTextRes(WalletTextRes.ticket_resale_summary_delivery_description),
                showDivider = false
            )
        }
    )
}

/**
 * Lays out a labelled value: the bold label, a large gap, the value, an optional slot aligned to
 * the end, and then a divider or plain space. showDivider defaults to true, so callers must pass
 * false to drop the line.
 */
@Composable
private fun InfoRow(
    label: String, value: String, showDivider: Boolean = true, content: @Composable (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            WalletText(
                text = label,
                style = LocalAppTypography.current.bodyLargeBold
            )
        }

        VerticalSpacer(LocalAppSizes.current.big)
        WalletText(
            text = value,
            style = LocalAppTypography.current.bodyLarge
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The optional slot gets a full-width row with small top padding. Arrangement.End pushes
        // its content to the trailing edge.
        content?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppSizes.current.small),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                it()
            }
        }

        // The divider has default padding above and below it. The spacer in the else branch keeps
        // a gap of default size when no line is drawn.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.padding(vertical = LocalAppSizes.current.default),
            )
        } else {
            VerticalSpacer(LocalAppSizes.current.default)
        }
    }
}

/**
 * A checkbox next to an HTML agreement text. The checkbox is controlled: it shows agreedToTerms
 * and only reports changes through onAgreedToTermsChanged. The default empty callback leaves it
 * unable to change, as in the preview.
 */
@Composable
private fun TermsConditionsBottomBar(
    modifier: Modifier = Modifier,
    agreedToTerms: Boolean,
    onAgreedToTermsChanged: (Boolean) -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(all = LocalAppSizes.current.default),
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = LocalAppSizes.current.default,
                vertical = LocalAppSizes.current.default
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Scaling by 1.4 enlarges how the box is drawn. The success color is used for both the
            // checked fill and the unchecked border, so the box stays colored when it is not
            // ticked.
            Checkbox(
                checked = agreedToTerms,
                onCheckedChange = onAgreedToTermsChanged,
                modifier = Modifier
                    .padding(end = LocalAppSizes.current.default)
                    .scale(1.4f)
                    .wrapContentHeight(Alignment.Top),
                colors = CheckboxDefaults.colors().copy(
                    checkedBoxColor = LocalAppColorScheme.current.success,
                    checkedBorderColor = LocalAppColorScheme.current.success,
                    uncheckedBorderColor = LocalAppColorScheme.current.success,
                ),
            )

            VerticalSpacer(LocalAppSizes.current.small)

            // The legal links are inserted into the agreement template as arguments.
            // LocalInspectionMode tells getLegalLinks whether the composition is running in a
            // tooling preview, and the HTML view renders the resulting markup with its links.
            WalletHtmlTextView(
                modifier = Modifier,
                text = rememberLocalizedTextRes(
                    WalletTextRes.ticket_resale_summary_agreetext,
                    P24InfoProvider.getLegalLinks(LocalInspectionMode.current)
                ),
                style = LocalAppTypography.current.bodyMedium
            )
        }
    }
}

/**
 * Shared card frame with horizontal outer padding, theme shape and card background. The optional
 * title is drawn in h2 with extra top padding. The big spacer before content is always added,
 * whether or not a title is given.
 */
@Composable
fun SummaryCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth().padding(
            horizontal = LocalAppSizes.current.default
        ),
        shape = LocalAppShapes.current.medium,
        colors = CardDefaults.cardColors(containerColor = LocalAppColorScheme.current.cardBackground)
    ) {
        Column(modifier = Modifier
            .padding(all = LocalAppSizes.current.default)
            .fillMaxWidth()) {
            title?.let {
                WalletText(
                    text = it,
                    style = LocalAppTypography.current.h2,
                    modifier = Modifier
                        .padding(top = LocalAppSizes.current.default)
                )
            }
            VerticalSpacer(LocalAppSizes.current.big)
            // Content runs inside ColumnScope, so callers can use column-specific modifiers and
            // the children stack vertically.
            content()
        }
    }
}

/**
 * Previews only the terms section, in its accepted state.
 */
@Preview
@Composable
private fun VerifyTicketSaleScreenPreview() {
    // The theme wrapper supplies the Local sizes, typography and colors that these composables
    // read. Without it, those lookups have no values from this theme.
    DynamicWalletAppTheme {
        TermsConditionsBottomBar(agreedToTerms = true)
    }
}

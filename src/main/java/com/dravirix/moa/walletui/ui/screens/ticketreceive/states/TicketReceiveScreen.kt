/*
 * Renders the screen for receiving a transferred ticket and connects it to two view models.
 * TicketReceiveScreen runs the receive view model's initialize once, marks the app startup step,
 * collects uiState with lifecycle awareness and turns it into calls on a stateless
 * TicketReceiveScreenContent. The content picks what to show from claimProgressState: a headline,
 * an optional event card, a section for waiting, success, re-personalization or error, and legal
 * consent switches. Buttons are delegated to TicketReceiveBottomBar. The back press, the close
 * button and the view model's shouldCloseDialog all leave the screen, and they share the
 * remembered optOutFlowEntry flag so the back stack is popped only once.
 */
package com.dravirix.moa.walletui.ui.screens.ticketreceive.states

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Ease
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.unit.dp
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.wallet.api.error.WalletErrorMessage
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.common.BackPressHandler
import com.dravirix.moa.walletui.ui.common.analytics.TrackScreen
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.buttons.secondary.WalletSecondaryButton
import com.dravirix.moa.walletui.ui.common.errorhandling.ErrorBox
import com.dravirix.moa.walletui.ui.common.html.WalletHtmlTextView
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.scrollbars.drawVerticalScrollbar
import com.dravirix.moa.walletui.ui.common.sideeffects.ScopedLaunchedEffect
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptToEdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.subviews.ProgressBox
import com.dravirix.moa.walletui.ui.screens.subviews.SuccessView
import com.dravirix.moa.walletui.ui.screens.subviews.SettingSwitchItem
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.GeneralPersonalizationFormView
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TopActionBar
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormState
import com.dravirix.moa.walletui.ui.screens.ticketreceive.TicketReceiveDescriptionData
import com.dravirix.moa.walletui.ui.screens.ticketreceive.TicketReceiveNavArgs
import com.dravirix.moa.walletui.ui.screens.ticketreceive.TicketReceiveScreenViewModel
import com.dravirix.moa.walletui.ui.screens.ticketreceive.views.TransferTicketDummyView
import com.dravirix.moa.walletui.ui.screens.ticketreceive.views.TransferTicketView
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.TimeUtils
import com.dravirix.moa.walletui.ui.utils.applyStatusBarsPaddingIfNeeded
import com.dravirix.moa.walletui.ui.utils.noRippleClickable
import com.dravirix.moa.walletui.wallet.AppStartSequenceStep
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.EventEffect
import org.koin.androidx.compose.koinViewModel
import java.util.Locale

/**
 * Log tag for the shouldCloseDialog trace in TicketReceiveScreen.
 */
private const val TAG = "TicketReceiveScreen"

/**
 * Stateful entry point. The receive view model is resolved through Koin for this destination. The
 * wallet view model is resolved against the hosting activity, so this screen and any other screen
 * asking for it that way share one instance and its startup state.
 */
@Composable
fun TicketReceiveScreen(
    navigator: DestinationsNavigator,
    navArgs: TicketReceiveNavArgs,
    ticketReceiveViewModel: TicketReceiveScreenViewModel = koinViewModel(),
    walletAppViewModel: WalletAppViewModel = koinViewModel(
        viewModelStoreOwner = LocalActivity.current as ComponentActivity
    )
) {
    // Read once per composition. It selects the edge-to-edge style variant, and its negation is
    // passed as showLoginScreenIfRequired when the action button is pressed.
    val isMOA = LocalAppUIFeatureToggle.current.isMOA
    // Set to true by every exit path before it pops the back stack. Because the shouldCloseDialog
    // check runs again on each recomposition, this flag is what stops a second popBackStack and a
    // second startup update.
    var optOutFlowEntry by remember { mutableStateOf(false) }
    // Only edge-to-edge devices adapt the dialog style. The MOA variant uses the function's
    // default argument, while the other variant passes null explicitly.
    if (LocalAppDisplayInformation.current.deviceDependentDialogStyle == DeviceDependentDialogStyle.EDGE_TO_EDGE) {
        if (isMOA) {
            AdaptToEdgeToEdgeDialogStyle()
        } else {
            AdaptToEdgeToEdgeDialogStyle(null)
        }
    }
    // The system back press does the same three steps as the close button: mark the exit, pop this
    // destination and set the after-ticket-receive flag on the shared wallet view model.
    BackPressHandler {
        optOutFlowEntry = true
        navigator.popBackStack()
        walletAppViewModel.setStartupAfterTicketReceive(true)
    }

    // Keyed on Unit, so it runs once when the screen enters composition and not again on
    // recomposition. The order is initialize first, then record TICKET_RECEIVE as the current
    // startup step.
    LaunchedEffect(Unit) {
        ticketReceiveViewModel.initialize()
        walletAppViewModel.setStartupStep(AppStartSequenceStep.TICKET_RECEIVE)
    }
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // changes made in the background show up when the screen is visible again.
    val uiState by ticketReceiveViewModel.uiState.collectAsStateWithLifecycle()

    // Logged on every recomposition, not just when the value changes.
    Log.d(TAG, "shouldCloseDialog: ${uiState.shouldCloseDialog}")
    // This check runs inside composition. The flag turns a state that stays true into a one-time
    // exit, and it skips the exit entirely if the user already left through back or close.
    // Example: shouldCloseDialog becomes true, so the flag is set and the screen pops. The next
    // recomposition still sees true but finds the flag set and does nothing.
    if (uiState.shouldCloseDialog) {
        if (!optOutFlowEntry) {
            optOutFlowEntry = true
            navigator.popBackStack()
            walletAppViewModel.setStartupAfterTicketReceive(true)
        }
    }

    // Reacts to the one-shot login event from the receive view model. It marks the event consumed
    // on that view model and starts the login on the shared wallet view model, so one trigger
    // leads to one login.
    EventEffect(
        event = uiState.onPerformLogin,
        onConsumed = {
            ticketReceiveViewModel.onPerformLoginConsumed()
        },
        action = {
            walletAppViewModel.doLogin()
        }
    )

    // Wires state and callbacks into the stateless content. Most callbacks are method references
    // on the receive view model. The close callback repeats the exit steps of the back handler.
    // The event-details callback sets the startup flag and navigates, but does not set
    // optOutFlowEntry or pop the back stack itself.
    TicketReceiveScreenContent(
        uiState = uiState,
        tdlEventId = navArgs.redeemItem.tdlEventId,
        onOptInChanged = ticketReceiveViewModel::setIsAccepted,
        onCloseButtonClicked = {
            optOutFlowEntry = true
            navigator.popBackStack()
            walletAppViewModel.setStartupAfterTicketReceive(true)
        },
        onP24OptInChanged = ticketReceiveViewModel::setIsAcceptedP24,
        onTrackEvent = ticketReceiveViewModel::logEvent,
        onActionButtonClicked = {
            ticketReceiveViewModel.onActionExecutionRequest(
                showLoginScreenIfRequired = isMOA.not()
            )
        },
        onShowEventDetailsClicked = { tdlEventId ->
            walletAppViewModel.setStartupAfterTicketReceive(true)
            ticketReceiveViewModel.navigateToDetailScreen(tdlEventId)
        },
        appLocale = uiState.appLocale,
        onNoBrowserAvailable = ticketReceiveViewModel::onNoBrowserAvailable
    )
}

/**
 * Stateless layout for every claim state. The Scaffold holds an optional top bar and the button
 * bar. The body is a weighted scrolling column with the fixed legal footer below it, so the footer
 * stays visible however long the content gets.
 */
@Composable
private fun TicketReceiveScreenContent(
    uiState: TicketReceiveScreenState,
    tdlEventId: String?,
    onOptInChanged: (Boolean) -> Unit,
    onCloseButtonClicked: () -> Unit,
    onP24OptInChanged: (Boolean) -> Unit,
    onTrackEvent: (TrackingEventKey) -> Unit,
    onActionButtonClicked: () -> Unit,
    onShowEventDetailsClicked: (String) -> Unit,
    onNoBrowserAvailable: () -> Unit,
    appLocale: Locale
) {
    // RePersonalize gets its own headline and every other state gets the general one. The same
    // string feeds both the top bar and the in-body headline.
    val headline = rememberLocalizedTextRes(
        when (uiState.claimProgressState) {
            is TicketReceiveClaimProgress.RePersonalize -> WalletTextRes.pass_transfer_receive_headline_reperso
            else -> WalletTextRes.pass_transfer_receive_headline
        }
    )
    // background comes before the inset paddings, so the background colour also fills the
    // status-bar and navigation-bar areas that the paddings leave empty.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColorScheme.current.background)
            .applyStatusBarsPaddingIfNeeded()
            .navigationBarsPadding(),
        topBar = {
            if (LocalAppUIFeatureToggle.current.isMOA.not()) {
                // Only the non-MOA variant has a top bar. Its leading icon uses the same close
                // callback as the secondary button, but without the cancel tracking event.
                TopActionBar(
                    title = headline,
                    onLeadingIconClick = onCloseButtonClicked
                )
            }
        },
        bottomBar = {
            TicketReceiveBottomBar(
                uiState = uiState,
                tdlEventId = tdlEventId,
                onCloseButtonClicked = onCloseButtonClicked,
                onTrackEvent = onTrackEvent,
                onActionButtonClicked = onActionButtonClicked,
                onShowEventDetailsClicked = onShowEventDetailsClicked
            )
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
        ) {
            // One scroll state is shared by the scrollbar drawer and verticalScroll, so the drawn
            // bar follows the real offset. weight(1F) gives this column the height left after the
            // footer column below.
            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .drawVerticalScrollbar(
                        state = scrollState,
                        drawFromBottom = true,
                        color = LocalAppColorScheme.current.scrollBarColor
                    )
                    .verticalScroll(scrollState)
                    .weight(1F)
            ) {
                // A tap on an empty part of the content clears focus, for example leaving a field
                // of the personalization form. force = true clears focus even if the focused
                // element would otherwise hold it.
                val focusManager = LocalFocusManager.current
                Column(
                    modifier = Modifier.noRippleClickable {
                        focusManager.clearFocus(force = true)
                    }
                ) {
                    // Hidden in Finished because that branch shows its own large success headline.
                    if (uiState.claimProgressState != TicketReceiveClaimProgress.Finished) {
                        TicketReceiveHeadline(
                            headline = headline,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = LocalAppSizes.current.default * 4F)
                                .padding(horizontal = LocalAppSizes.current.large)
                        )
                    }
                    Column(
                        modifier = Modifier.padding(LocalAppSizes.current.large)
                    ) {
                        // showTopInfo fades the description and ticket card in and out over 300 ms
                        // with Ease.
                        AnimatedVisibility(
                            visible = uiState.showTopInfo,
                            enter = fadeIn(tween(300, easing = Ease)),
                            exit = fadeOut(tween(300, easing = Ease))
                        ) {
                            Column {
                                WalletText(
                                    text = rememberLocalizedTextRes(WalletTextRes.pass_transfer_receive_description),
                                    modifier = Modifier.padding(bottom = 12.dp),
                                    style = LocalAppTypography.current.bodyMedium
                                )
                                WalletText(
                                    text = rememberLocalizedTextRes(WalletTextRes.pass_transfer_receive_ticket_headline),
                                    modifier = Modifier.padding(bottom = 12.dp),
                                    style = LocalAppTypography.current.bodyMediumBold
                                )
                                // Copied to a local so the null check smart-casts for the else
                                // branch. With no event info, a placeholder card is shown instead
                                // of the real ticket view.
                                val eventInfo = uiState.eventInfo
                                if (eventInfo == null) {
                                    TransferTicketDummyView(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                    )
                                } else {
                                    // Stays null when the event has no date info. Otherwise the
                                    // start date is formatted in the event's own time zone with
                                    // the app locale, not the device locale, and includes the time
                                    // only when showEventTime is set.
                                    val formattedDate =
                                        eventInfo.eventDateInfo?.let {
                                            TimeUtils.formatLocalDateTime(
                                                time = it.eventStartDate,
                                                timeZone = it.usedTimeZone,
                                                appLocale = appLocale,
                                                showTime = it.showEventTime
                                            )
                                        }
                                    // The venue info is passed as the city line of the card.
                                    TransferTicketView(
                                        imageUrl = eventInfo.eventImageUrl,
                                        eventName = eventInfo.eventName,
                                        dateText = formattedDate,
                                        city = eventInfo.eventVenueInfo
                                    )
                                }
                            }
                        }

                        // Cross-fades between claim states. The branch reads the lambda's
                        // claimProgressState, not uiState, so content that is animating out still
                        // renders its own state. States not listed here, such as Prepare, render
                        // nothing in this slot.
                        AnimatedContent(
                            targetState = uiState.claimProgressState,
                            label = "claimProgressStateAnimation"
                        ) { claimProgressState ->
                            when (claimProgressState) {
                                // While waiting, only a centred progress indicator is shown.
                                TicketReceiveClaimProgress.Waiting -> {
                                    Column(
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = LocalAppSizes.current.default * 2F)
                                    ) {
                                        ProgressBox()
                                    }
                                }

                                // Shown after a successful claim. TrackScreen reports the
                                // confirmation screen when this branch enters composition.
                                TicketReceiveClaimProgress.Finished -> {
                                    Column {
                                        TrackScreen(
                                            screenKey = TrackingScreenKey.FORWARD_TICKET_CONFIRMATION
                                        )

                                        SuccessView()
                                        WalletText(
                                            text = rememberLocalizedTextRes(WalletTextRes.pass_transfer_receive_headline),
                                            modifier = Modifier.padding(
                                                top = LocalAppSizes.current.default,
                                                bottom = LocalAppSizes.current.default
                                            ),
                                            style = LocalAppTypography.current.h1
                                        )
                                        WalletText(
                                            text = rememberLocalizedTextRes(WalletTextRes.pass_transfer_receive_success_description),
                                            modifier = Modifier.padding(bottom = LocalAppSizes.current.default),
                                            style = LocalAppTypography.current.bodyMedium
                                        )
                                    }
                                }

                                is TicketReceiveClaimProgress.RePersonalize -> {
                                    // The personalization form takes its state from the outer
                                    // uiState rather than from the animated target state.
                                    Column {
                                        WalletText(
                                            text = rememberLocalizedTextRes(WalletTextRes.pass_transfer_receive_personalization_info),
                                            modifier = Modifier.padding(bottom = 12.dp),
                                            style = LocalAppTypography.current.bodyMedium
                                        )
                                        GeneralPersonalizationFormView(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(top = LocalAppSizes.current.default),
                                            state = uiState.personalizationFormState
                                        )
                                    }
                                }

                                is TicketReceiveClaimProgress.Error -> {
                                    // The error's text resource is converted to a translatable for
                                    // ErrorBox, and a large spacer puts space above it.
                                    Column {
                                        Spacer(modifier = Modifier.height(LocalAppSizes.current.huge))
                                        ErrorBox(
                                            errorWalletTranslatable = claimProgressState.errorTextRes.asTranslatable(),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                        )
                                    }
                                }

                                else -> {
                                    // nothing to show
                                }
                            }
                        }
                        // legal opt-in only for Start claim process
                        val eventLegalOptInText = uiState.eventLegalOptInText
                        // The event opt-in only appears in Prepare with a non-null, non-blank
                        // legal text. Null gives `null == false`, which is false, and "   " gives
                        // isBlank() true, so both hide the block. The else branch also covers
                        // every state other than Prepare.
                        if (uiState.claimProgressState == TicketReceiveClaimProgress.Prepare
                            && eventLegalOptInText?.isBlank() == false
                        ) {
                            HorizontalDivider(
                                modifier = Modifier.padding(top = LocalAppSizes.current.default),
                                thickness = DividerDefaults.Thickness,
                                color = LocalAppColorScheme.current.cardOutline
                            )
                            // The event consent switch is bound to isAccepted and uses a plain
                            // text label, not HTML. The four accessibility strings describe the
                            // action and state for checked and unchecked.
                            SettingSwitchItem(
                                modifier = Modifier.padding(top = LocalAppSizes.current.default),
                                checked = uiState.isAccepted,
                                onCheckedChange = onOptInChanged,
                                text = rememberLocalizedTextRes(WalletTextRes.pass_transfer_receive_consent),
                                htmlText = null,
                                onNoBrowserAvailable = onNoBrowserAvailable,
                                switchActionLabelUnChecked = rememberLocalizedTextRes(WalletTextRes.a11y_claim_accept_conditions),
                                switchStateLabelUnChecked = rememberLocalizedTextRes(WalletTextRes.a11y_claim_legal_conditions_state_rejected),
                                switchStateLabelChecked = rememberLocalizedTextRes(WalletTextRes.a11y_claim_legal_conditions_state_accepted),
                                switchActionLabelChecked = rememberLocalizedTextRes(WalletTextRes.a11y_claim_reject_conditions)
                            )
                            // Closing divider between the consent switch and the HTML legal text.
                            HorizontalDivider(
                                modifier = Modifier.padding(top = LocalAppSizes.current.default),
                                thickness = DividerDefaults.Thickness,
                                color = LocalAppColorScheme.current.cardOutline
                            )
                            // legal text and privacy for Start claim process
                            WalletHtmlTextView(
                                modifier = Modifier.padding(top = LocalAppSizes.current.default),
                                text = eventLegalOptInText
                            )
                        } else {
                            // Keyed on whether the legal text is present but blank. Null, or any
                            // state other than Prepare with non-blank text, gives false, while ""
                            // gives true. The block is built from onOptInChanged, so any change it
                            // makes goes through the view model's setIsAccepted.
                            ScopedLaunchedEffect(
                                stateKey = eventLegalOptInText?.isBlank() == true,
                                block = TicketReceiveScreenTicketReceiveScreenContentClosure3x1x1x2x1x4x1(onOptInChanged)
                            )
                        }
                        // Bottom spacing so the last scrolled item does not sit directly on the
                        // footer divider.
                        Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
                    }
                }
            }

            // Footer outside the scroll area. The divider is always drawn, but the content below
            // it only appears in Prepare.
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HorizontalDivider(
                    modifier = Modifier.padding(
                        top = LocalAppSizes.current.default,
                        bottom = LocalAppSizes.current.default
                    ),
                    thickness = DividerDefaults.Thickness,
                    color = LocalAppColorScheme.current.cardOutline
                )
                // The P24 consent switch exists only before the claim starts.
                if (uiState.claimProgressState == TicketReceiveClaimProgress.Prepare) {
                    if (LocalAppUIFeatureToggle.current.isMOA) {
                        // MOA only. Keyed on Unit, so it runs each time this Prepare branch enters
                        // composition and hands onP24OptInChanged to the block. In MOA the switch
                        // below is disabled, so the user cannot change it there.
                        LaunchedEffect(
                            key1 = Unit,
                            block = TicketReceiveScreenTicketReceiveScreenContentClosure3x1x2x1x1(onP24OptInChanged)
                        )
                    }
                    // The legal text resource is filled with the legal link list as format
                    // arguments and marked as containing HTML. The previews supply one link for
                    // MOA and two otherwise.
                    val legalTextRes = rememberLocalizedTextRes(
                        textRes = WalletTextRes.pass_transfer_receive_legal_text,
                        args = uiState.legalLinks,
                        isHtmlIncluded = true
                    )
                    // Bound to isAcceptedP24 and uses an HTML label instead of plain text. It
                    // shares the same accessibility labels as the event consent switch.
                    SettingSwitchItem(
                        modifier = Modifier
                            .padding(LocalAppSizes.current.default),
                        checked = uiState.isAcceptedP24,
                        onCheckedChange = onP24OptInChanged,
                        text = null,
                        htmlText = legalTextRes,
                        enabled = LocalAppUIFeatureToggle.current.isMOA.not(),
                        onNoBrowserAvailable = onNoBrowserAvailable,
                        switchActionLabelUnChecked = rememberLocalizedTextRes(WalletTextRes.a11y_claim_accept_conditions),
                        switchStateLabelUnChecked = rememberLocalizedTextRes(WalletTextRes.a11y_claim_legal_conditions_state_rejected),
                        switchStateLabelChecked = rememberLocalizedTextRes(WalletTextRes.a11y_claim_legal_conditions_state_accepted),
                        switchActionLabelChecked = rememberLocalizedTextRes(WalletTextRes.a11y_claim_reject_conditions)
                    )
                }
            }
        }
    }
}

/**
 * Button column for the Scaffold's bottom bar, holding an optional primary action, an optional
 * event-details button and a secondary close button that is always present.
 */
@Composable
private fun TicketReceiveBottomBar(
    uiState: TicketReceiveScreenState,
    tdlEventId: String?,
    onCloseButtonClicked: () -> Unit,
    onTrackEvent: (TrackingEventKey) -> Unit,
    onActionButtonClicked: () -> Unit,
    onShowEventDetailsClicked: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Null when descriptionData has no action button, which hides both primary buttons below.
        // In Finished the label becomes OK whatever was configured. Example: in Prepare with
        // pass_transfer_receive_button the label is that text, and in Finished it is button_ok.
        val actionButtonText =
            uiState.descriptionData.actionButton?.let {
                if (uiState.claimProgressState == TicketReceiveClaimProgress.Finished) {
                    WalletTextRes.button_ok
                } else {
                    it
                }
            }
        if (actionButtonText != null) {
            // Visibility and enabled state are separate. The enabled rule lives on the state
            // object and depends on the MOA toggle.
            if (uiState.isActionButtonVisible) {
                WalletPrimaryButton(
                    text = rememberLocalizedTextRes(actionButtonText),
                    onClick = onActionButtonClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppSizes.current.default),
                    enabled = uiState.isActionButtonEnabled(
                        isMoa = LocalAppUIFeatureToggle.current.isMOA
                    )
                )
            }

            // Needs both a non-null event id from the navigation arguments and the state flag. The
            // smart-cast id is captured by the click lambda.
            if (tdlEventId != null && uiState.isShowEventDetailButtonVisible) {
                WalletPrimaryButton(
                    text = rememberLocalizedTextRes(WalletTextRes.pass_transfer_receive_to_events),
                    onClick = { onShowEventDetailsClicked(tdlEventId) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppSizes.current.default)
                )
            }
        }

        Box(modifier = Modifier.padding(horizontal = LocalAppSizes.current.default)) {
            // Present in every claim state, with its label taken from buttonTextEnum. Each tap
            // reports CLAIM_TICKET_CANCELED before the close callback runs, including after a
            // successful claim.
            WalletSecondaryButton(
                text = rememberLocalizedTextRes(uiState.buttonTextEnum),
                onClick = {
                    onTrackEvent(TrackingEventKey.CLAIM_TICKET_CANCELED)
                    onCloseButtonClicked()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppSizes.current.default)
            )
        }
        // Space below the last button, above the navigation-bar padding.
        Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
    }
}

/**
 * In-body headline in h1 style. The caller supplies the layout modifier.
 */
@Composable
private fun TicketReceiveHeadline(headline: String, modifier: Modifier = Modifier) {
    WalletText(
        text = headline,
        modifier = modifier,
        style = LocalAppTypography.current.h1
    )
}

/**
 * Preview of Prepare in the non-MOA theme with both legal blocks visible, because
 * eventLegalOptInText is non-blank. All callbacks do nothing.
 */
@Composable
fun TicketReceivePreparePreview() {
    DynamicWalletAppTheme {
        TicketReceiveScreenContent(
            uiState = TicketReceiveScreenState(
                claimProgressState = TicketReceiveClaimProgress.Prepare,
                isActionButtonVisible = true,
                descriptionData = TicketReceiveDescriptionData(
                    actionButton = WalletTextRes.pass_transfer_receive_button
                ),
                eventLegalOptInText = "this is a legal text",
                legalLinks = getPreviewLegalLinks(isMOA = false),
                showTopInfo = true
            ),
            onTrackEvent = {},
            onShowEventDetailsClicked = {},
            onCloseButtonClicked = {},
            onActionButtonClicked = {},
            onOptInChanged = {},
            onP24OptInChanged = {},
            appLocale = Locale.getDefault(),
            tdlEventId = "TDL_EVENT_ID",
            onNoBrowserAvailable = {}
        )
    }
}

/**
 * MOA variant of the Prepare preview. There is no top bar, the P24 switch is disabled and one
 * legal link is supplied.
 */
@Composable
fun TicketReceivePrepare_MOA_Preview() {
    DynamicWalletAppTheme(
        isMOA = true
    ) {
        TicketReceiveScreenContent(
            uiState = TicketReceiveScreenState(
                claimProgressState = TicketReceiveClaimProgress.Prepare,
                isActionButtonVisible = true,
                descriptionData = TicketReceiveDescriptionData(
                    actionButton = WalletTextRes.pass_transfer_receive_button
                ),
                eventLegalOptInText = "this is a legal text",
                legalLinks = getPreviewLegalLinks(isMOA = true),
                showTopInfo = true
            ),
            onTrackEvent = {},
            onShowEventDetailsClicked = {},
            onCloseButtonClicked = {},
            onActionButtonClicked = {},
            onOptInChanged = {},
            onP24OptInChanged = {},
            appLocale = Locale.getDefault(),
            tdlEventId = "TDL_EVENT_ID",
            onNoBrowserAvailable = {}
        )
    }
}

/**
 * Prepare without eventLegalOptInText, so the event consent block is hidden and the else-branch
 * effect runs with a false key. Only the P24 switch remains in the footer.
 */
@Composable
fun TicketReceivePrepareECSErrorPreview() {
    DynamicWalletAppTheme {
        TicketReceiveScreenContent(
            uiState = TicketReceiveScreenState(
                claimProgressState = TicketReceiveClaimProgress.Prepare,
                isActionButtonVisible = true,
                descriptionData = TicketReceiveDescriptionData(
                    actionButton = WalletTextRes.pass_transfer_receive_button
                ),
                legalLinks = getPreviewLegalLinks(isMOA = false)
            ),
            onTrackEvent = {},
            onShowEventDetailsClicked = {},
            onCloseButtonClicked = {},
            onActionButtonClicked = {},
            onOptInChanged = {},
            onP24OptInChanged = {},
            appLocale = Locale.getDefault(),
            tdlEventId = "TDL_EVENT_ID",
            onNoBrowserAvailable = {}
        )
    }
}

/**
 * Re-personalization state with an empty form state. showTopInfo is left at its default.
 */
@Composable
fun TicketReceivePersonalizePreview() {
    DynamicWalletAppTheme {
        TicketReceiveScreenContent(
            uiState = TicketReceiveScreenState(
                claimProgressState = TicketReceiveClaimProgress.RePersonalize,
                isActionButtonVisible = true,
                descriptionData = TicketReceiveDescriptionData(
                    actionButton = WalletTextRes.pass_transfer_receive_button
                ),
                legalLinks = getPreviewLegalLinks(isMOA = false),
                personalizationFormState = PersonalizationFormState()
            ),
            onTrackEvent = {},
            onShowEventDetailsClicked = {},
            onCloseButtonClicked = {},
            onActionButtonClicked = {},
            onOptInChanged = {},
            onP24OptInChanged = {},
            appLocale = Locale.getDefault(),
            tdlEventId = "TDL_EVENT_ID",
            onNoBrowserAvailable = {}
        )
    }
}

/**
 * Error state showing the invalid-link message. descriptionData uses its defaults, so whether the
 * primary buttons appear depends on those defaults.
 */
@Composable
fun TicketReceiveError1Preview() {
    DynamicWalletAppTheme {
        TicketReceiveScreenContent(
            uiState = TicketReceiveScreenState(
                claimProgressState = TicketReceiveClaimProgress.Error(errorTextRes = WalletErrorMessage.PASS_REDEEM_INVALID_LINK),
                descriptionData = TicketReceiveDescriptionData(),
                legalLinks = getPreviewLegalLinks(isMOA = false)
            ),
            onTrackEvent = {},
            onShowEventDetailsClicked = {},
            onCloseButtonClicked = {},
            onActionButtonClicked = {},
            onOptInChanged = {},
            onP24OptInChanged = {},
            appLocale = Locale.getDefault(),
            tdlEventId = "TDL_EVENT_ID",
            onNoBrowserAvailable = {}
        )
    }
}

/**
 * Re-personalization with showTopInfo on, so the ticket card appears above the form.
 */
@Composable
fun TicketReceiveError2PreviewPersonalization() {
    DynamicWalletAppTheme {
        TicketReceiveScreenContent(
            uiState = TicketReceiveScreenState(
                claimProgressState = TicketReceiveClaimProgress.RePersonalize,
                isActionButtonVisible = true,
                descriptionData = TicketReceiveDescriptionData(
                    actionButton = WalletTextRes.pass_transfer_receive_button
                ),
                legalLinks = getPreviewLegalLinks(isMOA = false),
                showTopInfo = true,
                personalizationFormState = PersonalizationFormState()
            ),
            onTrackEvent = {},
            onShowEventDetailsClicked = {},
            onCloseButtonClicked = {},
            onActionButtonClicked = {},
            onOptInChanged = {},
            onP24OptInChanged = {},
            appLocale = Locale.getDefault(),
            tdlEventId = "TDL_EVENT_ID",
            onNoBrowserAvailable = {}
        )
    }
}

/**
 * Finished state. The in-body headline is hidden, and the primary button shows OK because an
 * action button is configured.
 */
@Composable
fun TicketReceiveFinishedPreview() {
    DynamicWalletAppTheme {
        TicketReceiveScreenContent(
            uiState = TicketReceiveScreenState(
                claimProgressState = TicketReceiveClaimProgress.Finished,
                isActionButtonVisible = true,
                descriptionData = TicketReceiveDescriptionData(
                    actionButton = WalletTextRes.pass_transfer_receive_button
                ),
                eventLegalOptInText = "this is a legal text",
                legalLinks = getPreviewLegalLinks(isMOA = false),
                showTopInfo = true
            ),
            onTrackEvent = {},
            onShowEventDetailsClicked = {},
            onCloseButtonClicked = {},
            onActionButtonClicked = {},
            onOptInChanged = {},
            onP24OptInChanged = {},
            appLocale = Locale.getDefault(),
            tdlEventId = "TDL_EVENT_ID",
            onNoBrowserAvailable = {}
        )
    }
}

/**
 * Preview-only link list: one entry for the MOA variant and two for the other.
 */
private fun getPreviewLegalLinks(isMOA: Boolean): List<String> = if (isMOA) {
    listOf(
        "https://myLegalLink.com"
    )
} else {
    listOf(
        "https://myLegalLink.com",
        "https://myLegalLink.com"
    )
}

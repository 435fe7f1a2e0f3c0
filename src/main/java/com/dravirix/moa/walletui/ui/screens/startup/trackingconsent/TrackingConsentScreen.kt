/*
 * Compose UI for the tracking consent step of startup. The screen composable collects state from
 * TrackingConsentScreenViewModel, forwards user actions to it, and reacts to its one-shot
 * navigation events. The stateless content switches between an info view and a settings view that
 * has a switch per consent category. Its three buttons sit in a fixed area below a scrolling
 * region. Navigating to the overview first runs the startup check on the activity-scoped
 * WalletAppViewModel, then clears the back stack.
 */
package com.dravirix.moa.walletui.ui.screens.startup.trackingconsent

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.walletui.common.getActivity
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.P24Switch
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.buttons.secondary.WalletSecondaryButton
import com.dravirix.moa.walletui.ui.common.edgetoedge.navigationBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.edgetoedge.statusBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptStatusBarTextColor
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.dialog.DialogToolBar
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.openUrlInCustomTab
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import com.ramcosta.composedestinations.generated.NavGraphs
import com.ramcosta.composedestinations.generated.destinations.OverviewScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.RouteOrDirection
import de.palm.composestateevents.NavigationEventEffect
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * Log tag, used only by the debug log in TrackingSettingsScreen.
 */
private const val TAG = "TrackingConsentScreen"

/**
 * Entry composable for the consent screen. walletAppViewModel is fetched with the hosting activity
 * as its ViewModelStoreOwner, so it is the activity-scoped instance and not one tied to this
 * destination.
 */
@Composable
fun TrackingConsentScreen(
    navigator: DestinationsNavigator,
    viewModel: TrackingConsentScreenViewModel = koinViewModel(),
    walletAppViewModel: WalletAppViewModel = koinViewModel(
        viewModelStoreOwner = LocalActivity.current as ComponentActivity
    )
) {
    // Collection pauses while the lifecycle is below STARTED, so state updates arriving in the
    // background are applied on return.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so initialize runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.initialize()
    }

    // The block runs when the view model raises this event, and onNavigationEventConsumed then
    // resets it so the navigation is not repeated on recomposition. The back event below shares
    // the same consume callback.
    NavigationEventEffect(
        event = uiState.onNavigateToOverview,
        onConsumed = viewModel::onNavigationEventConsumed
    ) {
        // The startup check is triggered before navigating, so it starts while this screen is
        // still the current destination.
        walletAppViewModel.startupCheckAfterSplashOrConsent()
        navigator.navigate(Direction(OverviewScreenDestination.route)) {
            // Popping inclusively up to the graph's start route removes it and everything above
            // it, so Back from the overview does not return to startup screens.
            popUpTo(NavGraphs.root.startRoute as RouteOrDirection) {
                inclusive = true
            }
        }
    }

    NavigationEventEffect(
        event = uiState.onNavigateBack,
        onConsumed = viewModel::onNavigationEventConsumed
    ) {
        // Handles the view model's back event by navigating up instead of to the overview.
        navigator.navigateUp()
    }

    // Matches the status bar text colour to the app background used behind the edge-to-edge
    // toolbar.
    AdaptStatusBarTextColor(LocalAppColorScheme.current.background)

    // The toolbar title follows isInfoScreen. Dismissing delegates to evaluateNextScreen, which
    // decides whether to go back or move on.
    Scaffold(
        topBar = {
            DialogToolBar(
                modifier = Modifier.statusBarEdgeToEdge(),
                title = headlineTitle(uiState.isInfoScreen),
                showNoCloseAndXButton = false,
                onDismiss = { viewModel.evaluateNextScreen() }
            )
        }
    ) { innerPadding ->
        TrackingConsentScreenContent(
            modifier = Modifier.padding(innerPadding),
            isInfoScreen = uiState.isInfoScreen,
            doSetFunctional = { viewModel.setFunctional(it) },
            doSaveConsent = { viewModel.saveLastConsentAndProceed() },
            isFunctionalOn = uiState.isFunctionalOn,
            onMoreDetails = { viewModel.setInfoScreen(!uiState.isInfoScreen) },
            onNoBrowserAvailable = { viewModel.onNoBrowserAvailable() },
            isLoading = uiState.isLoading,
        )
    }
}

/**
 * Picks the main headline for the info view and the settings headline otherwise.
 */
@Composable
private fun headlineTitle(isInfoScreen: Boolean): String =
    rememberLocalizedTextRes(
        textRes = when (isInfoScreen) {
            true -> WalletTextRes.tracking_consent_main_headline
            false -> WalletTextRes.tracking_consent_settings_headline
        }
    )

/**
 * Stateless body of the screen: every value and action comes in as a parameter, which lets the
 * previews render it with fixed values. Toggling functional does nothing here but call
 * doSetFunctional; saving happens only through the buttons.
 */
@Composable
fun TrackingConsentScreenContent(
    isInfoScreen: Boolean,
    isFunctionalOn: Boolean,
    doSetFunctional: (Boolean) -> Unit,
    doSaveConsent: () -> Unit,
    onMoreDetails: () -> Unit,
    onNoBrowserAvailable: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean,
) {
    // Outer column splits the space into a scrolling text area and a fixed button block, padded
    // clear of the navigation bar.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(LocalAppSizes.current.default)
            .navigationBarEdgeToEdge()
    ) {
        // weight(1f, false) caps the scroll area at the space left after the buttons without
        // forcing it to fill that space. Long text then scrolls while the buttons stay visible.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .weight(1f, false)
        ) {
            // Info view shows only the description and privacy link. Settings view adds the
            // per-category switches.
            if (isInfoScreen) {
                TrackingInfoScreen(onNoBrowserAvailable = onNoBrowserAvailable)
            } else {
                TrackingSettingsScreen(
                    isFunctionalOn = isFunctionalOn,
                    doSetFunctional = { doSetFunctional(it) },
                    onNoBrowserAvailable = onNoBrowserAvailable
                )
            }
        }
        // Kept outside the scrolling column so the divider and buttons are always on screen.
        Column {
            HorizontalDivider()
            // Keyed on isInfoScreen so the label resource is chosen again when the view switches.
            val firstButtonText = remember(isInfoScreen) {
                if (isInfoScreen) {
                    WalletTextRes.tracking_consent_button_settings
                } else {
                    WalletTextRes.tracking_consent_button_save_settings
                }
            }
            // First button changes role with the view. On the info view it calls onMoreDetails,
            // which toggles isInfoScreen and so opens the settings. On the settings view it saves
            // the current choices.
            WalletSecondaryButton(
                modifier = Modifier
                    .padding(top = LocalAppSizes.current.default)
                    .fillMaxWidth(),
                text = rememberLocalizedTextRes(textRes = firstButtonText),
                onClick = {
                    if (isInfoScreen) {
                        onMoreDetails()
                    } else {
                        doSaveConsent()
                    }
                },
                isLoading = isLoading
            )
            // Sets functional to false, then requests the save, in that order. isLoading is passed
            // to all three buttons alike.
            WalletSecondaryButton(
                modifier = Modifier
                    .padding(top = LocalAppSizes.current.default)
                    .fillMaxWidth(),
                text = rememberLocalizedTextRes(textRes = WalletTextRes.tracking_consent_button_reject_all),
                onClick = {
                    doSetFunctional(false)
                    doSaveConsent()
                },
                isLoading = isLoading
            )
            // Same pattern as the previous button but sets functional to true. enabled is fixed to
            // true, so only isLoading affects this button.
            WalletPrimaryButton(
                modifier = Modifier
                    .padding(top = LocalAppSizes.current.default)
                    .fillMaxWidth(),
                text = rememberLocalizedTextRes(textRes = WalletTextRes.tracking_consent_button_all),
                onClick = {
                    doSetFunctional(true)
                    doSaveConsent()
                },
                enabled = true,
                isLoading = isLoading
            )
        }
    }
}

/**
 * Info view: the main description text followed by the privacy link.
 */
@Composable
private fun TrackingInfoScreen(onNoBrowserAvailable: () -> Unit) {
    Column {
        WalletText(
            text = rememberLocalizedTextRes(textRes = WalletTextRes.tracking_consent_main_description),
            style = LocalAppTypography.current.bodyLarge
        )
        PrivacyButton(onNoBrowserAvailable = onNoBrowserAvailable)
    }
}

/**
 * Settings view with two option entries. The essential entry is always checked, disabled, and has
 * a no-op newState, so only the functional entry can change consent.
 */
@Composable
private fun TrackingSettingsScreen(
    isFunctionalOn: Boolean,
    doSetFunctional: (Boolean) -> Unit,
    onNoBrowserAvailable: () -> Unit,
) {
    // Logs on every composition of the settings view, so it traces each change of isFunctionalOn.
    Log.d(TAG, "--> TrackingConsentScreen isFunctionalOn : $isFunctionalOn, ")
    Column {
        // Scope tied to this composition, used to launch the suspend bringIntoView calls from the
        // entries' plain callbacks.
        val scope = rememberCoroutineScope()
        // One requester per entry, each attached to its entry's modifier, so an expanding entry
        // scrolls itself into view rather than the other one.
        val essentialBringIntoViewRequester = remember { BringIntoViewRequester() }
        val functionalBringIntoViewRequester = remember { BringIntoViewRequester() }
        WalletText(
            text = rememberLocalizedTextRes(textRes = WalletTextRes.tracking_consent_settings_description),
            style = LocalAppTypography.current.bodyLarge
        )
        PrivacyButton(onNoBrowserAvailable = onNoBrowserAvailable)
        ExpandableOptionEntry(
            modifier = Modifier.bringIntoViewRequester(essentialBringIntoViewRequester),
            typeName = WalletTextRes.tracking_consent_essential,
            description = WalletTextRes.tracking_consent_essential_description,
            isChecked = true,
            isEnabled = false,
            newState = {},
            scrollToEnd = { scope.launch { essentialBringIntoViewRequester.bringIntoView() } }
        )
        ExpandableOptionEntry(
            modifier = Modifier.bringIntoViewRequester(functionalBringIntoViewRequester),
            typeName = WalletTextRes.tracking_consent_functional,
            description = WalletTextRes.tracking_consent_functional_description,
            isChecked = isFunctionalOn,
            isEnabled = true,
            newState = { doSetFunctional(it) },
            scrollToEnd = { scope.launch { functionalBringIntoViewRequester.bringIntoView() } }
        )
        // Leaves a small gap below the last entry, inside the scroll area.
        Spacer(modifier = Modifier.padding(LocalAppSizes.current.mini))
    }
}

/**
 * One consent category: a tappable title that expands a description, plus a switch. Switch changes
 * update the local copy immediately and are reported through newState.
 */
@Composable
private fun ExpandableOptionEntry(
    modifier: Modifier,
    typeName: WalletTextRes,
    description: WalletTextRes,
    isChecked: Boolean,
    isEnabled: Boolean,
    newState: (Boolean) -> Unit,
    scrollToEnd: () -> Unit,
) {
    // Keyed on the isChecked parameter, so later changes to it (the loaded consent, or Reject all
    // and Accept all setting functional) update the switch shown here as the user's toggles do.
    var isChecked by remember(isChecked) { mutableStateOf(isChecked) }
    // Not keyed, so expansion survives changes to isChecked. It is lost when the entry leaves
    // composition because plain remember is used.
    var isExpanded by remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            val titleString = rememberLocalizedTextRes(textRes = typeName)
            // Only the title row toggles expansion; the switch sits outside it and handles its own
            // clicks.
            Row(
                modifier = Modifier.clickable { isExpanded = !isExpanded },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows one of two glyph strings depending on isExpanded, as the expand or
                // collapse indicator.
                WalletText(
                    text = if (isExpanded) " \uea2e " else " \uea30 ",
                    style = LocalAppTypography.current.listItem
                )
                WalletText(text = titleString, style = LocalAppTypography.current.listItem)
            }
            // The accessibility state labels join the category title with the accepted or rejected
            // text, so each switch announces which category it controls.
            P24Switch(
                checked = isChecked,
                onCheckedChange = {
                    isChecked = it
                    newState(it)
                },
                enabled = isEnabled,
                actionLabelChecked = rememberLocalizedTextRes(textRes = WalletTextRes.a11y_click_unselect),
                actionLabelUnChecked = rememberLocalizedTextRes(textRes = WalletTextRes.a11y_click_select),
                stateLabelChecked = "$titleString ${rememberLocalizedTextRes(textRes = WalletTextRes.a11y_tracking_cookie_state_accepted)}",
                stateLabelUnChecked = "$titleString ${rememberLocalizedTextRes(textRes = WalletTextRes.a11y_tracking_cookie_state_rejected)}",
            )
        }
        // The description exists in composition only while expanded, so collapsing removes it.
        if (isExpanded) {
            // Because this effect sits inside the if, it leaves composition on collapse and runs
            // again on every expansion. Each expansion therefore scrolls the entry into view.
            LaunchedEffect(Unit) {
                scrollToEnd()
            }
            WalletText(
                text = rememberLocalizedTextRes(textRes = description),
                style = LocalAppTypography.current.bodyMedium
            )
        }
    }
}

/**
 * Centred text button opening the data protection link in a custom tab.
 */
@Composable
private fun PrivacyButton(onNoBrowserAvailable: () -> Unit) {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    // Icon resource resolved during composition and passed to the custom tab.
    val iconResId = rememberIconResourceMapper().resourceIdFromEnum(IconResourceEnum.ARROW_OUT_BLACK)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Activity and URL are looked up at click time. If either is null, the click does nothing.
        // isPreview is passed so the link lookup can tell it runs in the tooling preview.
        TextButton(onClick = {
            val activity = context.getActivity()
            val url = P24InfoProvider.getDataProtectionLink(isPreview)
            if (activity != null && url != null) {
                // When no browser can open the link, onNoBrowserAvailable is called; the screen
                // forwards it to the view model.
                openUrlInCustomTab(
                    activity = activity,
                    url = url,
                    iconId = iconResId,
                    onNoBrowserAvailable = onNoBrowserAvailable
                )
            }
        }) {
            WalletText(
                text = rememberLocalizedTextRes(textRes = WalletTextRes.tracking_consent_button_privacy),
                style = LocalAppTypography.current.bodyMedium
            )
        }
    }
}

/**
 * Preview of the settings view with functional off.
 */
@Preview
@Composable
fun PreviewTrackingConsentScreen() {
    DynamicWalletAppTheme {
        TrackingConsentScreenContent(
            isInfoScreen = false,
            isFunctionalOn = false,
            doSetFunctional = {},
            doSaveConsent = {},
            onMoreDetails = {},
            onNoBrowserAvailable = {},
            isLoading = false
        )
    }
}

/**
 * Preview of the info view.
 */
@Preview
@Composable
fun PreviewTrackingConsentInfoScreen() {
    DynamicWalletAppTheme {
        TrackingConsentScreenContent(
            isInfoScreen = true,
            isFunctionalOn = false,
            doSetFunctional = {},
            doSaveConsent = {},
            onMoreDetails = {},
            onNoBrowserAvailable = {},
            isLoading = false
        )
    }
}

/*
 * Shows the forward-ticket screen and turns view model events into navigation and an Android share
 * chooser. ForwardTicketScreen collects the view model's UI state, which chooses between a loading
 * view and ForwardTicketContent. It also holds two one-shot events: close, which navigates up, and
 * share, which builds a chooser intent and launches it through an activity result launcher. Every
 * result from that launcher is passed back to the view model through handleTicketShared.
 * ForwardTicketContent is stateless and draws only from a TicketActionStateDescription.
 * ForwardTicketTopActionBar picks the close control according to the isMOA feature toggle.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.forward

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.walletui.common.getActivity
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryTextButton
import com.dravirix.moa.walletui.ui.common.buttons.secondary.WalletSecondaryButton
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.errorhandling.ErrorBox
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberOptLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptToEdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.models.TicketShareData
import com.dravirix.moa.walletui.ui.screens.ticket.actions.models.TicketActionStateDescription
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TicketActionBulletPointSection
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TicketActionImageSection
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TicketActionLoading
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TopActionBar
import com.dravirix.moa.walletui.ui.theme.Dimens
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.applyStatusBarsPaddingIfNeeded
import com.dravirix.moa.walletui.ui.utils.createChooserShareIntent
import com.ramcosta.composedestinations.generated.destinations.DetailPaneErrorDialogScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.EventEffect
import de.palm.composestateevents.NavigationEventEffect
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Log tag used only by the activity result callback below.
 */
private const val TAG = "ForwardTicketScreen"

/**
 * Entry composable; the view model is resolved through Koin, so callers normally pass only the
 * navigator and the navigation arguments.
 */
@Composable
fun ForwardTicketScreen(
    navigator: DestinationsNavigator,
    navArgs: ForwardTicketNavArgs,
    viewModel: ForwardTicketViewModel = koinViewModel {
        // Koin parameters are positional, so the view model's definition must take the event id
        // first and the deep-link flag second.
        parametersOf(
            navArgs.tdlEventId,
            navArgs.isFromDeepLink
        )
    }
) {
    // Lifecycle-aware collection pauses while the screen is below STARTED; each new state
    // recomposes the loading/content switch and re-checks both events.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The launcher is registered during composition, so it exists before the share EventEffect can
    // call launch. Its callback runs for every result, OK or not; only the log level differs
    // between the two cases.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            Log.d(TAG, "intent Result OK")
        } else {
            Log.w(TAG, "handleTicketTransferActivityForResult : intent Result ERROR")
        }
        // Called for both OK and non-OK results, so a chooser the user backs out of still reports
        // to the view model.
        viewModel.handleTicketShared()
    }

    // Status bar adaptation applies only under the edge-to-edge dialog style. The MOA variant uses
    // the function's default argument, and the other variant passes null explicitly.
    if (LocalAppDisplayInformation.current.deviceDependentDialogStyle == DeviceDependentDialogStyle.EDGE_TO_EDGE) {
        if (LocalAppUIFeatureToggle.current.isMOA) {
            AdaptToEdgeToEdgeDialogStyle()
        } else {
            AdaptToEdgeToEdgeDialogStyle(null)
        }
    }

    // Fires navigateUp once per triggered close event; onCloseScreenConsumed resets the event so
    // it does not fire again on recomposition.
    NavigationEventEffect(
        event = state.onCloseScreen,
        onConsumed = viewModel::onCloseScreenConsumed,
        action = navigator::navigateUp
    )

    val context = LocalContext.current
    // getActivity can return null; in that case the share action below does nothing and no chooser
    // or error dialog appears.
    val activity = context.getActivity()
    EventEffect(
        event = state.onShareTicket,
        onConsumed = viewModel::onShareTicketConsumed,
        action = { data: TicketShareData ->
            if (activity != null) {
                // Builds the chooser from the title, description and link carried by the share
                // event; the helper may return null.
                val intent: Intent? = createChooserShareIntent(
                    data.shareTitle,
                    data.shareDescription,
                    data.shareLink,
                )
                // A non-null intent goes to the launcher, whose callback later reports back to the
                // view model. A null intent instead opens the error dialog with the UNKNOWN common
                // message, and handleTicketShared is not called in that case.
                intent.let {
                    if (it != null) {
                        launcher.launch(it)
                    } else {
                        navigator.navigate(DetailPaneErrorDialogScreenDestination(CommonErrorMessage.UNKNOWN.asTranslatable()))
                    }
                }
            }
        })

    // Surface fills the screen so that the background covers it during the loading/content
    // transition.
    Surface(modifier = Modifier.fillMaxSize()) {
        // Keyed on isLoading, so the animation runs only when loading flips, not when the
        // description changes. navigationBarsPadding keeps the bottom buttons clear of the system
        // navigation bar.
        AnimatedContent(
            targetState = state.isLoading,
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            label = "isLoadingAnim",
        ) { isLoading ->
            if (isLoading) {
                TicketActionLoading(
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                // Dismiss navigates up directly without informing the view model, while the
                // primary action asks the view model for its next ticket action.
                ForwardTicketContent(
                    description = state.ticketActionStateDescription,
                    onDismissRequest = { navigator.navigateUp() },
                    onPerformAction = { viewModel.executeNextTicketAction() }
                )
            }
        }
    }
}

/**
 * Stateless rendering of one description: a top bar, optional primary and secondary buttons in the
 * bottom bar, and a scrollable body. Because it needs no view model, the previews can call it
 * directly.
 */
@Composable
internal fun ForwardTicketContent(
    description: TicketActionStateDescription,
    onDismissRequest: () -> Unit,
    onPerformAction: () -> Unit,
) {
    // Read here but not used in this function; the top bar reads the toggle again on its own.
    val isMOA = LocalAppUIFeatureToggle.current.isMOA
    Scaffold(
        modifier = Modifier
            .applyStatusBarsPaddingIfNeeded()
            .fillMaxSize(),
        topBar = {
            ForwardTicketTopActionBar(description.showCloseButton, onDismissRequest)
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = LocalAppSizes.current.huge),
                verticalArrangement = Arrangement.spacedBy(LocalAppSizes.current.default),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The localized label is null when the description has no action button, and
                // AnimatedVisibility then animates the button out. orEmpty supplies the non-null
                // text the button needs, so the label is blank while the button fades away.
                rememberOptLocalizedTextRes(description.actionButton).let {
                    AnimatedVisibility(it != null) {
                        Box(modifier = Modifier.padding(horizontal = LocalAppSizes.current.large)) {
                            WalletPrimaryButton(
                                text = it.orEmpty(),
                                onClick = { onPerformAction() },
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
                // The secondary button shares onDismissRequest with the close control, so
                // cancelling simply navigates up.
                rememberOptLocalizedTextRes(description.cancelButton).let {
                    AnimatedVisibility(it != null) {
                        Box(modifier = Modifier.padding(horizontal = LocalAppSizes.current.large)) {
                            WalletSecondaryButton(
                                text = it.orEmpty(),
                                onClick = { onDismissRequest() },
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // weight(1f) gives this column all the height the top and bottom bars leave, so only
            // the body scrolls and the buttons stay fixed.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = LocalAppSizes.current.large)
                    .verticalScroll(rememberScrollState())
            ) {
                // The spacer sits inside the let, so no gap is left when the description has no
                // icon.
                description.iconEnum?.let { icon ->
                    VerticalSpacer(height = LocalAppSizes.current.default)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        TicketActionImageSection(icon = icon)
                    }
                }

                // Headline in h1 style. Like the icon, it appears whether or not there is an
                // error.
                rememberOptLocalizedTextRes(description.headline)?.let {
                    VerticalSpacer(height = LocalAppSizes.current.default)
                    WalletText(
                        text = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = LocalAppSizes.current.default),
                        style = LocalAppTypography.current.h1
                    )
                }
                // An SDK error replaces every descriptive block below it: description, bullet
                // points, highlighted text, subtitle and sub-description. The icon and headline
                // above are still shown.
                if (description.sdkError != null) {
                    ErrorBox(
                        error = description.sdkError,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = LocalAppSizes.current.default)
                    )
                } else {
                    rememberOptLocalizedTextRes(description.description)?.let {
                        WalletText(
                            text = it,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = LocalAppSizes.current.default),
                            style = LocalAppTypography.current.bodyMedium
                        )
                    }
                    // The bullet section is skipped for an empty list, so no indented empty block
                    // is drawn.
                    if (description.bulletPoints.isNotEmpty()) {
                        TicketActionBulletPointSection(
                            bulletPoints = description.bulletPoints,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = LocalAppSizes.current.large),
                        )
                    }
                    // Bold variant of the description text, placed after the bullet points.
                    rememberOptLocalizedTextRes(description.highlightedDescription)?.let {
                        WalletText(
                            text = it,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = LocalAppSizes.current.default),
                            style = LocalAppTypography.current.bodyMediumBold
                        )
                    }
                    // Subtitle uses the larger bold body style, visually starting a second section
                    // below the highlighted text.
                    rememberOptLocalizedTextRes(description.subtitle)?.let {
                        WalletText(
                            text = it,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = LocalAppSizes.current.default),
                            style = LocalAppTypography.current.bodyLargeBold
                        )
                    }
                    // The final optional paragraph. Like each block above it, it is omitted when
                    // its text resource resolves to null.
                    rememberOptLocalizedTextRes(description.subDescription)?.let {
                        WalletText(
                            text = it,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = LocalAppSizes.current.default),
                            style = LocalAppTypography.current.bodyMedium
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows a close control only when the description asks for one. The MOA variant is a right-aligned
 * text button labelled close, and the other variant is TopActionBar with the transfer-action
 * title.
 */
@Composable
private fun ForwardTicketTopActionBar(
    showCloseButton: Boolean,
    onDismissRequest: () -> Unit,
) {
    // When false, the else branch reserves the toolbar height so that the layout matches the case
    // with a close button.
    if (showCloseButton) {
        if (LocalAppUIFeatureToggle.current.isMOA) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppSizes.current.default),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // Arguments are passed positionally: the label first, then the click handler.
                WalletPrimaryTextButton(
                    rememberLocalizedTextRes(WalletTextRes.button_close),
                    { onDismissRequest() }
                )
            }
        } else {
            // Same positional order here: the title text, then the dismiss callback.
            TopActionBar(
                rememberLocalizedTextRes(WalletTextRes.info_pass_assigned_transfer_action),
                { onDismissRequest() }
            )
        }
    } else {
        // keeps the content at the same height when no close button is shown
        VerticalSpacer(height = Dimens.TOOLBAR_HEIGHT)
    }
}


/**
 * Renders the transfer-info description in light and dark mode, passing true to the theme.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun Preview_Shared_Intro_Ticket_MOA() {
    DynamicWalletAppTheme(true) {
        ForwardTicketContent(
            description = TicketActionStateDescription.TICKET_TRANSFER_INFO,
            onDismissRequest = {},
            onPerformAction = {},
        )
    }
}

/**
 * Renders the shared-error description in both modes, passing true to the theme; the error path
 * depends on what that description contains.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun Preview_SharedTicket_MOA() {
    DynamicWalletAppTheme(true) {
        ForwardTicketContent(
            description = TicketActionStateDescription.TICKET_SHARED_ERROR,
            onDismissRequest = {},
            onPerformAction = {},
        )
    }
}

/**
 * Same transfer-info description as the first preview, but the theme is left at its default
 * argument; it is public, unlike the other two previews.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun TicketTransfer_Info_P24_Preview() {
    DynamicWalletAppTheme {
        ForwardTicketContent(
            description = TicketActionStateDescription.TICKET_TRANSFER_INFO,
            onDismissRequest = {},
            onPerformAction = {},
        )
    }
}

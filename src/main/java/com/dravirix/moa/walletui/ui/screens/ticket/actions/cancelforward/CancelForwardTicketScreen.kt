package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.walletui.i18n.WalletTextRes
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
import com.dravirix.moa.walletui.ui.screens.ticket.actions.models.TicketActionStateDescription
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TicketActionBulletPointSection
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TicketActionImageSection
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TicketActionLoading
import com.dravirix.moa.walletui.ui.theme.Dimens
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.NavigationEventEffect
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun CancelForwardTicketScreen(
    navigator: DestinationsNavigator,
    model: CancelForwardViewModel = koinViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // emitted in the background is picked up on return.
    val state by model.uiState.collectAsStateWithLifecycle()
    val appDisplayInformation = LocalAppDisplayInformation.current

    // This adapts the system bars only on devices whose dialog style is edge-to-edge; other dialog
    // styles leave them untouched.
    if (appDisplayInformation.deviceDependentDialogStyle == DeviceDependentDialogStyle.EDGE_TO_EDGE) {
        AdaptToEdgeToEdgeDialogStyle()
    }

    // The close event is reset through onCloseScreenConsumed once handled, so a later
    // recomposition with the same state does not navigate up a second time.
    NavigationEventEffect(
        event = state.onCloseScreen,
        onConsumed = { model.onCloseScreenConsumed() }
    ) {
        navigator.navigateUp()
    }

    // The loading view and the content are swapped with an animation keyed on isLoading. Each
    // branch applies its own systemBarsPadding, so both sit inside the system bars.
    Surface(
        modifier = Modifier.fillMaxSize(),
        content = {
            AnimatedContent(
                modifier = Modifier.fillMaxSize(),
                targetState = state.isLoading,
                label = "isLoadingAnim",
                content = { isLoading ->
                    if (isLoading) {
                        TicketActionLoading(
                            modifier = Modifier
                                .fillMaxSize()
                                .systemBarsPadding()
                        )
                    } else {
                        // Dismissing navigates up directly without going through the view model.
                        // The primary action is delegated to the view model, which picks what to
                        // execute from its current state.
                        CancelForwardTicketContent(
                            description = state.ticketActionStateDescription,
                            onDismissRequest = { navigator.navigateUp() },
                            onPerformAction = { model.executeTicketActionByCurrentState() }
                        )
                    }
                }
            )
        }
    )
}

@Composable
private fun CancelForwardTicketContent(
    description: TicketActionStateDescription,
    onDismissRequest: () -> Unit,
    onPerformAction: () -> Unit
) {
    // systemBarsPadding on the scaffold keeps the close button and the bottom buttons clear of the
    // status and navigation bars.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            if (description.showCloseButton) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppSizes.current.default),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    WalletPrimaryTextButton(
                        text = rememberLocalizedTextRes(textRes = WalletTextRes.button_close),
                        onClick = { onDismissRequest() }
                    )
                }
            } else {
                // Without a close button, this spacer takes the toolbar's height so the content
                // below starts at the same vertical position in both cases.
                VerticalSpacer(height = Dimens.TOOLBAR_HEIGHT)
            }
        },
        bottomBar = {
            CancelForwardTicketBottomBar(
                description = description,
                onDismissRequest = { onDismissRequest() },
                onPerformAction = { onPerformAction() }
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            ) {
                // weight(1f) gives this column only the height left between the top and bottom
                // bars. verticalScroll needs that bounded height, so long texts scroll while the
                // buttons stay pinned at the bottom.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = LocalAppSizes.current.large)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The icon section and its top spacing appear only when the description
                    // carries an icon.
                    description.iconEnum?.let { icon ->
                        VerticalSpacer(LocalAppSizes.current.default)
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            TicketActionImageSection(icon = icon)
                        }
                    }

                    // The headline is resolved to localized text first; if there is no headline,
                    // no spacer or text is added.
                    rememberOptLocalizedTextRes(description.headline)?.let { headlineTextRes ->
                        VerticalSpacer(LocalAppSizes.current.default)
                        WalletText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = LocalAppSizes.current.default),
                            text = headlineTextRes,
                            style = LocalAppTypography.current.h1
                        )
                    }
                    // When an SDK error is present, the error box replaces the description, bullet
                    // points, highlighted text, subtitle and sub-description; the icon and
                    // headline above it are still shown.
                    description.sdkError?.let { ticketActionSdkError ->
                        ErrorBox(
                            error = ticketActionSdkError,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = LocalAppSizes.current.default)
                        )
                    } ?: run {
                        rememberOptLocalizedTextRes(description.description)?.let { descriptionTextRes ->
                            WalletText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = LocalAppSizes.current.default),
                                text = descriptionTextRes,
                                style = LocalAppTypography.current.bodyMedium
                            )
                        }
                        // The bullet section is skipped when the list is empty, so no indented
                        // block with empty spacing is left behind.
                        if (description.bulletPoints.isNotEmpty()) {
                            TicketActionBulletPointSection(
                                bulletPoints = description.bulletPoints,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = LocalAppSizes.current.large)
                            )
                        }
                        // Optional texts are each rendered only when they resolve to non-null.
                        // They always appear in this order: description, bullets, highlighted
                        // description, subtitle, sub-description.
                        rememberOptLocalizedTextRes(description.highlightedDescription)?.let { highlightedDescriptionTextRes ->
                            WalletText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = LocalAppSizes.current.default),
                                text = highlightedDescriptionTextRes,
                                style = LocalAppTypography.current.bodyMediumBold
                            )
                        }
                        rememberOptLocalizedTextRes(description.subtitle)?.let { subtitleTextRes ->
                            WalletText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = LocalAppSizes.current.default),
                                text = subtitleTextRes,
                                style = LocalAppTypography.current.bodyLargeBold
                            )
                        }
                        rememberOptLocalizedTextRes(description.subDescription)?.let { subDescriptionTextRes ->
                            WalletText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = LocalAppSizes.current.default),
                                text = subDescriptionTextRes,
                                style = LocalAppTypography.current.bodyMedium
                            )
                        }
                    }
                }
            }
        }
    )
}

@Composable
private fun CancelForwardTicketBottomBar(
    description: TicketActionStateDescription,
    onDismissRequest: () -> Unit,
    onPerformAction: () -> Unit
) {
    // spacedBy puts the default gap only between buttons that are present. With neither label, the
    // column is left with just its bottom padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = LocalAppSizes.current.huge),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(LocalAppSizes.current.default),
    ) {
        // AnimatedVisibility keeps its content composed while it animates out, and by then the
        // label is already null. The empty-string fallback lets the button keep rendering during
        // that fade instead of failing on a null text.
        val actionButton = rememberOptLocalizedTextRes(description.actionButton)
        AnimatedVisibility(visible = actionButton != null) {
            Box(
                modifier = Modifier
                    .padding(horizontal = LocalAppSizes.current.large),
                content = {
                    WalletPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = actionButton ?: "",
                        onClick = onPerformAction
                    )
                }
            )
        }
        // Same as the action button: the empty-string fallback only covers the exit animation
        // after the cancel label turns null.
        val cancelButton = rememberOptLocalizedTextRes(description.cancelButton)
        AnimatedVisibility(visible = cancelButton != null) {
            Box(
                modifier = Modifier
                    .padding(horizontal = LocalAppSizes.current.large),
                content = {
                    WalletSecondaryButton(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = cancelButton ?: "",
                        onClick = onDismissRequest
                    )
                }
            )
        }
    }
}

// ------------------------------------ Preview ------------------------------------
@WalletPreview
@Composable
fun CancelForwardTicket_InfoPreview() {
    // Previews render the content directly with fixed descriptions and no-op callbacks, so no view
    // model or navigator is needed.
    DynamicWalletAppTheme {
        CancelForwardTicketContent(
            description = PreviewTicketActionStateDescription.infoState,
            onDismissRequest = { },
            onPerformAction = { }
        )
    }
}

@WalletPreview
@Composable
fun CancelForwardTicket_Success_MOA_Preview() {
    // darkTheme = true previews the success state in the dark theme.
    DynamicWalletAppTheme(isMOA = true) {
        CancelForwardTicketContent(
            description = PreviewTicketActionStateDescription.successStateForwardStarted,
            onDismissRequest = { },
            onPerformAction = { }
        )
    }
}

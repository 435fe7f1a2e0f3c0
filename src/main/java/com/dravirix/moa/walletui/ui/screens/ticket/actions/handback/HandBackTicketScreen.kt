package com.dravirix.moa.walletui.ui.screens.ticket.actions.handback

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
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
import androidx.compose.ui.tooling.preview.Preview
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
import com.dravirix.moa.walletui.ui.navigation.localAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.ticket.actions.models.TicketActionStateDescription
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TicketActionBulletPointSection
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TicketActionImageSection
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TicketActionLoading
import com.dravirix.moa.walletui.ui.theme.Dimens
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.NavigationEventEffect
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun HandBackTicketScreen(
    navigator: DestinationsNavigator,
    model: HandBackTicketViewModel = koinViewModel(),
) {
    val state: HandBackTicketScreenState by model.uiState.collectAsStateWithLifecycle()
    // The close event is consumed through the view model after navigating up, so a recomposition
    // or configuration change does not fire navigateUp a second time for the same event.
    NavigationEventEffect(
        event = state.onCloseScreen,
        onConsumed = model::onCloseScreenConsumed,
        action = navigator::navigateUp,
    )
    // Only the edge-to-edge dialog style needs the status bar adapted; other styles leave it as it
    // is.
    if (localAppDisplayInformation.current.deviceDependentDialogStyle == DeviceDependentDialogStyle.EDGE_TO_EDGE) {
        AdaptToEdgeToEdgeDialogStyle()
    }
    Surface(Modifier.fillMaxSize()) {
        // Switching on isLoading animates between the loading view and the content instead of
        // swapping them abruptly; both branches fill the whole screen so the transition does not
        // change size.
        AnimatedContent(
            targetState = state.isLoading,
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColorScheme.current.background),
            label = "isLoadingAnim",
        ) { isLoading ->
            if (isLoading) {
                // The loading view applies system bar padding itself, because it does not sit
                // inside the Scaffold that pads the content branch.
                TicketActionLoading(
                    modifier = Modifier
                        .fillMaxSize()
                        .systemBarsPadding(),
                )
            } else {
                HandBackTicketScreenContent(
                    description = state.ticketActionStateDescription,
                    onNavigateUp = { navigator.navigateUp() },
                    onActionButtonClicked = { model.executeNextTicketAction() },
                )
            }
        }
    }
}

@Composable
internal fun HandBackTicketScreenContent(
    description: TicketActionStateDescription,
    onNavigateUp: () -> Unit,
    onActionButtonClicked: () -> Unit,
) {
    // The scaffold is padded for both system bars and navigation bars so neither the top bar nor
    // the bottom buttons are drawn under them.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            if (description.showCloseButton) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppSizes.current.default),
                    horizontalArrangement = Arrangement.End,
                ) {
                    WalletPrimaryTextButton(
                        text = rememberLocalizedTextRes(WalletTextRes.button_close),
                        onClick = { onNavigateUp() },
                    )
                }
            } else {
                // Without a close button the top bar keeps toolbar height, so the content starts
                // at the same place whether or not the button is shown.
                VerticalSpacer(height = Dimens.TOOLBAR_HEIGHT)
            }
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                // This column takes the remaining height via weight and scrolls on its own, so
                // long text never pushes the bottom buttons off screen.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = LocalAppSizes.current.large)
                        .verticalScroll(rememberScrollState()),
                ) {
                    // The icon row and its top spacing are skipped entirely when there is no icon.
                    description.iconEnum?.let {
                        VerticalSpacer(height = LocalAppSizes.current.default)
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            TicketActionImageSection(icon = it)
                        }
                    }
                    // The headline is shown only when its text resolves to a non-null value; the
                    // spacer goes with it so an absent headline leaves no gap.
                    rememberOptLocalizedTextRes(description.headline)?.let {
                        VerticalSpacer(height = LocalAppSizes.current.default)
                        WalletText(
                            text = it,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = LocalAppSizes.current.default),
                            style = LocalAppTypography.current.h1,
                        )
                    }
                    // An SDK error replaces the whole explanatory block below: description, bullet
                    // points, highlighted text, subtitle and sub-description are shown only when
                    // sdkError is null. Icon and headline above are shown in both cases.
                    description.sdkError?.let {
                        ErrorBox(
                            error = it,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    vertical = LocalAppSizes.current.default,
                                ),
                        )
                    } ?: run {
                        rememberOptLocalizedTextRes(description.description)?.let {
                            WalletText(
                                text = it,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = LocalAppSizes.current.default),
                                style = LocalAppTypography.current.bodyMedium,
                            )
                        }
                        // An empty bullet list renders nothing rather than an empty section.
                        if (description.bulletPoints.isNotEmpty()) {
                            TicketActionBulletPointSection(
                                bulletPoints = description.bulletPoints,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = LocalAppSizes.current.large),
                            )
                        }
                        rememberOptLocalizedTextRes(description.highlightedDescription)?.let {
                            WalletText(
                                text = it,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = LocalAppSizes.current.default),
                                style = LocalAppTypography.current.bodyMediumBold,
                            )
                        }
                        rememberOptLocalizedTextRes(description.subtitle)?.let {
                            WalletText(
                                text = it,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = LocalAppSizes.current.default),
                                style = LocalAppTypography.current.bodyLargeBold,
                            )
                        }
                        rememberOptLocalizedTextRes(description.subDescription)?.let {
                            WalletText(
                                text = it,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = LocalAppSizes.current.default),
                                style = LocalAppTypography.current.bodyMedium,
                            )
                        }
                    }
                }
            }
        },
        bottomBar = {
            HandBackTicketBottomBar(
                description = description,
                onNavigateUp = onNavigateUp,
                onActionButtonClicked = onActionButtonClicked,
            )
        },
    )
}

/**
 * Each button is shown only when its localized text resolves to non-null, so the description
 * decides which buttons exist: none, either one, or both.
 */
@Composable
private fun HandBackTicketBottomBar(
    description: TicketActionStateDescription,
    onNavigateUp: () -> Unit,
    onActionButtonClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = LocalAppSizes.current.huge),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(LocalAppSizes.current.default),
    ) {
        // The text is resolved outside AnimatedVisibility so the same value drives both the
        // visibility and the label.
        val actionButtonText = rememberOptLocalizedTextRes(description.actionButton)
        AnimatedVisibility(actionButtonText != null) {
            Box(
                modifier = Modifier
                    .padding(horizontal = LocalAppSizes.current.large),
                contentAlignment = Alignment.TopStart,
            ) {
                // AnimatedVisibility keeps drawing this content while it animates out, when
                // actionButtonText is already null; the empty-string fallback lets the button
                // render during that exit instead of needing a non-null text.
                WalletPrimaryButton(
                    text = actionButtonText ?: "",
                    onClick = onActionButtonClicked,
                    modifier = Modifier
                        .fillMaxWidth(),
                )
            }
        }
        // The cancel button shares onNavigateUp with the close button, so cancelling and closing
        // behave the same.
        val cancelButtonText = rememberOptLocalizedTextRes(description.cancelButton)
        AnimatedVisibility(cancelButtonText != null) {
            Box(
                modifier = Modifier
                    .padding(horizontal = LocalAppSizes.current.large),
                contentAlignment = Alignment.TopStart,
            ) {
                // Same as the action button: the text may be null while the exit animation runs,
                // so an empty label stands in until the button is gone.
                WalletSecondaryButton(
                    text = cancelButtonText ?: "",
                    onClick = onNavigateUp,
                    modifier = Modifier
                        .fillMaxWidth(),
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview_HandBackTicketScreen() {
    // The preview only applies the theme and renders no screen content.
    DynamicWalletAppTheme {
    }
}

package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.DialogDestinationNavigator
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.rememberAttributedTitle
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoClickData
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreenNavArgs
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.Log
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

private fun openMessageHubInfo(
    style: DeviceDependentDialogStyle,
    navigator: DestinationsNavigator,
    uiState: State<EventDetailScreenState>,
    messageId: String
) {
    // The state is read once at click time, so the web event id is whatever the screen holds when
    // the dialog opens; a null event yields a null webEventId in the nav args.
    uiState.value.run {
        DialogDestinationNavigator.navigateToMessageHubInfo(
            style,
            navigator,
            MessageHubInfoDialogScreenNavArgs(
                messageId = messageId,
                webEventId = event?.webEventId
            )
        )
    }
}

private fun openVenueInfo(
    viewModel: EventDetailScreenViewModel,
    firstFlag: Boolean,
    secondFlag: Boolean,
    fallbackUri: String?,
    venueData: VenueInfoClickData
) {
    // Only fallbackUri is replaced; the rest of venueData and its venueInfoItem is passed through
    // unchanged via copy, along with both flags.
    viewModel.venueNavigation(
        firstFlag,
        secondFlag,
        venueData.copy(
            venueInfoItem = venueData.venueInfoItem.copy(fallbackUri = fallbackUri)
        )
    )
}

/**
 * Title, navigation icon and title text all share fgColor, so one colour choice keeps the bar
 * legible on toolbarBackgroundColor.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("NoOpsInPresentationClass", "LongMethod")
private fun EventDetailContentTopAppBar(
    toolbarBackgroundColor: Color,
    toolbarAlphaAnimated: Float,
    uiState: EventDetailScreenState,
    fgColor: Color,
    backButtonHint: String,
    onNavBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The title fades with toolbarAlphaAnimated while the bar itself stays visible, and it is
    // clipped to one line with an ellipsis.
    TopAppBar(
        title = {
            WalletText(
                text = rememberAttributedTitle(event = uiState.event, style = LocalAppTypography.current.h2, fgColor = fgColor),
                modifier = Modifier.alpha(alpha = toolbarAlphaAnimated),
                color = fgColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        modifier = modifier.fillMaxWidth(),
        navigationIcon = {
            if (!LocalAppDisplayInformation.current.isSplitMode) {
                // The back button is shown only outside split mode; in split mode no back
                // navigation is offered from this bar.
                IconButton(
                    modifier = Modifier.semantics {
                        role = Role.Button
                        // The semantics click action carries backButtonHint as its accessibility
                        // label, since the icon has a null contentDescription; returning true
                        // reports the action as handled.
                        onClick(backButtonHint) {
                            onNavBack(); true
                        }
                    },
                    onClick = {
                        Log.d("EventDetailScreen", " --> IconButton.onClick")
                        onNavBack()
                    },
                    content = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                            tint = fgColor
                        )
                    }
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = toolbarBackgroundColor,
            titleContentColor = fgColor,
            navigationIconContentColor = fgColor
        )
    )
}
